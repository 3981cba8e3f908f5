package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * One page of customers (keyuan) and the total count.
 */
public class KeyuanData {

    private int total;
    private List<KeyuanListBean> records;

    public int getTotal() {
        return total;
    }

    public List<KeyuanListBean> getRecords() {
        return records;
    }
}
