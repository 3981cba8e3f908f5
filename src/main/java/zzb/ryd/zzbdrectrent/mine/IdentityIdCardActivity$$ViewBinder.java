/*
 * Wires IdentityIdCardActivity's view fields and click handling to its inflated layout for
 * ButterKnife. bind looks up each view id in source through the finder, casts the view to the
 * field's type and stores it on target, and unbind clears the same eleven fields. The two image
 * views and the commit button share one click path into target.onViewClicked, which tells them
 * apart by view id. bind needs the layout to exist already, which is why the activity calls
 * ButterKnife.bind right after setContentView.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class IdentityIdCardActivity$$ViewBinder<T extends IdentityIdCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of leaving a null field; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is stored as a plain View, so unlike the other fields it needs no cast.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.img_camera_zm, "field 'imgCameraZm' and method 'onViewClicked'");
    target.imgCameraZm = finder.castView(view, R.id.img_camera_zm, "field 'imgCameraZm'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
    // after an accepted click, so a quick double tap on any of the three bound views reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_camera_fm, "field 'imgCameraFm' and method 'onViewClicked'");
    target.imgCameraFm = finder.castView(view, R.id.img_camera_fm, "field 'imgCameraFm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idcard, "field 'idcard'");
    target.idcard = finder.castView(view, R.id.idcard, "field 'idcard'");
    view = finder.findRequiredView(source, R.id.idcard_fanmian, "field 'idcardFanmian'");
    target.idcardFanmian = finder.castView(view, R.id.idcard_fanmian, "field 'idcardFanmian'");
    view = finder.findRequiredView(source, R.id.idcard_adress, "field 'idcardAdress'");
    target.idcardAdress = finder.castView(view, R.id.idcard_adress, "field 'idcardAdress'");
    view = finder.findRequiredView(source, R.id.idcard_sex, "field 'idcardSex'");
    target.idcardSex = finder.castView(view, R.id.idcard_sex, "field 'idcardSex'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idcard_zm, "field 'tvIdcardZm'");
    target.tvIdcardZm = finder.castView(view, R.id.tv_idcard_zm, "field 'tvIdcardZm'");
    view = finder.findRequiredView(source, R.id.tv_idcard_fm, "field 'tvIdcardFm'");
    target.tvIdcardFm = finder.castView(view, R.id.tv_idcard_fm, "field 'tvIdcardFm'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set so the activity stops holding the views; the click
    // listeners stay attached to the views themselves.
    target.commHeader = null;
    target.position_view = null;
    target.imgCameraZm = null;
    target.imgCameraFm = null;
    target.idcard = null;
    target.idcardFanmian = null;
    target.idcardAdress = null;
    target.idcardSex = null;
    target.btnCommit = null;
    target.tvIdcardZm = null;
    target.tvIdcardFm = null;
  }
}
