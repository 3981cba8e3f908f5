package zzb.ryd.zzbdrectrent.mine.Activity;

/**
 * A separate web page screen (agreements, mall, resource cars, blank pages opened from H5). It reads
 * the same extras as WebViewerActivity (url, title, hide, hidetitle, hideLoading) and opens on top
 * of it as its own page.
 */
public class WebCarViewerActivity extends WebViewerActivity {
}
