/*
 * Wires the login screen's six views into the activity's fields and clears them again. bind looks
 * up each required ID in the source, casts it to the field's type and stores it on the target,
 * then returns an unbinder created beforehand. That unbinder nulls the same six fields once and
 * throws if unbind is called again. createUnbinder lets a subclass supply a different unbinder.
 */
package com.selmedor.wosh.login;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    LoginNewUnbinder<T> unbinder = createUnbinder(target);
    target.login_header_img = finder.castView(finder.findRequiredView(source, R.id.login_header_img, "field 'login_header_img'"), R.id.login_header_img, "field 'login_header_img'");
    target.woshua_login_layout = finder.castView(finder.findRequiredView(source, R.id.woshua_login_layout, "field 'woshua_login_layout'"), R.id.woshua_login_layout, "field 'woshua_login_layout'");
    target.user_login_layout = finder.castView(finder.findRequiredView(source, R.id.user_login_layout, "field 'user_login_layout'"), R.id.user_login_layout, "field 'user_login_layout'");
    target.woshua_login_img = finder.castView(finder.findRequiredView(source, R.id.woshua_login_img, "field 'woshua_login_img'"), R.id.woshua_login_img, "field 'woshua_login_img'");
    target.user_login_img = finder.castView(finder.findRequiredView(source, R.id.user_login_img, "field 'user_login_img'"), R.id.user_login_img, "field 'user_login_img'");
    // The cast target is the field's declared ViewPager type, so a layout view of another type
    // fails here with the quoted field description.
    target.login_vp = finder.castView(finder.findRequiredView(source, R.id.login_vp, "field 'login_vp'"), R.id.login_vp, "field 'login_vp'");
    return unbinder;
  }

  protected LoginNewUnbinder<T> createUnbinder(T target) {
    return new LoginNewUnbinder<>(target);
  }

  protected static class LoginNewUnbinder<T extends LoginNewActivity> implements Unbinder {
    private T target;

    protected LoginNewUnbinder(T target) {
      this.target = target;
    }

    /**
     * The fields nulled here must stay in step with the fields assigned in bind.
     */
    protected void clearBindings(T target) {
      target.login_header_img = null;
      target.woshua_login_layout = null;
      target.user_login_layout = null;
      target.woshua_login_img = null;
      target.user_login_img = null;
      target.login_vp = null;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so calling it a second time is an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }
  }
}
