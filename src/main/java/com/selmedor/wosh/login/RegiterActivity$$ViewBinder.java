/*
 * Wires the registration screen's toolbar views, header image, three input fields and two buttons
 * into the matching fields of a RegiterActivity, looking each one up by resource id in the given
 * source. It returns an unbinder that later sets the same fields back to null. bind must run
 * before the activity uses any of these fields. unbind may run only once: a second call finds the
 * target already cleared and throws.
 */
package com.selmedor.wosh.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class RegiterActivity$$ViewBinder<T extends com.selmedor.wosh.login.RegiterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder captures the target up front, but the caller gets it only if every lookup below
    // succeeds.
    RegiterActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a view that must exist under the id and casts it to the field's type. The
    // quoted text names the field in the error raised when the view is missing or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.bak_toolbar_img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.regiser_header_img, "field 'regiser_header_img'");
    target.regiser_header_img = finder.castView(view, R.id.regiser_header_img, "field 'regiser_header_img'");
    view = finder.findRequiredView(source, R.id.regiser_username_et, "field 'regiser_username_et'");
    target.regiser_username_et = finder.castView(view, R.id.regiser_username_et, "field 'regiser_username_et'");
    view = finder.findRequiredView(source, R.id.regiser_pw_et, "field 'regiser_pw_et'");
    target.regiser_pw_et = finder.castView(view, R.id.regiser_pw_et, "field 'regiser_pw_et'");
    view = finder.findRequiredView(source, R.id.regiser_checkcode_et, "field 'regiser_checkcode_et'");
    target.regiser_checkcode_et = finder.castView(view, R.id.regiser_checkcode_et, "field 'regiser_checkcode_et'");
    view = finder.findRequiredView(source, R.id.get_checkcode_btn_register, "field 'get_checkcode_btn_register'");
    target.get_checkcode_btn_register = finder.castView(view, R.id.get_checkcode_btn_register, "field 'get_checkcode_btn_register'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can supply its own ActivityUnbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind runs. A null target is the only record that the bindings
   * were cleared.
   */
  protected static class ActivityUnbinder<T extends com.selmedor.wosh.login.RegiterActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the reference lets the activity be collected and arms the check above for any
      // later call.
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigns. A field added to bind needs a matching line
     * here, or the activity keeps that view alive.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.img_right = null;
      target.regiser_header_img = null;
      target.regiser_username_et = null;
      target.regiser_pw_et = null;
      target.regiser_checkcode_et = null;
      target.get_checkcode_btn_register = null;
      target.registerBtn = null;
    }
  }
}
