/*
 * Read-only record of one customer, with a nested follow-up record. It declares no setters or
 * constructors, so every field, dccInfo included, stays null unless its private field is written
 * directly. Callers read the values only through the getters.
 */
package zzb.ryd.zzbdrectrent.main.entity;

/**
 * Detail of one customer: contact, car wanted, loan terms and the DCC follow-up state.
 */
public class CustomerDetailBean {

    private String name;
    private String gender;
    private String contactWay;
    private String interestedModel;
    private String actualUsePlace;
    private String currentLocation;
    private String channelManagerName;
    private String channelManagerPhone;
    /**
     * Kept as a plain string, so any date parsing or ordering is the caller's job.
     */
    private String insertAt;
    private String buyVehicleModel;
    /**
     * The loan terms are strings, not numbers. Any arithmetic on them needs parsing first, and a
     * missing value is null rather than 0.
     */
    private String downPayment;
    private String monthlyPayment;
    private String periods;
    /**
     * May be null, so a chain such as getDccInfo().getStatus() needs a null check first.
     */
    private DccInfoBean dccInfo;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getInterestedModel() {
        return interestedModel;
    }

    public String getActualUsePlace() {
        return actualUsePlace;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public String getChannelManagerName() {
        return channelManagerName;
    }

    public String getChannelManagerPhone() {
        return channelManagerPhone;
    }

    public String getInsertAt() {
        return insertAt;
    }

    public String getBuyVehicleModel() {
        return buyVehicleModel;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public String getPeriods() {
        return periods;
    }

    public DccInfoBean getDccInfo() {
        return dccInfo;
    }

    /**
     * Follow-up state of the customer.
     */
    public static class DccInfoBean {

        /**
         * Like insertAt, a date held as a string.
         */
        private String lastTracDate;
        private String status;
        private String cusType;
        private String appointmentTime;
        private String trackRecord;

        public String getLastTracDate() {
            return lastTracDate;
        }

        public String getStatus() {
            return status;
        }

        public String getCusType() {
            return cusType;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getTrackRecord() {
            return trackRecord;
        }
    }
}
