/*
 * Answers yes/no questions about the signed-in user to decide which menus show. It reads objects
 * stored through SharePreferenceUtil: the login data saved under ldata for authority strings, and
 * the proxy person info for channel type, level and CRM role. Every check returns false when the
 * stored object or a field it needs is missing.
 */
package zzb.ryd.zzbdrectrent.util;

import android.content.Context;

import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;

/**
 * 是菜单显示的判断
 */
public class ZZBMenuUtil {
    /**
     * 是否包含权限
     *
     * @param crm_channel
     */
    public static boolean hasSystemAuthority(String crm_channel, Context context) {

        // Authorities come from the LoginDataBean stored under the key ldata; if nothing is
        // stored, the user has no authority.
        LoginDataBean ldata = SharePreferenceUtil
                .getObj(context, "ldata", LoginDataBean.class);
        if (null == ldata || null == ldata.getAuthorities()) {
            return false;
        }
        List<String> list = ldata.getAuthorities();
        // Linear exact match. crm_channel must not be null, or equals throws once the list has
        // items.
        for (int i = 0; i < list.size(); i++) {
            if (crm_channel.equals(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是CRM的首页
     *
     * @param context
     * @return
     */
    public static boolean isCRMMenu(Context context) {
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(context);
        if (null == poxyInfo) {
            return false;
        }
        PoxyPersonInfo.ChannelLoginBean channel = poxyInfo.getChannel();
        String type = poxyInfo.getType();

        if (null == channel || null == type) {
            return false;
        }


        String channelType = channel.getType();
        // True only when the channel type equals one of the two string resources and the level is
        // 一级. For example, a str_rb channel at 一级 gives false.
        if ((context.getString(R.string.str_zyd).equals(channelType) || context.getString(R.string.str_gsqd).equals(channelType)) && "一级".equals(type)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 是否是二级渠道商
     *
     * @param context
     * @return
     */
    public static boolean isTwoLevelChannelType(Context context) {
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(context);
        if (null == poxyInfo) {
            return false;
        }
        String type = poxyInfo.getType();

        if (null == type) {
            return false;
        }

        // Only the exact level 二级 counts; the channel type is not looked at.
        if ("二级".equals(type)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 是否是RB渠道类型
     *
     * @param context
     * @return
     */
    public static boolean isRBChannelType(Context context) {
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(context);
        if (null == poxyInfo) {
            return false;
        }
        PoxyPersonInfo.ChannelLoginBean channel = poxyInfo.getChannel();

        if (null == channel) {
            return false;
        }

        String channelType = channel.getType();
        // Calling equals on the resource string makes a null channel type give false rather than
        // throw.
        if (context.getString(R.string.str_rb).equals(channelType)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 是否是CRM管理员
     *
     * @param context
     * @return
     */
    public static boolean isCRMManager(Context context) {
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(context);
        if (null == poxyInfo) {
            return false;
        }

        String crmRoleName = poxyInfo.getCrmRoleName();
        // A null role name gives false, because equals is called on the resource string.
        if (context.getString(R.string.str_manager).equals(crmRoleName)) {
            return true;
        } else {
            return false;
        }

    }
}
