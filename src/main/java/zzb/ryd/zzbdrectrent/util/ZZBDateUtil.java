package zzb.ryd.zzbdrectrent.util;

import android.widget.TextView;

/**
 * Shows a date picked in a picker and gives it back in the form the server takes.
 */
public class ZZBDateUtil {

    /**
     * Shows year-month-day in textView and returns it, e.g. "2019-03-07".
     */
    public static String setCurrentDay(TextView textView, String year, String month, String day) {
        String date = year + "-" + month + "-" + day;
        textView.setText(date);
        return date;
    }

    /**
     * Shows "year-month-day hour:minute" in textView and returns it with seconds,
     * e.g. "2019-03-07 09:30:00".
     */
    public static String setCurrentDay(TextView textView, String year, String month, String day, String hour, String minute) {
        String time = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        textView.setText(time);
        return time + ":00";
    }
}
