/*
 * Binds the views of AchievementActivity's layout onto its fields and wires up its click handler.
 * bind looks up each id in source through the Finder, casts the found view to the field's type and
 * stores it on the target, so every field listed here is set once bind returns. unbind later
 * clears the same fields. Four ids (the search icon, the date text, the date icon and the cancel
 * text) get a debouncing click listener that forwards to target.onViewClicked, which switches on
 * the view id.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

@SuppressWarnings("unchecked")
public class AchievementActivity$$ViewBinder<T extends AchievementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field is assigned from it before the next
        // lookup overwrites it.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source,
        // and castView fails the same way when the view is not the field's type. A layout that
        // drops or retypes a view therefore breaks binding at once rather than later.
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'orderRv'");
        target.orderRv = (RecyclerView) finder.castView(view, R.id.rv, "field 'orderRv'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = (View) finder.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName'");
        target.tvSearchName = (EditText) finder.castView(view, R.id.tv_search_name, "field 'tvSearchName'");
        // This view is both a field and a click source, so its listener is attached to the same
        // local right after the field is set.
        view = (View) finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
        target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
        // The debouncing listener drops a further click that arrives before the main thread has
        // finished with the previous one, so a double tap on the search icon searches only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
                view = (View) finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = (TextView) finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
                view = (View) finder.findRequiredView(source, R.id.img_date, "field 'imgDate' and method 'onViewClicked'");
        target.imgDate = (ImageView) finder.castView(view, R.id.img_date, "field 'imgDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
                view = (View) finder.findRequiredView(source, R.id.tv_current_money, "field 'tvCurrentMoney'");
        target.tvCurrentMoney = (TextView) finder.castView(view, R.id.tv_current_money, "field 'tvCurrentMoney'");
        view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
        // Kept as a plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.position_view, "field 'position_view'");
        target.position_view = view;
        view = (View) finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
        target.rvSearch = (RecyclerView) finder.castView(view, R.id.rv_search, "field 'rvSearch'");
        view = (View) finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
        target.emptyImage = (ImageView) finder.castView(view, R.id.empty_image, "field 'emptyImage'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
        target.refreshLayoutSearch = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout_search, "field 'refreshLayoutSearch'");
        view = (View) finder.findRequiredView(source, R.id.layout_search, "field 'layout_search'");
        target.layout_search = (LinearLayout) finder.castView(view, R.id.layout_search, "field 'layout_search'");
        view = (View) finder.findRequiredView(source, R.id.layout_header, "field 'layout_header'");
        target.layout_header = (RelativeLayout) finder.castView(view, R.id.layout_header, "field 'layout_header'");
        // tv_cancel gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
            }

    /**
     * Clears exactly the fields that bind assigned, so the activity drops its view references; the
     * click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.orderRv = null;
        target.refreshLayout = null;
        target.commHeader = null;
        target.tvSearchName = null;
        target.imgSearch = null;
        target.tvChooseDate = null;
        target.imgDate = null;
        target.tvCurrentMoney = null;
        target.tvCount = null;
        target.position_view = null;
        target.rvSearch = null;
        target.emptyImage = null;
        target.refreshLayoutSearch = null;
        target.layout_search = null;
        target.layout_header = null;
    }
}
