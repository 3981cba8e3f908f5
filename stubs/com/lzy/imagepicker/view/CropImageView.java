/* Stand-in for the lzy ImagePicker library (not served): shows a picture under a crop frame (rectangle or circle), lets it be dragged, and cuts out the framed part. */
package com.lzy.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CropImageView extends AppCompatImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style focusStyle = Style.RECTANGLE;
    private int focusWidth = 250;
    private int focusHeight = 250;
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only the parent constructor. The frame size, frame style, mask colour,
     * border colour and border width are never read from XML here; they stay at the fixed values
     * above unless the setters are called. The library's view takes these from its own XML
     * attributes.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    public void setFocusStyle(Style focusStyle) {
        this.focusStyle = focusStyle;
        invalidate();
    }

    /** Frame size in px (kept within the view). */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        fitImage();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Centres the frame and scales the picture so that it covers the frame. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        float w = Math.min(focusWidth, getWidth());
        float h = Math.min(focusHeight, getHeight());
        focusRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float scale = Math.max(Math.min(getWidth() / dw, getHeight() / dh), Math.max(w / dw, h / dh));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        setImageMatrix(matrix);
        invalidate();
    }

    /**
     * Only one-finger dragging is handled here, so the picture keeps the scale fitImage gave it.
     * The library's view also lets a two-finger pinch zoom the picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            moveImage(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Moves the picture, but never so far that the frame leaves it. */
    private void moveImage(float dx, float dy) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        dx = Math.max(focusRect.right - image.right, Math.min(dx, focusRect.left - image.left));
        dy = Math.max(focusRect.bottom - image.bottom, Math.min(dy, focusRect.top - image.top));
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path mask = new Path();
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focusStyle == Style.CIRCLE) {
            mask.addOval(focusRect, Path.Direction.CW);
        } else {
            mask.addRect(focusRect, Path.Direction.CW);
        }
        canvas.drawPath(mask, maskPaint);
        if (focusStyle == Style.CIRCLE) {
            canvas.drawOval(focusRect, borderPaint);
        } else {
            canvas.drawRect(focusRect, borderPaint);
        }
    }

    /**
     * The framed part of the picture scaled to outWidth x outHeight. A CIRCLE frame with
     * saveRectangle false leaves the corners transparent.
     */
    public Bitmap getCropBitmap(int outWidth, int outHeight, boolean saveRectangle) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF part = new RectF(focusRect);
        inverse.mapRect(part);
        float toBitmap = (float) source.getWidth() / drawable.getIntrinsicWidth();
        Rect sourceRect = new Rect((int) (part.left * toBitmap), (int) (part.top * toBitmap),
                (int) (part.right * toBitmap), (int) (part.bottom * toBitmap));
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (focusStyle == Style.CIRCLE && !saveRectangle) {
            Path circle = new Path();
            circle.addOval(new RectF(0, 0, outWidth, outHeight), Path.Direction.CW);
            canvas.clipPath(circle);
        }
        canvas.drawBitmap(source, sourceRect, new RectF(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
