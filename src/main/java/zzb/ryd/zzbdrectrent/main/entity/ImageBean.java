/*
 * Holds two drawable resource ids for a banner image plus a selected flag and a menu id;
 * UserCenterBannerAdapter reads the flag to choose which resource to show.
 */
package zzb.ryd.zzbdrectrent.main.entity;

public class ImageBean {
    private int img;
    private int imgSelected;
    private int menuId;
    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    private boolean isSelected ;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Leaves isSelected false and menuId 0.
     */
    public ImageBean(int img, int imgSelected) {
        this.img = img;
        this.imgSelected = imgSelected;
    }

    /**
     * Sets the selected flag but leaves menuId at 0.
     */
    public ImageBean(int img, int imgSelected, boolean isSelected) {
        this.img = img;
        this.imgSelected = imgSelected;
        this.isSelected = isSelected;
    }

    /**
     * The argument order puts menuId before the selected flag, unlike the three-argument form.
     */
    public ImageBean(int img, int imgSelected,int menuId,boolean isSelected) {
        this.img = img;
        this.imgSelected = imgSelected;
        this.isSelected = isSelected;
        this.menuId = menuId;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getImgSelected() {
        return imgSelected;
    }

    public void setImgSelected(int imgSelected) {
        this.imgSelected = imgSelected;
    }
}
