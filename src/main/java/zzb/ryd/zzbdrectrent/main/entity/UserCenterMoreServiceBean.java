/*
 * Holds the data for one more-services entry: a menu id, left and right image resource ids, title
 * and content text, a message count with its show flag, and a current flag. Every field has a
 * getter and setter, so callers can change an entry after building it.
 */
package zzb.ryd.zzbdrectrent.main.entity;

public class UserCenterMoreServiceBean {
    private int menuId;
    private int imgRes;
    private int imgRightRes;
    private String title;
    private String content;
    private boolean isShowMessageNum;
    private boolean isCurrent;

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public int getImgRightRes() {
        return imgRightRes;
    }

    public void setImgRightRes(int imgRightRes) {
        this.imgRightRes = imgRightRes;
    }

    /**
     * Named with a capital letter, but it is read and written only through getMessageNum and
     * setMessageNum.
     */
    private int MessageNum;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getImgRes() {
        return imgRes;
    }

    /**
     * Takes menuId first, before imgRes. The show flag, current flag and message count are not set
     * here, so they start as false, false and 0.
     */
    public UserCenterMoreServiceBean( int menuId,int imgRes, int imgRightRes, String title, String content) {
        this.imgRes = imgRes;
        this.menuId = menuId;
        this.imgRightRes = imgRightRes;
        this.title = title;
        this.content = content;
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
