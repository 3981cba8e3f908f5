/*
 * Models one header of a QMUI section list: its date text and whether the whole section is
 * checked. The list compares a saved copy from cloneForDiff with new data, matching headers by
 * text and then checking the selection.
 */
package zzb.ryd.zzbdrectrent.mine.entity;

import com.qmuiteam.qmui.widget.section.QMUISection;

/**
 * Header of a commission section: the date text and whether the whole section is checked.
 */
public class SectionHeader implements QMUISection.Model<SectionHeader> {

    private String text;
    private boolean selected;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public SectionHeader cloneForDiff() {
        SectionHeader header = new SectionHeader(text);
        // Copying selected lets a later toggle on the live header show up as a content change
        // against this copy.
        header.selected = selected;
        return header;
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        // Identity is the text alone and null-safe, so two headers with equal text, or both with
        // null text, count as the same item.
        return text == null ? other.text == null : text.equals(other.text);
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        return isSameItem(other) && selected == other.selected;
    }
}
