/*
 * Wires the views of a BaseDetailActivity layout into the activity's fields by resource id, and
 * clears them again. bind looks up four views as required and casts three of them to their field
 * types. unbind nulls the same four fields.
 */
package zzb.ryd.zzbdrectrent.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class BaseDetailActivity$$ViewBinder<T extends BaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.order_rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.order_rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.order_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.order_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is declared as a plain View, so it is stored without a cast.
    target.position_view = view;
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.orderRv = null;
    target.refreshLayout = null;
    target.position_view = null;
  }
}
