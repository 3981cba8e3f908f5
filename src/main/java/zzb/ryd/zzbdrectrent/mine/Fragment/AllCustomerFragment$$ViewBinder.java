/*
 * Wires the views of AllCustomerFragment's layout into its fields and clears them again. bind
 * looks up each id as required and casts it to the field's type, except position_view, which stays
 * a plain View. unbind nulls the same five fields, so the fragment's view code must run between
 * the two calls.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class AllCustomerFragment$$ViewBinder<T extends AllCustomerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: a missing id makes the finder throw, with the quoted field description,
    // rather than leave the field null.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
  }

  @Override public void unbind(T target) {
    target.tablayout = null;
    target.vp = null;
    target.position_view = null;
    target.commHeader = null;
    target.img_back = null;
  }
}
