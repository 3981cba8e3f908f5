/* Stand-in for the QMUI library's QMUISection (QMUI not served): one section of a section list, a header and its items, folded or unfolded. */
package com.qmuiteam.qmui.widget.section;

import java.util.List;

public class QMUISection<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>> {

    /** What section headers and items provide: a copy, and whether another one is the same entry / has the same content. */
    public interface Model<T> {
        T cloneForDiff();

        boolean isSameItem(T other);

        boolean isSameContent(T other);
    }

    private final H mHeader;
    private final List<T> mItems;
    private boolean mIsFold;

    public QMUISection(H header, List<T> items, boolean isFold) {
        mHeader = header;
        mItems = items;
        mIsFold = isFold;
    }

    public H getHeader() {
        return mHeader;
    }

    public T getItemAt(int index) {
        return mItems.get(index);
    }

    public int getItemCount() {
        return mItems.size();
    }

    public boolean isFold() {
        return mIsFold;
    }

    public void setFold(boolean isFold) {
        mIsFold = isFold;
    }
}
