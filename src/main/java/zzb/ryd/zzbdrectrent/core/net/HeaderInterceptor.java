/*
 * OkHttp interceptor that lets the request run, then stores any non-empty Authorization header
 * from the response as the token through SharePreferenceUtil. The response is passed on unchanged.
 */
package zzb.ryd.zzbdrectrent.core.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;

/**
 * 描述: 处理拦截器，Authorization单独处理
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // The request runs first because the token is read from the response headers; nothing is
        // added to the request.
        Response response =chain.proceed(chain.request());
        Log.d("request", "intercept: "+chain.request().toString());
        Log.d("返回的Authorization===", "Authorization present: "+!TextUtil.isEmpty(response.headers().get("Authorization")));
       if(!TextUtil.isEmpty(response.headers().get("Authorization"))) {
           SharePreferenceUtil.saveToken( response.headers().get("Authorization"));
       }
        return response;
    }

}
