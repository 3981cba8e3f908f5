package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Body that marks an ETC customer as read (tips 0).
 */
public class SetEtcReadRequest {

    private String id;
    private int tips;

    public void setId(String id) {
        this.id = id;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }
}
