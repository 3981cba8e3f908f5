/*
 * Fills the detail list of a BaseDetailActivity. initAdapter builds an adapter over mDatas that
 * renders each UserDetailBean as a titled card, then inflates one row per nested UserDetailItem
 * into the card's inner layout. For type values 8, 9 and 16, each card also shows a divider line
 * and colours its title. A row whose label contains the avatar text shows an image loaded from
 * BaseUrl.GDHOST plus the value, in place of the text value. Tapping the edit control on any card
 * opens ModifyUserInfoActivity.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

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
import zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;

public class AchCustomerDetailActivity extends BaseDetailActivity{
    @Override
    protected void initAdapter(){

        baseRecyclerAdapter = new BaseRecyclerAdapter<UserDetailBean> (mDatas,R.layout.item_ach_detail_layout) {

            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserDetailBean model, int position) {
                holder.text(R.id.title,model.getTitle());
                holder.visible(R.id.etit,model.isShowEdit());
                holder.visible(R.id.edit_img,model.isShowEdit());
                // type and mDatas are not declared here, so they come from BaseDetailActivity.
                if(9==type||8==type||16==type){
                    holder.visible(R.id.tv_line,true);
                    holder.textColor(R.id.title,getResources().getColor(R.color.colorPrimaryDark));
                }

                LinearLayout innerlayout  =(LinearLayout) holder.findViewById(R.id.detail_inner_layout);
                TextView etit =(TextView) holder.findViewById(R.id.etit);

                // Old rows are cleared first, because a recycled holder would otherwise stack the
                // rows of earlier items. A null or empty list leaves the card with no rows.
                innerlayout.removeAllViews();
                if(model.getList()!=null&&model.getList().size()>0){
                    for (int i=0;i<model.getList().size();i++) {
                        innerlayout.addView(getItemView(model.getList().get(i)));
                    }
                }
                etit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(AchCustomerDetailActivity.this,ModifyUserInfoActivity.class));
                    }
                });

            }

        };
    }

    /**
     * The row is inflated with a null parent, so the layout_* attributes on the layout's root are
     * ignored. The inner LinearLayout gives the row default layout params when it is added.
     */
    private View getItemView(UserDetailBean.UserDetailItem model) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_inner, null);
        TextView label =(TextView) inflate.findViewById(R.id.label);
        label.setText(model.getLabel());
        label.setTextColor(model.isChangeColor()?getResources().getColor(R.color.colorPrimaryDark):getResources().getColor(R.color.black));
        TextView value =(TextView) inflate.findViewById(R.id.value);
        ImageView img_avatar =(ImageView) inflate.findViewById(R.id.img_avatar);
        if(model.getLabel().contains("头像")){
            img_avatar.setVisibility(View.VISIBLE);
            value.setVisibility(View.GONE);
            // A null value loads an empty string rather than the bare host URL.
            Glide.with(getContext()).load(model.getValue()==null?"":BaseUrl.GDHOST+model.getValue()).into(img_avatar);
        }else{
            img_avatar.setVisibility(View.GONE);
            value.setText(model.getValue());
        }
        Glide.with(getContext()).load(model.getValue()==null?"":BaseUrl.GDHOST+model.getValue()).into(img_avatar);
        // Highlighted rows get 35 px of top padding and all other rows get 25 px.
        inflate.setPadding(0,model.isChangeColor()?35:25,0,0);
        return inflate;
    }
}
