/*
 * Builds a menu entry from a title, text content, a percentage string, an int count and an imgRes.
 * The only constructor supplies all five values at once, and the setters allow later edits.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class FirstPageStatisticsMenuBean {


    /**
     * content : 1
     * precent : 16.7%
     * title : 创建线索
     */

    private String title;
    private String content;
    /**
     * precent, spelled as it stands, holds preformatted text, so it is shown directly and never
     * computed here.
     */
    private String precent;
    private int clueNumber;
    private int imgRes;

    /**
     * Every instance gets all five values here; there is no way to create an empty one.
     */
    public FirstPageStatisticsMenuBean(String title, String content, String precent, int clueNumber, int imgRes) {
        this.title = title;
        this.content = content;
        this.precent = precent;
        this.clueNumber = clueNumber;
        this.imgRes = imgRes;


    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrecent() {
        return precent;
    }

    public void setPrecent(String precent) {
        this.precent = precent;
    }

    public int getClueNumber() {
        return clueNumber;
    }

    public void setClueNumber(int clueNumber) {
        this.clueNumber = clueNumber;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
