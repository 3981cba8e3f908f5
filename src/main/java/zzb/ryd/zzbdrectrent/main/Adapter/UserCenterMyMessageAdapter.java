/*
 * Fills a ListView-style list with message rows built from UserCenterMyMessageBean entries, each
 * showing an icon, title, content and a count badge. getCount follows the data size and reports
 * zero for null. getView inflates usercenter_mymessage_item only when no view is being recycled,
 * and keeps the found child views in a ViewHolder stored as the row's tag. Each call then rewrites
 * every row field, so recycled rows never keep values from an earlier position.
 */
package zzb.ryd.zzbdrectrent.main.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.main.entity.UserCenterMyMessageBean;

public class UserCenterMyMessageAdapter extends BaseAdapter {


    private Context mContext;
    private List<UserCenterMyMessageBean> data;

    public UserCenterMyMessageAdapter(Context context, List<UserCenterMyMessageBean> data) {
        mContext = context;
        this.data = data;
    }


    @Override
    public int getCount() {
        return data == null ? 0 :data.size()  ;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled view, inflate the row and store its child lookups in the tag; otherwise
        // reuse the holder already in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.usercenter_mymessage_item, null);
            viewHolder = new ViewHolder();
            viewHolder.img = convertView.findViewById(R.id.img);
            viewHolder.tv_title =  convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content =  convertView.findViewById(R.id.tv_content);
            viewHolder.tv_message_num =  convertView.findViewById(R.id.tv_message_num);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserCenterMyMessageBean userCenterMyMessageBean = data.get(position);
        // The badge is hidden with GONE rather than INVISIBLE, so it takes no room when
        // isShowMessageNum is false.
        if (userCenterMyMessageBean.isShowMessageNum()) {
            viewHolder.tv_message_num.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_message_num.setVisibility(View.GONE);
        }
        viewHolder.tv_title.setText(userCenterMyMessageBean.getTitle());
        viewHolder.tv_content.setText(userCenterMyMessageBean.getContent());
        // Concatenation turns the count into text; passing the int alone would call the setText
        // overload that treats it as a string resource id.
        viewHolder.tv_message_num.setText(userCenterMyMessageBean.getMessageNum()+"");
        viewHolder.img.setImageResource(userCenterMyMessageBean.getImgRes());

        return convertView;
    }

    /**
     * Holds one row's child views so findViewById runs only when a row is first inflated.
     */
    private class ViewHolder{
        ImageView img;
        TextView tv_title,tv_content,tv_message_num;
    }
}
