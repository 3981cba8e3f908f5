/*
 * Looks up the three views the customer list fragment needs by id in the inflated layout and
 * assigns them to the fragment's package-visible fields. On unbind it clears those same fields, so
 * the fragment no longer points at views of a layout that has been torn down.
 */
package zzb.ryd.zzbdrectrent.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class BaseCustomerListFragment$$ViewBinder<T extends BaseCustomerListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source view, so the layout must
    // contain all three ids; castView then casts the found view to the type of the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tv_total_count = null;
    target.refresh_layout = null;
    target.rv = null;
  }
}
