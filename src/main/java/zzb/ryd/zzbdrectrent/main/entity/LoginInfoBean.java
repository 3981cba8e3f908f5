package zzb.ryd.zzbdrectrent.main.entity;

/**
 * Saved login account: user id, password and headshot.
 */
public class LoginInfoBean {

    private int id;
    private String password;
    private String headshotUrl;

    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getHeadshotUrl() {
        return headshotUrl;
    }
}
