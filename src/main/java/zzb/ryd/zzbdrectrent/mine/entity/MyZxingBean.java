/*
 * Fixed after construction: the constructor sets all four Strings and only getters follow, so a
 * different card needs a new instance. Nothing checks the values, so null or empty strings are
 * stored as given.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * A QR card: avatar, name, platform and the URL the QR code encodes.
 */
public class MyZxingBean {

    private String avatar;
    private String name;
    private String platform;
    private String zxingUrl;

    public MyZxingBean(String avatar, String name, String platform, String zxingUrl) {
        this.avatar = avatar;
        this.name = name;
        this.platform = platform;
        this.zxingUrl = zxingUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getPlatform() {
        return platform;
    }

    public String getZxingUrl() {
        return zxingUrl;
    }
}
