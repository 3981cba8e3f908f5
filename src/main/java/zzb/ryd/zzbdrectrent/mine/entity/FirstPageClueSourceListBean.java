package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * A dictionary entry (clue source, customer level, product type...): id, key and display value.
 */
public class FirstPageClueSourceListBean {

    private int id;
    private String keyStr;
    private String value;

    public int getId() {
        return id;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public String getValue() {
        return value;
    }
}
