/* Stand-in for the qqtheme AndroidPicker library (not served): one wheel of options; the chosen one goes to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker extends BasePicker {
    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private OnOptionPickListener onOptionPickListener;
    private NumberPicker wheel;

    public OptionPicker(Activity activity, String[] items) {
        this(activity, Arrays.asList(items));
    }

    public OptionPicker(Activity activity, List<?> items) {
        super(activity);
        for (Object item : items) {
            this.items.add(String.valueOf(item));
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        this.onOptionPickListener = onOptionPickListener;
    }

    @Override
    protected void addWheels(LinearLayout body) {
        // The wheel here is a plain Android NumberPicker, unlike AndroidPicker, which draws its
        // own WheelView; onSubmit reads the chosen index back from it.
        wheel = addWheel(body, null);
        fill(wheel, items, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = wheel.getValue();
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
