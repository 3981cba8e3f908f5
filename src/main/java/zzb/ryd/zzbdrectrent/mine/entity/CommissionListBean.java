/*
 * Holds one page of commission records as read-only fields, apart from the selected flag each
 * RecordsLoginBean carries for the list's checkboxes. With no setter besides setSelected, the
 * values come from whatever fills the fields directly.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * One page of commission records.
 */
public class CommissionListBean {

    private List<RecordsLoginBean> records;

    public List<RecordsLoginBean> getRecords() {
        return records;
    }

    /**
     * A commission record; selected is only the checkbox state of the list.
     */
    public static class RecordsLoginBean {

        private String name;
        private String buyVehicleModel;
        private String dealtime;
        private String closeAccountStatus;
        private double firstPay;
        private double secondPay;
        /**
         * Unlike firstPay and secondPay, which default to 0, this is a boxed Double that stays
         * null when absent, so unboxing it needs a null check first.
         */
        private Double personalPayment;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getBuyVehicleModel() {
            return buyVehicleModel;
        }

        public String getDealtime() {
            return dealtime;
        }

        public String getCloseAccountStatus() {
            return closeAccountStatus;
        }

        public double getFirstPay() {
            return firstPay;
        }

        public double getSecondPay() {
            return secondPay;
        }

        public Double getPersonalPayment() {
            return personalPayment;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
