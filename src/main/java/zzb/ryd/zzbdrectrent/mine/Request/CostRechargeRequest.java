/*
 * Carries the agent id, gold amount, money and phone number for a recharge.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class CostRechargeRequest {

    /**
     * These fields have package access, so classes in this package can read or write them without
     * the setters, and the ints default to 0.
     */
    String agentId;
    int goldAmount;
    int money;
    String acPhoneNumber;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getAcPhoneNumber() {
        return acPhoneNumber;
    }

    public void setAcPhoneNumber(String acPhoneNumber) {
        this.acPhoneNumber = acPhoneNumber;
    }
}
