/*
 * Copies views from a layout into the activity's view fields and clears them again. bind looks up
 * each of thirteen view ids in source through the Finder, casts each one to its field's declared
 * type and stores it on target. unbind sets the same thirteen fields to null so the activity no
 * longer holds the views. bind must run before any code reads these fields, and the ids and fields
 * here must match the fields the activity annotates.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;

public class FirstPagerAddFollowRecordActivity$$ViewBinder<T extends FirstPagerAddFollowRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when the id is absent from source, and castView throws when the
     * found view is not of the field type. The quoted "field '...'" text only names the field in
     * those error messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = (CommHeader) finder.castView(view, R.id.comm_header, "field 'commHeader'");

        view = (View) finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        // position_view is declared as a plain View, as is v_line further down, so the found view
        // is stored directly with no castView step.
        target.position_view = view;

        view = (View) finder.findRequiredView(source, R.id.qmll, "field 'qmll'");
        target.qmll = (QMUILinearLayout) finder.castView(view, R.id.qmll, "field 'qmll'");

        view = (View) finder.findRequiredView(source, R.id.qmll_choose, "field 'qmll_choose'");
        target.qmll_choose = (QMUILinearLayout) finder.castView(view, R.id.qmll_choose, "field 'qmll_choose'");

        view = (View) finder.findRequiredView(source, R.id.qmll_reason, "field 'qmll_reason'");
        target.qmll_reason = (QMUILinearLayout) finder.castView(view, R.id.qmll_reason, "field 'qmll_reason'");

        view = (View) finder.findRequiredView(source, R.id.img_time, "field 'img_time'");
        target.img_time = (ImageView) finder.castView(view, R.id.img_time, "field 'img_time'");
        view = (View) finder.findRequiredView(source, R.id.img_level, "field 'img_level'");
        target.img_level = (ImageView) finder.castView(view, R.id.img_level, "field 'img_level'");
        view = (View) finder.findRequiredView(source, R.id.img_reason, "field 'img_reason'");
        target.img_reason = (ImageView) finder.castView(view, R.id.img_reason, "field 'img_reason'");
        view = (View) finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.v_line = view;

        view = (View) finder.findRequiredView(source, R.id.ll_faild_reason, "field 'll_faild_reason'");
        target.ll_faild_reason = (LinearLayout) finder.castView(view, R.id.ll_faild_reason, "field 'll_faild_reason'");
        view = (View) finder.findRequiredView(source, R.id.tv_faild_reason, "field 'tv_faild_reason'");
        target.tv_faild_reason = (TextView) finder.castView(view, R.id.tv_faild_reason, "field 'tv_faild_reason'");
        view = (View) finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = (TextView) finder.castView(view, R.id.tv_level, "field 'tv_level'");
        view = (View) finder.findRequiredView(source, R.id.tv_chat_time, "field 'tv_chat_time'");
        target.tv_chat_time = (TextView) finder.castView(view, R.id.tv_chat_time, "field 'tv_chat_time'");


    }

    /**
     * Nulls exactly the thirteen fields set in bind. A field added to bind but not cleared here
     * would keep its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.commHeader = null;
        target.position_view = null;
        target.qmll = null;
        target.qmll_choose = null;
        target.qmll_reason = null;
        target.img_time = null;
        target.img_level = null;
        target.img_reason = null;
        target.v_line = null;
        target.ll_faild_reason = null;
        target.tv_faild_reason = null;
        target.tv_level = null;
        target.tv_chat_time = null;

    }
}
