package zzb.ryd.zzbdrectrent.core.net;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

/**
 * The app's single Retrofit client. Requests carry the saved token as Authorization,
 * HeaderInterceptor saves the token the server sends back, RetrofitUrlManager sends each request to
 * the base URL of its Domain-Name (default: BaseUrl.GDHOST), and replies go through
 * CustomResponseBodyConverter.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = SharePreferenceUtil.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new HeaderInterceptor());
        // Tells the URL manager which base URL prefix its domains replace.
        RetrofitUrlManager.getInstance().startAdvancedModel(BaseUrl.GDHOST);
        OkHttpClient client = RetrofitUrlManager.getInstance().with(builder).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.GDHOST)
                .client(client)
                .addConverterFactory(CustomConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
