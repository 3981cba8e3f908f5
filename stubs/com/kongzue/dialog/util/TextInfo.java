/* Stand-in for the kongzue dialog v2 library (not served): size (sp), colour and weight for a dialog text. */
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontSize = -1;
    private Integer fontColor;
    private boolean bold;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextInfo setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }

    public Integer getFontColor() {
        return fontColor;
    }

    public boolean isBold() {
        return bold;
    }
}
