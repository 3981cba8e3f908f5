/*
 * Shows recharge options as single-choice tiles, each with an amount and a description, with at
 * most one tile selected. The selection is the selected flag of each bean in the list passed to
 * the constructor, so the caller holding that list reads the choice from it. A click rewrites the
 * flags and redraws all tiles.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.mine.entity.UserCenterMyMoneyRechargeBean;

public class UserCenterMyMoneyRechargeAdapter extends BaseAdapter {

    private Context mContext;

    private List<UserCenterMyMoneyRechargeBean> data;

    public UserCenterMyMoneyRechargeAdapter(Context context, List<UserCenterMyMoneyRechargeBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null; entries are reached through the list the caller supplied.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Child views are looked up once per inflated row and kept in its tag for reuse when the
        // row is recycled.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.usercenter_mymoney_recharge_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final UserCenterMyMoneyRechargeBean bean = data.get(i);
        // The title gets 元 appended, so a title of 50 shows as 50元.
        viewHolder.tv_title.setText(bean.getTitle() + "元");
        viewHolder.tv_content.setText(bean.getName());
        // The listener is attached again on every bind because a recycled row may now hold another
        // bean.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the chosen tile clears it and leaves none selected. Clicking another
                // tile clears all flags before setting this one.
                if (bean.isSelected()) {
                    bean.setSelected(false);
                } else {
                    for (UserCenterMyMoneyRechargeBean beans : data) {
                        if (beans.isSelected()) {
                            beans.setSelected(false);
                        }
                    }
                    bean.setSelected(true);
                }
                // Redraws every tile so the previously selected one loses its highlight.
                UserCenterMyMoneyRechargeAdapter.this.notifyDataSetChanged();
            }
        });
        // The background and both text colors follow the flag on every bind, so recycled tiles
        // never keep stale colors.
        if (bean.isSelected()) {
            viewHolder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.usercenter_mymoney_recharge_selected_bg));
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tv_content.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.usercenter_mymoney_recharge_notselected_bg));
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tv_content.setTextColor(mContext.getResources().getColor(R.color.text_color777));
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        LinearLayout ll;
    }
}
