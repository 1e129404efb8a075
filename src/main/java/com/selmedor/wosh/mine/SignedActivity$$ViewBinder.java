/*
 * Binds SignedActivity's toolbar back button and title onto its fields and returns an Unbinder
 * that clears both. recyclerView is not bound here; the activity takes it from getListView.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class SignedActivity$$ViewBinder<T extends SignedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SignedActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the activity's layout has no view with this id.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an Unbinder that clears more fields.
   */
  protected SignedActivityUnbinder<T> createUnbinder(T target) {
    return new SignedActivityUnbinder<>(target);
  }

  protected static class SignedActivityUnbinder<T extends SignedActivity> implements Unbinder {
    private T target;

    protected SignedActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
    }
  }
}
