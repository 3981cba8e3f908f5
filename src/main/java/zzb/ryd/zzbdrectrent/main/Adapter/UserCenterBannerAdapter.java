/*
 * Binds a list of ImageBean entries into RecyclerView items for a banner. Each item shows one
 * drawable resource inside a shadowed QMUI layout and reports taps through a BannerLayout click
 * listener. The adapter holds the list and the listener. setList swaps the list and redraws every
 * item, and getItemCount follows the list size, reporting zero for null. Each bound item shows img
 * when its bean is selected and imgSelected otherwise.
 */
package zzb.ryd.zzbdrectrent.main.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.main.entity.ImageBean;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;
import zzb.ryd.zzbdrectrent.widget.RecycleViewBanner.BannerLayout;

public class UserCenterBannerAdapter extends RecyclerView.Adapter<UserCenterBannerAdapter.MzViewHolder> {

    private Context context;
    private List<ImageBean> urlList;
    /**
     * Optional; taps are ignored while it is null. It is read at click time, so a listener set
     * after binding still receives clicks.
     */
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public UserCenterBannerAdapter(Context context, List<ImageBean> urlList) {
        this.context = context;
        this.urlList = urlList;

    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @NonNull
    @Override
    public MzViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MzViewHolder holder, int position) {
        // Guards null or empty lists so the modulo below never divides by zero and no item is
        // bound without data.
        if (urlList != null && !urlList.isEmpty()) {
            // Wraps the position into the list range, e.g. position 4 over 3 images gives 1. It is
            // final so the click listener below can capture it.
            final int realPosition = position % urlList.size();
            int img;
            if (urlList.get(realPosition).isSelected()) {
                img = urlList.get(realPosition).getImg();
            } else {
                img = urlList.get(realPosition).getImgSelected();
            }
            ShadeUtils.initShadow(holder.mQMUILinearLayout, context, 6);
            // A new listener is set on every bind, replacing the one from the recycled holder, so
            // a tap reports the index of the bean currently shown.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            holder.imageView.setImageResource(img);
        }
    }

    public List<ImageBean> getList() {
        return urlList;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every item; passing null
     * leaves the banner with no items.
     */
    public void setList(List<ImageBean> list) {
        urlList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return urlList != null ? urlList.size() : 0;
    }

    /**
     * Caches the image view and its QMUI wrapper from item_image so binding does not look them up
     * again.
     */
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        QMUILinearLayout mQMUILinearLayout;

        MzViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            mQMUILinearLayout = itemView.findViewById(R.id.qmll);
        }
    }

}
