/*
 * Carries the ranking query options and paging for FirstPageRankContracts.Presenter.getRankList,
 * whose answer arrives through View.showGetRankListSuccesful.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class FirstPageRankRequest {
    private String baseParam;
    /**
     * paramMark and dateMark are int selectors that default to 0 when never set; this class gives
     * no meaning to any value and accepts any int.
     */
    private int paramMark;
    private int dateMark;
    private int current;
    private int pageSize;
    /**
     * fxUserId is an int here, while CRMKeyuanListRequest keeps it as a long, so moving a long id
     * into this setter needs a narrowing cast.
     */
    private int fxUserId;
    private String platform;

    public String getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(String baseParam) {
        this.baseParam = baseParam;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getDateMark() {
        return dateMark;
    }

    public void setDateMark(int dateMark) {
        this.dateMark = dateMark;
    }

    public int getFxUserId() {
        return fxUserId;
    }

    public void setFxUserId(int fxUserId) {
        this.fxUserId = fxUserId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getParamMark() {
        return paramMark;
    }

    public void setParamMark(int paramMark) {
        this.paramMark = paramMark;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
