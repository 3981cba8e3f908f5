/*
 * Robolectric tests that drive the app's 我的 tab and the screens under it. Each test logs in
 * through StandIn, taps and types its way from MainActivity into the screen under test, answers
 * the activity results that screen asks for, and checks both what the screen shows and what the
 * StubServer records or refuses. Network replies are waited for with StandIn.await, and started
 * intents are turned into activities with StandIn.follow. Lists are measured and laid out by tall
 * before their rows are read or clicked. serverRules skips the screens and calls ServerApi
 * directly, reading each refusal through refusal.
 */
package zzb.ryd.zzbdrectrent;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.next.easynavigation.view.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.Observable;
import server.StubServer;
import server.UserRoutes;
import zzb.ryd.zzbdrectrent.api.ServerApi;
import zzb.ryd.zzbdrectrent.core.net.RetrofitClient;
import zzb.ryd.zzbdrectrent.main.Activity.VerifacationCodeLoginActivity;
import zzb.ryd.zzbdrectrent.main.Request.LoginAllRequest;
import zzb.ryd.zzbdrectrent.mine.Activity.AboutUsActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.SettingPassWordActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterFeedBackActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyCommissionCashResultActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterMyCommissionSectionActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.UserCenterRealNameAuthenticationActivity;
import zzb.ryd.zzbdrectrent.mine.Activity.WebCarViewerActivity;
import zzb.ryd.zzbdrectrent.mine.IdentityIdBankActivity;
import zzb.ryd.zzbdrectrent.mine.IdentityIdCardActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyPhoneActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyPwdActivity;
import zzb.ryd.zzbdrectrent.mine.ModifyUserInfoActivity;
import zzb.ryd.zzbdrectrent.mine.Request.CommissionOrderApplyRequest;
import zzb.ryd.zzbdrectrent.mine.Request.CostRechargeRequest;
import zzb.ryd.zzbdrectrent.mine.SettingActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyCommissionActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyCommissionCashWithDrawalActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyActivity;
import zzb.ryd.zzbdrectrent.mine.UserCenterMyMoneyApplicationForRechargeActivity;
import zzb.ryd.zzbdrectrent.mine.entity.GoldRulesBean;
import zzb.ryd.zzbdrectrent.mine.entity.ModifyPsdRequest;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs K1-K16 (the 我的 tab and the screens under it), from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest {
    /**
     * Phone numbers used as login names. MANAGER is certified and has commission and gold in the
     * tests below, while SUB starts uncertified.
     */
    private static final String MANAGER = "13800000001", SUB = "13800000002";
    /**
     * The Robolectric application, used for shadows, permissions, the cache dir and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set before each test by startServer. It is read for what the server received
     * (UserRoutes.feedback) and for the SMS codes it issued (sentCode).
     */
    private StubServer server;

    /**
     * Runs before every test, so each test has its own server from StandIn.start and no test
     * depends on another's changes.
     */
    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    /** K1: name, certification and commission on the 我的 tab; K2: 客服电话 calls once the permission is granted. */
    @Test
    public void userCentreTab() throws Exception {
        View tab = tab(StandIn.login(MANAGER, "Abc123"));
        // The name fills in only after the server's reply, so it is awaited. The label and
        // commission checks after it rely on that same reply having arrived.
        StandIn.await(() -> "王店长".equals(text(tab, R.id.tv_name)));
        assertEquals("已认证", text(tab, R.id.tv_is_authentication));
        assertEquals("可提现佣金1280.00元", text(tab, R.id.tv_commission));
        seen(tab, R.id.tv_name, R.id.tv_is_authentication, R.id.tv_commission, R.id.rv_menu_two);
        // CALL_PHONE is granted before the tap, so the tap is checked on the path where the
        // permission is already held.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Row 2 of the lower menu is 客服电话, in the order given on row.
        row(tab, 2).performClick();
        // The call is started from the tab's fragment and is read from the application's shadow,
        // so it is awaited there.
        Intent call = StandIn.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400 0000 000", call.getData().toString());
    }

    /** K3: the preselected type, one more ticked and the remark reach the server. */
    @Test
    public void feedback() throws Exception {
        // Row 0 of the lower menu is 意见反馈.
        row(tab(StandIn.login(MANAGER, "Abc123")), 0).performClick();
        UserCenterFeedBackActivity screen = StandIn.follow(shadowOf(app).getNextStartedActivity(), UserCenterFeedBackActivity.class);
        RecyclerView types = screen.findViewById(R.id.rv);
        // The list is laid out first so that getChildAt finds rows.
        tall(types);
        // Ticking row 1 adds to the preselected type, so the server gets both names joined by "+".
        types.getChildAt(1).findViewById(R.id.ll_item).performClick();
        ((EditText) screen.findViewById(R.id.edit_problem)).setText(" 登录太慢 ");
        // The remark " 登录太慢 " is 6 characters with its spaces, yet the counter reads 4/200, so
        // only the trimmed text is counted.
        assertEquals("4/200", text(screen, R.id.tv_number));
        seen(screen, R.id.rv, R.id.edit_problem, R.id.tv_number);
        StandIn.click(screen, R.id.btn_submission);
        // The screen closes once the submission's reply arrives, and the toast is read only after
        // that.
        StandIn.await(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> received = UserRoutes.feedback(server);
        // Exactly one feedback must be recorded, so a double submission would fail here. The
        // remark arrives trimmed.
        assertEquals(1, received.size());
        assertEquals("无法使用+产品建议", received.get(0).get("questionType").getAsString());
        assertEquals("登录太慢", received.get(0).get("remark").getAsString());
    }

    /** K4: settings shows the cached ID-card and bank badges; K5: a picked avatar is uploaded, and a new start's 我的
     * tab shows the picture that the server keeps under the app's avatar URL. */
    @Test
    public void settingsAndAvatar() throws Exception {
        SettingActivity settings = settings(StandIn.login(MANAGER, "Abc123"));
        // Both "sure" badges must be visible and both "not sure" ones hidden, as the cached data
        // marks MANAGER certified.
        assertTrue(shown(settings, R.id.tv_identity_sure) && shown(settings, R.id.tv_icard_sure));
        assertFalse(shown(settings, R.id.tv_identity_not_sure) || shown(settings, R.id.tv_icard_not_sure));
        seen(settings, R.id.img, R.id.tv_identity_sure, R.id.tv_icard_sure);
        // Tapping the 头像 entry starts the picker that pick then answers.
        StandIn.tap(settings, "头像");
        File avatar = photo("avatar.png");
        pick(settings, avatar);
        // The new picture is in place once the image view has a drawable after the upload's reply.
        StandIn.await(() -> ((ImageView) settings.findViewById(R.id.img)).getDrawable() != null);
        // A second login gives a fresh start, whose tab must load the avatar from the server
        // rather than from the settings screen.
        View tab = tab(StandIn.login(MANAGER, "Abc123"));
        String url = StandIn.await(() -> CommonUtil.getHeadIconUrl(app));
        // The bytes served under the avatar URL must equal the file picked, byte for byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(avatar.toPath()), readAll(in));
        }
        StandIn.await(() -> { // the picture in place of the default head
            Drawable head = ((ImageView) tab.findViewById(R.id.img_head)).getDrawable();
            // A Robolectric drawable records the resource it came from. A head built from the
            // downloaded picture has a resource id other than the default head's, so the wait ends
            // only once the real picture is shown.
            return head != null && shadowOf(head).getCreatedFromResId() != R.mipmap.img_default_head;
        });
    }

    /** K6, K10, K11 and the certification gate: 我的 → 未认证 → the real-name hub; the ID card's front from the camera
     * and back from the album fill the fields from the upload's answer; the bank card's photo fills its fields; both
     * sent, a new start shows 已认证 and 佣金提现 opens, where it showed the real-name prompt before. */
    @Test
    public void certification() throws Exception {
        // SUB is not certified, so 佣金提现 must be refused first.
        MainActivity main = StandIn.login(SUB, "Xyz789");
        home(main, "佣金提现");
        // The refusal is a toast, and no screen is started.
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        View tab = tab(main);
        StandIn.await(() -> "未认证".equals(text(tab, R.id.tv_is_authentication)));
        // Tapping the 未认证 label opens the real-name hub.
        tab.findViewById(R.id.tv_is_authentication).performClick();
        UserCenterRealNameAuthenticationActivity hub = StandIn.follow(shadowOf(app).getNextStartedActivity(), UserCenterRealNameAuthenticationActivity.class);
        // Both parts start out uncertified on the hub.
        StandIn.await(() -> shown(hub, R.id.tv_identity_not_sure) && shown(hub, R.id.tv_icard_not_sure));
        seen(hub, R.id.img, R.id.tv_identity_not_sure, R.id.tv_icard_not_sure);

        StandIn.tap(hub, "身份证");
        IdentityIdCardActivity card = StandIn.follow(shadowOf(hub).getNextStartedActivity(), IdentityIdCardActivity.class);
        // CAMERA is granted before choosing entry 0 (拍照), so the screen asks for the camera
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        choose(card, "身份证正面", 0);
        ShadowActivity.IntentForResult camera = shadowOf(card).getNextStartedActivityForResult();
        // The camera is expected to be asked for with request code 19.
        assertEquals(19, camera.requestCode);
        // It is answered with result code 20 and the photo's path under "result", and the screen
        // uploads that file.
        shadowOf(card).receiveResult(camera.intent, 20, new Intent().putExtra("result", photo("front.png").getPath()));
        // The ID number, address and sex come from the upload's answer, so the first field is
        // awaited.
        StandIn.await(() -> "330105199002023348".equals(text(card, R.id.idcard)));
        assertEquals("杭州市拱墅区湖墅南路2号|女", text(card, R.id.idcard_adress) + "|" + text(card, R.id.idcard_sex));
        // The back side comes from the album (entry 1) and is answered through the image picker.
        choose(card, "身份证反面", 1);
        pick(card, photo("back.png"));
        StandIn.await(() -> "杭州市公安局拱墅分局".equals(text(card, R.id.idcard_fanmian)));
        seen(card, R.id.img_camera_zm, R.id.img_camera_fm, R.id.idcard, R.id.idcard_adress, R.id.idcard_sex, R.id.idcard_fanmian);
        StandIn.click(card, R.id.btn_commit);
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the ID card is sent, the hub shows that part certified while the bank part is
        // still uncertified.
        StandIn.await(() -> shown(hub, R.id.tv_identity_sure) && shown(hub, R.id.tv_icard_not_sure));

        StandIn.tap(hub, "银行卡");
        IdentityIdBankActivity bank = StandIn.follow(shadowOf(hub).getNextStartedActivity(), IdentityIdBankActivity.class);
        StandIn.tap(bank, "银行卡正面");
        pick(bank, photo("bank.png"));
        // The bank number and bank name are filled from the photo upload's answer.
        StandIn.await(() -> "6228480000000000002".equals(text(bank, R.id.bankid)));
        assertEquals("农业银行", text(bank, R.id.et_bank_name));
        seen(bank, R.id.img_camera_zm, R.id.bankid, R.id.et_bank_name, R.id.et_band_total_name);
        StandIn.click(bank, R.id.btn_commit);
        // The branch name is left blank by the upload, so the first 提交 is refused before any
        // request.
        assertEquals("请填写开户行", ShadowToast.getTextOfLatestToast());
        ((EditText) bank.findViewById(R.id.et_band_total_name)).setText("中国农业银行杭州拱墅支行");
        StandIn.click(bank, R.id.btn_commit);
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new login must read the certification from the server, and 佣金提现 then opens the
        // commission screen.
        main = StandIn.login(SUB, "Xyz789");
        View again = tab(main);
        StandIn.await(() -> "已认证".equals(text(again, R.id.tv_is_authentication)));
        StandIn.follow(home(main, "佣金提现"), UserCenterMyCommissionActivity.class);
    }

    /** K10's rule: an ID card whose name is not the agent's is refused, and no field is filled. */
    @Test
    public void idCardOfAnother() throws Exception {
        // Agent 13800000004's name differs from the name on the ID card the server reads, and the
        // album entry needs no camera permission.
        StandIn.tap(settings(StandIn.login("13800000004", "Sale123")), "身份证");
        IdentityIdCardActivity card = StandIn.follow(shadowOf(app).getNextStartedActivity(), IdentityIdCardActivity.class);
        choose(card, "身份证正面", 1);
        pick(card, photo("front.png"));
        // The mismatch is shown in a dialog after the upload's reply.
        assertEquals("读取的身份证姓名与登陆的代理人姓名不一致", dialogText());
        // The ID field stays empty because the refused answer fills nothing.
        assertEquals("", text(card, R.id.idcard));
    }

    /** K7: 提交 is refused until 修改信息; the changed fields come back on the next open, the rest unchanged. */
    @Test
    public void personalCard() throws Exception {
        SettingActivity settings = settings(StandIn.login(MANAGER, "Abc123"));
        ModifyUserInfoActivity card = openCard(settings);
        StandIn.click(card, R.id.btn_modify_commit);
        // The card opens read-only, so 提交 is refused with a toast until 修改信息 is tapped.
        assertEquals("不可编辑状态,请点击修改信息!", ShadowToast.getTextOfLatestToast());
        StandIn.tap(card, "修改信息");
        ((EditText) card.findViewById(R.id.et_weixin)).setText("wang_new");
        ((EditText) card.findViewById(R.id.et_qq)).setText("20002");
        ((EditText) card.findViewById(R.id.et_mark)).setText("周末值班");
        StandIn.click(card, R.id.btn_modify_commit);
        StandIn.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the card from the same settings loads it again, so the values come from the
        // server.
        ModifyUserInfoActivity again = openCard(settings);
        // WeChat, QQ and the remark are the new values, while the address and phone are unchanged.
        assertEquals("wang_new|20002|周末值班|杭州市西湖区文三路1号|13800000001", text(again, R.id.et_weixin) + "|" + text(again, R.id.et_qq)
                + "|" + text(again, R.id.et_mark) + "|" + text(again, R.id.et_address) + "|" + text(again, R.id.tv_phone));
        // The cached agent info keeps its ID card number, which this edit does not touch.
        assertEquals("330106198001011234", SharePreferenceUtil.getPoxyInfo(app).getIdCard());
        seen(again, R.id.img, R.id.tv_name, R.id.tv_phone, R.id.et_user_name, R.id.et_weixin, R.id.et_qq, R.id.et_address, R.id.et_mark);
    }

    /** K8: a registered phone gets no code; a free one does, and after 确认 the agent is logged out and logs in with it. */
    @Test
    public void changePhone() throws Exception {
        ModifyUserInfoActivity card = openCard(settings(StandIn.login(MANAGER, "Abc123")));
        StandIn.tap(card, "修改手机号");
        ModifyPhoneActivity phone = StandIn.follow(shadowOf(card).getNextStartedActivity(), ModifyPhoneActivity.class);
        EditText number = phone.findViewById(R.id.et_phone);
        // SUB's number is already registered, so no code is sent for it.
        number.setText("13800000002");
        StandIn.click(phone, R.id.btn_verify_code);
        StandIn.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("13900000009");
        StandIn.click(phone, R.id.btn_verify_code);
        StandIn.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) phone.findViewById(R.id.et_verifycode)).setText(server.sentCode("13900000009"));
        StandIn.click(phone, R.id.btn_modify);
        StandIn.await(() -> "修改成功,请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        assertLoggedOut(phone);
        // After the change the old phone number no longer logs in with the same password.
        assertEquals("用户名或密码错误", refusal(api().loginPassWord(passwordLogin(MANAGER, "Abc123"))));
        // The new number logs in with the unchanged password.
        StandIn.login("13900000009", "Abc123");
    }

    /** K9 (change): a wrong old password is refused by the server; after a change the old one is refused and the new
     * one logs in. */
    @Test
    public void changePassword() throws Exception {
        SettingActivity settings = settings(StandIn.login(MANAGER, "Abc123"));
        StandIn.tap(settings, "修改密码");
        // The password screen is awaited because the tap may start it only after a reply.
        ModifyPwdActivity pwd = StandIn.follow(StandIn.await(() -> shadowOf(settings).getNextStartedActivity()), ModifyPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("Abc999");
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("New456");
        ((EditText) pwd.findViewById(R.id.et_repeat_new_pwd)).setText("New456");
        StandIn.click(pwd, R.id.btn_modify_pwd);
        // The wrong old password passes the screen's own checks and is refused by the server,
        // which shows the refusal in a dialog.
        assertEquals("原密码错误", dialogText());
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("Abc123");
        StandIn.click(pwd, R.id.btn_modify_pwd);
        StandIn.await(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful change logs the agent out, as a phone change does.
        assertLoggedOut(pwd);
        // The old password is now refused, and the next line shows the new one working.
        assertEquals("用户名或密码错误", refusal(api().loginPassWord(passwordLogin(MANAGER, "Abc123"))));
        StandIn.login(MANAGER, "New456");
    }

    /** K9 (set): an agent without a password, logged in by SMS code, sets one (the screen holds to the rule and to a
     * confirmation), then logs in with it. */
    @Test
    public void setPassword() throws Exception {
        String phone = "13800000005";
        // This agent has no password yet, so even an empty one is refused before the test begins.
        assertEquals("用户名或密码错误", refusal(api().loginPassWord(passwordLogin(phone, ""))));
        // Login by SMS code from the first screen, with the agreement accepted.
        Activity login = StandIn.launchAgreed();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        StandIn.click(login, R.id.btn_verify_code);
        StandIn.await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_verifycode)).setText(server.sentCode(phone));
        StandIn.click(login, R.id.btn_login);
        MainActivity main = StandIn.follow(StandIn.await(() -> shadowOf(login).getNextStartedActivity()), MainActivity.class);
        SettingActivity settings = settings(main);
        StandIn.tap(settings, "修改密码");
        SettingPassWordActivity set = StandIn.follow(StandIn.await(() -> shadowOf(settings).getNextStartedActivity()), SettingPassWordActivity.class);
        ((EditText) set.findViewById(R.id.et_new_pwd)).setText("Pass12");
        ((EditText) set.findViewById(R.id.et_repeat_new_pwd)).setText("   ");
        StandIn.click(set, R.id.btn_modify_pwd);
        assertEquals("确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());
        // "pass12" has no capital letter and is refused by the rule. "Pass12" passes, so the
        // screen is submitted twice with equal fields.
        for (String password : new String[] {"pass12", "Pass12"}) {
            ((EditText) set.findViewById(R.id.et_new_pwd)).setText(password);
            ((EditText) set.findViewById(R.id.et_repeat_new_pwd)).setText(password);
            StandIn.click(set, R.id.btn_modify_pwd);
        }
        // showedToast searches every toast shown, since the latest one may already be the success
        // message.
        assertTrue(ShadowToast.showedToast("新密码由6-12位大小写字母、数字组成"));
        // The screen closes after the server accepts the password.
        StandIn.await(set::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The new password now logs in where an empty one was refused before.
        StandIn.login(phone, "Pass12");
    }

    /** K12: 服务协议 and 隐私政策 open in the app's web screen. */
    @Test
    public void aboutUs() throws Exception {
        SettingActivity settings = settings(StandIn.login(MANAGER, "Abc123"));
        StandIn.tap(settings, "关于我们");
        AboutUsActivity about = StandIn.follow(shadowOf(settings).getNextStartedActivity(), AboutUsActivity.class);
        int[] labels = {R.id.label_agreement, R.id.label_policy};
        // The expected titles and addresses come from the app's own string resources, so the test
        // follows any change to them.
        String[][] pages = {{"服务协议", about.getString(R.string.str_agreement_url)}, {"隐私政策", about.getString(R.string.str_policy_url)}};
        for (int i = 0; i < 2; i++) {
            StandIn.click(about, labels[i]);
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(WebCarViewerActivity.class.getName(), web.getComponent().getClassName());
            // Each label opens WebCarViewerActivity with the title and URL as "title" and "url"
            // extras.
            assertEquals(pages[i][0] + "|" + pages[i][1], web.getStringExtra("title") + "|" + web.getStringExtra("url"));
        }
    }

    /** K13: the amounts from the agent's data; K14: the details, ticked rows and 全选 summed, twenty a page, then the rest. */
    @Test
    public void commission() throws Exception {
        UserCenterMyCommissionActivity mine = StandIn.follow(home(StandIn.login(MANAGER, "Abc123"), "佣金提现"), UserCenterMyCommissionActivity.class);
        // The available commission arrives with the reply and is awaited.
        StandIn.await(() -> "1280.00元".equals(text(mine, R.id.tv_my_commission)));
        // Tax is a tenth of the commission in this data: 56.0 of 560.00 for the month, and 865.0
        // of 8650.0 in total.
        assertEquals("当月佣金合计：560.00元|当月缴税：56.0元|8650.0元|865.0元", text(mine, R.id.tv_current_moneth_totalcommission)
                + "|" + text(mine, R.id.tv_current_moneht_tax) + "|" + text(mine, R.id.tv_total_commisson) + "|" + text(mine, R.id.tv_tatal_tax));
        seen(mine, R.id.tv_my_commission, R.id.tv_current_moneth_totalcommission, R.id.tv_current_moneht_tax, R.id.tv_total_commisson, R.id.tv_tatal_tax);
        StandIn.click(mine, R.id.tv_commisson_record);
        UserCenterMyCommissionCashWithDrawalActivity details = StandIn.follow(shadowOf(mine).getNextStartedActivity(),
                UserCenterMyCommissionCashWithDrawalActivity.class);
        RecyclerView list = details.findViewById(R.id.rv);
        // The first page holds 20 rows.
        StandIn.await(() -> tall(list).getChildCount() == 20);
        seen(details, R.id.rv);
        // On failure, the row's texts are the assertion message.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("姓名:周一|车型：朗逸 1.5L 舒适版|日期：2024-05-14|¥324.0|未提现|"));
        list.getChildAt(0).findViewById(R.id.img).performClick(); // ticked: the total is the agent's part of the row
        // One ticked row sums to that row's ¥324.0.
        assertEquals("324.0元", text(details, R.id.tv_total_moeny));
        StandIn.click(details, R.id.ll_all_selected); // 全选: every 未提现 row
        // 全选 ticks every 未提现 row, summing to 1152.0.
        assertEquals("1152.0元", text(details, R.id.tv_total_moeny));
        SmartRefreshLayout refresh = details.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        // Loading more is driven by the layout's own delayed callbacks, so the main looper is run
        // 1.5 s ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The second page adds the remaining 2 rows, giving 22.
        StandIn.await(() -> tall(list).getChildCount() == 22);
    }

    /** K15: nothing chosen is refused; all, less one item, go to 下一步 and are applied for; they leave the list and
     * the amount available drops. */
    @Test
    public void withdraw() throws Exception {
        UserCenterMyCommissionActivity mine = StandIn.follow(home(StandIn.login(MANAGER, "Abc123"), "佣金提现"), UserCenterMyCommissionActivity.class);
        StandIn.await(() -> "1280.00元".equals(text(mine, R.id.tv_my_commission)));
        StandIn.click(mine, R.id.tv_cash_withdrawal);
        UserCenterMyCommissionSectionActivity apply = StandIn.follow(shadowOf(mine).getNextStartedActivity(), UserCenterMyCommissionSectionActivity.class);
        // The section list is the first child of section_layout.
        RecyclerView sections = (RecyclerView) ((ViewGroup) apply.findViewById(R.id.section_layout)).getChildAt(0);
        StandIn.await(() -> texts(tall(sections)).contains("姓名：周一"));
        seen(apply, R.id.section_layout, R.id.tv_total_moeny, R.id.btn_next);
        StandIn.click(apply, R.id.btn_next);
        // With nothing chosen the total is below 1 元, so 下一步 is refused.
        assertEquals("提现金额需大于1元", ShadowToast.getTextOfLatestToast());
        StandIn.click(apply, R.id.ll_all_selected);
        // Choosing all gives 1280.0, the whole available commission.
        assertEquals("1280.0元", text(apply, R.id.tv_total_moeny));
        View zhou = StandIn.find(tall(sections), "姓名：周一");
        // The matched text sits inside its row, so the walk climbs to the first ancestor that
        // holds the row's tick image.
        while (zhou.findViewById(R.id.img) == null) {
            zhou = (View) zhou.getParent();
        }
        zhou.findViewById(R.id.img).performClick();
        // The main looper is idled so the total updates before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Unticking that row leaves 920.0, so the row was worth 360.0 (1280.0 − 920.0).
        assertEquals("920.0元", text(apply, R.id.tv_total_moeny));
        StandIn.allowTap();
        StandIn.click(apply, R.id.btn_next);
        // The result screen is started for a result, which is returned by hand below.
        ShadowActivity.IntentForResult next = shadowOf(apply).getNextStartedActivityForResult();
        UserCenterMyCommissionCashResultActivity result = StandIn.follow(next.intent, UserCenterMyCommissionCashResultActivity.class);
        // Of the ¥920.0, ¥92.0 is tax at a tenth, leaving ¥828.0 paid out.
        assertEquals("¥920.0|¥828.0|¥92.0", text(result, R.id.tv_total_meony) + "|" + text(result, R.id.tv_realMoeny) + "|" + text(result, R.id.tv_tax));
        seen(result, R.id.tv_total_meony, R.id.tv_realMoeny, R.id.tv_tax);
        StandIn.allowTap();
        StandIn.click(result, R.id.btn_get_money);
        assertEquals("最快于次月5日到帐,具体以银行到帐时间为准", dialogText());
        // The dialog's button closes the result screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.err_dialog_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.isFinishing());
        // The result screen's code is handed back to the apply screen, which then reloads its
        // list.
        shadowOf(apply).receiveResult(next.intent, shadowOf(result).getResultCode(), null);
        // The applied rows leave the list, and the untouched row stays.
        StandIn.await(() -> !texts(tall(sections)).contains("冯四"));
        assertTrue(texts(sections).contains("姓名：周一"));
        ((SmartRefreshLayout) mine.findViewById(R.id.smart_refresh)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Available drops from 1280.00 to 360.00, the 920.00 applied for.
        StandIn.await(() -> "360.00元".equals(text(mine, R.id.tv_my_commission)));
    }

    /** K16: balance, totals and the rule; no face value chosen is refused; 30 元 costs 100 gold; then 20 元 is more than
     * the balance. */
    @Test
    public void goldExchange() throws Exception {
        MainActivity main = StandIn.login(MANAGER, "Abc123");
        // The gold rules are cached under "goldRules" after login, and the gold screen reads them
        // there.
        StandIn.await(() -> SharePreferenceUtil.getObj(app, "goldRules", GoldRulesBean.class));
        UserCenterMyMoneyActivity gold = StandIn.follow(home(main, "金币兑换"), UserCenterMyMoneyActivity.class);
        // The balance is 145 gold.
        StandIn.await(() -> "145".equals(text(gold, R.id.tv_mymoney_number)));
        assertEquals("67金币|20元|12金币|0元", text(gold, R.id.tv_total_gold) + "|" + text(gold, R.id.tv_total_money)
                + "|" + text(gold, R.id.tv_current_get_gold) + "|" + text(gold, R.id.tv_current_get_telbill));
        // The rule reads 67 gold for 20 元.
        assertEquals("67金币兑换20元话费", text(gold, R.id.tv_rules));
        // The lower rule gives 33 gold as the minimum, for a 10 元 face value.
        assertEquals("兑换金币需大于33金币方可兑换话费(最低面值10元)", text(gold, R.id.tv_rules_bottom));
        seen(gold, R.id.tv_mymoney_number, R.id.tv_total_gold, R.id.tv_total_money, R.id.tv_current_get_gold, R.id.tv_current_get_telbill, R.id.tv_rules, R.id.tv_rules_bottom);
        StandIn.click(gold, R.id.tv_mymoney_change);
        UserCenterMyMoneyApplicationForRechargeActivity recharge = StandIn.follow(shadowOf(gold).getNextStartedActivity(),
                UserCenterMyMoneyApplicationForRechargeActivity.class);
        StandIn.await(() -> "我的金币：145金币".equals(text(recharge, R.id.tv_my_gold_number)));
        // The phone field is prefilled with the logged-in number.
        assertEquals(MANAGER, text(recharge, R.id.edit_phone));
        seen(recharge, R.id.tv_my_gold_number, R.id.edit_phone, R.id.gv);
        StandIn.click(recharge, R.id.btn_recharge);
        // Without a face value chosen, 充值 is refused before any request.
        assertEquals("请选择充值面值", ShadowToast.getTextOfLatestToast());
        ViewGroup values = (ViewGroup) tall(recharge.findViewById(R.id.gv));
        // Item 2 is 30 元, which costs 100 gold.
        values.getChildAt(2).findViewById(R.id.ll).performClick();
        StandIn.allowTap();
        StandIn.click(recharge, R.id.btn_recharge);
        // The balance drops from 145 to 45.
        StandIn.await(() -> "我的金币：45金币".equals(text(recharge, R.id.tv_my_gold_number)));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // Item 1 is 20 元, which by the rule costs 67 gold, more than the 45 left.
        values.getChildAt(1).findViewById(R.id.ll).performClick();
        StandIn.allowTap();
        StandIn.click(recharge, R.id.btn_recharge);
        // The refusal comes from the balance check, not from a missing face value.
        assertEquals("金币不足，请选择较小的面值", ShadowToast.getTextOfLatestToast());
    }

    /** The rules the server holds to, whatever a client sends: the password rule and the old password; a withdrawal
     * needs certification and 1 元 of items not yet applied for; an exchange needs 10 元 and the gold for it. */
    @Test
    public void serverRules() throws Exception {
        // The login gives the client a session for the direct calls below.
        StandIn.login(SUB, "Xyz789");
        ModifyPsdRequest change = new ModifyPsdRequest();
        change.setId("102");
        change.setCurrentPassword("Xyz789");
        // "xyz789" has no capital letter and is refused by the password rule, even with the right
        // old password.
        change.setNewPassword("xyz789");
        assertEquals("密码由6-12位大小写字母、数字组成", refusal(api().modifyPsd(change)));
        change.setCurrentPassword("Xyz788");
        change.setNewPassword("Xyz788");
        // A valid new password with the wrong old one is refused on the old password.
        assertEquals("原密码错误", refusal(api().modifyPsd(change)));
        CommissionOrderApplyRequest order = new CommissionOrderApplyRequest();
        order.setAgentId(2);
        order.setCusids("501,");
        // Agent 2 is not certified, so any withdrawal is refused.
        assertEquals("请先完成实名认证", refusal(api().commissionOrderApply(order)));
        order.setAgentId(1);
        order.setCusids("408,");
        // Agent 1 is certified, but item 408 comes to less than 1 元.
        assertEquals("提现金额需大于1元", refusal(api().commissionOrderApply(order)));
        CostRechargeRequest exchange = new CostRechargeRequest();
        exchange.setAgentId("1");
        exchange.setAcPhoneNumber(MANAGER);
        exchange.setMoney(5);
        // 5 元 is below the 10 元 minimum face value.
        assertEquals("最低面值10元", refusal(api().costRecharge(exchange)));
        exchange.setMoney(50);
        // 50 元 costs more than the 145 gold held, at 67 gold per 20 元.
        assertEquals("金币不足", refusal(api().costRecharge(exchange)));
    }

    // ---- helpers

    /** The 我的 tab's view. */
    private static View tab(MainActivity main) {
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(3);
        // The main looper is idled so the tab switch and its fragment commit run before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The tab fragments are tagged by index, and index 3 is 我的.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("easy_navigation_3");
        // The view is laid out so its rows and sizes can be read.
        return tall(f.getView());
    }

    /** A row of the 我的 tab's lower menu: 意见反馈, version, 客服电话, 退出. */
    private static View row(View tab, int i) {
        // Laying the menu out first makes its rows exist for getChildAt.
        return ((ViewGroup) tall(tab.findViewById(R.id.rv_menu_two))).getChildAt(i);
    }

    /** Settings, from the 我的 tab's gear as the app opens it. */
    private SettingActivity settings(MainActivity main) {
        // The click goes to the tab's img_head view, and the looper is idled so the start is
        // recorded.
        tab(main).findViewById(R.id.img_head).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings is started from the fragment, so the intent is read from the application's
        // shadow.
        return StandIn.follow(shadowOf(app).getNextStartedActivity(), SettingActivity.class);
    }

    /** The personal card from settings, once loaded. */
    private static ModifyUserInfoActivity openCard(SettingActivity settings) throws Exception {
        StandIn.tap(settings, "个人名片");
        ModifyUserInfoActivity card = StandIn.follow(shadowOf(settings).getNextStartedActivity(), ModifyUserInfoActivity.class);
        // The card is loaded once its phone field is no longer empty.
        StandIn.await(() -> !text(card, R.id.tv_phone).isEmpty());
        return card;
    }

    /** Taps an entry of the home tab's head menu; what it starts, or null. */
    private Intent home(MainActivity main, String title) {
        // The home tab is the fragment tagged easy_navigation_0, and gv_head is its head menu.
        RecyclerView head = main.getSupportFragmentManager().findFragmentByTag("easy_navigation_0").getView().findViewById(R.id.gv_head);
        View entry = StandIn.find(tall(head), title);
        // The matched text sits inside an entry, so the walk climbs to the list's direct child,
        // the view that takes the click.
        while (entry.getParent() != head) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent, or null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Picks an entry of the photo menu (0 拍照, 1 相册) that a tap on the view opens. */
    private static void choose(Activity screen, String slot, int entry) {
        StandIn.tap(screen, slot);
        // The photo menu is the latest dialog, an AlertDialog list.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item is clicked by position, with the id set to the same number.
        menu.getListView().performItemClick(null, entry, entry);
        // The looper is idled so the item's handler starts the camera or picker.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the picking screen that the screen started with one picture. */
    private static void pick(Activity screen, File picture) {
        // The picker must already have been started for a result by the screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem());
        items.get(0).path = picture.getPath();
        // The answer carries one ImageItem whose path is the file, under ImagePicker's result
        // code.
        shadowOf(screen).receiveResult(asked.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
    }

    /** A small PNG in the cache dir. */
    private File photo(String name) throws Exception {
        // The file is written under the app's cache dir, and a repeated name overwrites the
        // earlier file.
        File file = new File(app.getCacheDir(), name);
        // A 40 by 30 RGB image of default black pixels, written as PNG by ImageIO.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Reads the stream to its end into one array.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end, which stops the loop, and the 4096-byte buffer never yields
        // 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Token and saved user cleared; 800 ms later the code login without auto-login, the screen finished. */
    private static void assertLoggedOut(Activity from) {
        // Logging out leaves an empty token.
        assertEquals("", SharePreferenceUtil.getToken());
        // The move to the login screen runs 800 ms later, so the main looper is run that far
        // ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VerifacationCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to true, so the screen must pass "auto" explicitly as false.
        assertFalse(next.getBooleanExtra("auto", true));
        // The screen that logged out must close.
        assertTrue(from.isFinishing());
    }

    /** The message of the dialog that shows (after a reply). */
    private static String dialogText() throws Exception {
        // The lambda yields a dialog only once one is showing with a tipMsg view, and null until
        // then.
        Dialog shown = StandIn.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tipMsg) != null ? d : null;
        });
        return ((TextView) shown.findViewById(R.id.tipMsg)).getText().toString();
    }

    /**
     * A password login request for calls made straight to the server.
     */
    private static LoginAllRequest passwordLogin(String phone, String password) {
        LoginAllRequest request = new LoginAllRequest();
        request.setUsername(phone);
        request.setPassword(password);
        return request;
    }

    /**
     * A ServerApi built on the app's own Retrofit client, so it shares the app's settings and
     * session.
     */
    private ServerApi api() {
        return RetrofitClient.getInstance(app).create(ServerApi.class);
    }

    /** The server's message refusing a request. */
    private static String refusal(Observable<?> request) {
        // blockingFirst either returns the first item or rethrows the request's error, so the
        // error's message is taken as the refusal text.
        try {
            request.blockingFirst();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        // A reply with an item means the request was accepted, which fails the test. The return
        // after fail only satisfies the compiler.
        fail("not refused");
        return null;
    }

    /** Fails unless each view is shown to the user, with a size, once the screen is laid out. */
    private static void seen(Activity a, int... ids) {
        // The activity's decor view stands for the whole screen.
        seen(a.getWindow().getDecorView(), ids);
    }

    private static void seen(View screen, int... ids) {
        // The screen is laid out first, so the sizes checked below are set.
        tall(screen);
        for (int id : ids) {
            View v = screen.findViewById(id);
            // Each view must be shown with a width and a height above zero, and a failure names
            // the view by its resource entry name.
            assertTrue(screen.getResources().getResourceEntryName(id), v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        }
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts, so both INVISIBLE and GONE give false.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The view laid out tall enough for all its rows. */
    private static <T extends View> T tall(T v) {
        // The width is fixed at 1080 px and the height may run up to 20000 px, enough for every
        // row of a list to be measured and created.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        // The view is laid out at its measured height from the top left.
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /**
     * Reads a text view anywhere in the activity's window.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // The view with this id must be a TextView; its text is returned as a String.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts of a view and all below it, each followed by "|". */
    private static String texts(View v) {
        // A TextView adds its text and a "|". A group then adds its children depth-first, so a row
        // of "a" and "b" gives "a|b|".
        String all = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all += texts(((ViewGroup) v).getChildAt(i));
        }
        return all;
    }

    /** The text view below v that shows this text. */
}
