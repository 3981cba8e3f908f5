/* Stand-in for the QMUI library's QMUIStickySectionLayout (QMUI not served): a RecyclerView for a section adapter, with the current section's header pinned on top. */
package com.qmuiteam.qmui.widget.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class QMUIStickySectionLayout extends FrameLayout {

    private final RecyclerView mRecyclerView;
    private final FrameLayout mStickyContainer;
    private QMUIStickySectionAdapter<?, ?, ?> mAdapter;
    private QMUIStickySectionAdapter.ViewHolder mStickyHolder;

    public QMUIStickySectionLayout(Context context) {
        this(context, null);
    }

    public QMUIStickySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStickyContainer = new FrameLayout(context);
        mStickyContainer.setVisibility(GONE);
        addView(mStickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateStickyHeader();
            }
        });
        mRecyclerView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateStickyHeader();
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(QMUIStickySectionAdapter<?, ?, ?> adapter, boolean stickyHeader) {
        mAdapter = adapter;
        mStickyContainer.removeAllViews();
        mStickyHolder = null;
        if (stickyHeader) {
            mStickyHolder = adapter.createStickyHeader(mStickyContainer);
            mStickyContainer.addView(mStickyHolder.itemView,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mRecyclerView.setAdapter(adapter);
    }

    /** Shows the header of the section at the top of the list, pushed up by the next section's header. */
    private void updateStickyHeader() {
        if (mStickyHolder == null) {
            return;
        }
        View first = mRecyclerView.getChildCount() > 0 ? mRecyclerView.getChildAt(0) : null;
        int position = first == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()
                || (mAdapter.isSectionHeader(position) && first.getTop() >= 0)) {
            mStickyContainer.setVisibility(GONE);
            return;
        }
        mAdapter.bindStickyHeader(mStickyHolder, mAdapter.findHeaderPosition(position));
        mStickyContainer.setVisibility(VISIBLE);
        float offset = 0;
        for (int i = 1; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int childPosition = mRecyclerView.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && childPosition < mAdapter.getItemCount()
                    && mAdapter.isSectionHeader(childPosition)) {
                offset = Math.min(0, child.getTop() - mStickyContainer.getHeight());
                break;
            }
        }
        mStickyContainer.setTranslationY(offset);
    }
}
