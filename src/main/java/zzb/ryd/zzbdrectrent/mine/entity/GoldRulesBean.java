/*
 * Describes one rule that pairs a gold amount with a goldUnitPrice and an rmb amount, plus id,
 * oldId and audit fields. It only stores these values and does no conversion between gold, price
 * and rmb.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class GoldRulesBean {

    /**
     * id : 2
     * insertBy : (auto)
     * insertAt : 2020-12-24 13:53:27
     * updateBy : null
     * updateAt : null
     * oldId : 2
     * gold : 6
     * goldUnitPrice : 0.3
     * rmb : 20
     */

    private int id;
    private String insertBy;
    private String insertAt;
    /**
     * updateBy and updateAt are typed as Object, so any value or null can be stored; callers must
     * check for null and use instanceof before casting.
     */
    private Object updateBy;
    private Object updateAt;
    private int oldId;
    private int gold;
    /**
     * A double while gold and rmb are ints, so any product or quotient a caller forms with it
     * comes out as a double.
     */
    private double goldUnitPrice;
    private int rmb;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsertBy() {
        return insertBy;
    }

    public void setInsertBy(String insertBy) {
        this.insertBy = insertBy;
    }

    public String getInsertAt() {
        return insertAt;
    }

    public void setInsertAt(String insertAt) {
        this.insertAt = insertAt;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Object updateAt) {
        this.updateAt = updateAt;
    }

    public int getOldId() {
        return oldId;
    }

    public void setOldId(int oldId) {
        this.oldId = oldId;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public double getGoldUnitPrice() {
        return goldUnitPrice;
    }

    public void setGoldUnitPrice(double goldUnitPrice) {
        this.goldUnitPrice = goldUnitPrice;
    }

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }
}
