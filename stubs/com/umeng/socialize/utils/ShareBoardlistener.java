/* Stand-in for the UMeng share library (not served): receives the entry picked on the share board. */
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    /** share_media is null when a custom button was picked. */
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
