/*
 * Holds one record of contact, agent, location, follow-up and review fields, with a getter and
 * setter for each, and implements Parcelable so the record can be passed between Android
 * components. Only the 27 values from id through isDel travel through a Parcel. writeToParcel
 * writes them and the Parcel constructor reads them back in the same order, while every field
 * declared after isDel returns at its default after unparcelling. getStatus is the only getter
 * that substitutes a value: it turns a null status into an empty string.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class declares no no-argument constructor. Instances made in code go through the
 * six-argument constructor, and unparcelled ones through CREATOR.
 */
public class KeyuanListBean implements Parcelable {

    /**
     * Fields from here down to isDel form the block carried through a Parcel, listed in the same
     * order that writeToParcel writes them.
     */
    private String id;
    private String name;
    private String phone;
    private String car;
    private String adress;
    private String price;
    private String insertBy;
    private String insertAt;
    private String updateBy;
    private String updateAt;
    /**
     * An int, so it is written with writeInt, read with readInt, and is 0 when never set. The
     * secondaryAgentId beside it is a String and goes through writeString.
     */
    private int primaryAgentId;
    private String secondaryAgentId;
    private String primaryAgentName;
    private String secondaryAgentName;
    private String channelName;
    private String gender;
    private String interestedModel;
    private String province;
    private String city;
    private String contactWay;
    private String actualUsePlace;
    private String currentLocation;
    private String infoSource;
    private String dealer;
    private String remark;
    private String status;
    /**
     * Last value carried through a Parcel; an int that is 0 when never set.
     */
    private int isDel;
    /**
     * writeToParcel writes none of the fields from clazz onward, nor reson, isOverTime,
     * appointmentTime, isSelected or tips further down. A copy rebuilt from a Parcel therefore has
     * them at null, false, 0 or 0.0.
     */
    private String clazz;
    private String cid;
    private String result;
    private String verifyReason;
    private String verifyStatus;

    private String source;
    private String distributeStatus;
    private String ifInterested;//是否有意向
    private String chargeMan;
    private String lastFollowTime;
    private String agent;//代理商
    private String agentTelephone;//代理商手机
    private String channel;
    private String sex;
    private String ifLoan;//是否已办贷款
    private String telephone;
    private String isAddWechat;//是否已加微信
    private String cusType;

    private String trackRecord;
    private String buyVehicleModel;//购买车型
    /**
     * Held as a double, unlike price, which is held as a String.
     */
    private double downPayment;//首付款
    /**
     * Has no access modifier, unlike most fields, so classes in this package can read it directly
     * as well as through its getter.
     */
    String channelManagerName;


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String reson;


    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }

    private boolean isOverTime;
    private String appointmentTime;

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    /**
     * Starts false for every new or unparcelled instance because writeToParcel does not carry it,
     * so a selection made on one object is absent on a copy rebuilt from a Parcel.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDistributeStatus() {
        return distributeStatus;
    }

    public void setDistributeStatus(String distributeStatus) {
        this.distributeStatus = distributeStatus;
    }

    public String getIfInterested() {
        return ifInterested;
    }

    public void setIfInterested(String ifInterested) {
        this.ifInterested = ifInterested;
    }

    public String getChargeMan() {
        return chargeMan;
    }

    public void setChargeMan(String chargeMan) {
        this.chargeMan = chargeMan;
    }

    public String getLastFollowTime() {
        return lastFollowTime;
    }

    public void setLastFollowTime(String lastFollowTime) {
        this.lastFollowTime = lastFollowTime;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgentTelephone() {
        return agentTelephone;
    }

    public void setAgentTelephone(String agentTelephone) {
        this.agentTelephone = agentTelephone;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIfLoan() {
        return ifLoan;
    }

    public void setIfLoan(String ifLoan) {
        this.ifLoan = ifLoan;
    }

    public String getIsAddWechat() {
        return isAddWechat;
    }

    public void setIsAddWechat(String isAddWechat) {
        this.isAddWechat = isAddWechat;
    }

    public String getCusType() {
        return cusType;
    }

    public void setCusType(String cusType) {
        this.cusType = cusType;
    }


    public String getTrackRecord() {
        return trackRecord;
    }

    public void setTrackRecord(String trackRecord) {
        this.trackRecord = trackRecord;
    }

    public String getBuyVehicleModel() {
        return buyVehicleModel;
    }

    public void setBuyVehicleModel(String buyVehicleModel) {
        this.buyVehicleModel = buyVehicleModel;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public String getChannelManagerName() {
        return channelManagerName;
    }

    public void setChannelManagerName(String channelManagerName) {
        this.channelManagerName = channelManagerName;
    }

    /**
     * Package-private int that starts at 0 and is not parcelled.
     */
    int tips;

    public int getTips() {
        return tips;
    }

    public void setTips(int tips) {
        this.tips = tips;
    }

    /**
     * Returns the same instance as the static CREATOR field, giving getter-style access to it.
     */
    public static Creator<KeyuanListBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Sets only these six values. Every other String stays null, ints stay 0 and booleans false,
     * and getStatus returns an empty string until setStatus receives a non-null value.
     */
    public KeyuanListBean(String id, String name, String phone, String car, String adress, String price) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.car = car;
        this.adress = adress;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public int getPrimaryAgentId() {
        return primaryAgentId;
    }

    public void setPrimaryAgentId(int primaryAgentId) {
        this.primaryAgentId = primaryAgentId;
    }

    public String getSecondaryAgentId() {
        return secondaryAgentId;
    }

    public void setSecondaryAgentId(String secondaryAgentId) {
        this.secondaryAgentId = secondaryAgentId;
    }

    public String getPrimaryAgentName() {
        return primaryAgentName;
    }

    public void setPrimaryAgentName(String primaryAgentName) {
        this.primaryAgentName = primaryAgentName;
    }

    public String getSecondaryAgentName() {
        return secondaryAgentName;
    }

    public void setSecondaryAgentName(String secondaryAgentName) {
        this.secondaryAgentName = secondaryAgentName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInterestedModel() {
        return interestedModel;
    }

    public void setInterestedModel(String interestedModel) {
        this.interestedModel = interestedModel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getActualUsePlace() {
        return actualUsePlace;
    }

    public void setActualUsePlace(String actualUsePlace) {
        this.actualUsePlace = actualUsePlace;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Maps a null status to an empty string so callers can compare or display it without a null
     * check. For example, a bean built by the six-argument constructor returns "" here. The field
     * itself stays null, and writeToParcel sends that null, so the mapping is applied again after
     * unparcelling.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled block as 25 strings and 2 ints in a fixed order, ignoring flags. The
     * Parcel constructor must read the same types in the same order. Adding, removing or swapping
     * a line here without the matching line there shifts every later read, so, for example, the
     * readInt meant for isDel would pick up data written for another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.car);
        dest.writeString(this.adress);
        dest.writeString(this.price);
        dest.writeString(this.insertBy);
        dest.writeString(this.insertAt);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateAt);
        dest.writeInt(this.primaryAgentId);
        dest.writeString(this.secondaryAgentId);
        dest.writeString(this.primaryAgentName);
        dest.writeString(this.secondaryAgentName);
        dest.writeString(this.channelName);
        dest.writeString(this.gender);
        dest.writeString(this.interestedModel);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.contactWay);
        dest.writeString(this.actualUsePlace);
        dest.writeString(this.currentLocation);
        dest.writeString(this.infoSource);
        dest.writeString(this.dealer);
        dest.writeString(this.remark);
        // Writes the raw field, not getStatus, so a null status stays null through the Parcel
        // rather than becoming an empty string.
        dest.writeString(this.status);
        dest.writeInt(this.isDel);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; fields
     * outside the parcelled block keep their defaults. It is protected, so outside code reaches it
     * through CREATOR.
     */
    protected KeyuanListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.car = in.readString();
        this.adress = in.readString();
        this.price = in.readString();
        this.insertBy = in.readString();
        this.insertAt = in.readString();
        this.updateBy = in.readString();
        this.updateAt = in.readString();
        // Read with readInt to match the writeInt for this field; reading a string here would
        // misalign every later value.
        this.primaryAgentId = in.readInt();
        this.secondaryAgentId = in.readString();
        this.primaryAgentName = in.readString();
        this.secondaryAgentName = in.readString();
        this.channelName = in.readString();
        this.gender = in.readString();
        this.interestedModel = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.contactWay = in.readString();
        this.actualUsePlace = in.readString();
        this.currentLocation = in.readString();
        this.infoSource = in.readString();
        this.dealer = in.readString();
        this.remark = in.readString();
        this.status = in.readString();
        this.isDel = in.readInt();
    }

    /**
     * Android's Parcel machinery finds this public static final field by the name CREATOR to
     * rebuild instances, so renaming it or making it non-static stops unparcelling from working.
     */
    public static final Creator<KeyuanListBean> CREATOR = new Creator<KeyuanListBean>() {
        @Override
        public KeyuanListBean createFromParcel(Parcel source) {
            return new KeyuanListBean(source);
        }

        @Override
        public KeyuanListBean[] newArray(int size) {
            return new KeyuanListBean[size];
        }
    };
}
