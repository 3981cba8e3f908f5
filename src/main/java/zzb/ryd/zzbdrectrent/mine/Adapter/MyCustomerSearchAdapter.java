/*
 * Shows a list of UserCenterMyMoneyRechargeBean entries as single-choice buttons, with at most one
 * selected at a time. The selection lives in each bean's selected flag inside the shared list. A
 * click rewrites flags across the list, redraws every row through notifyDataSetChanged, and then
 * reports the clicked bean's new state to the optional ChooseListener. Callers read the final
 * choice back through getData.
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

public class MyCustomerSearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Optional; when it is null, clicks still change the selection but nobody is told.
     */
    ChooseListener mChooseListener;

    /**
     * Receives true when a click has just selected an entry, and false when it cleared the only
     * selected one.
     */
    public interface ChooseListener {
        void isChooseResult(boolean isChoose);
    }

    private List<UserCenterMyMoneyRechargeBean> data;

    public MyCustomerSearchAdapter(Context context, List<UserCenterMyMoneyRechargeBean> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so entries are reached through getData instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Inflates and looks up the child views only for a fresh row. A recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.my_customer_search_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            viewHolder.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final UserCenterMyMoneyRechargeBean bean = data.get(i);
        viewHolder.tv_title.setText(bean.getName());
        // The listener is set again on every bind because a recycled row may now show a different
        // bean.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the selected entry clears it and leaves nothing chosen. Clicking
                // another entry first clears every flag and then sets this one, which keeps at
                // most one selected.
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
                notifyDataSetChanged();
                if (mChooseListener != null) {
                    mChooseListener.isChooseResult(bean.isSelected());
                }
            }
        });
        // Colors are taken from the bean's flag on each bind, so a recycled row never keeps
        // another entry's highlight.
        if (bean.isSelected()) {
            viewHolder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gradient_login));
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.ll.setBackground(mContext.getResources().getDrawable(R.drawable.bg_myfriends_search));
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.color_black1));
        }
        return view;
    }

    private class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        LinearLayout ll;
    }

    public ChooseListener getChooseListener() {
        return mChooseListener;
    }

    public void setChooseListener(ChooseListener chooseListener) {
        mChooseListener = chooseListener;
    }

    public List<UserCenterMyMoneyRechargeBean> getData() {
        return data;
    }
}
