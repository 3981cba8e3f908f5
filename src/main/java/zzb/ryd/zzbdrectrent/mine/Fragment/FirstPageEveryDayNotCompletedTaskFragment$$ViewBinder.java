/*
 * Finds the views with ids rv and refresh_layout in the fragment's inflated layout and stores
 * them, cast to their field types, into orderRv and refreshLayout. A missing id makes
 * findRequiredView fail with the quoted field description. unbind sets both fields back to null.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class FirstPageEveryDayNotCompletedTaskFragment$$ViewBinder<T extends FirstPageEveryDayNotCompletedTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.orderRv = null;
    target.refreshLayout = null;
  }
}
