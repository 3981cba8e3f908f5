/* Stand-in for the qqtheme AndroidPicker library (not served): common part of its pickers, NumberPicker wheels in a bottom dialog under a cancel / title / submit bar. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BasePicker {
    protected final Activity activity;
    private String titleText = "";
    private int titleTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int submitTextSize = 16;
    private int textColor = Color.BLACK;
    private int textSize;
    private int labelTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;
    private boolean topLineVisible = true;
    /** Kept only: NumberPicker offers no divider colour. */
    private int dividerColor = Color.LTGRAY;
    private boolean dividerVisible = true;
    private boolean cycleDisable;
    private boolean useWeight = true;
    private int paddingLeftRight;
    private int paddingTopBottom;
    /** Kept only: a NumberPicker always shows one row above and below the selection. */
    private int offset = 3;
    private DialogInterface.OnDismissListener onDismissListener;
    private Dialog dialog;

    protected BasePicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Wheel text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    /** true: the wheels stop at their ends instead of wrapping round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** true: the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.paddingLeftRight = leftRight;
        this.paddingTopBottom = topBottom;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(titleText, titleTextColor, 16);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            onSubmit();
            dialog.dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        body.setPadding(dp(paddingLeftRight), dp(paddingTopBottom), dp(paddingLeftRight), dp(paddingTopBottom));
        addWheels(body);
        root.addView(body);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Adds the wheels (addWheel) and fills them (fill). */
    protected abstract void addWheels(LinearLayout body);

    /** Reads the wheels and reports the choice. */
    protected abstract void onSubmit();

    /** A wheel followed by its label (none when the label is null or empty). */
    protected NumberPicker addWheel(LinearLayout body, String label) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Wheel text colour, wheel text size and hiding the selection divider take effect only
        // from API 29 in this stub, because NumberPicker has no setters for them before then. The
        // library draws its own wheel and applies these settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            if (textSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        activity.getResources().getDisplayMetrics()));
            }
            if (!dividerVisible) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        if (useWeight) {
            body.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            body.addView(wheel);
        }
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextColor(labelTextColor);
            if (textSize > 0) {
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            body.addView(labelView);
        }
        return wheel;
    }

    /** Puts the items on the wheel and selects the given index (kept within the items). */
    protected void fill(NumberPicker wheel, List<String> items, int selectedIndex) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /** Fills the wheel with the numbers first..last as two-digit texts and selects wanted (kept within them). */
    protected void fillRange(NumberPicker wheel, int first, int last, int wanted) {
        List<String> items = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            items.add(String.format(Locale.US, "%02d", i));
        }
        fill(wheel, items, Math.min(wanted, last) - first);
    }

    /** The text selected on the wheel. */
    protected static String text(NumberPicker wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** The number selected on a wheel filled by fillRange. */
    protected static int number(NumberPicker wheel) {
        return Integer.parseInt(text(wheel));
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
