/*
 * Lists timed-out daily-task clues in two tabs, the left for CLUE_RESERVATION_OVERTIME and the
 * right for CLUE_FIRST_OVERTIME, on top of the shared task-manager clue list. Both tab labels
 * start at a count of 0 and are rewritten from the counts passed to onFragmentInteraction. The
 * date view is hidden for this screen.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageTaskManagerTaskClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageWaitDistributeListFragment;

/**
 * 每日待办超时线索列表
 */

public class FirstPageEveryDayTaskTimeOutClueListActivity extends BaseFirstPageTaskManagerTaskClueListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initType() {
        type_statue_left = FirstPageWaitDistributeListFragment.CLUE_RESERVATION_OVERTIME;
        type_statue_right = FirstPageWaitDistributeListFragment.CLUE_FIRST_OVERTIME;
    }

    @Override
    protected void initChildView() {
        setTitleName(getString(R.string.str_timeout_record));
        // Labels show 0 until counts arrive through onFragmentInteraction.
        setLeftRadioButtonText(getString(R.string.str_plan_timeout,"0"));
        setRightRadioButtonText(getString(R.string.str_first_timeout,"0"));
        hideDateView();
        showAllSelected(false);
    }

    @Override
    public void onFragmentInteraction(JSONObject params) {
        // The base handler runs first, then the tab labels are refreshed.
        super.onFragmentInteraction(params);
        // optInt returns -1 when a key is absent or not numeric, so each label changes only if its
        // own count is present; for example {"yycsNumber":3} sets the left label to 3 and leaves
        // the right one as it was. A sent count of -1 is skipped the same way.
        int dffNumber = params.optInt("yycsNumber",-1);
        if(dffNumber != -1){
            setLeftRadioButtonText(getString(R.string.str_plan_timeout,""+dffNumber));
        }
        int dshNumber = params.optInt("sccsNumber",-1);
        if(dshNumber != -1){
            setRightRadioButtonText(getString(R.string.str_first_timeout,""+dshNumber));
        }
    }
}
