/*
 * Binds the single EasyRecyclerView of a SaleRecordViewPagerFragment from the given source view.
 * bind returns an Unbinder that nulls that field. The Unbinder holds the fragment only until
 * unbind runs, and a second unbind throws IllegalStateException.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SaleRecordViewPagerFragment$$ViewBinder<T extends SaleRecordViewPagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the field is assigned, so it is ready to clear whatever bind sets.
    SaleRecordFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.easyRecyclerView = finder.castView(finder.findRequiredView(source, R.id.sale_record_rv, "field 'easyRecyclerView'"), R.id.sale_record_rv, "field 'easyRecyclerView'");
    return unbinder;
  }

  protected SaleRecordFragmentUnbinder<T> createUnbinder(T target) {
    return new SaleRecordFragmentUnbinder<>(target);
  }

  protected static class SaleRecordFragmentUnbinder<T extends SaleRecordViewPagerFragment> implements Unbinder {
    private T target;

    protected SaleRecordFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears the only field that bind assigns.
     */
    protected void clearViews(T target) {
      target.easyRecyclerView = null;
    }
  }
}
