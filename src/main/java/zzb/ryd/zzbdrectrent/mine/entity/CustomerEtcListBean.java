/*
 * Wraps one page of ETC customers with an overall count; every field is read-only through getters.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * One page of ETC customers.
 */
public class CustomerEtcListBean {

    /**
     * total and records are independent fields; nothing here keeps total equal to records.size().
     */
    private int total;
    private List<RecordsLoginBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsLoginBean> getRecords() {
        return records;
    }

    /**
     * An ETC customer; tips 1 means not read yet.
     */
    public static class RecordsLoginBean {

        private int id;
        private String name;
        private String telephone;
        private String place;
        private String status;
        private String comments;
        private String insertAt;
        /**
         * A primitive int, so a record that arrives without tips reads as 0, the same value that
         * marks it as read.
         */
        private int tips;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getPlace() {
            return place;
        }

        public String getStatus() {
            return status;
        }

        public String getComments() {
            return comments;
        }

        public String getInsertAt() {
            return insertAt;
        }

        public int getTips() {
            return tips;
        }
    }
}
