/*
 * Receives the WeChat SDK's payment result through the launching intent and forwards it on the
 * default EventBus. onCreate hands the intent to the SDK, which calls onResp, and the activity
 * finishes after each response.
 */
package zzb.ryd.zzbdrectrent.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import zzb.ryd.zzbdrectrent.bean.EventBusEntity;

//微信支付回调页面: 支付结果以 EventBusEntity 交给网页 (2 支付成功, 3 未支付), 见 WebViewerActivity.onMoonEvent
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as success; cancellation and every other error code map to 3.
            EventBus.getDefault().post(new EventBusEntity(resp.errCode == BaseResp.ErrCode.ERR_OK ? 2 : 3));
        }
        finish();
    }
}
