/*
 * Sets up the shared clue-list screen for handled clues. It fixes the clue type and the status
 * codes for both tabs, titles the page, hides the select-all control, and rewrites the tab labels
 * with counts that the child fragments send.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageTaskManagerTaskClueListActivity;

/**
 *
 * 已处理
 */
public class FirstPageTaskManagerTaskHaveClueListListActivity extends BaseFirstPageTaskManagerTaskClueListActivity {

    @Override
    protected void initType() {
        // Sets the clue type and the left and right tab status codes; the pending screen uses 1, 1
        // and 2 instead.
        type_clue = 2;
        // 已分发
        type_statue_left = 3;
        // 已审核
        type_statue_right = 4;
    }

    @Override
    protected void initChildView() {
        setTitleName(getString(R.string.str_have_deal_clue));
        setLeftRadioButtonText(getString(R.string.str_have_distribute,"0"));
        setRightRadioButtonText(getString(R.string.str_have_examine,"0"));
        showAllSelected(false);
    }

    @Override
    public void onFragmentInteraction(JSONObject params) {
        super.onFragmentInteraction(params);
        // The fallback -1 stands for a missing or non-numeric key, so only a count actually sent
        // changes a label; for example, {"yffNumber":5} relabels just the left tab with 5.
        int yffNumber = params.optInt("yffNumber", -1);
        if(yffNumber != -1){
            setLeftRadioButtonText(getString(R.string.str_have_distribute,yffNumber + ""));
        }

        int yshNumber = params.optInt("yshNumber", -1);
        if(yshNumber != -1){
            setRightRadioButtonText(getString(R.string.str_have_examine,yshNumber + ""));
        }
        boolean isRefeshAllChoose = params.optBoolean("isRefeshAllChoose", false);
        if(isRefeshAllChoose){
        }
    }
}
