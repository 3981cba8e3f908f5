/*
 * Screen that narrows a customer list by a typed name and one status chosen from a grid, then
 * opens the matching result screen and closes itself. The incoming intent's type picks the title
 * and which extras are forwarded. Its position picks both the status list shown and the target
 * screen. The search button stays enabled while the text box has content or a grid item is
 * selected; a text watcher and the adapter's choose listener keep this in step.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.mine.Activity.MyCustomerEtcActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.MyCustomerSearchActivity;
import zzb.ryd.zzbdrectrent.mine.Adapter.MyCustomerSearchAdapter;
import zzb.ryd.zzbdrectrent.mine.entity.UserCenterMyMoneyRechargeBean;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.MeasureGridView;

/**
 * 功能:    客户（好友客户源）筛选页面
 * 包名:    zzb.ryd.zzbdrectrent.mine
 */

public class CustomerScreenActivity extends BaseActivity {

    @Bind(R.id.tv_search_name)
    EditText tv_search_name;
    @Bind(R.id.position_view)
    View position_view;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.gv)
    MeasureGridView gv;
    @Bind(R.id.btn_search)
    Button btn_search;

    /**
     * Holds the status items shown in the grid. The text watcher and jumpSearchResultList read
     * their selected flags, so initGv must create it before any text change or search.
     */
    private MyCustomerSearchAdapter mAdapter;
    /**
     * Value of the "type" extra, default 0. A value of 1 selects the customer title and the
     * shorter set of forwarded extras; any other value selects the friend-source branch.
     */
    private int type;
    /**
     * Value of the "position" extra, read in initGv. A value of 0 shows the eight-status list and
     * routes to MyCustomerSearchActivity; any other value shows the four-status list and routes to
     * MyCustomerEtcActivity.
     */
    private int mPosition;
    private int mPositon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_screen);
        // Binding must run before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        commHeader.setLeftDrawableBtn(R.mipmap.back_blak_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
        mPositon = getIntent().getIntExtra("positon",0);
        if(type == 1){
            commHeader.setTitle("客户查询", getResources().getColor(R.color.black));
        }else{
            commHeader.setTitle("好友客源查询", getResources().getColor(R.color.black));
        }
        // initGv creates mAdapter, which the listeners registered below depend on when they fire.
        initStatusBar();
        initGv();

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty status is only a default; jumpSearchResultList replaces it with the
                // name of the first selected grid item, if one is selected.
                String status="";
                jumpSearchResultList(status);
            }
        });
        findViewById(R.id.comm_header_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_cnacel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which disables the search button when
                // no status is selected.
                tv_search_name.setText(null);
                CommonUtil.hideSoftKeyboard(tv_search_name,CustomerScreenActivity.this);
            }
        });


        tv_search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing a name enables the button. Deleting it back to empty disables
                // the button only if the loop finds no selected grid item, so a chosen status
                // alone still allows a search.
                String s = editable.toString();
                if(TextUtil.isEmpty(s)){
                    List<UserCenterMyMoneyRechargeBean> data = mAdapter.getData();
                    boolean isChoose = true;
                    int j = data.size();
                    for (int i = 0;i < j;i ++){
                        UserCenterMyMoneyRechargeBean bean = data.get(i);
                        if(bean.isSelected()){
                            isChoose = false;
                            break;
                        }
                    }
                    if(isChoose){
                        btn_search.setEnabled(false);
                    }
                }else{
                    btn_search.setEnabled(true);
                }
            }
        });
        tv_search_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware search key; event can be
                // null for IME actions, hence the null check. Returning true consumes the event
                // even when only the toast is shown.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ( event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    String result = tv_search_name.getText().toString().trim();
                    // Unlike the button, this path requires text: a selected status with an empty
                    // box only shows the toast.
                    if (TextUtil.isEmpty(result)) {
                        showToast("请输入搜索内容");
                    }else{
                        jumpSearchResultList("");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Takes the name of the first selected status and the trimmed query, then starts one of two
     * result screens with extras chosen by mPosition and type, and finishes this screen.
     */
    private void jumpSearchResultList(String status){
        List<UserCenterMyMoneyRechargeBean> data = mAdapter.getData();
        int j = data.size();
        for (int i = 0;i < j;i ++){
            if(data.get(i).isSelected()){
                status = data.get(i).getName();
                break;
            }
        }
        String strSearch = tv_search_name.getText().toString().trim();
        if(mPosition == 0){
            if(type == 1){
                Intent m = new Intent(baseContext,MyCustomerSearchActivity.class);
                m.putExtra("status",status);
                m.putExtra("searchStr",strSearch);
                m.putExtra("type",type);
                m.putExtra("position",mPosition);
                startActivity(m);
            }else{
                Intent m = new Intent(baseContext,MyCustomerSearchActivity.class);
                m.putExtra("status",status);
                m.putExtra("searchStr",strSearch);
                m.putExtra("type",type);
                m.putExtra("contactWay",getIntent().getStringExtra("contactWay"));
                m.putExtra("name",getIntent().getStringExtra("name"));
                m.putExtra("primaryAgentId", getIntent().getStringExtra("primaryAgentId"));
                m.putExtra("secondaryAgentId", getIntent().getStringExtra("secondaryAgentId"));
                m.putExtra("queryType", getIntent().getStringExtra("queryType"));
                m.putExtra("position",mPosition);
                m.putExtra("friends",getIntent().getBooleanExtra("friends",false));
                startActivity(m);
            }

        }else {
            // A non-zero position targets MyCustomerEtcActivity, which receives the query under
            // "result" rather than "searchStr".
            if(type == 1){
                Intent m = new Intent(baseContext,MyCustomerEtcActivity.class);
                m.putExtra("status",status);
                m.putExtra("result",strSearch);
                m.putExtra("type",type);
                m.putExtra("position",mPosition);
                startActivity(m);
            }else{
                Intent m = new Intent(baseContext,MyCustomerEtcActivity.class);
                m.putExtra("status",status);
                m.putExtra("result",strSearch);
                m.putExtra("type",type);
                m.putExtra("agentId",getIntent().getStringExtra("agentId"));
                m.putExtra("position",mPosition);
                startActivity(m);
            }
        }
        // Because this screen finishes here, backing out of the results does not return to the
        // filter screen.
        finish();
    }

    /**
     * Builds the status grid for the tab given by the "position" extra. Each item is created with
     * 0 and a label, and the adapter's beans carry the selection state later read by the search
     * logic.
     */
    private void initGv() {
        if(getIntent() != null){
            mPosition = getIntent().getIntExtra("position",0);
        }
            List<UserCenterMyMoneyRechargeBean> mData = new ArrayList<>();
        //不同的tab选中的筛选条件展示不同的状态列表
            if(mPosition == 0){
                UserCenterMyMoneyRechargeBean bean8 = new UserCenterMyMoneyRechargeBean(0,"进件客户");
                UserCenterMyMoneyRechargeBean bean6 = new UserCenterMyMoneyRechargeBean(0,"签约客户");
                UserCenterMyMoneyRechargeBean bean4 = new UserCenterMyMoneyRechargeBean(0,"失败客户");
                UserCenterMyMoneyRechargeBean bean1 = new UserCenterMyMoneyRechargeBean(0,"成功客户");
                UserCenterMyMoneyRechargeBean bean7 = new UserCenterMyMoneyRechargeBean(0,"跟踪客户");
                UserCenterMyMoneyRechargeBean bean2 = new UserCenterMyMoneyRechargeBean(0,"新客户");
                UserCenterMyMoneyRechargeBean bean3 = new UserCenterMyMoneyRechargeBean(0,"到店客户");
                UserCenterMyMoneyRechargeBean bean5 = new UserCenterMyMoneyRechargeBean(0,"无效客户");
                mData.add(bean8);
                mData.add(bean6);
                mData.add(bean4);
                mData.add(bean1);
                mData.add(bean7);
                mData.add(bean2);
                mData.add(bean3);
                mData.add(bean5);
            }else {
                UserCenterMyMoneyRechargeBean bean8 = new UserCenterMyMoneyRechargeBean(0,"已申请");
                UserCenterMyMoneyRechargeBean bean6 = new UserCenterMyMoneyRechargeBean(0,"跟进中");
                UserCenterMyMoneyRechargeBean bean4 = new UserCenterMyMoneyRechargeBean(0,"已领取");
                UserCenterMyMoneyRechargeBean bean1 = new UserCenterMyMoneyRechargeBean(0,"未领取");
                mData.add(bean8);
                mData.add(bean6);
                mData.add(bean4);
                mData.add(bean1);
            }

        // The adapter reports selection changes here. A selection enables the button; losing it
        // disables the button only when the trimmed text is empty, mirroring the text watcher.
        mAdapter = new MyCustomerSearchAdapter(baseContext,mData);
        mAdapter.setChooseListener(new MyCustomerSearchAdapter.ChooseListener() {
            @Override
            public void isChooseResult(boolean isChoose) {
                if(isChoose){
                    btn_search.setEnabled(true);
                }else {
                    if(TextUtil.isEmpty(tv_search_name.getText().toString().trim())){
                        btn_search.setEnabled(false);
                    }
                }
            }
        });
        gv.setAdapter(mAdapter);
    }

    /**
     * No action is taken on network changes on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
    private void initStatusBar() {
        // Sizes the placeholder view to the status bar height stored in MyApplication and paints
        // it white, so the content starts below the status bar.
        ViewGroup.LayoutParams layoutParams = position_view.getLayoutParams();
        layoutParams.height = MyApplication.status_bar_height;
        position_view.setLayoutParams(layoutParams);
        position_view.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
