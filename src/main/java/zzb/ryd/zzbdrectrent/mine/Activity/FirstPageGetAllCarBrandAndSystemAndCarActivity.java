/*
 * Provides a single-column picker for a car brand, series or model and returns the picked string
 * to the caller through setResult. onCreate reads the "type" extra (1 brand, 2 series, 3 model)
 * together with a title and the brand and series already chosen. initData creates the matching
 * adapter with an empty list and then asks the presenter for data. The presenter reports the
 * results back through showAllCarBrandList, which chooses the adapter by mType, so mType and the
 * adapter built for it must agree. Tapping a row puts its text in the result intent and finishes
 * the activity.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageGetCarInformationContracts;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageGetCarInformationPresenter;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

public class FirstPageGetAllCarBrandAndSystemAndCarActivity extends MvpActivity<FirstPageGetCarInformationContracts.View,FirstPageGetCarInformationContracts.Presenter> implements FirstPageGetCarInformationContracts.View{

    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;

    /**
     * 1 selects brands, 2 selects series and 3 selects models; the default of 0 from getIntExtra
     * matches no case, so no adapter is built and no request is made.
     */
    private int mType  ;
    /**
     * The brand filter for series and model requests, and the series filter for model requests;
     * either can be null if the caller left it out.
     */
    private String mBrand;
    private String mSystem;
    /**
     * Only the adapter for the current mType is created; the other two stay null.
     */
    private BaseQuickAdapter mBrandAdapter;
    private BaseQuickAdapter mSystemAdapter;
    private BaseQuickAdapter mVehicledapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_get_all_car_brand_and_system_and_car);
        ButterKnife.bind(this);
        if (getIntent() != null){
            mType  = getIntent().getIntExtra("type", 0);
            String title = getIntent().getStringExtra("title");
            mBrand = getIntent().getStringExtra("brand");
            mSystem = getIntent().getStringExtra("system");
            // initView sets up the header and the layout manager before initData attaches the
            // adapter and starts the request.
            initView(title);
            initData(mType);

        }
    }

    @Override
    protected FirstPageGetCarInformationContracts.Presenter createPresenter() {
        // Supplies FirstPageGetCarInformationPresenter as this screen's presenter.
        return new FirstPageGetCarInformationPresenter();
    }

    /**
     * For type 2, for example, initData builds mSystemAdapter, asks for the series of mBrand, and
     * a tap on row 4 returns list.get(4) under the "system" key with RESULT_OK.
     */
    private void initData(int type) {
        switch (type){
            case 1://品牌
                // The adapter starts empty; its rows appear once showAllCarBrandList calls
                // setNewData.
                mBrandAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_car_brand,new ArrayList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ZZBViewUtil.setNotNullText(helper,R.id.tv_name,"",item);
                    }
                };
                mRecyclerView.setAdapter(mBrandAdapter);
                mBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the adapter's current data, so the string returned
                        // is the one shown in the tapped row.
                        List<String> list = adapter.getData();
                        Intent data = new Intent();
                        data.putExtra("brand",list.get(position));
                        setResult(RESULT_OK,data);
                        finish();
                    }
                });
                getPresenter().getCarBrandList();
                break;
            case 2://品系
                mSystemAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_car_brand,new ArrayList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ZZBViewUtil.setNotNullText(helper,R.id.tv_name,"",item);
                    }
                };
                mRecyclerView.setAdapter(mSystemAdapter);
                mSystemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<String> list = adapter.getData();
                        Intent data = new Intent();
                        data.putExtra("system",list.get(position));
                        setResult(RESULT_OK,data);
                        finish();
                    }
                });
                // The series request is filtered by the brand the caller passed in.
                getPresenter().getCarSystemList(mBrand);
                break;
            case 3://车型
                mVehicledapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_car_brand,new ArrayList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ZZBViewUtil.setNotNullText(helper,R.id.tv_name,"",item);
                    }
                };
                mRecyclerView.setAdapter(mVehicledapter);
                mVehicledapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        List<String> list = adapter.getData();
                        Intent data = new Intent();
                        // The result key for a model is "car", not "model"; the caller has to read
                        // that key.
                        data.putExtra("car",list.get(position));
                        setResult(RESULT_OK,data);
                        finish();
                    }
                });
                // The model request needs both the brand and the series.
                getPresenter().getCarVehicleTypeList(mBrand,mSystem);
                break;
        }
    }

    private void initView(String title) {
        commHeader.setTitle(title);
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
        initStatusBar(position_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(baseContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * Brand, series and model results all arrive through this callback, and mType sends them to
     * the adapter built in initData; a mType outside 1 to 3 ignores the data, so the adapters left
     * null are never touched.
     */
    @Override
    public void showAllCarBrandList(List<String> data) {
        switch (mType){
            case 1:
                mBrandAdapter.setNewData(data);
                break;
            case 2:
                mSystemAdapter.setNewData(data);
                break;
            case 3:
                mVehicledapter.setNewData(data);
                break;
        }
    }

    @Override
    public void showAllCarSystemList() {

    }

    @Override
    public void showCarVehicleTypeList() {

    }

    /**
     * The string error is shown as a toast, and the list keeps whatever data it already had.
     */
    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {

    }
}
