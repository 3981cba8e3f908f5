/*
 * Plain holder for the values of one notification and its channel. Every value is set once by the
 * constructor and there are no setters, so a new progress value needs a new instance.
 */
package zzb.ryd.zzbdrectrent.bean;

/**
 * Everything needed to create a notification channel and show a progress notification.
 */
public class NotifacationBean {

    private String title;
    /**
     * This is a String of text shown with the title, not an Android Context.
     */
    private String context;
    private String channelId;
    /**
     * The channel name is a CharSequence, while the other text values are Strings.
     */
    private CharSequence channel_name;
    private String channel_description;
    private int importance;
    private int smallIcon;
    private int largeIcon;
    /**
     * This is kept apart from importance, which sits with the channel values.
     */
    private int priority;
    private int maxProgress;
    /**
     * This is the current progress. Nothing here checks it against maxProgress or keeps it within
     * 0..maxProgress.
     */
    private int curentProgress;
    /**
     * Stored as given; nothing here checks it for uniqueness.
     */
    private int notifyId;

    public NotifacationBean(String title, String context, String channelId,
                            CharSequence channel_name, String channel_description,
                            int importance, int smallIcon, int largeIcon, int priority,
                            int maxProgress, int curentProgress, int notifyId) {
        this.title = title;
        this.context = context;
        this.channelId = channelId;
        this.channel_name = channel_name;
        this.channel_description = channel_description;
        this.importance = importance;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.priority = priority;
        this.maxProgress = maxProgress;
        this.curentProgress = curentProgress;
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }

    public String getChannelId() {
        return channelId;
    }

    public CharSequence getChannel_name() {
        return channel_name;
    }

    public String getChannel_description() {
        return channel_description;
    }

    public int getImportance() {
        return importance;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getLargeIcon() {
        return largeIcon;
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getCurentProgress() {
        return curentProgress;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
