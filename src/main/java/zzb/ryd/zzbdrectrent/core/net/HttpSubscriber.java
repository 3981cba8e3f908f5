/*
 * Disposable RxJava observer with an empty onComplete; subclasses supply onNext and onError.
 */
package zzb.ryd.zzbdrectrent.core.net;

import io.reactivex.observers.DisposableObserver;

public abstract class HttpSubscriber<E> extends DisposableObserver<E> {
    @Override
    public void onComplete() {
    }
}
