package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * A salesperson a clue can be distributed to: display name and login.
 */
public class CRMDistributePersonListBean {

    private String name;
    private String login;

    public String getName() {
        return name;
    }

    public String getLogin() {
        return login;
    }
}
