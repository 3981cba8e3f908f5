package zzb.ryd.zzbdrectrent.core.mvp;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Holds the attached view; getView() is null once the view is detached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * The view's activity: the view itself for an activity, its host for a fragment.
     */
    public Context getConext() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return (Context) view;
    }
}
