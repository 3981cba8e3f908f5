/*
 * Holds the paging query through setters alone, with no getters; current and pageSize choose the
 * page, and any field not set stays null for the strings or 0 for the two ints.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Query for one page of clues whose follow-up is overdue.
 */
public class CRMTimeOutClueRequest {

    private String fxUserId;
    private int current;
    private int pageSize;
    private String type;
    private String startTime;

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
