/*
 * Connects UserCenterFragment's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each id through the finder, which throws when a required id is missing,
 * casts the view to the field's declared type and stores it on the target. Four of the views also
 * get a debounced listener that forwards to target.onViewClicked. unbind clears the eleven stored
 * fields but leaves the listeners in place.
 */
package zzb.ryd.zzbdrectrent.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.widget.CircleImageView;
import zzb.ryd.zzbdrectrent.widget.RecycleViewBanner.BannerLayout;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // position_view is declared as a plain View, so the found view is stored without a
        // castView step.
        view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        target.position_view = view;
        view = finder.findRequiredView(source, R.id.gv_my_message, "field 'gv_my_message'");
        target.gv_my_message = finder.castView(view, R.id.gv_my_message, "field 'gv_my_message'");
        view = finder.findRequiredView(source, R.id.rv_more_service, "field 'rv_more_service'");
        target.rv_more_service = finder.castView(view, R.id.rv_more_service, "field 'rv_more_service'");
        view = finder.findRequiredView(source, R.id.tv_commission, "field 'tv_commission'");
        target.tv_commission = finder.castView(view, R.id.tv_commission, "field 'tv_commission'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        // The description string names both the field and the handler, so the finder's error for a
        // missing img_head is reported against both.
        view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // dispatched, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commission_withdrawal, "field 'tv_commission_withdrawal' and method 'onViewClicked'");
        target.tv_commission_withdrawal = finder.castView(view, R.id.tv_commission_withdrawal, "field 'tv_commission_withdrawal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rules, "field 'tv_rules'");
        target.tv_rules = finder.castView(view, R.id.tv_rules, "field 'tv_rules'");
        view = finder.findRequiredView(source, R.id.tv_mymoney_number, "field 'tv_mymoney_number'");
        target.tv_mymoney_number = finder.castView(view, R.id.tv_mymoney_number, "field 'tv_mymoney_number'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
        target.smart_refresh = finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
        // header_settings and rl_my_commission only get a click listener, and the fragment keeps
        // no field for them, so unbind has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.header_settings, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_my_commission, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the fragment tell that its views are gone; initGold's callback
        // checks smart_refresh for null before it touches any other view.
        target.position_view = null;
        target.gv_my_message = null;
        target.rv_more_service = null;
        target.tv_commission = null;
        target.tv_name = null;
        target.imgHead = null;
        target.tv_commission_withdrawal = null;
        target.tv_rules = null;
        target.tv_mymoney_number = null;
        target.img = null;
        target.smart_refresh = null;
    }
}
