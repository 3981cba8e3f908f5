/*
 * Holds the agent id and the customer ids for a commission order application; cusids is a single
 * string, not an array like CRMDistributeClueRequest.ids.
 */
package zzb.ryd.zzbdrectrent.mine.Request;

public class CommissionOrderApplyRequest {
    private long agentId;
    private String cusids;

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public String getCusids() {
        return cusids;
    }

    public void setCusids(String cusids) {
        this.cusids = cusids;
    }
}
