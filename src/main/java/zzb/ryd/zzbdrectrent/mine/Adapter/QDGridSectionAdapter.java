/*
 * Builds the views for a QMUI sticky-section list whose headers carry a date text and a fold
 * arrow. Headers, items and loading rows are each created separately, and only the header is bound
 * with data here. A click on the arrow folds or unfolds its section through the base class's
 * toggleFold and then turns the arrow to match. Item binding is left empty, and
 * QDListSectionAdapter fills the item rows.
 */
package zzb.ryd.zzbdrectrent.mine.Adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.mine.entity.SectionHeader;
import zzb.ryd.zzbdrectrent.mine.entity.SectionItem;
import zzb.ryd.zzbdrectrent.widget.QDLoadingItemView;

public class QDGridSectionAdapter extends QMUIDefaultStickySectionAdapter<SectionHeader, SectionItem> {

    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup parent) {
        View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_commission_section_head, null);
        return new QMUIStickySectionAdapter.ViewHolder(head);
    }

    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup parent) {
        View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.usercenter_commission_section_list_item, null);
        return new QMUIStickySectionAdapter.ViewHolder(head);
    }


    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionLoadingViewHolder(@NonNull ViewGroup parent) {
        // Loading rows are a QDLoadingItemView built in code rather than inflated from a layout.
        return new QMUIStickySectionAdapter.ViewHolder(new QDLoadingItemView(parent.getContext()));
    }

    @Override
    protected void onBindSectionHeader(final ViewHolder holder,
                                       final int position,
                                       final QMUISection<SectionHeader, SectionItem> section) {

        View head = holder.itemView;
        final ImageView imgarrow = (ImageView) head.findViewById(R.id.img_arrow);
        // The arrow is turned 180 degrees while the section is folded and sits at 0 while it is
        // expanded.
        imgarrow.setRotation(section.isFold() ? 180 : 0);
        TextView tv_date = (TextView) head.findViewById(R.id.tv_date);
        tv_date.setText(section.getHeader().getText());

        head.findViewById(R.id.img_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky header copy floats outside the list, so it uses the position it was
                // bound for. A normal header asks its holder for the current adapter position,
                // which can differ from the bound one after rows above it change.
                int pos = holder.isForStickyHeader ? position
                        : holder.getAdapterPosition();
                toggleFold(pos, false);
                // Reads the fold state after toggleFold has changed it, so the arrow matches the
                // new state.
                imgarrow.setRotation(section.isFold() ? 180 : 0);
            }
        });

    }

    /**
     * Leaves item rows as inflated; QDListSectionAdapter calls this through super before filling
     * in its own fields.
     */
    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder,
                                     int position,
                                     QMUISection<SectionHeader, SectionItem> section,
                                     int itemIndex) {

    }

}
