package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView of the pages that hold lists: it does not jump to a child (such as a
 * RecyclerView filled with data) that takes focus, so the page stays where the user left it.
 */
public class ZZBNestedScrollView extends NestedScrollView {

    public ZZBNestedScrollView(Context context) {
        super(context);
    }

    public ZZBNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZBNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
