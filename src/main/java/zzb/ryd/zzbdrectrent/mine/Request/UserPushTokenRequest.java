package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Body that registers the push token (regId) of this phone for a user.
 */
public class UserPushTokenRequest {

    private String id;
    private String phoneChannel;
    private String regId;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneChannel(String phoneChannel) {
        this.phoneChannel = phoneChannel;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
