/*
 * Holds a date string and a user id; FirstPageKanBanCuleNumbersContracts.Presenter takes it for
 * both its task-management and daily-task count requests.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class FirstKanBanClueNumberRequest {
    private String date;
    private String fxUserId;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFxUserId() {
        return fxUserId;
    }

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }
}
