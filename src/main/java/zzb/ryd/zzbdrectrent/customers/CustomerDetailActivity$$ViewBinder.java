/*
 * Binds the four view fields of CustomerDetailActivity to their layout ids through ButterKnife's
 * Finder, then sets them back to null on unbind.
 */
package zzb.ryd.zzbdrectrent.customers;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class CustomerDetailActivity$$ViewBinder<T extends CustomerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source. castView converts the found view to
   * the field's type. comm_header_position is assigned as a plain View without a cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'comm_header_position'");
    target.comm_header_position = view;
    view = finder.findRequiredView(source, R.id.order_rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.order_rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.order_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.order_refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Drops each bound reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.commHeader = null;
    target.comm_header_position = null;
    target.orderRv = null;
    target.refreshLayout = null;
  }
}
