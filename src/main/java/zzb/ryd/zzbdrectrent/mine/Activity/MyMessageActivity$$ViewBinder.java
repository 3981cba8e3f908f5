/*
 * Looks up four views in the given source by id, casts each to its field's type, and stores it on
 * the target MyMessageActivity. Each lookup is required, so a missing id is reported using the
 * field description passed alongside it. unbind clears the same four fields.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
        target.orderRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'orderRv'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        // The field is declared as a plain View, so unlike the others no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
        target.position_view = view;
    }

    /**
     * Nulling every bound field stops the activity from holding views once they are released.
     */
    @Override
    public void unbind(T target) {
        target.orderRv = null;
        target.refreshLayout = null;
        target.commHeader = null;
        target.position_view = null;
    }
}
