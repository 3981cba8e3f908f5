package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Client record of a user; its id is the client id.
 */
public class UserClientIdBean {

    private int id;

    public int getId() {
        return id;
    }
}
