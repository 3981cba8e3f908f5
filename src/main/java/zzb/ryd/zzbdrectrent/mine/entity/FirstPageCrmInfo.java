/*
 * Holds one record of vehicle text, payment amounts, a period count, yes/no style answers and
 * insert and update stamps. Values go in only through the setters and come out unchanged through
 * the getters. Nothing is computed or checked, so a field never set stays null for text and 0 or
 * 0.0 for numbers.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstPageCrmInfo {


    /**
     * backPayment : 0.0
     * carBrand : 大众
     * carModel : 053867
     * carSeries : 2021款 迈腾530TSI风尚型
     * cid : 197
     * finalPayment : 0.0
     * firstPayment : 18600.0
     * firstPaymentProportion : 30.0%
     * guidPayment : 62000.0
     * id : 563
     * ifInterested : 是
     * ifLoan : 是
     * insertAt : 2021-11-24 16:02:24
     * isAddWechat : 是
     * monthPayment : 1128.32
     * periods : 36
     * productType : 1
     * updateAt : 2021-11-24 16:02:24
     */

    private double backPayment;
    /**
     * carBrand, carModel and carSeries are free text; carModel is a String even when it holds
     * digits, so any leading zeros are kept.
     */
    private String carBrand;
    private String carModel;
    private String carSeries;
    private int cid;
    /**
     * finalPayment, firstPayment and monthPayment are doubles that read 0.0 when never set, which
     * cannot be told apart from a real zero amount.
     */
    private double finalPayment;
    private double firstPayment;
    /**
     * Kept as text, so any percent sign stays in the value and must be stripped before the number
     * is parsed.
     */
    private String firstPaymentProportion;
    /**
     * Held as a String, unlike the other payment amounts, so arithmetic needs a parse first and a
     * null check, since it defaults to null.
     */
    private String guidPayment;
    private int id;
    /**
     * ifInterested, ifLoan and isAddWechat are Strings rather than booleans, so callers compare
     * text with equals, and null means the value was never set.
     */
    private String ifInterested;
    private String ifLoan;
    /**
     * insertAt, insertBy, updateAt and updateBy are plain strings with no parsing here; sorting or
     * date arithmetic needs an explicit parse by the caller.
     */
    private String insertAt;
    private String insertBy;
    private String isAddWechat;
    private double monthPayment;
    /**
     * An int that is 0 when unset, so code dividing by it must check for zero first.
     */
    private int periods;
    /**
     * Stored as text, not a number, so comparisons must use equals rather than == or numeric
     * tests.
     */
    private String productType;
    private String updateAt;
    private String updateBy;

    public String getIsAddWechat() {
        return isAddWechat;
    }

    public void setIsAddWechat(String isAddWechat) {
        this.isAddWechat = isAddWechat;
    }

    public String getIfLoan() {
        return ifLoan;
    }

    public void setIfLoan(String ifLoan) {
        this.ifLoan = ifLoan;
    }

    public String getIfInterested() {
        return ifInterested;
    }

    public void setIfInterested(String ifInterested) {
        this.ifInterested = ifInterested;
    }

    public double getBackPayment() {
        return backPayment;
    }

    public void setBackPayment(double backPayment) {
        this.backPayment = backPayment;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public double getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(double finalPayment) {
        this.finalPayment = finalPayment;
    }

    public double getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(double firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getFirstPaymentProportion() {
        return firstPaymentProportion;
    }

    public void setFirstPaymentProportion(String firstPaymentProportion) {
        this.firstPaymentProportion = firstPaymentProportion;
    }

    public String getGuidPayment() {
        return guidPayment;
    }

    public void setGuidPayment(String guidPayment) {
        this.guidPayment = guidPayment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInsertAt() {
        return insertAt;
    }

    public void setInsertAt(String insertAt) {
        this.insertAt = insertAt;
    }

    public String getInsertBy() {
        return insertBy;
    }

    public void setInsertBy(String insertBy) {
        this.insertBy = insertBy;
    }

    public double getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(double monthPayment) {
        this.monthPayment = monthPayment;
    }

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
}
