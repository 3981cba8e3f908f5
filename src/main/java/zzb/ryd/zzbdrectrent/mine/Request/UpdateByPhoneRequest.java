package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Body that resets the password of a phone number with an SMS code.
 */
public class UpdateByPhoneRequest {

    private String phone;
    private String code;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
