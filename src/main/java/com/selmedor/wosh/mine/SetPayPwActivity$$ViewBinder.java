/*
 * Looks up the nine views of the set-payment-password screen in a source and assigns them into the
 * activity. These are the toolbar, background image, mobile number text, three input fields and
 * two buttons. The returned unbinder later nulls them. Every lookup is required, so a missing id
 * fails with the field name. bind must run after the layout exists, and unbind may run only once.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

import info.hoang8f.widget.FButton;

public class SetPayPwActivity$$ViewBinder<T extends SetPayPwActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through createUnbinder, which a subclass may
    // override to return its own type.
    SetPayPwActivity$$ViewBinder.SetPayPwUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each pair finds the view by id in source, then casts it to the field's declared type, for
    // example FButton for the two buttons; the quoted string names the field in any error.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bg_img_set_pay_pw, "field 'img_bg'");
    target.img_bg = finder.castView(view, R.id.bg_img_set_pay_pw, "field 'img_bg'");
    view = finder.findRequiredView(source, R.id.set_pay_pw_moblie_tv, "field 'set_pay_pw_moblie_tv'");
    target.set_pay_pw_moblie_tv = finder.castView(view, R.id.set_pay_pw_moblie_tv, "field 'set_pay_pw_moblie_tv'");
    // The three EditText fields bound here are the ones the activity's validator later checks.
    view = finder.findRequiredView(source, R.id.set_pay_pw_et, "field 'set_pay_pw_et'");
    target.set_pay_pw_et = finder.castView(view, R.id.set_pay_pw_et, "field 'set_pay_pw_et'");
    view = finder.findRequiredView(source, R.id.set_pay_confirm_pw_et, "field 'set_pay_confirm_pw_et'");
    target.set_pay_confirm_pw_et = finder.castView(view, R.id.set_pay_confirm_pw_et, "field 'set_pay_confirm_pw_et'");
    view = finder.findRequiredView(source, R.id.set_pay_pw_checkcode_et, "field 'set_pay_pw_checkcode_et'");
    target.set_pay_pw_checkcode_et = finder.castView(view, R.id.set_pay_pw_checkcode_et, "field 'set_pay_pw_checkcode_et'");
    view = finder.findRequiredView(source, R.id.set_pay_pw_checkcode_btn, "field 'set_pay_pw_checkcode_btn'");
    target.set_pay_pw_checkcode_btn = finder.castView(view, R.id.set_pay_pw_checkcode_btn, "field 'set_pay_pw_checkcode_btn'");
    view = finder.findRequiredView(source, R.id.set_pay_commit_btn, "field 'set_pay_commit_btn'");
    target.set_pay_commit_btn = finder.castView(view, R.id.set_pay_commit_btn, "field 'set_pay_commit_btn'");
    return viewBinding;
  }

  /**
   * Factory hook so subclasses can extend SetPayPwUnbinder.
   */
  protected SetPayPwUnbinder<T> createUnbinder(T target) {
    return new SetPayPwUnbinder<T>(target);
  }

  protected static class SetPayPwUnbinder<T extends SetPayPwActivity> implements Unbinder {
    private T target;

    protected SetPayPwUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Releasing the target after nulling the fields leaves the unbinder holding no reference to
      // the activity.
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigned, in the same order; a field added to bind must
     * be added here too, or it keeps its view after unbind.
     */
    protected void unbindViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.img_bg = null;
      target.set_pay_pw_moblie_tv = null;
      target.set_pay_pw_et = null;
      target.set_pay_confirm_pw_et = null;
      target.set_pay_pw_checkcode_et = null;
      target.set_pay_pw_checkcode_btn = null;
      target.set_pay_commit_btn = null;
    }
  }
}
