/*
 * H5 variant of the extension list. Sharing composes a QR picture when the item has an image and
 * otherwise shares the H5 page directly; opening an item goes to the web viewer.
 */
package zzb.ryd.zzbdrectrent.mine;

import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.mine.Fragment.BaseExtensionListFragment;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

/**
 * 功能:    推广主题fragment
 * 包名:    zzb.ryd.zzbdrectrent.mine
 */

public class ExtensionThemeFragment extends BaseExtensionListFragment {


    @Override
    protected void extensionShare(SpreadListBean.RecordsBean item) {
        String imgURL="";
        if (!(item.getListFx() == null || item.getListFx().isEmpty())) {
            imgURL = BaseUrl.GDHOST + item.getListFx().get(0).getUrl();
        }
        // An empty URL means the item had no image, so shareH5 is called with null instead of
        // composing a picture.
        if (imgURL.isEmpty()) { shareH5(item, null); return; }
        getCompositeQrPicture(item, EXTENSION_TYPE_H5, imgURL, item.getQrUrl(), item.getId() + "");
    }



    @Override
    protected void extensionDetails(SpreadListBean.RecordsBean item) {
        gotoWebViewer(item);
    }

    @Override
    protected void init() {
        type = "H5推广";
    }
}
