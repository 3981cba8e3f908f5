/* Stand-in for the QMUI library's QMUIDefaultStickySectionAdapter (QMUI not served): the section adapter with the plain ViewHolder. */
package com.qmuiteam.qmui.widget.section;

public abstract class QMUIDefaultStickySectionAdapter<H extends QMUISection.Model<H>, T extends QMUISection.Model<T>>
        extends QMUIStickySectionAdapter<H, T, QMUIStickySectionAdapter.ViewHolder> {
}
