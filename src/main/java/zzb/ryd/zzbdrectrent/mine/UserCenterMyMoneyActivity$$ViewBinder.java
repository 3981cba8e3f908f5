/*
 * Binds the eleven views of the gold-coin screen to the fields of `UserCenterMyMoneyActivity`, and
 * `unbind` clears them again. `bind` looks up each id in the source through the Finder. It casts
 * each view to its field's type, except `position_view`, which is kept as a plain View. A required
 * view that is missing makes `findRequiredView` raise an error that names the field, given in the
 * string argument. `unbind` nulls the same eleven fields so the activity no longer holds its
 * views.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class UserCenterMyMoneyActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a label for the error message and must name the field actually
    // assigned below.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // No cast is needed because the field is declared as a plain View.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.tv_mymoney_number, "field 'tv_mymoney_number'");
    target.tv_mymoney_number = finder.castView(view, R.id.tv_mymoney_number, "field 'tv_mymoney_number'");
    view = finder.findRequiredView(source, R.id.tv_total_gold, "field 'tv_total_gold'");
    target.tv_total_gold = finder.castView(view, R.id.tv_total_gold, "field 'tv_total_gold'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_current_get_gold, "field 'tv_current_get_gold'");
    target.tv_current_get_gold = finder.castView(view, R.id.tv_current_get_gold, "field 'tv_current_get_gold'");
    view = finder.findRequiredView(source, R.id.tv_current_get_telbill, "field 'tv_current_get_telbill'");
    target.tv_current_get_telbill = finder.castView(view, R.id.tv_current_get_telbill, "field 'tv_current_get_telbill'");
    view = finder.findRequiredView(source, R.id.tv_rules, "field 'tv_rules'");
    target.tv_rules = finder.castView(view, R.id.tv_rules, "field 'tv_rules'");
    view = finder.findRequiredView(source, R.id.tv_rules_bottom, "field 'tv_rules_bottom'");
    target.tv_rules_bottom = finder.castView(view, R.id.tv_rules_bottom, "field 'tv_rules_bottom'");
    view = finder.findRequiredView(source, R.id.qmll, "field 'qmll'");
    target.qmll = finder.castView(view, R.id.qmll, "field 'qmll'");
    view = finder.findRequiredView(source, R.id.qmll_current, "field 'qmll_current'");
    target.qmll_current = finder.castView(view, R.id.qmll_current, "field 'qmll_current'");
  }

  @Override
  public void unbind(T target) {
    // The field order matches bind, so a field added there needs its matching null here.
    target.commHeader = null;
    target.position_view = null;
    target.tv_mymoney_number = null;
    target.tv_total_gold = null;
    target.tv_total_money = null;
    target.tv_current_get_gold = null;
    target.tv_current_get_telbill = null;
    target.tv_rules = null;
    target.tv_rules_bottom = null;
    target.qmll = null;
    target.qmll_current = null;
  }
}
