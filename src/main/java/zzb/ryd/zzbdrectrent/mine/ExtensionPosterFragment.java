/*
 * Poster variant of the extension list. Sharing composes a QR picture onto the item's first image,
 * and opening an item shows its picture details.
 */
package zzb.ryd.zzbdrectrent.mine;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.mine.Fragment.BaseExtensionListFragment;
import zzb.ryd.zzbdrectrent.mine.entity.SpreadListBean;

/**
 * 功能:    推广海报fragment
 * 包名:    zzb.ryd.zzbdrectrent.mine
 */

public class ExtensionPosterFragment extends BaseExtensionListFragment {


        @Override
        protected void extensionShare(SpreadListBean.RecordsBean item) {
            String imgURL;
            // Without any image there is nothing to compose onto, so a toast is shown and sharing
            // stops.
            if (item.getListFx() == null || item.getListFx().isEmpty()) {
                showToast(getString(R.string.str_pic_error));
                return;
            } else {
                imgURL = BaseUrl.GDHOST + item.getListFx().get(0).getUrl();
            }
            getCompositeQrPicture(item, EXTENSION_TYPE_POSTER, imgURL, item.getQrUrl(), item.getId() + "");
        }

        @Override
        protected void extensionDetails(SpreadListBean.RecordsBean item) {
            browsePictureDetails(item);
        }

        @Override
        protected void init() {
            // type is a base-class field, set here from a string resource.
            type = getString(R.string.str_extention_type);
        }
}
