package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * Reply to adding a clue: its id and whether it is distributed yet.
 */
public class FirstPageIsJumpAddFollowUpBean {

    private long id;
    private String distributeStatus;

    public long getId() {
        return id;
    }

    public String getDistributeStatus() {
        return distributeStatus;
    }
}
