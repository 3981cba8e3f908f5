/*
 * Carries every detail field of one clue as read-only values, plus a list of follow-up records,
 * each a nested CustomerTrackInfoVMListLoginBean. There are no setters, so the fields are filled
 * only by code that writes them directly, and any absent String or list stays null. Several names
 * pair up, such as carBrand and echoCarBrand, and nothing here keeps such pairs in step.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * Detail of one clue: customer, car and loan wanted, agent, and its follow-up records.
 */
public class FirstPageCuleListDetailsBean {

    /**
     * id is an int here, while FirstPageAddClueRequest takes its id as a String, so passing it to
     * setId needs a conversion such as String.valueOf.
     */
    private int id;
    private String name;
    private String sex;
    private String telephones;
    private String otherContcatWay;
    private String customerType;
    private String source;
    private String insertAt;
    private String agent;
    private String agentTelephone;
    private String channel;
    private String productType;
    /**
     * budget is text while finalPayment and firstPayment are doubles, so comparing them means
     * parsing budget first.
     */
    private String budget;
    private String carBrand;
    private String carSeries;
    private String carModel;
    private String echoCarBrand;
    private String echoCarSeries;
    private String echoCarModel;
    private String ifLoan;
    private String actualUsePlace;
    /**
     * Named clazz because class is a Java keyword and cannot be a field name.
     */
    private String clazz;
    private String province;
    private String city;
    /**
     * finalPayment, firstPayment and periods are primitives, so an absent value reads as 0 and
     * cannot be told apart from a real 0.
     */
    private double finalPayment;
    private double firstPayment;
    private int periods;
    /**
     * Also primitive: false both when the reply says false and when it says nothing.
     */
    private boolean oldBeltNew;
    private String oldName;
    private String oldTelephone;
    /**
     * Stays null if the reply has no follow-up list, so check it before iterating.
     */
    private List<CustomerTrackInfoVMListLoginBean> customerTrackInfoVMList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephones() {
        return telephones;
    }

    public String getOtherContcatWay() {
        return otherContcatWay;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getSource() {
        return source;
    }

    public String getInsertAt() {
        return insertAt;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentTelephone() {
        return agentTelephone;
    }

    public String getChannel() {
        return channel;
    }

    public String getProductType() {
        return productType;
    }

    public String getBudget() {
        return budget;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getEchoCarBrand() {
        return echoCarBrand;
    }

    public String getEchoCarSeries() {
        return echoCarSeries;
    }

    public String getEchoCarModel() {
        return echoCarModel;
    }

    public String getIfLoan() {
        return ifLoan;
    }

    public String getActualUsePlace() {
        return actualUsePlace;
    }

    public String getClazz() {
        return clazz;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getFinalPayment() {
        return finalPayment;
    }

    public double getFirstPayment() {
        return firstPayment;
    }

    public int getPeriods() {
        return periods;
    }

    public boolean isOldBeltNew() {
        return oldBeltNew;
    }

    public String getOldName() {
        return oldName;
    }

    public String getOldTelephone() {
        return oldTelephone;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<CustomerTrackInfoVMListLoginBean> getCustomerTrackInfoVMList() {
        return customerTrackInfoVMList;
    }

    /**
     * One follow-up record of the clue.
     */
    public static class CustomerTrackInfoVMListLoginBean {

        /**
         * Every field of a follow-up record is a String, including budget, appointmentTime and
         * insertAt, so the class does no date or number parsing.
         */
        private String doingStatus;
        private String dictionaryValue;
        private String productType;
        private String ifLoan;
        private String ifInterested;
        private String carBrand;
        private String carSeries;
        private String carModel;
        /**
         * interestedBrand, interestedSeries and interestedModel sit beside carBrand, carSeries and
         * carModel in the record; the class keeps both sets independently.
         */
        private String interestedBrand;
        private String interestedSeries;
        private String interestedModel;
        private String budget;
        private String appointmentTime;
        private String insertAt;
        private String chargeMan;
        private String comments;
        private String verifyStatus;

        public String getDoingStatus() {
            return doingStatus;
        }

        public String getDictionaryValue() {
            return dictionaryValue;
        }

        public String getProductType() {
            return productType;
        }

        public String getIfLoan() {
            return ifLoan;
        }

        public String getIfInterested() {
            return ifInterested;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getCarSeries() {
            return carSeries;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getInterestedBrand() {
            return interestedBrand;
        }

        public String getInterestedSeries() {
            return interestedSeries;
        }

        public String getInterestedModel() {
            return interestedModel;
        }

        public String getBudget() {
            return budget;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getInsertAt() {
            return insertAt;
        }

        public String getChargeMan() {
            return chargeMan;
        }

        public String getComments() {
            return comments;
        }

        public String getVerifyStatus() {
            return verifyStatus;
        }
    }
}
