/*
 * Sets the inherited list type to TYPE_APP and opens a tapped record with browseWeb.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

public class UserCenterTrainAppStrategyFragment extends BaseTrainSpaceListFragment {
    @Override protected void init() {
        type = TYPE_APP;
    }

    @Override protected void itemClick(SpreadListBean.RecordsBean item) {
        browseWeb(item);
    }
}
