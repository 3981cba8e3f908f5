/*
 * Hosts a web page in an X5 WebView and bridges it to native features. Page JavaScript calls
 * methods on the registered interface object, and these mostly hop to the UI thread to share, pay
 * through WeChat, pick and upload photos, locate, dial, switch to other systems or log out.
 * Results go back to the page by loading javascript: URLs that call named page functions, from the
 * location, upload, share and EventBus payment callbacks. onCreate reads the intent flags before
 * building views, init registers EventBus and loads the URL, and onDestroy releases the WebView,
 * location, sharing and EventBus. At startup the presenter also checks the app version, which can
 * lead to downloading and installing an update under a progress notification.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

import zzb.ryd.zzbdrectrent.MainActivity;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.bean.CompareVersionBean;
import zzb.ryd.zzbdrectrent.bean.EventBusEntity;
import zzb.ryd.zzbdrectrent.bean.NotifacationBean;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.core.global.ActivityManger;
import zzb.ryd.zzbdrectrent.core.mvp.MvpActivity;
import zzb.ryd.zzbdrectrent.core.net.ExceptionHandle;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.LoginActivity;
import zzb.ryd.zzbdrectrent.main.entity.LoginDataBean;
import zzb.ryd.zzbdrectrent.mine.contract.WebVehicleOwnerContracts;
import zzb.ryd.zzbdrectrent.mine.entity.WebLocDataBean;
import zzb.ryd.zzbdrectrent.mine.presenter.WebVehicleOwnerPresenter;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.LocationUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.util.TextUtil;
import zzb.ryd.zzbdrectrent.util.ToastUtil;
import zzb.ryd.zzbdrectrent.util.ZZBInstallUtils;
import zzb.ryd.zzbdrectrent.util.ZZBLogger;
import zzb.ryd.zzbdrectrent.util.ZZBMenuUtil;
import zzb.ryd.zzbdrectrent.util.ZZBNotifacationUtils;
import zzb.ryd.zzbdrectrent.util.ZZBViewUtil;
import zzb.ryd.zzbdrectrent.util.imagepicker.GlideImageLoader;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;
import zzb.ryd.zzbdrectrent.widget.X5WebView;

/**
 * 内嵌网页
 */

public class WebViewerActivity extends MvpActivity<WebVehicleOwnerContracts.View, WebVehicleOwnerContracts.Presenter> implements WebVehicleOwnerContracts.View {
    /**
     * Page header; hidden when the "hide" or "hidetitle" extra is true.
     */
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    /**
     * Spacer above the header that initStatusBar sizes for the status bar; only the "hide" extra
     * removes it.
     */
    @Bind(R.id.comm_header_position)
    View position_view;
    /**
     * Load progress bar driven by onProgressChanged unless hideLoading is set.
     */
    @Bind(R.id.wb_probar)
    ProgressBar progressBar;
    /**
     * URL from the "url" extra, loaded once in init; its host is the reference for isTrustedPage.
     */
    private String webUrl;
    private String pageUrl;//当前页面地址，javascript: 调用不改变它
    private X5WebView mWebView;
    /**
     * Static, so the double-back-press window is shared by every instance of this activity and
     * survives the instance that set it.
     */
    private static Boolean isExit = false;
    private String debug = "http://debugtbs.qq.com ";
    private String test = "http://soft.imtt.qq.com/browser/tes/feedback.html";
    /**
     * Each of these three flags is read from an intent extra of the same name in onCreate, before
     * initView uses the first two.
     */
    protected boolean mHide = false;
    protected boolean hidetitle = false;
    protected boolean hideLoading = false;

    private boolean isLoadFxData;//分销数据加载标志
    /**
     * Set only by zzbAppCurrentPosition; onKeyDown lets the WebView go back only when this string
     * contains "2".
     */
    private String currentPosition = "1";//网页当前页面位置

    @Override
    protected WebVehicleOwnerContracts.Presenter createPresenter() {
        return new WebVehicleOwnerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the full-screen animation dialog is shown first; "type"
        // defaults to 1 when absent.
        if (getIntent().getBooleanExtra("showFullScreen", false)) {
            ZZBViewUtil.showFullScreeenAnimal(getContext(), R.style.QRDialog, getIntent().getIntExtra("type", 1));
        }
        setContentView(R.layout.activity_web_viewer);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ButterKnife.bind(this);
        // On Android Q and later, an X5 kernel below the version threshold makes the SDK fall back
        // to the system WebView; this must happen before init creates the WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (QbSdk.getTbsVersion(baseContext) < 45114) {//内核版本过低时使用系统WebView
                QbSdk.forceSysWebView();
            }
        }
        String url = BaseUrl.CARSERVICE_BASE_URL;
        // Registers the "carservice" domain with RetrofitUrlManager so presenter requests tagged
        // with that domain use the car-service base URL.
        RetrofitUrlManager.getInstance().putDomain("carservice", url);
        webUrl = getIntent().getStringExtra("url");

        // These flags must be set before initView, because initChildView reads mHide and
        // hidetitle.
        mHide = getIntent().getBooleanExtra("hide", false);
        hidetitle = getIntent().getBooleanExtra("hidetitle", false);
        hideLoading = getIntent().getBooleanExtra("hideLoading", false);
        initView();//初始化界面
        init();//初始化数据
        ZZBLogger.e("onLocationChanged", "====oncreate===");
        // The version name from getVersion is sent with a platform label; a reply arrives in
        // showSucAppDownUrl.
        getPresenter().compareVersion(getVersion(), "安卓平台");//更新app
        //分销系统权限
        if (isDistributeRoles()) {
            // Only users holding the distribution authority log in to that system; success sets
            // isLoadFxData through showLoginDistributeSystemSuccessful.
            getPresenter().loginDistributeSystem();//登录到分销系统
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZZBLogger.e("onLocationChanged", "====onStart===");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reads this package's versionName from PackageManager; any exception is logged and an empty
     * string is returned.
     */
    public String getVersion() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            ZZBLogger.te(e);
            return "";
        }
    }

    /**
     * hideHead removes both the header and its spacer, while hideTitle removes only the header, so
     * the status-bar gap stays.
     */
    protected void initChildView() {
        if (mHide) {
            hideHead();
        }
        if (hidetitle) {
            hideTitle();
        }
    }

    protected void hideHead() {
        findViewById(R.id.comm_header_position).setVisibility(View.GONE);
        findViewById(R.id.comm_header).setVisibility(View.GONE);
    }

    protected void hideTitle() {
        findViewById(R.id.comm_header).setVisibility(View.GONE);
    }

    /**
     * Builds the header: the "title" extra, or "详情" when it is missing or empty, a white
     * background and a back button that finishes this activity.
     */
    private void initView() {
        initChildView();
        initImagePicker();//初始化相片选择器
        if (getIntent() != null && !TextUtil.isEmpty(getIntent().getStringExtra("title")))
            commHeader.setTitle(getIntent().getStringExtra("title"));
        else
            commHeader.setTitle("详情");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setLeftDrawableBtn(R.mipmap.back_blak_icon, new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        initStatusBar(position_view);
    }


    /**
     * setIntent makes later getIntent calls see the new extras, e.g. when zzbAppSwitchCOSystem
     * reorders an existing instance to the front; the full-screen animation replays with the new
     * "type".
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ZZBViewUtil.showFullScreeenAnimal(getContext(), R.style.QRDialog, intent.getIntExtra("type", 1));
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }


    /**
     * Registers for EventBus once (the isRegistered check prevents a duplicate registration),
     * wires the WebView callbacks and settings, loads webUrl and exposes the JavaScript bridge.
     */
    private void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mWebView = (X5WebView) findViewById(R.id.chat_web_view);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Records the URL of each page that starts loading; isTrustedPage compares its
                // host with webUrl's.
                pageUrl = s;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView itself load every link in place instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                Log.d("onProgressChanged", "onProgressChanged: " + i);
                // With hideLoading set, the bar is never touched; otherwise it hides at 100 and
                // reappears with the new value for any lower progress, e.g. 40.
                if (!hideLoading) {
                    if (i == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(i);
                    }
                }
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            /**
             * 显示自定义视图
             *
             * @param view
             * @param customViewCallback
             */
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Swaps the layout web_filechooser out of its parent for the page's full-screen
                // view, keeping both views and the callback so onHideCustomView can restore them.
                LinearLayout linearLayout = (LinearLayout) findViewById(R.id.web_filechooser);
                ViewGroup parent = (ViewGroup) linearLayout.getParent();
                parent.removeView(linearLayout);
                parent.addView(view);
                myVideoView = view;
                myNormalView = linearLayout;
                callback = customViewCallback;
            }

            // Tells the SDK the custom view is gone, then puts the saved normal layout back where
            // the full-screen view was.
            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup parent = (ViewGroup) myVideoView.getParent();
                    parent.removeView(myVideoView);
                    parent.addView(myNormalView);
                }
            }


            // State of the full-screen swap, shared by onShowCustomView and onHideCustomView in
            // this anonymous client.
            IX5WebChromeClient.CustomViewCallback callback;
            View myVideoView;
            View myNormalView;

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3,
                                        long l) {
                TbsLog.d("", "url: " + url);
                new AlertDialog.Builder(WebViewerActivity.this)
                        .setTitle("allow to download？")
                        .setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(
                                                WebViewerActivity.this,
                                                "fake message: i'll download...", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(
                                                WebViewerActivity.this,
                                                "fake message: refuse download...", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {

                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        Toast.makeText(
                                                WebViewerActivity.this,
                                                "fake message: refuse download...", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }).show();
            }
        });
        // JavaScript must stay enabled for the ZZBAndroidJavaScriptInterface bridge and the
        // javascript: callbacks to work; DOM storage and app cache serve the page's own storage.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go into app-private directories created by getDir
        // with mode 0 (private).
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setSavePassword(false);
        long time = System.currentTimeMillis();
        // Loads the start page; pageUrl is set when onPageStarted fires for it.
        mWebView.loadUrl(webUrl);
        //注册JAVASCRITP对象
        initWebView(mWebView);
        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));
        // Enables remote debugging of web contents for all WebViews in the process.
        X5WebView.setWebContentsDebuggingEnabled(true);
        // Creates the cookie sync manager before syncing so cookies are flushed between memory and
        // storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    protected void initWebView(X5WebView webView) {
        webView.setLongClickable(true);
        // Consuming every long press stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // Exposes the bridge to page scripts under the global name ZZBAndroidJavaScriptInterface;
        // the page calls its @JavascriptInterface methods by that name.
        webView.addJavascriptInterface(new ZZBAndroidJavaScriptInterface(this), "ZZBAndroidJavaScriptInterface");
    }


    /**
     * 定位
     */
    private void loction() {
        ZZBLogger.e("onLocationChanged", "00000000");
        // Asks for the location permission group. When granted, it fetches one location and sends
        // it to the page; when denied, it shows the settings warning dialog.
        if (null != baseContext)
            AndPermission.with(baseContext).permission(
                    Permission.Group.LOCATION
            ).onGranted(permissions -> {
                ZZBLogger.e("onLocationChanged", "1111111");
                LocationUtil.getLoc(baseContext, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        ZZBLogger.e("onLocationChanged", "2222222");
                        // Error code 0 means a valid fix; city, latitude, longitude, province and
                        // street are serialized with Gson and passed to zzbAppLocationInfoCallBack
                        // inside single quotes.
                        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                            WebLocDataBean lodDataBean = new WebLocDataBean();
                            lodDataBean.setCity(aMapLocation.getCity());
                            ZZBLogger.e("onLocationChanged", aMapLocation.getCity());

                            lodDataBean.setLatitude(aMapLocation.getLatitude());
                            lodDataBean.setLongitude(aMapLocation.getLongitude());
                            lodDataBean.setProvince(aMapLocation.getProvince());
                            lodDataBean.setStreet(aMapLocation.getStreet());
                            String loctation = new Gson().toJson(lodDataBean);
                            String url = "javascript:zzbAppLocationInfoCallBack('" + loctation + "')";
                            getWebView().loadUrl(url);
                        } else {
                            // On failure the page still gets a callback, with the JSON of an empty
                            // WebLocDataBean, so it is not left waiting.
                            WebLocDataBean lodDataBean = new WebLocDataBean();
                            String json = new Gson().toJson(lodDataBean);
                            String url = "javascript:zzbAppLocationInfoCallBack('" + json + "')";
                            getWebView().loadUrl(url);
                        }
                    }
                });
            }).onDenied(
                    permissions -> {
                        showWaringDialog();
                    }
            ).start();
    }

    /**
     * 拨打电话（直接拨打电话）
     *
     * @param urlString 电话号码
     */
    private void callPhone(String urlString) {
        // ACTION_CALL dials at once without the dialer screen, so the CALL_PHONE permission is
        // requested first; a denial only shows a toast.
        AndPermission.with(baseContext).permission(
                Manifest.permission.CALL_PHONE
        ).onGranted(permissions -> {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + urlString));
            // The permission is checked again right before startActivity, since ACTION_CALL throws
            // a SecurityException without it.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }).onDenied(permissions -> {
            ToastUtil.showShort(getString(R.string.str_permission_delined));
        }).start();
    }

    public void ChangeSystem() {
    }

    private boolean isTrustedPage() {
        String host = webUrl == null ? null : Uri.parse(webUrl).getHost();
        return host != null && host.equals(Uri.parse(pageUrl == null ? webUrl : pageUrl).getHost());
    }

    /**
     * Reads the saved login data under key "ldata" and returns true when any of its authorities
     * equals the distribution-system string; missing data or a null authority list gives false.
     */
    private boolean isDistributeRoles() {
        LoginDataBean ldata = SharePreferenceUtil.getObj(baseContext, "ldata", LoginDataBean.class);
        boolean showChangeSystemImg = false;
        if (ldata != null && ldata.getAuthorities() != null) {
            List<String> authorities = ldata.getAuthorities();
            for (int i = 0; i < authorities.size(); i++) {
                if (getString(R.string.str_system_distribute).equals(authorities.get(i))) {
                    showChangeSystemImg = true;
                    break;
                }
            }
        }
        return showChangeSystemImg;
    }

    /**
     * 退出登录
     */
    private void exit() {

        // Shows the waiting dialog, then clears the confirm flag, the saved user and the token,
        // and turns off auto-login before the delayed jump.
        CommonUtil.showLoading(WebViewerActivity.this, getString(R.string.str_please_wait));

        // 设置未认证信息为"NO"
        SharePreferenceUtil.setIsConfirmInfo(false);
        SharePreferenceUtil.setValue(baseContext, "user", "");
        // 清除保存在缓存中的token
        SharePreferenceUtil.saveToken(null);
        LoginActivity.autoLogin = false;

        // After 800 ms it opens the verification-code login screen with auto set to false,
        // dismisses the loading dialog and finishes every activity tracked by ActivityManger.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 调到登录界面
                Intent intent = new Intent(baseContext, VerifacationCodeLoginActivity.class);
                intent.putExtra("auto", false);
                startActivity(intent);
                CommonUtil.dismissLoading();
                ActivityManger.getAppManager().finishAllActivity();
            }
        }, 800);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; every other key goes to the superclass.
        boolean result = true;  //是否消耗掉该事件
        switch (keyCode) {
            //回退键
            case KeyEvent.KEYCODE_BACK:
                //网页可以回退时让页面返回上一层，否则就退出app
                if (null != mWebView && currentPosition.contains("2") && mWebView.canGoBack()) {
                    // Reached only when currentPosition contains "2" and the WebView has history,
                    // e.g. position "2"; with the default "1" every back press goes to
                    // exitBy2Click.
                    mWebView.goBack();
                } else {
                    exitBy2Click();
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * The first back press shows the exit toast and opens a 2000 ms window; a second press inside
     * it sends the user to the home screen. This activity is not finished.
     */
    private void exitBy2Click() {

        if (!isExit) {
            isExit = true;
            // 准备退出
            showToast(getString(R.string.str_exit));
            // A new Timer thread clears isExit when the window ends, so a later single press
            // starts over.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            //      调到系统桌面
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK with ACTION_MAIN and CATEGORY_HOME opens the launcher and leaves this task
            // in the background.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }


    /**
     * 支付完成的回调
     *
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntity entity) {

        ZZBLogger.d("pay", "onPayFinish  接收到支付成功的信息");
        // Type 2 maps to true and type 3 to false; any other type falls through with the default
        // false, so the page always gets a boolean.
        boolean payResul = false;
        switch (entity.getType()) {
            case 2:
                payResul = true;
                break;
            case 3:
                payResul = false;
                break;
        }
        // Builds e.g. javascript:zzbAppCallBackWeiXinPay(true), which the WebView runs as a page
        // function call.
        String url = "javascript:zzbAppCallBackWeiXinPay(" + payResul + ")";
        getWebView().loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Ordering: loading is dismissed, then the WebView, location client and share API are
        // released, and EventBus is unregistered so the payment callback cannot reach this
        // finished instance.
        super.onDestroy();
        CommonUtil.dismissLoading();
        ZZBLogger.e("onLocationChanged", "====onDestroy===");
        mWebView.destroy();
        LocationUtil.onDestory();
        UMShareAPI.get(this).release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public X5WebView getWebView() {
        return mWebView;
    }

    public void setWebView(X5WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 初始化图片选择器
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker singleton: multi-select with camera, no cropping and
        // at most 9 images.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(true);//设置多选模式
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Both focus sizes use the screen width, so the crop frame is a square as wide as the
        // screen.
        imagePicker.setFocusWidth(ScreenUtil.getScreenWidth(baseContext));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(ScreenUtil.getScreenWidth(baseContext));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng gets every result first, because its share flow depends on onActivityResult.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //回传图片上传的回调
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The check above is on resultCode, not requestCode, so any activity returning
            // RESULT_CODE_ITEMS lands here; data and its items list are expected to be present.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            if (images != null && !images.isEmpty()) {
                List<String> zipFiles = new ArrayList<>();//压缩文件集合
                for (int i = 0; i < images.size(); i++) {
                    zipFiles.add(images.get(i).path);
                }
                // The selected images' paths go to compression and then upload; an empty selection
                // does nothing.
                zipImages(zipFiles);
            }
        }
    }

    /**
     * Compresses the paths with Luban on an IO thread and delivers the compressed files to
     * upLoadFiles on the main thread; errors are only printed.
     */
    private void zipImages(List<String> images) {
        if (images != null && !images.isEmpty())
            Flowable.just(images).map(new Function<List<String>, List<File>>() {
                @Override
                public List<File> apply(@NonNull List<String> images) throws Exception {
                    return Luban.with(baseContext)
                            .load(images)
                            .get();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(files -> upLoadFiles(files), throwable -> throwable.printStackTrace());
    }

    /**
     * Wraps each compressed file as a multipart part under field name "file" with its own file
     * name, then sends all parts in one presenter request.
     */
    private void upLoadFiles(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), requestFile);
            parts.add(part);
        }
        getPresenter().upLoadImages(parts,
                "bbz",
                "code");
    }

    /**
     * 分享结果成功之后的回调
     */
    public void shareResultToWeb(String reult) {

        //把返回的结果交给网页处理
        int type = 0;//1代表微信消息 2代表微信朋友圈
        // Maps the share result to the page's code: "WEIXIN" gives 1, "WEIXIN_CIRCLE" gives 2 and
        // anything else 0, e.g. javascript:zzbAppShareToAddTimes(2).
        if ("WEIXIN".equals(reult)) type = 1;
        else if ("WEIXIN_CIRCLE".equals(reult)) type = 2;
        String url1 = "javascript:zzbAppShareToAddTimes(" + type + ")";
        getWebView().loadUrl(url1);
    }

    //-------------------------------网络请求回调-------------------------------

    //上传图片成功
    @Override
    public void showUpLoadImagesSuccessful(String result) {
        //把第一张图片地址回传给网页
        try {
            // The reply is parsed as a JSON array; optString(0) gives "" for an empty array, so
            // the page then gets an empty string.
            JSONArray jsonArray = new JSONArray(result);
            String photoUrl = jsonArray.optString(0);
            String url1 = "javascript:zzbAppShowPhotoCallBackWithString('" + photoUrl + "')";
            getWebView().loadUrl(url1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取安卓平台版本号信息成功并判断
    @Override
    public void showSucAppDownUrl(CompareVersionBean bean) {
        // isForceUpdate equal to 1 makes the update mandatory, which turns the dialog's cancel
        // into closing the app.
        if (bean.getIsForceUpdate() == 1) {
            showNormalDialog(bean.getContents(), bean.getDownloadUrl(), bean.getId(), true);
        } else {
            showNormalDialog(bean.getContents(), bean.getDownloadUrl(), bean.getId(), false);
        }
    }

    /**
     * 显示一个提示更新的dialog
     *
     * @param mes
     */
    private void showNormalDialog(String mes, final String url, final long id, boolean ismust) {
        CommonUtil.showConfirmDialogTwo(false, this, "请更新版本", "立即更新",
                "取消", new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        // Confirming reports the download to the server by version id, then starts
                        // the download with a progress notification.
                        getPresenter().updateDownLoadTimes(id);
                        showNotifacation(url);
                    }
                }, new CommonUtil.OnCommonUtilButClick() {
                    @Override
                    public void OnClick() {
                        // For a mandatory update, cancelling kills the process.
                        if (ismust) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                            finish();
                        }
                    }
                });
    }

    private void showWaringDialog() {
        // Shown when location permission is denied; its button opens this app's system settings
        // page, and if no activity can handle that the exception is printed.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("警告！")
                .setMessage("请前往设置->应用->八保舟->权限中打开相关定位权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        /**
                         * 启动到应用程序信息界面
                         */
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    /**
     * 显示通知栏
     *
     * @param downUrl 下载地址
     */
    private void showNotifacation(String downUrl) {
        // Sets up the notification channel from this bean before the progress notification is
        // built from it.
        NotifacationBean notifacationBean = new NotifacationBean(
                "下载八保舟APP", "下载中", "apk", "apk", "应用下载",
                NotificationManager.IMPORTANCE_HIGH, R.mipmap.app_icon,
                R.mipmap.app_icon, 1, 100, 0, 1);

        ZZBNotifacationUtils.initNotifaChannel(getContext(), notifacationBean);

        //显示进度通知
        NotificationCompat.Builder builder = ZZBNotifacationUtils.showProgressNotifacation(getContext(), notifacationBean);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());//获取管理类
        // An existing bbz.apk in the external cache is deleted first, so the download starts from
        // an empty file.
        File file = new File(getExternalCacheDir(), "bbz.apk");
        if (file.exists()) {
            file.delete();
        }
        // FileDownloader writes to the same bbz.apk path that completed later installs from.
        FileDownloader.getImpl().create(downUrl)
                .setPath(new File(getExternalCacheDir(), "bbz.apk").getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Percent is soFar over total rounded half-up to two decimals, then times
                        // 100. For example, 512 of 1024 gives 0.50 and 50; 1 of 3 gives 0.33 and
                        // 33.
                        BigDecimal b = new BigDecimal((float) soFarBytes / totalBytes);
                        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        int current = (int) (100.0 * f1);

                        // Re-posts the same notification id with the new progress, so a single
                        // notification updates in place.
                        builder.setProgress(100, current, false);
                        notificationManager.notify(notifacationBean.getNotifyId(), builder.build());
                        ZZBLogger.d("progress", "soFarBytes====" + soFarBytes + "totalBytes=====" + totalBytes + "current====" + current);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // On success the progress notification is removed and the downloaded APK
                        // goes to the installer.
                        notificationManager.cancel(notifacationBean.getNotifyId());
                        ZZBInstallUtils.install(getContext(), file);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        ZZBLogger.d("progress", "error====" + e.getMessage());
                        // On failure the notification is removed and a failure toast is shown; the
                        // partial file is left in place.
                        notificationManager.cancel(notifacationBean.getNotifyId());
                        showToast("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * JS交互类
     */
    public class ZZBAndroidJavaScriptInterface {
        /**
         * Each bridge method is called from page JavaScript on a thread other than the UI thread,
         * so most wrap their work in runOnUiThread. The stored context is not read by the methods.
         */
        private Context mContext;

        public ZZBAndroidJavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * 执行分享操作
         *
         * @param url     分享的网址
         * @param title   分享的标题
         * @param content 内容描述
         * @param type    是否具有复制粘贴
         */
        @JavascriptInterface
        public void zzbAppNativeShare(String url, String title, String content, String type) {
            // Builds a web share with the app icon as thumbnail and adds a "copy link" button.
            // Type "1" offers WeChat only; any other value also offers WeChat Moments.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMWeb web = new UMWeb(url);
                    web.setTitle(title);//标题
                    web.setThumb(new UMImage(baseContext, R.mipmap.app_icon));  //缩略图
                    web.setDescription(content);//描述

                    if ("1".equals(type)) {
                        ZZBViewUtil.showShareAddButton(WebViewerActivity.this, "复制链接", "umeng_sharebutton_copy", "img_share_copy",
                                "img_share_copy", new ShareButoonListener(web),
                                SHARE_MEDIA.WEIXIN);
                    } else {
                        ZZBViewUtil.showShareAddButton(WebViewerActivity.this, "复制链接", "umeng_sharebutton_copy", "img_share_copy",
                                "img_share_copy", new ShareButoonListener(web),
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void zzbAppNativeBack(String mark) {
            // Lets the page close this activity.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        /**
         * 跳转到分销系统
         *
         * @param mark
         */
        @JavascriptInterface
        public void zzbAppSwitchFXSystem(String mark) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //判断是否具有分销系统权限
                    if (isDistributeRoles()) {
                        // isLoadFxData becomes true only after the distribution login succeeds.
                        // Until then this shows a retry toast and starts another login instead of
                        // switching.
                        if (isLoadFxData) {
                            // REORDER_TO_FRONT brings an existing MainActivity forward instead of
                            // stacking a new one; the zero transition prevents a default animation
                            // over the full-screen one.
                            startActivity(new Intent(baseContext, MainActivity.class).putExtra("showFullScreen", true).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                            overridePendingTransition(0, 0);
                        } else {
                            showToast(getString(R.string.str_reply_jump_offx));
                            getPresenter().loginDistributeSystem();
                        }
                    } else {
                        showToast(getString(R.string.str_denied_permission));
                    }
                }
            });
        }

        /**
         * 跳转到租售系统
         */
        @JavascriptInterface
        public void zzbAppSwitchCOSystem() {
            // Opens the car-service page in another WebViewerActivity with no header or loading
            // bar and full-screen type 2; without the authority it only shows a denial toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //判断是否具有租售系统权限
                    if (ZZBMenuUtil.hasSystemAuthority(getString(R.string.str_system_carservice), baseContext)) {
                        startActivity(new Intent(baseContext, WebViewerActivity.class)
                                .putExtra("url", BaseUrl.BBZ_CARSERVICE_URL)
                                .putExtra("hidetitle", true)
                                .putExtra("hideLoading", true)
                                .putExtra("showFullScreen", true)
                                .putExtra("type", 2)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        overridePendingTransition(0, 0);
                    } else {
                        showToast(getString(R.string.str_denied_permission));
                    }
                }
            });
        }

        /**
         * 跳转到汽车用品商城系统
         */
        @JavascriptInterface
        public void zzbAppSwitchAMSystem() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ZZBMenuUtil.hasSystemAuthority(getString(R.string.str_system_mall), baseContext)) {
                        // Same pattern for the mall with type 3, in WeViewerbShoppingMallActivity.
                        startActivity(new Intent(baseContext, WeViewerbShoppingMallActivity.class)
                                .putExtra("url", BaseUrl.BBZ_CAR_SHOPPINGMALL_URL)
                                .putExtra("hidetitle", true)
                                .putExtra("hideLoading", true)
                                .putExtra("showFullScreen", true)
                                .putExtra("type", 3)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                        overridePendingTransition(0, 0);
                    } else {
                        showToast(getString(R.string.str_denied_permission));
                    }
                }
            });
        }

        @JavascriptInterface
        public void zzbAppWeiXinPay(String payParams) {
            // Parses the page's JSON payment parameters into a WeChat PayReq and sends it; invalid
            // JSON returns without paying. The outcome comes back through EventBus to onMoonEvent.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    JSONObject json = null;
                    try {
                        json = new JSONObject(payParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (json == null) {
                        return;
                    }

                    req.appId = "YOUR_WX_APP_ID";
                    // optString yields "" for a missing key, so an incomplete parameter object
                    // still produces a request.
                    req.partnerId = json.optString("partnerid");
                    req.prepayId = json.optString("prepayid");
                    req.nonceStr = json.optString("noncestr");
                    req.timeStamp = json.optString("timestamp");
                    req.packageValue = json.optString("package");
                    req.sign = json.optString("sign");
                    req.extData = "app data"; // optional
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(baseContext, "YOUR_WX_APP_ID");
                    iwxapi.sendReq(req);
                }
            });
        }

        /**
         * 进入图片选择界面ModifyImageGridActivity
         */
        @JavascriptInterface
        public void zzbAppShowPhotoAction() {
            // Opens the image grid for picking. The request code is 1003, but onActivityResult
            // matches on the result code only.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(baseContext, ModifyImageGridActivity.class);
                    intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                    intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    intent.putExtra("isOrigin", true);
                    startActivityForResult(intent, 1003);
                }
            });
        }

        /**
         * 获取token信息
         */
        @JavascriptInterface
        public void zzbAppToken() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends the saved token to zzbAppCallBackToken only when the current page's
                    // host matches webUrl's; otherwise the page gets no reply.
                    if (!isTrustedPage()) return;
                    String url = "javascript:zzbAppCallBackToken('" + SharePreferenceUtil.getToken() + "')";
                    getWebView().loadUrl(url);
                }
            });
        }

        /**
         * 获取登录的用户信息
         */
        @JavascriptInterface
        public void zzbAppLoginData() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same host check as zzbAppToken; the saved login data is serialized with Gson
                    // and passed in single quotes.
                    if (!isTrustedPage()) return;
                    LoginDataBean lData = SharePreferenceUtil.getLData();
                    String json = new Gson().toJson(lData);
                    String url = "javascript:zzbAppLoginDataCallBack('" + json + "')";
                    getWebView().loadUrl(url);
                }
            });
        }

        /**
         * 获取到位置信息
         */
        @JavascriptInterface
        public void zzbAppLocationInfo() {
            // Location runs through the permission flow in loction, and the answer arrives
            // asynchronously through zzbAppLocationInfoCallBack.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //获取定位
                    loction();
                }
            });
        }

        /**
         * 当前跳转的页面position
         */
        @JavascriptInterface
        public void zzbAppCurrentPosition(String position) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Concatenation with "" turns a null position into the string "null". The
                    // assignment runs on the UI thread, where onKeyDown reads it.
                    currentPosition = "" + position;
                }
            });
            ZZBLogger.d("zzbAppCurrentPosition", "position=====" + position);
        }

        /**
         * 播放视频
         *
         * @param url 视频地址
         */
        @JavascriptInterface
        public void zzbAppPlayVideo(String url) {
            // Runs on the calling thread without runOnUiThread; when the TBS player is unavailable
            // the call does nothing.
            if (TbsVideo.canUseTbsPlayer(baseContext)) {
                Bundle bundle = new Bundle();
                bundle.putInt("screenMode", 102);
                ZZBLogger.d("=============", "url==" + url);
                TbsVideo.openVideo(baseContext, url, bundle);
            }
        }

        @JavascriptInterface
        public void zzbAppLoginout() {
            // Logs out through exit, which clears the stored credentials and later finishes all
            // activities.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }

        @JavascriptInterface
        public void zzbAppClearWebViewCache() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // true also clears disk cache files; the success toast is delayed by 1000 ms.
                    mWebView.clearCache(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showToast("缓存清理成功");
                        }
                    }, 1000);
                }
            });
        }

        @JavascriptInterface
        public void zzbAppOpenBlankWebView(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects JSON like {"urlString": "..."}; a missing key opens
                        // WebCarViewerActivity with an empty URL, and invalid JSON is only
                        // printed.
                        JSONObject jo = new JSONObject(url);
                        String urlString = jo.optString("urlString");
                        startActivity(new Intent(baseContext, WebCarViewerActivity.class).putExtra("url", urlString).putExtra("hideLoading", true));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public void zzbAppCallPhone(String phone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Expects JSON like {"phone": "..."} and dials the number through
                        // callPhone's permission flow.
                        JSONObject jo = new JSONObject(phone);
                        String urlString = jo.optString("phone");
                        callPhone(urlString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 分享界面的监听类
     */
    class ShareButoonListener implements ShareBoardlistener {

        /**
         * Share content shared between the copy button and the platform buttons.
         */
        UMWeb web;

        public ShareButoonListener(UMWeb web) {
            this.web = web;
        }

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform means a custom board button was pressed; only the
            // "umeng_sharebutton_copy" keyword is handled, copying the share URL to the clipboard.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_copy")) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText(null, web.toUrl()));
                    showToast(getString(R.string.str_has_copy));
                }
            } else {
                // For a real platform it shares directly to that platform without showing the
                // board again.
                ZZBViewUtil.showShareWebNoPanel(WebViewerActivity.this, web, new ShareListener(), share_media);
            }
        }
    }


    /**
     * 分享监听类
     */
    class ShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Success, error and cancel all report the platform to the page through shareResultToWeb,
         * after a toast for each.
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast("分享成功");
            //分享成功之后调用该接口
            shareResultToWeb(share_media.toString());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast("分享失败：" + throwable.getMessage());
            shareResultToWeb(share_media.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast("取消分享");
            shareResultToWeb(share_media.toString());
        }
    }


    @Override
    public void showError(String msg) {
    }

    @Override
    public void onBefore() {

    }

    @Override
    public void onError(Exception e) {
    }

    //----------------接口回调--------------------


    //登陆到分销成功后回调
    @Override
    public void showLoginDistributeSystemSuccessful() {
        // Set on successful distribution login; zzbAppSwitchFXSystem checks it before switching.
        isLoadFxData = true;
    }

    @Override
    public void showNoData(ExceptionHandle.NoDataExcepttion e) {

    }


}
