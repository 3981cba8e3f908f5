/*
 * Connects the views of UserCenterMyCommissionActivity to its fields through ButterKnife, and
 * clears those fields again on unbind. For each field, bind looks up the view id in source and
 * then casts it to the field's declared type. bind must run after the activity's layout has been
 * inflated, or the lookups find nothing. unbind sets back to null every field that bind filled.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterMyCommissionActivity$$ViewBinder<T extends UserCenterMyCommissionActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The quoted "field '...'" text only names the target field in the error raised when a lookup
     * or cast fails. Any missing id or wrong widget type therefore stops binding with an exception
     * instead of leaving a field null.
     */
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_my_commission, "field 'tv_my_commission'");
        target.tv_my_commission = (TextView) finder.castView(view, R.id.tv_my_commission, "field 'tv_my_commission'");
        view = (View) finder.findRequiredView(source, R.id.tv_current_moneth_totalcommission, "field 'tv_current_moneth_totalcommission'");
        target.tv_current_moneth_totalcommission = (TextView) finder.castView(view, R.id.tv_current_moneth_totalcommission, "field 'tv_current_moneth_totalcommission'");
        view = (View) finder.findRequiredView(source, R.id.tv_current_moneht_tax, "field 'tv_current_moneht_tax'");
        target.tv_current_moneht_tax = (TextView) finder.castView(view, R.id.tv_current_moneht_tax, "field 'tv_current_moneht_tax'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_commisson, "field 'tv_total_commisson'");
        target.tv_total_commisson = (TextView) finder.castView(view, R.id.tv_total_commisson, "field 'tv_total_commisson'");
        view = (View) finder.findRequiredView(source, R.id.tv_tatal_tax, "field 'tv_tatal_tax'");
        target.tv_tatal_tax = (TextView) finder.castView(view, R.id.tv_tatal_tax, "field 'tv_tatal_tax'");
        view = (View) finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        // This field is declared as a plain View, so no castView step is needed and any widget
        // type with this id is accepted.
        view = (View) finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        target.position_view = view;
        view = (View) finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
        target.smart_refresh = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
        view = (View) finder.findRequiredView(source, R.id.qmll_money, "field 'qmll_money'");
        target.qmll_money = (QMUILinearLayout) finder.castView(view, R.id.qmll_money, "field 'qmll_money'");
        view = (View) finder.findRequiredView(source, R.id.qmll_taxes, "field 'qmll_taxes'");
        target.qmll_taxes = (QMUILinearLayout) finder.castView(view, R.id.qmll_taxes, "field 'qmll_taxes'");
    }

    /**
     * Each field is nulled so the target no longer holds references to views after teardown. A
     * field added to bind must also be cleared here.
     */
    public void unbind(T target) {
        target.tv_my_commission = null;
        target.tv_current_moneth_totalcommission = null;
        target.tv_current_moneht_tax = null;
        target.tv_total_commisson = null;
        target.tv_tatal_tax = null;
        target.commHeader = null;
        target.position_view = null;
        target.smart_refresh = null;
        target.qmll_money = null;
        target.qmll_taxes = null;
    }
}
