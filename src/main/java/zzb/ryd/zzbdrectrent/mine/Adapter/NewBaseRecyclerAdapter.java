/*
 * Binds a caller-owned list to a RecyclerView with one row layout: rows are inflated from
 * mLayoutId, and each bind fetches the item at its position and passes it to the subclass's
 * three-argument onBindViewHolder. Size and items are read live from the list, so edits show up
 * only after a notify call.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;

/**
 * RecyclerView adapter that shows the caller's list itself (not a copy), one item layout per row:
 * the caller changes that list and then notifies the adapter.
 */
public abstract class NewBaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    private final List<T> mList;
    private final int mLayoutId;

    public NewBaseRecyclerAdapter(List<T> list, int layoutId) {
        mList = list;
        mLayoutId = layoutId;
    }

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params, while false leaves adding the view to
        // the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
        return new SmartViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position);
    }

    protected abstract void onBindViewHolder(SmartViewHolder holder, T model, int position);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    public void notifyDataSetInvalidated() {
        notifyDataSetChanged();
    }
}
