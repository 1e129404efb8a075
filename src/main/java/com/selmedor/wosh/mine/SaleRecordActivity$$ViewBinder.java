/*
 * Binds four views of a SaleRecordActivity by resource id: the toolbar back button, the title, the
 * tab layout and the view pager. bind returns an Unbinder that nulls the same four fields. Butter
 * Knife's findRequiredView looks up each view and castView converts it to the field's type. unbind
 * clears the fields once, and a second call throws.
 */
package com.selmedor.wosh.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class SaleRecordActivity$$ViewBinder<T extends SaleRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder is created first and keeps a reference to the target until unbind is called.
    SaleRecordUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.sale_record_tablayout, "field 'tabLayout'"), R.id.sale_record_tablayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.sale_record_viewPager, "field 'viewPager'"), R.id.sale_record_viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected SaleRecordUnbinder<T> createUnbinder(T target) {
    return new SaleRecordUnbinder<>(target);
  }

  protected static class SaleRecordUnbinder<T extends SaleRecordActivity> implements Unbinder {
    private T target;

    protected SaleRecordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a repeated unbind throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Keep this list matched to the fields that bind assigns, or unbound views stay referenced.
     */
    protected void clearViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
