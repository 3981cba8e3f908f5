/* Stand-in for the qqtheme AndroidPicker library (not served): year / month / day wheels within a date range; the chosen date goes to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker extends BasePicker {
    private int startYear = 1900;
    private int startMonth = 1;
    private int startDay = 1;
    private int endYear = 2100;
    private int endMonth = 12;
    private int endDay = 31;
    protected int selectedYear;
    protected int selectedMonth;
    protected int selectedDay;
    /** true: turning the year or month wheel puts the wheels after it back to their first entry. */
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    /**
     * In this stub the wheels are the platform's NumberPicker, while the AndroidPicker library
     * draws its own WheelView.
     */
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    @Override
    protected void addWheels(LinearLayout body) {
        addDateWheels(body);
    }

    @Override
    protected void onSubmit() {
        readDate();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), two(selectedMonth), two(selectedDay));
        }
    }

    protected void addDateWheels(LinearLayout body) {
        yearWheel = addWheel(body, "年");
        monthWheel = addWheel(body, "月");
        dayWheel = addWheel(body, "日");
        fillRange(yearWheel, startYear, endYear, Math.max(selectedYear, startYear));
        fillMonths(selectedMonth);
        fillDays(selectedDay);
        yearWheel.setOnValueChangedListener((wheel, oldIndex, newIndex) -> {
            fillMonths(resetWhileWheel ? 0 : number(monthWheel));
            fillDays(resetWhileWheel ? 0 : number(dayWheel));
        });
        monthWheel.setOnValueChangedListener((wheel, oldIndex, newIndex) ->
                fillDays(resetWhileWheel ? 0 : number(dayWheel)));
    }

    protected void readDate() {
        selectedYear = number(yearWheel);
        selectedMonth = number(monthWheel);
        selectedDay = number(dayWheel);
    }

    protected static String two(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private void fillMonths(int wanted) {
        int year = number(yearWheel);
        int first = year == startYear ? startMonth : 1;
        int last = year == endYear ? endMonth : 12;
        fillRange(monthWheel, first, last, Math.max(wanted, first));
    }

    private void fillDays(int wanted) {
        int year = number(yearWheel);
        int month = number(monthWheel);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int first = year == startYear && month == startMonth ? startDay : 1;
        int last = year == endYear && month == endMonth ? endDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        fillRange(dayWheel, first, last, Math.max(wanted, first));
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
