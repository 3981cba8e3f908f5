package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Body that sets the password of the logged-in user.
 */
public class LoginSetPassWordRequest {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
