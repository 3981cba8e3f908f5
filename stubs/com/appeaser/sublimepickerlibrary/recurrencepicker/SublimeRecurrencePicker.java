/* Stand-in for the SublimePicker library (not served): only the repeat choice that its callback reports is needed here. */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public final class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }

    private SublimeRecurrencePicker() {
    }
}
