/*
 * Wires the three views PictureViewerActivity uses into its fields. bind finds each view by id in
 * the source, casts it to the field's type and stores it. unbind sets the same fields back to null
 * so the activity stops holding them. The ButterKnife.bind call in onCreate runs this before
 * initView touches the header or the image view.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class PictureViewerActivity$$ViewBinder<T extends PictureViewerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is kept as a plain View, so it is assigned without a cast.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (SubsamplingScaleImageView) finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.img = null;
  }
}
