/*
 * Binding helper for BaseExtensionListFragment. bind finds the rv and refresh_layout views in
 * source, casts them and assigns them to orderRv and refreshLayout; findRequiredView fails if
 * either is absent from the layout.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class BaseExtensionListFragment$$ViewBinder<T extends BaseExtensionListFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
		target.orderRv = finder.castView(view, R.id.rv, "field 'orderRv'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Clearing both fields after unbind keeps the fragment from holding views of a layout that
		// is gone.
		target.orderRv = null;
		target.refreshLayout = null;
	}
}
