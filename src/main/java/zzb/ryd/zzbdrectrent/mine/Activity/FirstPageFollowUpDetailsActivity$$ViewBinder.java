/*
 * Binds the follow-up details screen's views to the activity fields that share their names, and
 * releases them again. bind looks up each id in the source with findRequiredView and then uses
 * castView to convert the view to the field's declared type, mostly TextView and EditText along
 * with a CommHeader. unbind sets every field that bind filled back to null, which lets the
 * activity drop its view references after the layout is torn down. The activity must call
 * ButterKnife.bind before it touches any of these fields.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPageFollowUpDetailsActivity$$ViewBinder<T extends FirstPageFollowUpDetailsActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of statements looks up one required id and then casts it; the quoted field text
	 * only labels the error ButterKnife raises when an id is absent from the layout or has the
	 * wrong type, so a missing view fails here at bind time rather than later as a null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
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
		view = finder.findRequiredView(source, R.id.tv_interest_brand, "field 'tv_interest_brand'");
		target.tv_interest_brand = finder.castView(view, R.id.tv_interest_brand, "field 'tv_interest_brand'");
		view = finder.findRequiredView(source, R.id.tv_interest_vehicle_system, "field 'tv_interest_vehicle_system'");
		target.tv_interest_vehicle_system = finder.castView(view, R.id.tv_interest_vehicle_system, "field 'tv_interest_vehicle_system'");
		view = finder.findRequiredView(source, R.id.tv_interest_vihcle, "field 'tv_interest_vihcle'");
		target.tv_interest_vihcle = finder.castView(view, R.id.tv_interest_vihcle, "field 'tv_interest_vihcle'");
		view = finder.findRequiredView(source, R.id.tv_next_followup_time, "field 'tv_next_followup_time'");
		target.tv_next_followup_time = finder.castView(view, R.id.tv_next_followup_time, "field 'tv_next_followup_time'");
		view = finder.findRequiredView(source, R.id.edit_budget, "field 'edit_budget'");
		target.edit_budget = finder.castView(view, R.id.edit_budget, "field 'edit_budget'");
		view = finder.findRequiredView(source, R.id.edit_communicate_situation, "field 'edit_communicate_situation'");
		target.edit_communicate_situation = finder.castView(view, R.id.edit_communicate_situation, "field 'edit_communicate_situation'");
		view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
		target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
		// The status-bar spacer is kept as a plain View, so it needs no castView step.
		view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
		target.position_view = view;
	}

	/**
	 * Clears exactly the thirteen fields that bind assigned; any field added to bind must also be
	 * nulled here.
	 */
	@Override public void unbind(T target) {
		target.tv_followup_statue = null;
		target.tv_customer_level = null;
		target.tv_product_type = null;
		target.tv_is_loan = null;
		target.tv_intention_degree = null;
		target.tv_interest_brand = null;
		target.tv_interest_vehicle_system = null;
		target.tv_interest_vihcle = null;
		target.tv_next_followup_time = null;
		target.edit_budget = null;
		target.edit_communicate_situation = null;
		target.commHeader = null;
		target.position_view = null;
	}
}
