/*
 * Fills the three view fields of a SignedDetailActivity from a view source and returns an Unbinder
 * that sets them to null again. bind looks up each id as a required view, casts it to the field's
 * declared type and stores it on the target. The returned SignedDetailUnbinder keeps that target
 * until unbind, which clears the fields through releaseViews.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class SignedDetailActivity$$ViewBinder<T extends SignedDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first and keeps the target for a later unbind; createUnbinder is
    // protected, so a subclass can return its own Unbinder.
    SignedDetailUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.tv_signed_artical = finder.castView(finder.findRequiredView(source, R.id.tv_signed_artical, "field 'tv_signed_artical'"), R.id.tv_signed_artical, "field 'tv_signed_artical'");
    return unbinder;
  }

  protected SignedDetailUnbinder<T> createUnbinder(T target) {
    return new SignedDetailUnbinder<>(target);
  }

  protected static class SignedDetailUnbinder<T extends SignedDetailActivity> implements Unbinder {
    private T target;

    protected SignedDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws instead of clearing fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns, or a cleared activity would still hold its
     * views.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.tv_signed_artical = null;
    }
  }
}
