/*
 * Wires AboutUsActivity's views and clicks through ButterKnife: bind finds each required view in
 * the source, assigns the header and the position view to the target, and sends clicks on both
 * labels to clicView. unbind clears the two fields and leaves the click listeners attached.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class AboutUsActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    // Both labels share one handler, and clicView tells them apart by view id.
    view = finder.findRequiredView(source, R.id.label_agreement, "method 'clicView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_policy, "method 'clicView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
  }
}
