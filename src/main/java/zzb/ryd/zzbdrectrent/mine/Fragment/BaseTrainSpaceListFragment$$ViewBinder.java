/*
 * Binds the fragment's two list views from its layout and clears them again on unbind. The list
 * view under R.id.rv lands in the orderRv field, and R.id.refresh_layout becomes refreshLayout.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class BaseTrainSpaceListFragment$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Fragment.BaseTrainSpaceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView and castView take a field description, which the finder uses in its error
    // message when the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the two bound fields, so the fragment must not touch them again after
    // this.
    target.orderRv = null;
    target.refreshLayout = null;
  }
}
