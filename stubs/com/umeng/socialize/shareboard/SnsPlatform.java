/* Stand-in for the UMeng share library (not served): one entry of the share board. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mShowWord;
    public String mKeyword;
    public String mIcon;
    public String mGrayIcon;
    /** null for a custom button added with ShareAction.addButton. */
    public SHARE_MEDIA mPlatform;
}
