/* Stand-in for the QMUI library's QMUILoadingView (QMUI not served): a spinner of twelve fading spokes that turns while started. */
package com.qmuiteam.qmui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class QMUILoadingView extends View {

    private static final int LINE_COUNT = 12;

    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStep;
    private ValueAnimator mAnimator;

    public QMUILoadingView(Context context, int size, int color) {
        super(context);
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * This stub turns only after start() is called; the QMUI view also starts itself when attached
     * to a window and stops when detached.
     */
    public void start() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofInt(0, LINE_COUNT - 1);
            mAnimator.setDuration(600);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mStep = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mSize, mSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mSize / 2f;
        float width = mSize / 12f;
        mPaint.setStrokeWidth(width);
        canvas.save();
        canvas.translate(half, half);
        canvas.rotate(mStep * 360f / LINE_COUNT);
        for (int i = 0; i < LINE_COUNT; i++) {
            // The spoke at the head is opaque and the ones behind it fade out.
            mPaint.setAlpha(255 * (i + 1) / LINE_COUNT);
            canvas.drawLine(0, -half + width, 0, -half / 2f, mPaint);
            canvas.rotate(360f / LINE_COUNT);
        }
        canvas.restore();
    }
}
