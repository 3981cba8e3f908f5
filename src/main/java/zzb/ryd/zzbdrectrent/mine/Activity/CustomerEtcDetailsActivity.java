/*
 * Shows one customer record that arrives as JSON in the launching Intent. onCreate inflates the
 * layout, binds the view fields, adds a shadow to the card, and sets up the header and the status
 * bar spacer. It then parses the "data" extra into a RecordsLoginBean and copies its fields into
 * the text views. If the extra is missing or parses to null, the views keep whatever text the
 * layout gives them. The network callbacks do nothing, because the screen does not load anything
 * itself.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.entity.CustomerEtcListBean;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;

public class CustomerEtcDetailsActivity extends BaseActivity{

    @Bind(R.id.qmll)
    QMUILinearLayout qmll;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_statue)
    TextView tv_statue;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_remark)
    TextView tv_remark;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_etc_details);
        // Binding must come after setContentView and before the shadow and initView calls, because
        // both use bound fields that would otherwise still be null.
        ButterKnife.bind(this);
        ShadeUtils.initShadow(qmll, getBaseContext(), 6);
        initView();

        String data = getIntent().getStringExtra("data");
        Gson gson = GsonBinder.getGson();
        // Gson returns null for a null string, which the check below catches, so a missing extra
        // does not crash the screen.
        CustomerEtcListBean.RecordsLoginBean recordsLoginBean = gson.fromJson(data,CustomerEtcListBean.RecordsLoginBean.class);
        if (recordsLoginBean!=null){

            // Only the name gets a label prefix; the other fields are shown as raw strings.
            tv_title.setText("客户姓名："+recordsLoginBean.getName());
            tv_address.setText(recordsLoginBean.getPlace());
            tv_time.setText(recordsLoginBean.getInsertAt());
            tv_phone.setText(recordsLoginBean.getTelephone());
            tv_remark.setText(recordsLoginBean.getComments());
            tv_statue.setText(recordsLoginBean.getStatus());
        }
    }
    private void initView() {
        commHeader.setTitle("客户详情");
        // The default left button just closes this screen and returns to the caller.
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void initStatusBar(View position_view) {
        // Gives the spacer the status bar height stored in MyApplication and a white background.
        // Setting the params back is what applies the new height. The spacer must already have
        // layout params, so this has to run after setContentView.
        ViewGroup.LayoutParams params = position_view.getLayoutParams();
        params.height = MyApplication.status_bar_height;
        position_view.setBackgroundColor(getResources().getColor(R.color.white));
        position_view.setLayoutParams(params);
    }

}
