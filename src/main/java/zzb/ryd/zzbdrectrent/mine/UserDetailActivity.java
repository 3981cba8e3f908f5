/*
 * Shows user detail sections in the list managed by `BaseDetailActivity`. `initAdapter` supplies
 * an adapter over `mDatas`: each row shows a title and optional edit controls. Each row also holds
 * an inner block of label/value rows built by `getItemView`. An inner row whose label mentions the
 * avatar shows an image loaded with Glide instead of text. The edit control opens
 * `ModifyUserInfoActivity`.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseDetailActivity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;

public class UserDetailActivity extends BaseDetailActivity{

    @Override
    protected void initAdapter() {


        baseRecyclerAdapter = new BaseRecyclerAdapter<UserDetailBean>(mDatas, R.layout.item_user_detail_layout) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserDetailBean userDetailBean, int position) {

                //标题
                holder.text(R.id.title, userDetailBean.getTitle());
                //设置数据

                holder.visible(R.id.etit, userDetailBean.isShowEdit());
                // The edit text and its icon are shown or hidden together by the same flag.
                holder.visible(R.id.edit_img, userDetailBean.isShowEdit());
                // `type` belongs to the activity, so it is the same for every row: either all rows
                // get the divider and dark title or none do.
                if (9 == type || 8 == type || 16 == type) {
                    holder.visible(R.id.tv_line, true);
                    holder.textColor(R.id.title, getResources().getColor(R.color.colorPrimaryDark));
                }

                LinearLayout innerlayout = holder.findViewById(R.id.detail_inner_layout);
                TextView etit = holder.findViewById(R.id.etit);

                //注：这里可以使用自定义view 方式,去加载里面子节点，增强复用度
                innerlayout.removeAllViews();
                if (userDetailBean.getList() != null && userDetailBean.getList().size() > 0) {
                    for (int i = 0; i < userDetailBean.getList().size(); i++) {
                        innerlayout.addView(getItemView(userDetailBean.getList().get(i)));
                    }
                }

                //编辑
                etit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(baseContext, ModifyUserInfoActivity.class));


                    }
                });

            }
        };
    }


    private View getItemView(UserDetailBean.UserDetailItem userDetailItem) {

        // With a null parent, the layout_ attributes on the inflated root are not applied.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_inner, null);
        TextView label = inflate.findViewById(R.id.label);
        label.setText(userDetailItem.getLabel());
        // Highlighted items use the dark primary color; all others use the grey text color.
        label.setTextColor(userDetailItem.isChangeColor() ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.text_color666));

        //头像加载显示
        TextView value = inflate.findViewById(R.id.value);
        ImageView img_avatar = inflate.findViewById(R.id.img_avatar);

        // The avatar row is recognised only by its label text, not by a flag on the item.
        if (userDetailItem.getLabel().contains("头像")){
            img_avatar.setVisibility(View.VISIBLE);
            value.setVisibility(View.GONE);
            // A null value loads an empty string; otherwise the stored path is prefixed with the
            // host from `BaseUrl`.
            Glide.with(getContext())
                    .load(userDetailItem.getValue()==null ? "":BaseUrl.GDHOST+userDetailItem.getValue())
                    .into(img_avatar);
        }else {
            img_avatar.setVisibility(View.GONE);
            value.setText(userDetailItem.getValue());
        }

        // This load runs for every item, whatever the branch above chose; on non-avatar rows its
        // target image is hidden.
        Glide.with(getContext())
                .load(userDetailItem.getValue() == null ? "" : BaseUrl.GDHOST+userDetailItem.getValue())
                .into(img_avatar);

        // Top padding is in pixels: 35 for highlighted items and 25 for the rest.
        inflate.setPadding(0, userDetailItem.isChangeColor() ? 35 : 25, 0, 0);

        return inflate;

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
