/*
 * Runs a customer search using fields and a presenter inherited from BaseCustomerListFragment,
 * choosing between a CRM list request and a plain search call. initData and loadMoreData make that
 * choice with the same test: CRM menu and not isFriends. initData builds the request once, and
 * loadMoreData reuses it.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.view.View;

import zzb.ryd.zzbdrectrent.base.BaseCustomerListFragment;
import zzb.ryd.zzbdrectrent.mine.Request.CRMKeyuanListRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;

public class MyCustomerSearchResultListFragment extends BaseCustomerListFragment {

    @Override protected void init() {
        //CRM 菜单下隐藏来源栏并获取线索来源列表
        if(ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends){
            ll_source.setVisibility(View.GONE);
            getPresenter().getClueSourceList();
        }
    }

    @Override protected void initData() {

        mRequest = new CRMKeyuanListRequest();
        mRequest.setCurrent(currentPage);
        mRequest.setPageSize(10);
        mRequest.setSource(clueSource);
        //请求全部的状态为 null
        if("全部".equals(status)){
            // Reassigning the inherited field means later getListSearch and getListSearchMore
            // calls also receive null.
            status = null;
        }
        mRequest.setDoingStatus(status);
        // The primary agent id wins when set; otherwise the secondary id is parsed, so an empty or
        // non-numeric secondary id throws here.
        if(TextUtil.isEmpty(primaryAgentId)){
            mRequest.setFxUserId(Long.valueOf(secondaryAgentId));
        }else {
            mRequest.setFxUserId(Long.valueOf(primaryAgentId));
        }

        // A search string that passes isMobile is sent as the telephone, and anything else as the
        // name.
        if(CommonUtil.isMobile(searchStr)){
            mRequest.setTelephone(searchStr);
        }else {
            mRequest.setName(searchStr);
        }
        if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
            getPresenter().getCRMList(true, mRequest);
        }else {
            getPresenter().getListSearch(searchStr, primaryAgentId, secondaryAgentId, queryType, status);
        }
    }

    @Override
    protected void loadMoreData() {
        if (ZZBMenuUtil.isCRMMenu(getActivity()) && !isFriends) {
            getPresenter().getCRMList(false, mRequest);
        }else {
            getPresenter().getListSearchMore(searchStr,primaryAgentId,secondaryAgentId,queryType,status);
        }
    }
}
