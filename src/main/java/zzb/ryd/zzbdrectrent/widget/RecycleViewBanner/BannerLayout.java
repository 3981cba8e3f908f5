/*
 * Runs an auto-advancing, snapping carousel with page dots. Pages sit in a horizontal RecyclerView
 * with a PagerSnapHelper. A main-thread handler posts mNextPage four seconds after scrolling
 * stops. Each time scrolling settles, mSyncPage centres the nearest page, records it in
 * mCurrentPosition, redraws the dots and notifies listeners. Dragging cancels the pending advance
 * and settling restarts it, so the wait always counts from the end of the last scroll.
 */
package zzb.ryd.zzbdrectrent.widget.RecycleViewBanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

/**
 * Banner: a horizontal RecyclerView that snaps one page into the centre, moves on to the next page
 * every few seconds (back to the first after the last), and shows a row of dots for the current
 * page. Page changes are reported to the PagerChangeListeners.
 */
public class BannerLayout extends FrameLayout {

    /** Tap on the page at position (used by the banner adapters). */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public interface PagerChangeListener {
        void onPageChanger(int position);
    }

    /**
     * Milliseconds between the end of one scroll and the next automatic advance.
     */
    private static final int INTERVAL = 4000;

    private final RecyclerView mRecyclerView;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mIndicator;
    private final List<PagerChangeListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Adapter position of the page last confirmed as centred; mNextPage advances from it and
     * updateIndicator highlights it.
     */
    private int mCurrentPosition;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                // Wraps to the first page after the last: with 3 pages and position 2 the target
                // is 0. With one page or none, nothing moves.
                mRecyclerView.smoothScrollToPosition((mCurrentPosition + 1) % count);
            }
        }
    };

    /** Centres the page nearest the centre; once it is centred, reports it if it changed. */
    private final Runnable mSyncPage = new Runnable() {
        @Override
        public void run() {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            View snapView = mSnapHelper.findSnapView(layoutManager);
            // Acts only while the list is at rest; a page still moving is handled when the scroll
            // listener sees it go idle.
            if (snapView == null || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            int[] distance = mSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
            // A non-zero distance means the page is off-centre; the correcting scroll ends in a
            // new idle state, which runs this check again.
            if (distance[0] != 0 || distance[1] != 0) {
                mRecyclerView.smoothScrollBy(distance[0], distance[1]);
                return;
            }
            int position = layoutManager.getPosition(snapView);
            // Listeners hear only real changes, so repeated layouts on the same page stay silent.
            if (position != mCurrentPosition) {
                mCurrentPosition = position;
                updateIndicator();
                for (PagerChangeListener listener : mListeners) {
                    listener.onPageChanger(position);
                }
            }
        }
    };

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Rebuilds the dots when the adapter reports a full data change, since the page count
            // may differ.
            updateIndicator();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                // Posted rather than run at once, so the snap view is looked up after this layout
                // pass finishes.
                super.onLayoutCompleted(state);
                // e.g. after scrollToPosition: centre the page and report it once laid out
                BannerLayout.this.post(mSyncPage);
            }
        });
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A user drag cancels the pending advance, so the banner does not move under
                    // the finger.
                    mHandler.removeCallbacks(mNextPage);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Settles the page first, then starts a fresh wait.
                    mSyncPage.run();
                    startPlay();
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = ScreenUtil.dip2px(context, 8);
        addView(mIndicator, params);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        if (old != null) {
            // The observer moves to the new adapter, so the old one no longer triggers dot updates
            // here.
            old.unregisterAdapterDataObserver(mObserver);
        }
        adapter.registerAdapterDataObserver(mObserver);
        mRecyclerView.setAdapter(adapter);
        // A new adapter always starts on its first page.
        mCurrentPosition = 0;
        updateIndicator();
        startPlay();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public void addPagerChangeListener(PagerChangeListener listener) {
        mListeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops auto-advance while detached; onAttachedToWindow starts it again.
        mHandler.removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    private int getItemCount() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void startPlay() {
        // Removing first keeps at most one advance pending, however often this is called.
        mHandler.removeCallbacks(mNextPage);
        if (getItemCount() > 1) {
            mHandler.postDelayed(mNextPage, INTERVAL);
        }
    }

    /** One dot per page, the current one opaque; hidden with fewer than two pages. */
    private void updateIndicator() {
        int count = getItemCount();
        mIndicator.removeAllViews();
        mIndicator.setVisibility(count > 1 ? VISIBLE : GONE);
        // Each dot is 6 dp square with 3 dp margins on both sides, so neighbouring dots are 6 dp
        // apart.
        int size = ScreenUtil.dip2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white; the others are half-transparent white.
            dot.setColor(i == mCurrentPosition ? Color.WHITE : 0x80FFFFFF);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicator.addView(view, params);
        }
    }
}
