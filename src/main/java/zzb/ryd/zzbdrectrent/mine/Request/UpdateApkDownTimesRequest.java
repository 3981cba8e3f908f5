/*
 * Wraps one long id; the package-private field defaults to 0 until set.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class UpdateApkDownTimesRequest {
    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
