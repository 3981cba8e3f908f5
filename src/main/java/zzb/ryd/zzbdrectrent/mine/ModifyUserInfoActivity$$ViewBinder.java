/*
 * Connects the views of ModifyUserInfoActivity's layout to the activity's fields and sends their
 * clicks to its two handlers. bind looks up each id in source through the finder, casts the view
 * to the field's declared type and assigns it straight onto the target. Direct assignment works
 * because the fields are package-visible and this class is in the same package. Seven views get
 * click listeners: four call onViewClicked and three call onViewClicked2. unbind sets to null each
 * of the 24 fields bind assigned, so the target no longer holds its views through them.
 */
package zzb.ryd.zzbdrectrent.mine;

import android.view.View;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;

/**
 * T is bounded by the activity type so that target is typed precisely enough to reach the
 * activity's fields, whether it is that activity or a subclass.
 */
public class ModifyUserInfoActivity$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener closes over the final target, not over
    // view, so reassigning view later does not change which handler a listener calls.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source. The
    // quoted text only names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.comm_header, "field 'commHeader'");
    target.commHeader = finder.castView(view, R.id.comm_header, "field 'commHeader'");
    // This view is both stored and clickable, so its description names both the field and the
    // method. The same pattern repeats for btn_modify_commit and the three eye icons.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onViewClicked'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'etMark'");
    target.etMark = finder.castView(view, R.id.et_mark, "field 'etMark'");
    view = finder.findRequiredView(source, R.id.btn_modify_commit, "field 'btnModifyCommit' and method 'onViewClicked'");
    target.btnModifyCommit = finder.castView(view, R.id.btn_modify_commit, "field 'btnModifyCommit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
    // The eye icons beside the three password fields go to onViewClicked2, which flips each field
    // between masked and plain text.
    view = finder.findRequiredView(source, R.id.img_old, "field 'imgOld' and method 'onViewClicked2'");
    target.imgOld = finder.castView(view, R.id.img_old, "field 'imgOld'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked2'");
    target.imgNew = finder.castView(view, R.id.img_new, "field 'imgNew'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    target.etRepeatNewPwd = finder.castView(view, R.id.et_repeat_new_pwd, "field 'etRepeatNewPwd'");
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat' and method 'onViewClicked2'");
    target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_channel_name, "field 'tv_channel_name'");
    target.tv_channel_name = finder.castView(view, R.id.tv_channel_name, "field 'tv_channel_name'");
    view = finder.findRequiredView(source, R.id.tv_channerl_manager, "field 'tv_channerl_manager'");
    target.tv_channerl_manager = finder.castView(view, R.id.tv_channerl_manager, "field 'tv_channerl_manager'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tv_agent_name'");
    target.tv_agent_name = finder.castView(view, R.id.tv_agent_name, "field 'tv_agent_name'");
    view = finder.findRequiredView(source, R.id.tv_agent_level, "field 'tv_agent_level'");
    target.tv_agent_level = finder.castView(view, R.id.tv_agent_level, "field 'tv_agent_level'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_basic, "field 'll_basic'");
    target.ll_basic = finder.castView(view, R.id.ll_basic, "field 'll_basic'");
    view = finder.findRequiredView(source, R.id.ll_edit_userinfp, "field 'll_edit_userinfp'");
    target.ll_edit_userinfp = finder.castView(view, R.id.ll_edit_userinfp, "field 'll_edit_userinfp'");
    // position_view is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.comm_header_position, "field 'position_view'");
    target.position_view = view;
    // These two ids have no field in the activity. Only a listener is attached, and the view
    // reference is not kept after bind returns.
    view = finder.findRequiredView(source, R.id.img_go_to_detail, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bn_modify_idcard, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.commHeader = null;
    target.imgAvatar = null;
    target.etWeixin = null;
    target.phone = null;
    target.etQq = null;
    target.etAddress = null;
    target.etMark = null;
    target.btnModifyCommit = null;
    target.etOldPwd = null;
    target.imgOld = null;
    target.etNewPwd = null;
    target.imgNew = null;
    target.etRepeatNewPwd = null;
    target.imgRepeat = null;
    target.etUserName = null;
    target.img = null;
    target.tv_channel_name = null;
    target.tv_channerl_manager = null;
    target.tv_agent_name = null;
    target.tv_agent_level = null;
    target.tv_name = null;
    target.ll_basic = null;
    target.ll_edit_userinfp = null;
    target.position_view = null;
  }
}
