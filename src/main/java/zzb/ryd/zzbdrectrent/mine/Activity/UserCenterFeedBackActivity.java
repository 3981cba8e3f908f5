/*
 * A feedback screen that lists four problem categories and has a free-text box with a live
 * character counter. Tapping a row toggles the selected flag on that row's bean and redraws the
 * list. Submitting joins the labels of the selected rows with "+", adds the trimmed text as a
 * remark, and passes the request to the presenter. onCreate binds the views before initView, which
 * sets up the header, builds the category list and attaches the listeners. The showFade callback
 * shows its message and closes the screen.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import zzb.ryd.zzbdrectrent.mine.Request.UserCenterFadeRequest;
import zzb.ryd.zzbdrectrent.mine.contract.UserCenterFadeBackConstraint;
import zzb.ryd.zzbdrectrent.mine.entity.MenuTwoListBean;
import zzb.ryd.zzbdrectrent.mine.presenter.UserCenterFadeBackPresenter;
import zzb.ryd.zzbdrectrent.util.AndroidBug5497Workaround;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

/**
 * 用户中心反馈界面
 */
public class UserCenterFeedBackActivity extends MvpActivity<UserCenterFadeBackConstraint.View, UserCenterFadeBackConstraint.Presenter>
        implements UserCenterFadeBackConstraint.View {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.edit_problem)
    EditText edit_problem;
    @Bind(R.id.tv_number)
    TextView tv_number;

    /**
     * Receives the latest text from onTextChanged on every edit.
     */
    CharSequence temp;

    /**
     * Created in initMenuTwo, and its data list carries the selection state that the submit
     * handler reads.
     */
    private BaseQuickAdapter mAdapter;

    @Override
    protected UserCenterFadeBackConstraint.Presenter createPresenter() {
        return new UserCenterFadeBackPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_feed_back);
        AndroidBug5497Workaround.assistActivity(this);
        // Binding must happen before initView, because initView and everything it calls
        // dereference the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    private void initView() {
        commHeader.setTitle(getString(R.string.str_title_feedback));
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);
        initMenuTwo();
        initListener();
    }

    private void initListener() {

        findViewById(R.id.btn_submission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the rows in list order and concatenates the labels of the selected ones,
                // e.g. rows one and three selected gives "<cant-use label>+<safety label>".
                List<MenuTwoListBean> data = mAdapter.getData();
                String question = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        // Compares against the literal by reference: question stays that same
                        // literal until the first selected label is assigned, so the first match
                        // is stored bare and every later one is prefixed with "+".
                        if (question != "") {
                            question = question + "+" + data.get(i).getContext();
                        } else {
                            question = data.get(i).getContext();
                        }
                    }
                }
                // Only a category is required; with every row deselected the user gets a prompt
                // and no request is built.
                if (TextUtil.isEmpty(question)) {
                    showToast(getString(R.string.str_please_chooose_feedback));
                } else {
                    UserCenterFadeRequest request = new UserCenterFadeRequest();
                    request.setQuestionType(question);
                    // The remark is trimmed and may be empty; the request is still sent as long as
                    // a category is chosen.
                    request.setRemark(edit_problem.getText().toString().trim());
                    getPresenter().upLoadFade(request);
                }
            }
        });

        edit_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // The counter shows the trimmed length, so "  ab " displays "2/200" and
                // whitespace-only input displays "0/200". The 200 is only displayed here and is
                // not enforced by this listener.
                if (TextUtil.isEmpty(edit_problem.getText().toString().trim())) {
                    tv_number.setText("0/200");
                } else {
                    tv_number.setText(edit_problem.getText().toString().trim().length()+"/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initMenuTwo() {

        List<MenuTwoListBean> msgData = new ArrayList<>();

        //-1-->不能使用  21-->产品建议  0-->安全问题  18-->其他
        MenuTwoListBean bean1 = new MenuTwoListBean(R.mipmap.userenter_commisson_not_seclected_icon, -1, getString(R.string.str_cant_use));
        // The first option starts selected, so submitting an untouched form sends that category
        // alone.
        bean1.setSelected(true);
        MenuTwoListBean bean2 = new MenuTwoListBean(R.mipmap.userenter_commisson_not_seclected_icon, 21, getString(R.string.str_product_suggestion));
        MenuTwoListBean bean3 = new MenuTwoListBean(R.mipmap.userenter_commisson_not_seclected_icon, 0, getString(R.string.str_safety));
        MenuTwoListBean bean4 = new MenuTwoListBean(R.mipmap.userenter_commisson_not_seclected_icon, 18, getString(R.string.str_other));

        msgData.add(bean1);
        msgData.add(bean2);
        msgData.add(bean3);
        msgData.add(bean4);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MenuTwoAdapter(R.layout.usercenter_menu_two_item, msgData);
        // Forwards the menuId of the tapped row to toMenuJump. Selection toggling is handled
        // separately by the row listener in the adapter.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MenuTwoListBean> msgData = adapter.getData();
                toMenuJump(msgData.get(position).getMenuId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void toMenuJump(int menuId) {
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }

    /**
     * Shows the exception's toString, i.e. its class name together with its message.
     */
    @Override
    public void onError(Exception e) {
        showToast(e.toString());
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Shows the presenter's message, then closes the feedback screen.
     */
    @Override
    public void showFade(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * Renders each category bean as a label with a selected or unselected icon. It is an inner
     * class so it can use the activity's baseContext for the dp conversion.
     */
    public class MenuTwoAdapter extends BaseQuickAdapter<MenuTwoListBean, BaseViewHolder> {

        public MenuTwoAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MenuTwoListBean userDetailBean) {
            helper.setText(R.id.tv_content, userDetailBean.getContext());
            // The icon is picked from the bean's flag on every bind, so after notifyDataSetChanged
            // each row reflects its current state.
            if (userDetailBean.isSelected()) {
                helper.setImageResource(R.id.img_icon, R.mipmap.userenter_commisson_seclected_icon);
            } else {
                helper.setImageResource(R.id.img_icon, R.mipmap.userenter_commisson_not_seclected_icon);
            }
            LinearLayout ll_item = helper.getView(R.id.ll_item);
            ImageView img_icon = helper.getView(R.id.img_icon);
            // Forces the icon to 18dp on every bind, overriding whatever size the item layout
            // declares.
            ViewGroup.LayoutParams layoutParams = img_icon.getLayoutParams();
            layoutParams.width = ScreenUtil.dip2px(baseContext, 18);
            layoutParams.height = ScreenUtil.dip2px(baseContext, 18);
            img_icon.setLayoutParams(layoutParams);


            // The listener is reattached on each bind so it captures this row's bean. Each row
            // toggles on its own, which allows several categories at once, and the full redraw
            // then refreshes every icon.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userDetailBean.setSelected(!userDetailBean.isSelected());
                    notifyDataSetChanged();
                }
            });
        }

    }
}
