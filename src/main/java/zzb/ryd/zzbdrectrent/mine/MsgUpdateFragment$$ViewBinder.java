/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given source through
 * ButterKnife and stores them in its fields, then clears both fields again on unbind.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;

public class MsgUpdateFragment$$ViewBinder<T extends MsgUpdateFragment> implements ButterKnife.ViewBinder<T> {
    public MsgUpdateFragment$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView throws when the id is absent, so a layout lacking either
        // view stops binding here instead of leaving a null field.
        View view = (View)finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
        target.orderRv = (RecyclerView)finder.castView(view, R.id.rv, "field 'orderRv'");
        view = (View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout)finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    }

    public void unbind(T target) {
        target.orderRv = null;
        target.refreshLayout = null;
    }
}
