/*
 * Binds five fields of the recharge screen and attaches the recharge button's click to the
 * activity's `ClickThing` method. `unbind` nulls those five fields. The click listener set in bind
 * stays on the button.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.MeasureGridView;

public class UserCenterMyMoneyApplicationForRechargeActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyApplicationForRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.tv_my_gold_number, "field 'tv_my_gold_number'");
    target.tv_my_gold_number = finder.castView(view, R.id.tv_my_gold_number, "field 'tv_my_gold_number'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    // The button is not stored in a field; it is only fetched so the listener can be attached. The
    // error label therefore names the method instead of a field.
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'ClickThing'");
    // ButterKnife's debouncing listener filters clicks that arrive in rapid succession before
    // forwarding one to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.ClickThing(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five field bindings are cleared here; the button keeps its listener.
    target.commHeader = null;
    target.position_view = null;
    target.gv = null;
    target.tv_my_gold_number = null;
    target.edit_phone = null;
  }
}
