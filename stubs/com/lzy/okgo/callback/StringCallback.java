/* Stand-in for the OkGo HTTP library (not served): gets the reply body as a string, on the main thread. */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    /** Called on the calling thread just before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** A 2xx reply. */
    public abstract void onSuccess(String s, Call call, Response response);

    /** No reply (response null) or a reply that is not 2xx. */
    public void onError(Call call, Response response, Exception e) {
    }
}
