/*
 * Copies the activity's eight view references out of an inflated layout and later clears them.
 * bind looks up each id in source through the ButterKnife finder and assigns the view to the
 * matching package-visible field of the target. unbind sets those same fields back to null so the
 * activity stops holding the views. Every lookup is a required one, so bind only works once the
 * activity's layout has been set.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterMyCommissionCashWithDrawalActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.UserCenterMyCommissionCashWithDrawalActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id instead of returning null, and the quoted field text
    // names the field in that failure. castView then casts the view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'cashRv'");
    target.cashRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'cashRv'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // position_view and emptyView are declared as plain View, so they are assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = (View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = view;
    view = (View) finder.findRequiredView(source, R.id.tv_total_moeny, "field 'tv_total_moeny'");
    target.tv_total_moeny = (TextView) finder.castView(view, R.id.tv_total_moeny, "field 'tv_total_moeny'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_choose, "field 'tv_all_choose'");
    target.tv_all_choose = (TextView) finder.castView(view, R.id.tv_all_choose, "field 'tv_all_choose'");
    view = (View) finder.findRequiredView(source, R.id.img_all_selected, "field 'img_all_selected'");
    target.img_all_selected = (ImageView) finder.castView(view, R.id.img_all_selected, "field 'img_all_selected'");
  }

  /**
   * Nulls exactly the fields that bind set, one for one.
   */
  @Override public void unbind(T target) {
    target.cashRv = null;
    target.refreshLayout = null;
    target.commHeader = null;
    target.position_view = null;
    target.emptyView = null;
    target.tv_total_moeny = null;
    target.tv_all_choose = null;
    target.img_all_selected = null;
  }
}
