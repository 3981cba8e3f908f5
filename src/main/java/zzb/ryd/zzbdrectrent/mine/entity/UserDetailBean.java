/*
 * Describes one card of a detail screen: a title, whether an edit control is shown, and its rows.
 * Each row's label, value and highlight flag are set once in its constructor and never change.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import java.util.List;

/**
 * A titled card of label/value rows on a detail screen.
 */
public class UserDetailBean {

    private String title;
    /**
     * A card-level flag for the edit control, set separately from the rows.
     */
    private boolean showEdit;
    /**
     * Null until setList is called. The list is stored as given, so later changes to the caller's
     * list show up here.
     */
    private List<UserDetailItem> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }

    public List<UserDetailItem> getList() {
        return list;
    }

    public void setList(List<UserDetailItem> list) {
        this.list = list;
    }

    /**
     * One row: label, value and whether the row is highlighted.
     */
    public static class UserDetailItem {

        private String label;
        private String value;
        /**
         * Highlight flag of the row. There is no setter, so it is fixed at construction.
         */
        private boolean changeColor;

        public UserDetailItem(String label, String value, boolean changeColor) {
            this.label = label;
            this.value = value;
            this.changeColor = changeColor;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public boolean isChangeColor() {
            return changeColor;
        }
    }
}
