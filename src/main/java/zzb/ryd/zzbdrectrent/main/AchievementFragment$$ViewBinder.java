/*
 * Generated ButterKnife binder that looks up each view of the achievement layout by resource id,
 * casts it to the declared field type and stores it on the fragment. Three of those views also get
 * a click listener that forwards to the fragment's onViewClicked, which switches on the view id.
 * bind must run after the layout is inflated, as the fragment's onCreateView does; unbind reverses
 * the field assignments once the fragment's view is gone.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class AchievementFragment$$ViewBinder<T extends AchievementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception whose message carries the quoted field description
    // if the id is absent from the inflated layout, so every id listed here must exist in that
    // layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName'");
    target.tvSearchName = finder.castView(view, R.id.tv_search_name, "field 'tvSearchName'");
    // The description mentions both the field and the method because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start a search or
    // open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_date, "field 'imgDate' and method 'onViewClicked'");
    target.imgDate = finder.castView(view, R.id.img_date, "field 'imgDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_money, "field 'tvCurrentMoney'");
    target.tvCurrentMoney = finder.castView(view, R.id.tv_current_money, "field 'tvCurrentMoney'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // position_view is declared as a plain View, so it is stored as found with no cast.
    view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
    target.refreshLayoutSearch = finder.castView(view, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
    view = finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
    target.layout_search = finder.castView(view, R.id.layout_search, "field 'layout_search'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
    target.layout_header = finder.castView(view, R.id.layout_header, "field 'layout_header'");
  }

  /**
   * Called from the fragment's onDestroyView through ButterKnife.unbind; clearing every field
   * keeps the fragment from holding views of a destroyed layout. Each field set in bind is cleared
   * here, so a new bound field needs a matching line.
   */
  @Override
  public void unbind(T target) {
    target.orderRv = null;
    target.refreshLayout = null;
    target.commHeader = null;
    target.tvSearchName = null;
    target.imgSearch = null;
    target.tvChooseDate = null;
    target.imgDate = null;
    target.tvCurrentMoney = null;
    target.tvCount = null;
    target.position_view = null;
    target.rvSearch = null;
    target.emptyImage = null;
    target.refreshLayoutSearch = null;
    target.layout_search = null;
    target.layout_header = null;
  }
}
