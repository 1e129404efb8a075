/*
 * Wires HomeFragment's recycler view and the frame layout holding the state views to views found
 * by id in the bound source, and returns an unbinder that later nulls both fields.
 */
package com.selmedor.wosh.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;
import com.selmedor.wosh.uicustomer.recycleview.BetterRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds only the target; both views must exist
    // in the layout, as findRequiredView is used for each.
    HomeFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_main, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView_main, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.viewlayout, "field 'viewLayout'");
    target.viewLayout = finder.castView(view, R.id.viewlayout, "field 'viewLayout'");
    return unbinder;
  }

  protected HomeFragmentUnbinder<T> createUnbinder(T target) {
    return new HomeFragmentUnbinder<T>(target);
  }

  protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    protected HomeFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since target is nulled after clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.recyclerView = null;
      target.viewLayout = null;
    }
  }
}
