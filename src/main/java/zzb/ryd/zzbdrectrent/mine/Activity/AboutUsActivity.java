/*
 * Shows the about-us screen. onCreate inflates the layout and binds views through ButterKnife
 * before initTitle runs, because commHeader and position_view stay null until bind is called. The
 * header's left button closes the screen. Each of the two labels opens WebCarViewerActivity with a
 * url extra and a title extra.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class AboutUsActivity extends BaseActivity {

    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    /**
     * Both network callbacks are left empty, so this screen does nothing when connectivity
     * changes.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initTitle();

    }

    private void initTitle() {
        commHeader.setTitle("关于我们");
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
       initStatusBar(position_view);
    }

    @OnClick({R.id.label_agreement, R.id.label_policy})
    public void clicView(View view){
        // Only the agreement and policy labels are bound to this method, and any other id falls
        // through the switch with no action.
        switch (view.getId()){
            case R.id.label_agreement:
                Intent agreementIntent = new Intent(baseContext,WebCarViewerActivity.class);
                // The two branches differ only in the string resource for the url and in the title
                // text they pass.
                agreementIntent.putExtra("url",getString(R.string.str_agreement_url));
                agreementIntent.putExtra("title","服务协议");
                startActivity(agreementIntent);
                break;
            case R.id.label_policy:
                Intent policyIntent = new Intent(baseContext,WebCarViewerActivity.class);
                policyIntent.putExtra("url",getString(R.string.str_policy_url));
                policyIntent.putExtra("title","隐私政策");
                startActivity(policyIntent);
                break;

        }
    }
}
