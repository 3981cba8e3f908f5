/*
 * Copies the four views MyMsgActivity needs out of the given source into its fields, looking each
 * one up by resource id and casting it to the field's type; unbind nulls the same four fields.
 * Every lookup is a required one, so a layout missing any of these ids fails at bind time rather
 * than later.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyMsgActivity$$ViewBinder<T extends MyMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
    // No cast here because position_view is declared as a plain View.
    target.position_view = view;
  }

  @Override public void unbind(T target) {
    target.tablayout = null;
    target.vp = null;
    target.commHeader = null;
    target.position_view = null;
  }
}
