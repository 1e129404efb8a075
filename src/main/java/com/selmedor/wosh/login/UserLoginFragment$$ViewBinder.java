/*
 * Wires the login form's username and password fields, login button, remember checkbox and the
 * forgot-password and register links into a UserLoginFragment, looking each one up by resource id
 * in the given source. The returned unbinder nulls the same six fields. Only one unbind call is
 * allowed per bind.
 */
package com.selmedor.wosh.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class UserLoginFragment$$ViewBinder<T extends com.selmedor.wosh.login.UserLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The target is captured now, but the unbinder is returned only after all six lookups succeed.
    UserLoginFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup raises an error naming the quoted field if the id is absent or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'login_username_et'");
    target.login_username_et = finder.castView(view, R.id.login_username_et, "field 'login_username_et'");
    view = finder.findRequiredView(source, R.id.login_pw_et, "field 'login_pw_et'");
    target.login_pw_et = finder.castView(view, R.id.login_pw_et, "field 'login_pw_et'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view = finder.findRequiredView(source, R.id.login_checkbox, "field 'login_checkbox'");
    target.login_checkbox = finder.castView(view, R.id.login_checkbox, "field 'login_checkbox'");
    view = finder.findRequiredView(source, R.id.login_forget_pw, "field 'login_forget_pw'");
    target.login_forget_pw = finder.castView(view, R.id.login_forget_pw, "field 'login_forget_pw'");
    view = finder.findRequiredView(source, R.id.login_register_tv, "field 'login_register_tv'");
    target.login_register_tv = finder.castView(view, R.id.login_register_tv, "field 'login_register_tv'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * A null target marks the bindings as released.
   */
  protected static class FragmentUnbinder<T extends com.selmedor.wosh.login.UserLoginFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws, because the first call already dropped the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * This list must mirror the fields assigned in bind; any field missing here keeps its view
     * referenced after unbind.
     */
    protected void releaseViews(T target) {
      target.login_username_et = null;
      target.login_pw_et = null;
      target.login_btn = null;
      target.login_checkbox = null;
      target.login_forget_pw = null;
      target.login_register_tv = null;
    }
  }
}
