/*
 * Request body that callers fill through setters before sending it. Only username and account can
 * be read back here; password, checkCode and rememberMe have setters but no getters.
 */
package zzb.ryd.zzbdrectrent.main.Request;

/**
 * Login body: username/password for password login, account/checkCode for SMS-code login.
 */
public class LoginAllRequest {

    private String username;
    private String password;
    private String account;
    private String checkCode;
    /**
     * Stays false unless setRememberMe is called.
     */
    private boolean rememberMe;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }
}
