package zzb.ryd.zzbdrectrent.main.entity;

/**
 * Body that sets the status of a customer or message (type 0 = read/deleted).
 */
public class UpdateKeyuanStatusRequest {

    private int id;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
