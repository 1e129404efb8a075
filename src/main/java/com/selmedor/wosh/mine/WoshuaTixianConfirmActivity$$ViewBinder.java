/*
 * Fills six view fields of WoshuaTixianConfirmActivity (toolbar, description, code entry and two
 * buttons) by resource id, and returns an Unbinder that sets them back to null. For each field,
 * bind looks the view up and then casts it to the field's type. The quoted field name is the label
 * Butter Knife puts in its error if a lookup or cast fails. The returned Unbinder holds the
 * activity until unbind, which can succeed only once.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

@SuppressWarnings("unchecked")
public class WoshuaTixianConfirmActivity$$ViewBinder<T extends WoshuaTixianConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so unbind later clears the
    // same fields that bind fills.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.tixian_confirm_desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.tixian_confirm_desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.tixian_confirm_verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeEt = finder.castView(view, R.id.tixian_confirm_verify_code_et, "field 'verifyCodeEt'");
    view = finder.findRequiredView(source, R.id.tixian_confirm_get_verify_code_btn, "field 'verifyCodeBtn'");
    target.verifyCodeBtn = finder.castView(view, R.id.tixian_confirm_get_verify_code_btn, "field 'verifyCodeBtn'");
    view = finder.findRequiredView(source, R.id.tixian_confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.tixian_confirm_btn, "field 'confirmBtn'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder that clears more
   * fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  @SuppressWarnings("UnusedParameters")
  protected static class ViewBinderUnbinder<T extends WoshuaTixianConfirmActivity>
      implements Unbinder {
    private T hostActivity;
    protected ViewBinderUnbinder(T target) {
      hostActivity = target;
    }

    /**
     * Clears the same six fields that bind assigned, so the activity no longer holds its views
     * after unbinding.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.descTv = null;
      target.verifyCodeEt = null;
      target.verifyCodeBtn = null;
      target.confirmBtn = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the reference already null and throws instead of clearing the fields
      // again.
      if (this.hostActivity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(this.hostActivity);
      // Dropping the reference marks this unbinder as used and stops it from keeping the activity
      // alive.
      this.hostActivity = null;
    }
  }
}
