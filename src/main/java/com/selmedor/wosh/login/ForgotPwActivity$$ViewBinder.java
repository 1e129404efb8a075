/*
 * Wires the forgot-password screen's views into the activity's fields and later clears them. bind
 * looks up eight required view IDs in the source, casts each view to its field's type and stores
 * it on the target. It then returns an unbinder that was created before any lookup ran. That
 * unbinder's unbind nulls the same eight fields and rejects a second call. createUnbinder is the
 * protected hook that decides which unbinder object bind returns.
 */
package com.selmedor.wosh.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

import info.hoang8f.widget.FButton;

public class ForgotPwActivity$$ViewBinder<T extends ForgotPwActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ForgotPwUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is the description Butter Knife puts in its error when the ID is not
    // found in the source or the view cannot be cast to the field's type.
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.forgot_username_et = finder.castView(finder.findRequiredView(source, R.id.forgot_username_et, "field 'forgot_username_et'"), R.id.forgot_username_et, "field 'forgot_username_et'");
    target.forgot_checkcode_et = finder.castView(finder.findRequiredView(source, R.id.forgot_checkcode_et, "field 'forgot_checkcode_et'"), R.id.forgot_checkcode_et, "field 'forgot_checkcode_et'");
    target.forgot_new_pw_et = finder.castView(finder.findRequiredView(source, R.id.forgot_new_pw_et, "field 'forgot_new_pw_et'"), R.id.forgot_new_pw_et, "field 'forgot_new_pw_et'");
    target.forgot_pw_again_et = finder.castView(finder.findRequiredView(source, R.id.forgot_pw_again_et, "field 'forgot_pw_again_et'"), R.id.forgot_pw_again_et, "field 'forgot_pw_again_et'");
    target.get_checkcode_btn = finder.castView(finder.findRequiredView(source, R.id.get_checkcode_btn, "field 'get_checkcode_btn'"), R.id.get_checkcode_btn, "field 'get_checkcode_btn'");
    target.forgot_btn = finder.castView(finder.findRequiredView(source, R.id.forgot_btn, "field 'forgot_btn'"), R.id.forgot_btn, "field 'forgot_btn'");
    return unbinder;
  }

  protected ForgotPwUnbinder<T> createUnbinder(T target) {
    return new ForgotPwUnbinder<>(target);
  }

  protected static class ForgotPwUnbinder<T extends ForgotPwActivity> implements Unbinder {
    private T target;

    protected ForgotPwUnbinder(T target) {
      this.target = target;
    }

    /**
     * This mirrors the assignments in bind field for field, so the activity keeps no view
     * references after unbinding; a field added to bind needs a matching line here.
     */
    protected void clearBindings(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.forgot_username_et = null;
      target.forgot_checkcode_et = null;
      target.forgot_new_pw_et = null;
      target.forgot_pw_again_et = null;
      target.get_checkcode_btn = null;
      target.forgot_btn = null;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }
  }
}
