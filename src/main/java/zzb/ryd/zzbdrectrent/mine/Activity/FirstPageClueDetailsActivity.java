/*
 * Shows the details of one clue, fetched by the presenter from the "type" and "id" intent extras
 * and written into bound text views plus a list of follow-up records. onCreate reads the extras
 * and requests the data before building the header, listeners and list, and showClueDetails later
 * copies the result into the views, which relies on initRv having already created mAdapter. Header
 * rows collapse or expand their sections, while the edit button hands the current data as JSON to
 * FirstPageAddClueActivity and fetches the details again when that screen returns RESULT_OK.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageCuleListDetailsContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageClueDetailsPresenter;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;
import zzb.ryd.zzbdrectrent.widget.FullyLinearLayoutManager;
import zzb.ryd.zzbdrectrent.widget.ZZBNestedScrollView;

/**
 * Serves as the view side of the clue-details MVP contract: createPresenter supplies the
 * presenter, and the presenter answers through showClueDetails or onError(String).
 */
public class FirstPageClueDetailsActivity extends MvpActivity<FirstPageCuleListDetailsContracts.View, FirstPageCuleListDetailsContracts.Presenter> implements FirstPageCuleListDetailsContracts.View {


    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.ll_customer)
    LinearLayout ll_customer;
    @Bind(R.id.ll_record)
    LinearLayout ll_record;
    @Bind(R.id.ll_result)
    LinearLayout ll_result;
    @Bind(R.id.img_customer)
    ImageView img_customer;
    @Bind(R.id.img_record)
    ImageView img_record;
    @Bind(R.id.img_result)
    ImageView img_result;
    @Bind(R.id.rs)
    ZZBNestedScrollView rs;
    @Bind(R.id.btn_agent)
    LinearLayout btn_agent;
    @Bind(R.id.ll_agent)
    LinearLayout ll_agent;
    @Bind(R.id.img_agent)
    ImageView img_agent;
    @Bind(R.id.btn_intention)
    LinearLayout btn_intention;
    @Bind(R.id.ll_intention)
    LinearLayout ll_intention;
    @Bind(R.id.img_intention)
    ImageView img_intention;
    @Bind(R.id.tv_customer_name)
    TextView tv_customer_name;
    @Bind(R.id.tv_customer_sex)
    TextView tv_customer_sex;
    @Bind(R.id.tv_customer_phone)
    TextView tv_customer_phone;
    @Bind(R.id.tv_customer_otherphone)
    TextView tv_customer_otherphone;
    @Bind(R.id.tv_customer_type)
    TextView tv_customer_type;
    @Bind(R.id.tv_message_come)
    TextView tv_message_come;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.tv_agent_name)
    TextView tv_agent_name;
    @Bind(R.id.tv_agent_phone)
    TextView tv_agent_phone;
    @Bind(R.id.tv_agent_channel)
    TextView tv_agent_channel;
    @Bind(R.id.tv_product_type)
    TextView tv_product_type;
    @Bind(R.id.tv_ys)
    TextView tv_ys;
    @Bind(R.id.tv_yx_car)
    TextView tv_yx_car;
    @Bind(R.id.tv_brand_car)
    TextView tv_brand_car;
    @Bind(R.id.tv_brand_carsystem)
    TextView tv_brand_carsystem;
    @Bind(R.id.tv_sfdk)
    TextView tv_sfdk;
    @Bind(R.id.tv_use_car_address)
    TextView tv_use_car_address;
    @Bind(R.id.tv_intention_level)
    TextView tv_intention_level;
    @Bind(R.id.tv_xs_producttype)
    TextView tv_xs_producttype;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_sf)
    TextView tv_sf;
    @Bind(R.id.tv_qs)
    TextView tv_qs;
    /**
     * Both come from intent extras, defaulting to 0, and are passed as getClueDetails(mType, mId),
     * type first, on the first load and on every refetch.
     */
    private int mId;
    private int mType;
    /**
     * When true, the records and agent-message sections are hidden for the whole life of the
     * screen.
     */
    private boolean mShow;
    /**
     * When true, initView adds no edit button, so this screen is read-only.
     */
    private boolean mIscustomer;
    /**
     * Created empty in initRv and given the record list by initAllView.
     */
    BaseQuickAdapter mAdapter;

    /**
     * Holds the last non-null details shown; it stays null until the first response and is
     * serialized to JSON for the edit screen.
     */
    private FirstPageCuleListDetailsBean mClueData;

    @Override
    protected FirstPageCuleListDetailsContracts.Presenter createPresenter() {
        return new FirstPageClueDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_clue_details);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Missing extras fall back to 0 and false, so a caller that omits "id" requests clue
            // 0.
            mId = getIntent().getIntExtra("id", 0);
            mType = getIntent().getIntExtra("type", 0);
            mShow = getIntent().getBooleanExtra("show", false);
            mIscustomer = getIntent().getBooleanExtra("iscustomer",false);
            if (mShow) {
                findViewById(R.id.ll_records).setVisibility(View.GONE);
                findViewById(R.id.ll_agent_message).setVisibility(View.GONE);
            }
            // The answer arrives later through showClueDetails or onError, so the views built
            // below exist by the time data is written into them.
            getPresenter().getClueDetails(mType, mId);

        }
        // Runs after the extras are read, because initView decides on the edit button from
        // mIscustomer.
        initView();
        initListener();
        initRv();
    }

    private void initListener() {
        findViewById(R.id.btn_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_customer,img_customer);
            }
        });
        findViewById(R.id.btn_agent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_agent,img_agent);
            }
        });
        findViewById(R.id.btn_intention).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_intention,img_intention);
            }
        });
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_record,img_record);
            }
        });
        findViewById(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animalRetation(ll_result,img_result);
            }
        });
    }

    // Toggles the section's visibility and flips its arrow icon
    private void animalRetation(LinearLayout layout, ImageView arrow) {
        ObjectAnimator animator;
        // The current visibility decides both steps: a visible section collapses and its arrow
        // turns 0 to 180, a hidden one expands and the arrow turns back 180 to 0.
        if (layout.getVisibility() == View.VISIBLE) {
            animator=ObjectAnimator.ofFloat(arrow,"rotation", 0, 180);
        } else {
            animator=ObjectAnimator.ofFloat(arrow,"rotation", 180, 0);
        }
        // A zero duration makes the arrow jump straight to its end angle rather than turn visibly.
        animator.setDuration(0);
        animator.start();
        // The visibility flips only after the animator has been picked, since the choice above
        // reads the old visibility.
        layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void initRv() {
        // The adapter starts with this empty list, so the list shows no rows until initAllView
        // supplies records.
        List<FirstPageCuleListDetailsBean.CustomerTrackInfoVMListLoginBean> data = new ArrayList<>();
        rv.setLayoutManager(new FullyLinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        // convert fills each record row, pairing a view id with a label prefix and a value; the
        // creation time and status rows use an empty prefix.
        mAdapter = new BaseQuickAdapter<FirstPageCuleListDetailsBean.CustomerTrackInfoVMListLoginBean, BaseViewHolder>(R.layout.item_everyday_task_details_follow_record, data) {

            @Override
            protected void convert(BaseViewHolder helper, FirstPageCuleListDetailsBean.CustomerTrackInfoVMListLoginBean item) {
                ZZBViewUtil.setNotNullText(helper, R.id.tv_intention_level, "意向等级：", item.getDictionaryValue());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_next_chat_time, "下次沟通时间：", item.getAppointmentTime());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_create_time, "", item.getInsertAt());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_followup_person, "跟进人：", item.getChargeMan());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_record, "沟通记录：", item.getComments());
                ZZBViewUtil.setNotNullText(helper, R.id.tv_statue, "", item.getVerifyStatus());

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        rv.setAdapter(mAdapter);

    }

    private void initView() {
        // Sets the title, a white background and a back button that closes the screen.
        commHeader.setTitle("线索详情");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        if(!mIscustomer) {
            commHeader.setRightTextBtn("编辑", new CommHeader.OnMenuClickListener() {
                @Override
                public void onMenuClick(View view) {
                    // The edit screen receives the current details as JSON plus isEdit true;
                    // request code 0 is the one onActivityResult checks to refetch.
                    Intent intent = new Intent(baseContext, FirstPageAddClueActivity.class);
                    String json = GsonBinder.getGson().toJson(mClueData);
                    intent.putExtra("data", json);
                    intent.putExtra("isEdit", true);
                    startActivityForResult(intent, 0);
                }
            });
        }
        initStatusBar(position_view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 0 reloads the details; a cancelled edit leaves the
        // screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 0)
            getPresenter().getClueDetails(mType, mId);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * Presenter callback carrying the fetched details.
     */
    @Override
    public void showClueDetails(FirstPageCuleListDetailsBean data) {
        initAllView(data);
    }

    private void initAllView(FirstPageCuleListDetailsBean data) {
        // A null result is ignored, so the views and mClueData keep whatever they showed before.
        if (data != null) {
            mClueData = data;
            tv_customer_name.setText(data.getName());
            tv_customer_sex.setText(data.getSex());
            tv_customer_phone.setText(data.getTelephones());
            tv_customer_otherphone.setText(data.getOtherContcatWay());
            tv_customer_type.setText(data.getCustomerType());
            tv_message_come.setText(data.getSource());
            tv_create_time.setText(data.getInsertAt());
            tv_agent_name.setText(data.getAgent());
            tv_agent_phone.setText(data.getAgentTelephone());
            tv_agent_channel.setText(data.getChannel());
            tv_product_type.setText(data.getProductType());
            tv_ys.setText(data.getBudget());
            // Car brand, series and model each prefer the Echo value when it is non-empty; for
            // example, an empty EchoCarBrand with CarBrand "A" shows "A".
            if (TextUtil.isEmpty(data.getEchoCarBrand()))
                tv_brand_car.setText(data.getCarBrand());
            else
                tv_brand_car.setText(data.getEchoCarBrand());
            if (TextUtil.isEmpty(data.getEchoCarSeries()))
                tv_brand_carsystem.setText(data.getCarSeries());
            else
                tv_brand_carsystem.setText(data.getEchoCarSeries());
            if (TextUtil.isEmpty(data.getEchoCarModel()))
                tv_yx_car.setText(data.getCarModel());
            else
                tv_yx_car.setText(data.getEchoCarModel());
            tv_sfdk.setText(data.getIfLoan());
            tv_use_car_address.setText(data.getActualUsePlace());
            tv_intention_level.setText(data.getClazz());
            // The same product type is written to both tv_product_type and tv_xs_producttype.
            tv_xs_producttype.setText(data.getProductType());
            // Joining with "" turns each returned value into a String before setText; a null
            // reference would show as the text "null".
            tv_total_money.setText("" + data.getFinalPayment());
            tv_sf.setText("" + data.getFirstPayment());
            tv_qs.setText("" + data.getPeriods());
            List<FirstPageCuleListDetailsBean.CustomerTrackInfoVMListLoginBean> customerTrackInfoVMList = data.getCustomerTrackInfoVMList();
            // The rows are replaced only by a non-empty list, so a refetch that returns no records
            // leaves the earlier rows on screen.
            if (customerTrackInfoVMList != null && !customerTrackInfoVMList.isEmpty()) {
                mAdapter.setNewData(customerTrackInfoVMList);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's error message as a toast; the views keep their earlier content.
        showToast(msg);
    }
}
