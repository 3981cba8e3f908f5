/*
 * Converts objects to and from JSON through one shared Gson instance. That instance uses the
 * "yyyy-MM-dd HH:mm:ss" date format, keeps HTML characters unescaped and uses StringConverter for
 * String values. A second factory builds Gson instances that map null strings to "".
 */
package zzb.ryd.zzbdrectrent.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * json工具箱
 */
public class GsonBinder {

    /**
     * toJsonStr and every toObj/toList/toMap call use this one shared instance.
     */
    public static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()
            .registerTypeAdapter(String.class, new StringConverter())
            .create();

    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public String read(JsonReader reader) throws IOException {
            // A JSON null becomes "" instead of a Java null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            } else {
                return reader.nextString();
            }
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Both a Java null and the literal string "null" are written as "".
            if (value == null || "null".equals(value)) {
                writer.value("");
            } else {
                writer.value(value);
            }
        }
    };

    // String 如果是由数字构成,单引号或者双引号都不影响
    // 当是奇奇怪怪的转义后字符(不带引号)则不行,因为无法解析,现在也无法区分了
    public static Gson getGson() {
        // A new Gson is built on every call. It has only the STRING adapter: no date format, and
        // HTML escaping stays on.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(String.class, STRING);
        return gsonBuilder.create();
    }


    public static String toJsonStr(Object obj) {
        String json = "";
        try {
            // A null object or any serialization failure gives "", so callers never get a null
            // back.
            json = obj != null ? gson.toJson(obj) : "";
        } catch (Exception e) {
        }
        return json;
    }

    public static <T> T toObj(String jsonStr, Class<T> obj) {
        T t = null;
        // A null class or an empty string returns null without parsing. A parse failure is
        // swallowed and also returns null.
        if (obj != null && !TextUtils.isEmpty(jsonStr)) {
            try {
                t = gson.fromJson(jsonStr, obj);
            } catch (Exception e) {
            }
        }
        return t;
    }

    public static <T> T toObj(String jsonStr, Type type) {
        // Unlike the Class overload, this has no guard: malformed JSON throws to the caller.
        return gson.fromJson(jsonStr, type);
    }


    public static <T> List<T> toList(String jsonStr, Class<T> clz) {
        // ListOfType describes ArrayList<clz> so Gson builds an ArrayList of that element type.
        // When Gson yields null, for example for an empty string, an empty list is returned
        // instead.
        List<T> list = gson.fromJson(jsonStr, new ListOfType(clz));
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> Map<String, T> toMap(String jsonStr, Class<T> clz) {
        // TypeToken.getParameterized builds the type HashMap<String, clz>. A null result is
        // replaced by an empty HashMap, while malformed JSON throws.
        Map<String, T> map = gson.fromJson(jsonStr, TypeToken.getParameterized(HashMap.class, String.class, clz).getType());
        return map == null ? new HashMap<String, T>() : map;
    }

    /**
     * A hand-built ParameterizedType that stands for ArrayList<elementType>, used where a generic
     * type has to be described at runtime.
     */
    private static class ListOfType implements ParameterizedType {

        private Type elementType;

        private ListOfType(Type type) {
            this.elementType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{elementType};
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            // Returns null because ArrayList is a top-level class with no owner type.
            return null;
        }
    }

}
