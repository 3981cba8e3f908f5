/*
 * Wires the fragment's layout views into its fields and sends taps on three of them to the
 * fragment's click handler. bind looks up each required view in source by id, casts it to the
 * field's type and stores it on target. The avatar, verification text and car-model views also get
 * a debounced listener that calls target.onClick. unbind nulls the same nine fields so the
 * fragment no longer holds the view tree.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterNewFragment$$ViewBinder<T extends zzb.ryd.zzbdrectrent.main.UserCenterNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is missing from source, so the
    // layout and the fields must be kept in step.
    view = finder.findRequiredView(source, R.id.gv_menu_one, "field 'gv_menu_one'");
    target.gv_menu_one = finder.castView(view, R.id.gv_menu_one, "field 'gv_menu_one'");
    view = finder.findRequiredView(source, R.id.rv_menu_two, "field 'rv_menu_two'");
    target.rv_menu_two = finder.castView(view, R.id.rv_menu_two, "field 'rv_menu_two'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // position_view is a plain View, so it is stored as found, without castView.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tv_commission'");
    target.tv_commission = finder.castView(view, R.id.tv_commission, "field 'tv_commission'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_is_authentication, "field 'tv_is_authentication' and method 'onClick'");
    target.tv_is_authentication = finder.castView(view, R.id.tv_is_authentication, "field 'tv_is_authentication'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, and all three
    // listeners share target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_model, "field 'tv_car_model' and method 'onClick'");
    target.tv_car_model = finder.castView(view, R.id.tv_car_model, "field 'tv_car_model'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; the click listeners stay attached to the views themselves.
    target.gv_menu_one = null;
    target.rv_menu_two = null;
    target.commHeader = null;
    target.position_view = null;
    target.tv_commission = null;
    target.tv_name = null;
    target.tv_is_authentication = null;
    target.tv_car_model = null;
    target.img_head = null;
  }
}
