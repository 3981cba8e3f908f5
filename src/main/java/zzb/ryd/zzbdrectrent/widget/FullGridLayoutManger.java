package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a grid shown in full inside a scrolling page: the grid does not scroll
 * vertically itself, the page does.
 */
public class FullGridLayoutManger extends GridLayoutManager {

    public FullGridLayoutManger(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
