package zzb.ryd.zzbdrectrent.main.entity;

/**
 * User center data of the logged-in user.
 */
public class UserCenterBean {

    private String headshotUrl;

    public String getHeadshotUrl() {
        return headshotUrl;
    }
}
