/*
 * Binds the withdrawal-result screen's header, status-bar placeholder and three amount labels. It
 * finds each id in the source and casts it to the field's type. findRequiredView fails if the
 * layout lacks any of these ids. position_view is assigned uncast because its field is a plain
 * View.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterMyCommissionCashResultActivity$$ViewBinder<T extends UserCenterMyCommissionCashResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.tv_total_meony, "field 'tv_total_meony'");
    target.tv_total_meony = finder.castView(view, R.id.tv_total_meony, "field 'tv_total_meony'");
    view = finder.findRequiredView(source, R.id.tv_tax, "field 'tv_tax'");
    target.tv_tax = finder.castView(view, R.id.tv_tax, "field 'tv_tax'");
    view = finder.findRequiredView(source, R.id.tv_realMoeny, "field 'tv_realMoeny'");
    target.tv_realMoeny = finder.castView(view, R.id.tv_realMoeny, "field 'tv_realMoeny'");
  }

  /**
   * Clears each of the five fields set in bind, so the activity releases its view references.
   */
  @Override public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.tv_total_meony = null;
    target.tv_tax = null;
    target.tv_realMoeny = null;
  }
}
