/*
 * Binds the search screen's header and status-bar spacer from the given source into the activity's
 * fields, casting the header to CommHeader and keeping the spacer as a plain View. Both lookups
 * require the view to be present, and unbind sets both fields back to null.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class MyCustomerSearchActivity$$ViewBinder<T extends MyCustomerSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
        target.position_view = view;
    }

    @Override
    public void unbind(T target) {
        target.commHeader = null;
        target.position_view = null;
    }
}
