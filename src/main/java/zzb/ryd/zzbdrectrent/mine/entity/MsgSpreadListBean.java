/*
 * Holds one record of agent, contact, vehicle, payment and status fields, with a getter and setter
 * for each, and implements Parcelable so it can be passed between Android components.
 * writeToParcel writes all 30 declared fields, 25 as strings and 5 as ints, and the Parcel
 * constructor reads them back in the same order, so an unparcelled copy carries every value.
 * Unlike KeyuanListBean, id and secondaryAgentId are ints here, and getStatus returns the raw
 * field, so it can be null.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Offers a public no-argument constructor and a protected Parcel constructor; no constructor takes
 * field values directly.
 */
public class MsgSpreadListBean implements Parcelable {

    /**
     * An int that is 0 when unset and is the first value written to and read from a Parcel.
     */
    private int id;
    private String insertBy;
    private String insertAt;
    private String updateBy;
    private String updateAt;
    /**
     * Both agent ids are ints, parcelled with writeInt and readInt, and are 0 when unset.
     */
    private int primaryAgentId;
    private int secondaryAgentId;
    private String primaryAgentName;
    private String secondaryAgentName;
    private String channelName;
    private String name;
    private String gender;
    private String interestedModel;
    private String province;
    private String city;
    private String contactWay;
    private String actualUsePlace;
    private String currentLocation;
    private String infoSource;
    private String buyVehicleModel;
    /**
     * An int, so it holds whole amounts only; it is parcelled with writeInt between
     * buyVehicleModel and dealer.
     */
    private int paymentAmount;
    private String dealer;
    private String remark;
    private String status;
    private String closeAccountStatus;
    /**
     * Parcelled as an int between closeAccountStatus and dealtime, with four strings following it
     * in the stream.
     */
    private int isDel;
    private String dealtime;
    private String mainId;
    private String agentTel;
    private String agentName;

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

    public int getSecondaryAgentId() {
        return secondaryAgentId;
    }

    public void setSecondaryAgentId(int secondaryAgentId) {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getBuyVehicleModel() {
        return buyVehicleModel;
    }

    public void setBuyVehicleModel(String buyVehicleModel) {
        this.buyVehicleModel = buyVehicleModel;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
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
     * Returns the field as is, with no null substitution, so callers comparing it must handle
     * null; a bean from the no-argument constructor returns null here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCloseAccountStatus() {
        return closeAccountStatus;
    }

    public void setCloseAccountStatus(String closeAccountStatus) {
        this.closeAccountStatus = closeAccountStatus;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getDealtime() {
        return dealtime;
    }

    public void setDealtime(String dealtime) {
        this.dealtime = dealtime;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getAgentTel() {
        return agentTel;
    }

    public void setAgentTel(String agentTel) {
        this.agentTel = agentTel;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<MsgSpreadListBean> getCREATOR() {
        return CREATOR;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.insertBy);
        dest.writeString(this.insertAt);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateAt);
        dest.writeInt(this.primaryAgentId);
        dest.writeInt(this.secondaryAgentId);
        dest.writeString(this.primaryAgentName);
        dest.writeString(this.secondaryAgentName);
        dest.writeString(this.channelName);
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.interestedModel);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.contactWay);
        dest.writeString(this.actualUsePlace);
        dest.writeString(this.currentLocation);
        dest.writeString(this.infoSource);
        dest.writeString(this.buyVehicleModel);
        dest.writeInt(this.paymentAmount);
        dest.writeString(this.dealer);
        dest.writeString(this.remark);
        dest.writeString(this.status);
        dest.writeString(this.closeAccountStatus);
        dest.writeInt(this.isDel);
        dest.writeString(this.dealtime);
        dest.writeString(this.mainId);
        dest.writeString(this.agentTel);
        dest.writeString(this.agentName);
    }

    /**
     * Leaves every String null and every int 0; values must then be supplied through the setters.
     */
    public MsgSpreadListBean() {
    }

    /**
     * Reads the 30 values back in exactly the order writeToParcel wrote them. It is protected, so
     * outside code reaches it through CREATOR.
     */
    protected MsgSpreadListBean(Parcel in) {
        this.id = in.readInt();
        this.insertBy = in.readString();
        this.insertAt = in.readString();
        this.updateBy = in.readString();
        this.updateAt = in.readString();
        this.primaryAgentId = in.readInt();
        this.secondaryAgentId = in.readInt();
        this.primaryAgentName = in.readString();
        this.secondaryAgentName = in.readString();
        this.channelName = in.readString();
        this.name = in.readString();
        this.gender = in.readString();
        this.interestedModel = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.contactWay = in.readString();
        this.actualUsePlace = in.readString();
        this.currentLocation = in.readString();
        this.infoSource = in.readString();
        this.buyVehicleModel = in.readString();
        this.paymentAmount = in.readInt();
        this.dealer = in.readString();
        this.remark = in.readString();
        this.status = in.readString();
        this.closeAccountStatus = in.readString();
        this.isDel = in.readInt();
        this.dealtime = in.readString();
        this.mainId = in.readString();
        this.agentTel = in.readString();
        this.agentName = in.readString();
    }

    /**
     * Android's Parcel machinery finds this public static final field by the name CREATOR to
     * rebuild instances and arrays.
     */
    public static final Creator<MsgSpreadListBean> CREATOR = new Creator<MsgSpreadListBean>() {
        @Override
        public MsgSpreadListBean createFromParcel(Parcel source) {
            return new MsgSpreadListBean(source);
        }

        @Override
        public MsgSpreadListBean[] newArray(int size) {
            return new MsgSpreadListBean[size];
        }
    };
}
