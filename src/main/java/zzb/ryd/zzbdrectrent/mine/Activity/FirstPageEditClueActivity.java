/*
 * Lets the user edit an existing sales clue that arrives as JSON in the intent extra "data", then
 * sends the changes through the presenter. onCreate fills the form from that bean and asks the
 * presenter for three option lists and a province and city tree. The show callbacks store that
 * data, and the picker cases in onClick read it, refusing to open while the data they need is
 * still missing. A picker choice shows text in its label and writes the matching key into a String
 * field. addClueSubmission validates those fields and the edit boxes, then builds a
 * FirstPageAddClueRequest carrying the clue id for editClue.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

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
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.GsonBinder;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBStringUtil;

public class FirstPageEditClueActivity extends MvpActivity<FirstPageAddCuleContracts.View, FirstPageAddCuleContracts.Presenter>
        implements FirstPageAddCuleContracts.View {

    /**
     * Stays 0 when no bean was parsed; it is sent as its decimal string in the request id.
     */
    private int mId;                    //线索ID
    /**
     * Parsed clue, used only to fill the form once in onCreate.
     */
    private FirstPageCuleListDetailsBean mBean;
    /**
     * Each bound field is set during ButterKnife.bind in onCreate, so none of them can be read
     * before that call.
     */
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;                 //沉浸式
    @Bind(R.id.edit_customer_name)
    EditText edit_customer_name;
    @Bind(R.id.edit_customer_phone)
    EditText edit_customer_phone;
    @Bind(R.id.edit_budget)
    EditText edit_budget;
    @Bind(R.id.tv_customer_sex)
    TextView tv_customer_sex;
    @Bind(R.id.tv_customer_type)
    TextView tv_customer_type;
    @Bind(R.id.tv_information_source)
    TextView tv_information_source;
    @Bind(R.id.tv_create_time)
    TextView tv_create_time;
    @Bind(R.id.edit_intention_vehicle)
    EditText edit_intention_vehicle;
    @Bind(R.id.tv_title_model)
    TextView tv_title_model;
    @Bind(R.id.tv_is_loan)
    TextView tv_is_loan;
    @Bind(R.id.tv_use_car_address)
    TextView tv_use_car_address;
    @Bind(R.id.edit_intention_brand)
    EditText edit_intention_brand;

    /**
     * Values sent on submit. sex, customerTypes and informationSource start as the bean's values
     * and are replaced by a list key on each picker choice. isLoan holds the shown text itself.
     * customerName, mBrand and mModel are re-read from their edit boxes at submit time.
     */
    private String customerName;               //客户姓名
    private String sex;                        //性别
    private String customerPhone;               //客户电话
    private String customerTypes;                //客户类型
    private String informationSource;           //信息来源
    private String intentionVihcle;          //意向车型
    private String budget;                 //预算
    private String isLoan;                     //是否需要贷款
    private String mBrand;                      //品牌
    private String mModel;                      //车型

    /**
     * Filled by showCustomerInfomationList. Each list stays null until its callback runs, and the
     * matching picker case checks for that.
     */
    List<FirstPageClueSourceListBean> sexData;               //性别数组
    List<FirstPageClueSourceListBean> customerTypeData;      //客户类型数组
    List<FirstPageClueSourceListBean> customerSourceData;    //线索来源数组

    /**
     * Set from the bean and replaced on each address pick; both must be non-empty to submit.
     */
    private String province;            //省
    private String city;                //市

    /**
     * Three-level tree: each top-level entry's children are provinces, and each province's
     * children are cities.
     */
    private List<FirstPageAllProvinceBean> allCityData;

    /**
     * Flat list of every province name across all top-level entries, in data order. Its positions
     * are the firstIndex values the address picker passes back.
     */
    private List<String> provinceList = new ArrayList<>();



    @Override
    protected FirstPageAddCuleContracts.Presenter createPresenter() {
        return new FirstPageAddCluePresenter();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_edit_clue);
        AndroidBug5497Workaround.assistActivity(this);
        // Binding must come before initCLueBeanView, which writes into the bound views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // Without the extra, getStringExtra gives null and Gson returns null for a null
            // string. The form then stays empty and mId stays 0.
            String data = getIntent().getStringExtra("data");
            mBean = GsonBinder.getGson().fromJson(data, FirstPageCuleListDetailsBean.class);
            if (mBean != null) {
                initCLueBeanView(mBean);
            }
        }
        //1.性别、2.线索来源、3.客户类型
        getPresenter().getCustomerInfomationList("sex", 1);
        getPresenter().getCustomerInfomationList("customerSource", 2);
        getPresenter().getCustomerInfomationList("customerType", 3);
        // The tree arrives through showAllCity, which builds provinceList. Until then the address
        // row only shows the no-data toast.
        getPresenter().getAllCity();        //获取城市数据

        initView();
    }

    /**
     * 初始化线索详情
     * @param bean
     */
    private void initCLueBeanView(FirstPageCuleListDetailsBean bean) {
        // Copies the bean into both the submit fields and their views. A clue saved without
        // touching any picker therefore resubmits its original values, after the list callbacks
        // have passed three of them through getTargetString.
        mId = bean.getId();
        customerName=bean.getName();
        edit_customer_name.setText(bean.getName());
        sex=bean.getSex();
        tv_customer_sex.setText(bean.getSex());
        tv_customer_sex.setTextColor(getResources().getColor(R.color.text_color666));
        customerPhone=bean.getTelephones();
        edit_customer_phone.setText(customerPhone);
        customerTypes=bean.getCustomerType();
        tv_customer_type.setText(customerTypes);
        informationSource=bean.getSource();
        tv_information_source.setText(informationSource);
        tv_information_source.setTextColor(getResources().getColor(R.color.text_color666));
        budget=bean.getBudget();
        edit_budget.setText(budget);
        // The echo brand wins whenever it is non-empty, and carBrand is only the fallback. For
        // example, an empty echo brand with carBrand "X" shows and sends "X".
        if (TextUtil.isEmpty(bean.getEchoCarBrand())){
            mBrand=bean.getCarBrand();
            edit_intention_brand.setText(mBrand);
        }else {
            mBrand=bean.getEchoCarBrand();
            edit_intention_brand.setText(mBrand);
        }
        // The model uses the same precedence: echoCarModel if non-empty, otherwise carModel.
        if (TextUtil.isEmpty(bean.getEchoCarModel())){
            mModel=bean.getCarModel();
            edit_intention_vehicle.setText(mModel);
        }else {
            mModel=bean.getEchoCarModel();
            edit_intention_vehicle.setText(mModel);
        }
        isLoan=bean.getIfLoan();
        tv_is_loan.setText(isLoan);
        tv_is_loan.setTextColor(getResources().getColor(R.color.text_color666));
        province=bean.getProvince();
        city=bean.getCity();
        // The label shows the two names joined with no separator; the parts are kept apart in
        // province and city for the request.
        tv_use_car_address.setText(bean.getProvince()+bean.getCity());
        tv_use_car_address.setTextColor(getResources().getColor(R.color.text_color666));

    }

    /**
     * Sets up the header and status bar spacing; the header's back button only finishes the
     * activity and submits nothing.
     */
    private void initView() {
        commHeader.setTitle("编辑线索");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });

        initStatusBar(position_view);
        // The create-time label always shows today's date as yyyy-MM-dd, not a value from the
        // bean.
        tv_create_time.setText(CommonUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd"));
        findViewById(R.id.img_point_brand).setVisibility(View.VISIBLE);
        findViewById(R.id.img_point_model).setVisibility(View.VISIBLE);
    }

    /**
     * Every picker case hides the keyboard first, so the soft keyboard does not cover the dialog.
     */
    @OnClick({R.id.ll_sex, R.id.ll_customer_type, R.id.ll_information_source, R.id.ll_intention_vehicle, R.id.ll_is_loan, R.id.ll_use_caraddress, R.id.btn_submission})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submission:
                addClueSubmission();        //提交编辑线索信息
                break;
            case R.id.ll_customer_type:
                CommonUtil.hideKeyBoard(this);
                // Returns before building the menu if the type list has not arrived yet.
                if (customerTypeData == null) {
                    showToast(getString(R.string.str_no_loaddata));
                    return;
                }
                // The menu shows the getValue texts, and the chosen text is matched back
                // afterwards to find its key.
                List<String> customerType = new ArrayList<>();
                for (int i = 0; i < customerTypeData.size(); i++) {
                    customerType.add(customerTypeData.get(i).getValue());
                }
                ZZBDialogUtil.showBottomDialog(this, customerType, new OnMenuItemClickListener()
                {
                    @Override
                    public void onClick(String text, int index)
                    {
                       tv_customer_type.setText(text);
                        // Stores the keyStr of the first entry whose value equals the chosen text.
                        // With no match, customerTypes keeps its old value while the label already
                        // shows the new text.
                        for (int i = 0; i < customerTypeData.size(); i++) {
                            if (text.equals(customerTypeData.get(i).getValue())) {
                                customerTypes = customerTypeData.get(i).getKeyStr();
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.ll_information_source:
                CommonUtil.hideKeyBoard(this);
                if (customerSourceData == null) {
                    showToast(getString(R.string.str_no_loaddata));
                    return;
                }
                //去除分销
                if (!"分销".equals(ZZBStringUtil.getValueString(customerSourceData, informationSource))){
                    List<String> source = new ArrayList<>();
                    for (int i = 0; i < customerSourceData.size(); i++) {
                        if (!"分销".equals(customerSourceData.get(i).getValue())) {
                            source.add(customerSourceData.get(i).getValue());
                        }
                    }
                    // The picked index refers to the filtered list, so the key is looked up by
                    // text across the full customerSourceData instead.
                    ZZBDialogUtil.showListStringPicker(this, source, null, new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            tv_information_source.setText(item);
                            tv_information_source.setTextColor(getResources().getColor(R.color.text_color666));
                            for (int i = 0; i < customerSourceData.size(); i++) {
                                if (item.equals(customerSourceData.get(i).getValue())) {
                                    informationSource = customerSourceData.get(i).getKeyStr();
                                    break;
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.ll_is_loan:
                CommonUtil.hideKeyBoard(this);
                // The loan choices are fixed, and the chosen text itself becomes isLoan with no
                // key lookup.
                List<String> loans = new ArrayList<>();
                loans.add("是");
                loans.add("否");
                ZZBDialogUtil.showBottomDialog(this, loans, new OnMenuItemClickListener()
                {
                    @Override
                    public void onClick(String text, int index)
                    {
                        tv_is_loan.setText(text);
                        tv_is_loan.setTextColor(getResources().getColor(R.color.text_color666));
                        isLoan = text;
                    }
                });
                break;
            case R.id.ll_sex:
                CommonUtil.hideKeyBoard(this);
                if (sexData == null) {
                    showToast("数据未加载");
                    return;
                }
                List<String> sexs = new ArrayList<>();

                // Same pattern as the customer type: the values are shown, and the first entry
                // whose value matches sets sex to its keyStr.
                for (int i = 0; i < sexData.size(); i++) {
                    sexs.add(sexData.get(i).getValue());
                }
                ZZBDialogUtil.showBottomDialog(this, sexs, new OnMenuItemClickListener()
                {
                    @Override
                    public void onClick(String text, int index)
                    {
                        tv_customer_sex.setText(text);
                        tv_customer_sex.setTextColor(getResources().getColor(R.color.text_color666));
                        for (int i = 0; i < sexData.size(); i++) {
                            if (text.equals(sexData.get(i).getValue())) {
                                sex = sexData.get(i).getKeyStr();
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.ll_use_caraddress:
                CommonUtil.hideKeyBoard(this);
                // Both the raw tree and the flat province list must be present. An empty tree
                // leaves provinceList empty and also blocks the picker.
                if (allCityData == null || provinceList.isEmpty()) {
                    showToast(getString(R.string.str_no_loaddata));
                    return;
                }
                LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {
                    @Override
                    public boolean isOnlyTwo() {
                        // Only two columns, province and then city, so provideThirdData is never
                        // used.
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
                        // Scans every top-level entry for a child whose name equals the chosen
                        // province and appends that child's city names. The break leaves only the
                        // inner loop, so the scan continues through later top-level entries. If
                        // two entries both list a province P, with cities [a] and [b], the column
                        // shows [a, b].
                        ArrayList<String> secondList = new ArrayList<>();
                        // This local shadows the province field, which only changes in onPicked.
                        String province = provinceList.get(firstIndex);  //获取省
                        int size = allCityData.size();
                        for (int i = 0; i < size; i++) {
                            List<FirstPageAllProvinceBean.ChildrenLoginBeanX> children = allCityData.get(i).getChildren();
                            int size1 = children.size();
                            for (int j = 0; j < size1; j++) {
                                if (!province.equals(children.get(j).getName())) {
                                    continue;
                                }
                                List<FirstPageAllProvinceBean.ChildrenLoginBeanX.ChildrenLoginBean> childrenCity = children.get(j).getChildren();
                                int size2 = childrenCity.size();
                                for (int k = 0; k < size2; k++) {
                                    secondList.add(childrenCity.get(k).getName());
                                }
                                break;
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
                // The two picked names are stored as shown, with no key lookup, and go into the
                // request directly.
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
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first gap with its toast: name, sex, phone
     * present, phone accepted by isMobile, customer type, source, brand, model, then province and
     * city. Budget and loan are not checked and are sent as they are, so an empty budget goes out
     * as an empty string.
     */
    private void addClueSubmission() {

        if (TextUtil.isEmpty(edit_customer_name.getText().toString().trim())) {
            showToast(getString(R.string.str_please_customer_name));
            return;
        } else {
            // The trimmed name replaces any value copied from the bean.
            customerName = edit_customer_name.getText().toString().trim();
        }
        // sex is read from the field set by the bean or the picker, not from the label text.
        if (TextUtil.isEmpty(sex)) {
            showToast(getString(R.string.str_please_c_sex));
            return;
        }
        if (TextUtil.isEmpty(edit_customer_phone.getText().toString().trim())) {
            showToast(getString(R.string.str_please_pnone));
            return;
        }
        // The phone is trimmed again for each check and is only stored once it passes.
        if (!CommonUtil.isMobile(edit_customer_phone.getText().toString().trim())) {
            showToast(getString(R.string.str_please_right_phone));
            return;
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
        if (TextUtil.isEmpty(edit_intention_brand.getText().toString().trim())) {
            showToast(getString(R.string.str_please_interest_brand));
            return;
        } else {
            mBrand = edit_intention_brand.getText().toString().trim();
        }
        if (TextUtil.isEmpty(edit_intention_vehicle.getText().toString().trim())) {
            showToast(getString(R.string.str_please_interestvihicle));
            return;
        } else {
            mModel = edit_intention_vehicle.getText().toString().trim();
        }

        if (TextUtil.isEmpty(province) || TextUtil.isEmpty(city)) {
            showToast(getString(R.string.str_please_usecar_address));
            return;
        }
        FirstPageAddClueRequest request = new FirstPageAddClueRequest();
        request.setName(customerName);
        request.setSex(sex);
        request.setTelephones(customerPhone);
        request.setCustomerType(customerTypes);
        request.setSource(informationSource);
        // The agent id comes from shared preferences and becomes a string by concatenation.
        request.setFxUserId("" + SharePreferenceUtil.getAgentId());
        request.setProvince(province);
        request.setCity(city);
        request.setBudget(edit_budget.getText().toString().trim());
        request.setInterestedModel(mModel);
        request.setBrand(mBrand);
        request.setIfLoan(isLoan);
        // When no clue was parsed, this sends "0".
        request.setId(""+mId);                 //编辑ID字段
        getPresenter().editClue(request); //提交编辑线索
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * type matches the second argument of the calls in onCreate, and other values are ignored.
     * Each case stores its list and passes the current field, first set from the bean, through
     * getTargetString. Later pickers and the submission then work with that result.
     */
    @Override
    public void showCustomerInfomationList(List<FirstPageClueSourceListBean> data, int type) {
        switch (type) {
            case 1:
                sexData = data;

                sex=ZZBStringUtil.getTargetString(sexData, sex);

                break;
            case 2:
                customerSourceData = data;

                informationSource=ZZBStringUtil.getTargetString(customerSourceData, informationSource);
                break;
            case 3:
                customerTypeData = data;

                customerTypes=ZZBStringUtil.getTargetString(customerTypeData, customerTypes);
                break;
        }

    }

    @Override
    public void showNotSelectList(List<FirstPageClueSourceListBean> data) {

    }

    @Override
    public void addClueSuccesful(FirstPageIsJumpAddFollowUpBean data) {

    }

    /**
     * Shows the presenter's message as it is.
     */
    @Override
    public void addClueError(String result) {
        showToast(result);
    }

    /**
     * Flattens the second level of the tree into provinceList by appending in data order; for
     * example, a tree [[P1, P2], [P3]] gives [P1, P2, P3]. size() is called on every children
     * list, so none may be null.
     */
    @Override
    public void showAllCity(List<FirstPageAllProvinceBean> data) {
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
    public void showAllCarBrandList(List<String> brand) {

    }

    @Override
    public void showAllCarSystemList(List<String> system) {

    }

    @Override
    public void showAllCarVehicleList(List<String> vehicle) {

    }
}
