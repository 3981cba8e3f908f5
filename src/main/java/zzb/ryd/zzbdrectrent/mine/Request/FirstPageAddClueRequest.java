/*
 * Collects the clue form through setters alone, with no getters or checks, so whatever a caller
 * passes, including null or empty strings, is kept as is. Every field but oldBeltNew is a String,
 * so budget and other numeric-looking values travel as text.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Body for adding or editing a clue (a sales lead).
 */
public class FirstPageAddClueRequest {

    /**
     * Stays null unless setId is called; the class itself keeps no distinction between adding and
     * editing.
     */
    private String id;
    private String fxUserId;
    private String name;
    private String sex;
    private String telephones;
    private String otherContcatWay;
    private String customerType;
    private String source;
    private String province;
    private String city;
    private String budget;
    private String brand;
    private String series;
    private String interestedModel;
    private String ifLoan;
    /**
     * A primitive boolean, so a clue built without calling setOldBeltNew still carries false
     * rather than null.
     */
    private boolean oldBeltNew;
    /**
     * Nothing in this class ties oldName and oldTelephone to oldBeltNew; they are stored whether
     * or not it is true.
     */
    private String oldName;
    private String oldTelephone;

    public void setId(String id) {
        this.id = id;
    }

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelephones(String telephones) {
        this.telephones = telephones;
    }

    public void setOtherContcatWay(String otherContcatWay) {
        this.otherContcatWay = otherContcatWay;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setInterestedModel(String interestedModel) {
        this.interestedModel = interestedModel;
    }

    public void setIfLoan(String ifLoan) {
        this.ifLoan = ifLoan;
    }

    public void setOldBeltNew(boolean oldBeltNew) {
        this.oldBeltNew = oldBeltNew;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setOldTelephone(String oldTelephone) {
        this.oldTelephone = oldTelephone;
    }
}
