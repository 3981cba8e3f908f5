/*
 * Describes one board tile by imgRes, a name, a count, a numberColor and a menuId. Values are
 * supplied through one of two constructors, since there is no no-arg form, and the setters let a
 * holder change any of them later.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

public class EveryDayTaskWorkKanBanBean {
    private int imgRes;

    private String name;
    private int numberColor;

    private int clueNumber;
    private int menuId;


    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    /**
     * The parameter order puts clueNumber before numberColor, unlike the field order, so passing
     * two ints by position is easy to swap.
     */
    public EveryDayTaskWorkKanBanBean(int imgRes, String name, int clueNumber, int numberColor, int menuId) {
        this.imgRes = imgRes;
        this.numberColor = numberColor;
        this.menuId = menuId;


        this.name = name;
        this.clueNumber = clueNumber;
    }

    /**
     * Leaves menuId at its default 0, so any code branching on getMenuId sees 0 for beans built
     * here.
     */
    public EveryDayTaskWorkKanBanBean(int imgRes, String name, int clueNumber, int numberColor) {
        this.imgRes = imgRes;
        this.name = name;
        this.clueNumber = clueNumber;
        this.numberColor = numberColor;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public void setNumberColor(int numberColor) {
        this.numberColor = numberColor;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getClueNumber() {
        return clueNumber;
    }

    public void setClueNumber(int clueNumber) {
        this.clueNumber = clueNumber;
    }
}
