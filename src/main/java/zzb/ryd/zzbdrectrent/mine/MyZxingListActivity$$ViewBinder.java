/*
 * Binds MyZxingListActivity's list, refresh layout, status-bar placeholder and header from the
 * given source, and unbind nulls them. In two places the id differs from the field name: orderRv
 * comes from R.id.rv and position_view from R.id.comm_header_position. Renaming a layout id means
 * changing both the lookup and its cast.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyZxingListActivity$$ViewBinder<T extends MyZxingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // Kept as a plain View, so no cast is needed.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
  }

  @Override public void unbind(T target) {
    target.orderRv = null;
    target.refreshLayout = null;
    target.position_view = null;
    target.commHeader = null;
  }
}
