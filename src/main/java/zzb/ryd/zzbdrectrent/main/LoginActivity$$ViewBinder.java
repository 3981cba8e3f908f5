/*
 * Binds LoginActivity's view fields to the inflated layout. bind looks up each required view by
 * id, casts it to the field's type and stores it on the target. For the forgot-password text it
 * also attaches a debounced click listener that calls onViewClicked. unbind clears the same eight
 * fields. The string passed with each lookup names the field in the error ButterKnife raises when
 * a view is missing or has the wrong type. bind must run before the activity reads any of these
 * fields.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_forgetPsd, "field 'tvForgetPsd' and method 'onViewClicked'");
    target.tvForgetPsd = finder.castView(view, R.id.tv_forgetPsd, "field 'tvForgetPsd'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked once. A later setOnClickListener on this same view replaces it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // No cast is needed because the target field is a plain View.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field stops the activity from holding views after unbinding. Any new
    // @Bind field needs a matching line here.
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.checkbox = null;
    target.tvForgetPsd = null;
    target.scrollView = null;
    target.commHeader = null;
    target.position_view = null;
  }
}
