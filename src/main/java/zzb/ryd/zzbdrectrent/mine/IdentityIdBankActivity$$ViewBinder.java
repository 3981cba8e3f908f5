/*
 * Connects an IdentityIdBankActivity to its inflated views: bind looks up each view by resource
 * id, assigns it to the matching activity field, and gives the camera image and commit button
 * click listeners that forward to onViewClicked, while unbind clears the same fields. bind needs
 * the layout already set, since every lookup here is required.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class IdentityIdBankActivity$$ViewBinder<T extends IdentityIdBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when this id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.img_camera_zm, "field 'imgCameraZm' and method 'onViewClicked'");
    target.imgCameraZm = finder.castView(view, R.id.img_camera_zm, "field 'imgCameraZm'");
    // The debouncing listener lets one tap through and drops taps arriving right after it, so a
    // double tap triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bankid, "field 'bankid'");
    target.bankid = finder.castView(view, R.id.bankid, "field 'bankid'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_band_total_name, "field 'etBandTotalName'");
    target.etBandTotalName = finder.castView(view, R.id.et_band_total_name, "field 'etBandTotalName'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind so the activity stops holding view references; the click
    // listeners stay attached to the views.
    target.commHeader = null;
    target.position_view = null;
    target.imgCameraZm = null;
    target.bankid = null;
    target.etBankName = null;
    target.etBandTotalName = null;
    target.btnCommit = null;
  }
}
