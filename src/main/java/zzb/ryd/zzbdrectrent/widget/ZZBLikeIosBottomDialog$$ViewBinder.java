/*
 * Implements ButterKnife's view binder for the bottom dialog. bind looks up the title text,
 * confirm button and list views in the source, casts each into the matching dialog field, and
 * sends confirm clicks to the dialog's onClick. unbind clears the same three fields.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;

public class ZZBLikeIosBottomDialog$$ViewBinder<T extends zzb.ryd.zzbdrectrent.widget.ZZBLikeIosBottomDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.btnConfirm = null;
        target.rv = null;
    }
}
