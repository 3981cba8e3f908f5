/*
 * Mutable form payload for a follow-up record, handed to
 * FirstPageaddFollowUpContracts.Presenter.addFollowUp, whose result reaches
 * View.addFollowUpSuccessful as a message string. Every field is a String with a plain getter and
 * setter, so an unfilled entry reads back as null, and no field is parsed, checked or derived from
 * another here. The same contract's lookups for first-payment ratios, periods and loan data also
 * take strings, so values can move between them without conversion.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class FirstPageAddFollowUpRequest {
    /**
     * fxUserId is a String here, while FirstPageRankRequest holds it as an int and
     * CRMKeyuanListRequest as a long; convert when copying between them.
     */
    private String fxUserId;
    /**
     * cid is stored as given, so an empty or null value is passed on unchanged.
     */
    private String cid;
    private String doingStatus;
    private String clazz;
    private String productType;
    private String ifLoan;
    private String ifInterested;
    private String carBrand;
    private String carSeries;
    private String carModel;
    /**
     * Money amounts, the first-payment proportion and the period count are all text, so a
     * proportion of 30 is stored as the string "30", and any arithmetic needs parsing by the
     * caller first.
     */
    private String firstPayment;
    private String firstPaymentProportion;
    private String monthPayment;
    private String guidPayment;
    private String backPayment;
    private String periods;
    private String finalPayment;
    private String comments;
    /**
     * appointmentTime is free text, and this class enforces no date format.
     */
    private String appointmentTime;
    /**
     * The interested brand, series and model are kept apart from carBrand, carSeries and carModel,
     * so setting one group leaves the other untouched.
     */
    private String interestedBrand;
    private String interestedSeries;
    private String interestedModel;
    /**
     * defeatReason sits alongside doingStatus, but nothing here ties the two together, so a reason
     * can be set for any status.
     */
    private String defeatReason;
    private String budget;
    /**
     * isAddWechat is a String rather than a boolean, so its unset value is null, not false.
     */
    private String isAddWechat;

    public String getIsAddWechat() {
        return isAddWechat;
    }

    public void setIsAddWechat(String isAddWechat) {
        this.isAddWechat = isAddWechat;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDoingStatus() {
        return doingStatus;
    }

    public void setDoingStatus(String doingStatus) {
        this.doingStatus = doingStatus;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getFirstPayment() {
        return firstPayment;
    }

    public void setFirstPayment(String firstPayment) {
        this.firstPayment = firstPayment;
    }

    public String getFirstPaymentProportion() {
        return firstPaymentProportion;
    }

    public void setFirstPaymentProportion(String firstPaymentProportion) {
        this.firstPaymentProportion = firstPaymentProportion;
    }

    public String getMonthPayment() {
        return monthPayment;
    }

    public void setMonthPayment(String monthPayment) {
        this.monthPayment = monthPayment;
    }

    public String getGuidPayment() {
        return guidPayment;
    }

    public void setGuidPayment(String guidPayment) {
        this.guidPayment = guidPayment;
    }

    public String getBackPayment() {
        return backPayment;
    }

    public void setBackPayment(String backPayment) {
        this.backPayment = backPayment;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(String finalPayment) {
        this.finalPayment = finalPayment;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getInterestedBrand() {
        return interestedBrand;
    }

    public void setInterestedBrand(String interestedBrand) {
        this.interestedBrand = interestedBrand;
    }

    public String getInterestedSeries() {
        return interestedSeries;
    }

    public void setInterestedSeries(String interestedSeries) {
        this.interestedSeries = interestedSeries;
    }

    public String getInterestedModel() {
        return interestedModel;
    }

    public void setInterestedModel(String interestedModel) {
        this.interestedModel = interestedModel;
    }

    public String getDefeatReason() {
        return defeatReason;
    }

    public void setDefeatReason(String defeatReason) {
        this.defeatReason = defeatReason;
    }

    public String getFxUserId() {
        return fxUserId;
    }

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }
}
