/*
 * Assigns the ten views SettingPassWordActivity works with. bind looks each one up by id in the
 * source, casts it to the field's type and stores it in the activity. unbind sets every one of
 * those fields back to null. The ButterKnife.bind call in onCreate runs this before initTitle and
 * initView read any field.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

public class SettingPassWordActivity$$ViewBinder<T extends SettingPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id. A
    // missing view therefore surfaces at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = (DarkEditText) finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (DarkEditText) finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    target.etRepeatNewPwd = (DarkEditText) finder.castView(view, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    view = finder.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
    target.btnModifyPwd = (Button) finder.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
    view = finder.findRequiredView(source, R.id.img_old, "field 'imgOld'");
    target.imgOld = (ImageView) finder.castView(view, R.id.img_old, "field 'imgOld'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew'");
    target.imgNew = (ImageView) finder.castView(view, R.id.img_new, "field 'imgNew'");
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat'");
    target.imgRepeat = (ImageView) finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    // position_view is kept as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected while the activity object lives on; any field
    // read after this is null.
    target.commHeader = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etRepeatNewPwd = null;
    target.btnModifyPwd = null;
    target.imgOld = null;
    target.imgNew = null;
    target.imgRepeat = null;
    target.position_view = null;
    target.tv_phone = null;
  }
}
