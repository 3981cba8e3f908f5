/*
 * Sets up the shared clue-list screen for pending clues. Distribution is handed to the left
 * fragment. Examination takes the first selected clue from the right fragment's list, offers
 * approve or reject in a bottom menu, and asks for a reason on reject before calling the
 * fragment's examineClue. Fragment messages update both tab counts and keep the select-all flag
 * and icon in step.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.app.Dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageTaskManagerTaskClueListActivity;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.util.ZZBDialogUtil;

/**
 * 待处理
 */
public class FirstPageTaskManagerTaskWaitClueListListActivity extends BaseFirstPageTaskManagerTaskClueListActivity {

    /**
     * Id of the first selected clue, reset to empty on each clueExamine call and read later by the
     * dialog callbacks, which run after clueExamine has returned.
     */
    private String mId;

    @Override
    protected void initType() {
        type_clue = 1;
        // 待分发
        type_statue_left = 1;
        // 待审核
        type_statue_right = 2;
    }

    @Override
    protected void initChildView() {
        setTitleName(getString(R.string.str_wait_deal_clue));
        setLeftRadioButtonText(getString(R.string.str_wait_distribute,"0"));
        setRightRadioButtonText(getString(R.string.str_wait_examine,"0"));
        showAllSelected(true);
    }

    @Override
    protected void clueDistribute() {
        super.clueDistribute();
        mLeftFragment.distributeClue();
    }

    @Override
    protected void clueExamine() {
        super.clueExamine();
        // Treats the right fragment's raw adapter data as KeyuanListBean items; any other element
        // type fails when cast in the loop.
        BaseQuickAdapter adapter = mRightFragment.getAdapter();
        List<KeyuanListBean> data = adapter.getData();

        int size = data.size();
        boolean isSelected = false;
        mId = "";
        // Only the first selected item is used; with items 2 and 4 selected, only item 2's id is
        // examined.
        for (int i = 0; i < size; i++) {
            KeyuanListBean bean = data.get(i);
            if(bean.isSelected()){
                mId = bean.getId();
                isSelected = true;
                break;
            }
        }
        // An empty list or no selection shows a prompt to choose a clue and stops before any
        // dialog opens.
        if(!isSelected){
            showToast("请选择线索");
            return;
        }
        List<String> menuItem = new ArrayList<>();
        menuItem.add("通过");
        menuItem.add("驳回");
        ZZBDialogUtil.showBottomDialog(FirstPageTaskManagerTaskWaitClueListListActivity.this, menuItem, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                // Approve sends a null reason; any other menu text takes the reject path, which
                // needs typed input.
                if ("通过".equals(text)) {
                    mRightFragment.examineClue(true,null,mId);
                } else {
                    // 显示输入框
                    ZZBDialogUtil.showInputDialog(FirstPageTaskManagerTaskWaitClueListListActivity.this, "提示", "请输入驳回原因", new InputDialogOkButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog, String inputText) {
                            // Closes the input dialog before sending the rejection with the typed
                            // reason and the captured id.
                            dialog.dismiss();
                            mRightFragment.examineClue(false,inputText,mId);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onFragmentInteraction(JSONObject params) {
        super.onFragmentInteraction(params);

        // Uses the same -1 fallback as the counts below, so each label changes only when its own
        // key arrives.
        int dffNumber = params.optInt("dffNumber", -1);
        if(dffNumber != -1){
            setLeftRadioButtonText(getString(R.string.str_wait_distribute,dffNumber + ""));
        }

        int dshNumber = params.optInt("dshNumber", -1);
        if(dshNumber != -1){
            setRightRadioButtonText(getString(R.string.str_wait_examine,dshNumber + ""));
        }

        // A value of 0 clears the select-all state and shows the unselected icon. Any other value
        // except -1 sets the state and shows the selected icon, so the flag and icon always change
        // together.
        int selected = params.optInt("selected", -1);
        if(selected != -1){
            if(selected == 0){
                isAllSelected = false;
                img_all_selected.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
            }else{
                isAllSelected = true;
                img_all_selected.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
            }
        }
    }
}
