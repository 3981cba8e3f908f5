/*
 * Copies the seven views the commission-list screen uses from the layout source into the
 * activity's package-visible fields, and clears them again in unbind. Each view goes through the
 * finder's required-view lookup and is then cast to the field's declared type. The quoted field
 * name is the label passed along with that id for reporting a failed lookup or cast.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterMyCommissionSectionActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyCommissionSectionActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
    view = finder.findRequiredView(source, R.id.section_layout, "field 'mSectionLayout'");
    target.mSectionLayout = (QMUIStickySectionLayout) finder.castView(view, R.id.section_layout, "field 'mSectionLayout'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // No cast here because position_view is declared as a plain View, so whatever view carries
    // this id is stored as-is.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.img_all_selected, "field 'img_all_selected'");
    target.img_all_selected = (ImageView) finder.castView(view, R.id.img_all_selected, "field 'img_all_selected'");
    view = finder.findRequiredView(source, R.id.tv_total_moeny, "field 'tv_total_moeny'");
    target.tv_total_moeny = (TextView) finder.castView(view, R.id.tv_total_moeny, "field 'tv_total_moeny'");
    view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Nulls every field that bind sets, so the activity stops holding the views. Any field added to
   * bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.smart_refresh = null;
    target.mSectionLayout = null;
    target.commHeader = null;
    target.position_view = null;
    target.img_all_selected = null;
    target.tv_total_moeny = null;
    target.emptyView = null;
  }
}
