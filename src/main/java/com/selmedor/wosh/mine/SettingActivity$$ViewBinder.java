/*
 * Binds the settings screen's four views onto SettingActivity fields and returns an Unbinder that
 * clears them again. bind looks up each id in source through the Finder and casts the result to
 * the field's type. The Unbinder keeps the target only until unbind, which nulls the fields and
 * rejects a second call.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

import info.hoang8f.widget.FButton;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups. If a lookup throws, bind never returns it.
    SettingActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument names the field in the Finder's error when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.setting_modify_login_pw, "field 'setting_modify_login_pw'");
    target.setting_modify_login_pw = finder.castView(view, R.id.setting_modify_login_pw, "field 'setting_modify_login_pw'");
    view = finder.findRequiredView(source, R.id.setting_logout, "field 'setting_logout'");
    target.setting_logout = finder.castView(view, R.id.setting_logout, "field 'setting_logout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an Unbinder that clears additional fields.
   */
  protected SettingActivityUnbinder<T> createUnbinder(T target) {
    return new SettingActivityUnbinder<>(target);
  }

  protected static class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    protected SettingActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null below, so calling it a second time reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.setting_modify_login_pw = null;
      target.setting_logout = null;
    }
  }
}
