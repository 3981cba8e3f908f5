/*
 * Wires ForgetPwdActivity's layout views into its fields and routes their clicks to its handlers,
 * using ButterKnife's Finder against the source the caller passes in. bind looks up each view by
 * id, casts it to the field's declared type and, for the buttons and eye icons, installs a click
 * listener that forwards to the activity. unbind later clears the same thirteen fields. The two
 * buttons share onModifyClick and the three eye icons share onViewClicked, and each handler
 * branches on the clicked view's id.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.widget.DarkEditText;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call must come right
        // after its own findRequiredView, before view is reassigned to the next id.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source's views, so every id used here must exist there; castView then checks the view
        // against the field's type.
        view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
        target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
        target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
        view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
        target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
        view = finder.findRequiredView(source, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
        target.etRepeatNewPwd = finder.castView(view, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
        view = finder.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onModifyClick'");
        target.btnModifyPwd = finder.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'");
        // The anonymous listener captures the final target, so a click always reaches the activity
        // passed to bind; DebouncingOnClickListener filters out rapid repeat taps before doClick
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyClick(p0);
            }
        });
        // All three eye icons call the same onViewClicked, which tells them apart by the id of p0.
        view = finder.findRequiredView(source, R.id.img_old, "field 'imgOld' and method 'onViewClicked'");
        target.imgOld = finder.castView(view, R.id.img_old, "field 'imgOld'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
        target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked'");
        target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // position_view keeps the plain View type, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
        target.position_view = view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_verifycode, "field 'et_verifycode'");
        target.et_verifycode = finder.castView(view, R.id.et_verifycode, "field 'et_verifycode'");
        // The verify-code button shares onModifyClick with the submit button; passing p0 lets that
        // method branch on R.id.btn_verify_code.
        view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'btnVerifyCode' and method 'onModifyClick'");
        target.btnVerifyCode = finder.castView(view, R.id.btn_verify_code, "field 'btnVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onModifyClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_old, "field 'll_old'");
        target.ll_old = finder.castView(view, R.id.ll_old, "field 'll_old'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are set to null; the listeners installed in bind stay attached to their
        // views.
        target.commHeader = null;
        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etRepeatNewPwd = null;
        target.btnModifyPwd = null;
        target.imgOld = null;
        target.imgNew = null;
        target.imgRepeat = null;
        target.position_view = null;
        target.et_phone = null;
        target.et_verifycode = null;
        target.btnVerifyCode = null;
        target.ll_old = null;
    }
}
