/*
 * Fills a customer list through one of two presenter paths. When ZZBMenuUtil reports the CRM menu
 * and the list is not a friends list, it shows the source filter, loads the clue sources and pages
 * through a CRMKeyuanListRequest. Otherwise it calls the presenter's plain list methods with
 * status, agent ids and query type. initData builds the request that loadMoreData later passes
 * again.
 */
package zzb.ryd.zzbdrectrent.main;

import android.view.View;

import zzb.ryd.zzbdrectrent.base.BaseCustomerListFragment;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;

public class KeyuanListFragment extends BaseCustomerListFragment {
    @Override
    protected void init() {
        // The source filter and its option list appear only on the CRM, non-friends path, which is
        // the same test that initData and loadMoreData use to choose a presenter call.
        if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
            ll_source.setVisibility(View.VISIBLE);
            getPresenter().getClueSourceList();
        }
    }

    @Override
    protected void initData() {
        mRequest = new CRMKeyuanListRequest();
        mRequest.setCurrent(currentPage);
        mRequest.setPageSize(10);
        mRequest.setSource(clueSource);
        // The primary agent id wins whenever it is non-empty. Long.valueOf throws
        // NumberFormatException if the chosen id is not a number.
        if (TextUtil.isEmpty(primaryAgentId)) {
            mRequest.setFxUserId(Long.valueOf(secondaryAgentId));
        } else {
            mRequest.setFxUserId(Long.valueOf(primaryAgentId));
        }
        if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
            getPresenter().getCRMList(true, mRequest);
        } else {
            getPresenter().getList(status, primaryAgentId, secondaryAgentId, queryType);
        }
    }

    @Override
    protected void loadMoreData() {

        if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
            // Passes the same mRequest object that initData built, so the source and user id set
            // there carry over to each further page.
            getPresenter().getCRMList(false, mRequest);
        } else {
            getPresenter().getListMore(status, primaryAgentId, secondaryAgentId, queryType);
        }
    }
}
