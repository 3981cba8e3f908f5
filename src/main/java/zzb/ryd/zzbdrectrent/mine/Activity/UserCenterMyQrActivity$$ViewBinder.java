/*
 * Binds the QR screen's image view and status-bar placeholder view from the layout source into the
 * activity's fields through required lookups, and nulls both on unbind.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;

public class UserCenterMyQrActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyQrActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.position_view = null;
  }
}
