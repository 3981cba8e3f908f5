package zzb.ryd.zzbdrectrent.main.entity;

import java.util.List;

/**
 * Login result: the system the account belongs to and its menu authorities.
 */
public class LoginDataBean {

    private String mainSystem;
    private List<String> authorities;

    public String getMainSystem() {
        return mainSystem;
    }

    public List<String> getAuthorities() {
        return authorities;
    }
}
