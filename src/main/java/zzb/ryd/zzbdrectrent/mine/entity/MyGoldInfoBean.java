/*
 * Maps a JSON response with an int code, a msg string and a nested data object onto Java objects
 * through Gson. objectFromData parses the whole envelope, and DataLoginBean.objectFromData parses
 * the inner object alone. The nested object holds exchange counts and amounts as ints, plus six
 * untyped fields.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import com.google.gson.Gson;

public class MyGoldInfoBean {

    private int code;
    private String msg;
    private DataLoginBean data;

    /**
     * Creates a new Gson on each call. A null or empty string yields null, and malformed JSON
     * makes Gson throw JsonSyntaxException.
     */
    public static MyGoldInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, MyGoldInfoBean.class);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataLoginBean getData() {
        return data;
    }

    public void setData(DataLoginBean data) {
        this.data = data;
    }

    public static class DataLoginBean {

        /**
         * Declared as Object, so Gson fills each field with whatever JSON arrives: a number
         * becomes a Double, a string a String, an object a map, and a JSON null leaves it null.
         */
        private Object id;
        private Object insertBy;
        private Object insertAt;
        private Object updateBy;
        private Object updateAt;
        private Object agentId;
        private int exchangeCount;
        private int exchangedCount;
        private int exchangedMoney;
        private int currentMonthCount;
        private int currentMonthMoney;

        /**
         * Parses JSON holding only the inner object, without the code and msg envelope.
         */
        public static DataLoginBean objectFromData(String str) {

            return new Gson().fromJson(str, DataLoginBean.class);
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getInsertBy() {
            return insertBy;
        }

        public void setInsertBy(Object insertBy) {
            this.insertBy = insertBy;
        }

        public Object getInsertAt() {
            return insertAt;
        }

        public void setInsertAt(Object insertAt) {
            this.insertAt = insertAt;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public Object getUpdateAt() {
            return updateAt;
        }

        public void setUpdateAt(Object updateAt) {
            this.updateAt = updateAt;
        }

        public Object getAgentId() {
            return agentId;
        }

        public void setAgentId(Object agentId) {
            this.agentId = agentId;
        }

        public int getExchangeCount() {
            return exchangeCount;
        }

        public void setExchangeCount(int exchangeCount) {
            this.exchangeCount = exchangeCount;
        }

        /**
         * Returns the int field boxed as an Integer behind an Object type, so callers must cast it
         * or call toString; getExchangedMoney and getCurrentMonthMoney work the same way.
         */
        public Object getExchangedCount() {
            return exchangedCount;
        }

        public void setExchangedCount(int exchangedCount) {
            this.exchangedCount = exchangedCount;
        }

        public Object getExchangedMoney() {
            return exchangedMoney;
        }

        public void setExchangedMoney(int exchangedMoney) {
            this.exchangedMoney = exchangedMoney;
        }

        public int getCurrentMonthCount() {
            return currentMonthCount;
        }

        public void setCurrentMonthCount(int currentMonthCount) {
            this.currentMonthCount = currentMonthCount;
        }

        public Object getCurrentMonthMoney() {
            return currentMonthMoney;
        }

        public void setCurrentMonthMoney(int currentMonthMoney) {
            this.currentMonthMoney = currentMonthMoney;
        }
    }
}
