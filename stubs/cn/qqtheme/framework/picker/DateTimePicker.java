/* Stand-in for the qqtheme AndroidPicker library (not served): date wheels plus hour / minute wheels; the chosen date and time go to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends DatePicker {
    /** Mode value: leave this part out. */
    public static final int NONE = -1;
    /** Date mode: year, month and day. */
    public static final int YEAR_MONTH_DAY = 0;
    /** Time mode: hour (0-23) and minute. */
    public static final int HOUR_24 = 3;

    private final int dateMode;
    private final int timeMode;
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 23;
    private int endMinute = 59;
    private int selectedHour;
    private int selectedMinute;
    private OnYearMonthDayTimePickListener onDateTimePickListener;
    private NumberPicker hourWheel;
    private NumberPicker minuteWheel;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setRangeStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setRangeEnd(year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setSelectedItem(year, month, day);
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener onDateTimePickListener) {
        this.onDateTimePickListener = onDateTimePickListener;
    }

    @Override
    protected void addWheels(LinearLayout body) {
        // Any date mode other than NONE gets year, month and day wheels in this stub, unlike the
        // library, whose YEAR_MONTH and MONTH_DAY modes show only two of them. Likewise, any time
        // mode other than NONE gets a 0-23 hour wheel here, while the library's HOUR_12 mode
        // counts hours in twelves.
        if (dateMode != NONE) {
            addDateWheels(body);
        }
        if (timeMode != NONE) {
            hourWheel = addWheel(body, "时");
            minuteWheel = addWheel(body, "分");
            fillRange(hourWheel, startHour, endHour, Math.max(selectedHour, startHour));
            fillMinutes(selectedMinute);
            hourWheel.setOnValueChangedListener((wheel, oldIndex, newIndex) -> fillMinutes(number(minuteWheel)));
        }
    }

    @Override
    protected void onSubmit() {
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";
        if (dateMode != NONE) {
            readDate();
            year = String.valueOf(selectedYear);
            month = two(selectedMonth);
            day = two(selectedDay);
        }
        if (timeMode != NONE) {
            selectedHour = number(hourWheel);
            selectedMinute = number(minuteWheel);
            hour = two(selectedHour);
            minute = two(selectedMinute);
        }
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(year, month, day, hour, minute);
        }
    }

    private void fillMinutes(int wanted) {
        int hour = number(hourWheel);
        int first = hour == startHour ? startMinute : 0;
        int last = hour == endHour ? endMinute : 59;
        fillRange(minuteWheel, first, last, Math.max(wanted, first));
    }

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
