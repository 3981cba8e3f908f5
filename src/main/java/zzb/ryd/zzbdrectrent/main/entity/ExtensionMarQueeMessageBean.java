package zzb.ryd.zzbdrectrent.main.entity;

import java.util.List;

/**
 * Marquee messages of the home page; code 1 means success.
 */
public class ExtensionMarQueeMessageBean {

    private int code;
    private List<DataLoginBean> data;

    public int getCode() {
        return code;
    }

    public List<DataLoginBean> getData() {
        return data;
    }

    /**
     * One marquee message.
     */
    public static class DataLoginBean {

        private String spreadContent;

        public String getSpreadContent() {
            return spreadContent;
        }
    }
}
