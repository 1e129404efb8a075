/*
 * Wires WoshuaLoginFragment's username field, password field and login button to views found by id
 * in the bound source, and hands back an unbinder that nulls those same three fields. The quoted
 * field names are what Finder uses to describe the field when a lookup or cast fails.
 */
package com.selmedor.wosh.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

import info.hoang8f.widget.FButton;

public class WoshuaLoginFragment$$ViewBinder<T extends WoshuaLoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any field is set and keeps only the target; createUnbinder is
    // protected so a subclass binder can return its own unbinder type.
    LoginFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'login_username_et'");
    target.login_username_et = finder.castView(view, R.id.login_username_et, "field 'login_username_et'");
    view = finder.findRequiredView(source, R.id.login_pw_et, "field 'login_pw_et'");
    target.login_pw_et = finder.castView(view, R.id.login_pw_et, "field 'login_pw_et'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
    target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
    return unbinder;
  }

  protected LoginFragmentUnbinder<T> createUnbinder(T target) {
    return new LoginFragmentUnbinder<T>(target);
  }

  protected static class LoginFragmentUnbinder<T extends WoshuaLoginFragment> implements Unbinder {
    private T target;

    protected LoginFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.login_username_et = null;
      target.login_pw_et = null;
      target.login_btn = null;
    }
  }
}
