package zzb.ryd.zzbdrectrent.core.mvp;

import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;

/**
 * Callbacks every MVP view (activity or fragment) offers its presenter.
 */
public interface MvpView {
    /**
     * A request is about to start.
     */
    void onBefore();

    void onError(Exception e);

    /**
     * The server answered that there is no data (or rejected the input).
     */
    void showNoData(ExceptionHandle.NoDataExcepttion e);
}
