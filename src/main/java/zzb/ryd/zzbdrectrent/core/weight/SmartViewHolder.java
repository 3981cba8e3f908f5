/*
 * Binds the item click listener to each row when the holder is created, and offers chainable
 * setters that look up child views by id.
 */
package zzb.ryd.zzbdrectrent.core.weight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder of BaseRecyclerAdapter: reports taps on the row to the item click listener and
 * offers short setters for the row's child views.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterView.OnItemClickListener mListener;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        // The click handler is set only when a listener exists, so onClick never runs with a null
        // mListener.
        if (listener != null) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        // NO_POSITION means the row was removed or is waiting for a layout pass, so the tap is
        // dropped.
        if (position != RecyclerView.NO_POSITION) {
            // There is no AdapterView here, so the parent argument is null. The id is
            // RecyclerView.NO_ID unless the adapter uses stable ids.
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    public <T extends View> T findViewById(int id) {
        return itemView.findViewById(id);
    }

    /**
     * This casts the found view, so an id that is not a TextView throws ClassCastException.
     */
    public SmartViewHolder text(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public SmartViewHolder textColor(int id, int color) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }

    public SmartViewHolder image(int id, int imageId) {
        ((ImageView) findViewById(id)).setImageResource(imageId);
        return this;
    }

    public SmartViewHolder visible(int id, boolean visible) {
        // false gives GONE, not INVISIBLE, so the hidden view frees its space.
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
