/*
 * Parcels a customer record: writeToParcel writes the five fields, the Parcel constructor reads
 * them back, and CREATOR builds instances from a Parcel. There is no public constructor or setter,
 * so the fields come only from a Parcel or from code that writes fields directly.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer of the agent; Parcelable so the detail screen gets it through the Intent.
 */
public class MyCustomerListBean implements Parcelable {

    private int id;
    private String name;
    private String phoneNum;
    private String idCard;
    private String address;

    /**
     * Must read in exactly the order writeToParcel writes: id, name, phoneNum, idCard, address;
     * reordering either side mixes up the values.
     */
    protected MyCustomerListBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phoneNum = in.readString();
        idCard = in.readString();
        address = in.readString();
    }

    public static final Creator<MyCustomerListBean> CREATOR = new Creator<MyCustomerListBean>() {
        @Override
        public MyCustomerListBean createFromParcel(Parcel in) {
            return new MyCustomerListBean(in);
        }

        @Override
        public MyCustomerListBean[] newArray(int size) {
            return new MyCustomerListBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phoneNum);
        dest.writeString(idCard);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAddress() {
        return address;
    }
}
