package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Body that marks a spread message as read for a client.
 */
public class SetReadRequest {

    private String id;
    private String spreadId;

    public void setId(String id) {
        this.id = id;
    }

    public void setSpreadId(String spreadId) {
        this.spreadId = spreadId;
    }
}
