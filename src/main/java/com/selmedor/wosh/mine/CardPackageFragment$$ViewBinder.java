/*
 * Binds the card list and its wrapping frame into a CardPackageFragment for Butter Knife, and
 * returns an unbinder that nulls both fields again.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CardPackageFragment$$ViewBinder<T extends com.selmedor.wosh.mine.CardPackageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CardPackageFragment$$ViewBinder.CardPackageFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both views are required, so a layout without either id makes findRequiredView throw.
    view = finder.findRequiredView(source, R.id.card_pkg_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.card_pkg_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewlayout, "field 'viewLayout'");
    target.viewLayout = finder.castView(view, R.id.viewlayout, "field 'viewLayout'");
    return unbinder;
  }

  /**
   * This is the overridable factory for the unbinder that bind returns.
   */
  protected CardPackageFragment$$ViewBinder.CardPackageFragmentUnbinder<T> createUnbinder(
      T target) {
    return new CardPackageFragment$$ViewBinder.CardPackageFragmentUnbinder<T>(target);
  }

  protected static class CardPackageFragmentUnbinder<T extends com.selmedor.wosh.mine.CardPackageFragment> implements Unbinder {
    private T target;

    protected CardPackageFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the first call set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void clearFields(T target) {
      target.recyclerView = null;
      target.viewLayout = null;
    }
  }
}
