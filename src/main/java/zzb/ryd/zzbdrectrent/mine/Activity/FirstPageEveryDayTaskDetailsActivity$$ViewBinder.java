/*
 * Copies each view that FirstPageEveryDayTaskDetailsActivity needs from its layout into the
 * matching field, and clears those fields again later. bind looks up every id with
 * findRequiredView, which fails when the id is absent, then castView converts the view to the
 * field's declared type. unbind sets the same eleven fields back to null. So bind must run before
 * any of these fields is read, and after unbind every one of them is null.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;

public class FirstPageEveryDayTaskDetailsActivity$$ViewBinder<T extends FirstPageEveryDayTaskDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is declared as a plain View, so no cast is needed and the found view is stored
    // as is.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer'");
    target.ll_customer = finder.castView(view, R.id.ll_customer, "field 'll_customer'");
    view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
    target.ll_record = finder.castView(view, R.id.ll_record, "field 'll_record'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    target.ll_result = finder.castView(view, R.id.ll_result, "field 'll_result'");
    view = finder.findRequiredView(source, R.id.img_customer, "field 'img_customer'");
    target.img_customer = finder.castView(view, R.id.img_customer, "field 'img_customer'");
    view = finder.findRequiredView(source, R.id.img_record, "field 'img_record'");
    target.img_record = finder.castView(view, R.id.img_record, "field 'img_record'");
    view = finder.findRequiredView(source, R.id.img_result, "field 'img_result'");
    target.img_result = finder.castView(view, R.id.img_result, "field 'img_result'");
    view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
    target.rs = finder.castView(view, R.id.rs, "field 'rs'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
  }

  /**
   * Only the field references are cleared; listeners that the activity set on its views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.rv = null;
    target.commHeader = null;
    target.position_view = null;
    target.ll_customer = null;
    target.ll_record = null;
    target.ll_result = null;
    target.img_customer = null;
    target.img_record = null;
    target.img_result = null;
    target.rs = null;
    target.ll_bottom = null;
  }
}
