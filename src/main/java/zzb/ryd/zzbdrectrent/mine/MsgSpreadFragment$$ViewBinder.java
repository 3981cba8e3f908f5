/*
 * Attaches this fragment's views from its inflated layout: bind finds each required view by id and
 * casts it into the target's orderRv and refreshLayout fields.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class MsgSpreadFragment$$ViewBinder<T extends MsgSpreadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
    target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears both fields so the fragment no longer holds these views.
    target.orderRv = null;
    target.refreshLayout = null;
  }
}
