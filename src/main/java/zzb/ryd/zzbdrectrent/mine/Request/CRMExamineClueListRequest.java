package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Query for one page of clues waiting for review, filtered by audit state, type and start time.
 */
public class CRMExamineClueListRequest {

    private String fxUserId;
    private int current;
    private int pageSize;
    private String[] audited;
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

    public void setAudited(String[] audited) {
        this.audited = audited;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
