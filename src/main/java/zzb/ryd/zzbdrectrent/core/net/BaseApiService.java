/*
 * Declares Retrofit endpoints whose relative path is passed at call time through the {url}
 * placeholder, so one interface can serve any route. The GET and POST calls return Observable of
 * BaseResponse<T>, while the upload and json calls return the raw ResponseBody.
 */
package zzb.ryd.zzbdrectrent.core.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BaseApiService<T> {
    /**
     * The part name embeds a filename, so the server sees a field "image" sent as the file
     * image.jpg.
     */
    @Multipart
    @POST("{url}")
    Observable<ResponseBody> upLoadFile(@Path("url") String url, @Part("image\"; filename=\"image.jpg") RequestBody requestBody);
    @GET("{url}")
    Observable<BaseResponse<T>> executeGet(@Path("url") String url, @QueryMap Map<String, String> maps);
    /**
     * The map goes out as URL query parameters, not as a form body.
     */
    @POST("{url}")
    Observable<BaseResponse<T>> executePost(@Path("url") String url, @QueryMap Map<String, String> maps);


    @Multipart
    @POST("{url}")
    Observable<ResponseBody> uploadFiles(@Path("url") String url,
                                         @Part("userName") String description,
                                         @PartMap() Map<String, RequestBody> maps);

    @POST("{url}")
    Observable<ResponseBody> json(@Path("url") String url, @Body RequestBody requestBody);
}
