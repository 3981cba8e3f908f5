/*
 * Mutable filter-and-paging bag passed to FirstPageCuleListContracts.Presenter.getCRMClueList,
 * which answers through View.showClueList with rows and a total count. Callers fill it with
 * setters before the call, and nothing here validates, defaults or combines the fields.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class CRMKeyuanListRequest {
    /**
     * Eleven of the fourteen fields are strings, so any unset text filter reads back as null
     * rather than an empty value.
     */
    private String clazz;
    private String baseParam;
    private String appointmentTime;
    private String toDoStatus;
    private String apiType;
    private String doingStatus;
    private String source;
    private String name;
    private String telephone;
    private String dateStartStr;
    private String distributeStatus;
    /**
     * Unlike the String fxUserId in CRMDistributeClueRequest, this one is a primitive long, so an
     * id that is never set reads as 0, not null.
     */
    private long fxUserId;
    /**
     * current and pageSize are primitives that default to 0 when never set, and no check here
     * keeps them positive, so a page size of 0 passes through unchanged.
     */
    private int current;
    private int pageSize;

    public String getClazz() {

        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(String baseParam) {
        this.baseParam = baseParam;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getToDoStatus() {
        return toDoStatus;
    }

    public void setToDoStatus(String toDoStatus) {
        this.toDoStatus = toDoStatus;
    }

    public String getApiType() {
        return apiType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public String getDoingStatus() {
        return doingStatus;
    }

    public void setDoingStatus(String doingStatus) {
        this.doingStatus = doingStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDateStartStr() {
        return dateStartStr;
    }

    public void setDateStartStr(String dateStartStr) {
        this.dateStartStr = dateStartStr;
    }

    public long getFxUserId() {
        return fxUserId;
    }

    public void setFxUserId(long fxUserId) {
        this.fxUserId = fxUserId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getDistributeStatus() {
        return distributeStatus;
    }

    public void setDistributeStatus(String distributeStatus) {
        this.distributeStatus = distributeStatus;
    }
}
