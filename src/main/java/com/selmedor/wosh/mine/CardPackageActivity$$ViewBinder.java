/*
 * Binds the card-package screen's toolbar, tab strip and pager for Butter Knife. bind finds each
 * required view by id, casts it into the matching CardPackageActivity field and returns an
 * unbinder that holds the target. That unbinder's unbind later nulls those five fields, once.
 */
package com.selmedor.wosh.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class CardPackageActivity$$ViewBinder<T extends com.selmedor.wosh.mine.CardPackageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // If any id is missing, findRequiredView throws and names the field from the description
    // string, before the unbinder is returned.
    CardPackageActivity$$ViewBinder.CardPackageActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_right, "field 'right_img'");
    target.right_img = finder.castView(view, R.id.bak_toolbar_img_right, "field 'right_img'");
    view = finder.findRequiredView(source, R.id.card_package_tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.card_package_tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.card_package_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.card_package_viewPager, "field 'viewPager'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected CardPackageActivity$$ViewBinder.CardPackageActivityUnbinder<T> createUnbinder(
      T target) {
    return new CardPackageActivity$$ViewBinder.CardPackageActivityUnbinder<T>(target);
  }

  protected static class CardPackageActivityUnbinder<T extends com.selmedor.wosh.mine.CardPackageActivity> implements Unbinder {
    private T target;

    protected CardPackageActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once cleared, the target is null, so a repeated unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the same fields that bind sets, so the activity's views can be released after unbind.
     */
    protected void clearFields(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.right_img = null;
      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
