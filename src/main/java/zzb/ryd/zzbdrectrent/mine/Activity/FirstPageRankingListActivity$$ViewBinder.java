/*
 * Copies the ranking screen's views into the activity's fields and clears them again. bind looks
 * up each of the nineteen required views by id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same nineteen fields back to null. The activity
 * calls ButterKnife.bind after setContentView, so the layout must already be inflated when bind
 * runs.
 */
package zzb.ryd.zzbdrectrent.mine.Activity;

import android.view.View;

import butterknife.ButterKnife;

import zzb.ryd.zzbdrectrent.R;

public class FirstPageRankingListActivity$$ViewBinder<T extends FirstPageRankingListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled in two steps: findRequiredView fetches the view by id, then castView
   * converts it to the type the target field declares. The quoted text names the field in the
   * error ButterKnife raises when the id is missing from the layout or the view has the wrong
   * type, so a missing view stops binding at that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is assigned to its field right after
    // it is found.
    View view;
    view = finder.findRequiredView(source, R.id.tl_rank, "field 'tl_rank'");
    target.tl_rank = finder.castView(view, R.id.tl_rank, "field 'tl_rank'");
    view = finder.findRequiredView(source, R.id.rv_rank, "field 'rv_rank'");
    target.rv_rank = finder.castView(view, R.id.rv_rank, "field 'rv_rank'");
    view = finder.findRequiredView(source, R.id.rv_banner, "field 'rv_banner'");
    target.rv_banner = finder.castView(view, R.id.rv_banner, "field 'rv_banner'");
    view = finder.findRequiredView(source, R.id.rv_back, "field 'rv_back'");
    target.rv_back = finder.castView(view, R.id.rv_back, "field 'rv_back'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rv_search'");
    target.rv_search = finder.castView(view, R.id.rv_search, "field 'rv_search'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_search'");
    target.edit_search = finder.castView(view, R.id.edit_search, "field 'edit_search'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
    view = finder.findRequiredView(source, R.id.tv_person_sort, "field 'tv_person_sort'");
    target.tv_person_sort = finder.castView(view, R.id.tv_person_sort, "field 'tv_person_sort'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tv_person_name'");
    target.tv_person_name = finder.castView(view, R.id.tv_person_name, "field 'tv_person_name'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_seal_number, "field 'tv_seal_number'");
    target.tv_seal_number = finder.castView(view, R.id.tv_seal_number, "field 'tv_seal_number'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tv_title_one'");
    target.tv_title_one = finder.castView(view, R.id.tv_title_one, "field 'tv_title_one'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tv_title_two'");
    target.tv_title_two = finder.castView(view, R.id.tv_title_two, "field 'tv_title_two'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'tv_title_three'");
    target.tv_title_three = finder.castView(view, R.id.tv_title_three, "field 'tv_title_three'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
    target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");
    // smart_refresh is bound here with the others, so it is already set when the activity's
    // onStart calls autoRefresh on it.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the target keeps no reference to
   * the old views; any field read after this returns null.
   */
  @Override
  public void unbind(T target) {
    target.tl_rank = null;
    target.rv_rank = null;
    target.rv_banner = null;
    target.rv_back = null;
    target.rv_search = null;
    target.tv_title = null;
    target.edit_search = null;
    target.ll_point = null;
    target.tv_person_sort = null;
    target.tv_person_name = null;
    target.tv_store_name = null;
    target.tv_date = null;
    target.tv_cancel = null;
    target.tv_seal_number = null;
    target.tv_title_one = null;
    target.tv_title_two = null;
    target.tv_title_three = null;
    target.img_search = null;
    target.smart_refresh = null;
  }
}
