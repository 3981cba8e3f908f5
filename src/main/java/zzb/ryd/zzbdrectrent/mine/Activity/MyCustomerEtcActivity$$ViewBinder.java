/*
 * Looks up the six views of the ETC customer list screen by id in the given source and stores them
 * in the activity's package-visible fields, casting each one to that field's declared type. Unbind
 * clears the same fields to null so the activity no longer holds references to those views.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyCustomerEtcActivity$$ViewBinder<T extends MyCustomerEtcActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup uses findRequiredView, so the layout must contain each of these ids; the
        // string passed along names the field that the view is meant for.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = (LinearLayout) finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
        // position_view is declared as a plain View, so it is assigned without a cast.
        target.position_view = view;
        view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
        target.tv_total_count = (TextView) finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here; a field added to bind also needs a matching line
        // here.
        target.refresh_layout = null;
        target.rv = null;
        target.emptyView = null;
        target.commHeader = null;
        target.position_view = null;
        target.tv_total_count = null;
    }
}
