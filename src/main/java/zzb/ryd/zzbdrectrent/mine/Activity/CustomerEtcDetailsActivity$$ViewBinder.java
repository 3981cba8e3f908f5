/*
 * Looks up each view the customer details screen needs in the inflated layout and stores it in the
 * matching field of the activity, then sets those fields back to null on unbind. Both methods
 * touch the same nine fields, so any field added to one must also be added to the other.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class CustomerEtcDetailsActivity$$ViewBinder<T extends CustomerEtcDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, binding fails with the quoted field
    // description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.qmll, "field 'qmll'");
    target.qmll = finder.castView(view, R.id.qmll, "field 'qmll'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_statue, "field 'tv_statue'");
    target.tv_statue = finder.castView(view, R.id.tv_statue, "field 'tv_statue'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // The status bar spacer is kept as a plain View, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every binding means the activity no longer holds the views after it is unbound.
    target.qmll = null;
    target.tv_title = null;
    target.tv_statue = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.tv_remark = null;
    target.commHeader = null;
    target.position_view = null;
  }
}
