/*
 * Shows a rounded dark card holding a spinner and optional texts, as a DialogFragment. newInstance
 * stores the message and title in the arguments, and onCreateView reads them back each time the
 * view is built, so they survive recreation. mShowing is the only state: show sets it, while
 * dismiss and onDismiss clear it.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog (spinner with a message, optional title) that the user cannot cancel.
 * CommonUtil keeps one instance and shows/dismisses it around requests: a show while it is
 * already showing, or a dismiss while it is not, is ignored.
 */
public class ZZBProgresssDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";

    /**
     * True from the call to show until the dialog closes by any route. It is set before the
     * fragment transaction runs, so a second show in the same frame is already blocked.
     */
    private boolean mShowing;

    public static ZZBProgresssDialog newInstance(String message, String title) {
        ZZBProgresssDialog dialog = new ZZBProgresssDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; back key and outside taps cannot cancel it.
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the rounded card visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Bundle args = getArguments();
        String message = args == null ? null : args.getString(KEY_MESSAGE);
        String title = args == null ? null : args.getString(KEY_TITLE);

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = dp(20);
        content.setPadding(padding, padding, padding, padding);
        content.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(8));
        content.setBackground(background);
        // The title sits above the spinner at 16 sp and the message below it at 14 sp; a null or
        // empty text adds no view.
        if (!TextUtils.isEmpty(title)) {
            content.addView(text(title, 16));
        }
        content.addView(new ProgressBar(getContext()));
        if (!TextUtils.isEmpty(message)) {
            content.addView(text(message, 14));
        }
        return content;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (mShowing) {
            return;
        }
        mShowing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        // Allowing state loss lets the dialog close even after the activity has saved its state,
        // where a plain dismiss would throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag when the dialog closes some other way, so the next show is not skipped.
        mShowing = false;
    }

    private TextView text(String value, int sp) {
        TextView textView = new TextView(getContext());
        textView.setText(value);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(8), 0, 0);
        return textView;
    }

    private int dp(float value) {
        // Truncates rather than rounds: 20 dp at density 2.625 is 52.5, which gives 52 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
