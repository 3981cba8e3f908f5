/*
 * Holds one page of spread messages: the overall total and the records of this page. Each record
 * carries a title, a copied title, content, time, author, two flag strings, gold and a QR URL,
 * plus a list of pictures with their sizes. Apart from RecordsBean.setType, the fields are only
 * read here.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * One page of spread (promotion) messages.
 */
public class SpreadListBean {

    /**
     * Overall count of messages. It can exceed the size of records, since only one page is held.
     */
    private int total;
    /**
     * Null when not filled in, so callers check before iterating.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A spread message: text, pictures, share QR and the gold it earns.
     */
    public static class RecordsBean {

        private int id;
        private String type;
        private String spreadTitle;
        private String spreadTitleCopy;
        private String spreadContent;
        private String spreadTime;
        private String insertBy;
        /**
         * isSpread and isShield are flags kept as text rather than booleans, so callers compare
         * their string values.
         */
        private String isSpread;
        private String isShield;
        /**
         * Gold earned by the message; 0 when the field was not filled in.
         */
        private int gold;
        private String qrUrl;
        /**
         * Pictures of the message; null rather than empty when not filled in.
         */
        private List<ListFxLoginBean> listFx;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        /**
         * The only setter in the class, so type is the one record field that can be changed after
         * the record is filled in.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getSpreadTitle() {
            return spreadTitle;
        }

        public String getSpreadTitleCopy() {
            return spreadTitleCopy;
        }

        public String getSpreadContent() {
            return spreadContent;
        }

        public String getSpreadTime() {
            return spreadTime;
        }

        public String getInsertBy() {
            return insertBy;
        }

        public String getIsSpread() {
            return isSpread;
        }

        public String getIsShield() {
            return isShield;
        }

        public int getGold() {
            return gold;
        }

        public String getQrUrl() {
            return qrUrl;
        }

        public List<ListFxLoginBean> getListFx() {
            return listFx;
        }

        /**
         * A picture of the message with its size.
         */
        public static class ListFxLoginBean {

            /**
             * An int here, while the enclosing record's type is a String.
             */
            private int type;
            private String url;
            /**
             * Pixel sizes of the picture; both stay 0 when not filled in.
             */
            private int width;
            private int height;

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
