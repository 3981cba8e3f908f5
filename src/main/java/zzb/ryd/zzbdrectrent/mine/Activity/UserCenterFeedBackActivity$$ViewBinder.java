/*
 * Binds the feedback screen's annotated fields by looking up each view id in the source and
 * casting it to the field's type, and clears them again on unbind. findRequiredView fails when an
 * id is absent from the layout, so the layout must contain all five ids. position_view is stored
 * uncast because its field is a plain View.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterFeedBackActivity$$ViewBinder<T extends UserCenterFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.edit_problem, "field 'edit_problem'");
    target.edit_problem = finder.castView(view, R.id.edit_problem, "field 'edit_problem'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
  }

  /**
   * Nulls every field that bind set, so the activity stops referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.commHeader = null;
    target.position_view = null;
    target.edit_problem = null;
    target.tv_number = null;
  }
}
