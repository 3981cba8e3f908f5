/*
 * Screen that creates a new sales lead or edits an existing one. onCreate can fill the form from a
 * JSON bean passed in the intent. It then asks the presenter for the sex, source and customer-type
 * option lists, the province/city tree and the list of sources that may not be changed. Presenter
 * callbacks store these lists in fields, and onClick uses them to open pickers whose choices go
 * both to the labels and to the state fields. Car brand must be chosen before series and series
 * before model, and changing a higher level clears the lower ones. addClueSubmission validates the
 * form in a fixed order, builds a FirstPageAddClueRequest and sends it through editClue or addClue
 * depending on isEdit.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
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
import zzb.ryd.zzbdrectrent.mine.Request.FirstPageAddClueRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageAddCuleContracts;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageAllProvinceBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageClueSourceListBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageCuleListDetailsBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageIsJumpAddFollowUpBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageAddCluePresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBStringUtil;

/**
 * 首页-新建线索
 */
public class FirstPageAddClueActivity extends MvpActivity<FirstPageAddCuleContracts.View, FirstPageAddCuleContracts.Presenter> implements FirstPageAddCuleContracts.View {

    /**
     * View fields filled by the generated ViewBinder when ButterKnife.bind runs in onCreate; they
     * are null before that call and after unbind.
     */
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.edit_customer_name)
    EditText edit_customer_name;
    @Bind(R.id.edit_customer_phone)
    EditText edit_customer_phone;
    @Bind(R.id.edit_customer_otherphone)
    EditText edit_customer_otherphone;
    @Bind(R.id.edit_oldcustomer_name)
    EditText edit_oldcustomer_name;
    @Bind(R.id.edit_oldcustomer_phone)
    EditText edit_oldcustomer_phone;
    @Bind(R.id.edit_budget)
    EditText edit_budget;
    @Bind(R.id.tv_customer_sex)
    TextView tv_customer_sex;
    @Bind(R.id.tv_customer_type)
    TextView tv_customer_type;
    @Bind(R.id.tv_information_source)
    TextView tv_information_source;
    @Bind(R.id.tv_oldandnew)
    TextView tv_oldandnew;
    @Bind(R.id.edit_intention_brand)
    EditText edit_intention_brand;
    @Bind(R.id.edit_intention_vehicle)
    EditText edit_intention_vehicle;
    @Bind(R.id.tv_brand)
    TextView tv_brand;
    @Bind(R.id.tv_vehicle_system)
    TextView tv_vehicle_system;
    @Bind(R.id.tv_vihcle)
    TextView tv_vihcle;
    @Bind(R.id.tv_is_loan)
    TextView tv_is_loan;
    @Bind(R.id.tv_use_car_address)
    TextView tv_use_car_address;
    @Bind(R.id.img_star_brand)
    ImageView img_star_brand;
    @Bind(R.id.img_star_system)
    ImageView img_star_system;
    @Bind(R.id.img_star_vihcle)
    ImageView img_star_vihcle;
    /**
     * Form state kept apart from the widgets; several of these hold codes or mapped values rather
     * than the text shown in the matching label.
     */
    private String customerName;
    private String customerPhone;
    private String budget;
    /**
     * In edit mode this starts as the bean's sex text and is converted by
     * showCustomerInfomationList; after a pick in the sex dialog it holds the chosen entry's
     * keyStr.
     */
    private String sex;
    /**
     * Same pattern as sex: the bean value in edit mode, converted when the type list arrives, and
     * the picked entry's keyStr after a choice.
     */
    private String customerTypes;
    /**
     * Holds the shown source text, from the bean or the picker; it is mapped to the value sent to
     * the server only inside addClueSubmission.
     */
    private String informationSource;
    /**
     * Holds "是" or "否" once set by the bean or the dialog; it stays null until then, which blocks
     * submission.
     */
    private String isOldAndnew;
    private String isLoan;
    /**
     * Raw province/city tree from showAllCity; provideSecondData scans it to find a province's
     * cities.
     */
    private List<FirstPageAllProvinceBean> allCityData;
    /**
     * Names of the second-level entries under each top-level node of allCityData, in tree order;
     * an empty list means the address picker cannot open yet.
     */
    private List<String> provinceList = new ArrayList<>();
    private String province;
    private String city;
    /**
     * Null until the matching presenter callback arrives; onClick treats null as "not loaded",
     * asks again and shows a retry toast.
     */
    List<FirstPageClueSourceListBean> sexData, customerTypeData, customerSourceData;
    /**
     * Sources that may not be changed while editing; also checked first when mapping the source at
     * submission.
     */
    private List<FirstPageClueSourceListBean> notModifyList;
    private FirstPageCuleListDetailsBean mBean;
    /**
     * Chosen car brand, series and model; each lower value is cleared when a higher one changes,
     * so a series never outlives its brand.
     */
    private String mBrand, mSeries, mModel;
    private String useCarAddress, intentionVihcle;
    /**
     * True when the intent asks to edit; it selects the title, the source lock, the key conversion
     * of sex and type, and editClue versus addClue.
     */
    private boolean isEdit;
    /**
     * Id of the lead being edited, read from the bean and sent as a string only when isEdit is
     * true.
     */
    private int mId;
    private String createTime;


    /**
     * Presenter instance that MvpActivity exposes through getPresenter and that receives all data
     * requests from this screen.
     */
    @Override
    protected FirstPageAddCuleContracts.Presenter createPresenter() {
        return new FirstPageAddCluePresenter();
    }


    /**
     * Order matters: ButterKnife.bind must run before initCLueBeanView touches the widgets. The
     * bean must also be applied before the list requests, so sex and customerTypes already hold
     * its values when showCustomerInfomationList converts them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_add_clue);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            String data = getIntent().getStringExtra("data");
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            // Gson returns null for a null string, so without a "data" extra mBean stays null and
            // the form starts empty.
            mBean = GsonBinder.getGson().fromJson(data, FirstPageCuleListDetailsBean.class);
            if (mBean != null) {
                initCLueBeanView(mBean);
            }
        }
        // The second argument is a tag echoed back to showCustomerInfomationList: 1 is sex, 2 is
        // source and 3 is customer type.
        getPresenter().getCustomerInfomationList("sex", 1);
        getPresenter().getCustomerInfomationList("customerSourceExceptMt", 2);
        getPresenter().getCustomerInfomationList("customerType", 3);
        getPresenter().getAllCity();
        getPresenter().getNotSelectItem();
        initView();
    }

    /**
     * Sets the header title by mode, makes its left button close the screen and adjusts the status
     * bar spacer view.
     */
    private void initView() {
        if (isEdit) {
            commHeader.setTitle("编辑线索");
        } else {
            commHeader.setTitle("新建线索");
        }
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);
        initCarInfo();
    }

    /**
     * The required-field stars for brand, series and model are hidden; INVISIBLE keeps their space
     * in the layout.
     */
    private void initCarInfo() {
        img_star_brand.setVisibility(View.INVISIBLE);
        img_star_system.setVisibility(View.INVISIBLE);
        img_star_vihcle.setVisibility(View.INVISIBLE);
    }

    /**
     * Copies an existing lead into the widgets and the state fields, setting label colours to the
     * filled colour used elsewhere after a pick.
     */
    private void initCLueBeanView(FirstPageCuleListDetailsBean bean) {
        mId = bean.getId();
        customerName = bean.getName();//姓名
        edit_customer_name.setText(bean.getName());
        sex = bean.getSex();
        tv_customer_sex.setText(bean.getSex());
        tv_customer_sex.setTextColor(getResources().getColor(R.color.text_color666));
        customerPhone = bean.getTelephones();//手机号码
        edit_customer_phone.setText(customerPhone);
        customerTypes = bean.getCustomerType();//客户类型
        tv_customer_type.setText(customerTypes);
        tv_customer_type.setTextColor(getResources().getColor(R.color.text_color666));
        informationSource = bean.getSource();//信息来源
        tv_information_source.setText(informationSource);
        tv_information_source.setTextColor(getResources().getColor(R.color.text_color666));
        boolean oldBeltNew = bean.isOldBeltNew();//是否新老交替
        tv_oldandnew.setTextColor(getResources().getColor(R.color.text_color666));
        // A true flag shows the old-customer block and fills its name and phone; false only sets
        // the label to "否".
        if (oldBeltNew) {
            findViewById(R.id.ll_oldandnew_data).setVisibility(View.VISIBLE);
            tv_oldandnew.setText("是");
            isOldAndnew = "是";
            edit_oldcustomer_name.setText(bean.getOldName());//老客户姓名
            edit_oldcustomer_phone.setText(bean.getOldTelephone());//老客户手机号码
        } else {
            tv_oldandnew.setText("否");
            isOldAndnew = "否";
        }
        // A non-empty other contact from the bean locks that field, so the value is sent back
        // unchanged at submission.
        if (!TextUtil.isEmpty(bean.getOtherContcatWay())) {
            edit_customer_otherphone.setText(bean.getOtherContcatWay());//客户其他电话
            edit_customer_otherphone.setEnabled(false);
        }
        budget = bean.getBudget();//预算资金
        edit_budget.setText(budget);
        // For brand, series and model the Echo* value wins when non-empty, otherwise the plain
        // value is used; when both are empty the field stays null and the label keeps its default
        // text.
        if (!TextUtil.isEmpty(bean.getEchoCarBrand())) {
            mBrand = bean.getEchoCarBrand();
            tv_brand.setText(mBrand);
        } else if (!TextUtil.isEmpty(bean.getCarBrand())) {
            mBrand = bean.getCarBrand();
            tv_brand.setText(mBrand);
        }
        if (!TextUtil.isEmpty(bean.getEchoCarSeries())) {
            mSeries = bean.getEchoCarSeries();
            tv_vehicle_system.setText(mSeries);
        } else if (!TextUtil.isEmpty(bean.getCarSeries())) {
            mSeries = bean.getCarSeries();
            tv_vehicle_system.setText(mSeries);
        }
        if (!TextUtil.isEmpty(bean.getEchoCarModel())) {
            mModel = bean.getEchoCarModel();
            tv_vihcle.setText(mModel);
        } else if (!TextUtil.isEmpty(bean.getCarModel())) {
            mModel = bean.getCarModel();
            tv_vihcle.setText(mModel);
        }
        if (!TextUtil.isEmpty(bean.getIfLoan())) {
            isLoan = bean.getIfLoan();
            tv_is_loan.setText(isLoan);
            tv_is_loan.setTextColor(getResources().getColor(R.color.text_color666));
        }
        province = bean.getProvince();
        city = bean.getCity();
        // The address label is the province and city joined with no separator, the same form the
        // address picker writes.
        tv_use_car_address.setText(bean.getProvince() + bean.getCity());
        tv_use_car_address.setTextColor(getResources().getColor(R.color.text_color666));
    }


    /**
     * One handler for every clickable row and the submit button, switched on view id. The option
     * pickers hide the keyboard first and fall back to reloading when their data is missing.
     */
    @OnClick({R.id.ll_sex, R.id.ll_customer_type, R.id.ll_information_source, R.id.ll_vihcle,
            R.id.ll_intention_vehicle, R.id.ll_vehicle_system, R.id.ll_is_loan, R.id.ll_use_caraddress, R.id.btn_submission, R.id.ll_oldandnew, R.id.ll_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sex:   //选择性别
                CommonUtil.hideKeyBoard(this);
                // A null list means the sex request has not returned; asking again and returning
                // lets the user retry with a later tap.
                if (sexData == null) {
                    getPresenter().getCustomerInfomationList("sex", 1);
                    showToast(getString(R.string.str_loaddata_faildandretry));
                    return;
                }
                List<String> sexs = new ArrayList<>();
                for (int i = 0; i < sexData.size(); i++) {
                    sexs.add(sexData.get(i).getValue());
                }
                ZZBDialogUtil.showBottomDialog(this, sexs, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tv_customer_sex.setText(text);
                        tv_customer_sex.setTextColor(getResources().getColor(R.color.text_color666));
                        // The dialog returns only text, so the text is matched back to an entry to
                        // store its keyStr; the first entry with equal value wins.
                        for (int i = 0; i < sexData.size(); i++) {
                            if (text.equals(sexData.get(i).getValue())) {
                                sex = sexData.get(i).getKeyStr();
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.ll_customer_type://客户类型
                CommonUtil.hideKeyBoard(this);
                List<String> customerType = new ArrayList<>();
                if (customerTypeData == null) {
                    getPresenter().getCustomerInfomationList("customerType", 3);
                    showToast(getString(R.string.str_loaddata_faildandretry));
                    return;
                }
                for (int i = 0; i < customerTypeData.size(); i++) {
                    customerType.add(customerTypeData.get(i).getValue());
                }
                ZZBDialogUtil.showBottomDialog(this, customerType, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tv_customer_type.setText(text);
                        tv_customer_type.setTextColor(getResources().getColor(R.color.text_color666));
                        for (int i = 0; i < customerTypeData.size(); i++) {
                            if (text.equals(customerTypeData.get(i).getValue())) {
                                customerTypes = customerTypeData.get(i).getKeyStr();
                                break;
                            }
                        }
                    }
                });
                break;
            // Brand, series and model open no dialog here; the presenter fetches the list and the
            // matching show*List callback opens the picker.
            case R.id.ll_brand://意向品牌
                getPresenter().getCarBrandList();
                break;
            case R.id.ll_vehicle_system://意向车系
                // Series lists depend on a brand, so the request is refused until one is chosen.
                if (TextUtil.isEmpty(mBrand)) {
                    showToast(getString(R.string.str_please_cinterest_brand));
                    return;
                }
                getPresenter().getCarSystemList(mBrand);
                break;
            case R.id.ll_vihcle:    //意向车型
                if (TextUtil.isEmpty(mSeries)) {
                    showToast(getString(R.string.str_please_cinterest_vihicle_system));
                    return;
                }
                // Both brand and series are passed; mBrand is set whenever mSeries is, because
                // picking a brand clears the series.
                getPresenter().getCarvehicleList(mBrand, mSeries);
                break;
            case R.id.ll_information_source://信息来源
                CommonUtil.hideKeyBoard(this);
                if (customerSourceData == null) {
                    showToast(getString(R.string.str_loaddata_faildandretry));
                    getPresenter().getCustomerInfomationList("customerSourceExceptMt", 2);
                    return;
                }
                /**
                 * 编辑时，当前信息来源在不可修改列表中则不允许修改，弹窗提示。
                 */
                boolean isModify = false;
                // While editing, a current source that matches any entry in notModifyList blocks
                // the picker; isModify here means "locked". For a new lead the flag stays false.
                if (isEdit && !(notModifyList == null || notModifyList.isEmpty())) {
                    int size = notModifyList.size();
                    for (int i = 0; i < size; i++) {
                        if (notModifyList.get(i).getValue().equals(informationSource)) {
                            isModify = true;
                            break;
                        }
                    }
                }
                if (isModify) {
                    showToast(getString(R.string.str_not_modify_source));
                    return;
                }
                List<String> source = new ArrayList<>();
                for (int i = 0; i < customerSourceData.size(); i++) {
                    // Entries whose value is "分销" are left out of the choices.
                    if ("分销".equals(customerSourceData.get(i).getValue())) {
                        continue;
                    } else {
                        source.add(customerSourceData.get(i).getValue());
                    }
                }
                ZZBDialogUtil.showListStringPicker(this, source, null, new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_information_source.setText(item);
                        tv_information_source.setTextColor(getResources().getColor(R.color.text_color666));
                        // Stores the picked text itself, not a key; addClueSubmission maps it
                        // before sending.
                        informationSource = item;
                    }
                });
                break;
            case R.id.ll_oldandnew://是否新老交替
                CommonUtil.hideKeyBoard(this);
                List<String> old = new ArrayList<>();
                old.add("是");
                old.add("否");
                ZZBDialogUtil.showBottomDialog(this, old, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // "是" shows the old-customer fields and anything else hides them; the
                        // entered text stays in the hidden fields but is sent only when
                        // isOldAndnew is "是".
                        if ("是".equals(text)) {
                            findViewById(R.id.ll_oldandnew_data).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.ll_oldandnew_data).setVisibility(View.GONE);
                        }
                        tv_oldandnew.setText(text);
                        tv_oldandnew.setTextColor(getResources().getColor(R.color.text_color666));
                        isOldAndnew = text;
                    }
                });
                break;
            case R.id.ll_is_loan:   //是否贷款
                CommonUtil.hideKeyBoard(this);
                List<String> loans = new ArrayList<>();
                loans.add("是");
                loans.add("否");
                ZZBDialogUtil.showBottomDialog(this, loans, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        tv_is_loan.setText(text);
                        tv_is_loan.setTextColor(getResources().getColor(R.color.text_color666));
                        isLoan = text;
                    }
                });
                break;
            case R.id.ll_use_caraddress://用车地址
                CommonUtil.hideKeyBoard(this);
                // An empty province list means showAllCity has not filled it yet, so the tree is
                // requested again.
                if (provinceList.isEmpty()) {
                    getPresenter().getAllCity();
                    showToast(getString(R.string.str_loaddata_faildandretry));
                    return;
                }
                // Two-level province/city provider; isOnlyTwo returning true means
                // provideThirdData is not used for choices.
                LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                    @Override
                    public boolean isOnlyTwo() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public List<String> provideFirstData() {
                        return provinceList;
                    }

                    @NonNull
                    @Override
                    public List<String> provideSecondData(int firstIndex) {
                        //设置二级数据
                        ArrayList<String> secondList = new ArrayList<>();
                        // Resolves the picked name back to the tree. With provinceList ["A","B"]
                        // and index 1, every top-level node is scanned for a child named "B" and
                        // that child's city names are returned. The break only stops the inner
                        // scan, so later top-level nodes are still searched.
                        String province = provinceList.get(firstIndex);
                        int size = allCityData.size();
                        for (int i = 0; i < size; i++) {
                            List<FirstPageAllProvinceBean.ChildrenLoginBeanX> children = allCityData.get(i).getChildren();
                            int size1 = children.size();
                            for (int j = 0; j < size1; j++) {
                                if (province.equals(children.get(j).getName())) {
                                    List<FirstPageAllProvinceBean.ChildrenLoginBeanX.ChildrenLoginBean> childrenCity = children.get(j).getChildren();
                                    int size2 = childrenCity.size();
                                    for (int k = 0; k < size2; k++) {
                                        secondList.add(childrenCity.get(k).getName());
                                    }
                                    break;
                                }
                            }
                        }
                        return secondList;
                    }

                    @Nullable
                    @Override
                    public List<String> provideThirdData(int firstIndex, int secondIndex) {
                        return null;
                    }
                };
                // The picker's first and second strings become province and city, which
                // addClueSubmission requires.
                ZZBDialogUtil.showAddressPicker(this, provider, new LinkagePicker.OnStringPickListener() {
                    @Override
                    public void onPicked(String first, String second, String third) {
                        province = first;
                        city = second;
                        tv_use_car_address.setText(first + second);
                        tv_use_car_address.setTextColor(getResources().getColor(R.color.text_color666));
                    }
                });
                break;
            case R.id.btn_submission:
                addClueSubmission();
                break;
            // Ids routed here with no case, such as the ll_intention_vehicle row from the binder,
            // do nothing.
            default:
                break;
        }
    }

    /***
     * 新建或编辑线索时，提交数据。
     */
    private void addClueSubmission() {
        // Checks fields in a fixed order and stops at the first failure with its toast, so at most
        // one message appears per tap. Order: name, sex, phones, type, source, old-customer data,
        // budget, address.
        if (TextUtil.isEmpty(edit_customer_name.getText().toString().trim())) {
            showToast(getString(R.string.str_please_customer_name));
            return;
        } else {
            customerName = edit_customer_name.getText().toString().trim();
        }
        if (TextUtil.isEmpty(sex)) {
            showToast(getString(R.string.str_please_c_sex));
            return;
        }
        // At least one of the two phone fields must be filled; with only the other phone given,
        // the primary phone is sent as an empty string.
        if (isAllPhoneEmpty()) {
            showToast(getString(R.string.str_please_pnoneandother));
            return;
        }
        // The primary phone is checked with CommonUtil.isMobile only when it is filled in.
        if (!TextUtil.isEmpty(edit_customer_phone.getText().toString().trim())) {
            if (!CommonUtil.isMobile(edit_customer_phone.getText().toString().trim())) {
                showToast(getString(R.string.str_please_right_phone));
                return;
            }
        }
        customerPhone = edit_customer_phone.getText().toString().trim();
        if (TextUtil.isEmpty(customerTypes)) {
            showToast(getString(R.string.str_please_ccustomer_type));
            return;
        }
        if (TextUtil.isEmpty(informationSource)) {
            showToast(getString(R.string.str_please_information_source));
            return;
        }
        if (TextUtil.isEmpty(isOldAndnew)) {
            showToast(getString(R.string.str_please_isoldandnew));
            return;
        }
        // Old-customer name and phone are checked only when the switch answer is "是"; that phone
        // must also pass isMobile.
        if ("是".equals(isOldAndnew)) {
            if (TextUtil.isEmpty(edit_oldcustomer_name.getText().toString().trim())) {
                showToast(getString(R.string.str_please_oldname));
                return;
            }
            if (TextUtil.isEmpty(edit_oldcustomer_phone.getText().toString().trim())) {
                showToast(getString(R.string.str_please_oldpnone));
                return;
            }
            if (!CommonUtil.isMobile(edit_oldcustomer_phone.getText().toString().trim())) {
                showToast(getString(R.string.str_please_oldpnone_err));
                return;
            }
        }
        // Budget is optional; when given it is checked by isOverTwoPoint with limit 2 and for a
        // leading "00". For example "007" is rejected while "0.5" passes that second check.
        if (!TextUtil.isEmpty(edit_budget.getText().toString().trim())) {
            if (ZZBStringUtil.isOverTwoPoint(edit_budget.getText().toString().trim(), 2)) {
                showToast("预算不能超过两位小数");
                return;
            }
            if (edit_budget.getText().toString().trim().startsWith("00")) {
                showToast("不能输入多个0");
                return;
            }
        }
        if (TextUtil.isEmpty(province) || TextUtil.isEmpty(city)) {
            showToast(getString(R.string.str_please_usecar_address));
            return;
        }
        // Past this point every check has passed; the request is built only from trimmed widget
        // text and state fields.
        FirstPageAddClueRequest request = new FirstPageAddClueRequest();
        if ("是".equals(isOldAndnew)) {
            request.setOldBeltNew(true);
            request.setOldName(edit_oldcustomer_name.getText().toString().trim());
            request.setOldTelephone(edit_oldcustomer_phone.getText().toString().trim());
        } else {
            request.setOldBeltNew(false);
        }
        request.setName(customerName);//用户姓名
        request.setSex(sex);//性别
        request.setTelephones(customerPhone);//电话
        request.setOtherContcatWay(edit_customer_otherphone.getText().toString().trim());
        request.setCustomerType(customerTypes);//客户类型
        //信息来源
        if (ZZBStringUtil.getContainsString(notModifyList, informationSource)) {
            informationSource = ZZBStringUtil.getTargetString(notModifyList, informationSource);

        } else {
            informationSource = ZZBStringUtil.getTargetString(customerSourceData, informationSource);
        }
        request.setSource(informationSource);
        // The agent id from shared preferences is sent as a string by concatenating it with an
        // empty string.
        request.setFxUserId("" + SharePreferenceUtil.getAgentId());
        request.setProvince(province);
        request.setCity(city);
        request.setBudget(edit_budget.getText().toString().trim());
        intentionVihcle = edit_intention_vehicle.getText().toString().trim();
        request.setBrand(mBrand);
        // Free text typed as the intended vehicle takes precedence over the model chosen in the
        // picker.
        request.setInterestedModel(TextUtil.isEmpty(intentionVihcle) ? mModel : intentionVihcle);
        request.setSeries(mSeries);
        request.setIfLoan(isLoan);
        // Editing sends the stored id with editClue; otherwise addClue creates a new lead without
        // an id.
        if (isEdit) {
            request.setId("" + mId);
            getPresenter().editClue(request);
        } else {
            getPresenter().addClue(request);
        }

    }

    /**
     * True only when both the primary and the other phone are empty after trimming.
     */
    private boolean isAllPhoneEmpty() {
        return TextUtil.isEmpty(edit_customer_phone.getText().toString().trim()) && TextUtil.isEmpty(edit_customer_otherphone.getText().toString().trim());


    }

    @Override
    public void onBefore() {
    }

    /**
     * Errors from the presenter are shown as the exception message in a toast; the form stays as
     * it was.
     */
    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());
    }

    /**
     * Asks the dialog library to unload all of its dialogs when this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogSettings.unloadAllDialog();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /***
     * 显示各种item数据
     */
    @Override
    public void showCustomerInfomationList(List<FirstPageClueSourceListBean> data, int type) {
        // The type tag matches the one given to getCustomerInfomationList. In edit mode sex and
        // customerTypes are passed through ZZBStringUtil.getTargetString against the new list; the
        // source is converted later, at submission.
        switch (type) {
            case 1:         //sexData
                sexData = data;
                if (isEdit) {
                    sex = ZZBStringUtil.getTargetString(sexData, sex);
                }
                break;
            case 2:         //customerSourceData
                customerSourceData = data;
                break;
            case 3:         //customerTypeData
                customerTypeData = data;

                if (isEdit) {
                    customerTypes = ZZBStringUtil.getTargetString(customerTypeData, customerTypes);
                }
                break;
        }
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * 不能在编辑的时候修改信息来源的列表集合
     */
    @Override
    public void showNotSelectList(List<FirstPageClueSourceListBean> data) {
        // Stored for both the source lock in onClick and the source mapping in addClueSubmission;
        // null means no lock applies.
        notModifyList = data;
    }

    /**
     * A null result is treated as a finished edit, and RESULT_OK is set only when isEdit is true.
     * A non-null result is a new lead, and its id opens FirstPageAddFollowUpActivity when the
     * status is "已分配". The screen closes in every case.
     */
    @Override
    public void addClueSuccesful(FirstPageIsJumpAddFollowUpBean data) {
        if (data == null) {
            showToast("编辑成功");
            if (isEdit)
                setResult(RESULT_OK);
        } else {
            String distributeStatus = data.getDistributeStatus();
            long id = data.getId();
            showToast("新建成功");
            // 已分配时跳转到添加跟进
            if ("已分配".equals(distributeStatus)) {
                // The follow-up screen receives the new lead's id as a string extra named "cid".
                startActivity(new Intent(baseContext, FirstPageAddFollowUpActivity.class).putExtra("cid", "" + id));
            }
        }

        finish();

    }

    @Override
    public void addClueError(String result) {
        showToast(result);
    }

    /**
     * 获取所有省市区
     */
    @Override
    public void showAllCity(List<FirstPageAllProvinceBean> data) {
        // Keeps the whole tree for provideSecondData and adds each top-level node's children names
        // to provinceList. With two top-level nodes of 3 and 2 children, provinceList gains 5
        // names in that order.
        allCityData = data;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            List<FirstPageAllProvinceBean.ChildrenLoginBeanX> children = data.get(i).getChildren();
            int size1 = children.size();
            for (int j = 0; j < size1; j++) {
                provinceList.add(children.get(j).getName());
            }
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * 显示所有汽车品牌
     */
    @Override
    public void showAllCarBrandList(List<String> brand) {
        // Choosing a different brand replaces mBrand and clears series and model, resetting both
        // labels to the placeholder colour. Picking the same brand again keeps them.
        ZZBDialogUtil.showListStringPicker(this, brand, null, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (!item.equals(mBrand)) {
                    mBrand = item;
                    tv_brand.setText(mBrand);
                    tv_brand.setTextColor(getResources().getColor(R.color.text_color666));
                    mSeries = null;
                    mModel = null;
                    tv_vehicle_system.setText(getString(R.string.str_please));
                    tv_vehicle_system.setTextColor(getResources().getColor(R.color.text_color999));
                    tv_vihcle.setText(getString(R.string.str_please));
                    tv_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                }

            }
        });
    }

    /**
     * 显示所有汽车车系
     */
    @Override
    public void showAllCarSystemList(List<String> system) {
        // A new series clears only the model; the brand is left unchanged.
        ZZBDialogUtil.showListStringPicker(this, system, null, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if (!item.equals(mSeries)) {
                    mSeries = item;
                    tv_vehicle_system.setText(mSeries);
                    tv_vehicle_system.setTextColor(getResources().getColor(R.color.text_color666));
                    mModel = null;
                    tv_vihcle.setText(getString(R.string.str_please));
                    tv_vihcle.setTextColor(getResources().getColor(R.color.text_color999));
                }
            }
        });
    }

    /**
     * 显示所有汽车车型
     */
    @Override
    public void showAllCarVehicleList(List<String> vehicle) {
        // A model is the last level, so picking one changes nothing else.
        ZZBDialogUtil.showListStringPicker(this, vehicle, null, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mModel = item;
                tv_vihcle.setText(mModel);
                tv_vihcle.setTextColor(getResources().getColor(R.color.text_color666));
            }
        });
    }
}
