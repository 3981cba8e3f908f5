/*
 * Drives an endless banner in a RecyclerView. A Handler on the main looper runs mNextPage every
 * mTimeDelayed ms, moving one position forward by a timed smooth scroll or by an instant jump.
 * Attaching to the window starts the timer and detaching stops it; a drag pauses it and the scroll
 * coming to rest restarts it. Scroll-state and layout callbacks keep mCurrentPosition in step and
 * report the page shown. Unless touch is enabled, scrolling is allowed only while the timer's own
 * smooth scroll runs.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Layout manager for an endless banner (adapter with a near-infinite count): shows one page at a
 * time and moves on to the next page every few seconds, smoothly or by a jump, while the
 * RecyclerView is on screen. Touch swiping is only allowed after setTouchSmooth(true).
 */
public class BannerLayoutManager extends LinearLayoutManager {

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }

    /**
     * Kept because the Runnable calls smoothScrollToPosition and has no RecyclerView of its own.
     */
    private final RecyclerView mRecyclerView;
    /**
     * Number of distinct pages. With 1 or fewer, the timer never starts.
     */
    private final int mRealCount;
    /**
     * Bound to the main looper, so page changes run on the UI thread whichever thread built this
     * manager.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Attached only when touch is allowed, so a user's fling settles on a page boundary.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnSelectedViewListener mListener;
    /** Pause between two pages, in ms. */
    private int mTimeDelayed = 3000;
    /** Scroll speed: ms needed to scroll one inch. */
    private float mTimeSmooth = 150f;
    private boolean mSmooth = true;
    private boolean mTouchSmooth;
    /**
     * True from the start of a timer scroll until the scroll comes to rest. This is what lets
     * canScroll return true when touch is off.
     */
    private boolean mAutoScrolling;
    /**
     * Set by an instant jump so the listener is told after the next layout, when the new page's
     * view exists.
     */
    private boolean mSelectPending;
    /**
     * Adapter position of the page shown. Each timer tick only adds one, relying on the adapter's
     * near-infinite count.
     */
    private int mCurrentPosition;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            // An empty adapter skips the move, but the timer still reposts itself below.
            if (getItemCount() > 0) {
                int next = mCurrentPosition + 1;
                if (mSmooth) {
                    // Must be set before the smooth scroll starts; otherwise canScroll returns
                    // false with touch off and the scroll does not move.
                    mAutoScrolling = true;
                    smoothScrollToPosition(mRecyclerView, null, next);
                } else {
                    mCurrentPosition = next;
                    mSelectPending = true;
                    // Example: at position 40 the jump sets mCurrentPosition to 41 and scrolls
                    // there, and onLayoutCompleted then reports view 41.
                    scrollToPosition(next);
                }
            }
            // Reposting here keeps the timer going after a jump, which causes no scroll-state
            // change to restart it. In the smooth case, onScrollStateChanged later replaces this
            // post.
            mHandler.postDelayed(this, mTimeDelayed);
        }
    };

    /**
     * The orientation decides which of canScrollHorizontally and canScrollVertically can ever
     * return true. The layout is never reversed.
     */
    public BannerLayoutManager(Context context, RecyclerView recyclerView, int realCount, int orientation) {
        super(context, orientation, false);
        mRecyclerView = recyclerView;
        mRealCount = realCount;
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        mListener = listener;
    }

    public void setTimeDelayed(int timeDelayed) {
        mTimeDelayed = timeDelayed;
    }

    public void setTimeSmooth(float timeSmooth) {
        mTimeSmooth = timeSmooth;
    }

    /** false: pages change by a jump, without scroll animation. */
    public void setSmooth(boolean smooth) {
        mSmooth = smooth;
    }

    /** true: the user may also swipe between pages. */
    public void setTouchSmooth(boolean touchSmooth) {
        mTouchSmooth = touchSmooth;
    }

    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally() && (mTouchSmooth || mAutoScrolling);
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically() && (mTouchSmooth || mAutoScrolling);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 150 ms per inch on a 480 dpi screen this gives 0.3125
                // ms, so a 1080-pixel page takes about 337 ms.
                return mTimeSmooth / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // Aligns the target page's start with the RecyclerView's start, so one whole page
                // fills the view when the scroll ends.
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The snap helper matters only for swipes, so it is left off when touch is not allowed.
        // setTouchSmooth must be called before attachment to take effect here.
        if (mTouchSmooth) {
            mSnapHelper.attachToRecyclerView(view);
        }
        startAutoScroll();
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Stops the timer so that no scroll is posted to a RecyclerView that is no longer shown.
        mHandler.removeCallbacks(mNextPage);
        if (mTouchSmooth) {
            mSnapHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            // A finger on the banner cancels the pending page change, so the timer does not fight
            // the drag.
            mHandler.removeCallbacks(mNextPage);
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            mAutoScrolling = false;
            // After a scroll ends, the first fully visible item is the page now shown.
            // NO_POSITION, returned when no item fits wholly, leaves the old position in place.
            int position = findFirstCompletelyVisibleItemPosition();
            if (position != RecyclerView.NO_POSITION) {
                mCurrentPosition = position;
                notifySelected();
            }
            // Restarts the full delay, so the next page comes mTimeDelayed ms after the banner
            // comes to rest.
            startAutoScroll();
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Cleared first so the listener is told once per jump, not on every later layout.
        if (mSelectPending) {
            mSelectPending = false;
            notifySelected();
        }
    }

    private void startAutoScroll() {
        // Removes any pending post first, so repeated calls never leave two timers running.
        mHandler.removeCallbacks(mNextPage);
        if (mRealCount > 1) {
            mHandler.postDelayed(mNextPage, mTimeDelayed);
        }
    }

    private void notifySelected() {
        if (mListener != null) {
            // findViewByPosition gives null when that page is not laid out, and the listener
            // receives that null as it is.
            mListener.onSelectedView(findViewByPosition(mCurrentPosition), mCurrentPosition);
        }
    }
}
