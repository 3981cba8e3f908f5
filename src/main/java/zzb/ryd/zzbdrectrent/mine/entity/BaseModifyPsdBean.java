package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Plain server reply without data: code 1 means success, msg says why not.
 */
public class BaseModifyPsdBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
