/*
 * Wires the confirm screen's six view fields to their layout views and clears them again. bind()
 * creates the unbinder first, then looks up each id in source and casts it to the field's declared
 * type. The returned unbinder later nulls the same six fields and can be used once.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class TixianConfirmActivity$$ViewBinder<T extends TixianConfirmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target until unbind() runs.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every view bound here must exist in the layout.
    target.bak_img = finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.descTv = finder.castView((View) finder.findRequiredView(source, R.id.tixian_confirm_desc_tv, "field 'descTv'"), R.id.tixian_confirm_desc_tv, "field 'descTv'");
    target.verifyCodeEt = finder.castView((View) finder.findRequiredView(source, R.id.tixian_confirm_verify_code_et, "field 'verifyCodeEt'"), R.id.tixian_confirm_verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeBtn = finder.castView((View) finder.findRequiredView(source, R.id.tixian_confirm_get_verify_code_btn, "field 'verifyCodeBtn'"), R.id.tixian_confirm_get_verify_code_btn, "field 'verifyCodeBtn'");
    target.confirmBtn = finder.castView((View) finder.findRequiredView(source, R.id.tixian_confirm_btn, "field 'confirmBtn'"), R.id.tixian_confirm_btn, "field 'confirmBtn'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends TixianConfirmActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.descTv = null;
      target.verifyCodeEt = null;
      target.verifyCodeBtn = null;
      target.confirmBtn = null;
    }
  }
}
