/*
 * Pairs an id with a spreadId; both fields are package-private and stay 0 until set.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class DeleteBody {
    int id;
    int spreadId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpreadId() {
        return spreadId;
    }

    public void setSpreadId(int spreadId) {
        this.spreadId = spreadId;
    }
}
