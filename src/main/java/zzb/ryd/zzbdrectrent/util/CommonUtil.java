/*
 * Static helpers for Android screens: styled date, date-time and option pickers, confirm and
 * loading dialogs, keyboard control, runtime permission requests, input checks by regular
 * expression, bitmap and QR-code building, APK install intents, sharing, and file downloads. Most
 * methods build a library object, configure it and show it, and results come back through the
 * small callback interfaces declared here. State is shared through static fields. The dialog
 * fields hold the instance last shown so the matching dismiss method can close it from anywhere,
 * and the click throttle keeps one timestamp for every caller. fileDownn first runs the permission
 * flow of getPermissionSec and starts the download only from its granted callback.
 */
package zzb.ryd.zzbdrectrent.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.ListenerWrapper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import zzb.ryd.zzbdrectrent.MyApplication;
import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.constant.BaseUrl;
import zzb.ryd.zzbdrectrent.constant.Constant;
import zzb.ryd.zzbdrectrent.core.util.DateUtils;
import zzb.ryd.zzbdrectrent.core.util.PermissionManagement;
import zzb.ryd.zzbdrectrent.main.entity.PoxyPersonInfo;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;
import zzb.ryd.zzbdrectrent.widget.ZZBProgresssDialog;

public class CommonUtil {
    /**
     * 复制内容到剪切板或者
     *
     * @param content
     */
    public static void copyToClipboard(final Context context, final String content) {
        // The clip is plain text with a null label and replaces whatever the primary clip held.
        // The clipboard service is used without a null check, so the context must be able to
        // supply it.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Shows a single-column wheel over strings with the app's black text colours and no divider or
     * top line, and starts on index 0. The pick listener is always installed. The dismiss listener
     * is optional and is attached only when non-null.
     */
    public static void showStringPicker(Activity context, String[] strings, DialogInterface.OnDismissListener dismissListener, OptionPicker.OnOptionPickListener pickListener) {
        final OptionPicker picker = new OptionPicker(context, strings);
        picker.setOffset(2);
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        picker.setTextColor(context.getResources().getColor(R.color.color_black1));
        picker.setTopLineColor(context.getResources().getColor(R.color.color_black1));
        if (dismissListener != null) {
            picker.setOnDismissListener(dismissListener);
        }
        picker.setDividerVisible(false);
        // Index 0 is preselected on every call, so the last choice is not remembered between
        // calls. An empty strings array leaves nothing at that index.
        picker.setSelectedIndex(0);
        picker.setTextSize(18);
        picker.setTopLineVisible(false);
        picker.setOnOptionPickListener(pickListener);
        picker.show();
    }


    /**
     * Shows a year-month-day wheel bounded to a fixed range, preselected on today's date as
     * reported by DateUtils, and hands the chosen date to chooseListener. A null dismissListener
     * is skipped.
     */
    public static void showTimePicker(Activity context, DatePicker.OnYearMonthDayPickListener chooseListener, DialogInterface.OnDismissListener dismissListener) {
        DatePicker timePicker = new DatePicker(context);
        timePicker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        timePicker.setTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setResetWhileWheel(false);
        timePicker.setTextSize(18);
        //设置一个范围
        timePicker.setRangeEnd(2100, 1, 11);
        // Together with the end bound above, this allows dates from 1997-08-29 through 2100-01-11
        // only.
        timePicker.setRangeStart(1997, 8, 29);
        // One is added to getCurrentMonth()'s value before it reaches the picker. The year and day
        // are passed unchanged.
        timePicker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1, DateUtils.getCurrentDay());
        timePicker.setLabelTextColor(context.getResources().getColor(R.color.black));
        timePicker.setDividerVisible(false);
        timePicker.setTopLineVisible(false);
        timePicker.setTitleText("日期选择");
        timePicker.setTitleTextColor(context.getResources().getColor(R.color.color_black1));
        // This second call overrides the setTopLineVisible(false) a few lines earlier, so the top
        // line ends up visible in colour color_dc.
        timePicker.setTopLineVisible(true);
        timePicker.setTopLineColor(context.getResources().getColor(R.color.color_dc));
        timePicker.setOnDatePickListener(chooseListener);
        if (dismissListener != null) {
            timePicker.setOnDismissListener(dismissListener);
        }
        timePicker.show();
    }


    /**
     * Same styling as showTimePicker but with hour and minute wheels. The date range runs from
     * 1997-01-01 to 2888-11-11, the time range from 00:00 to 23:59, and the preselection is now to
     * the minute.
     */
    public static void showTimesPicker(Activity context, DateTimePicker.OnYearMonthDayTimePickListener chooseListener,
                                       DialogInterface.OnDismissListener dismissListener) {
        DateTimePicker timePicker = new DateTimePicker(context, 3);
        timePicker.setCancelTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setSubmitTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setDividerColor(context.getResources().getColor(R.color.font_color_88888));
        timePicker.setTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setResetWhileWheel(false);
        timePicker.setTextSize(18);
        //设置日期的可选范围
        timePicker.setDateRangeStart(1997, 1, 1);
        timePicker.setDateRangeEnd(2888, 11, 11);
        //设置时间的可选范围
        timePicker.setTimeRangeStart(0, 0);
        timePicker.setTimeRangeEnd(23, 59);
        //设置日期的默认值
        timePicker.setSelectedItem(DateUtils.getCurrentYear(), DateUtils.getCurrentMonth() + 1, DateUtils.getCurrentDay(), DateUtils.getCurrentHour(), DateUtils.getMinute(new Date()));
        // As in showTimePicker, the later setTopLineVisible(true) wins over the false set just
        // below, so the top line is shown.
        timePicker.setLabelTextColor(context.getResources().getColor(R.color.black));
        timePicker.setDividerVisible(false);
        timePicker.setTopLineVisible(false);
        timePicker.setTitleText("日期选择");
        timePicker.setTitleTextColor(context.getResources().getColor(R.color.color_black1));
        timePicker.setTopLineVisible(true);
        timePicker.setTopLineColor(context.getResources().getColor(R.color.color_dc));
        timePicker.setOnDateTimePickListener(chooseListener);
        if (dismissListener != null) {
            timePicker.setOnDismissListener(dismissListener);
        }
        timePicker.show();
    }

    //获取app版本号
    public static String getVersion(Context context) {
        // Starts as the empty string, so a failed package lookup returns "" after the exception is
        // logged, not null and not a thrown error.
        String version = "";
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            ZZBLogger.te(e);
        }
        return version;
    }

    /**
     * 通过用户数据获取  头像
     *
     * @param context
     * @return
     */
    public static String getHeadIconUrl(Context context) {
        // Looks up the stored PoxyPersonInfo and returns the address of its first file entry of
        // type 4. The result is built from BaseUrl.GDHOST plus "agent/" plus the entry's url. It
        // returns "" when there is no stored info, the file list is null or empty, or no entry has
        // type 4.
        String headUrl;
        headUrl = "";
        PoxyPersonInfo poxyPersonInfo = SharePreferenceUtil.getPoxyInfo(context);
        if (poxyPersonInfo != null) {
            List<PoxyPersonInfo.FileListLoginBean> fileList = poxyPersonInfo.getFileList();
            if (fileList != null && !fileList.isEmpty()) {
                int size = fileList.size();
                for (int i = 0; i < size; i++) {
                    PoxyPersonInfo.FileListLoginBean fileListLoginBean = fileList.get(i);
                    // Only the first matching entry is used, because of the break below. Later
                    // type-4 entries are ignored.
                    if (fileListLoginBean.getType() == 4) {
                        String url = fileListLoginBean.getUrl();
                        headUrl = BaseUrl.GDHOST + "agent/" + url;
                        ZZBLogger.e("headUrl", headUrl);
                        // Every space in the whole joined string is removed, not only those in the
                        // stored url. For example, url "my head.png" gives GDHOST +
                        // "agent/myhead.png".
                        headUrl = headUrl.replace(" ", "");
                        ZZBLogger.e("headUrl", headUrl);
                        Uri.parse(headUrl);
                        break;
                    }
                }
            }
        }
        return headUrl;
    }


    /**
     * 连续点击防抖动
     */
    private static long lastClickTime = 0; //上次点击的时间
    /**
     * Minimum gap in milliseconds between two calls that isFastDoubleClick accepts.
     */
    private static final int TIME = 2000; //两次操作Button最小时间间隔

    /**
     * Returns true when a click should be handled and false when it falls inside the 2000 ms
     * window. The window is measured from the last accepted click, and the timestamp is shared by
     * every caller in the process. Only accepted calls update lastClickTime, so rejected taps do
     * not extend the window.
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis(); //当前系统时间
        long timeInterval = currentTime - lastClickTime; //两次操作Button时间间隔
        // Worked example: a click accepted at t=10000 makes a call at 11500 (interval 1500) return
        // false. A call at 12000 (interval 2000, not below TIME) returns true and records 12000.
        // An interval of 0 or a negative one (clock moved back) also counts as accepted. The first
        // call sees a huge interval because lastClickTime starts at 0, so it is accepted too.
        if (0 < timeInterval && timeInterval < TIME) {
            return false;
        } else {
            lastClickTime = currentTime; //更新上次操作Button时间
            return true;
        }
    }

    /***
     * 卷动动画
     *
     * @param animal
     * @param durtion
     * @param start
     * @param end
     * @param sfview
     */
    public static void animalView(View sfview, String animal, int durtion, float start, float end) {
        // Animates the named property of the view from start to end over durtion ms.
        ObjectAnimator mSfanimatorx = ObjectAnimator.ofFloat(sfview, animal, start, end);
        // ObjectAnimator finds the property setter by name on the view, so animal must name a
        // float property such as "translationY" or "alpha". durtion is in milliseconds.
        mSfanimatorx.setDuration(durtion);
        mSfanimatorx.start();
    }


    /**
     * 校验当前app是否处于某个界面
     *
     * @param context
     * @param packageName
     * @return
     */
    public static int isAppAlive(Context context, String packageName) {
        // Returns 1 when the first of up to 20 running tasks has packageName as its top activity's
        // package, and 2 when only a later task in that list matches. It returns 0 otherwise.
        int activeStash = 0;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> listInfos = activityManager.getRunningTasks(20);
        // The check runs only on API 29 and above. On older versions the method returns 0 without
        // inspecting the task list it already fetched.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            // Index 0 is tested before the loop so that a match in the first task is reported as
            // 1. The loop below would also hit that entry first, but it reports 2.
            if (listInfos.get(0).topActivity.getPackageName().equals(packageName)) {
                return 1;
            }
            for (ActivityManager.RunningTaskInfo info : listInfos) {
                if (info.topActivity.getPackageName().equals(packageName)) {
                    return 2;
                }
            }

        }
        return activeStash;
    }


    /**
     * 时间戳转日期
     */
    public static String getDate(long timestampString) {
        Long timestamp = timestampString;
        // The timestamp is epoch milliseconds, formatted in the device's default time zone. For
        // example, 0 gives "1970-01-01 08:00:00" on a device set to UTC+8.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        return date;
    }

    /**
     * rules is any SimpleDateFormat pattern, for example "yyyy/MM/dd". An invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getDate(long timestampString, String rules) {
        Date date1 = new Date(timestampString);
        SimpleDateFormat sd = new SimpleDateFormat(rules);
        return sd.format(date1);
    }


    /**
     * 把drawable变成可用的bitmap类型
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size. A drawable that reports no intrinsic
        // size returns -1 here, and createBitmap rejects non-positive dimensions.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Translucent or transparent drawables get ARGB_8888 so their alpha survives. Fully opaque
        // ones get RGB_565, which uses 2 bytes per pixel instead of 4.
        Bitmap bitmap = Bitmap
                .createBitmap(
                        w,
                        h,
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw() paints into the drawable's bounds, so the bounds are set to the full bitmap
        // first. This also overwrites any bounds the drawable carried from its previous use.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }


    public static boolean isMobileNO(String mobiles) {
        // Accepts only 11-digit numbers: 13 plus 9 digits, 145 or 147, 15 followed by any digit
        // except 4, 18 followed by 0, 1, 2, 5, 6, 7, 8 or 9, and 170, 176, 177 or 178.
        // String.matches requires the whole string to match. A null or empty input returns false
        // before the regex runs.
        String telRegex = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[01256789]\\d{8}|17[0678]\\d{8}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }


    // 判断网络是否连接
    public static boolean isNetEnable(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is reported as not
        // connected.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }


    /**
     * 压缩第三方目录下的图片
     *
     * @param context
     * @param quality
     * @param originalImgFile
     * @param listener
     */
    public static void compressThirdImg(Activity context, final int quality, final File originalImgFile, final OnCompressThirdListener listener) {
        // Compression runs on the RxJava io scheduler and the result is delivered on the main
        // thread, so the listener may touch views. quality is passed straight to Compressor.
        new Compressor(context)
                .setQuality(quality)
                .compressToFileAsFlowable(originalImgFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File compressedFile) throws Exception {
                        listener.OnCompressEnd(compressedFile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ZZBLogger.te(throwable);
                        // On failure the original file is handed back through the same callback.
                        // Callers therefore continue with an uncompressed image instead of needing
                        // a separate error path.
                        listener.OnCompressEnd(originalImgFile);
                    }
                });
    }


    /**
     * Receives either the compressed file or, when compression failed, the original file, on the
     * main thread.
     */
    public interface OnCompressThirdListener {
        void OnCompressEnd(File compressFile);
    }


    /**
     * No-argument action run by the dialog buttons and by the permission flow once a permission is
     * granted.
     */
    public interface OnCommonUtilButClick {
        void OnClick();
    }

    /**
     * Variant of the click callback that carries a string result.
     */
    public interface OnCommonUtilButClickforResult {
        void OnClick(String result);
    }

    /*
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dip2px(Context context, float pxValue) {
        // Multiplies by the screen density and adds 0.5 so the int cast rounds to nearest. For
        // example, 11 dp at density 1.5 gives 16.5 + 0.5 = 17 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }

    /*
     * 将px值转换为dip或dp值，保证尺寸大小不变
     */
    public static int px2dip(Context context, float pxValue) {
        // Inverse of dip2px with the same rounding. For example, 25 px at density 1.5 gives 16.67
        // + 0.5, which is 17 dp after truncation.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 隐藏软件盘
     *
     * @param view
     */
    public static void hideSoftKeyboard(final View view, final Context context) {
        // A null view does nothing. Otherwise the keyboard attached to the view's window is
        // hidden, with flags 0 meaning no restriction on hiding.
        if(view!=null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);// 强制隐藏键盘
        }
    }

    /**
     * 强制显示软件盘
     *
     */
    public static void showSuperSoftKeyboard(EditText editText, Context context) {
        // Focus is requested first so the input method has a focused editor to attach to. A null
        // manager silently skips the show.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, 0);
        }
    }

    /**
     * 显示软件盘
     *
     * @param view
     */
    public static void showSoftKeyboard(View view, Context context) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, unlike the 0 flag
            // used by showSuperSoftKeyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);// 显示键盘
        }
    }

    /**
     * Shows a titled, non-cancelable message with a single confirm button, so the back key cannot
     * close it and the user must press confirm. confirm is called without a null check.
     */
    public static void showAlertDialog(Context mContext, String msg, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The dialog is dismissed before the callback runs, so a callback that
                        // opens another dialog does not stack it on this one.
                        dialog.dismiss();
                        confirm.OnClick();
                    }
                });
        builder.show();
    }


    /**
     * 被他人踢下  线的对话框
     */
    public static AlertDialog kickdialog;

    /***
     * 获取被踢下线对话框
     *
     * @return
     */
    public static AlertDialog getKickdialog() {
        // Returns the shared kick-off dialog field as it currently stands, which may be null.
        return kickdialog;
    }

    /***
     * 关闭对话框
     */
    public static void dismissKickDialog() {
        // Safe to call at any time: it does nothing when the dialog is null or not currently
        // showing.
        if (kickdialog != null && kickdialog.isShowing()) {
            kickdialog.dismiss();
        }
    }


    /**
     * 验证身份证号
     *
     * @param id
     * @return
     */
    public static boolean isIdCard(String id) {
        // Matches an 18-character ID. The first digit is 1 to 9, then five digits. The year is
        // 19xx or 20xx and the month is 01 to 12. The day is 01 to 09, 10 to 29, or 30 to 31.
        // Three more digits follow, and the last character is a digit or x/X. Day-month
        // combinations such as 02-31 are not rejected, and a null id makes pattern.matcher throw.
        String regex = "[1-9][0-9]{5}(19|20)[0-9]{2}((0[1-9]{1})|(1[0-2]{1}))((0[1-9]{1})|([1-2]{1}[0-9]{1}|(3[0-1]{1})))[0-9]{3}[0-9xX]{1}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(id);
        return matcher.matches();
    }

    /**
     * 验证手机号码
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        // Accepts 1 followed by exactly ten digits, with no prefix check. A null str makes
        // Pattern.matches throw NullPointerException.
        String PHONE_NUMBER_REG = "^1[0-9]{10}$";
        boolean isPhoneNumber = Pattern.matches(PHONE_NUMBER_REG, str);
        return isPhoneNumber;
    }

    /**
     * 验证固定电话
     *
     * @param str
     * @return
     */
    public static boolean isPhone(String str) {
        // Strings longer than 9 characters must match the area-code form: 0, then 2 or 3 digits
        // from 1 to 9, a hyphen, and 5 to 10 digits. For example, "0571-8888888" passes. Shorter
        // strings must be 6 to 9 digits starting with 1 to 9, such as "8888888". A 10-digit string
        // without a hyphen therefore goes to p1 and fails.
        Pattern p1 = Pattern.compile("^[0][1-9]{2,3}-[0-9]{5,10}$");
        Pattern p2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");

        boolean b = false;
        if (str.length() > 9) {
            Matcher m = p1.matcher(str);
            b = m.matches();
        } else {
            Matcher m = p2.matcher(str);
            b = m.matches();
        }
        return b;
    }

    /**
     * 验证密码
     *
     * @param str
     * @return true 不安全
     */
    public static boolean isSimplePassWord(String str) {
        // The result is inverted: true means the password does not meet the rule. The rule is 6 to
        // 12 letters or digits only, with at least one lowercase letter, one uppercase letter and
        // one digit. "Abc123" gives false. "abc123" has no uppercase letter and gives true, as
        // does "Abc12" at five characters.
        Pattern p1 = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{6,12}$");
        Matcher m = p1.matcher(str);
        boolean b = m.matches();
        return !b;
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only acts when the input method is active and the activity has a focused view with a
        // window token. Otherwise there is no window to hide the keyboard from, and the call is
        // skipped.
        if (imm.isActive() && context.getCurrentFocus() != null) {
            if (context.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 获取权限
     *
     * @param permissionStr 权限名
     * @param permission    所要申请的权限
     * @param requestCode   识别码
     */
    public static void getPermissionSec(final Activity mContext, final String permissionStr,
                                        final String permission, final int requestCode, final OnCommonUtilButClick grantListener) {
        // Runs one Permissions4M request for a single permission, and permissionStr is the
        // readable name used in messages. On a grant, grantListener runs. A denial or the
        // library's rationale case only shows a toast. The custom rationale path shows a dialog
        // that can re-request, and the settings page path defers to alertGoPermisssionSetting.
        // requestUnderM(true) asks the library to handle devices below Android 6 as well.
        Permissions4M.get(mContext)
                .requestUnderM(true)
                //设置需要申请权限
                .requestPermissions(permission)
                //设置识别码
                .requestCodes(requestCode)
                //设置权限请求监听
                .requestListener(new ListenerWrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        // This is the only path that continues the caller's work. Denial,
                        // rationale and cancel all end with a toast and never call grantListener.
                        grantListener.OnClick();
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        // permissionStr is inserted into the localized message, so callers pass a
                        // readable name, for example "读写" as fileDownn does.
                        Toast.makeText(mContext, mContext.getString(R.string.fail_get_some_permission, permissionStr), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void permissionRationale(int requestCode) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_open_some_permission, permissionStr), Toast.LENGTH_SHORT).show();
                    }
                })
                .requestCustomRationaleListener(new ListenerWrapper.PermissionCustomRationaleListener() {
                    @Override
                    public void permissionCustomRationale(int requestCode) {
                        // The format string receives permissionStr twice, once for each
                        // placeholder in achieve_some_permission.
                        new AlertDialog.Builder(mContext)
                                .setMessage(String.format(mContext.getString(R.string.achieve_some_permission), permissionStr, permissionStr))
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming issues a fresh request through
                                        // requestOnRationale. Its result is not routed back to the
                                        // listener set up above, so grantListener is reached only
                                        // through the first request chain.
                                        Permissions4M.get(mContext)
                                                .requestOnRationale()
                                                //设置需要申请权限
                                                .requestPermissions(permission)
                                                .requestCodes(requestCode)
                                                .request();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Toast.makeText(mContext, "您没有同意该权限，暂时不能使用该功能", Toast.LENGTH_SHORT).show();
                                        dialog.cancel();
                                    }
                                })
                                .show();
                    }
                })
                //设置请求分页类型
                .requestPageType(1)
                //设置请求分页回调
                .requestPage(new ListenerWrapper.PermissionPageListener() {
                    @Override
                    public void pageIntent(int requestCode, Intent intent) {

                        // The intent supplied by the library is not started here. Instead, the
                        // user gets the same dialog alertGoPermisssionSetting shows, whose confirm
                        // button opens settings through PermissionManagement.
                        alertGoPermisssionSetting(mContext, permissionStr);
                    }
                })
                .request();
    }

    public static void alertGoPermisssionSetting(final Activity mContext, final String permissionStr) {
        // The confirm button sends the user to the app's permission settings through
        // PermissionManagement.goToSetting. The cancel button shows a toast and cancels the
        // dialog. Neither button reports back to the caller.
        new AlertDialog.Builder(mContext)
                .setMessage(String.format(mContext.getString(R.string.achieve_some_permission), permissionStr, permissionStr))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionManagement.goToSetting(mContext);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(mContext, "您没有同意该权限，暂时不能使用该功能", Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * 提示安装apk文件
     *
     * @param context
     * @param uri
     * @param file
     */
    public static void promptInstall(Context context, Uri uri, File file) {
        Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        // From Android 7 on, file URIs cannot be handed to another app, so the APK is exposed
        // through FileProvider. On this path the uri argument is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must equal the one declared for the FileProvider in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(context, "zzb.ryd.zzbdrectrent.fileprovider", file);
            promptInstall.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(promptInstall);

        } else {
            // Before Android 7 the caller's uri is used directly. FLAG_ACTIVITY_NEW_TASK lets a
            // non-Activity context start the installer. On the newer path setFlags replaces all
            // flags, so it carries only the read grant.
            promptInstall = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive");
            promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(promptInstall);

        }
    }


    //显示对话框
    public static ZZBProgresssDialog zzbProgresssDialog;

    /***
     * 显示进度条
     */
    public static void showLoading(Activity activity) {


        // The progress fragment is created once and reused by every showLoading overload that uses
        // it. A later call never replaces it, so the message given when it was first created
        // stays.
        if (zzbProgresssDialog == null) {
            zzbProgresssDialog = new ZZBProgresssDialog();
        }
        // The cast requires an AppCompatActivity at runtime and throws ClassCastException
        // otherwise. Overloads are chosen at compile time: a variable typed as AppCompatActivity
        // selects the next overload instead.
        zzbProgresssDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "dialog");
    }

    /***
     * 显示进度条
     */

    public static void showLoading(AppCompatActivity activity) {
        // Creates the shared fragment with the message "请求网络中..." only if none exists yet. An
        // instance created earlier by another overload keeps its own message.
        if (zzbProgresssDialog == null) {
            zzbProgresssDialog = ZZBProgresssDialog.newInstance("请求网络中...", "");
        }
        zzbProgresssDialog.show(activity.getSupportFragmentManager(), "dialog");

    }

    /**
     * loading不能手动取消
     */
    public static ProgressDialog dialog;

    public static void showLoading(Activity context, String msg) {
        // A new ProgressDialog is built only when none exists or the previous one is no longer
        // showing. A call made while one is visible keeps the old dialog and ignores msg.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题风格
            dialog.setCanceledOnTouchOutside(false);//指定当你触摸到该对话框以外的区域时对话框是否自动关闭
            dialog.setCancelable(false);// 设置为false，按返回键不能退出，但是可以提前销毁
            // 设置进度条风格，风格为圆形，旋转的
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setMessage(msg);
            dialog.show();
        }
    }

    /**
     * msg is applied only when the shared fragment does not exist yet. Otherwise the existing
     * instance is shown again with whatever text it was created with.
     */
    public static void showLoading(AppCompatActivity activity, String msg) {
        if (zzbProgresssDialog == null) {
            zzbProgresssDialog = ZZBProgresssDialog.newInstance(msg, "");
        }

        zzbProgresssDialog.show(activity.getSupportFragmentManager(), "dialog");
    }

    /***
     * 取消进度条
     */
    public static void dismissLoading() {
        // Closes both kinds of loading indicator, since callers may have used either family of
        // showLoading. Each field is kept after dismissal, and the fragment is reused by the next
        // show.
        if (zzbProgresssDialog != null) {
            zzbProgresssDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //ssl验证
    public static HostnameVerifier getHostnameVerifier() {
        // The wrapper resolves HttpsURLConnection's default verifier at each verify call. A
        // default installed later is therefore still honoured.
        HostnameVerifier hostnameVerifier = new HostnameVerifier() {

            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        };
        return hostnameVerifier;
    }

    /***
     * 显示toast提示
     *
     * @param context
     * @param msg
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    public static void showToastNetError(Context context) {
        // Falls back to the application context when none is given, so the toast still shows from
        // places without an Activity.
        if (context != null) {
            Toast.makeText(context, "请检查网络设置", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MyApplication.getMyApplication(), "请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the single-button confirm dialog from widget_confirm_dialog and stores it in the
     * shared confirmdialog field. The close icon and the button both dismiss through
     * dismissConfirmDialog, and only the button then runs confirm.
     */
    public static void showConfirmDialog(Activity activity, String msg, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissConfirmDialog();
            }
        });
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialog = builder.create();
        confirmdialog.setCancelable(false);
        // Dialog.setCanceledOnTouchOutside(true) also turns cancelable back on. So, unlike the
        // other variants, this dialog closes on an outside touch or the back key despite the line
        // above.
        confirmdialog.setCanceledOnTouchOutside(true);
        Button errBtn = (Button) view.findViewById(R.id.err_dialog_btn);
        errBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal happens before confirm runs, so a callback that shows another confirm
                // dialog replaces confirmdialog without this click closing the new one.
                dismissConfirmDialog();
                confirm.OnClick();
            }
        });
        confirmdialog.show();
    }

    /**
     * Holds only the most recently built single-button confirm dialog. Showing a new one
     * overwrites the reference, and dismissConfirmDialog then reaches only the newest.
     */
    public static AlertDialog confirmdialog;

    /**
     * Same as the previous variant, plus custom button text, an emptied top tip, a width of 70% of
     * the screen and a transparent window background. For example, a 1080 px wide screen gives a
     * 756 px dialog.
     */
    public static void showConfirmDialog(Activity activity, String msg, String btnMsg, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        TextView top_tips=view.findViewById(R.id.top_tips);
        // The top tip is cleared so the layout shows no header text in this variant.
        top_tips.setText("");
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissConfirmDialog();
            }
        });
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialog = builder.create();
        confirmdialog.setCancelable(false);
        Button errBtn = (Button) view.findViewById(R.id.err_dialog_btn);
        errBtn.setText(btnMsg);
        errBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                confirm.OnClick();
            }
        });
        confirmdialog.show();
        // The width is set after show(), once the dialog has installed its content and window
        // layout, so the value is not replaced during showing.
        WindowManager.LayoutParams params = confirmdialog.getWindow().getAttributes();
        // 设置dialog宽度为屏幕的7/10
        params.width = ScreenUtil.getScreenWidth(activity) * 7 / 10;
        confirmdialog.getWindow().setAttributes(params);
        confirmdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }


    /**
     * Same as the button-text variant, but the top tip is filled with topTips and forced visible.
     */
    public static void showConfirmDialog(Activity activity, String msg, String btnMsg,String topTips, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        TextView top_tips=view.findViewById(R.id.top_tips);
        top_tips.setText(topTips);
        top_tips.setVisibility(View.VISIBLE);
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissConfirmDialog();
            }
        });
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialog = builder.create();
        confirmdialog.setCancelable(false);
        Button errBtn = (Button) view.findViewById(R.id.err_dialog_btn);
        errBtn.setText(btnMsg);
        errBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                confirm.OnClick();
            }
        });
        confirmdialog.show();
        WindowManager.LayoutParams params = confirmdialog.getWindow().getAttributes();
        // 设置dialog宽度为屏幕的7/10
        params.width = ScreenUtil.getScreenWidth(activity) * 7 / 10;
        confirmdialog.getWindow().setAttributes(params);
        confirmdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }

    /**
     * Like the top-tip variant, except the close icon runs the caller's listener. That listener
     * does not dismiss the dialog by itself, so it must call dismissConfirmDialog if the dialog
     * should close.
     */
    public static void showConfirmCloseDialog(Activity activity, String msg, String btnMsg,String topTips, OnCommonUtilButClick confirm,View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        TextView top_tips=view.findViewById(R.id.top_tips);
        top_tips.setText(topTips);
        top_tips.setVisibility(View.VISIBLE);
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(listener);
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialog = builder.create();
        confirmdialog.setCancelable(false);
        Button errBtn = (Button) view.findViewById(R.id.err_dialog_btn);
        errBtn.setText(btnMsg);
        errBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                confirm.OnClick();
            }
        });
        confirmdialog.show();
        WindowManager.LayoutParams params = confirmdialog.getWindow().getAttributes();
        // 设置dialog宽度为屏幕的7/10
        params.width = ScreenUtil.getScreenWidth(activity) * 7 / 10;
        confirmdialog.getWindow().setAttributes(params);
        confirmdialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }

    /**
     * Does nothing when no dialog has been built or it is already hidden. Otherwise it dismisses
     * the one in confirmdialog.
     */
    public static void dismissConfirmDialog() {
        if (confirmdialog != null && confirmdialog.isShowing()) {
            confirmdialog.dismiss();
        }
    }

    /**
     * Holds the latest two-button dialog, separate from confirmdialog, so both kinds can be open
     * and dismissed independently.
     */
    public static AlertDialog confirmdialogTwo;

    /**
     * Two-button dialog from widget_confirm_dialog2. Both buttons first dismiss through
     * dismissConfirmDialogTwo, then run leftClick or confirm respectively. The close icon only
     * dismisses.
     */
    public static void showConfirmDialogTwo(Activity activity, String msg, String leftStr, String rightStr, OnCommonUtilButClick leftClick, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog2, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissConfirmDialogTwo();
            }
        });
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialogTwo = builder.create();
        confirmdialogTwo.setCancelable(false);
        Button leftBtn = (Button) view.findViewById(R.id.btn_left);
        leftBtn.setText(leftStr);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialogTwo();
                leftClick.OnClick();
            }
        });
        Button btn_right = view.findViewById(R.id.btn_right);
        btn_right.setText(rightStr);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialogTwo();
                confirm.OnClick();
            }
        });
        confirmdialogTwo.show();
        WindowManager.LayoutParams params = confirmdialogTwo.getWindow().getAttributes();
        // 设置dialog宽度为屏幕的7/10
        params.width = ScreenUtil.getScreenWidth(activity) * 7 / 10;
        confirmdialogTwo.getWindow().setAttributes(params);
        confirmdialogTwo.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }

    public static void showConfirmDialogTwo(boolean ishwow,Activity activity, String msg, String leftStr, String rightStr, OnCommonUtilButClick leftClick, OnCommonUtilButClick confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.widget_confirm_dialog2, null);
        TextView tipMsg = (TextView) view.findViewById(R.id.tipMsg);
        ImageView img_close=view.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissConfirmDialogTwo();
            }
        });
        // With ishwow false the close icon is removed from the layout. Since the dialog is not
        // cancelable, the user can then leave only through one of the two buttons.
        if(!ishwow) {
            img_close.setVisibility(View.GONE);
        }
        tipMsg.setText(msg);
        builder.setView(view);
        confirmdialogTwo = builder.create();
        confirmdialogTwo.setCancelable(false);
        Button leftBtn = (Button) view.findViewById(R.id.btn_left);
        leftBtn.setText(leftStr);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialogTwo();
                leftClick.OnClick();
            }
        });
        Button btn_right = view.findViewById(R.id.btn_right);
        btn_right.setText(rightStr);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialogTwo();
                confirm.OnClick();
            }
        });
        confirmdialogTwo.show();
        WindowManager.LayoutParams params = confirmdialogTwo.getWindow().getAttributes();
        // 设置dialog宽度为屏幕的7/10
        params.width = ScreenUtil.getScreenWidth(activity) * 7 / 10;
        confirmdialogTwo.getWindow().setAttributes(params);
        confirmdialogTwo.getWindow().setBackgroundDrawable(
                new ColorDrawable(0));
    }

    /**
     * Does nothing when no two-button dialog exists or it is not showing.
     */
    public static void dismissConfirmDialogTwo() {
        if (confirmdialogTwo != null && confirmdialogTwo.isShowing()) {
            confirmdialogTwo.dismiss();
        }
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the platform's internal dimension class by reflection to find the
            // status_bar_height resource id. Any failure along the way, such as a missing class or
            // field, is logged and leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // The static field holds a resource id, not a size. The id is then resolved to pixels
            // for the current display with getDimensionPixelSize.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            ZZBLogger.te(e1);
        }
        return statusBarHeight;
    }

    public static PopupWindow mPopupWindow = null;

    /***
     * 把头像合在一起
     * @param bitmapOne
     * @param bitmapTwo
     * @return
     */
    public static Bitmap compoundBitmap(Bitmap bitmapOne, Bitmap bitmapTwo) {
        // The second bitmap is drawn onto bitmapOne itself, and that same object is returned.
        // bitmapOne must be mutable because a Canvas cannot wrap an immutable bitmap. An immutable
        // input can first be passed through convertToMutable.
        Bitmap bitmap = bitmapOne;
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int w = bitmapOne.getWidth();
        int h = bitmapOne.getHeight();
        int w2 = bitmapTwo.getWidth();
        int h2 = bitmapTwo.getHeight();

        paint = new Paint();

        // The overlay sits near the bottom-left corner, with both offsets taken from the base
        // width. For example, w=h=500 and h2=100 give x=22 and y=500-11-100=389.
        canvas.drawBitmap(bitmapTwo, (float) (w * 0.044), h - (float) (w * 0.022) - h2, paint);
        canvas.save();
        canvas.restore();
        return bitmap;

    }


    /**
     * 以文件作为媒介，生成可读写的bitmap。
     *
     * @param imgIn 任意图片
     * @return 具有可读写像素信息的bitmap
     */
    public static Bitmap convertToMutable(Bitmap imgIn) {
        // 最后图片
        Bitmap result = imgIn;
        // Makes a mutable copy by way of a memory-mapped temporary file rather than a second
        // in-memory bitmap. The pixels are written out, the input is recycled to free its memory,
        // and a new bitmap of the same size and config is filled back from the file. The input
        // must not be used after a successful call.
        try {
            // 缓存文件
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "temp.tmp");

            // 通道
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            int width = imgIn.getWidth();
            int height = imgIn.getHeight();
            Bitmap.Config type = imgIn.getConfig();

            // 内存映射
            FileChannel channel = randomAccessFile.getChannel();
            // The mapped region is exactly the pixel data. For example, a 100x100 ARGB_8888 bitmap
            // has 400 row bytes, so 40000 bytes are mapped.
            MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, imgIn.getRowBytes() * height);
            imgIn.copyPixelsToBuffer(map);
            // 回收
            imgIn.recycle();
            System.gc();

            // 重创结果
            result = Bitmap.createBitmap(width, height, type);
            // copyPixelsToBuffer advanced the buffer position to its end, so it is rewound before
            // reading the pixels back.
            map.position(0);
            result.copyPixelsFromBuffer(map);

            // 关闭通道
            channel.close();
            randomAccessFile.close();

            // 刪除文件
            file.delete();
        } catch (FileNotFoundException e) {
            ZZBLogger.te(e);
        } catch (IOException e) {
            ZZBLogger.te(e);
        }
        return result;
    }

    /****
     * 生成二维码
     *
     * @param md5url
     * @param width
     * @param height
     * @return
     */
    public static Bitmap createZxingBitmap(String md5url, int width, int height) {
        // Encodes the text as a QR code with a 1-module margin and returns it scaled to width by
        // height. It returns null, after logging, if ZXing cannot encode the text.
        final int BLACK = 0xFF000000;
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.MARGIN, 1);
            // The matrix is requested at 1000x1000, and its real size is read back below rather
            // than assumed before copying into pixels.
            BitMatrix matrix = new MultiFormatWriter().encode(md5url, BarcodeFormat.QR_CODE, 1000, 1000, hints);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    // Pixels are stored row by row at y * matrixWidth + x. Set modules become
                    // opaque black and all others opaque white, so the code has no transparent
                    // areas.
                    if (matrix.get(x, y))
                        pixels[y * matrixWidth + x] = BLACK;
                    else
                        pixels[y * matrixWidth + x] = 0xffffffff;
                }
            }
            Bitmap bmp = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bmp.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            // Filtering smooths the downscale from the matrix size, for example 1000 to 300 px, at
            // the cost of slightly soft module edges.
            bitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
        } catch (WriterException e) {
            ZZBLogger.te(e);
        }
        return bitmap;
    }

    /**
     * Unlike the rest of the class these share helpers are instance methods. They hand a
     * configured ShareAction to the chosen platform and report the outcome through shareListener.
     */
    public void shareText(final Activity activity, SHARE_MEDIA share_media, String text, UMShareListener shareListener) {
        new ShareAction(activity).withText(text)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    public void shareUrl(final Activity activity, SHARE_MEDIA share_media, String url, UMShareListener shareListener) {
        UMWeb web = new UMWeb(url);
        // Title, thumbnail and description are fixed here. Only the link itself comes from the
        // caller.
        web.setTitle("This is web title");//标题
        web.setThumb(new UMImage(activity, R.mipmap.logo_white));  //缩略图
        web.setDescription("my description");//描述

        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    public void shareTextAndImage(final Activity activity, SHARE_MEDIA share_media, String text, UMShareListener shareListener) {
        // The launcher icon is attached as the shared image and also as its own thumbnail,
        // alongside the caller's text.
        UMImage imagelocal = new UMImage(activity, R.mipmap.ic_launcher);//本地文件

        imagelocal.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        new ShareAction(activity)
                .withText(text)
                .withMedia(imagelocal)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    public static void fileDownn(final Activity context, final String pathurl, final String savePath
            , final FileDownListener listener) {
        // The download starts only after the write-storage permission is granted through
        // getPermissionSec with request code 110. If it is denied, nothing is downloaded and the
        // listener is never called.
        getPermissionSec(context, "读写", "android.permission.WRITE_EXTERNAL_STORAGE", 110, new OnCommonUtilButClick() {
            @Override
            public void OnClick() {
                String[] split = pathurl.split("/");
                String[] split2 = pathurl.split("\\.");
                Log.e("123", "fileDownn: " + pathurl);
                String filename = pathurl;
                if (split.length > 0) {
                    filename = split[split.length - 1].trim();

                }
                if (split2.length > 0) {
                    filename += "." + split2[split2.length - 1];
                }
                // The target path is derived from savePath by Constant.getPathForDown. The same
                // path is given to the downloader and reported to the listener.
                final String downFilePath = Constant.getPathForDown(savePath);
                FileDownloader.getImpl().create(pathurl)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task1, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task1, int soFarBytes, int totalBytes) {
                                // Progress is forwarded as-is from the downloader's callback, with
                                // byte counts as ints.
                                listener.OnProgress(task1, soFarBytes, totalBytes);

                            }

                            @Override
                            protected void blockComplete(final BaseDownloadTask task1) {
                                Log.e("文件保存位置===>", downFilePath);
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            }

                            @Override
                            protected void completed(final BaseDownloadTask task1) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                                // The listener receives the path the file was saved to, not the
                                // file name taken from the URL.
                                listener.OnCompleted(task1, downFilePath);
                            }

                            @Override
                            protected void paused(BaseDownloadTask task1, int soFarBytes, int totalBytes) {
                            }


                            @Override
                            protected void error(final BaseDownloadTask task1, Throwable e) {
                                ZZBLogger.te(e);
                                // A failed download whose target path ends in .txt, compared
                                // case-insensitively, is reported as completed rather than as an
                                // error. The listener then gets OnCompleted with the path, not
                                // OnError.
                                Pattern reg = Pattern.compile("[.]txt$");
                                Matcher matcher = reg.matcher(downFilePath.toLowerCase());
                                if (matcher.find()) {
                                    Log.e("文件保存位置===>", downFilePath);
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    });
                                    listener.OnCompleted(task1, downFilePath);
                                } else {
                                    // Any other failure shows a toast using the application
                                    // context and then passes the task and the exception to
                                    // OnError.
                                    Toast.makeText(MyApplication.mContext, "下载错误", Toast.LENGTH_SHORT).show();
                                    listener.OnError(task1, e);
                                }
                            }

                            @Override
                            protected void warn(BaseDownloadTask task1) {
                            }
                        }).setPath(downFilePath)
                        .start();
            }
        });
    }
}
