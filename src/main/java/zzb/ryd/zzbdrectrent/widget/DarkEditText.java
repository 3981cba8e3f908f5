package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Password input of the password screens; the screens toggle its masking themselves
 * (setTransformationMethod / setInputType).
 */
public class DarkEditText extends AppCompatEditText {

    public DarkEditText(Context context) {
        super(context);
    }

    public DarkEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DarkEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
