package zzb.ryd.zzbdrectrent.mine.Request;

/**
 * Review result of one clue: passed or rejected, with the reason.
 */
public class CRMExamineClueRequest {

    private String fxUserId;
    private String id;
    private String auditResult;
    private String reson;

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }
}
