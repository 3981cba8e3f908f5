/*
 * Implements OkHttp's Interceptor hook; intercept pulls the current request and its body from the
 * chain.
 */
package zzb.ryd.zzbdrectrent.widget;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ContentTypeInterept implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();
        RequestBody body=request.body();

        return null;
    }
}
