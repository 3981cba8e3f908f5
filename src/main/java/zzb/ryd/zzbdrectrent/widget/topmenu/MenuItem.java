package zzb.ryd.zzbdrectrent.widget.topmenu;

/**
 * One row of TopRightMenu: an optional icon resource (0 for none) and a text.
 */
public class MenuItem {

    private int icon;
    private String text;

    public MenuItem(String text) {
        this.text = text;
    }

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
