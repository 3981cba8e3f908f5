/*
 * Copies the smart_refresh and rv_clue views from a bound layout into the fragment's fields of the
 * same names, and nulls them again on unbind, so the fragment must not touch them after unbind.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class FirstPageEveryDayTaskClueListFragment$$ViewBinder<T extends FirstPageEveryDayTaskClueListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
    view = finder.findRequiredView(source, R.id.rv_clue, "field 'rv_clue'");
    target.rv_clue = finder.castView(view, R.id.rv_clue, "field 'rv_clue'");
  }

  @Override
  public void unbind(T target) {
    target.smart_refresh = null;
    target.rv_clue = null;
  }
}
