/*
 * Posts notifications through NotificationManagerCompat: a plain text one, and one whose progress
 * bar and other values come from a NotifacationBean. initNotifaChannel registers the channel a
 * bean describes. On Android 8.0 and later a notification appears only once its channel id has
 * been created, so initNotifaChannel must run before either show method.
 */
package zzb.ryd.zzbdrectrent.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import zzb.ryd.zzbdrectrent.bean.NotifacationBean;

public class ZZBNotifacationUtils {

    /**
     * 显示消息通知
     *
     * @param mContext
     * @param id
     * @param ChanelId
     * @param icon
     * @param title
     * @param context
     * @param ImPORTANT
     */
    public static void showNotifacation(Context mContext, int id, String ChanelId, int icon, String title, String context, int ImPORTANT) {
        // Priority 0 is NotificationCompat.PRIORITY_DEFAULT; on Android 8.0 and later the
        // channel's importance governs instead.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, ChanelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(context)
                .setPriority(0);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // Posting again with the same id replaces the earlier notification instead of adding
        // another.
        notificationManager.notify(id, builder.build());
    }

    /**
     * 显示消息通知
     *
     * @param mContext
     * @param bean
     */
    public static NotificationCompat.Builder showProgressNotifacation(Context mContext, NotifacationBean bean) {
        // Progress is drawn as a determinate bar, with max and current values taken from bean.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, bean.getChannelId())
                .setSmallIcon(bean.getSmallIcon())
                .setContentTitle(bean.getTitle())
                .setContentText(bean.getContext())
                // 设置此通知的进度条
                .setProgress(bean.getMaxProgress(), bean.getCurentProgress(), false)
                .setPriority(bean.getPriority());
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        notificationManager.notify(bean.getNotifyId(), builder.build());
        // The builder is returned, so the same notification can be posted again under bean's
        // notify id with new progress.
        return builder;
    }

    /**
     * 初始化通知栏渠道
     *
     * @param mContext
     */
    public static void initNotifaChannel(Context mContext, NotifacationBean sbean) {
        // 创建NotificationChannel，仅限API26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通道id
            String id = sbean.getChannelId();
            // 通道名称
            CharSequence name = sbean.getChannel_name();
            // 设置重要性
            int ImPORTANT = sbean.getImportance();
            // Importance comes from the bean and is fixed once the channel exists; Android ignores
            // later importance changes for that id.
            NotificationChannel channel = new NotificationChannel(id, name, ImPORTANT);
            // 通道描述
            String description = sbean.getChannel_description();
            channel.setDescription(description);


            // 在创建的通知渠道上注册
            NotificationManager notificationManager =
                    mContext.getSystemService(NotificationManager.class);
            // Creating an id that already exists does not add a second channel.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
