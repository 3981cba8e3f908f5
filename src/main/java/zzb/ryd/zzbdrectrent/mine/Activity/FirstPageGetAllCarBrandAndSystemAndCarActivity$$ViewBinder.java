/*
 * Binds the car picker screen's list, header and status-bar spacer to the activity fields. bind
 * uses findRequiredView to look up each required id and castView to convert it to its field type,
 * and unbind sets each of the three fields back to null.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageGetAllCarBrandAndSystemAndCarActivity$$ViewBinder<T extends FirstPageGetAllCarBrandAndSystemAndCarActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
		target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
		// The spacer is stored as a plain View, so it needs no cast.
		view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
		target.position_view = view;
	}

	@Override public void unbind(T target) {
		target.mRecyclerView = null;
		target.commHeader = null;
		target.position_view = null;
	}
}
