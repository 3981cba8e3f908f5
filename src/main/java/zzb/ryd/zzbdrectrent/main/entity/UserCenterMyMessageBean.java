/*
 * Holds the data for one message row shown by UserCenterMyMessageAdapter: an icon resource, a
 * second resource id named imgResRed, title and content text, a message count and whether its
 * badge is visible, plus a menu id. The adapter reads the title, content, count, show flag and
 * imgRes for each row, and both constructors set every field except where noted.
 */
package zzb.ryd.zzbdrectrent.main.entity;

public class UserCenterMyMessageBean {
    private int imgRes;
    private int imgResRed;
    private String title;
    private String content;
    private boolean isShowMessageNum;
    private int menuId;

    /**
     * The adapter writes this count into the badge text on every bind, whether or not the badge is
     * visible.
     */
    private int MessageNum;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getImgResRed() {
        return imgResRed;
    }

    public void setImgResRed(int imgResRed) {
        this.imgResRed = imgResRed;
    }

    public int getImgRes() {
        return imgRes;
    }

    /**
     * Leaves menuId at 0; use the seven-argument constructor when the row needs a menu id.
     */
    public UserCenterMyMessageBean(int imgRes, int imgResRed, String title, String content, boolean isShowMessageNum, int messageNum) {
        this.imgRes = imgRes;
        this.title = title;
        this.content = content;
        this.isShowMessageNum = isShowMessageNum;
        MessageNum = messageNum;
        this.imgResRed = imgResRed;
    }
    /**
     * Same as the six-argument form, with menuId placed third.
     */
    public UserCenterMyMessageBean(int imgRes, int imgResRed,int menuId, String title, String content, boolean isShowMessageNum, int messageNum) {
        this.imgRes = imgRes;
        this.imgResRed = imgResRed;
        this. menuId=menuId;
        this.title = title;
        this.content = content;
        this.isShowMessageNum = isShowMessageNum;
        MessageNum = messageNum;
    }

    public void setImgRes(int imgRes) {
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

    public boolean isShowMessageNum() {
        return isShowMessageNum;
    }

    public void setShowMessageNum(boolean showMessageNum) {
        isShowMessageNum = showMessageNum;
    }

    public int getMessageNum() {
        return MessageNum;
    }

    public void setMessageNum(int messageNum) {
        MessageNum = messageNum;
    }
}
