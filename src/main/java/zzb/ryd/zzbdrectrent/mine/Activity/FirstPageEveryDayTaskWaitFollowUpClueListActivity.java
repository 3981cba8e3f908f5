/*
 * Lists the daily-task clues still waiting for follow-up, reusing the shared clue-list activity
 * and setting only its status type and title.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.os.Bundle;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.base.BaseFirstPageEveryDayTaskClueListActivity;

/**
 * 每日待办待跟进线索列表
 */

public class FirstPageEveryDayTaskWaitFollowUpClueListActivity extends BaseFirstPageEveryDayTaskClueListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initType() {
        // Status code 1 marks this screen; the followed-up screen sets 2 on the same base class.
        type_statue_left = 1;
    }

    @Override
    protected void initChildView() {
        setTitleName(getResources().getString(R.string.str_wait_clue));
    }
}
