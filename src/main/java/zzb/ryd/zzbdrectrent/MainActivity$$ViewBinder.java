/*
 * ButterKnife binder for MainActivity: bind looks up the required navigationBar view in source and
 * casts it into the target field, and unbind sets that field back to null.
 */
package zzb.ryd.zzbdrectrent;

import android.view.View;

import butterknife.ButterKnife;

import com.next.easynavigation.view.EasyNavigationBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so binding never leaves
    // the field silently null.
    view = finder.findRequiredView(source, R.id.navigationBar, "field 'navigationBar'");
    target.navigationBar = finder.castView(view, R.id.navigationBar, "field 'navigationBar'");
  }

  @Override
  public void unbind(T target) {
    target.navigationBar = null;
  }
}
