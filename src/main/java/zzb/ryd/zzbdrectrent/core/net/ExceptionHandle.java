package zzb.ryd.zzbdrectrent.core.net;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Errors of the network layer, and the translation of any other failure into an ApiException
 * with a message fit for the user.
 */
public class ExceptionHandle {

    /**
     * The server has no data for the request (or rejected the input); MvpObserver routes it to
     * onNoDataError.
     */
    public static class NoDataExcepttion extends RuntimeException {
        public String msg;

        public NoDataExcepttion(String msg) {
            super(msg);
            this.msg = msg;
        }
    }

    /**
     * The server answered with an error message.
     */
    public static class ServerException extends RuntimeException {
        public ServerException(String msg) {
            super(msg);
        }
    }

    /**
     * Any failure, with a readable message.
     */
    public static class ApiException extends RuntimeException {
        public ApiException(String msg) {
            super(msg);
        }

        public ApiException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }

    /**
     * Keeps the app's own exceptions; turns anything else into an ApiException whose message says
     * what went wrong.
     */
    public static Throwable handleException(Throwable e) {
        if (e instanceof NoDataExcepttion || e instanceof ServerException || e instanceof ApiException) {
            return e;
        }
        String msg;
        if (e instanceof HttpException) {
            msg = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络异常";
        } else {
            msg = "未知错误";
        }
        return new ApiException(msg, e);
    }
}
