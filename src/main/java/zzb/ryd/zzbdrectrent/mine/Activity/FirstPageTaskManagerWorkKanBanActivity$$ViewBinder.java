/*
 * Connects the kanban activity's views to its fields. Each required view is looked up by id in
 * source, cast when the field has a narrower type, and stored on the target. The calendar image is
 * not stored in a field; it only gets a debounced click listener that forwards to target.onClick.
 * unbind nulls the five view fields.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageTaskManagerWorkKanBanActivity$$ViewBinder<T extends FirstPageTaskManagerWorkKanBanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field or method in the error raised when the id is not
    // found in the layout.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.rv_kanban, "field 'rv_kanban'");
    target.rv_kanban = finder.castView(view, R.id.rv_kanban, "field 'rv_kanban'");
    view = finder.findRequiredView(source, R.id.rv_queen, "field 'rv_queen'");
    target.rv_queen = finder.castView(view, R.id.rv_queen, "field 'rv_queen'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.img_calendar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set on the calendar image stays attached to that
   * view.
   */
  @Override public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.rv_kanban = null;
    target.rv_queen = null;
    target.tv_date = null;
  }
}
