/*
 * Looks up the three views of ClassifyFragment's layout by id, casts each to its field's type and
 * stores it in the target fragment, then returns an unbinder that nulls those same fields. bind
 * fills the frame, the tab strip and the pager in that order. The unbinder keeps the fragment
 * until unbind runs, and unbind may run only once.
 */
package com.selmedor.wosh.classify;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ClassifyFragment$$ViewBinder<T extends ClassifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds only the fragment, not the views, so it
    // is valid whatever the lookups below find.
    ClassifyFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with the quoted field description when source lacks the id, so a
    // layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.view_layout, "field 'view_layout'");
    target.view_layout = finder.castView(view, R.id.view_layout, "field 'view_layout'");
    view = finder.findRequiredView(source, R.id.classify_tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.classify_tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.classify_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.classify_viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected ClassifyFragmentUnbinder<T> createUnbinder(T target) {
    return new ClassifyFragmentUnbinder<T>(target);
  }

  protected static class ClassifyFragmentUnbinder<T extends ClassifyFragment> implements Unbinder {
    private T target;

    protected ClassifyFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned; a field added to bind needs a matching
     * line here.
     */
    protected void unbindViews(T target) {
      target.view_layout = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
