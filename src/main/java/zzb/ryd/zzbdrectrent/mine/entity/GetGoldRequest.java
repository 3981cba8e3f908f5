/*
 * Bundles four request values as Strings: agentId, spreadId, goldCount and acquiredResion. Numeric
 * values must be written as text by the sender and parsed by any reader.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class GetGoldRequest {

    /**
     * spreadId : 39
     * goldCount : 1000
     * acquiredResion :1:"签到获取"
     */

    String agentId;
    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * without the accessors.
     */
    String spreadId;
    String goldCount;
    String acquiredResion;

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getSpreadId() {
        return spreadId;
    }

    public void setSpreadId(String spreadId) {
        this.spreadId = spreadId;
    }

    public String getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    public String getAcquiredResion() {
        return acquiredResion;
    }

    public void setAcquiredResion(String acquiredResion) {
        this.acquiredResion = acquiredResion;
    }
}
