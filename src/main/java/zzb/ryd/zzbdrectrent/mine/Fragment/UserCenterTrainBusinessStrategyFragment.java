/*
 * Sets the inherited list type to TYPE_BUSINESS and opens a tapped record with
 * browsePictureDetails.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

public class UserCenterTrainBusinessStrategyFragment extends BaseTrainSpaceListFragment {

    @Override protected void init() {
        type = TYPE_BUSINESS;
    }

    @Override protected void itemClick(SpreadListBean.RecordsBean item) {

        browsePictureDetails(item);
    }
}
