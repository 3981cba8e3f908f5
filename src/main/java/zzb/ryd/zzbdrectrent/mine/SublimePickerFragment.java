/*
 * Shows one or two platform DatePickers in a dialog and reports the chosen days through the
 * Callback given to setCallback. The end picker shows only when the parcelable options under
 * "SUBLIME_OPTIONS" allow a range; without arguments or options it picks a single date. The ok
 * button builds a SelectedDate from start and end, swapped if out of order. The cancel button and
 * other ways of cancelling both end in onCancelled. Without a callback set, the result is dropped.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

import zzb.ryd.zzbdrectrent.R;

/**
 * Date (range) picker dialog: a start and, when the "SUBLIME_OPTIONS" argument allows a range, an
 * end date; 确定 reports them to the Callback.
 */
public class SublimePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sublime_picker, container, false);
        final DatePicker startPicker = v.findViewById(R.id.sublime_start_date);
        final DatePicker endPicker = v.findViewById(R.id.sublime_end_date);
        SublimeOptions options = getArguments() == null ? null
                : (SublimeOptions) getArguments().getParcelable("SUBLIME_OPTIONS");
        final boolean range = options != null && options.canPickDateRange();
        if (!range) {
            v.findViewById(R.id.sublime_end_label).setVisibility(View.GONE);
            endPicker.setVisibility(View.GONE);
        }
        v.findViewById(R.id.sublime_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onCancelled();
                }
            }
        });
        v.findViewById(R.id.sublime_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar start = dayOf(startPicker);
                // In single-date mode end is the very same Calendar object as start, so the
                // SelectedDate spans one day.
                Calendar end = range ? dayOf(endPicker) : start;
                // Swaps so that start is never after end; for example, day 10 as start and day 2
                // of the same month as end become day 2 to day 10.
                if (end.before(start)) {
                    Calendar earlier = end;
                    end = start;
                    start = earlier;
                }
                dismiss();
                if (mCallback != null) {
                    // Only dates are picked: no time (-1) and no repetition.
                    mCallback.onDateTimeRecurrenceSet(new SelectedDate(start, end), -1, -1,
                            SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                }
            }
        });
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The cancel button calls dismiss, which does not trigger onCancel, so this override
        // reports the other ways of cancelling, such as the back key, and onCancelled fires once
        // per cancel.
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }

    private static Calendar dayOf(DatePicker picker) {
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields so two Calendars of the same day compare equal; getMonth
        // is 0-based like Calendar.MONTH, so it is passed unchanged.
        day.clear();
        day.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return day;
    }
}
