/*
 * A clue-list fragment whose status code, given at creation, picks which of three paged requests
 * and presenter calls fills its list. A pull-to-refresh resets the shared page counter to 1, a
 * load-more raises it, and reFreshData copies the counter into the chosen request. Results come
 * back through showClueList, which replaces or appends rows and reports the status's total to the
 * host. Row binding in loadItme adds multi-select for wait-distribute and single-select for
 * wait-examine. The host activity must implement OnFragmentInteractionListener, because selection
 * state and totals reach it as JSON objects, and the host drives distributeClue, examineClue,
 * setAllSelected and refeshData.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.Manifest;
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
import android.widget.TextView;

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

import org.json.JSONException;
import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.MvpFragment;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity;
import zzb.ryd.zzbdrectrent.mine.Request.CRMDistributeClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMExamineClueRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CRMTimeOutClueRequest;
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

public class FirstPageWaitDistributeListFragment extends MvpFragment<FirstPageCuleListContracts.View, FirstPageCuleListContracts.Presenter> implements FirstPageCuleListContracts.View {

    /**
     * Bundle keys under which newInstance stores the clue type and the status code, read back in
     * onCreate.
     */
    private static final String ARG_TYPE_CLUE = "param1";
    private static final String ARG_TYPE_STATUE = "param2";
    //类型  1 代表的是线索

    public static int CLUE_WAIT_DISTRIBUTE = 1;
    /**
     * Status codes 1 and 3 page through mRequest, codes 2, 4, 5 and 6 through mExamineRequest, and
     * codes 7 and 8 through mTimeOutClueRequest, as chosen in reFreshData. Any other value sends
     * no request.
     */
    public static int CLUE_HAVE_DISTRIBUTE = 3;


    public static int CLUE_WAIT_EXAMINE = 2;
    public static int CLUE_HAVE_EXAMINE = 4;
    public static int CLUE_DEFEAT_DISMISSED = 5;
    public static int CLUE_DEMOTION_DISMISSED = 6;

    public static int CLUE_RESERVATION_OVERTIME = 7;
    public static int CLUE_FIRST_OVERTIME = 8;

    @Bind(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;//下拉刷新控件
    @Bind(R.id.rv_clue)
    RecyclerView rv_clue;

    /**
     * Set in onAttach and cleared in onDetach. judgeIsAllSelected and showClueList call it without
     * a null check, so they must only run while the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private CRMKeyuanListRequest mRequest;
    private CRMExamineClueListRequest mExamineRequest;
    private CRMTimeOutClueRequest mTimeOutClueRequest;
    private String date;

    /**
     * Stays null until showDistributePersonList delivers the list, so distributeClue must cope
     * with it being absent.
     */
    List<CRMDistributePersonListBean> distrebutePersonData;


    private int type_clue;
    private int type_statue;

    protected BaseQuickAdapter mAdapter;


    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
    }


    /**
     * One page counter serves all three requests and starts at 1. The request sent to the server
     * takes its page from this value each time.
     */
    private int currentPage = 1;//分页
    /**
     * Changed to "1" in initRequest only for CLUE_HAVE_DISTRIBUTE, and sent as mRequest's
     * distribute status.
     */
    protected String distributeStatue = "0";//线索是否是已经分配的状态

    /**
     * @param type_clue   类型，1 代表线索
     * @param type_statue 线索状态
     * @return
     */
    public static FirstPageWaitDistributeListFragment newInstance(int type_clue, int type_statue) {
        FirstPageWaitDistributeListFragment fragment = new FirstPageWaitDistributeListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_CLUE, type_clue);
        args.putInt(ARG_TYPE_STATUE, type_statue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FirstPageCuleListContracts.Presenter createPresenter() {
        return new FirstPageClueListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay 0, and status 0 matches no branch in reFreshData, so
        // the list never loads.
        if (getArguments() != null) {
            type_clue = getArguments().getInt(ARG_TYPE_CLUE, 0);
            type_statue = getArguments().getInt(ARG_TYPE_STATUE, 0);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_first_page_wait_distribute_list, container, false);
        ButterKnife.bind(this, view);


        // The empty view is inflated with no parent and later given to the adapter, which shows it
        // whenever the list has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.loading_empty, null);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color_bg));

        // The requests must exist before the refresh starts, because the refresh handler reads and
        // updates them.
        initRequest();
        smart_refresh.autoRefresh();
        // Loads the people a clue can be assigned to ahead of time, so the distribute dialog can
        // list them.
        getPresenter().getDistributePersonList("" + SharePreferenceUtil.getAgentId());
        initRv(emptyView);

        return view;
    }

    private void initRequest() {
        if (type_statue == CLUE_HAVE_DISTRIBUTE) {
            distributeStatue = "1";
        }

        // Page size 10 must match the threshold in showClueList, which turns load-more off when a
        // page returns fewer than 10 rows.
        mRequest = new CRMKeyuanListRequest();
        mRequest.setFxUserId(SharePreferenceUtil.getAgentId());
        mRequest.setPageSize(10);
        mRequest.setCurrent(currentPage);
        mRequest.setDistributeStatus(distributeStatue);


        mExamineRequest = new CRMExamineClueListRequest();
        mExamineRequest.setFxUserId("" + SharePreferenceUtil.getAgentId());
        mExamineRequest.setPageSize(10);
        mExamineRequest.setCurrent(currentPage);

        mTimeOutClueRequest = new CRMTimeOutClueRequest();
        mTimeOutClueRequest.setCurrent(currentPage);
        mTimeOutClueRequest.setPageSize(10);
        mTimeOutClueRequest.setFxUserId("" + SharePreferenceUtil.getAgentId());


        // The two overtime statuses share one request and differ only in the type value, "1" for
        // CLUE_RESERVATION_OVERTIME and "0" for CLUE_FIRST_OVERTIME.
        if (type_statue == CLUE_RESERVATION_OVERTIME) {
            mTimeOutClueRequest.setType("1");
        } else if (type_statue == CLUE_FIRST_OVERTIME) {
            mTimeOutClueRequest.setType("0");
        }


        // CLUE_WAIT_EXAMINE sets no extra filter. The other three examine statuses narrow the same
        // request by audited values or by type.
        if (type_statue == CLUE_HAVE_EXAMINE) {
            mExamineRequest.setAudited(new String[]{"1", "2"});
        } else if (type_statue == CLUE_DEFEAT_DISMISSED) {
            mExamineRequest.setType("1");
        } else if (type_statue == CLUE_DEMOTION_DISMISSED) {
            mExamineRequest.setType("0");
        }
    }

    /**
     * 判断是否刷新列表数据,切换时候查询
     *
     * @param data 时间段
     */
    public void refeshData(String data) {
        // Sets the start time on all three requests, whichever one this status uses, then triggers
        // a refresh that returns the list to page 1.
        mTimeOutClueRequest.setStartTime(data);
        mRequest.setDateStartStr(data);
        mExamineRequest.setStartTime(data);
        smart_refresh.autoRefresh();
    }

    private void initRv(View emptyView) {
        rv_clue.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_clue.setItemAnimator(new DefaultItemAnimator());
        ZZBViewUtil.initSmartRefeshLayout(smart_refresh, getActivity());

        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the second load-more asks for page 3.
                // finishLoadMore runs at once rather than waiting for the response.
                currentPage++;
                reFreshData();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so showClueList replaces the rows instead
                // of appending them.
                currentPage = 1;
                reFreshData();
                refreshLayout.finishRefresh();
            }
        });
        List<KeyuanListBean> data = new ArrayList<>();
        // The adapter starts with an empty list, and each row is drawn by loadItme with a
        // reference to this adapter so that its click handlers can re-render every row.
        mAdapter = new BaseQuickAdapter<KeyuanListBean, BaseViewHolder>(R.layout.firstpage_waitdeal_list_item,
                data) {
            @Override
            protected void convert(BaseViewHolder helper, KeyuanListBean item) {
                loadItme(helper, item, this);
            }
        };

        mAdapter.setEmptyView(emptyView);

        rv_clue.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View
                    view, int position) {
                List<KeyuanListBean> datas = adapter.getData();
                //跳转到详情界面
                String id = datas.get(position).getId();
                String cid = datas.get(position).getCid();
                //分配相关的列表用id，其余列表用cid
                Intent intent = new Intent(getActivity(), FirstPageClueDetailsActivity.class);
                // Detail lookups use the row's id for the two distribute statuses and its cid for
                // every other status. The chosen value must be a numeric string, or
                // Integer.valueOf throws.
                if (type_statue == CLUE_WAIT_DISTRIBUTE||type_statue == CLUE_HAVE_DISTRIBUTE) {
                    intent.putExtra("id", Integer.valueOf(id));
                } else {
                    intent.putExtra("id", Integer.valueOf(cid));
                }
                intent.putExtra("type", 1);
                startActivity(intent);

            }
        });

    }

    private void reFreshData() {
        // Each branch writes the current page into its own request before sending it. Without
        // this, a load-more would fetch the page held from the last call again.
        if (type_statue == CLUE_WAIT_DISTRIBUTE || type_statue == CLUE_HAVE_DISTRIBUTE) {
            mRequest.setCurrent(currentPage);
            getPresenter().getCRMClueList(mRequest);
        } else if (type_statue == CLUE_WAIT_EXAMINE || type_statue == CLUE_HAVE_EXAMINE
                || type_statue == CLUE_DEFEAT_DISMISSED || type_statue == CLUE_DEMOTION_DISMISSED) {
            mExamineRequest.setCurrent(currentPage);
            getPresenter().getCRMExaminClueList(mExamineRequest);
        } else if (type_statue == CLUE_RESERVATION_OVERTIME || type_statue == CLUE_FIRST_OVERTIME) {
            mTimeOutClueRequest.setCurrent(currentPage);
            getPresenter().getCRMTimeOutClueList(mTimeOutClueRequest);

        }
    }

    /**
     * 根据线索类型和状态绑定列表项
     */
    private void loadItme(BaseViewHolder helper, KeyuanListBean item, BaseQuickAdapter adapter) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        ImageView img = helper.getView(R.id.img);
        ImageView img_sex = helper.getView(R.id.img_sex);
        LinearLayout ll_img = helper.getView(R.id.ll_img);
        LinearLayout ll_phone = helper.getView(R.id.ll_phone);
        // In the bottom menu, index 0 copies the phone number to the clipboard and index 1 starts
        // a call, matching the order in which the entries are added.
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> data = new ArrayList<>();
                data.add("复制号码");
                data.add("拨打电话");
                ZZBDialogUtil.showBottomDialog((AppCompatActivity) getActivity(), data, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String s, int i) {
                        if (i == 0) {
                            //说明是复制号码
                            CommonUtil.copyToClipboard(getActivity(), item.getTelephone());
                            showToast(getString(R.string.str_has_copy));

                        } else if (i == 1) {
                            doCallPhone(item.getTelephone());
                        }
                    }
                });
            }
        });
        // The selection area only shows when the clue type is 1.
        if (type_clue == 1) {
            //是线索
            ll_img.setVisibility(View.VISIBLE);
        } else {
            ll_img.setVisibility(View.GONE);
        }
        /**
         * 只有待分配和待审核需要响应选择操作
         * 待分配：切换当前项的选中状态，可多选
         * 待审核：单选，选中当前项时取消其余项
         */
        if (type_statue == CLUE_WAIT_DISTRIBUTE) {
            // Wait-distribute allows multi-select: a tap flips only this row. The rebind restores
            // every row's icon, and judgeIsAllSelected then tells the host whether every row is
            // now selected.
            ll_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        item.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    judgeIsAllSelected();
                }
            });
        }

        if (type_statue == CLUE_WAIT_EXAMINE) {
            // Wait-examine allows a single selection. Tapping a selected row clears it. Tapping an
            // unselected row selects every row whose id equals this one and clears all the others.
            ll_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<KeyuanListBean> data = adapter.getData();
                    int size = data.size();
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else {
                        for (int i = 0; i < size; i++) {
                            if (item.getId().equals(data.get(i).getId())) {
                                data.get(i).setSelected(true);
                            } else {
                                data.get(i).setSelected(false);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }


        // The icon is set on every bind, so after notifyDataSetChanged it always matches the
        // item's selected flag.
        if (item.isSelected()) {
            img.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
        } else {
            img.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
        }

        //设置各种内容的显示文字
        if (!TextUtil.isEmpty(item.getClazz())) {
            // The level shows at most the first two characters. For example, "ABC" becomes "AB",
            // and "A" stays "A".
            helper.setText(R.id.tv_level, item.getClazz().substring(0, Math.min(2, item.getClazz().length())));
        } else {
            helper.setText(R.id.tv_level, "");
        }
        ZZBViewUtil.setNotNullText(helper, R.id.tv_telphone, "", item.getTelephone());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_car_model, "意向车型：", item.getInterestedModel());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_followup_person, "跟进人：", item.getChargeMan());
        ZZBViewUtil.setNotNullText(helper, R.id.tv_time, "", item.getAppointmentTime());

        TextView tvtime = helper.getView(R.id.tv_time);

        // The appointment time is shown only for the two overtime statuses, and only when the item
        // has a non-empty time.
        if (type_statue == CLUE_RESERVATION_OVERTIME || type_statue == CLUE_FIRST_OVERTIME) {
            if (TextUtil.isEmpty(item.getAppointmentTime())) {
                tvtime.setVisibility(View.GONE);
            } else {
                tvtime.setVisibility(View.VISIBLE);
            }
        } else {
            tvtime.setVisibility(View.GONE);
        }


        // A result of "1" shows the pass label and "0" the reject label. Any other value,
        // including null, hides the status view.
        if ("1".equals(item.getResult())) {
            ZZBViewUtil.setNotNullText(helper, R.id.tv_statue, "", "通过");
            helper.setVisible(R.id.tv_statue, true);
        } else if ("0".equals(item.getResult())) {
            ZZBViewUtil.setNotNullText(helper, R.id.tv_statue, "", "驳回");
            helper.setVisible(R.id.tv_statue, true);
        } else {
            helper.setVisible(R.id.tv_statue, false);
        }

        if ("男".equals(item.getSex())) {
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_man);
            img_sex.setVisibility(View.VISIBLE);
        } else if ("女".equals(item.getSex())) {
            img_sex.setImageResource(R.mipmap.firstpage_waitdeal_woman);
            img_sex.setVisibility(View.VISIBLE);

        } else {
            img_sex.setVisibility(View.GONE);

        }

        Button btn_reject = helper.getView(R.id.btn_reject_reason);

        // The reject-reason button appears only when the item has a reason. Its click handler
        // opens a dialog with that reason.
        if (TextUtil.isEmpty(item.getVerifyReason())) {
            btn_reject.setVisibility(View.GONE);
        } else {
            btn_reject.setVisibility(View.VISIBLE);
        }

        btn_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZZBDialogUtil.showMsgDialog((AppCompatActivity) getActivity(), "驳回原因", item.getVerifyReason(), "确定");
            }
        });


    }


    private void doCallPhone(String phone) {
        // CALL_PHONE is requested at runtime. The call intent starts only in the granted callback,
        // and a refusal only shows a toast.
        AndPermission.with(baseContext)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                })
                .onDenied(permissions -> {
                    ToastUtil.showShort(getString(R.string.str_permission_delined));
                }).start();
    }

    private void judgeIsAllSelected() {
        //判断是否全选，并更新全选或非全选按钮
        List<KeyuanListBean> datas = mAdapter.getData();
        // The flag starts as true and turns false at the first unselected row. An empty list
        // therefore counts as all selected and sends selected 1.
        boolean isAllSetected = true;
        for (int i = 0; i < datas.size(); ++i) {
            if (!datas.get(i).isSelected()) {
                isAllSetected = false;
                break;
            }
        }
        JSONObject params = new JSONObject();
        if (isAllSetected) {
            try {
                params.put("selected", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                params.put("selected", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The host receives {"selected":1} or {"selected":0} to update its select-all control.
        mListener.onFragmentInteraction(params);
    }

    /**
     * 全选或者是全不选时候调用
     *
     * @param isAllSelected 是否是全选
     */
    public void setAllSelected(boolean isAllSelected) {
        // Sets or clears the flag on every loaded row, then rebinds them so the icons follow.
        List<KeyuanListBean> datas = mAdapter.getData();
        for (int i = 0; i < datas.size(); ++i) {
            datas.get(i).setSelected(isAllSelected);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onButtonPressed(JSONObject uri) {
        // Unlike the other listener calls, this one is skipped when no host is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void distributeClue() {
        //检查是否选中了线索，再弹出分配人列表
        List<KeyuanListBean> data = mAdapter.getData();
        int sizes = data.size();
        boolean isSelected = false;
        // Distribution needs at least one selected row. Otherwise only a toast appears.
        for (int i = 0; i < sizes; ++i) {
            if (data.get(i).isSelected()) {
                isSelected = true;
                break;
            }
        }
        if (!isSelected) {
            showToast(getString(R.string.str_please_choose_clue));
        } else {
            List<String> name = new ArrayList<>();
            if (distrebutePersonData != null) {
                int size = distrebutePersonData.size();
                for (int i = 0; i < size; ++i) {
                    name.add(distrebutePersonData.get(i).getName());
                }
            }

            // Menu entries follow the order of distrebutePersonData, so the clicked index maps
            // straight to a person. If that list is null, the menu is empty.
            ZZBDialogUtil.showBottomDialog((AppCompatActivity) getActivity(), name, new OnMenuItemClickListener() {
                @Override
                public void onClick(String text, int i) {
                    //i是选中的分配人序号，据此查找登录名
                    String login = "";
                    // An index outside the person list leaves login as an empty string, and the
                    // request is still sent.
                    if (distrebutePersonData != null && i >= 0 && i < distrebutePersonData.size()) {
                        login = distrebutePersonData.get(i).getLogin();
                    }
                    CRMDistributeClueRequest request = new CRMDistributeClueRequest();
                    request.setFxUserId("" + SharePreferenceUtil.getAgentId());
                    request.setLogin(login);
                    // The ids are collected when the person is picked, so selection changes made
                    // between opening the dialog and picking a person are included.
                    List<KeyuanListBean> data = mAdapter.getData();
                    int size = data.size();
                    List<String> ids = new ArrayList<String>();
                    for (int j = 0; j < size; ++j) {
                        if (data.get(j).isSelected()) {
                            ids.add(data.get(j).getId());
                        }
                    }
                    String[] idss = ids.toArray(new String[ids.size()]);
                    request.setIds(idss);
                    getPresenter().distributeClue(request);
                }


            });
        }

    }

    /**
     * 提交单条线索的审核结果
     *
     * @param isPass       是否审核通过
     * @param rejectReason 审核原因
     */
    public void examineClue(boolean isPass, String rejectReason, String id) {
        CRMExamineClueRequest request = new CRMExamineClueRequest();
        request.setFxUserId("" + SharePreferenceUtil.getAgentId());

        request.setId(id);
        // A pass sends audit result "2" and no reason. A reject sends "1" together with the given
        // reason.
        if (isPass) {
            request.setAuditResult("2");
        } else {
            request.setAuditResult("1");
            request.setReson(rejectReason);

        }

        getPresenter().examineClue(request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Any other host makes attaching throw.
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
     * 显示列表数据，并把当前状态下的总数传给宿主
     *
     * @param data
     * @param total
     */
    @Override
    public void showClueList(List<KeyuanListBean> data, int total) {
        // Page 1 replaces the rows. Later pages append to the adapter's list, and a null page
        // appends nothing.
        if (currentPage == 1) {
            mAdapter.setNewData(data);
        } else if (data != null) {
            mAdapter.getData().addAll(data);
        }
        // A page of fewer than 10 rows marks the end, so 7 rows turn load-more off. A full page of
        // 10, or a null page, leaves it on.
        if (data != null && data.size() < 10) {
            smart_refresh.setEnableLoadMore(false);//禁止加载更多
        } else {
            smart_refresh.setEnableLoadMore(true);//启用加载更多
        }
        mAdapter.notifyDataSetChanged();
        JSONObject params = new JSONObject();
        try {
            // Each status reports its total under its own key, so the host can tell the counts
            // apart. A status outside 1 to 8 sends an empty object.
            if (type_statue == CLUE_WAIT_DISTRIBUTE) {
                params.put("dffNumber", total);
            } else if (type_statue == CLUE_WAIT_EXAMINE) {
                params.put("dshNumber", total);
            } else if (type_statue == CLUE_HAVE_DISTRIBUTE) {
                params.put("yffNumber", total);
            } else if (type_statue == CLUE_HAVE_EXAMINE) {
                params.put("yshNumber", total);
            } else if (type_statue == CLUE_DEFEAT_DISMISSED) {
                params.put("zbbhNumber", total);
            } else if (type_statue == CLUE_DEMOTION_DISMISSED) {
                params.put("jjbhNumber", total);
            } else if (type_statue == CLUE_RESERVATION_OVERTIME) {
                params.put("yycsNumber", total);
            } else if (type_statue == CLUE_FIRST_OVERTIME) {
                params.put("sccsNumber", total);
            }
            mListener.onFragmentInteraction(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showDistributePersonList(List<CRMDistributePersonListBean> data) {
        distrebutePersonData = data;
    }

    @Override
    public void showDistributeSuccessful(String result) {
        showToast(result);
        // After a successful distribution, the list reloads from page 1 to show the server's new
        // state.
        smart_refresh.autoRefresh();

    }

    @Override
    public void showExamineSuccessful(String result) {
        showToast(result);
        // After an examination, the list likewise reloads from page 1.
        smart_refresh.autoRefresh();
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

    @Override
    public void onError(String msg) {
        // Only the message form of onError shows feedback. The other error and no-data callbacks
        // do nothing.
        showToast(msg);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(JSONObject params);
    }
}
