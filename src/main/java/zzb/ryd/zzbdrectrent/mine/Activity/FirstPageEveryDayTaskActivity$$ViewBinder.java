/*
 * Binds the status bar spacer, the header, the tab strip and the pager to the daily task
 * activity's fields. unbind sets all four to null.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageEveryDayTaskActivity$$ViewBinder<T extends FirstPageEveryDayTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
    // position_view is declared as a plain View, so it is assigned without castView.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.position_view = null;
    target.commHeader = null;
    target.tablayout = null;
    target.vp = null;
  }
}
