/*
 * Looks up each view of the password-change screen by its id, casts it and stores it in the
 * matching field of the activity. It also wires clicks on the submit button and the three eye
 * icons to the activity's handlers. bind has to run before any of those fields are used. unbind
 * sets every field back to null so the activity stops referring to the views.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

/**
 * T is bounded to ModifyPwdActivity so bind can write that class's package-visible fields and call
 * its handlers directly.
 */
public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.<CommHeader>castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.<DarkEditText>castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.<DarkEditText>castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    target.etRepeatNewPwd = finder.<DarkEditText>castView(view, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    view = finder.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onModifyClick'");
    target.btnModifyPwd = finder.<Button>castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on the submit button
    // reaches onModifyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyClick(p0);
      }
    });
    // All three eye icons route to the single onViewClicked handler, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.img_old, "field 'imgOld' and method 'onViewClicked'");
    target.imgOld = finder.<ImageView>castView(view, R.id.img_old, "field 'imgOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
    target.imgNew = finder.<ImageView>castView(view, R.id.img_new, "field 'imgNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked'");
    target.imgRepeat = finder.<ImageView>castView(view, R.id.img_repeat, "field 'imgRepeat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound here, with no listener; the activity passes this view to
    // initStatusBar.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released while the activity object itself may
    // still be referenced.
    target.commHeader = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etRepeatNewPwd = null;
    target.btnModifyPwd = null;
    target.imgOld = null;
    target.imgNew = null;
    target.imgRepeat = null;
    target.position_view = null;
  }
}
