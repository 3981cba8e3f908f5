/*
 * Row model for BaseMultiItemQuickAdapter: getItemType tells the adapter which layout to use, and
 * the other fields carry the row's top-margin flag, icon, label and count badge.
 */
package zzb.ryd.zzbdrectrent.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    /**
     * Must match the type registered in MultipleItemQuickAdapter, which draws only rows of this
     * type.
     */
    public static final int TYPE_PERSONAL = 1;
    private int itemType;
    /**
     * The adapter treats 0 as a request for a top gap and any other value as no gap.
     */
    private int marginTop;
    /**
     * Despite its name, it holds an int that the adapter passes to ContextCompat.getDrawable, so
     * it must be a drawable resource id.
     */
    public int imgUrl;
    public String label;
    /**
     * The badge is drawn only when isShow is true and count is above zero.
     */
    public boolean isShow;
    public int count;
    public int tag;

    public MultipleItem(int itemType, int margin, int imgUrl, String label, int tag, boolean isShow, int count) {
        this.itemType = itemType;
        this.marginTop = margin;
        this.imgUrl = imgUrl;
        this.label = label;
        this.tag = tag;
        this.isShow = isShow;
        this.count = count;
    }

    /**
     * Leaves the content fields at their Java defaults: null label, zero image, count and tag, and
     * false isShow.
     */
    public MultipleItem(int itemType, int margin) {
        this.itemType = itemType;
        this.marginTop = margin;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int margin) {
        this.marginTop = margin;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
