/*
 * Creates a follow-up record for the customer whose id comes in the "cid" intent extra. On create
 * it asks the presenter for follow-up statuses, product types, the last interest and level data,
 * and the last submission; each answer comes back through a show* callback that stores it in a
 * field for later pickers. Each row tap in onClick opens a picker whose choice goes into both a
 * String field and the row's TextView. Picking a status switches which sections are visible and
 * sets carType, which routes later car picks. Submitting validates only the visible fields, copies
 * typed text into the same fields and sends one request, after confirmation for a defeat or a
 * downgrade.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.DialogSettings;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddFollowUpRequest;
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageLoanInformationRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageaddFollowUpContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCrmInfo;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageInterestModelInfoBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageLoanInfomationBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageAddFollowUpPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDateUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBStringUtil;

/**
 * 首页-新建跟进内容UI
 */
public class FirstPageAddFollowUpActivity extends MvpActivity<FirstPageaddFollowUpContracts.View, FirstPageaddFollowUpContracts.Presenter> implements FirstPageaddFollowUpContracts.View {
    /**
     * Title bar; initView sets its left button to close the screen.
     */
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    /**
     * Spacer view handed to initStatusBar in initView.
     */
    @Bind(R.id.comm_header_position)
    View position_view;
    /**
     * Request codes passed to the presenter with each car list request. They come back as the type
     * argument of showAllCarBrandList, where they pick which list was loaded and which fields a
     * choice updates.
     */
    private static final int CODE_BRAND = 1;
    private static final int CODE_SERIES = 2;
    private static final int CODE_VEHICLE = 3;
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
    @Bind(R.id.tv_add_wechat)
    TextView tv_add_wechat;
    @Bind(R.id.edit_interest_brand)
    EditText edit_interest_brand;
    @Bind(R.id.edit_interest_vehicle_system)
    EditText edit_interest_vehicle_system;
    @Bind(R.id.edit_interest_vehicle)
    EditText edit_interest_vehicle;

    @Bind(R.id.edit_brand)
    EditText edit_brand;
    @Bind(R.id.edit_vehicle_system)
    EditText edit_vehicle_system;
    @Bind(R.id.edit_vehicle)
    EditText edit_vehicle;
    @Bind(R.id.tv_interest_brand)
    TextView tv_interest_brand;
    @Bind(R.id.tv_interest_vehicle_system)
    TextView tv_interest_vehicle_system;
    @Bind(R.id.tv_interest_vihcle)
    TextView tv_interest_vihcle;
    @Bind(R.id.tv_brand)
    TextView tv_brand;
    @Bind(R.id.tv_vehicle_system)
    TextView tv_vehicle_system;
    @Bind(R.id.tv_vihcle)
    TextView tv_vihcle;

    @Bind(R.id.edit_first_pay_percent)
    EditText edit_first_pay_percent;
    @Bind(R.id.edit_periods_number)
    EditText edit_periods_number;
    @Bind(R.id.edit_communicate_situation)
    EditText edit_communicate_situation;
    @Bind(R.id.edit_first_pay)
    EditText edit_first_pay;
    @Bind(R.id.edit_monthly_supply)
    EditText edit_monthly_supply;

    @Bind(R.id.tv_next_followup_time)
    TextView tv_next_followup_time;
    @Bind(R.id.tv_faild_reason)
    TextView tv_faild_reason;
    @Bind(R.id.tv_first_pay_percent)
    TextView tv_first_pay_percent;
    @Bind(R.id.tv_periods_number)
    TextView tv_periods_number;

    @Bind(R.id.edit_guidance_price)
    EditText edit_guidance_price;
    @Bind(R.id.edit_transaction_price)
    EditText edit_transaction_price;
    @Bind(R.id.edit_rebate_price)
    EditText edit_rebate_price;
    // 数据参数
    private List<FirstPageClueSourceListBean> followData;//跟进状态数据源
    /**
     * Levels allowed for the chosen status. showCustomerClazzList reloads this list each time the
     * level row is tapped.
     */
    private List<FirstPageClueSourceListBean> customerClazz;//客户品质数据源
    /**
     * Product type entries, each with a display value and a code. They fill the picker and convert
     * between text and code in addFollowUp and refreshRSOView.
     */
    private List<FirstPageClueSourceListBean> productTypeDatas;//产品类型数据源
    /**
     * Sent with the prefill requests in initData and with the submitted request.
     */
    private String mCid;//客户ID
    /**
     * Holds the display text of the chosen status, not its id. isRSOClue, isABCHClue and
     * isFaildClue compare against this text.
     */
    private String followUpStatue;//新建跟进状态
    /**
     * Holds the code looked up from customerClazz, not the label. doSubMisson and isJiangJi parse
     * it with Integer.valueOf.
     */
    private String customerLevel;//客户等级
    private String faildReason;//战败原因
    private String productType;//产品类型
    /**
     * Holds the picked text "是" or "否". It is null until the user chooses, and it is set back to
     * null when full payment is chosen.
     */
    private String isLoan;//是否贷款
    private String intentionDregee;//意向度
    private String isAddWeChat;//是否加为微信好友
    private String interestBrand;//意向品牌
    private String interestVihicleSystem;//意向车系
    private String interestVihcle;//意向车型
    private String mBrand;//订车品牌
    private String vihicleSystem;//订车车系
    private String vihcle;//订车车型
    /**
     * May carry a "%" as picked. The sign is stripped before presenter calls, so "30%" becomes
     * "30", but addFollowUp sends the value unchanged.
     */
    private String firstPayPercent;//首付比例
    private String periods;//分期期数
    private String communicateRecords;//沟通记录
    private String firstPay;//首付
    private String monthylySupply;//月供
    private String guidancePrice;//指导价
    private String transActionPrice;//成交价(当全款时)
    private String rebatePrice;//返利价
    private String nextFollowUpTime;//下次跟进时间
    private String budget;//意向预算
    @Bind(R.id.edit_budget)
    EditText edit_budget;
    /**
     * followUpStatueId is the id that matches followUpStatue in followData and is passed to
     * getCustomerClazz. source is the "source" extra.
     */
    private String followUpStatueId, source;//跟进状态ID, 来源
    /**
     * Stays 0 until a submission-stage or visit-stage status is picked. Every branch tests carType
     * == 1 only, so 0 behaves like 2.
     */
    private int carType;//车辆信息类型 1:意向车辆(预约回访/到店客户),2:订车(进件/签约/成交客户)
    private boolean isWechat;//企业微信客户不能修改是否添加为微信好友
    /**
     * Set only when the product type "全款" is chosen, and it limits the loan picker to "否".
     */
    private boolean isWholParagraph;//产品类型选择全款
    /**
     * Comes from showRSOInfo and may stay null; refreshRSOView checks for that before using it.
     */
    private FirstPageCrmInfo mCrmInfo;//最后一次进件信息
    /**
     * Last level code from showInterestMoedlInfo, compared in isJiangJi. It stays null when no
     * data came back.
     */
    private String mLastClazz;//上一次客户品质

    /**
     * The presenter created here is the one getPresenter() returns from then on. It reports back
     * through this activity's View methods.
     */
    @Override
    protected FirstPageaddFollowUpContracts.Presenter createPresenter() {
        return new FirstPageAddFollowUpPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must run before doChooseisWechat writes to
        // tv_add_wechat, and initData needs mCid from the intent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_add_follow_up);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mCid = getIntent().getStringExtra("cid");
            source = getIntent().getStringExtra("source");
            // For this fixed source value the add-friend answer is forced to "是". isWechat then
            // makes chooseIsAddWeChat refuse any later change.
            if ("企业微信".equals(source)) {
                doChooseisWechat("是");
                isWechat = true;
            }
        }
        // The requests go out before the view setup. Their results reach fields and views only
        // through the show* callbacks.
        initData();
        initView();
    }

    /**
     * 初始
     */
    private void initData() {
        // The key string picks which dictionary the presenter loads. The list arrives in
        // showCustomerInfomationList.
        getPresenter().getCustomerInfomationList("customerFollowStatus");//新建跟进状态接口
        getPresenter().getProductType();//产品类型
        // The answer arrives in showInterestMoedlInfo. It records the last level for isJiangJi and
        // may prefill the interest car rows.
        getPresenter().getInterestModelInfo(mCid);//获取最后一次客户品质
        // The answer arrives in showRSOInfo. It is applied only later, when a level is picked for
        // a submission-stage status.
        getPresenter().getRSOInfo(mCid);//最后一次进件信息
    }

    /**
     * 初始化UI
     */
    private void initView() {
        commHeader.setTitle("新建跟进");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        // The left button closes the screen without saving anything.
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
        initStatusBar(position_view);
        // Starts in the same layout as the visit-stage branch of chooseFollowUpStatue, before any
        // status is chosen.
        showDefaultView();
    }

    /**
     * Tells the dialog library to unload all its dialogs once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogSettings.unloadAllDialog();
    }

    /**
     * Shows the basic sections and the budget row, and hides the defeat reason row, the loan
     * section and the full-price section.
     */
    private void showDefaultView() {
        showBasicView(View.VISIBLE, View.GONE);
        findViewById(R.id.ll_budget).setVisibility(View.VISIBLE);
        findViewById(R.id.ll__add_followup_loan_information).setVisibility(View.GONE);
        findViewById(R.id.ll_all_price).setVisibility(View.GONE);
    }

    /**
     * One handler serves every row and the submit button. Each case either opens a picker directly
     * or first checks that the choice it depends on has been made.
     */
    @OnClick({R.id.ll_followup_statue, R.id.ll_customer_level, R.id.ll_product_type, R.id.ll_is_loan, R.id.ll_intention_degree, R.id.ll_interest_brand,
            R.id.ll_interest_vehicle_system, R.id.ll_interest_vihcle, R.id.ll_next_followup_time, R.id.btn_submission, R.id.ll_faild_reason,
            R.id.ll_first_precnet, R.id.ll_periods, R.id.ll_brand, R.id.ll_vehicle_system, R.id.ll_vihcle, R.id.ll_add_wechat})
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the pickers and dialogs that open
        // next.
        CommonUtil.hideKeyBoard(this);
        switch (v.getId()) {
            case R.id.ll_followup_statue://跟进状态
                chooseFollowUpStatue();
                break;
            case R.id.ll_customer_level://客户等级
                chooseCustomerLevel();
                break;
            case R.id.ll_product_type://产品类型
                chooseProductType();
                break;
            case R.id.ll_is_loan://是否贷款
                chooseIsLoan();
                break;
            case R.id.ll_intention_degree://意向度
                chooseIntentionDegree();
                break;
            case R.id.ll_add_wechat:
                chooseIsAddWeChat();
                break;
            case R.id.ll_interest_brand://意向品牌
            // Both brand rows send the same request. showAllCarBrandList then uses carType to
            // decide whether the pick becomes the interest brand or the ordered brand. The only
            // gate is that the loan question has been answered.
            case R.id.ll_brand:
                if (TextUtil.isEmpty(isLoan)) {
                    showToast(getString(R.string.str_please_is_loan));
                    return;
                }
                getPresenter().getCarBrandList(CODE_BRAND);
                break;
            case R.id.ll_interest_vehicle_system://意向车系
                // Series lists depend on a brand, so the interest brand must be set first. The
                // reply is routed with CODE_SERIES.
                if (TextUtil.isEmpty(interestBrand)) {
                    showToast(getString(R.string.str_please_cinterest_brand));
                    return;
                }
                getPresenter().getCarSystemList(CODE_SERIES, interestBrand);
                break;
            case R.id.ll_interest_vihcle://意向车型
                // Model lists need both brand and series. interestBrand is not checked again,
                // because setting a series through this path needed it.
                if (TextUtil.isEmpty(interestVihicleSystem)) {
                    showToast(getString(R.string.str_please_cinterest_vihicle_system));
                    return;
                }
                getPresenter().getCarVehicleTypeList(CODE_VEHICLE, interestBrand, interestVihicleSystem);

                break;
            case R.id.ll_vehicle_system://订车车系
                // Same chain for the ordered car, using mBrand instead of the interest brand.
                if (TextUtil.isEmpty(mBrand)) {
                    showToast(getString(R.string.str_please_cinterest_brand));
                    return;
                }
                getPresenter().getCarSystemList(CODE_SERIES, mBrand);
                break;
            case R.id.ll_vihcle://订车车型
                if (TextUtil.isEmpty(vihicleSystem)) {
                    showToast(getString(R.string.str_please_cinterest_vihicle_system));
                    return;
                }
                getPresenter().getCarVehicleTypeList(CODE_VEHICLE, mBrand, vihicleSystem);
                break;
            case R.id.ll_next_followup_time://下次跟进时间
                // The date util receives tv_next_followup_time and returns the string kept in
                // nextFollowUpTime. The colour change marks the row as filled.
                CommonUtil.showTimesPicker(FirstPageAddFollowUpActivity.this, new DateTimePicker.OnYearMonthDayTimePickListener() {
                    @Override
                    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                        nextFollowUpTime = ZZBDateUtil.setCurrentDay(tv_next_followup_time, year, month, day, hour, minute);
                        tv_next_followup_time.setTextColor(getResources().getColor(R.color.text_color666));
                    }
                }, null);
                break;
            case R.id.btn_submission:
                checkALLAndSubMisson();
                break;
            case R.id.ll_faild_reason:
                chooseFaildReason();
                break;
            case R.id.ll_first_precnet:
                choosePayMents();
                break;
            case R.id.ll_periods:
                choosePeriods();
                break;
            // Views not listed in @OnClick never reach this switch.
            default:
                break;
        }
    }


    /**
     * 分期期数
     */
    private void choosePeriods() {
        // Periods are fetched per car and per percent, so a percent must be picked first. The
        // ordered-car fields are used here, not the interest ones, and "30%" is sent as "30". The
        // list arrives in showPeriodsNumber.
        if (TextUtil.isEmpty(firstPayPercent)) {
            showToast(getString(R.string.str_please_cfirst_precent));
            return;
        }
        getPresenter().getPeriodsNumber(mBrand, vihicleSystem, vihcle, firstPayPercent.replace("%", ""));
    }

    /**
     * 首付比例
     */
    private void choosePayMents() {
        // Percent options are fetched for the ordered brand, series and model, but only the model
        // is checked here. The list arrives in showFirstPrecentList.
        if (TextUtil.isEmpty(vihcle)) {
            showToast(getString(R.string.str_please_cinterest_vihicle));
            return;
        }
        getPresenter().getFirstPrecent(mBrand, vihicleSystem, vihcle);
    }

    /**
     * 检查所有条件并提交
     */
    private void checkALLAndSubMisson() {
        // Runs the checks in a fixed order and stops at the first failure with a toast;
        // doSubMisson runs only when all pass. textIsNull and editIsNull are true only for shown
        // views, so hidden sections are skipped. Status and level are checked without a visibility
        // test, since both rows are always in the basic area.
        if (TextUtil.isEmpty(followUpStatue)) {
            showToast(getString(R.string.str_please_followup_statue));
        } else if (TextUtil.isEmpty(customerLevel)) {
            showToast(getString(R.string.str_please_customer_level));
        } else if (textIsNull(tv_faild_reason, faildReason)) {
            showToast(getString(R.string.str_please_faild_reason));
        } else if (textIsNull(tv_product_type, productType)) {
            showToast(getString(R.string.str_please_product_type));
        } else if (textIsNull(tv_is_loan, isLoan)) {
            showToast(getString(R.string.str_please_is_loan));
        } else if (textIsNull(tv_add_wechat, isAddWeChat)) {
            showToast(getString(R.string.str_please_is_addwchat));
        } else {
            // Free-entry car rows: a shown but blank row stops submission. A hidden row makes
            // editIsNull false, so the field keeps its picker value. A shown, filled row
            // overwrites the field, so typed text wins over a picked value.
            if (editIsNull(edit_interest_brand)) {
                showToast(getString(R.string.str_please_interest_brand));
            } else {
                if (editHasValue(edit_interest_brand)) {
                    interestBrand = edit_interest_brand.getText().toString().trim();
                }
                if (editIsNull(edit_interest_vehicle_system)) {
                    showToast(getString(R.string.str_please_interest_vihicle_system));
                } else {
                    if (editHasValue(edit_interest_vehicle_system)) {
                        interestVihicleSystem = edit_interest_vehicle_system.getText().toString().trim();
                    }
                    if (editIsNull(edit_interest_vehicle)) {
                        showToast(getString(R.string.str_please_cinterest_vihicle));
                    } else {
                        if (editHasValue(edit_interest_vehicle)) {
                            interestVihcle = edit_interest_vehicle.getText().toString().trim();
                        }
                        if (editIsNull(edit_brand)) {
                            showToast(getString(R.string.str_please_interest_brand));
                        } else {
                            if (editHasValue(edit_brand)) {
                                mBrand = edit_brand.getText().toString().trim();
                            }
                            if (editIsNull(edit_vehicle_system)) {
                                showToast(getString(R.string.str_please_interest_vihicle_system));
                            } else {
                                if (editHasValue(edit_vehicle_system)) {
                                    vihicleSystem = edit_vehicle_system.getText().toString().trim();
                                }
                                if (editIsNull(edit_vehicle)) {
                                    showToast(getString(R.string.str_please_cinterest_vihicle));
                                } else {
                                    if (editHasValue(edit_vehicle)) {
                                        vihcle = edit_vehicle.getText().toString().trim();
                                    }
                                    // The picker car rows are checked after the free-entry copies.
                                    // Example: with the free-entry rows shown and the picker rows
                                    // hidden, typing "A" into edit_brand sets mBrand to "A".
                                    // textIsNull(tv_brand, mBrand) is then false, because tv_brand
                                    // is not shown.
                                    if (textIsNull(tv_interest_brand, interestBrand)) {
                                        showToast(getString(R.string.str_please_cinterest_brand));
                                    } else if (textIsNull(tv_interest_vehicle_system, interestVihicleSystem)) {
                                        showToast(getString(R.string.str_please_cinterest_vihicle_system));
                                    } else if (textIsNull(tv_interest_vihcle, interestVihcle)) {
                                        showToast(getString(R.string.str_please_cinterest_vihicle));
                                    } else if (textIsNull(tv_brand, mBrand)) {
                                        showToast(getString(R.string.str_please_cinterest_brand));
                                    } else if (textIsNull(tv_vehicle_system, vihicleSystem)) {
                                        showToast(getString(R.string.str_please_cinterest_vihicle_system));
                                    } else if (textIsNull(tv_vihcle, vihcle)) {
                                        showToast(getString(R.string.str_please_cinterest_vihicle));
                                    } else if (editIsNull(edit_first_pay_percent)) {
                                        showToast(getString(R.string.str_please_first_precent));
                                    } else {
                                        if (editHasValue(edit_first_pay_percent)) {
                                            firstPayPercent = edit_first_pay_percent.getText().toString().trim();
                                        }
                                        if (editIsNull(edit_periods_number)) {
                                            showToast(getString(R.string.str_please_periods));
                                        } else {
                                            if (editHasValue(edit_periods_number)) {
                                                periods = edit_periods_number.getText().toString().trim();
                                            }
                                            if (textIsNull(tv_first_pay_percent, firstPayPercent)) {
                                                showToast(getString(R.string.str_please_cfirst_precent));
                                            } else if (textIsNull(tv_periods_number, periods)) {
                                                showToast(getString(R.string.str_please_cperiods));
                                            } else if (editIsNull(edit_first_pay)) {
                                                showToast(getString(R.string.str_please_firstpay));
                                            } else {
                                                if (editHasValue(edit_first_pay)) {
                                                    firstPay = edit_first_pay.getText().toString().trim();
                                                }
                                                // The toast states the rule for the first payment:
                                                // at most two decimal places.
                                                if (ZZBStringUtil.isOverTwoPoint(firstPay,2)) {
                                                    showToast("首付不能超过两位小数");
                                                } else {
                                                    if (editIsNull(edit_monthly_supply)) {
                                                        showToast(getString(R.string.str_please_monthly_supply));
                                                    } else {
                                                        if (editHasValue(edit_monthly_supply)) {
                                                            monthylySupply = edit_monthly_supply.getText().toString().trim();
                                                            // Monthly payment, transaction price, rebate and
                                                            // budget get the decimal check only when a value was
                                                            // read. On failure they return at once instead of
                                                            // falling through the else chain.
                                                            if (ZZBStringUtil.isOverTwoPoint(monthylySupply,2)) {
                                                                showToast("月供不能超过两位小数");
                                                                return;
                                                            }
                                                        }
                                                        if (editIsNull(edit_guidance_price)) {
                                                            showToast(getString(R.string.str_please_guidance));
                                                        } else {
                                                            if (editHasValue(edit_guidance_price)) {
                                                                guidancePrice = edit_guidance_price.getText().toString().trim();
                                                            }
                                                            if (editIsNull(edit_transaction_price)) {
                                                                showToast(getString(R.string.str_please_transaction));
                                                            } else {
                                                                if (editHasValue(edit_transaction_price)) {
                                                                    transActionPrice = edit_transaction_price.getText().toString().trim();
                                                                    if (ZZBStringUtil.isOverTwoPoint(transActionPrice,2)) {
                                                                        showToast("成交价不能超过两位小数");
                                                                        return;
                                                                    }
                                                                }
                                                                if (editIsNull(edit_rebate_price)) {
                                                                    showToast(getString(R.string.str_please_rebate));
                                                                } else {
                                                                    if (editHasValue(edit_rebate_price)) {
                                                                        rebatePrice = edit_rebate_price.getText().toString().trim();
                                                                        if (ZZBStringUtil.isOverTwoPoint(rebatePrice,2)) {
                                                                            showToast("返利价不能超过两位小数");
                                                                            return;
                                                                        }
                                                                    }
                                                                    // Budget is optional. There is no empty check, only
                                                                    // the decimal check when something was typed.
                                                                    if(editHasValue(edit_budget)){
                                                                        budget=edit_budget.getText().toString().trim();
                                                                        if (ZZBStringUtil.isOverTwoPoint(budget,2)) {
                                                                            showToast("预算不能超过两位小数");
                                                                            return;
                                                                        }
                                                                    }
                                                                    if (textIsNull(tv_next_followup_time, nextFollowUpTime)) {
                                                                        showToast(getString(R.string.str_please_cnext_followup_time));
                                                                    } else if (editIsNull(edit_communicate_situation)) {
                                                                        showToast(getString(R.string.str_please_communicate));
                                                                    } else {
                                                                        // The note is copied only here, right before
                                                                        // submitting, so an earlier failed check leaves
                                                                        // communicateRecords untouched.
                                                                        if (editHasValue(edit_communicate_situation)) {
                                                                            communicateRecords = edit_communicate_situation.getText().toString().trim();
                                                                        }
                                                                        doSubMisson();

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Level code 7 and downgrades show a confirmation dialog first, since the dialog text says
     * these go to review. Cancelling only closes the dialog, sends nothing and keeps the form. Any
     * other level submits at once.
     */
    private void doSubMisson() {

        if (Integer.valueOf(customerLevel) == 7) {
            String content = "线索战败会提交审核哦！";
            CommonUtil.showConfirmDialogTwo(FirstPageAddFollowUpActivity.this, content, "确认", "取消", new CommonUtil.OnCommonUtilButClick() {
                @Override
                public void OnClick() {
                    addFollowUp();
                }
            }, new CommonUtil.OnCommonUtilButClick() {
                @Override
                public void OnClick() {
                }
            });
        } else if (isJiangJi()) {
            String content = "线索降级会提交审核哦！";
            CommonUtil.showConfirmDialogTwo(FirstPageAddFollowUpActivity.this, content, "确认", "取消", new CommonUtil.OnCommonUtilButClick() {
                @Override
                public void OnClick() {
                    addFollowUp();
                }
            }, new CommonUtil.OnCommonUtilButClick() {
                @Override
                public void OnClick() {
                }
            });
        } else {
            addFollowUp();
        }
    }

    /**
     * True only when the new code is within 0 to 3, a last code exists, and the new code is larger
     * than the last one. Example: last "1" and new "3" give true; last "3" and new "1" give false;
     * new "5" gives false whatever the last code is.
     */
    private boolean isJiangJi() {
        return Integer.valueOf(customerLevel) >= 0 && Integer.valueOf(customerLevel) <= 3 && !TextUtil.isEmpty(mLastClazz) && Integer.valueOf(customerLevel) > Integer.valueOf(mLastClazz);
    }

    /**
     * 新建跟进
     */
    private void addFollowUp() {
        //参数的打包
        FirstPageAddFollowUpRequest request = new FirstPageAddFollowUpRequest();
        // Status and product type go out as codes: getTargetString maps the picked display text
        // back through the loaded list. Fields of sections that stayed hidden are sent as they
        // are, often null, because validation skipped them.
        request.setCid(mCid);
        request.setDoingStatus(ZZBStringUtil.getTargetString(followData, followUpStatue));//跟进状态
        request.setClazz(customerLevel);//客户品质
        request.setProductType(ZZBStringUtil.getTargetString(productTypeDatas, productType));//产品类型
        request.setIfLoan(isLoan);//是否贷款
        request.setIfInterested(intentionDregee);//意向度
        request.setInterestedBrand(interestBrand);//意向品牌
        request.setInterestedSeries(interestVihicleSystem);//意向车系
        request.setInterestedModel(interestVihcle);//意向车型
        request.setCarBrand(mBrand);//定车品牌
        request.setCarSeries(vihicleSystem);//定车车系
        request.setCarModel(vihcle);//定车车型
        request.setIsAddWechat(isAddWeChat);//是否加为微信好友
        request.setFirstPaymentProportion(firstPayPercent);//首付比例
        request.setFirstPayment(firstPay);//首付
        request.setMonthPayment(monthylySupply);//月供
        request.setGuidPayment(guidancePrice);//车指导价
        request.setBackPayment(rebatePrice);//返利价
        request.setPeriods(periods);//分期期数
        request.setFinalPayment(transActionPrice);//成交价(全款时)
        request.setComments(communicateRecords);//跟进状态备注
        // The appointment time is set only when its row is shown; otherwise the request field
        // stays unset.
        if (tvIsShow(tv_next_followup_time)) {
            request.setAppointmentTime(nextFollowUpTime);//下次跟进时间
        }
        // Appending "" turns the agent id into the String the request setter takes.
        request.setFxUserId(SharePreferenceUtil.getAgentId() + "");//业务人员ID
        request.setBudget(budget);
        request.setDefeatReason(faildReason);
        // The outcome arrives in addFollowUpSuccessful or in one of the onError callbacks.
        getPresenter().addFollowUp(request);
    }

    /**
     * isShown is true only when the view and all its ancestors are VISIBLE and the chain reaches a
     * window. A row inside a hidden section therefore counts as not shown.
     */
    private boolean tvIsShow(TextView tv) {
        return tv.isShown();
    }

    /**
     * A hidden EditText never counts as empty, which is how validation skips inactive sections.
     * The text is trimmed first, so blanks-only input counts as empty.
     */
    private boolean editIsNull(EditText view) {
        return view.isShown() && TextUtil.isEmpty(view.getText().toString().trim());
    }

    /**
     * Mirrors editIsNull: only shown, non-blank input gets copied into fields.
     */
    private boolean editHasValue(EditText view) {
        return view.isShown() && !TextUtil.isEmpty(view.getText().toString().trim());
    }


    /**
     * Visibility comes from the TextView but emptiness from the field, because pickers store their
     * value in the field and put only a label in the view.
     */
    private boolean textIsNull(TextView view, String tValue) {
        return view.isShown() && TextUtil.isEmpty(tValue);
    }

    /**
     * 选择意向度
     */
    private void chooseIntentionDegree() {
        // Three fixed options; the picked text itself is stored and sent.
        List<String> degreddData = new ArrayList<>();
        degreddData.add("高");
        degreddData.add("中");
        degreddData.add("低");
        ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, degreddData, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                doChooseIntentionDegree(text);
            }
        });
    }

    /**
     * 选择意向度返回执行
     */
    private void doChooseIntentionDegree(String text) {
        // Also called by refreshRSOView with the value from the last submission, not only from the
        // picker.
        intentionDregee = text;
        tv_intention_degree.setText(text);
        tv_intention_degree.setTextColor(getResources().getColor(R.color.text_color666));
    }

    /**
     * 选择是否添加为好友
     */
    private void chooseIsAddWeChat() {
        // isWechat is set in onCreate for the fixed source value, which has already forced the
        // answer.
        if (isWechat) {
            showToast(getString(R.string.str_not_modify));
            return;
        }
        List<String> degreddData = new ArrayList<>();
        degreddData.add("是");
        degreddData.add("否");
        ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, degreddData, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                doChooseisWechat(text);
            }
        });
    }

    /**
     * 返回执行是否为好友
     */
    private void doChooseisWechat(String text) {
        // Called from the picker, from onCreate and from refreshRSOView, and it stores the text
        // unchanged.
        isAddWeChat = text;
        tv_add_wechat.setText(text);
        tv_add_wechat.setTextColor(getResources().getColor(R.color.text_color666));
    }

    /**
     * 跟进状态
     */
    private void chooseFollowUpStatue() {
        // Builds the picker from the display values in followData. The picked text then decides
        // which sections show and sets carType.
        List<String> followsData = new ArrayList<>();
        // followData stays null until showCustomerInfomationList runs, so a tap before that only
        // shows a toast.
        if (followData == null) {
            showToast("数据未加载");
        } else {
            for (int i = 0, size = followData.size(); i < size; i++) {
                followsData.add(followData.get(i).getValue());
            }
            ZZBDialogUtil.showListStringPicker(FirstPageAddFollowUpActivity.this, followsData, null, new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    tv_followup_statue.setText(item);
                    tv_followup_statue.setTextColor(getResources().getColor(R.color.text_color666));
                    // The allowed levels depend on the status, so a different status clears the
                    // level. Picking the same status again keeps it.
                    if(!item.equals(followUpStatue)){
                        tv_customer_level.setText(getString(R.string.str_please_choose));
                        tv_customer_level.setTextColor(getResources().getColor(R.color.text_color999));
                        customerLevel = null;
                    }
                    followUpStatue = item;
                    // Takes the id of the first entry whose value matches. If nothing matches, the
                    // previous id stays.
                    for (int i = 0, size = followData.size(); i < size; i++) {
                        if (followUpStatue.equals(followData.get(i).getValue())) {
                            followUpStatueId = followData.get(i).getId() + "";
                            break;
                        }
                    }
                    // Each of the three status groups sets its own layout. A status in none of
                    // them leaves visibility and carType as they were.
                    if (isRSOClue()) {//进件客户
                        showBasicView(View.VISIBLE, View.GONE);
                        findViewById(R.id.ll_budget).setVisibility(View.GONE);
                        // The loan section shows unless the loan answer is exactly "否", so an
                        // unanswered question shows it too.
                        if (!"否".equals(isLoan)) {
                            findViewById(R.id.ll__add_followup_loan_information).setVisibility(View.VISIBLE);
                        }
                        findViewById(R.id.ll_all_price).setVisibility(View.VISIBLE);
                        // A non-empty product type other than "其他", "直租零采" or "网约车" uses the
                        // picker rows for the ordered car. An empty or free-entry type uses free entry.
                        if(!TextUtil.isEmpty(productType)&&!isNotCompanyProduct(productType, "其他", "直租零采", "网约车")){
                            controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.VISIBLE, R.id.ll_add_followup_choosecar_information, View.GONE);
                        }else{
                            controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.VISIBLE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.GONE);
                        }
                        findViewById(R.id.ll_add_followup_editcar_information).setVisibility(View.GONE);
                        findViewById(R.id.ll_add_followup_choosecar_information).setVisibility(View.GONE);
                        // 2 sends later car picks to the ordered-car fields.
                        carType = 2;
                    } else if (isABCHClue()) {//预约回访/到店客户
                        showBasicView(View.VISIBLE, View.GONE);
                        findViewById(R.id.ll_budget).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll__add_followup_loan_information).setVisibility(View.GONE);
                        findViewById(R.id.ll_all_price).setVisibility(View.GONE);
                        if(!TextUtil.isEmpty(productType)&&!isNotCompanyProduct(productType, "其他", "直租零采", "网约车")){
                            controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.VISIBLE);
                        }else{
                            controlCarView(R.id.ll_add_followup_editcar_information, View.VISIBLE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.GONE);
                        }
                        // 1 sends later car picks to the interest fields.
                        carType = 1;
                    } else if (isFaildClue()) {//战败客户
                        // A defeat status hides the basic sections and shows the reason row. The
                        // car and loan sections keep their last visibility and carType is
                        // unchanged.
                        showBasicView(View.GONE, View.VISIBLE);
                    }

                }
            });
        }
    }

    /**
     * The first argument goes to the three basic containers, the second to the defeat reason row
     * and its divider. Every caller passes opposite values, so only one side shows.
     */
    private void showBasicView(int visible, int gone) {
        findViewById(R.id.ll_product_information_bottom).setVisibility(visible);
        findViewById(R.id.ll_add_followup_basic_infomation).setVisibility(visible);
        findViewById(R.id.v_add_followup_basic_line).setVisibility(visible);
        findViewById(R.id.ll_faild_reason).setVisibility(gone);
        findViewById(R.id.v_faild_reason_line).setVisibility(gone);
    }

    /**
     * 是否贷款
     */
    private void chooseIsLoan() {
        // Needs a product type first, because the type decides the options: with full payment only
        // "否" is offered.
        if (TextUtil.isEmpty(productType)) {
            showToast(getString(R.string.str_please_product_type));
        } else {
            List<String> loanData = new ArrayList<>();
            if (isWholParagraph) {
                loanData.add("否");
            } else {
                loanData.add("是");
                loanData.add("否");
            }
            ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, loanData, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    doChooseIsLoan(text);
                }
            });
        }
    }

    /**
     * 是否贷款返回
     */
    private void doChooseIsLoan(String text) {
        // Only submission-stage statuses swap between the loan section and the transaction price
        // row: "是" shows the loan section, anything else shows the price. For other statuses the
        // answer is only recorded.
        if (isRSOClue()) {
            if ("是".equals(text)) {
                findViewById(R.id.ll__add_followup_loan_information).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_transaction_price).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll__add_followup_loan_information).setVisibility(View.GONE);
                findViewById(R.id.ll_transaction_price).setVisibility(View.VISIBLE);
            }
        }
        isLoan = text;
        tv_is_loan.setText(text);
        tv_is_loan.setTextColor(getResources().getColor(R.color.text_color666));
    }

    /**
     * 选择战败原因
     */
    private void chooseFaildReason() {
        // Needs a level first. The single option "其它" is stored as the reason text.
        if (TextUtil.isEmpty(customerLevel)) {
            showToast("请选择客户等级");
        } else {
            List<String> faildata = new ArrayList<>();
            faildata.add("其它");
            ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, faildata, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int index) {
                    tv_faild_reason.setText(text);
                    tv_faild_reason.setTextColor(getResources().getColor(R.color.text_color666));
                    faildReason = text;
                }
            });
        }

    }

    /**
     * 选择产品类型
     */
    private void chooseProductType() {
        // Needs a level first, and the product list that showProductTypeList loads.
        if (TextUtil.isEmpty(customerLevel)) {
            showToast(getString(R.string.str_please_customer_level));
        } else {
            List<String> productTypeData = new ArrayList<>();
            if (productTypeDatas == null) {
                showToast("数据未加载");
            } else {
                int size = productTypeDatas.size();
                for (int i = 0; i < size; i++) {
                    productTypeData.add(productTypeDatas.get(i).getValue());
                }
                ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, productTypeData, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        doChooseProductType(text);
                    }
                });
            }
        }

    }

    /**
     * 产品类型返回执行
     */
    private void doChooseProductType(String text) {
        // The three listed types use the free-entry car and loan rows, and every other type uses
        // the picker rows. carType 1 then selects the interest rows and anything else the ordered
        // rows, overriding what showIsCompanyProduct just set for the interest rows.
        if (isNotCompanyProduct(text, "其他", "直租零采", "网约车")) {
            showIsCompanyProduct(View.VISIBLE, View.GONE);
            if (carType == 1) {
                controlCarView(R.id.ll_add_followup_editcar_information, View.VISIBLE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.GONE);
            } else {
                controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.VISIBLE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.GONE);
            }
            isWholParagraph = false;
        } else {
            showIsCompanyProduct(View.GONE, View.VISIBLE);
            if (carType == 1) {
                controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.GONE, R.id.ll_add_followup_choosecar_information, View.VISIBLE);
            } else {
                controlCarView(R.id.ll_add_followup_editcar_information, View.GONE, R.id.ll_add_followup_editbuycar_information, View.GONE, R.id.ll_add_followup_choosebuycar_information, View.VISIBLE, R.id.ll_add_followup_choosecar_information, View.GONE);
            }
            isWholParagraph = false;
            // Full payment allows only "否" for the loan question. The old answer is cleared and
            // the row reset to prompt text, forcing a new choice.
            if ("全款".equals(text)) {
                isWholParagraph = true;
                tv_is_loan.setText("请选择");
                isLoan = null;
            }

        }
        tv_product_type.setText(text);
        tv_product_type.setTextColor(getResources().getColor(R.color.text_color666));
        // Stored after the branches. refreshRSOView passes productType itself here, so for that
        // caller this rewrites the same text.
        productType = text;
    }

    private boolean isNotCompanyProduct(String text, String one, String two, String three) {
        // The constants are the receivers of equals, so a null text gives false instead of an
        // exception.
        return one.equals(text) || two.equals(text) || three.equals(text);
    }

    /**
     * Applies four id/visibility pairs in order.
     */
    private void controlCarView(int editCarId, int editCarVisibility, int editBuyCarId, int editBuyCarVisibility,
                                int chooseBuyCarId, int chooseBuyCarVisibility, int chooseCarId, int chooseCarVisibility) {
        // Later calls for the same id win, so callers can pass the ids that showIsCompanyProduct
        // just set.
        findViewById(editCarId).setVisibility(editCarVisibility);
        findViewById(editBuyCarId).setVisibility(editBuyCarVisibility);
        findViewById(chooseBuyCarId).setVisibility(chooseBuyCarVisibility);
        findViewById(chooseCarId).setVisibility(chooseCarVisibility);
    }

    /**
     * The first argument goes to the free-entry interest car rows and the free-entry loan rows,
     * the second to their picker versions. Callers pass opposite values.
     */
    private void showIsCompanyProduct(int freeEntryVisibility, int pickerVisibility) {
        findViewById(R.id.ll_add_followup_editcar_information).setVisibility(freeEntryVisibility);
        findViewById(R.id.ll_add_followup_choosecar_information).setVisibility(pickerVisibility);
        findViewById(R.id.ll_edit_loan).setVisibility(freeEntryVisibility);
        findViewById(R.id.ll_choose_loan).setVisibility(pickerVisibility);
    }

    /**
     * 选择客户品质
     */
    private void chooseCustomerLevel() {
        // The level list is requested per status id. The reply arrives in showCustomerClazzList,
        // which opens the picker.
        if (TextUtil.isEmpty(followUpStatue)) {
            showToast(getString(R.string.str_please_followup_statue));
        } else {
            getPresenter().getCustomerClazz(followUpStatueId);
        }

    }

    /**
     * 客户品质返回执行
     */
    private void doChoooseCustomerLevel() {
        // Runs right after showCustomerClazzList stores a fresh list, so the options always match
        // the current status.
        List<String> customerLevelData = new ArrayList<>();
        for (int i = 0, size = customerClazz.size(); i < size; i++) {
            customerLevelData.add(customerClazz.get(i).getValue());
        }
        ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, customerLevelData, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                tv_customer_level.setText(text);
                tv_customer_level.setTextColor(getResources().getColor(R.color.text_color666));
                // Stores the code for the picked label, not the label, and doSubMisson later
                // parses that code.
                customerLevel = ZZBStringUtil.getTargetString(customerClazz, text);
                // For submission-stage statuses each level pick replays the last submission into
                // the form, overwriting earlier choices.
                if (isRSOClue()) {
                    refreshRSOView();
                }
            }
        });
    }

    /**
     * 用最后一次进件信息刷新界面
     */
    private void refreshRSOView() {
        // Nothing is prefilled when there was no last submission or when it had no product type.
        if (mCrmInfo == null || TextUtil.isEmpty(mCrmInfo.getProductType())) return;
        // The stored code is turned back into display text, so the same path as a manual pick,
        // doChooseProductType, can run and set visibility.
        productType = ZZBStringUtil.getValueString(productTypeDatas, mCrmInfo.getProductType());
        doChooseProductType(productType);
        // The order matters: doChooseProductType clears isLoan for full payment, then this call
        // restores the stored answer and swaps the price rows.
        doChooseIsLoan(mCrmInfo.getIfLoan());//是否贷款
        doChooseIntentionDegree(mCrmInfo.getIfInterested());//意向度
        doChooseisWechat(mCrmInfo.getIsAddWechat());//是否为好友
        doChooseBrand(mCrmInfo.getCarBrand());//品牌
        doChooseCarSystem(mCrmInfo.getCarSeries()); //车系
        doChooseVihcle(mCrmInfo.getCarModel());//车型
        // Both the picker labels and the free-entry EditTexts get the car, so whichever group is
        // shown holds it.
        edit_brand.setText(mCrmInfo.getCarBrand());
        edit_vehicle_system.setText(mCrmInfo.getCarSeries());
        edit_vehicle.setText(mCrmInfo.getCarModel());
        // Uses the isLoan value just restored above to choose which figures to fill.
        if ("是".equals(isLoan)) {
            firstPayPercent = mCrmInfo.getFirstPaymentProportion();
            tv_first_pay_percent.setText(firstPayPercent);//首付比例
            tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color666));
            // Appending "" turns the stored period value into a String.
            periods = mCrmInfo.getPeriods() + "";
            tv_periods_number.setText(periods);//分期数
            tv_periods_number.setTextColor(getResources().getColor(R.color.text_color666));
            edit_first_pay_percent.setText(mCrmInfo.getFirstPaymentProportion());//首付比例
            edit_periods_number.setText(mCrmInfo.getPeriods() + "");//分期期数
            edit_first_pay.setText(mCrmInfo.getFirstPayment() + "");//首付
            edit_monthly_supply.setText(mCrmInfo.getMonthPayment() + "");//月供
            edit_guidance_price.setText(mCrmInfo.getGuidPayment());//车指导价
            edit_rebate_price.setText(mCrmInfo.getBackPayment() + "");//返利价格
        } else {
            // Without a loan, the transaction price is filled instead of the loan figures.
            edit_guidance_price.setText(mCrmInfo.getGuidPayment());//车指导价
            edit_transaction_price.setText(mCrmInfo.getFinalPayment() + "");//成交价格
            edit_rebate_price.setText(mCrmInfo.getBackPayment() + "");//返利价格

        }
    }

    /**
     * 是否是进件/签约/成交客户
     */
    private boolean isRSOClue() {
        // Compares the status display text, so these literals must match the values the status
        // list returns.
        return "进件客户".equals(followUpStatue) || "签约客户".equals(followUpStatue) || "成交客户".equals(followUpStatue);
    }

    /**
     * 是否是到店/预约回访
     */

    private boolean isABCHClue() {
        // Visit-stage statuses; chooseFollowUpStatue gives them carType 1 and the budget row.
        return "预约回访".equals(followUpStatue) || "到店客户".equals(followUpStatue);
    }

    /**
     * 是否是战败
     */

    private boolean isFaildClue() {
        // Only this status shows the defeat reason row.
        return "战败客户".equals(followUpStatue);
    }

    /**
     * Network changes do nothing on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * The list is only stored here; the picker is built from it when the status row is tapped.
     */
    @Override
    public void showCustomerInfomationList(List<FirstPageClueSourceListBean> data) {
        followData = data;
    }

    /**
     * Opens the level picker straight away, since this reply answers a tap on the level row.
     */
    @Override
    public void showCustomerClazzList(List<FirstPageClueSourceListBean> data) {
        customerClazz = data;
        doChoooseCustomerLevel();
    }

    /**
     * The list is only stored here. chooseProductType, addFollowUp and refreshRSOView read it
     * later.
     */
    @Override
    public void showProductTypeList(List<FirstPageClueSourceListBean> data) {
        productTypeDatas = data;
    }

    @Override
    public void showFirstPrecentList(List<String> data) {
        ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, data, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Periods depend on the percent, so a different percent clears them. Picking the
                // same percent keeps them.
                if (!text.equals(firstPayPercent)) {
                    periods = "";
                    tv_periods_number.setText(getString(R.string.str_please));
                }
                firstPayPercent = text;
                tv_first_pay_percent.setText(firstPayPercent);
                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color666));

            }
        });
    }

    @Override
    public void showPeriodsNumber(List<String> data) {
        ZZBDialogUtil.showBottomDialog(FirstPageAddFollowUpActivity.this, data, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // After periods are picked, loan figures are requested for the ordered car with
                // the percent sign removed, so "30%" goes out as "30". The reply fills the amount
                // fields in showLoanInformation.
                periods = text;
                tv_periods_number.setText(periods);
                FirstPageLoanInformationRequest request = new FirstPageLoanInformationRequest();
                request.setCarBrand(mBrand);
                request.setCarSeries(vihicleSystem);
                request.setCarModel(vihcle);
                request.setDownPayments(firstPayPercent.replace("%", ""));
                request.setPeriodsNumber(periods);
                getPresenter().getLoanInfomation(request);
            }
        });
    }

    @Override
    public void showLoanInformation(FirstPageLoanInfomationBean data) {
        // A null reply leaves the fields as they are. The transaction price is never touched here.
        if (data != null) {
            edit_monthly_supply.setText(data.getMonthlySupply());//月供
            edit_first_pay.setText(data.getDownPayments());//首付
            edit_guidance_price.setText(data.getCarGuidePrice());//车指导价

            edit_rebate_price.setText(data.getRebate());//返利价
        }
    }

    @Override
    public void addFollowUpSuccessful(String msg) {
        showToast(msg);
        // RESULT_OK tells the starting activity that a record was added, before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * type is the request code sent with the request, so one callback serves brand, series and
     * model lists.
     */
    @Override
    public void showAllCarBrandList(List<String> brand, final int type) {
        switch (type) {
            case CODE_BRAND:
                if (brand == null) {
                    showToast(getString(R.string.str_loaddata_faild));
                    // A null brand list shows a toast and requests the list again with the same
                    // code.
                    getPresenter().getCarBrandList(type);
                    return;
                }
                ZZBDialogUtil.showListStringPicker(FirstPageAddFollowUpActivity.this, brand, null, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // carType 1 writes the interest fields; 2 or 0 write the ordered-car
                        // fields through doChooseBrand.
                        if (carType == 1) {
                            // A different brand invalidates the series, model, percent and periods
                            // below it, so each is cleared and its row reset to prompt text. The
                            // same brand keeps them.
                            if (!item.equals(interestBrand)) {
                                interestVihicleSystem = null;
                                tv_interest_vehicle_system.setText(getString(R.string.str_please));
                                tv_interest_vehicle_system.setTextColor(getResources().getColor(R.color.text_color999));
                                interestVihcle = null;
                                tv_interest_vihcle.setText(getString(R.string.str_please));
                                tv_interest_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            interestBrand = item;
                            tv_interest_brand.setText(interestBrand);
                            tv_interest_brand.setTextColor(getResources().getColor(R.color.text_color666));
                        } else {
                            if (!item.equals(mBrand)) {
                                vihicleSystem = null;
                                tv_vehicle_system.setText(getString(R.string.str_please));
                                tv_vehicle_system.setTextColor(getResources().getColor(R.color.text_color999));
                                vihcle = null;
                                tv_vihcle.setText(getString(R.string.str_please));
                                tv_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            doChooseBrand(item);
                        }

                    }
                });
                break;
            case CODE_SERIES:
                ZZBDialogUtil.showListStringPicker(FirstPageAddFollowUpActivity.this, brand, null, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (carType == 1) {
                            // A different series clears the model and the loan choices below it.
                            if (!item.equals(interestVihicleSystem)) {
                                interestVihcle = null;
                                tv_interest_vihcle.setText(getString(R.string.str_please));
                                tv_interest_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            interestVihicleSystem = item;
                            tv_interest_vehicle_system.setText(interestVihicleSystem);
                            tv_interest_vehicle_system.setTextColor(getResources().getColor(R.color.text_color666));
                        } else {
                            if (!item.equals(vihicleSystem)) {
                                vihcle = null;
                                tv_vihcle.setText(getString(R.string.str_please));
                                tv_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            doChooseCarSystem(item);
                        }

                    }
                });
                break;
            case CODE_VEHICLE:
                ZZBDialogUtil.showListStringPicker(FirstPageAddFollowUpActivity.this, brand, null, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        if (carType == 1) {
                            // A different model clears only the percent and periods.
                            if (!item.equals(interestVihcle)) {
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            interestVihcle = item;
                            tv_interest_vihcle.setText(interestVihcle);
                            tv_interest_vihcle.setTextColor(getResources().getColor(R.color.text_color666));
                        } else {
                            if (!item.equals(vihcle)) {
                                tv_first_pay_percent.setText(getString(R.string.str_please));
                                tv_first_pay_percent.setTextColor(getResources().getColor(R.color.text_color999));
                                firstPayPercent = null;
                                tv_periods_number.setText(getString(R.string.str_please));
                                tv_periods_number.setTextColor(getResources().getColor(R.color.text_color999));
                                periods = null;
                            }
                            doChooseVihcle(item);
                        }

                    }
                });
                break;
        }
    }

    /**
     * Also used by refreshRSOView. It sets only the field and the label and clears nothing further
     * down.
     */
    private void doChooseVihcle(String item) {
        vihcle = item;
        tv_vihcle.setText(vihcle);
        tv_vihcle.setTextColor(getResources().getColor(R.color.text_color666));
    }

    private void doChooseCarSystem(String item) {
        vihicleSystem = item;
        tv_vehicle_system.setText(vihicleSystem);
        tv_vehicle_system.setTextColor(getResources().getColor(R.color.text_color666));
    }

    /**
     * Shared by the brand picker and refreshRSOView; downstream clearing happens in the picker
     * before this call.
     */
    private void doChooseBrand(String item) {
        mBrand = item;
        tv_brand.setText(mBrand);
        tv_brand.setTextColor(getResources().getColor(R.color.text_color666));
    }

    @Override
    public void showInterestMoedlInfo(FirstPageInterestModelInfoBean data) {
        // mLastClazz is kept even when the interest car is incomplete. The rows are prefilled only
        // when brand, series and model are all present.
        if (data != null) {
            mLastClazz = data.getClazz();
            if (TextUtil.isEmpty(data.getInterestedBrand()) || TextUtil.isEmpty(data.getInterestedSeries()) || TextUtil.isEmpty(data.getInterestedModel())) {
                return;
            }
            // Each value goes into the picker label, the free-entry EditText and the field, so it
            // appears whichever mode becomes visible.
            tv_interest_brand.setText(data.getInterestedBrand());//意向品牌
            edit_interest_brand.setText(data.getInterestedBrand());
            interestBrand = data.getInterestedBrand();
            tv_interest_vehicle_system.setText(data.getInterestedSeries());//意向车系
            edit_interest_vehicle_system.setText(data.getInterestedSeries());
            interestVihicleSystem = data.getInterestedSeries();
            tv_interest_vihcle.setText(data.getInterestedModel());
            edit_interest_vehicle.setText(data.getInterestedModel());
            interestVihcle = data.getInterestedModel();
        }
    }

    /**
     * Only stored here; refreshRSOView applies it after a level is picked.
     */
    @Override
    public void showRSOInfo(FirstPageCrmInfo data) {
        mCrmInfo = data;
    }

    @Override
    public void onBefore() {
    }

    /**
     * Shows the exception message as the toast text.
     */
    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());
    }

    /**
     * A no-data reply leaves the screen unchanged.
     */
    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }
}
