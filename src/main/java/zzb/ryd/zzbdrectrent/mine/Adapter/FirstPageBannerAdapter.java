package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Endless image banner of the home page: each page is an image loaded from a URL, and a
 * near-infinite item count with modulo indexing lets BannerLayoutManager scroll around forever.
 */
public class FirstPageBannerAdapter extends RecyclerView.Adapter<FirstPageBannerAdapter.ViewHolder> {

    private Context mContext;
    private List<String> urls;

    public FirstPageBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(urls.get(position % urls.size())).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return urls == null || urls.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /** Keeps the given list of image URLs and redraws. */
    public void addData(List<String> urls) {
        this.urls = urls;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
