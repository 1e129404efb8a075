/*
 * Looks up the four views that ThreePartyLoginActivity uses (toolbar back button, title, progress
 * overlay and WebView) by id in the source. It casts each one to its field's type, stores it in
 * the target, and returns an unbinder that sets those fields back to null. Each lookup passes a
 * field description, which the binding library puts into its error when an id is missing or has
 * the wrong type.
 */
package com.selmedor.wosh.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ThreePartyLoginActivity$$ViewBinder<T extends ThreePartyLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ThreePartyLoginUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.view_progress = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_progress, "field 'view_progress'"), R.id.view_progress, "field 'view_progress'");
    target.Wv = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView1, "field 'Wv'"), R.id.webView1, "field 'Wv'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder.
   */
  protected ThreePartyLoginUnbinder<T> createUnbinder(T target) {
    return new ThreePartyLoginUnbinder<T>(target);
  }

  protected static class ThreePartyLoginUnbinder<T extends ThreePartyLoginActivity> implements Unbinder {
    private T target;

    protected ThreePartyLoginUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.view_progress = null;
      target.Wv = null;
    }
  }
}
