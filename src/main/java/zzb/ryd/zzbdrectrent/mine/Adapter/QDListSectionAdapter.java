/*
 * Adds checkbox-style selection and commission totals on top of QDGridSectionAdapter. Each section
 * header and each item carries its own selected flag. Clicking a header selects or clears all of
 * its items, clicking an item recomputes its header's flag from whether every item is selected,
 * and setAllSelected sets every flag at once. Each path ends in updateAndJudgeStatue, which
 * redraws the list, sums the selected items' amounts as BigDecimal, and reports the totals, the
 * all-selected state and a comma-joined id list to the AllChooseListener. Which pay and tax fields
 * are summed depends on the user type stored in shared preferences.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import java.math.BigDecimal;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.mine.entity.SectionHeader;
import zzb.ryd.zzbdrectrent.mine.entity.SectionItem;
import zzb.ryd.zzbdrectrent.util.SharePreferenceUtil;
import zzb.ryd.zzbdrectrent.widget.QDLoadingItemView;

public class QDListSectionAdapter extends QDGridSectionAdapter {

    /**
     * Needed to read the user type from shared preferences when totals are computed.
     */
    private Context mContext;


    public QDListSectionAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
        View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_commission_section_list_item, null);
        return new QMUIStickySectionAdapter.ViewHolder(head);
    }


    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_commission_section_head, null);
        return new QMUIStickySectionAdapter.ViewHolder(head);
    }

    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    /**
     * Repeats the parent's header binding and adds a selection icon to the header.
     */
    @Override
    protected void onBindSectionHeader(final ViewHolder holder,
                                       final int position,
                                       final QMUISection<SectionHeader, SectionItem> section) {
        View head = holder.itemView;
        final ImageView imgarrow = (ImageView) head.findViewById(R.id.img_arrow);
        TextView tv_date = (TextView) head.findViewById(R.id.tv_date);
        tv_date.setText(section.getHeader().getText());

        imgarrow.setRotation(section.isFold() ? 180 : 0);
        head.findViewById(R.id.img_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.isForStickyHeader ? position
                        : holder.getAdapterPosition();
                toggleFold(pos, false);
                imgarrow.setRotation(section.isFold() ? 180 : 0);
            }
        });

        // The header icon toggles the whole section. The children are set first from the header's
        // old state, then the header flag flips, so both end on the same new value.
        final ImageView imageView = (ImageView) head.findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, if the header is selected, the children become unselected and then
                // the header becomes unselected.
                initallChildItem(section.getHeader().isSelected(), section, position);
                if (section.getHeader().isSelected()) {
                    section.getHeader().setSelected(false);
                } else {
                    section.getHeader().setSelected(true);
                }
                updateAndJudgeStatue();
            }
        });
        // The icon shows the header flag at bind time; after a click, the redraw in
        // updateAndJudgeStatue binds it again.
        if (section.getHeader().isSelected()) {
            imageView.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
        } else {
            imageView.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
        }
    }

    /**
     * Every selection change ends here, so the list is redrawn before the totals are recomputed
     * and reported.
     */
    private void updateAndJudgeStatue() {
        //点击图标后更新全选按钮
        notifyDataSetChanged();
        refreshCustomData();
        //连续切换两次，保持折叠状态不变并刷新列表
        toggleFold(0, false);
        toggleFold(0, false);
        // Runs last so the totals read the flags after every change made by the click.
        judgeIsAllSelectedOrCancelAll();
    }

    /**
     * Sets every header and every non-null item to the given flag, then redraws and reports the
     * new totals.
     */
    public void setAllSelected(boolean isall) {
        int count = getItemCount();

        for (int i = 0; i < count; i++) {
            ((SectionHeader) getSection(i).getHeader()).setSelected(isall);
            int childitemCount = getSection(i).getItemCount();
            for (int j = 0; j < childitemCount; j++) {
                if (getSection(i).getItemAt(j) != null) {
                    ((SectionItem) getSection(i).getItemAt(j)).setSelected(isall);
                }
            }
        }
        updateAndJudgeStatue();
    }

    /**
     * 将子项全部设置为与当前头部相反的选中状态
     *
     * @param isselected 头部当前是否选中
     */
    private void initallChildItem(boolean isselected,
                                  QMUISection<SectionHeader, SectionItem> section, int position) {

        // Takes the header's state from before it flips and writes the opposite into every child.
        int childitemCount = section.getItemCount();
        for (int j = 0; j < childitemCount; j++) {
            section.getItemAt(j).setSelected(isselected ? false : true);
        }
    }

    /**
     * 判断是否全选
     */
    private void judgeIsAllSelectedOrCancelAll() {
        // Stays true only if no visited header is unselected, so an empty list also reports
        // everything as selected.
        boolean itemIsAll = true;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (!((SectionHeader) getSection(i).getHeader()).isSelected()) {
                itemIsAll = false;
                break;
            }
        }

        // Sums start at exact zero. Each value enters BigDecimal through its string form, so
        // decimal amounts add as written: 0.1 and 0.2 total 0.3.
        BigDecimal totalMoney = new BigDecimal("0");
        BigDecimal realTotalMeony = new BigDecimal("0");
        BigDecimal totalTax = new BigDecimal("0");

        //判断是一级经纪人还是二级经纪人
        String userType = SharePreferenceUtil.getUserType(mContext);
        StringBuilder sb = new StringBuilder();
        BigDecimal currentTotalMoney, currentRealTotalMoney, currentTotalTax;
        // A user type containing 二级 sums the second-level pay and tax fields; any other type sums
        // the first-level ones. The total commission uses getPayAmount in both branches.
        if (userType.contains("二级")) {
            for (int i = 0; i < count; i++) {

                // Only positions whose item index is -2 are summed, and for each one the whole
                // section's selected items are added.
                if (getItemIndex(i) == -2) {
                    int childitemCount = getSection(i).getItemCount();
                    QMUISection<SectionHeader, SectionItem> section = getSection(i);

                    for (int j = 0; j < childitemCount; j++) {

                        SectionItem itemAt = section.getItemAt(j);
                        if (itemAt.isSelected()) {

                            currentTotalMoney = new BigDecimal("" + itemAt.getPayAmount());
                            totalMoney = totalMoney.add(currentTotalMoney);

                            currentRealTotalMoney = new BigDecimal("" + itemAt.getSecondPay());
                            realTotalMeony = realTotalMeony.add(currentRealTotalMoney);

                            currentTotalTax = new BigDecimal("" + itemAt.getSecondtollage());
                            totalTax = totalTax.add(currentTotalTax);

                            // Ids are joined with a trailing comma, so items 12 and 34 give
                            // "12,34,". With no selection the string is empty.
                            sb.append(itemAt.getId()).append(",");
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < count; i++) {

                if (getItemIndex(i) == -2) {
                    int childitemCount = getSection(i).getItemCount();
                    QMUISection<SectionHeader, SectionItem> section = getSection(i);

                    for (int j = 0; j < childitemCount; j++) {

                        SectionItem itemAt = section.getItemAt(j);
                        if (itemAt.isSelected()) {

                            currentTotalMoney = new BigDecimal("" + itemAt.getPayAmount());
                            totalMoney = totalMoney.add(currentTotalMoney);

                            currentRealTotalMoney = new BigDecimal("" + itemAt.getFirstPay());
                            realTotalMeony = realTotalMeony.add(currentRealTotalMoney);

                            currentTotalTax = new BigDecimal("" + itemAt.getFirsttollage());
                            totalTax = totalTax.add(currentTotalTax);

                            sb.append(itemAt.getId()).append(",");
                        }
                    }
                }
            }
        }
        if (mAllChooseListener != null) {
            // Totals are handed over as doubles parsed from the BigDecimal text, so 300.75 arrives
            // as 300.75.
            mAllChooseListener.updateStatue(itemIsAll, Double.valueOf(totalMoney.toString()),
                    Double.valueOf(realTotalMeony.toString()), Double.valueOf(totalTax.toString()), sb.toString());

        }
    }

    public void addAllChooseListener(AllChooseListener chooseListener) {
        mAllChooseListener = chooseListener;
    }

    AllChooseListener mAllChooseListener;

    /**
     * Receives whether every header is selected, the summed commission, the summed level-specific
     * pay and tax, and the selected ids.
     */
    public interface AllChooseListener {
        void updateStatue(boolean isall, double totalMeony, double realTotalMeony,
                          double totalTex, String ids);
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder,
                                     int position,
                                     final QMUISection<SectionHeader, SectionItem> section,
                                     final int itemIndex) {
        // The parent leaves item rows unbound, so this call adds nothing yet.
        super.onBindSectionItem(holder, position, section, itemIndex);

        View item = holder.itemView;
        SectionItem itemChild = section.getItemAt(itemIndex);
        //经纪人姓名
        StringBuilder sb = new StringBuilder();

        final ImageView imageView = (ImageView) item.findViewById(R.id.img);

        TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
        sb.append("姓名：").append(itemChild.getName());
        tv_name.setText(sb.toString());
        //车型
        TextView tv_car_model = (TextView) item.findViewById(R.id.tv_car_model);
        // One builder is cleared and reused for each line, and each line is a label followed by
        // the item's value.
        sb.delete(0, sb.length());
        sb.append("车型：").append(itemChild.getBuyVehicleModel());
        tv_car_model.setText(sb.toString());
        //日期
        TextView tv_date = (TextView) item.findViewById(R.id.tv_date);
        sb.delete(0, sb.length());
        sb.append("日期：").append(itemChild.getDealtime());
        tv_date.setText(sb.toString());
        //佣金
        TextView tv_commisson = (TextView) item.findViewById(R.id.tv_commisson);
        sb.delete(0, sb.length());
        // The commission shows as a yuan sign followed by the pay amount, so 88.5 becomes ¥88.5.
        sb.append("¥").append("" + itemChild.getPayAmount()).append("");
        tv_commisson.setText(sb.toString());

        // Toggles this item, then marks the header selected only if every item in the section is
        // selected, so clearing one item also clears the header.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (section.getItemAt(itemIndex).isSelected()) {
                    section.getItemAt(itemIndex).setSelected(false);
                } else {
                    section.getItemAt(itemIndex).setSelected(true);
                }
                //判断子列表是否都选中了
                boolean ischilidAll = true;
                int itemCount = section.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    if (!section.getItemAt(i).isSelected()) {
                        ischilidAll = false;
                        break;
                    }
                }
                SectionHeader header = section.getHeader();
                header.setSelected(ischilidAll);
                //点击图标后更新全选按钮
                updateAndJudgeStatue();
            }
        });
        // A missing item shows the unselected icon.
        if (section.getItemAt(itemIndex) != null) {
            if (section.getItemAt(itemIndex).isSelected()) {
                imageView.setImageResource(R.mipmap.userenter_commisson_seclected_icon);
            } else {
                imageView.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
            }
        } else {
            imageView.setImageResource(R.mipmap.userenter_commisson_not_seclected_icon);
        }
    }
}
