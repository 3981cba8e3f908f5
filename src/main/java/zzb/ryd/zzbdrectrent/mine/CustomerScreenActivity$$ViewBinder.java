/*
 * Binds the five view fields of CustomerScreenActivity to their layout views by id, and clears
 * them again. bind looks up each required view in source through the ButterKnife finder and casts
 * it to the field's type. unbind sets every field back to null, so the activity keeps no view
 * references after it.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.MeasureGridView;

//代码自动生成，勿修改
public class CustomerScreenActivity$$ViewBinder<T extends CustomerScreenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tv_search_name'");
        target.tv_search_name = (EditText) finder.castView(view, R.id.tv_search_name, "field 'tv_search_name'");
        view = finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
        // position_view is declared as a plain View, so it is assigned directly without the cast
        // step used for the other fields.
        target.position_view = view;
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
        target.gv = (MeasureGridView) finder.castView(view, R.id.gv, "field 'gv'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btn_search'");
        target.btn_search = (Button) finder.castView(view, R.id.btn_search, "field 'btn_search'");
    }

    @Override
    public void unbind(T target) {
        target.tv_search_name = null;
        target.position_view = null;
        target.commHeader = null;
        target.gv = null;
        target.btn_search = null;
    }
}
