/*
 * Receives new push tokens from the HMS push service. Each non-empty token is broadcast inside
 * this app's own package with the action "tokens" and the channel "huawei".
 */
package zzb.ryd.zzbdrectrent.service;

import android.content.Intent;

import com.huawei.hms.push.HmsMessageService;

import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;

public class ZZBHuaWeiPushService extends HmsMessageService {
    
    @Override
    public void onNewToken(String token) {
        //获取到新token后广播出去
        super.onNewToken(token);
        ZZBLogger.e("sssssssssss","token"+token);
        // TextUtil.isEmpty also rejects the literal string "null", so such a token is never
        // broadcast.
        if (!TextUtil.isEmpty(token)){
            Intent intent=new Intent("tokens");
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("token",token);
            intent.putExtra("channel","huawei");
            sendBroadcast(intent);
        }
    }
}
