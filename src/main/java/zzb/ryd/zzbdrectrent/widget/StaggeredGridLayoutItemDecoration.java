package zzb.ryd.zzbdrectrent.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a staggered grid: half the space on each side of an item, so two neighbouring
 * columns are one space apart, and one space below every item.
 */
public class StaggeredGridLayoutItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public StaggeredGridLayoutItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpace / 2, 0, mSpace / 2, mSpace);
    }
}
