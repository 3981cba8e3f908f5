/*
 * Looks up three views in the fragment's inflated layout by id and stores them, cast to each
 * field's type, into tv_total_count, refresh_layout and rv. If an id is absent from the layout,
 * findRequiredView fails with the quoted field description, so all three ids must exist. unbind
 * clears the same three fields so the fragment holds no view references afterwards.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class CustomerEtcFragment$$ViewBinder<T extends CustomerEtcFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.tv_total_count = null;
    target.refresh_layout = null;
    target.rv = null;
  }
}
