/*
 * A reusable title bar that inflates layout_header into itself and reads the title, left and right
 * text, and left and right icons from XML attributes. Any button whose attribute is empty or 0 is
 * hidden. Each of the four buttons forwards clicks to its own OnMenuClickListener field, which
 * stays null until a setter fills it, so clicks before that do nothing. The setters change text or
 * icon and make the button visible. The constructor must run initAttr before initView, because
 * initView reads the parsed fields.
 */
package zzb.ryd.zzbdrectrent.core.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zzb.ryd.zzbdrectrent.R;

/**
 * 描述: 通用标题栏
 * <header:backLeftIcon="@mipmap/ui_arrow_back"
 * header:leftText=""
 * header:title="留言详情"
 * header:rightIcon=""
 * header:rightText="取消" />
 * 详见：layout_header
 */
public class CommHeader extends RelativeLayout {
    //标题
    private String title;

    private String leftText;

    /**
     * Drawable resource id; 0 means no icon, and the view is then hidden.
     */
    private int leftDrawable;

    private ImageView leftDrawableBtn;

    /**
     * Clickable container around the left icon; its clicks go to onLeftDrawableBtnClickListener.
     */
    private RelativeLayout comm_header_left_layout;

    private TextView tvTitle;

    private TextView leftTextBtn;

    private ImageView rightDrawableBtn;

    private int rightDrawable;
    private String rightText;


    private TextView rightTextBtn;


    /**
     * Target of the two background setters.
     */
    private LinearLayout ll_back;

    /**
     * Both shorter constructors chain into the three-argument one, so every path reads attributes
     * and builds the view.
     */
    public CommHeader(Context context){
        this(context,null);
    }
    public CommHeader(Context context, @Nullable AttributeSet attrs) {

        this(context, attrs,0);
    }

    public CommHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A null attrs, as from the one-argument constructor, leaves every attribute unset, so all
        // four buttons end up hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommHeader);

     initAttr(typedArray);

     initView(context);
    }

    // 按 R.styleable.CommHeader 中的属性下标读取
    private void initAttr(TypedArray typedArray) {
     // Indexes 0, 1 and 2 are read as title, left icon and left text and must match the order of
     // the CommHeader styleable; the right-side reads use the generated constants instead.
     title = typedArray.getString(0);
     leftText = typedArray.getString(2);
     // The default 0 is returned when the attribute is absent, which initView treats as no icon.
     leftDrawable = typedArray.getResourceId(1,0);
     rightText = typedArray.getString(R.styleable.CommHeader_rightText);
     rightDrawable = typedArray.getResourceId(R.styleable.CommHeader_rightIcon,0);
      // Recycled only after every read, since the TypedArray cannot be used afterwards.
      typedArray.recycle();
    }

    private void initView(final Context context) {

        // Inflated without a parent, so the layout params come from addView below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);

        addView(rootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // findViewById works here because the inflated header is now a child of this view.
        tvTitle = (TextView)findViewById(R.id.comm_header_title);
        tvTitle.setText(title);
        comm_header_left_layout= (RelativeLayout)findViewById(R.id.comm_header_left_layout);
        ll_back= (LinearLayout)findViewById(R.id.ll_back);
          leftDrawableBtn = (ImageView)findViewById(R.id.comm_header_left_icon);
      if (leftDrawable != 0) {
          leftDrawableBtn.setImageResource(leftDrawable);
      }else  {
          leftDrawableBtn.setVisibility(GONE);
      }
        // The click is set on the whole left area, not the icon, so the larger area is the touch
        // target.
        comm_header_left_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftDrawableBtnClickListener != null)
                    onLeftDrawableBtnClickListener.onMenuClick(v);
            }
        });

        leftTextBtn = (TextView)findViewById(R.id.comm_header_left_text);

     // Null or empty text hides the button; a later setLeftTextBtn makes it visible again.
     if (TextUtils.isEmpty(leftText))
         leftTextBtn.setVisibility(GONE);
     else
         leftTextBtn.setText(leftText);
        leftTextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftTextBtnClickListener != null)
                    onLeftTextBtnClickListener.onMenuClick(v);
            }
        });

         rightDrawableBtn = (ImageView)findViewById(R.id.comm_header_right_icon);
     if (rightDrawable != 0) {
         rightDrawableBtn.setImageResource(rightDrawable);
     } else  {
         rightDrawableBtn.setVisibility(GONE);
     }
        // Listeners are set even on hidden buttons, so the setters only need to change visibility
        // and the listener field.
        rightDrawableBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightDrawableBtnClickListener != null)
                    onRightDrawableBtnClickListener.onMenuClick(v);
            }
        });
         rightTextBtn = (TextView)findViewById(R.id.comm_header_right_text);

     if (TextUtils.isEmpty(rightText))
         rightTextBtn.setVisibility(GONE);
     else
         rightTextBtn.setText(rightText);
        rightTextBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightTextBtnClickListener != null)
                    onRightTextBtnClickListener.onMenuClick(v);
            }
        });
    }

    /**
     * Safe to call any time after construction, since initView always sets tvTitle.
     */
    public void setTitle(String title){
        this.title = title;
        tvTitle.setText(title);
    }
    public void setTitle(String title,int textColor){
        this.title = title;
        tvTitle.setText(title);
        tvTitle.setTextColor(textColor);

    }
    public void hideLeftIcon (boolean isHide)
    {
        // INVISIBLE rather than GONE, so the left area keeps its space in the layout and stops
        // taking clicks.
        comm_header_left_layout.setVisibility(isHide ? INVISIBLE : VISIBLE);
    }

    /**
     * Takes a color value, not a color resource id.
     */
    public void setCommBackColor(int res) {
        ll_back.setBackgroundColor(res);
    }

    public void setCommBackDrawable(Drawable res) {
        ll_back.setBackground(res);
    }

    public void setLeftTextBtn(String leftText,OnMenuClickListener menuClickListener) {
        this.leftText=leftText;
        leftTextBtn.setText(leftText);
        this.onLeftTextBtnClickListener = menuClickListener;
        leftTextBtn.setVisibility(VISIBLE);
    }

    public void setRightTextBtn(String rightText,OnMenuClickListener menuClickListener) {
        this.rightText=rightText;
        rightTextBtn.setText(rightText);
        this.onRightTextBtnClickListener = menuClickListener;
        rightTextBtn.setVisibility(VISIBLE);
    }

    /**
     * The leftDrawable parameter is the resource for the right icon.
     */
    public void setRightDrawableDrawableBtn(int leftDrawable,OnMenuClickListener menuClickListener) {
        this.rightDrawable=leftDrawable;
        rightDrawableBtn.setImageResource(leftDrawable);
        this.onRightDrawableBtnClickListener = menuClickListener;
        rightDrawableBtn.setVisibility(VISIBLE);
    }

    public void setLeftDrawableBtn(int leftDrawable,OnMenuClickListener menuClickListener) {
        this.leftDrawable=leftDrawable;
        leftDrawableBtn.setImageResource(leftDrawable);
        this.onLeftDrawableBtnClickListener = menuClickListener;
        leftDrawableBtn.setVisibility(VISIBLE);
    }
    /**
     * Keeps whatever icon the XML set; if that attribute was 0, no image is set and the icon shows
     * empty.
     */
    public void setDefaultLeftDrawableBtn(OnMenuClickListener menuClickListener) {
        leftDrawableBtn.setVisibility(VISIBLE);
        this.onLeftDrawableBtnClickListener = menuClickListener;
    }
    /**
     * OnMenuClickListener
     */
    public interface OnMenuClickListener {
        public void onMenuClick(View view);
    }

    /**
     * All four stay null until a setter assigns them; each click handler checks for null before
     * calling.
     */
    private OnMenuClickListener onLeftDrawableBtnClickListener;
    private OnMenuClickListener onRightTextBtnClickListener;
    private OnMenuClickListener onLeftTextBtnClickListener;
    private OnMenuClickListener onRightDrawableBtnClickListener;
}
