/*
 * Binds the activity's views by looking up each resource id in the source and storing the view in
 * the matching field. The search image also gets a debounced click listener that calls
 * onViewClicked. unbind clears the same nine fields. bind must run before the activity reads any
 * of these fields.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;

public class MyCustomersActivity$$ViewBinder<T extends MyCustomersActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, and the quoted description names
   * the field in that error. castView converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName'");
    target.tvSearchName = finder.castView(view, R.id.tv_search_name, "field 'tvSearchName'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // A DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // a quick double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
    target.refreshLayoutSearch = finder.castView(view, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
    // position_view is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
  }

  /**
   * Sets every field bound above back to null, so the activity keeps no references to the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.orderRv = null;
    target.refreshLayout = null;
    target.tvSearchName = null;
    target.imgSearch = null;
    target.tvTotalCount = null;
    target.commHeader = null;
    target.rvSearch = null;
    target.refreshLayoutSearch = null;
    target.position_view = null;
  }
}
