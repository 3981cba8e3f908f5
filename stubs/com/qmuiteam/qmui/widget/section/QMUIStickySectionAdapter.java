/* Stand-in for the QMUI library's QMUIStickySectionAdapter (QMUI not served): a RecyclerView adapter showing sections as a header row followed, unless folded, by one row per item. */
package com.qmuiteam.qmui.widget.section;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIStickySectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>,
        VH extends QMUIStickySectionAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** getItemIndex() of a section's header row; item rows give the item's index in its section. */
    public static final int ITEM_INDEX_SECTION_HEADER = -2;

    private static final int TYPE_SECTION_HEADER = 0;
    private static final int TYPE_SECTION_ITEM = 1;

    private List<QMUISection<H, T>> mSections = new ArrayList<>();
    private final ArrayList<Integer> mRowSection = new ArrayList<>();
    private final ArrayList<Integer> mRowItem = new ArrayList<>();
    private Callback<H, T> mCallback;
    private RecyclerView mRecyclerView;

    public interface Callback<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {
        void loadMore(QMUISection<H, T> section, boolean loadMoreBefore);

        void onItemClick(ViewHolder holder, int position);

        boolean onItemLongClick(ViewHolder holder, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** True for the copy of a header pinned on top of the list by QMUIStickySectionLayout. */
        public boolean isForStickyHeader;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected abstract VH onCreateSectionHeaderViewHolder(ViewGroup parent);

    protected abstract VH onCreateSectionItemViewHolder(ViewGroup parent);

    /** Row for a section still loading more items; these sections never load more, so none is made here. */
    protected abstract VH onCreateSectionLoadingViewHolder(ViewGroup parent);

    protected void onBindSectionHeader(VH holder, int position, QMUISection<H, T> section) {
    }

    protected void onBindSectionItem(VH holder, int position, QMUISection<H, T> section, int itemIndex) {
    }

    public void setCallback(Callback<H, T> callback) {
        mCallback = callback;
    }

    public void setData(List<QMUISection<H, T>> data) {
        mSections = data;
        refreshCustomData();
    }

    /** Rebuilds the rows from the sections (after their fold state changed) and redraws. */
    public void refreshCustomData() {
        mRowSection.clear();
        mRowItem.clear();
        for (int i = 0; i < mSections.size(); i++) {
            QMUISection<H, T> section = mSections.get(i);
            mRowSection.add(i);
            mRowItem.add(ITEM_INDEX_SECTION_HEADER);
            if (!section.isFold()) {
                for (int j = 0; j < section.getItemCount(); j++) {
                    mRowSection.add(i);
                    mRowItem.add(j);
                }
            }
        }
        // Here every rebuild calls notifyDataSetChanged, so rows change without animation; the
        // QMUI adapter instead diffs the old and new sections through the models' cloneForDiff,
        // isSameItem and isSameContent.
        notifyDataSetChanged();
    }

    public QMUISection<H, T> getSection(int position) {
        return mSections.get(mRowSection.get(position));
    }

    public int getItemIndex(int position) {
        return mRowItem.get(position);
    }

    /** Folds or unfolds the section of the given row; scrollToHeader then brings its header into view. */
    public void toggleFold(int position, boolean scrollToHeader) {
        if (position < 0 || position >= mRowSection.size()) {
            return;
        }
        QMUISection<H, T> section = getSection(position);
        section.setFold(!section.isFold());
        refreshCustomData();
        if (scrollToHeader) {
            scrollToSectionHeader(section, false);
        }
    }

    public void scrollToSectionHeader(QMUISection<H, T> section, boolean smooth) {
        if (mRecyclerView == null) {
            return;
        }
        for (int i = 0; i < mRowSection.size(); i++) {
            if (mRowItem.get(i) == ITEM_INDEX_SECTION_HEADER && (getSection(i) == section
                    || getSection(i).getHeader().isSameItem(section.getHeader()))) {
                final int position = i;
                if (smooth) {
                    // Posted so the scroll starts once the list has laid out the current rows.
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerView.smoothScrollToPosition(position);
                        }
                    });
                } else if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    mRecyclerView.scrollToPosition(position);
                }
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRowSection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemIndex(position) == ITEM_INDEX_SECTION_HEADER ? TYPE_SECTION_HEADER : TYPE_SECTION_ITEM;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = viewType == TYPE_SECTION_HEADER
                ? onCreateSectionHeaderViewHolder(parent) : onCreateSectionItemViewHolder(parent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mCallback.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return mCallback != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION
                        && mCallback.onItemLongClick(holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int itemIndex = getItemIndex(position);
        if (itemIndex == ITEM_INDEX_SECTION_HEADER) {
            onBindSectionHeader(holder, position, getSection(position));
        } else {
            onBindSectionItem(holder, position, getSection(position), itemIndex);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    // Used by QMUIStickySectionLayout for the header pinned on top.

    boolean isSectionHeader(int position) {
        return getItemIndex(position) == ITEM_INDEX_SECTION_HEADER;
    }

    int findHeaderPosition(int position) {
        while (!isSectionHeader(position)) {
            position--;
        }
        return position;
    }

    ViewHolder createStickyHeader(ViewGroup parent) {
        VH holder = onCreateSectionHeaderViewHolder(parent);
        holder.isForStickyHeader = true;
        return holder;
    }

    @SuppressWarnings("unchecked")
    void bindStickyHeader(ViewHolder holder, int headerPosition) {
        onBindSectionHeader((VH) holder, headerPosition, getSection(headerPosition));
    }
}
