/*
 * Declares the MVP contract for spread messages. The Presenter loads update lists by int type and
 * spread lists by String id, fetches a share picture, records a share, marks items read, deletes
 * and claims gold. The View receives paged lists of MsgSpreadListBean or
 * SpreadListBean.RecordsBean, each with page, total page count and hasMore, plus String results.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.MsgSpreadListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

public class MsggSpreadListContracts {
    public interface Presenter extends MvpPresenter<View> {
        /**
         * Takes an int type, while the spread list calls below take a String id.
         */
        void getMsgUpdateList(int type);//获取推广消息列表
        void getMsgUpdateListMore(int type);//获取推广消息列表更多

        void getMsgSpreadList(String id);//获取推广消息列表
        void getMsgSpreadListMore(String id);//获取推广消息列表更多

        void getSharePic(String id);//获取推广图片

        /**
         * coinType and state are plain ints, passed through as given.
         */
        void setAfterShare(String id, int coinType, int state);//分享或推广之后

        /**
         * The id is an int here, while the other per-item calls use a String id.
         */
        void deleteSpreadAgentRead(int id);

        void setReaded(String id);//标记设为已读

        /**
         * All three arguments are Strings.
         */
        void getGold(String id,String source,String register);//领取金币

    }

    public interface View extends MvpView {
        void onError(Exception e);

        /**
         * Update lists use MsgSpreadListBean, not the nested RecordsBean type used for spread
         * lists.
         */
        void showMsgUpdateList(List<MsgSpreadListBean> list, int page, int totalPage, boolean hasMore);
        void showMsgUpdateMore(List<MsgSpreadListBean> list, int page, int totalPage, boolean hasMore);

        void showMsgSpreadList(List<SpreadListBean.RecordsBean> list, int page, int totalPage, boolean hasMore);//获取推广消息列表
        void showMsgSpreadMore(List<SpreadListBean.RecordsBean> list, int page, int totalPage, boolean hasMore);//获取推广消息列表更多

        void showSharePicUrl(String url);//获取推广图片url
        void showReadResult(String readResult);//标记已读
        void showError(String msg);//错误消息
        void showDeleteResult(String message);
        void showGetGoldResult(String message);//分享领取金币
    }
}
