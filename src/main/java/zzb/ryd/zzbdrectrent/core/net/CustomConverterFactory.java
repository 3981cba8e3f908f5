/*
 * Lets one factory handle both directions of a Retrofit call. Replies of every type get a
 * CustomResponseBodyConverter, and request bodies are handed to a GsonConverterFactory.
 */
package zzb.ryd.zzbdrectrent.core.net;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit converters of the app: replies go through CustomResponseBodyConverter (code check),
 * request bodies are written as JSON by Gson.
 */
public class CustomConverterFactory extends Converter.Factory {
    /**
     * A single Gson instance serves both directions, so request and reply JSON use the same
     * settings.
     */
    private final Gson gson;
    private final GsonConverterFactory gsonFactory;

    public static CustomConverterFactory create() {
        return new CustomConverterFactory(new Gson());
    }

    private CustomConverterFactory(Gson gson) {
        this.gson = gson;
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This never returns null, so Retrofit does not consult any response factory added after
        // this one.
        return new CustomResponseBodyConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request serialization is left wholly to Gson's own factory.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
