/*
 * Groups small view helpers: styling a SmartRefreshLayout, writing a label plus a value into text
 * views through three holder types, opening a full-screen image dialog, and starting Umeng shares
 * either through the share board or straight to one platform. Nothing is kept between calls.
 */
package zzb.ryd.zzbdrectrent.util;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

import zzb.ryd.zzbdrectrent.core.weight.SmartViewHolder;
import zzb.ryd.zzbdrectrent.widget.ZZBFullScreenAnimalDialog;

public class ZZBViewUtil {
    /**
     * 初始化刷新的View
     *
     * @param refreshLayout
     */
    public static void initSmartRefeshLayout(SmartRefreshLayout refreshLayout, Context context) {
        // The header hides its last-refresh time, and primary colour 0xffffffff is opaque white.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setPrimaryColors(0xffffffff);
        refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 空值视图加载
     *
     * @param helper
     * @param id
     * @param tip
     * @param data
     */
    public static void setNotNullText(BaseViewHolder helper, int id, String tip, String data) {
        // When data is empty only the tip label is written, so the caption still shows instead of
        // the row going blank.
        if (TextUtil.isEmpty(data)) {
            helper.setText(id, tip+"");
        } else {
            helper.setText(id, tip + data);
        }
    }

    /**
     * 空值视图加载
     *
     * @param helper
     * @param id
     * @param tip
     * @param data
     */
    public static void setNotNullText(SmartViewHolder helper, int id, String tip, String data) {
        // Same rule as the BaseViewHolder overload, written through SmartViewHolder.text.
        if (TextUtil.isEmpty(data)) {
            helper.text(id, tip+"");
        } else {
            helper.text(id, tip + data);
        }
    }

    /**
     * 空值视图加载
     *
     * @param helper
     * @param tip
     * @param data
     */
    public static void setNotNullText(TextView helper, String tip, String data) {
        // Same rule again, writing straight to a plain TextView.
        if (TextUtil.isEmpty(data)) {
            helper.setText(tip+"");
        } else {
            helper.setText(tip + data);
        }
    }

    /**
     * 显示全屏图片
     *
     * @param context
     * @param drw_id
     */
    public static void showFullScreeenAnimal(Context context, int drw_id,int ERROR_TIP) {
        // The dialog gets the drawable id and ERROR_TIP as given and is shown at once.
        ZZBFullScreenAnimalDialog dialog = new ZZBFullScreenAnimalDialog(context, drw_id,ERROR_TIP);
        dialog.show();
    }

    /**
     * 显示分享的按钮
     *
     * @param activity
     * @param showText
     * @param keyword
     * @param id
     * @param iconName
     */
    public static void showShareAddButton(Activity activity, String showText, String keyword, String id, String iconName, ShareBoardlistener listener,
                                          SHARE_MEDIA... medias) {
        // The board lists the given platforms plus one custom button, and board clicks reach
        // listener.
        new ShareAction(activity).setDisplayList(medias)
                .addButton(showText, keyword, id, iconName)
                .setShareboardclickCallback(listener).open();
    }

    /**
     * 不显示面板的分享方式
     *
     * @param activity
     * @param web
     * @param listener
     * @param media
     */
    public static void showShareWebNoPanel(Activity activity, UMWeb web, UMShareListener listener, SHARE_MEDIA media) {
        // Shares web straight to media with no board; the result arrives through listener.
        new ShareAction(activity).setPlatform(media)//传入平台
                .setCallback(listener)//回调监听器
                .withMedia(web)
                .share();
    }
}
