/*
 * Models one commission record inside a QMUI section: customer, vehicle model, deal time, amounts
 * in two stages and a checked flag. The list keeps copies from cloneForDiff and matches records by
 * id through isSameItem. A matched record counts as changed when isSameContent finds a differing
 * field.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * A commission record in a section: customer, car, amounts and whether it is checked.
 */
public class SectionItem implements QMUISection.Model<SectionItem> {

    private String id;
    private String cusid;
    private String name;
    private String buyVehicleModel;
    private String dealtime;
    private int payAmount;
    private double firstPay;
    private double secondPay;
    private double firsttollage;
    private double secondtollage;
    /**
     * Checked state. It is part of both the copy and the content comparison, so toggling it marks
     * the record as changed.
     */
    private boolean selected;

    /**
     * Only name is set here; id, amounts and the other fields stay null or 0 until their setters
     * run.
     */
    public SectionItem(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCusid(String cusid) {
        this.cusid = cusid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuyVehicleModel() {
        return buyVehicleModel;
    }

    public void setBuyVehicleModel(String buyVehicleModel) {
        this.buyVehicleModel = buyVehicleModel;
    }

    public String getDealtime() {
        return dealtime;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public double getFirstPay() {
        return firstPay;
    }

    public void setFirstPay(double firstPay) {
        this.firstPay = firstPay;
    }

    public double getSecondPay() {
        return secondPay;
    }

    public void setSecondPay(double secondPay) {
        this.secondPay = secondPay;
    }

    public double getFirsttollage() {
        return firsttollage;
    }

    public void setFirsttollage(double firsttollage) {
        this.firsttollage = firsttollage;
    }

    public double getSecondtollage() {
        return secondtollage;
    }

    public void setSecondtollage(double secondtollage) {
        this.secondtollage = secondtollage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public SectionItem cloneForDiff() {
        // Copies every field, cusid included. The fields are Strings and primitives, so later
        // setter calls on this item do not reach the copy.
        SectionItem item = new SectionItem(name);
        item.id = id;
        item.cusid = cusid;
        item.buyVehicleModel = buyVehicleModel;
        item.dealtime = dealtime;
        item.payAmount = payAmount;
        item.firstPay = firstPay;
        item.secondPay = secondPay;
        item.firsttollage = firsttollage;
        item.secondtollage = secondtollage;
        item.selected = selected;
        return item;
    }

    @Override
    public boolean isSameItem(SectionItem other) {
        // Records are matched by id alone, and records whose ids are both null all match each
        // other.
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public boolean isSameContent(SectionItem other) {
        // isSameItem is checked first, so records with different ids never have the same content.
        // Every field except cusid takes part after that, so a change in cusid alone is not a
        // content change.
        return isSameItem(other) && selected == other.selected && payAmount == other.payAmount
                && firstPay == other.firstPay && secondPay == other.secondPay
                && firsttollage == other.firsttollage && secondtollage == other.secondtollage
                && eq(name, other.name) && eq(buyVehicleModel, other.buyVehicleModel)
                && eq(dealtime, other.dealtime);
    }

    /**
     * Null-safe string equality: two nulls are equal, but null and "" are not.
     */
    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
