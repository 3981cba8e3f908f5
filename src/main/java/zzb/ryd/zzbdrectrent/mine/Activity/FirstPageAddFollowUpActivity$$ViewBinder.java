/*
 * Connects the views and click handling of FirstPageAddFollowUpActivity to its layout through
 * ButterKnife. bind looks up 33 required views by id in the source, casts each one to its field's
 * type and stores it on the target. It then gives 16 rows and the submit button a debounced
 * listener, and every one of them forwards the tap to the single target.onClick, which tells the
 * views apart by id. unbind sets the same 33 fields back to null. bind must run after the layout
 * is inflated, because a required id that is missing makes the lookup fail.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;

/**
 * Typed on T so the binder also accepts subclasses of the activity. ButterKnife finds it by the
 * target's class and runs bind when the activity calls ButterKnife.bind(this).
 */
public class FirstPageAddFollowUpActivity$$ViewBinder<T extends FirstPageAddFollowUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the activity itself. finder hides whether
   * the lookup goes through an Activity, a View or a Dialog.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until it has
    // been stored or given a listener.
    View view;
    // The quoted description is only used in the exception message when the id is absent from the
    // inflated layout, so the message names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    // castView converts the view to the declared field type. A layout element of another type
    // fails here with a message that names the field, instead of a bare ClassCastException later.
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    // position_view is declared as a plain View, so it is stored without a cast.
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.tv_followup_statue, "field 'tv_followup_statue'");
    target.tv_followup_statue = finder.castView(view, R.id.tv_followup_statue, "field 'tv_followup_statue'");
    view = finder.findRequiredView(source, R.id.tv_customer_level, "field 'tv_customer_level'");
    target.tv_customer_level = finder.castView(view, R.id.tv_customer_level, "field 'tv_customer_level'");
    view = finder.findRequiredView(source, R.id.tv_product_type, "field 'tv_product_type'");
    target.tv_product_type = finder.castView(view, R.id.tv_product_type, "field 'tv_product_type'");
    view = finder.findRequiredView(source, R.id.tv_is_loan, "field 'tv_is_loan'");
    target.tv_is_loan = finder.castView(view, R.id.tv_is_loan, "field 'tv_is_loan'");
    view = finder.findRequiredView(source, R.id.tv_intention_degree, "field 'tv_intention_degree'");
    target.tv_intention_degree = finder.castView(view, R.id.tv_intention_degree, "field 'tv_intention_degree'");
    view = finder.findRequiredView(source, R.id.tv_add_wechat, "field 'tv_add_wechat'");
    target.tv_add_wechat = finder.castView(view, R.id.tv_add_wechat, "field 'tv_add_wechat'");
    // Both the free-entry EditTexts and the picker TextViews for the same car data are bound. The
    // activity decides at runtime which group is visible, and it reads whichever group is shown.
    view = finder.findRequiredView(source, R.id.edit_interest_brand, "field 'edit_interest_brand'");
    target.edit_interest_brand = finder.castView(view, R.id.edit_interest_brand, "field 'edit_interest_brand'");
    view = finder.findRequiredView(source, R.id.edit_interest_vehicle_system, "field 'edit_interest_vehicle_system'");
    target.edit_interest_vehicle_system = finder.castView(view, R.id.edit_interest_vehicle_system, "field 'edit_interest_vehicle_system'");
    view = finder.findRequiredView(source, R.id.edit_interest_vehicle, "field 'edit_interest_vehicle'");
    target.edit_interest_vehicle = finder.castView(view, R.id.edit_interest_vehicle, "field 'edit_interest_vehicle'");
    view = finder.findRequiredView(source, R.id.edit_brand, "field 'edit_brand'");
    target.edit_brand = finder.castView(view, R.id.edit_brand, "field 'edit_brand'");
    view = finder.findRequiredView(source, R.id.edit_vehicle_system, "field 'edit_vehicle_system'");
    target.edit_vehicle_system = finder.castView(view, R.id.edit_vehicle_system, "field 'edit_vehicle_system'");
    view = finder.findRequiredView(source, R.id.edit_vehicle, "field 'edit_vehicle'");
    target.edit_vehicle = finder.castView(view, R.id.edit_vehicle, "field 'edit_vehicle'");
    view = finder.findRequiredView(source, R.id.tv_interest_brand, "field 'tv_interest_brand'");
    target.tv_interest_brand = finder.castView(view, R.id.tv_interest_brand, "field 'tv_interest_brand'");
    view = finder.findRequiredView(source, R.id.tv_interest_vehicle_system, "field 'tv_interest_vehicle_system'");
    target.tv_interest_vehicle_system = finder.castView(view, R.id.tv_interest_vehicle_system, "field 'tv_interest_vehicle_system'");
    view = finder.findRequiredView(source, R.id.tv_interest_vihcle, "field 'tv_interest_vihcle'");
    target.tv_interest_vihcle = finder.castView(view, R.id.tv_interest_vihcle, "field 'tv_interest_vihcle'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_system, "field 'tv_vehicle_system'");
    target.tv_vehicle_system = finder.castView(view, R.id.tv_vehicle_system, "field 'tv_vehicle_system'");
    view = finder.findRequiredView(source, R.id.tv_vihcle, "field 'tv_vihcle'");
    target.tv_vihcle = finder.castView(view, R.id.tv_vihcle, "field 'tv_vihcle'");
    view = finder.findRequiredView(source, R.id.edit_first_pay_percent, "field 'edit_first_pay_percent'");
    target.edit_first_pay_percent = finder.castView(view, R.id.edit_first_pay_percent, "field 'edit_first_pay_percent'");
    view = finder.findRequiredView(source, R.id.edit_periods_number, "field 'edit_periods_number'");
    target.edit_periods_number = finder.castView(view, R.id.edit_periods_number, "field 'edit_periods_number'");
    view = finder.findRequiredView(source, R.id.edit_communicate_situation, "field 'edit_communicate_situation'");
    target.edit_communicate_situation = finder.castView(view, R.id.edit_communicate_situation, "field 'edit_communicate_situation'");
    view = finder.findRequiredView(source, R.id.edit_first_pay, "field 'edit_first_pay'");
    target.edit_first_pay = finder.castView(view, R.id.edit_first_pay, "field 'edit_first_pay'");
    view = finder.findRequiredView(source, R.id.edit_monthly_supply, "field 'edit_monthly_supply'");
    target.edit_monthly_supply = finder.castView(view, R.id.edit_monthly_supply, "field 'edit_monthly_supply'");
    view = finder.findRequiredView(source, R.id.tv_next_followup_time, "field 'tv_next_followup_time'");
    target.tv_next_followup_time = finder.castView(view, R.id.tv_next_followup_time, "field 'tv_next_followup_time'");
    view = finder.findRequiredView(source, R.id.tv_faild_reason, "field 'tv_faild_reason'");
    target.tv_faild_reason = finder.castView(view, R.id.tv_faild_reason, "field 'tv_faild_reason'");
    view = finder.findRequiredView(source, R.id.tv_first_pay_percent, "field 'tv_first_pay_percent'");
    target.tv_first_pay_percent = finder.castView(view, R.id.tv_first_pay_percent, "field 'tv_first_pay_percent'");
    view = finder.findRequiredView(source, R.id.tv_periods_number, "field 'tv_periods_number'");
    target.tv_periods_number = finder.castView(view, R.id.tv_periods_number, "field 'tv_periods_number'");
    view = finder.findRequiredView(source, R.id.edit_guidance_price, "field 'edit_guidance_price'");
    target.edit_guidance_price = finder.castView(view, R.id.edit_guidance_price, "field 'edit_guidance_price'");
    view = finder.findRequiredView(source, R.id.edit_transaction_price, "field 'edit_transaction_price'");
    target.edit_transaction_price = finder.castView(view, R.id.edit_transaction_price, "field 'edit_transaction_price'");
    view = finder.findRequiredView(source, R.id.edit_rebate_price, "field 'edit_rebate_price'");
    target.edit_rebate_price = finder.castView(view, R.id.edit_rebate_price, "field 'edit_rebate_price'");
    view = finder.findRequiredView(source, R.id.edit_budget, "field 'edit_budget'");
    target.edit_budget = finder.castView(view, R.id.edit_budget, "field 'edit_budget'");
    // Click bindings start here. The description says "method 'onClick'" because these views are
    // not kept in fields; they are only wired to the handler.
    view = finder.findRequiredView(source, R.id.ll_followup_statue, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks on any view bound this way until a re-enable
    // it posts to the main thread has run. This way a quick double tap on a row does not open two
    // pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is reachable inside the listener because the parameter is final. p0 is the tapped
        // view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer_level, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_product_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_is_loan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_intention_degree, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_interest_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_interest_vehicle_system, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_interest_vihcle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_next_followup_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares the handler with the rows; onClick routes its id to the validation
    // path.
    view = finder.findRequiredView(source, R.id.btn_submission, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_faild_reason, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_first_precnet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_periods, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ordered-car rows get the same handler as the interest rows. The activity picks which
    // data a brand, series or model pick updates.
    view = finder.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vehicle_system, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vihcle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the references to the 33 bound views, so the target no longer holds them after
   * unbinding. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound in bind.
    target.commHeader = null;
    target.position_view = null;
    target.tv_followup_statue = null;
    target.tv_customer_level = null;
    target.tv_product_type = null;
    target.tv_is_loan = null;
    target.tv_intention_degree = null;
    target.tv_add_wechat = null;
    target.edit_interest_brand = null;
    target.edit_interest_vehicle_system = null;
    target.edit_interest_vehicle = null;
    target.edit_brand = null;
    target.edit_vehicle_system = null;
    target.edit_vehicle = null;
    target.tv_interest_brand = null;
    target.tv_interest_vehicle_system = null;
    target.tv_interest_vihcle = null;
    target.tv_brand = null;
    target.tv_vehicle_system = null;
    target.tv_vihcle = null;
    target.edit_first_pay_percent = null;
    target.edit_periods_number = null;
    target.edit_communicate_situation = null;
    target.edit_first_pay = null;
    target.edit_monthly_supply = null;
    target.tv_next_followup_time = null;
    target.tv_faild_reason = null;
    target.tv_first_pay_percent = null;
    target.tv_periods_number = null;
    target.edit_guidance_price = null;
    target.edit_transaction_price = null;
    target.edit_rebate_price = null;
    target.edit_budget = null;
  }
}
