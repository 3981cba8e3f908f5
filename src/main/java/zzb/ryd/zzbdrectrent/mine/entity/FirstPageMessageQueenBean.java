package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * A message of the work board marquee.
 */
public class FirstPageMessageQueenBean {

    private String content;

    public String getContent() {
        return content;
    }
}
