/*
 * Lists the daily-task clues that have already been followed up, reusing the shared clue-list
 * activity and choosing only its status type and title.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageEveryDayTaskClueListActivity;

/**
 * 每日待办已跟进线索列表
 */

public class FirstPageEveryDayTaskHaveFollowUpClueListActivity extends BaseFirstPageEveryDayTaskClueListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initType() {
        // Status code 2 marks this screen; the wait-follow-up screen sets 1 on the same base
        // class.
        type_statue_left = 2;
    }

    @Override
    protected void initChildView() {
        setTitleName(getString(R.string.str_done_clue));
    }
}
