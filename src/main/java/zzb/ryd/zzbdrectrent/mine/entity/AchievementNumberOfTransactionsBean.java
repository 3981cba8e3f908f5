/*
 * Holds two integer account counts, each 0 until its setter runs; the getters return exactly what
 * was last set, with no checks or derivation.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class AchievementNumberOfTransactionsBean {
    private int historyAccount;
    private int forCarAccount;


    public int getHistoryAccount() {
        return historyAccount;
    }

    public void setHistoryAccount(int historyAccount) {
        this.historyAccount = historyAccount;
    }

    public int getForCarAccount() {
        return forCarAccount;
    }

    public void setForCarAccount(int forCarAccount) {
        this.forCarAccount = forCarAccount;
    }
}
