/*
 * Keeps four loan figures as text. They are passed through exactly as received, must be parsed
 * before any arithmetic, and are each null until set.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstPageLoanInfomationBean {
    private String monthlySupply;
    private String downPayments;
    private String carGuidePrice;

    public String getMonthlySupply() {
        return monthlySupply;
    }

    public void setMonthlySupply(String monthlySupply) {
        this.monthlySupply = monthlySupply;
    }

    public String getDownPayments() {
        return downPayments;
    }

    public void setDownPayments(String downPayments) {
        this.downPayments = downPayments;
    }

    public String getCarGuidePrice() {
        return carGuidePrice;
    }

    public void setCarGuidePrice(String carGuidePrice) {
        this.carGuidePrice = carGuidePrice;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of their position, so rebate
     * behaves like the other three.
     */
    private String rebate;
}
