/*
 * Connects the activity's view fields to the views of its inflated layout. bind looks up each id
 * in the source, casts the view to the field's type and stores it on the target. unbind clears the
 * same nine fields. ButterKnife.bind(activity) drives these calls, so bind must run after the
 * layout has been set.
 */
package zzb.ryd.zzbdrectrent.base;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class BaseFirstPageTaskManagerTaskClueListActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.base.BaseFirstPageTaskManagerTaskClueListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so a layout
    // lacking any of these views stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.radio_tab, "field 'radio_tab'");
    target.radio_tab = finder.castView(view, R.id.radio_tab, "field 'radio_tab'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is declared as a plain View, so no cast step is needed for it.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.radio_wait_distribute, "field 'radio_wait_distribute'");
    target.radio_wait_distribute = finder.castView(view, R.id.radio_wait_distribute, "field 'radio_wait_distribute'");
    view = finder.findRequiredView(source, R.id.radio_wait_examine, "field 'radio_wait_examine'");
    target.radio_wait_examine = finder.castView(view, R.id.radio_wait_examine, "field 'radio_wait_examine'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_all_selected, "field 'll_all_selected'");
    target.ll_all_selected = finder.castView(view, R.id.ll_all_selected, "field 'll_all_selected'");
    view = finder.findRequiredView(source, R.id.img_all_selected, "field 'img_all_selected'");
    target.img_all_selected = finder.castView(view, R.id.img_all_selected, "field 'img_all_selected'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the target's references to its views; any later use of these
    // fields sees null.
    target.radio_tab = null;
    target.commHeader = null;
    target.position_view = null;
    target.vp = null;
    target.radio_wait_distribute = null;
    target.radio_wait_examine = null;
    target.tv_date = null;
    target.ll_all_selected = null;
    target.img_all_selected = null;
  }
}
