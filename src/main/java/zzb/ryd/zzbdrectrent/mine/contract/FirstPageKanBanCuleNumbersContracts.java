/*
 * Contract for the home dashboard: the presenter loads task-management and daily-task clue counts
 * from the same FirstKanBanClueNumberRequest type, statistics by user id and type, and a message
 * queue, and each of these results has its own show method on the view.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.Request.FirstKanBanClueNumberRequest;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageMessageQueenBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstPageStatisBean;
import zzb.ryd.zzbdrectrent.mine.entity.FirstpageKanBanClueNumberBean;

public interface FirstPageKanBanCuleNumbersContracts {
    interface Presenter extends MvpPresenter<View>{
        //获取任务管理看板的线索数量
        void getTaskManageKanBanClueNumber(FirstKanBanClueNumberRequest request);
        //获取每日任务统计看板数量
        void getEveryDayTaskKanBanClueNumber(FirstKanBanClueNumberRequest request);
        //获取统计数据
        void getStatisticsData(String fxUserId,String type);
        /**
         * getMessageQueen takes a userId string, and its list goes to showMessageQueenList.
         */
        void getMessageQueen(String userId);
    }
    interface View extends MvpView{
        void showMessageQueenList(List<FirstPageMessageQueenBean>list);
        //得到任务管理看板的数据
        void showTaskManageKanBanClueNumber(FirstpageKanBanClueNumberBean bean);
        //得到每日任务统计看板的数据
        void showEveryDayTaskKanBanClueNumber(FirstpageKanBanClueNumberBean bean);
        /**
         * showStatis receives the statistics result as a single FirstPageStatisBean.
         */
        void showStatis(FirstPageStatisBean statisBean);

        void onError(String message);
    }
}
