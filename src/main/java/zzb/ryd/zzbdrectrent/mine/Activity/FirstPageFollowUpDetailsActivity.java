/*
 * Shows one customer follow-up record as a read-only form. onCreate inflates the layout, binds the
 * views, sets up the header, and then parses the record that the caller passed as JSON under the
 * "data" extra. initView(bean) stores the follow-up status first, because isRSOClue reads that
 * stored value to decide which three brand, series and model getters supply the interest fields.
 * The budget and comment fields are disabled, so the record can only be viewed.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean.CustomerTrackInfoVMListLoginBean;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

public class FirstPageFollowUpDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_followup_statue)
    TextView tv_followup_statue;
    @Bind(R.id.tv_customer_level)
    TextView tv_customer_level;
    @Bind(R.id.tv_product_type)
    TextView tv_product_type;
    @Bind(R.id.tv_is_loan)
    TextView tv_is_loan;
    @Bind(R.id.tv_intention_degree)
    TextView tv_intention_degree;
    @Bind(R.id.tv_interest_brand)
    TextView tv_interest_brand;
    @Bind(R.id.tv_interest_vehicle_system)
    TextView tv_interest_vehicle_system;
    @Bind(R.id.tv_interest_vihcle)
    TextView tv_interest_vihcle;
    @Bind(R.id.tv_next_followup_time)
    TextView tv_next_followup_time;
    @Bind(R.id.edit_budget)
    EditText edit_budget;
    @Bind(R.id.edit_communicate_situation)
    EditText edit_communicate_situation;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;

    /**
     * Holds the status read from the bean; isRSOClue compares this value, so it must be set before
     * isRSOClue is called.
     */
    private String followUpStatue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_follow_up_details);
        // Binding has to come before initView, which uses commHeader and position_view.
        ButterKnife.bind(this);
        initView();
        if (getIntent()!=null){
            String dataJson = getIntent().getStringExtra("data");
            Gson gson = GsonBinder.getGson();
            // Gson returns null when the extra is absent, because the JSON string is then null;
            // initView(bean) skips all filling in that case and the labels keep their layout text.
            CustomerTrackInfoVMListLoginBean bean = gson.fromJson(dataJson, CustomerTrackInfoVMListLoginBean.class);
            initView(bean);
        }
    }

    private void initView() {
        // The title reads "follow-up details"; the left button only closes the screen.
        commHeader.setTitle("跟进详情");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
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

    /**
     * Fills each label from the bean in a fixed order: the status is stored first, the other
     * labels follow, and the two editable fields are then locked.
     */
    private void initView(CustomerTrackInfoVMListLoginBean bean) {
        if (bean!=null){
            followUpStatue = bean.getDoingStatus();
            ZZBViewUtil.setNotNullText(tv_followup_statue,"",bean.getDoingStatus());
            ZZBViewUtil.setNotNullText(tv_customer_level,"",bean.getDictionaryValue());
            ZZBViewUtil.setNotNullText(tv_product_type,"",bean.getProductType());
            ZZBViewUtil.setNotNullText(tv_is_loan,"",bean.getIfLoan());
            ZZBViewUtil.setNotNullText(tv_intention_degree,"",bean.getIfInterested());
            // Records that carry one of the three statuses listed in isRSOClue take the car brand,
            // series and model; every other status, null included, takes the interested brand,
            // series and model instead.
            if (isRSOClue()){
                ZZBViewUtil.setNotNullText(tv_interest_brand,"",bean.getCarBrand());
                ZZBViewUtil.setNotNullText(tv_interest_vehicle_system,"",bean.getCarSeries());
                ZZBViewUtil.setNotNullText(tv_interest_vihcle,"",bean.getCarModel());
            }else {
                ZZBViewUtil.setNotNullText(tv_interest_brand,"",bean.getInterestedBrand());
                ZZBViewUtil.setNotNullText(tv_interest_vehicle_system,"",bean.getInterestedSeries());
                ZZBViewUtil.setNotNullText(tv_interest_vihcle,"",bean.getInterestedModel());
            }
            ZZBViewUtil.setNotNullText(tv_next_followup_time,"",bean.getAppointmentTime());
            // When TextUtil reports the budget as empty, the field shows "无" instead of an empty
            // box; otherwise the raw budget string appears unchanged.
            if (TextUtil.isEmpty(bean.getBudget())){
                edit_budget.setText("无");
            }else {
                edit_budget.setText(bean.getBudget());
            }
            // Both edit texts are disabled so the record cannot be edited on this screen; the
            // comments are copied without any empty check.
            edit_budget.setEnabled(false);
            edit_communicate_situation.setEnabled(false);
            edit_communicate_situation.setText(bean.getComments());
        }
    }
    /**
     * The check is true only for an exact match with one of three literal status strings, so a
     * null status gives false.
     */
    private boolean isRSOClue(){
        return "进件客户".equals(followUpStatue) || "签约客户".equals(followUpStatue) || "成交客户".equals(followUpStatue);
    }
    private boolean isABCHClue(){
        return "预约回访".equals(followUpStatue)|| "到店客户".equals(followUpStatue);
    }
    private boolean isFaildClue(){
        return "战败客户".equals(followUpStatue);
    }
}
