/*
 * Finds the product list view by id in the page's layout, casts it to EasyRecyclerView and assigns
 * it to easyRecyclerView. It returns an unbinder that clears that field. Unbinding a second time
 * throws, because the unbinder drops its target after the first call.
 */
package com.selmedor.wosh.classify;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ClassifyViewPagerFragment$$ViewBinder<T extends ClassifyViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ClassifyViewPagerFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding fails here, with the quoted field description, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.classify_viewPager_fragment_recyclerview, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.classify_viewPager_fragment_recyclerview, "field 'easyRecyclerView'");
    return unbinder;
  }

  protected ClassifyViewPagerFragmentUnbinder<T> createUnbinder(T target) {
    return new ClassifyViewPagerFragmentUnbinder<T>(target);
  }

  protected static class ClassifyViewPagerFragmentUnbinder<T extends ClassifyViewPagerFragment> implements Unbinder {
    private T target;

    protected ClassifyViewPagerFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      // Clears the only field that bind assigned.
      target.easyRecyclerView = null;
    }
  }
}
