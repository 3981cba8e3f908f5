/*
 * Connects a FirstPageFragment to the views of its inflated layout and later releases them. bind
 * looks up each id with findRequiredView, which fails when the id is missing. It casts the view
 * into the matching field. For img_poster, img_resource_car and img_train_space it also sets a
 * click listener that forwards to target.onClick. unbind clears the same eleven view fields;
 * img_train_space has no field, so nothing is cleared for it.
 */
package zzb.ryd.zzbdrectrent.mine.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import zzb.ryd.zzbdrectrent.R;
import zzb.ryd.zzbdrectrent.widget.ZZBNestedScrollView;

public class FirstPageFragment$$ViewBinder<T extends zzb.ryd.zzbdrectrent.mine.Fragment.FirstPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_banner, "field 'rv_banner'");
    target.rv_banner = finder.castView(view, R.id.rv_banner, "field 'rv_banner'");
    view = finder.findRequiredView(source, R.id.rv_queen, "field 'rv_queen'");
    target.rv_queen = finder.castView(view, R.id.rv_queen, "field 'rv_queen'");
    view = finder.findRequiredView(source, R.id.gv_head, "field 'gv_head'");
    target.gv_head = finder.castView(view, R.id.gv_head, "field 'gv_head'");
    view = finder.findRequiredView(source, R.id.gv_application, "field 'gv_application'");
    target.gv_application = finder.castView(view, R.id.gv_application, "field 'gv_application'");
    view = finder.findRequiredView(source, R.id.qmll_train, "field 'qmll_train'");
    target.qmll_train = finder.castView(view, R.id.qmll_train, "field 'qmll_train'");
    view = finder.findRequiredView(source, R.id.qmll_car, "field 'qmll_car'");
    target.qmll_car = finder.castView(view, R.id.qmll_car, "field 'qmll_car'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
    view = finder.findRequiredView(source, R.id.nes_scroll, "field 'nes_scroll'");
    target.nes_scroll = finder.castView(view, R.id.nes_scroll, "field 'nes_scroll'");
    // This view backs both a field and a click handler, so one lookup is reused for castView and
    // setOnClickListener.
    view = finder.findRequiredView(source, R.id.img_poster, "field 'img_poster' and method 'onClick'");
    target.img_poster = finder.castView(view, R.id.img_poster, "field 'img_poster'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_resource_car, "field 'img_resource_car' and method 'onClick'");
    target.img_resource_car = finder.castView(view, R.id.img_resource_car, "field 'img_resource_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_gif, "field 'img_gif'");
    target.img_gif = finder.castView(view, R.id.img_gif, "field 'img_gif'");
    // img_train_space is looked up only to attach the click handler; the fragment keeps no field
    // for it.
    view = finder.findRequiredView(source, R.id.img_train_space, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the fragment object outlive its view hierarchy without
    // holding on to those views.
    target.rv_banner = null;
    target.rv_queen = null;
    target.gv_head = null;
    target.gv_application = null;
    target.qmll_train = null;
    target.qmll_car = null;
    target.ll_point = null;
    target.nes_scroll = null;
    target.img_poster = null;
    target.img_resource_car = null;
    target.img_gif = null;
  }
}
