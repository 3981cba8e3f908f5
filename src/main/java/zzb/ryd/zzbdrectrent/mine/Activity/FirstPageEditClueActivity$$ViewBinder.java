/*
 * Connects the activity's fields and click handling to its inflated layout. bind looks up each id
 * in source through the finder, casts the view to the field's type and stores it on target. It
 * then attaches a listener to seven row and button views, and each listener forwards its click to
 * target.onClick, where the view id picks the action. unbind sets the fourteen view fields back to
 * null. bind must run before the activity reads any of these fields.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

/**
 * Typed on T so the same binder serves any subclass of the activity. The fields it writes must
 * stay non-private in the activity, because bind and unbind assign them directly from this same
 * package.
 */
public class FirstPageEditClueActivity$$ViewBinder<T extends FirstPageEditClueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the description string (for example "field
   * 'commHeader'") when the id is absent from source. A layout missing any of these ids therefore
   * stops binding at that id rather than leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    // castView casts to the field's declared type, so a view of an incompatible class fails here
    // with the same description.
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // position_view is declared as a plain View, so it is stored directly without castView.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.edit_customer_name, "field 'edit_customer_name'");
    target.edit_customer_name = finder.castView(view, R.id.edit_customer_name, "field 'edit_customer_name'");
    view = finder.findRequiredView(source, R.id.edit_customer_phone, "field 'edit_customer_phone'");
    target.edit_customer_phone = finder.castView(view, R.id.edit_customer_phone, "field 'edit_customer_phone'");
    view = finder.findRequiredView(source, R.id.edit_budget, "field 'edit_budget'");
    target.edit_budget = finder.castView(view, R.id.edit_budget, "field 'edit_budget'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tv_customer_sex'");
    target.tv_customer_sex = finder.castView(view, R.id.tv_customer_sex, "field 'tv_customer_sex'");
    view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tv_customer_type'");
    target.tv_customer_type = finder.castView(view, R.id.tv_customer_type, "field 'tv_customer_type'");
    view = finder.findRequiredView(source, R.id.tv_information_source, "field 'tv_information_source'");
    target.tv_information_source = finder.castView(view, R.id.tv_information_source, "field 'tv_information_source'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
    view = finder.findRequiredView(source, R.id.edit_intention_vehicle, "field 'edit_intention_vehicle'");
    target.edit_intention_vehicle = finder.castView(view, R.id.edit_intention_vehicle, "field 'edit_intention_vehicle'");
    view = finder.findRequiredView(source, R.id.tv_title_model, "field 'tv_title_model'");
    target.tv_title_model = finder.castView(view, R.id.tv_title_model, "field 'tv_title_model'");
    view = finder.findRequiredView(source, R.id.tv_is_loan, "field 'tv_is_loan'");
    target.tv_is_loan = finder.castView(view, R.id.tv_is_loan, "field 'tv_is_loan'");
    view = finder.findRequiredView(source, R.id.tv_use_car_address, "field 'tv_use_car_address'");
    target.tv_use_car_address = finder.castView(view, R.id.tv_use_car_address, "field 'tv_use_car_address'");
    view = finder.findRequiredView(source, R.id.edit_intention_brand, "field 'edit_intention_brand'");
    target.edit_intention_brand = finder.castView(view, R.id.edit_intention_brand, "field 'edit_intention_brand'");
    // All seven clickable ids share target.onClick, which tells them apart by view id.
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a quick double tap does not open two pickers or submit twice.
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_information_source, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_intention_vehicle, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ll_use_caraddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is wired the same way as the rows; its id is what leads onClick to the
    // submission path.
    view = finder.findRequiredView(source, R.id.btn_submission, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fourteen view fields are cleared; any activity code that touches them after this
   * reads null.
   */
  @Override public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.edit_customer_name = null;
    target.edit_customer_phone = null;
    target.edit_budget = null;
    target.tv_customer_sex = null;
    target.tv_customer_type = null;
    target.tv_information_source = null;
    target.tv_create_time = null;
    target.edit_intention_vehicle = null;
    target.tv_title_model = null;
    target.tv_is_loan = null;
    target.tv_use_car_address = null;
    target.edit_intention_brand = null;
  }
}
