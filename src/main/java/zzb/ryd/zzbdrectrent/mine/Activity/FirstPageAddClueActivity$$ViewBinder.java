/*
 * Binds the new/edit lead screen's views and click handlers onto a FirstPageAddClueActivity
 * instance, then releases them. The activity calls ButterKnife.bind(this), which reaches bind
 * here. bind copies 22 views into the activity's fields and attaches a debouncing click listener
 * to 11 clickable rows and the submit button. Every listener forwards to the single
 * target.onClick, which tells the sources apart by view id. unbind clears the same 22 fields and
 * must come after bind.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageAddClueActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.FirstPageAddClueActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view by id in source and assigns it to the target field. findRequiredView fails
   * with an exception when the id is missing from the layout, and the quoted string names the
   * field or method in that error. castView converts the found View to the field's declared type,
   * so a layout element of another type fails here rather than at first use.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // position_view is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    view = finder.findRequiredView(source, R.id.edit_customer_name, "field 'edit_customer_name'");
    target.edit_customer_name = finder.castView(view, R.id.edit_customer_name, "field 'edit_customer_name'");
    view = finder.findRequiredView(source, R.id.edit_customer_phone, "field 'edit_customer_phone'");
    target.edit_customer_phone = finder.castView(view, R.id.edit_customer_phone, "field 'edit_customer_phone'");
    view = finder.findRequiredView(source, R.id.edit_customer_otherphone, "field 'edit_customer_otherphone'");
    target.edit_customer_otherphone = finder.castView(view, R.id.edit_customer_otherphone, "field 'edit_customer_otherphone'");
    view = finder.findRequiredView(source, R.id.edit_oldcustomer_name, "field 'edit_oldcustomer_name'");
    target.edit_oldcustomer_name = finder.castView(view, R.id.edit_oldcustomer_name, "field 'edit_oldcustomer_name'");
    view = finder.findRequiredView(source, R.id.edit_oldcustomer_phone, "field 'edit_oldcustomer_phone'");
    target.edit_oldcustomer_phone = finder.castView(view, R.id.edit_oldcustomer_phone, "field 'edit_oldcustomer_phone'");
    view = finder.findRequiredView(source, R.id.edit_budget, "field 'edit_budget'");
    target.edit_budget = finder.castView(view, R.id.edit_budget, "field 'edit_budget'");
    view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tv_customer_sex'");
    target.tv_customer_sex = finder.castView(view, R.id.tv_customer_sex, "field 'tv_customer_sex'");
    view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tv_customer_type'");
    target.tv_customer_type = finder.castView(view, R.id.tv_customer_type, "field 'tv_customer_type'");
    view = finder.findRequiredView(source, R.id.tv_information_source, "field 'tv_information_source'");
    target.tv_information_source = finder.castView(view, R.id.tv_information_source, "field 'tv_information_source'");
    view = finder.findRequiredView(source, R.id.tv_oldandnew, "field 'tv_oldandnew'");
    target.tv_oldandnew = finder.castView(view, R.id.tv_oldandnew, "field 'tv_oldandnew'");
    view = finder.findRequiredView(source, R.id.edit_intention_brand, "field 'edit_intention_brand'");
    target.edit_intention_brand = finder.castView(view, R.id.edit_intention_brand, "field 'edit_intention_brand'");
    view = finder.findRequiredView(source, R.id.edit_intention_vehicle, "field 'edit_intention_vehicle'");
    target.edit_intention_vehicle = finder.castView(view, R.id.edit_intention_vehicle, "field 'edit_intention_vehicle'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_system, "field 'tv_vehicle_system'");
    target.tv_vehicle_system = finder.castView(view, R.id.tv_vehicle_system, "field 'tv_vehicle_system'");
    view = finder.findRequiredView(source, R.id.tv_vihcle, "field 'tv_vihcle'");
    target.tv_vihcle = finder.castView(view, R.id.tv_vihcle, "field 'tv_vihcle'");
    view = finder.findRequiredView(source, R.id.tv_is_loan, "field 'tv_is_loan'");
    target.tv_is_loan = finder.castView(view, R.id.tv_is_loan, "field 'tv_is_loan'");
    view = finder.findRequiredView(source, R.id.tv_use_car_address, "field 'tv_use_car_address'");
    target.tv_use_car_address = finder.castView(view, R.id.tv_use_car_address, "field 'tv_use_car_address'");
    view = finder.findRequiredView(source, R.id.img_star_brand, "field 'img_star_brand'");
    target.img_star_brand = finder.castView(view, R.id.img_star_brand, "field 'img_star_brand'");
    view = finder.findRequiredView(source, R.id.img_star_system, "field 'img_star_system'");
    target.img_star_system = finder.castView(view, R.id.img_star_system, "field 'img_star_system'");
    view = finder.findRequiredView(source, R.id.img_star_vihcle, "field 'img_star_vihcle'");
    target.img_star_vihcle = finder.castView(view, R.id.img_star_vihcle, "field 'img_star_vihcle'");
    // The rows from here down get click listeners instead of fields; all of them call the same
    // target.onClick, so adding a new clickable row means adding both a listener here and a case
    // in that switch.
    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive before its re-enable step runs,
    // so a quick double tap on a row opens only one picker or sends only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_customer_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_information_source, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_intention_vehicle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_is_loan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_caraddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares onClick with the rows; its case starts addClueSubmission.
    view = finder.findRequiredView(source, R.id.btn_submission, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_oldandnew, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vehicle_system, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vihcle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 22 view fields set in bind so the activity no longer holds its views; the click
   * listeners attached in bind are not removed by this method.
   */
  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.position_view = null;
    target.edit_customer_name = null;
    target.edit_customer_phone = null;
    target.edit_customer_otherphone = null;
    target.edit_oldcustomer_name = null;
    target.edit_oldcustomer_phone = null;
    target.edit_budget = null;
    target.tv_customer_sex = null;
    target.tv_customer_type = null;
    target.tv_information_source = null;
    target.tv_oldandnew = null;
    target.edit_intention_brand = null;
    target.edit_intention_vehicle = null;
    target.tv_brand = null;
    target.tv_vehicle_system = null;
    target.tv_vihcle = null;
    target.tv_is_loan = null;
    target.tv_use_car_address = null;
    target.img_star_brand = null;
    target.img_star_system = null;
    target.img_star_vihcle = null;
  }
}
