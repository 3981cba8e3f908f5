/*
 * Reserves a gap after every row except the adapter's last and paints the divider drawable into
 * that gap. getItemOffsets makes the room and onDraw fills it, both using isLast and the
 * drawable's intrinsic size, so the painted divider exactly covers the reserved space.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a linear RecyclerView, drawn with a drawable (its intrinsic height,
 * or width for a horizontal list) and inset by padding px at both ends; none after the last row.
 */
public class BeautyDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    private final int mPadding;

    public BeautyDecoration(Context context, int orientation, int drawableId, int padding) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mPadding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are requested per child view; the last row gets none, so the list ends without a
        // trailing gap.
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Any orientation value other than VERTICAL is treated as horizontal, which puts the
            // gap to the right of the item.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts just below the item, counting its bottom margin and current translation,
                // so the divider follows items while they animate.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding, shortened by mPadding at each end:
                // in a 1080 px list with no padding and mPadding 30, the divider runs from x 30 to
                // 1050.
                mDivider.setBounds(parent.getPaddingLeft() + mPadding, top,
                        parent.getWidth() - parent.getPaddingRight() - mPadding, top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop() + mPadding,
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom() - mPadding);
            }
            mDivider.draw(c);
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Compares adapter positions rather than child indexes, because only the visible rows are
        // children.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }
}
