/* Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (library not served): a BaseQuickAdapter whose rows pick their layout by the item's type. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }
}
