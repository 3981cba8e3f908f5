/*
 * Refresh header contract: five integer states numbered 0 to 4, plus callbacks for drag movement,
 * release and completion with a result code.
 */
package com.taldevex.widget;

public interface BaseRefreshHeader {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_RELEASE_TO_REFRESH = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_ERROR = 4;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete(int rst);

}
