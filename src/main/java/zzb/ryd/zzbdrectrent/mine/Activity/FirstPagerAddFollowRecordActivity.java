/*
 * Builds a form for adding a follow-up record: a date-time picker fills the chat time, an
 * intention-level picker fills the level, and a result picker fills a failure reason. onCreate
 * inflates the layout and binds the annotated fields, then sets up the header and shadows before
 * wiring the three pickers to their rows. The pickers share state through the text views: choosing
 * a different level clears the stored reason, and only the S-level entry reveals the reason row.
 * Each row's arrow icon gets one argument pair when its picker opens and the reversed pair when it
 * is dismissed.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DateTimePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.core.mvp.BaseActivity;
import zzb.ryd.zzbdrectrent.core.netstate.NetUtils;
import zzb.ryd.zzbdrectrent.core.weight.CommHeader;
import zzb.ryd.zzbdrectrent.util.CommonUtil;
import zzb.ryd.zzbdrectrent.util.ShadeUtils;

public class FirstPagerAddFollowRecordActivity extends BaseActivity {
    @Bind(R.id.comm_header)
    CommHeader commHeader;
    @Bind(R.id.comm_header_position)
    View position_view;
    @Bind(R.id.qmll)
    QMUILinearLayout qmll;
    @Bind(R.id.qmll_choose)
    QMUILinearLayout qmll_choose;
    @Bind(R.id.qmll_reason)
    QMUILinearLayout qmll_reason;


    @Bind(R.id.img_time)
    ImageView img_time;
    @Bind(R.id.img_level)
    ImageView img_level;
    @Bind(R.id.img_reason)
    ImageView img_reason;
    @Bind(R.id.v_line)
    View v_line;
    @Bind(R.id.ll_faild_reason)
    LinearLayout ll_faild_reason;
    @Bind(R.id.tv_faild_reason)
    TextView tv_faild_reason;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.tv_chat_time)
    TextView tv_chat_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_pager_add_follow_record);
        // Binding must come before initView and initListener, because both read the annotated
        // fields, which are still null until this call.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        // Each picker is built once here and the same instance is shown on every click of its row.
        final DateTimePicker picker = new DateTimePicker(this, 0, 3);
        picker.setCancelTextColor(getResources().getColor(R.color.color_black1));
        picker.setSubmitTextColor(getResources().getColor(R.color.color_black1));
        picker.setDividerColor(getResources().getColor(R.color.font_color_88888));
        picker.setTextColor(getResources().getColor(R.color.color_black1));
        picker.setDividerVisible(false);
        picker.setTopLineVisible(false);
        picker.setOnDateTimePickListener(new DataSelectedListener());
        // The dismiss handler passes 180f then 0f to the same helper that the click handler calls
        // with 0f then 180f, so opening and closing use mirrored values on img_time.
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtil.animalView(img_time, "rotation", 500, 180f, 0f);
            }
        });

        // The listeners match on the picked item's text, not its index, so "S级:战败线索" must be
        // spelled the same here and in the level listener.
        String[] level = {"H级:3到7天购车(每天联系一次)", "A级:7到15天购车(每3天联系一次)", "B级:15到30天购车(每7天联系一次)", "C级:30到90天购车(每15天联系一次)", "R级:进件", "F级:签约", "S级:战败线索", "O级:交车"};
        // "其他" is the first entry of result and the only one that reveals qmll_reason in the
        // reason listener.
        String[] result = {"其他", "无意向", "无效号码", "已购买"};

        final OptionPicker picker_level = new OptionPicker(this, level);

        picker_level.setOffset(2);
        picker_level.setCancelTextColor(getResources().getColor(R.color.color_black1));
        picker_level.setSubmitTextColor(getResources().getColor(R.color.color_black1));
        picker_level.setDividerColor(getResources().getColor(R.color.font_color_88888));
        picker_level.setTextColor(getResources().getColor(R.color.color_black1));
        picker_level.setTopLineColor(getResources().getColor(R.color.color_black1));
        picker_level.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtil.animalView(img_level, "rotation", 500, 180f, 0f);
            }
        });

        picker_level.setDividerVisible(false);
        picker_level.setSelectedIndex(0);
        picker_level.setTextSize(15);
        picker_level.setTopLineVisible(false);
        OptionPicker.OnOptionPickListener optionPickListener = new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Compares the pick with the trimmed current level text. Picking a different level
                // discards the chosen reason and hides the extra reason box, while picking the
                // same level again keeps both. For example, going from the S-level entry to the
                // A-level entry clears tv_faild_reason, hides qmll_reason, and then hides the
                // reason row as well.
                if (!item.equals(tv_level.getText().toString().trim())) {
                    tv_faild_reason.setText(null);
                    qmll_reason.setVisibility(View.GONE);
                }
                tv_level.setText(item);
                // Only the S-level entry shows the failure-reason row and its divider; every other
                // level hides both.
                if ("S级:战败线索".equals(item)) {
                    ll_faild_reason.setVisibility(View.VISIBLE);
                    v_line.setVisibility(View.VISIBLE);
                } else {
                    ll_faild_reason.setVisibility(View.GONE);
                    v_line.setVisibility(View.GONE);
                }
            }
        };
        picker_level.setOnOptionPickListener(optionPickListener);

        final OptionPicker picker_reason = new OptionPicker(this, result);
        picker_reason.setOffset(2);
        picker_reason.setCancelTextColor(getResources().getColor(R.color.color_black1));
        picker_reason.setSubmitTextColor(getResources().getColor(R.color.color_black1));
        picker_reason.setDividerColor(getResources().getColor(R.color.font_color_88888));
        picker_reason.setTextColor(getResources().getColor(R.color.color_black1));
        picker_reason.setTopLineColor(getResources().getColor(R.color.color_black1));
        picker_reason.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                CommonUtil.animalView(img_reason, "rotation", 500, 180f, 0f);
            }
        });
        picker_reason.setDividerVisible(false);
        picker_reason.setSelectedIndex(0);
        picker_reason.setTextSize(15);
        picker_reason.setTopLineVisible(false);
        OptionPicker.OnOptionPickListener optionPickListener_reason = new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Picking "其他" shows qmll_reason, and picking any of the other three entries hides
                // it again.
                tv_faild_reason.setText(item);
                if ("其他".equals(item)) {
                    qmll_reason.setVisibility(View.VISIBLE);
                } else {
                    qmll_reason.setVisibility(View.GONE);
                }
            }
        };
        picker_reason.setOnOptionPickListener(optionPickListener_reason);

        findViewById(R.id.ll_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picker.show();
                CommonUtil.animalView(img_time, "rotation", 500, 0f, 180f);

            }
        });

        // 意向级别
        findViewById(R.id.ll_intention_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.animalView(img_level, "rotation", 500, 0f, 180f);
                picker_level.show();

            }
        });

        // 战败

        findViewById(R.id.ll_faild_reason).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This row is the bound ll_faild_reason, which stays GONE until the S-level entry
                // is picked. A GONE view receives no clicks, so the reason picker can only open in
                // that state.
                CommonUtil.animalView(img_reason, "rotation", 500, 0f, 180f);

                picker_reason.show();

            }
        });

    }

    class DataSelectedListener implements DateTimePicker.OnYearMonthDayTimePickListener {

        @Override
        public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
            // Joins the five picked strings with "-" in year, month, day, hour, minute order. No
            // padding is added here, so the text shows the strings exactly as the picker delivers
            // them.
            tv_chat_time.setText(year + "-" + month + "-" + day + "-" + hour + "-" + minute);
        }
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void initView() {
        commHeader.setTitle("新增跟进记录");
        commHeader.setBackgroundColor(getResources().getColor(R.color.white));
        commHeader.setDefaultLeftDrawableBtn(new CommHeader.OnMenuClickListener() {
            @Override
            public void onMenuClick(View view) {
                finish();
            }
        });
        // initStatusBar receives the placeholder view bound from comm_header_position. The three
        // panels then get the same shadow value, 6, through ShadeUtils.
        initStatusBar(position_view);
        // 添加阴影效果
        ShadeUtils.initShadow(qmll, baseContext, 6);
        ShadeUtils.initShadow(qmll_choose, baseContext, 6);
        ShadeUtils.initShadow(qmll_reason, baseContext, 6);

    }
}
