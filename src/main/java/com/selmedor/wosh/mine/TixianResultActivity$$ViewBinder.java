/*
 * Wires TixianResultActivity's five view fields to their layout views through ButterKnife and
 * nulls them on unbind. bind() creates the unbinder, then finds each required id in source and
 * casts it to the field's type. A missing view fails with the quoted field name.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class TixianResultActivity$$ViewBinder<T extends TixianResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.resultImg = finder.castView((View) finder.findRequiredView(source, R.id.tixian_result_img, "field 'resultImg'"), R.id.tixian_result_img, "field 'resultImg'");
    target.descTv = finder.castView((View) finder.findRequiredView(source, R.id.tixian_result_desc_tv, "field 'descTv'"), R.id.tixian_result_desc_tv, "field 'descTv'");
    target.amountTv = finder.castView((View) finder.findRequiredView(source, R.id.tixian_result_amount_tv, "field 'amountTv'"), R.id.tixian_result_amount_tv, "field 'amountTv'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder that clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends TixianResultActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call drops the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind() set, so the activity keeps no view references
     * afterwards.
     */
    protected void clearViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.resultImg = null;
      target.descTv = null;
      target.amountTv = null;
    }
  }
}
