/*
 * Wires the kanban activity's views from its layout into the activity's fields and routes
 * calendar-icon taps to its onClick; bind must run before those fields are read, and unbind nulls
 * the same fields afterwards.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageEveryDayTaskWorkKanBanActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.FirstPageEveryDayTaskWorkKanBanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the id is absent from the source, instead of
        // leaving a null field; the quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        // The status-bar spacer is kept as a plain View, so it needs no castView step.
        target.position_view = view;
        view = finder.findRequiredView(source, R.id.rv_kanban, "field 'rv_kanban'");
        target.rv_kanban = finder.castView(view, R.id.rv_kanban, "field 'rv_kanban'");
        view = finder.findRequiredView(source, R.id.rv_queen, "field 'rv_queen'");
        target.rv_queen = finder.castView(view, R.id.rv_queen, "field 'rv_queen'");
        view = finder.findRequiredView(source, R.id.rv_statistics, "field 'rv_statistics'");
        target.rv_statistics = finder.castView(view, R.id.rv_statistics, "field 'rv_statistics'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.radio_tab, "field 'radio_tab'");
        target.radio_tab = finder.castView(view, R.id.radio_tab, "field 'radio_tab'");
        // Only the calendar icon gets a listener; the debouncing wrapper ignores a tap arriving
        // right after another, so rapid taps do not open several date pickers.
        view = finder.findRequiredView(source, R.id.img_calendar, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; the listener stays attached to the calendar view itself.
        target.commHeader = null;
        target.position_view = null;
        target.rv_kanban = null;
        target.rv_queen = null;
        target.rv_statistics = null;
        target.tv_date = null;
        target.radio_tab = null;
    }
}
