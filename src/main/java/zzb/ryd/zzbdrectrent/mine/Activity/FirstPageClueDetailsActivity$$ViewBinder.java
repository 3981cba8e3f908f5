/*
 * Looks up each annotated view of FirstPageClueDetailsActivity in the given source by its layout
 * id, casts it to the field's declared type and stores it on the activity, while unbind clears the
 * same fields again. bind has to run after the activity's content view is set, since every lookup
 * is required and a missing id makes ButterKnife throw with the quoted field description. The ids
 * here mirror the activity's @Bind fields one for one, so adding, removing or renaming a field
 * there needs the same change in both methods.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.ZZBNestedScrollView;

/**
 * Typed on T, the activity or a subclass, so it can assign the activity's package-access fields
 * directly; a private field could not be reached from this class.
 */
public class FirstPageClueDetailsActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Activity.FirstPageClueDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder hides where views are searched, and source is the root handed to it, which for
     * ButterKnife.bind(this) on an activity is the activity itself. Each pair of lines does a
     * required lookup and then a checked cast, in the same order as the field declarations.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value only matters between each find call and
        // the assignment that follows it.
        View view;
        // The third argument is only text for the exception message naming the failed field; for
        // example, a layout without R.id.rv fails here before any later field is assigned.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");
        // position_view is declared as a plain View, so a language cast replaces castView: every
        // found view already is a View and no type check can fail.
        view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        target.position_view = (android.view.View) view;
        // ll_customer, ll_record and ll_result are section bodies whose visibility the activity
        // flips when their header rows are tapped.
        view = finder.findRequiredView(source, R.id.ll_customer, "field 'll_customer'");
        target.ll_customer = (LinearLayout) finder.castView(view, R.id.ll_customer, "field 'll_customer'");
        view = finder.findRequiredView(source, R.id.ll_record, "field 'll_record'");
        target.ll_record = (LinearLayout) finder.castView(view, R.id.ll_record, "field 'll_record'");
        view = finder.findRequiredView(source, R.id.ll_result, "field 'll_result'");
        target.ll_result = (LinearLayout) finder.castView(view, R.id.ll_result, "field 'll_result'");
        // These image views are the arrow icons the activity rotates as their matching section is
        // collapsed or expanded.
        view = finder.findRequiredView(source, R.id.img_customer, "field 'img_customer'");
        target.img_customer = (ImageView) finder.castView(view, R.id.img_customer, "field 'img_customer'");
        view = finder.findRequiredView(source, R.id.img_record, "field 'img_record'");
        target.img_record = (ImageView) finder.castView(view, R.id.img_record, "field 'img_record'");
        view = finder.findRequiredView(source, R.id.img_result, "field 'img_result'");
        target.img_result = (ImageView) finder.castView(view, R.id.img_result, "field 'img_result'");
        // rs must be the project's ZZBNestedScrollView; castView fails here if the layout puts any
        // other view type under R.id.rs.
        view = finder.findRequiredView(source, R.id.rs, "field 'rs'");
        target.rs = (ZZBNestedScrollView) finder.castView(view, R.id.rs, "field 'rs'");
        // The activity attaches this row's click listener through its own findViewById lookup, not
        // through this field, so the field matters only for its declared LinearLayout type check.
        view = finder.findRequiredView(source, R.id.btn_agent, "field 'btn_agent'");
        target.btn_agent = (LinearLayout) finder.castView(view, R.id.btn_agent, "field 'btn_agent'");
        view = finder.findRequiredView(source, R.id.ll_agent, "field 'll_agent'");
        target.ll_agent = (LinearLayout) finder.castView(view, R.id.ll_agent, "field 'll_agent'");
        view = finder.findRequiredView(source, R.id.img_agent, "field 'img_agent'");
        target.img_agent = (ImageView) finder.castView(view, R.id.img_agent, "field 'img_agent'");
        view = finder.findRequiredView(source, R.id.btn_intention, "field 'btn_intention'");
        target.btn_intention = (LinearLayout) finder.castView(view, R.id.btn_intention, "field 'btn_intention'");
        view = finder.findRequiredView(source, R.id.ll_intention, "field 'll_intention'");
        target.ll_intention = (LinearLayout) finder.castView(view, R.id.ll_intention, "field 'll_intention'");
        view = finder.findRequiredView(source, R.id.img_intention, "field 'img_intention'");
        target.img_intention = (ImageView) finder.castView(view, R.id.img_intention, "field 'img_intention'");
        // The text views from here on are written by the activity's initAllView once clue details
        // arrive; binding them here means those setText calls find assigned fields.
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tv_customer_name'");
        target.tv_customer_name = (TextView) finder.castView(view, R.id.tv_customer_name, "field 'tv_customer_name'");
        view = finder.findRequiredView(source, R.id.tv_customer_sex, "field 'tv_customer_sex'");
        target.tv_customer_sex = (TextView) finder.castView(view, R.id.tv_customer_sex, "field 'tv_customer_sex'");
        view = finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tv_customer_phone'");
        target.tv_customer_phone = (TextView) finder.castView(view, R.id.tv_customer_phone, "field 'tv_customer_phone'");
        view = finder.findRequiredView(source, R.id.tv_customer_otherphone, "field 'tv_customer_otherphone'");
        target.tv_customer_otherphone = (TextView) finder.castView(view, R.id.tv_customer_otherphone, "field 'tv_customer_otherphone'");
        view = finder.findRequiredView(source, R.id.tv_customer_type, "field 'tv_customer_type'");
        target.tv_customer_type = (TextView) finder.castView(view, R.id.tv_customer_type, "field 'tv_customer_type'");
        view = finder.findRequiredView(source, R.id.tv_message_come, "field 'tv_message_come'");
        target.tv_message_come = (TextView) finder.castView(view, R.id.tv_message_come, "field 'tv_message_come'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
        target.tv_create_time = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tv_create_time'");
        view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tv_agent_name'");
        target.tv_agent_name = (TextView) finder.castView(view, R.id.tv_agent_name, "field 'tv_agent_name'");
        view = finder.findRequiredView(source, R.id.tv_agent_phone, "field 'tv_agent_phone'");
        target.tv_agent_phone = (TextView) finder.castView(view, R.id.tv_agent_phone, "field 'tv_agent_phone'");
        view = finder.findRequiredView(source, R.id.tv_agent_channel, "field 'tv_agent_channel'");
        target.tv_agent_channel = (TextView) finder.castView(view, R.id.tv_agent_channel, "field 'tv_agent_channel'");
        view = finder.findRequiredView(source, R.id.tv_product_type, "field 'tv_product_type'");
        target.tv_product_type = (TextView) finder.castView(view, R.id.tv_product_type, "field 'tv_product_type'");
        view = finder.findRequiredView(source, R.id.tv_ys, "field 'tv_ys'");
        target.tv_ys = (TextView) finder.castView(view, R.id.tv_ys, "field 'tv_ys'");
        view = finder.findRequiredView(source, R.id.tv_yx_car, "field 'tv_yx_car'");
        target.tv_yx_car = (TextView) finder.castView(view, R.id.tv_yx_car, "field 'tv_yx_car'");
        view = finder.findRequiredView(source, R.id.tv_brand_car, "field 'tv_brand_car'");
        target.tv_brand_car = (TextView) finder.castView(view, R.id.tv_brand_car, "field 'tv_brand_car'");
        view = finder.findRequiredView(source, R.id.tv_brand_carsystem, "field 'tv_brand_carsystem'");
        target.tv_brand_carsystem = (TextView) finder.castView(view, R.id.tv_brand_carsystem, "field 'tv_brand_carsystem'");
        view = finder.findRequiredView(source, R.id.tv_sfdk, "field 'tv_sfdk'");
        target.tv_sfdk = (TextView) finder.castView(view, R.id.tv_sfdk, "field 'tv_sfdk'");
        view = finder.findRequiredView(source, R.id.tv_use_car_address, "field 'tv_use_car_address'");
        target.tv_use_car_address = (TextView) finder.castView(view, R.id.tv_use_car_address, "field 'tv_use_car_address'");
        view = finder.findRequiredView(source, R.id.tv_intention_level, "field 'tv_intention_level'");
        target.tv_intention_level = (TextView) finder.castView(view, R.id.tv_intention_level, "field 'tv_intention_level'");
        view = finder.findRequiredView(source, R.id.tv_xs_producttype, "field 'tv_xs_producttype'");
        target.tv_xs_producttype = (TextView) finder.castView(view, R.id.tv_xs_producttype, "field 'tv_xs_producttype'");
        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
        target.tv_total_money = (TextView) finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
        view = finder.findRequiredView(source, R.id.tv_sf, "field 'tv_sf'");
        target.tv_sf = (TextView) finder.castView(view, R.id.tv_sf, "field 'tv_sf'");
        view = finder.findRequiredView(source, R.id.tv_qs, "field 'tv_qs'");
        target.tv_qs = (TextView) finder.castView(view, R.id.tv_qs, "field 'tv_qs'");
    }

    /**
     * Sets back to null every field bind assigned, in the same order, so the activity no longer
     * holds its views; any later use of these fields in the activity would then meet null.
     */
    @Override
    public void unbind(T target) {
        target.rv = null;
        target.commHeader = null;
        target.position_view = null;
        target.ll_customer = null;
        target.ll_record = null;
        target.ll_result = null;
        target.img_customer = null;
        target.img_record = null;
        target.img_result = null;
        target.rs = null;
        target.btn_agent = null;
        target.ll_agent = null;
        target.img_agent = null;
        target.btn_intention = null;
        target.ll_intention = null;
        target.img_intention = null;
        target.tv_customer_name = null;
        target.tv_customer_sex = null;
        target.tv_customer_phone = null;
        target.tv_customer_otherphone = null;
        target.tv_customer_type = null;
        target.tv_message_come = null;
        target.tv_create_time = null;
        target.tv_agent_name = null;
        target.tv_agent_phone = null;
        target.tv_agent_channel = null;
        target.tv_product_type = null;
        target.tv_ys = null;
        target.tv_yx_car = null;
        target.tv_brand_car = null;
        target.tv_brand_carsystem = null;
        target.tv_sfdk = null;
        target.tv_use_car_address = null;
        target.tv_intention_level = null;
        target.tv_xs_producttype = null;
        target.tv_total_money = null;
        target.tv_sf = null;
        target.tv_qs = null;
    }
}
