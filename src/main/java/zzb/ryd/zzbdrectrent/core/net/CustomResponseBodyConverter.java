/*
 * Turns a Retrofit response body into T with Gson by parsing it twice: first into BaseResponseNoT
 * to read the status code, then into the target type only on success. Any other code becomes an
 * ExceptionHandle exception, chosen by the msg text.
 */
package zzb.ryd.zzbdrectrent.core.net;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import zzb.ryd.zzbdrectrent.util.ZZBLogger;

/**
 * 描述:自定义ResponseBody转换器
 */
public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    public CustomResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is kept here and reused for both parses.
        String response = value.string();
        Log.e("response-->", response);
        BaseResponseNoT httpResponse = gson.fromJson(response, BaseResponseNoT.class);
        Log.e("response-->", httpResponse.toString());

        // Only code 1 succeeds: {"code":1,...} parses into type, while {"code":0,"msg":"无数据"}
        // throws NoDataExcepttion and any other non-null msg throws ServerException.
        if (httpResponse.getCode() == 1)
            return gson.fromJson(response, type);
        else  if(httpResponse.getMsg()!=null && httpResponse.getMsg() instanceof String)
        {
            String errInfo=httpResponse.getMsg();
            if(httpResponse.getMsg().contains("无数据")|| httpResponse.getMsg().contains("不能输入表情符号"))
                throw new ExceptionHandle.NoDataExcepttion(httpResponse.getMsg());
            else
            throw new ExceptionHandle.ServerException(errInfo);

        }else
        {
            // Reached when msg is null, so there is no server text to pass on.
            ZZBLogger.e("response error-->", httpResponse.toString());
            throw new ExceptionHandle.ApiException("服务器异常");
        }

    }




}
