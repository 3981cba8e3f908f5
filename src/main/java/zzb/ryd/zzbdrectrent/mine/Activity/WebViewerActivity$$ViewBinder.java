/*
 * Binds three required views by id onto fields of a WebViewerActivity and clears them again. bind
 * must run after the layout is set, and unbind drops the references so the target no longer holds
 * its views.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class WebViewerActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.WebViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so all three views must exist.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.wb_probar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.wb_probar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.progressBar = null;
  }
}
