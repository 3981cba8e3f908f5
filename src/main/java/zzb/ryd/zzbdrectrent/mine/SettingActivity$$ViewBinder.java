/*
 * Connects the settings screen's views to the activity's fields and its click handler. Each view
 * is looked up by id, cast to the field's type and stored, and the clickable ones share one
 * debounced listener that calls onViewClicked. unbind clears the stored references again.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.label_pwd, "field 'labelPwd' and method 'onViewClicked'");
    target.labelPwd = finder.castView(view, R.id.label_pwd, "field 'labelPwd'");
    // All nine clickable views route to the same onViewClicked, which tells them apart by view id.
    // The debouncing wrapper drops further taps until the main thread re-enables it after the
    // current click.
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
    // The avatar view is stored as a field but gets no listener; taps on the avatar row reach the
    // activity through label_head_portrait instead.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The remaining five views are looked up only to attach the listener and are not stored in any
    // field.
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
    view = finder.findRequiredView(source, R.id.label_info_auth, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.label_user_clear, "method 'onViewClicked'");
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
    target.tv_version = null;
  }
}
