/*
 * Shows rejection records on a shared two-tab clue list. initType selects the statuses loaded by
 * the left and right tabs, and initChildView sets the title, starts both tab labels at a count of
 * 0, and hides the date view and select-all. Counts reported later by the fragments update the
 * labels.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;

import org.json.JSONObject;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageTaskManagerTaskClueListActivity;
import zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageWaitDistributeListFragment;

public class FirstPageEveryDayTasBackClueListActivity extends BaseFirstPageTaskManagerTaskClueListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initType() {
        // The left tab shows one rejected status and the right tab shows the other.
        type_statue_left = FirstPageWaitDistributeListFragment.CLUE_DEFEAT_DISMISSED;
        type_statue_right = FirstPageWaitDistributeListFragment.CLUE_DEMOTION_DISMISSED;
    }

    @Override
    protected void initChildView() {
        setTitleName(getString(R.string.str_back_record));
        setLeftRadioButtonText(getString(R.string.str_zb_reject, "0"));
        setRightRadioButtonText(getString(R.string.str_jj_reject, "0"));
        hideDateView();
        showAllSelected(false);
    }

    @Override
    public void onFragmentInteraction(JSONObject params) {
        super.onFragmentInteraction(params);
        // -1 marks a missing key, and each key is checked on its own. For example, params
        // {"zbbhNumber":3} change only the left label to 3, and the right label keeps its count.
        int dffNumber = params.optInt("zbbhNumber", -1);
        if (dffNumber != -1) {
            setLeftRadioButtonText(getString(R.string.str_zb_reject, dffNumber + ""));
        }
        int dshNumber = params.optInt("jjbhNumber", -1);
        if (dshNumber != -1) {
            setRightRadioButtonText(getString(R.string.str_jj_reject, dshNumber + ""));
        }
    }
}
