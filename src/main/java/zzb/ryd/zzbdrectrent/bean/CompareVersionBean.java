package zzb.ryd.zzbdrectrent.bean;

/**
 * Latest app version from the server: where to download it, what changed and whether the
 * update is forced (1).
 */
public class CompareVersionBean {

    private long id;
    private String contents;
    private String downloadUrl;
    private int isForceUpdate;

    public long getId() {
        return id;
    }

    public String getContents() {
        return contents;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }
}
