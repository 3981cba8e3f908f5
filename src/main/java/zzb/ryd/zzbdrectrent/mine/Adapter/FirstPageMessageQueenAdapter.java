/*
 * Feeds a RecyclerView one text line per item from a list of messages, repeating them in a cycle.
 * Holders are bare single-line TextViews built in code. addData swaps the whole list and redraws
 * every item.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Scrolling message marquee: one line of text per page, with a near-infinite item count and
 * modulo indexing so BannerLayoutManager can roll through the messages forever.
 */
public class FirstPageMessageQueenAdapter extends RecyclerView.Adapter<FirstPageMessageQueenAdapter.ViewHolder> {

    private Context mContext;
    private List<String> messages;

    public FirstPageMessageQueenAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        // Long messages end in an ellipsis instead of wrapping.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is folded into the list: with 3 messages, position 7 shows messages.get(1).
        holder.textView.setText(messages.get(position % messages.size()));
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives 0 items, so onBindViewHolder never takes a modulo by zero.
        return messages == null || messages.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /** Keeps the given messages and redraws. */
    public void addData(List<String> messages) {
        // The list is kept by reference, so the caller's later changes to it show on the next
        // bind.
        this.messages = messages;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
