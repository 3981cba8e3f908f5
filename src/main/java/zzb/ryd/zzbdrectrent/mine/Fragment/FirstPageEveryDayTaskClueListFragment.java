/*
 * Shows clue records one page at a time in a pull-to-refresh list, and lets the user call, copy,
 * open or follow up each clue. onCreateView builds one CRMKeyuanListRequest that every later fetch
 * reuses. Refresh sets its page to 1 and load-more raises it. The presenter answers through
 * showClueList, which uses currentPage to decide whether to replace or append rows. refeshData
 * changes filters on that shared request and refreshes, so onCreateView must have run first; a
 * follow-up screen started for a result reloads the list when it returns OK.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddFollowUpActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.contract.FirstPageCuleListContracts;
import zzb.ryd.zzbdrectrent.mine.entity.CRMDistributePersonListBean;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.FirstPageClueListPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;

public class FirstPageEveryDayTaskClueListFragment extends MvpFragment<FirstPageCuleListContracts.View,FirstPageCuleListContracts.Presenter> implements FirstPageCuleListContracts.View{

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_TYPE_CLUE = "param1";
    private static final String ARG_TYPE_STATUE = "param2";

    /**
     * Request code that links the follow-up screen's result back to onActivityResult.
     */
    private static final int CODE_ADD_FOLLOWUP = 0x01;

    private int type_clue;
    private int type_statue;
    /**
     * Page number shared by the refresh and load-more handlers and by showClueList; a value of 1
     * means the next result replaces the whole list.
     */
    private int currentPage = 1;
    /**
     * Copied into the request in onCreateView as its distribute status.
     */
    protected String distributeStatue = "1";
    /**
     * Default api type, replaced in onCreate by the typeStatue argument when arguments exist; for
     * example, 2 gives "2".
     */
    protected String apiType = "1";
    @Bind(R.id.smart_refresh) SmartRefreshLayout smart_refresh;
    @Bind(R.id.rv_clue) RecyclerView rv_clue;

    private BaseQuickAdapter mAdapter;
    /**
     * Single request built in onCreateView and changed in place by paging and refeshData; it is
     * null before onCreateView runs.
     */
    private CRMKeyuanListRequest mRequest;
    private OnFragmentInteractionListener mListener;

    public FirstPageEveryDayTaskClueListFragment() {
    }

    /**
     * typeClue is kept as type_clue and typeStatue as type_statue; typeStatue is also sent as the
     * request's apiType, so 3 becomes "3".
     */
    public static FirstPageEveryDayTaskClueListFragment newInstance(int typeClue, int typeStatue) {
        FirstPageEveryDayTaskClueListFragment fragment = new FirstPageEveryDayTaskClueListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_CLUE, typeClue);
        args.putInt(ARG_TYPE_STATUE, typeStatue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected FirstPageCuleListContracts.Presenter createPresenter() {
        return new FirstPageClueListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type_clue, type_statue and apiType keep their defaults of 0, 0 and
        // "1".
        if (getArguments() != null) {
            type_clue = getArguments().getInt(ARG_TYPE_CLUE,0);
            type_statue = getArguments().getInt(ARG_TYPE_STATUE,0);
            apiType = "" + type_statue;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_first_page_wait_distribute_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter shows this view whenever the list has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_empty, null);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color_bg));
        mRequest = new CRMKeyuanListRequest();
        mRequest.setFxUserId(SharePreferenceUtil.getAgentId());
        // Page size 10 matches the threshold in showClueList that switches load-more off.
        mRequest.setPageSize(10);
        mRequest.setCurrent(currentPage);
        mRequest.setDistributeStatus(distributeStatue);
        mRequest.setApiType(apiType);

        //刷新数据
        smart_refresh.autoRefresh();
        //获取分配人员列表
        getPresenter().getDistributePersonList("" + SharePreferenceUtil.getAgentId());
        initRv(emptyView);
        return view;
    }

    public void refeshData(String time, String toDoStatus){
        if(!TextUtil.isEmpty(time)){
            if("全部".equals(time)){
                mRequest.setAppointmentTime(null);
            }else {
                mRequest.setAppointmentTime(time);
            }
        }

        if(!TextUtil.isEmpty(toDoStatus)){
            if("全部".equals(toDoStatus)){
                mRequest.setClazz(null);
            }else {
                mRequest.setClazz(toDoStatus);
            }
        }
        
        // autoRefresh fires onRefresh, which goes back to page 1 and fetches again with the new
        // filters.
        smart_refresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed follow-up (RESULT_OK for CODE_ADD_FOLLOWUP) reloads the list; a
        // cancelled one leaves it as it is.
        if(resultCode== Activity.RESULT_OK && requestCode == CODE_ADD_FOLLOWUP){
            smart_refresh.autoRefresh();
        }
    }

    private void initRv(View emptyView) {
        rv_clue.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_clue.setItemAnimator(new DefaultItemAnimator());
        ZZBViewUtil.initSmartRefeshLayout(smart_refresh,getActivity());
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener(){
            // Asks for the next page with the same filters, and showClueList appends it because
            // currentPage is above 1. The loading indicator closes straight away, not when the
            // data arrives.
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage ++;
                mRequest.setCurrent(currentPage);
                getPresenter().getCRMClueList(mRequest);
                refreshLayout.finishLoadMore();

            }

            // Going back to page 1 makes showClueList replace the rows instead of appending them.
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mRequest.setCurrent(currentPage);
                getPresenter().getCRMClueList(mRequest);
                refreshLayout.finishRefresh();
            }
        });

          /**
             * 等级含 O 或 F 的线索只能查看，不能再进行跟进操作
             */
        List<KeyuanListBean> data = new ArrayList<>();
        // convert runs for each row as it is bound, recycled views included, so the button state
        // and listeners are set on every bind to match the current item.
        mAdapter = new BaseQuickAdapter<KeyuanListBean, BaseViewHolder>(R.layout.firstpage_everyday_task_clue_item, data){
            @Override protected void convert(BaseViewHolder helper, KeyuanListBean item) {
                loadItme(helper,item);

                Button btn_followup = helper.getView(R.id.btn_followup);
                // For example, class "O1" or "AF" disables the button, while "A" or an empty class
                // enables it; a disabled button does not fire its click listener.
                if(!TextUtil.isEmpty(item.getClazz()) && (item.getClazz().contains("O") || item.getClazz().contains("F"))){
                    btn_followup.setBackground(getResources().getDrawable(R.drawable.bg_gradient_gray_login));
                    btn_followup.setEnabled(false);
                }else {
                    btn_followup.setBackground(getResources().getDrawable(R.drawable.selector_btn_login));
                    btn_followup.setEnabled(true);
                }
                btn_followup.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {

                            String id = item.getId();
                        // Verify status "1" or "2" blocks a new follow-up and shows a toast; any
                        // other value opens the follow-up screen with the clue id and source.
                        if("1".equals(item.getVerifyStatus())||"2".equals(item.getVerifyStatus())){
                            showToast("该线索审核中");
                        }else {
                            Intent m = new Intent(getActivity(), FirstPageAddFollowUpActivity.class);
                            m.putExtra("cid", id);
                            m.putExtra("source",item.getSource());
                            // Started for a result so that onActivityResult can reload the list.
                            startActivityForResult(m, CODE_ADD_FOLLOWUP);
                        }

                    }
                });
            }
        };
        rv_clue.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KeyuanListBean> datas = adapter.getData();
                // The id string is parsed to an int for the details screen, so a null or
                // non-numeric id throws here.
                String id = datas.get(position).getId();
                Intent m = new Intent(getActivity(), FirstPageClueDetailsActivity.class);
                m.putExtra("id",Integer.valueOf(id));
                m.putExtra("type",1);
                startActivity(m);
            }
        });
    }

    /**
     * Fills one row from item; it runs on every bind, so each listener captures the row's current
     * item.
     */
    private void loadItme(BaseViewHolder helper, KeyuanListBean item) {
        ZZBViewUtil.setNotNullText(helper, R.id.tv_name,"",item.getName());
        ZZBViewUtil.setNotNullText(helper,R.id.tv_telphone,"",item.getTelephone());
        ZZBViewUtil.setNotNullText(helper,R.id.tv_car_model,"意向车型：",item.getInterestedModel());
        ZZBViewUtil.setNotNullText(helper,R.id.tv_followup_person,"跟进人：",item.getChargeMan());
        ZZBViewUtil.setNotNullText(helper,R.id.tv_time,"",item.getAppointmentTime());
        LinearLayout ll_phone = helper.getView(R.id.ll_phone);
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                List<String> data = new ArrayList<String>();
                data.add("复制号码");
                data.add("拨打电话");
                // Menu index 0 copies the number and index 1 places the call; any other index does
                // nothing.
                ZZBDialogUtil.showBottomDialog((AppCompatActivity) getActivity(), data, new OnMenuItemClickListener() {
                    @Override public void onClick(String text, int index) {
                        if(index == 0){
                            CommonUtil.copyToClipboard(getActivity(), item.getTelephone());
                            showToast(getString(R.string.str_has_copy));
                        }else if(index == 1){

                            doCallPhone(item.getTelephone());
                        }
                    }
                });
            }
        });

        ImageView img_sex = helper.getView(R.id.img_sex);
        // The time line is hidden when there is no appointment time, and overdue items draw it in
        // colorPrimaryDark instead of black.
        if(TextUtil.isEmpty(item.getAppointmentTime())){
            helper.setVisible(R.id.tv_time,false);
        }else {
            helper.setVisible(R.id.tv_time,true);
        }

        if(item.isOverTime()){
            helper.setTextColor(R.id.tv_time,getResources().getColor(R.color.colorPrimaryDark));
        }else {
            helper.setTextColor(R.id.tv_time,getResources().getColor(R.color.black));
        }

        // For example, "HA+" shows "HA" and "A" shows "A"; Math.min keeps the substring in range
        // for one-character values.
        if(!TextUtil.isEmpty(item.getClazz())){
            //等级只显示前2个字符
            helper.setText(R.id.tv_level,item.getClazz().substring(0,Math.min(2,item.getClazz().length())));
        }else {
            helper.setText(R.id.tv_level,"");
        }

        // Sex "男" or "女" selects an icon; any other value, or null, hides it.
        if("男".equals(item.getSex())){
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_man);
            img_sex.setVisibility(View.VISIBLE);
        }else if("女".equals(item.getSex())){
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_woman);
            img_sex.setVisibility(View.VISIBLE);
        }else {
            img_sex.setVisibility(View.GONE);
        }

        Button btn_reson = helper.getView(R.id.btn_rejection);
        // The rejection button opens the reason in a dialog and is visible only when a reason
        // exists.
        btn_reson.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ZZBDialogUtil.showMsgDialog((AppCompatActivity) getActivity(), "驳回原因", item.getReson(), "确定");
            }
        });
        if(TextUtil.isEmpty(item.getReson())){
            btn_reson.setVisibility(View.GONE);
        }else {
            btn_reson.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 直接拨打电话
     * @param phone
     */
    private void doCallPhone(String phone) {
        // ACTION_CALL dials immediately and needs CALL_PHONE at runtime, so the intent is sent
        // only from the granted callback; a denial shows a toast.
        AndPermission.with(baseContext)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                })
                .onDenied(permissions -> {
                    ToastUtil.showShort(getString(R.string.str_permission_delined));
                })
                .start();
    }

    /**
     * Forwards to the host only while attached; after onDetach, mListener is null and the call
     * does nothing.
     */
    public void onButtonPressed(JSONObject uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws, so every host must
        // implement it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Presenter errors change nothing on screen; the list keeps its current rows.
     */
    @Override public void onError(String msg) {

    }

    @Override public void onBefore() {

    }

    @Override public void onError(Exception e) {

    }

    /**
     * Page 1 replaces all rows, as after a refresh or a filter change, and later pages are
     * appended when not null. Fewer than 10 rows marks the last page and turns load-more off; for
     * example, 7 rows disables it, while 10 rows or a null list enables it.
     */
    @Override public void showClueList(List<KeyuanListBean> data,int total) {
        if(currentPage == 1){
            mAdapter.setNewData(data);
        }else if(data != null){
            mAdapter.getData().addAll(data);
        }
        if(data != null && data.size()<10){
            smart_refresh.setEnableLoadMore(false);
        }else {
            smart_refresh.setEnableLoadMore(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override public void showDistributeSuccessful(String result) {

    }

    @Override public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    @Override public void showDistributePersonList(List<CRMDistributePersonListBean> data) {

    }

    @Override public void showExamineSuccessful(String result) {

    }

    /**
     * Implemented by the host context and checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(JSONObject uri);
    }
}
