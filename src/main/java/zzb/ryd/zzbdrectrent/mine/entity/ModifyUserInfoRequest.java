/*
 * Gathers profile, ID card and bank card fields through setters only, with no getters, checks or
 * trimming, so each value is kept exactly as passed. Every field is a String and stays null until
 * its setter is called, so one instance may carry only some of the fields.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Body that updates the agent profile, ID card or bank card.
 */
public class ModifyUserInfoRequest {

    /**
     * id and userId are separate fields; nothing here fills one from the other.
     */
    private String id;
    private String userId;
    private String name;
    private String sex;
    private String phoneNum;
    private String weChat;
    private String qq;
    private String address;
    private String comments;
    private String idCard;
    private String idCardAddress;
    private String licensingOrganizations;
    /**
     * Held as a String, so leading zeros and long card numbers are kept without any numeric
     * overflow.
     */
    private String bankNum;
    private String bankForShort;
    private String bankOfDeposit;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setLicensingOrganizations(String licensingOrganizations) {
        this.licensingOrganizations = licensingOrganizations;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankForShort(String bankForShort) {
        this.bankForShort = bankForShort;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }
}
