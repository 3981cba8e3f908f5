/*
 * Abstract EditText that, depending on the first attribute of the ClearEditText styleable, shows
 * either a right-hand clear icon or a right-hand password visibility toggle. Subclasses must fill
 * images in initImage (index 0 and 1 are the two toggle icons, index 2 is the clear icon) and must
 * call initView themselves, because none of the constructors do. In clean mode, the focus listener
 * and the text watcher decide when the clear icon appears. onTouchEvent handles taps on the right
 * drawable slot for both modes.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.widget.RecycleGallery.ScreenUtil;

public abstract class BaseEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private static final int MODE_CLEAN = 0;
    private static final int MODE_PWD = 1;
    /**
     * Mode read from attributes; it stays MODE_CLEAN (0) when the attribute is absent or initView
     * never runs.
     */
    private int defaultMode;
    /**
     * In password mode this is true while the text is masked; it starts true because setMode
     * switches the input type to a password variation.
     */
    private boolean isShow = true;
    private Drawable clearImg;
    /**
     * Last focus state from onFocusChange; it is false until the first change, so text set before
     * focus never shows the clear icon.
     */
    private boolean hasFoucs;
    private Drawable pwdImg;
    private Drawable pwdHide;
    private Drawable pwdShow;
    /**
     * Drawable resource ids supplied by initImage; setMode reads them by position.
     */
    protected int[] images;

    public BaseEditText(Context context) {
        super(context);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initView(Context context, AttributeSet attrs) {
        // initImage must run first because setMode indexes images.
        initImage();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, 0, 0);
        if (typedArray != null) {
            try {
                // Any value other than 0 or 1 matches neither branch in setMode, leaving the field
                // without icons or listeners.
                defaultMode = typedArray.getInt(0, MODE_CLEAN);
                setMode();
            } finally {
                typedArray.recycle();
            }
        }
    }

    private void setMode() {
        if (MODE_CLEAN == defaultMode) {
            // Slot 2 is the right-hand drawable; one given in XML takes precedence over images[2].
            clearImg = getCompoundDrawables()[2];
            if (clearImg == null) {
                clearImg = getResources().getDrawable(images[2]);
            }
            // setCompoundDrawables uses the drawable's current bounds, so they are set to its
            // intrinsic size here.
            clearImg.setBounds(0, 0, clearImg.getIntrinsicWidth(), clearImg.getIntrinsicHeight());
            // Starts hidden; onFocusChange and onTextChanged reveal it once the field is focused
            // and non-empty.
            setClearIconVisible(false);
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        } else if (MODE_PWD == defaultMode) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwdHide = getResources().getDrawable(images[0]);
            pwdShow = getResources().getDrawable(images[1]);
            pwdImg = pwdShow;
            setPwdDrawable(isShow);
        }
    }

    /**
     * 设置显示图片
     *
     * @param isShow
     */
    private void setPwdDrawable(boolean isShow) {
        if (isShow) {
            // Bounds must be set explicitly for setCompoundDrawables: 20x10 dp while masked, 20x14
            // dp while visible. The other three slots are passed back unchanged.
            pwdImg.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 20), ScreenUtil.dip2px(getContext(), 10));
        } else {
            pwdImg.setBounds(0, 0, ScreenUtil.dip2px(getContext(), 20), ScreenUtil.dip2px(getContext(), 14));
        }
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                pwdImg,
                getCompoundDrawables()[3]);
    }

    /**
     * 为刚才的图标添加触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isInnerWidth = false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A hidden clear icon leaves slot 2 null, so taps there are ignored.
            Drawable drawable = getCompoundDrawables()[2];
            if (drawable != null) {
                // The band is the drawable plus its compound padding; e.g. width 300, paddingRight
                // 16 and total right padding 48 give x strictly between 252 and 284.
                isInnerWidth = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
            }
            if (isInnerWidth) {
                if (MODE_CLEAN == defaultMode) {
                    // Clearing fires onTextChanged, which hides the icon again.
                    this.setText("");
                } else if (MODE_PWD == defaultMode) {
                    // Masked text becomes visible with pwdHide, and visible text becomes masked
                    // with pwdShow; the flag flips afterwards.
                    if (isShow) {
                        pwdImg = pwdHide;
                        setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        pwdImg = pwdShow;
                        setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    isShow = !isShow;
                    setPwdDrawable(isShow);
                    // Puts the cursor after the last character following the toggle; skipped for
                    // empty text.
                    if (getText() != null && !getText().toString().equals("")) {
                        setSelection(getText().length());
                    }
                }
            }
        }
        // The event always reaches the superclass, so focus and cursor handling still happen after
        // an icon tap.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        hasFoucs = hasFocus;
        if (hasFocus) {
            if (MODE_CLEAN == defaultMode) {
                setClearIconVisible(getText().length() > 0);
            }
        } else {
            if (MODE_CLEAN == defaultMode) {
                setClearIconVisible(false);
            }
        }
    }

    // 设置清除图标的显示与隐藏
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearImg : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (hasFoucs) {
            if (MODE_CLEAN == defaultMode) {
                setClearIconVisible(s.length() > 0);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 初始化图片
     */
    protected abstract void initImage();
}
