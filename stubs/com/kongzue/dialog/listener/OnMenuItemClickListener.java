/* Stand-in for the kongzue dialog v2 library (not served): tells which BottomMenu item was chosen. */
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
