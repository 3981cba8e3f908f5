/*
 * Shows a popup with a title, a confirm button and a list of strings, all configured through the
 * nested Builder. The constructor takes the Builder's inflated view, binds the annotated views
 * into it, fills the list through a quick adapter, and copies size, focus, animation and
 * background colour onto the window. A row tap reports its position and text to the Builder's
 * listener, and confirm dismisses the popup. The Builder's context-taking method must run first,
 * since it alone inflates the view and creates the layout manager.
 */
package zzb.ryd.zzbdrectrent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import zzb.ryd.zzbdrectrent.R;

public class ZZBLikeIosBottomDialog extends PopupWindow {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;


    @Bind(R.id.rv)
    RecyclerView rv;

    private View mInspectWayView;

    public ZZBLikeIosBottomDialog(final Builder builder) {
        mInspectWayView = builder.mInspectWayView;
        setContentView(mInspectWayView);
        // Binding has to come before the adapter and layout-manager setup below, because rv stays
        // null until this call fills it.
        ButterKnife.bind(this, mInspectWayView);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_like_ios_dialog, builder.dataIems) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_content, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                // The listener is read from the Builder at click time, so one set after the dialog
                // is built still gets clicks; with none set, taps are ignored.
                if (builder.getItemClickListener() != null) {
                    builder.getItemClickListener().choose(position, data.get(position));
                }
            }
        });
        rv.setLayoutManager(builder.manager);
        rv.setAdapter(adapter);
        setWidth(builder.width);
        setHeight(builder.height);
        //点击外部消失
        setFocusable(builder.isFocusable);
        //设置动画
        setAnimationStyle(builder.windowAnimal);
        // backColor is an ARGB int, so the default 0xb0000000 is black at alpha 176 of 255.
        ColorDrawable dw = new ColorDrawable(builder.backColor);
        setBackgroundDrawable(dw);
    }


    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Only the confirm button is routed here, so any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
        }
    }

    public static class Builder {
        private int width, height;
        private boolean isFocusable;
        private int windowAnimal;
        private int backColor;
        private List<String> dataIems;
        private ItemClickListener mItemClickListener;

        RecyclerView.LayoutManager manager;
        private View mInspectWayView;

        {
            // These defaults apply to every new Builder: full width, height fitted to content, the
            // popup animation style, a translucent black background and an empty list. isFocusable
            // stays false.
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
            windowAnimal = R.style.popupwindow_anim_style;
            backColor = 0xb0000000;
            dataIems = new ArrayList<>();
        }

        /**
         * Inflating without a parent means the layout root's own layout params are ignored. The
         * layout manager lays rows out vertically and not reversed.
         */
        public void Builder(Context context) {
            mInspectWayView = LayoutInflater.from(context).inflate(R.layout.view_inspect_way, null);
            //设置布局管理器
            manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        }

        public boolean isFocusable() {
            return isFocusable;
        }

        public Builder setFocusable(boolean focusable) {
            isFocusable = focusable;
            return this;
        }

        public int getWindowAnimal() {
            return windowAnimal;
        }

        public Builder setWindowAnimal(int windowAnimal) {
            this.windowAnimal = windowAnimal;
            return this;
        }

        public int getBackColor() {
            return backColor;
        }

        public Builder setBackColor(int backColor) {
            this.backColor = backColor;
            return this;
        }

        public List<String> getDataIems() {
            return dataIems;
        }

        public Builder setDataIems(List<String> dataIems) {
            this.dataIems = dataIems;
            return this;
        }

        public ItemClickListener getItemClickListener() {
            return mItemClickListener;
        }

        /**
         * Unlike the other setters, this returns nothing, so it ends a chain of calls.
         */
        public void setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }
    }

    public interface ItemClickListener {
        public void choose(int position, String content);
    }
}
