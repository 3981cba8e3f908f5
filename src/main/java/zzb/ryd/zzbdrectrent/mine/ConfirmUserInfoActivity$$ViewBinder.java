/*
 * Fills the confirm-user-info screen's view fields with the views from the activity's layout, and
 * removes them again when asked. bind must run before any of these fields is used. For each id it
 * looks the view up in the source through the finder, which rejects a missing required view, casts
 * it to the field's type and stores it on the target. The submit button and the sex field also get
 * a click listener that forwards to the target's onViewClicked. unbind sets all thirteen fields to
 * null, so the activity stops holding the views.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;

import butterknife.ButterKnife;

public class ConfirmUserInfoActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.ConfirmUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text with each id names the field, and the handler method where there is one, for
   * the error raised when that required view is absent or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.btn_modify_commit, "field 'btnModifyCommit' and method 'onViewClicked'");
    target.btnModifyCommit = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.btn_modify_commit, "field 'btnModifyCommit'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.name, "field 'name'");
    target.name = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.name, "field 'name'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.sex, "field 'sex'");
    ((View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.qd_name, "field 'qdName'");
    target.qdName = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.qd_name, "field 'qdName'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.qd_fuzeren, "field 'qdFuzeren'");
    target.qdFuzeren = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.qd_fuzeren, "field 'qdFuzeren'");
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, zzb.ryd.zzbdrectrent.R.id.et_mark, "field 'etMark'");
    // position_view is declared as a plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, zzb.ryd.zzbdrectrent.R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  /**
   * Clears every field that bind set, so the target keeps no views after unbinding; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.commHeader = null;
    target.btnModifyCommit = null;
    target.name = null;
    target.phone = null;
    target.sex = null;
    target.idcard = null;
    target.etWeixin = null;
    target.etQq = null;
    target.etAddress = null;
    target.qdName = null;
    target.qdFuzeren = null;
    target.etMark = null;
    target.position_view = null;
  }
}
