/* Stand-in for the kongzue dialog v2 library (not served): gets the text typed into an InputDialog when OK is pressed. */
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {
    void onClick(Dialog dialog, String inputText);
}
