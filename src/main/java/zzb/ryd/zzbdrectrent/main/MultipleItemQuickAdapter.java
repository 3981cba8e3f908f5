/*
 * Renders MultipleItem rows using the item_personal layout. The constructor registers
 * TYPE_PERSONAL, and convert sets each row's top margin, icon, label and count badge. Rows of any
 * other type are bound with no content.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    /**
     * The list is taken raw and handed to the base adapter. Every element must be a MultipleItem
     * whose type has a layout registered here.
     */
    public MultipleItemQuickAdapter(List data) {
        super(data);
        addItemType(MultipleItem.TYPE_PERSONAL, R.layout.item_personal);

    }
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case MultipleItem.TYPE_PERSONAL:

                final LinearLayout itemLayout = (LinearLayout) helper.getView(R.id.layout_item);
                // A marginTop of 0 gives a 20-pixel top margin (setMargins takes pixels). Any
                // other value gives none. Both branches set the margin because view holders are
                // reused, so a recycled row would otherwise keep the previous row's margin.
                if(item.getMarginTop() == 0){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.layout_item).getLayoutParams();
                    layoutParams.setMargins(0, 20, 0, 0);
                    itemLayout.setLayoutParams(layoutParams);
                }
                else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.layout_item).getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    itemLayout.setLayoutParams(layoutParams);
                }

                // The item's image value is used directly as a drawable resource id.
                helper.setImageDrawable(R.id.item_personal_img, ContextCompat.getDrawable(mContext, item.getImgUrl()));
                helper.setText(R.id.item_personal_label, item.getLabel());

                // Badge rule: hidden unless isShow is true. Counts from 1 to 99 show as the number
                // and larger counts show "99+". For example, 150 shows "99+", while 0 or a
                // negative count hides the badge.
                if (item.isShow) {
                    helper.getView(R.id.item_personal_count).setVisibility(View.VISIBLE);
                    if (item.count > 0) {
                        if (item.count <= 99) {
                            helper.setText(R.id.item_personal_count, String.valueOf(item.count));
                        }
                        else
                            helper.setText(R.id.item_personal_count, String.valueOf("99+"));
                    } else {
                        helper.getView(R.id.item_personal_count).setVisibility(View.GONE);
                    }
                } else {
                    // Explicitly hiding the badge keeps a recycled view from showing an earlier
                    // row's count.
                    helper.getView(R.id.item_personal_count).setVisibility(View.GONE);
                }
                break;


            default:
                break;
        }
    }




}
