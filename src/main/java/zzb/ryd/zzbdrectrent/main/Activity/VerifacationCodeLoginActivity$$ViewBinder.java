/*
 * Copies ten views from the inflated layout into the matching fields of a
 * VerifacationCodeLoginActivity, and clears them again when asked. bind looks up each id through
 * the ButterKnife Finder and casts the view to the type of its field. unbind nulls the same ten
 * fields so the activity no longer holds them. The activity's fields can be used only after bind
 * has run, and they are null again after unbind.
 */
package zzb.ryd.zzbdrectrent.main.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;

public class VerifacationCodeLoginActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view by id and casts it. The quoted field name only
   * serves to name the field in the error ButterKnife raises when the view is missing or has the
   * wrong type.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_verifycode, "field 'et_verifycode'");
    target.et_verifycode = finder.castView(view, R.id.et_verifycode, "field 'et_verifycode'");
    view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'btn_verify_code'");
    target.btn_verify_code = finder.castView(view, R.id.btn_verify_code, "field 'btn_verify_code'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.tv_password_login, "field 'tv_password_login'");
    target.tv_password_login = finder.castView(view, R.id.tv_password_login, "field 'tv_password_login'");
    view = finder.findRequiredView(source, R.id.ll_host, "field 'll_host'");
    target.ll_host = finder.castView(view, R.id.ll_host, "field 'll_host'");
    view = finder.findRequiredView(source, R.id.radio_host, "field 'radio_host'");
    target.radio_host = finder.castView(view, R.id.radio_host, "field 'radio_host'");
    view = finder.findRequiredView(source, R.id.rb_check, "field 'rb_check'");
    target.rb_check = finder.castView(view, R.id.rb_check, "field 'rb_check'");
    view = finder.findRequiredView(source, R.id.rb_uat, "field 'rb_uat'");
    target.rb_uat = finder.castView(view, R.id.rb_uat, "field 'rb_uat'");
    view = finder.findRequiredView(source, R.id.rb_product, "field 'rb_product'");
    target.rb_product = finder.castView(view, R.id.rb_product, "field 'rb_product'");
  }

  /**
   * Clears exactly the fields that bind sets, in the same order, so any new binding must be added
   * to both methods.
   */
  @Override
  public void unbind(T target) {
    target.et_phone = null;
    target.et_verifycode = null;
    target.btn_verify_code = null;
    target.btn_login = null;
    target.tv_password_login = null;
    target.ll_host = null;
    target.radio_host = null;
    target.rb_check = null;
    target.rb_uat = null;
    target.rb_product = null;
  }
}
