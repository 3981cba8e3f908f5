/* Stand-in for the OkGo HTTP library (not served): URL, tag, headers and parameters of a request, sent with OkHttp. */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final Map<String, String> paramMap = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** A null value (e.g. no token yet) sends no header. */
    public R headers(String key, String value) {
        if (value != null) {
            headers.set(key, value);
        }
        return self();
    }

    public R params(String key, String value) {
        paramMap.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    /** URL, method and body; headers and tag are added by execute. */
    protected abstract Request.Builder createRequest();

    /**
     * The request goes out exactly as built on this object. Nothing is cached or retried, and no
     * common headers or parameters are added. OkGo requests, by contrast, also take these from
     * OkGo's global settings.
     */
    public void execute(final StringCallback callback) {
        callback.onBefore(this);
        Request request = createRequest().headers(headers.build()).tag(tag).build();
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                okGo.getDelivery().post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        okGo.getDelivery().post(() -> callback.onSuccess(body, call, response));
                    } else {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        okGo.getDelivery().post(() -> callback.onError(call, response, e));
                    }
                } catch (IOException e) {
                    okGo.getDelivery().post(() -> callback.onError(call, response, e));
                }
            }
        });
    }
}
