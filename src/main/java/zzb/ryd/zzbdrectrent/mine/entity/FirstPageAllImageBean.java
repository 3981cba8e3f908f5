package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * An image (e.g. a home page banner), by its path on the server.
 */
public class FirstPageAllImageBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
