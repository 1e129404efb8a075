/*
 * Connects the login-password screen's seven view fields to views found by resource id in a given
 * source, and returns an unbinder that later sets those same seven fields back to null. bind
 * creates the unbinder first and then fills the fields one by one. The unbinder keeps its target
 * only until the first unbind call, so a second call throws.
 */
package com.selmedor.wosh.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ModifyLoginPwActivity$$ViewBinder<T extends ModifyLoginPwActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, the lookup throws
    // and this method exits without returning it.
    ModifyLoginPwViewUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the view by id and throws if it is absent, then casts it to the field's
    // type; the quoted text names the field in any error. These ids must stay in step with the
    // activity's @BindView annotations.
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.img_bg = finder.castView(finder.findRequiredView(source, R.id.bg_img_modify_pw, "field 'img_bg'"), R.id.bg_img_modify_pw, "field 'img_bg'");
    target.modify_pw_old_pw_et = finder.castView(finder.findRequiredView(source, R.id.modify_pw_old_pw_et, "field 'modify_pw_old_pw_et'"), R.id.modify_pw_old_pw_et, "field 'modify_pw_old_pw_et'");
    target.modify_pw_new_pw_et = finder.castView(finder.findRequiredView(source, R.id.modify_pw_new_pw_et, "field 'modify_pw_new_pw_et'"), R.id.modify_pw_new_pw_et, "field 'modify_pw_new_pw_et'");
    target.modify_pw_confirm_pw_et = finder.castView(finder.findRequiredView(source, R.id.modify_pw_confirm_pw_et, "field 'modify_pw_confirm_pw_et'"), R.id.modify_pw_confirm_pw_et, "field 'modify_pw_confirm_pw_et'");
    target.modify_pw_btn = finder.castView(finder.findRequiredView(source, R.id.modify_pw_btn, "field 'modify_pw_btn'"), R.id.modify_pw_btn, "field 'modify_pw_btn'");
    return unbinder;
  }

  protected ModifyLoginPwViewUnbinder<T> createUnbinder(T target) {
    return new ModifyLoginPwViewUnbinder<>(target);
  }

  protected static class ModifyLoginPwViewUnbinder<T extends ModifyLoginPwActivity> implements Unbinder {
    private T target;

    protected ModifyLoginPwViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Sets to null exactly the seven fields that bind assigned.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.img_bg = null;
      target.modify_pw_old_pw_et = null;
      target.modify_pw_new_pw_et = null;
      target.modify_pw_confirm_pw_et = null;
      target.modify_pw_btn = null;
    }
  }
}
