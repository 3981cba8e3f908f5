/*
 * Feeds a RecyclerView with text lines for a banner that appears endless. Once addData hands over
 * a list, the adapter reports Integer.MAX_VALUE rows. Each row shows the string at its position
 * modulo the list size, so scrolling wraps around through the same entries. Every bound row also
 * picks one of two backgrounds based on the list's contents.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.util.TextUtil;

public class FirstPageRankBannerAdapter extends RecyclerView.Adapter<FirstPageRankBannerAdapter.ViewHolder> {

    private Context mContext;
    private List<String> imgs;

    public FirstPageRankBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_firstpage_rank_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A list of exactly one empty string selects the no-rank background. Any other list gets
        // the rank background on every row.
        if (imgs.size() == 1 && TextUtil.isEmpty(imgs.get(0))) {
            holder.rv.setBackground(mContext.getResources().getDrawable(R.mipmap.img_firstpage_norank_banner_bg));
        } else {
            holder.rv.setBackground(mContext.getResources().getDrawable(R.mipmap.img_firstpage_rank_banner_bg));
        }
        // Folds the huge position back onto the list: with three strings, position 7 shows index
        // 1.
        holder.tv_content.setText(imgs.get(position % imgs.size()));
    }

    @Override
    public int getItemCount() {
        //数量近乎无限，实现循环滚动
        return imgs == null ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Keeps the given list itself, not a copy, and refreshes all rows. Until this runs with a
     * non-null list, the row count stays 0.
     */
    public void addData(List<String> imgs) {
        this.imgs = imgs;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;
        RelativeLayout rv;

        public ViewHolder(View itemView) {
            super(itemView);
            rv = (RelativeLayout) itemView.findViewById(R.id.rv);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
