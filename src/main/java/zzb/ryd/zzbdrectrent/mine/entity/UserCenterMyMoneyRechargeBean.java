package zzb.ryd.zzbdrectrent.mine.entity;

/**
 * A choice of a selectable list: its value (title), label and whether it is selected.
 */
public class UserCenterMyMoneyRechargeBean {

    private int title;
    private String name;
    private boolean selected;

    public UserCenterMyMoneyRechargeBean(int title, String name) {
        this.title = title;
        this.name = name;
    }

    public int getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
