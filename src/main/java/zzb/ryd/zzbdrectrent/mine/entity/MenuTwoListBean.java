/*
 * Holds one menu entry made of an int icon, a text label, an int menu id and a selection flag,
 * each with a getter and setter.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class MenuTwoListBean {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    private int menuId;
    private int icon;

    public MenuTwoListBean(int icon, int menuId, String context) {
        this.icon = icon;
        this.menuId = menuId;
        this.context = context;
    }

    private String context;

    public int getIcon() {
        return icon;
    }

    /**
     * Leaves menuId at 0 and isSelected at false; the three-argument constructor sets an id.
     */
    public MenuTwoListBean(int icon, String context) {
        this.icon = icon;
        this.context = context;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
