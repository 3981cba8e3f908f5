/*
 * Holds four independent int counters for the board, each 0 until its setter runs. The getters
 * return them unchanged, and nothing sums or checks them, so negative or stale values pass
 * straight through.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstpageKanBanClueNumberBean {
    private int followUpCounts;//待跟进
    private int followedUpCounts;//已跟进
    private int overtimeDetailsCounts;//详情超时提醒
    private int rebutCounts;//回复客户

    public int getFollowUpCounts() {
        return followUpCounts;
    }

    public void setFollowUpCounts(int followUpCounts) {
        this.followUpCounts = followUpCounts;
    }

    public int getFollowedUpCounts() {
        return followedUpCounts;
    }

    public void setFollowedUpCounts(int followedUpCounts) {
        this.followedUpCounts = followedUpCounts;
    }

    public int getOvertimeDetailsCounts() {
        return overtimeDetailsCounts;
    }

    public void setOvertimeDetailsCounts(int overtimeDetailsCounts) {
        this.overtimeDetailsCounts = overtimeDetailsCounts;
    }

    public int getRebutCounts() {
        return rebutCounts;
    }

    public void setRebutCounts(int rebutCounts) {
        this.rebutCounts = rebutCounts;
    }

}
