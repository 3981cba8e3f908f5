/*
 * Binds the real-name authentication screen's views to the activity's fields and sends clicks on
 * six views to its one onViewClicked handler. bind looks up each id with findRequiredView, which
 * fails if the id is missing. It casts the found view to the field's type. For clickable views it
 * attaches a listener that passes the clicked view on, so the handler can switch on its id. unbind
 * nulls the seven fields but leaves the listeners on the views.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterRealNameAuthenticationActivity$$ViewBinder<T extends UserCenterRealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // The field is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.label_pwd, "field 'labelPwd' and method 'onViewClicked'");
    target.labelPwd = finder.castView(view, R.id.label_pwd, "field 'labelPwd'");
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_info, "field 'labelInfo' and method 'onViewClicked'");
    target.labelInfo = finder.castView(view, R.id.label_info, "field 'labelInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_idcard, "field 'labelIdcard' and method 'onViewClicked'");
    target.labelIdcard = finder.castView(view, R.id.label_idcard, "field 'labelIdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_bankcard, "field 'labelBankcard' and method 'onViewClicked'");
    target.labelBankcard = finder.castView(view, R.id.label_bankcard, "field 'labelBankcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // btn_exit and label_head_portrait are looked up only to attach listeners. No field holds
    // them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_head_portrait, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.labelPwd = null;
    target.labelInfo = null;
    target.labelIdcard = null;
    target.labelBankcard = null;
    target.img = null;
  }
}
