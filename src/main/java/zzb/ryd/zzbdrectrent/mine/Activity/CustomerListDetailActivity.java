/*
 * Shows a customer's details as a list of cards. Each UserDetailBean becomes one card with a
 * title, while its item list becomes label/value rows built by hand in getItemView. The adapter
 * reads the inherited mDatas, type and baseContext. The type value controls extra styling: a
 * divider line, a coloured title, and an icon on the name card. The edit button on every card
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseDetailActivity;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.weight.BaseRecyclerAdapter;
import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity;
import zzb.ryd.zzbdrectrent.mine.entity.UserDetailBean;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;

public class CustomerListDetailActivity extends BaseDetailActivity {


    @Override
    protected void initAdapter() {
        baseRecyclerAdapter = new BaseRecyclerAdapter<UserDetailBean>(mDatas, R.layout.item_customer_detail_layout) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, UserDetailBean model, int position) {

                QMUILinearLayout qmll = (QMUILinearLayout) holder.findViewById(R.id.qmll);
                ShadeUtils.initShadow(qmll, baseContext,6);

                holder.text(R.id.title, model.getTitle());
                holder.visible(R.id.etit, model.isShowEdit());
                holder.visible(R.id.edit_img, model.isShowEdit());

                // For types 9, 8 and 16, the card shows the divider line and a dark
                // primary-coloured title. For example, with type 8 a card titled "客户姓名" also gets
                // the icon shown below.
                if (9==type||8==type||16==type){
                    holder.visible(R.id.tv_line,true);
                    holder.textColor(R.id.title,getResources().getColor(R.color.colorPrimaryDark));
                }
                // The icon is hidden first on every bind because holders are reused. Without this,
                // a recycled card could keep the icon from the name card.
                holder.visible(R.id.img,false);
                if (8==type ||16==type ){
                    if (model.getTitle().contains("客户姓名")){
                        holder.visible(R.id.img,true);
                    }
                }
                LinearLayout innerlayout = (LinearLayout) holder.findViewById(R.id.detail_inner_layout);
                TextView etit = (TextView) holder.findViewById(R.id.etit);

                // A reused holder still holds the rows from its last model, so they are cleared
                // before rebuilding. Otherwise, rows would pile up on each scroll.
                innerlayout.removeAllViews();
                if (model.getList()!=null&&model.getList().size()>0){

                    for (int i = 0;i<model.getList().size();i++){
                        innerlayout.addView(getItemView(model.getList().get(i)));
                    }
                }

                //编辑事件
                etit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same screen is opened for every card, and no data from the model is
                        // passed to it.
                        startActivity(new Intent(CustomerListDetailActivity.this,ModifyUserInfoActivity.class));

                    }
                });
            }
        };
    }

    /**
     * Builds one label/value row. A label containing "头像" shows an image loaded from
     * BaseUrl.GDHOST plus the value, with the text hidden. Any other label shows the value as
     * text. A null value loads an empty string instead of a URL.
     */
    private View getItemView(UserDetailBean.UserDetailItem item){
        View itemview = LayoutInflater.from(getContext()).inflate(R.layout.item_user_detail_inner,null);
        TextView label = (TextView) itemview.findViewById(R.id.label);
        label.setText(item.getLabel());
        // Rows flagged with changeColor get the dark primary colour and more top padding, which
        // sets them apart as headings.
        label.setTextColor(item.isChangeColor()?getResources().getColor(R.color.colorPrimaryDark):getResources().getColor(R.color.black));

        TextView value = (TextView) itemview.findViewById(R.id.value);


        ImageView img_avatar = (ImageView) itemview.findViewById(R.id.img_avatar);

        if (item.getLabel().contains("头像")){
            img_avatar.setVisibility(View.VISIBLE);
            value.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(item.getValue()==null?"":BaseUrl.GDHOST+item.getValue())
                    .into(img_avatar);
        }else {
            img_avatar.setVisibility(View.GONE);
            value.setText(item.getValue());
        }


        Glide.with(getContext())
                .load(item.getValue()==null?"":BaseUrl.GDHOST+item.getValue())
                .into(img_avatar);
        // Padding is in pixels: 35 on top for changeColor rows and 25 for the rest.
        itemview.setPadding(0,item.isChangeColor() ?35:25,0,0);


        return itemview;

    }


}
