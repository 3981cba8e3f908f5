package zzb.ryd.zzbdrectrent.core.mvp;

import android.content.Context;
import android.os.Bundle;

/**
 * Activity with a presenter: createPresenter() is called in onCreate and the presenter is attached
 * to this activity (which implements V) until onDestroy.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity {
    private P presenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }
}
