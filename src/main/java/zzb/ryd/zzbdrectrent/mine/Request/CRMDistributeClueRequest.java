/*
 * Mutable payload for FirstPageCuleListContracts.Presenter.distributeClue, carrying the assigning
 * user id, a login string and the clue ids, all null until set.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class CRMDistributeClueRequest {

    private String fxUserId;
    private String login;
    /**
     * setIds keeps the caller's array reference, so later edits to that array show through getIds.
     */
    private String[] ids;

    public String getFxUserId() {
        return fxUserId;
    }

    public void setFxUserId(String fxUserId) {
        this.fxUserId = fxUserId;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
