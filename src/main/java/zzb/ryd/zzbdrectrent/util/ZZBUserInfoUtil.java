/*
 * Returns the channel from the stored proxy person info, or null when no info is stored or it
 * holds no channel.
 */
package zzb.ryd.zzbdrectrent.util;

import android.content.Context;

import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;

/**
 * 用户个人信息加载工具
 */
public class ZZBUserInfoUtil {
    public static PoxyPersonInfo.ChannelLoginBean getChannelInfo(Context context) {
        PoxyPersonInfo poxyInfo = SharePreferenceUtil.getPoxyInfo(context);
        PoxyPersonInfo.ChannelLoginBean channel = null;
        if (null != poxyInfo) {
            channel = poxyInfo.getChannel();
        }
        return channel;
    }
}
