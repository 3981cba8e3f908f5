/*
 * Declares the MVP contract for two paged message lists. Update messages are filtered by type,
 * status and value and arrive as KeyuanListBean, while spread messages take no filter and arrive
 * as SpreadListBean.RecordsBean. Each list has a first and a more callback carrying page, total
 * page count and hasMore.
 */
package zzb.ryd.zzbdrectrent.mine.contract;

import java.util.List;

import zzb.ryd.zzbdrectrent.core.mvp.MvpPresenter;
import zzb.ryd.zzbdrectrent.core.mvp.MvpView;
import zzb.ryd.zzbdrectrent.mine.entity.KeyuanListBean;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

public class MsgUpdateListContracts {
    public interface Presenter extends MvpPresenter<View> {
        void getMsgUpdateList(String type, String status, String value);//获取更新消息列表
        void getMsgUpdateListMore(String type, String status, String value);//获取更新消息列表更多

        void getMsgSpreadList();//获取推广消息列表
        void getMsgSpreadListMore();//获取推广消息列表更多

        /**
         * Takes no id, unlike deleteSpreadAgentRead, which targets one record by int id.
         */
        void setReaded();//设置干员动态为已读

        void deleteSpreadAgentRead(int id);
    }

    public interface View extends MvpView {
        /**
         * Failures arrive as an Exception here and as a String in showError.
         */
        void onError(Exception e);
        void showMsgUpdateList(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);
        void showMsgUpdateMore(List<KeyuanListBean> list, int page, int totalPage, boolean hasMore);

        void showMsgSpreadList(List<SpreadListBean.RecordsBean> list, int page, int totalPage, boolean hasMore);//获取推广消息列表
        void showMsgSpreadMore(List<SpreadListBean.RecordsBean> list, int page, int totalPage, boolean hasMore);//获取推广消息列表更多

        void showReadResult(String readResult);//标记已读
        void showError(String msg);//错误消息
        void showDeleteResult(String message);
    }
}
