/*
 * Turns a stream of reply envelopes into a stream of their payloads. Failures of either kind reach
 * subscribers only after ExceptionHandle.handleException.
 */
package zzb.ryd.zzbdrectrent.core.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Rx helpers for the server replies.
 */
public class RxUtil {

    /**
     * Unwraps the data of each reply; a reply without data becomes a NoDataExcepttion and any
     * other failure an exception from ExceptionHandle.handleException.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> errorTransformer() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream
                        .flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(BaseResponse<T> response) {
                                // Only a missing payload fails here; the reply's code is not
                                // looked at. For example, {code:0, msg:"未找到", data:null} becomes
                                // NoDataExcepttion("未找到"), and with msg null as well the message
                                // is "无数据".
                                if (response.getData() == null) {
                                    return Observable.error(new ExceptionHandle.NoDataExcepttion(
                                            response.getMsg() == null ? "无数据" : response.getMsg()));
                                }
                                // Any non-null payload passes through, whatever the envelope's
                                // code.
                                return Observable.just(response.getData());
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(Throwable throwable) {
                                // Every error passes through here, including the NoDataExcepttion
                                // raised above, which handleException returns unchanged. A failure
                                // such as an HTTP 500 instead becomes ApiException("网络错误(500)").
                                return Observable.error(ExceptionHandle.handleException(throwable));
                            }
                        });
            }
        };
    }
}
