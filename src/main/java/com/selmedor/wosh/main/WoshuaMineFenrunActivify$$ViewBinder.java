/*
 * Binds the seven views of WoshuaMineFenrunActivify by id: the toolbar back button and title, the
 * state container view_layout, and the text views for user name, login time, t0 and t1. bind
 * fetches each view with findRequiredView, which fails with the given field description when an id
 * is missing. It then casts the view with castView and stores it in the target. The returned
 * unbinder keeps the target until its one permitted unbind, when clearFields nulls the same seven
 * fields.
 */
package com.selmedor.wosh.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class WoshuaMineFenrunActivify$$ViewBinder<T extends WoshuaMineFenrunActivify> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WoshuaMineFenrunUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    // view_layout is the container that the activity searches for its empty, error and progress
    // views.
    target.view_layout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_layout, "field 'view_layout'"), R.id.view_layout, "field 'view_layout'");
    target.threeparth_username_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.threeparth_username_tv, "field 'threeparth_username_tv'"), R.id.threeparth_username_tv, "field 'threeparth_username_tv'");
    target.threeparth_login_time_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.threeparth_login_time_tv, "field 'threeparth_login_time_tv'"), R.id.threeparth_login_time_tv, "field 'threeparth_login_time_tv'");
    target.threeparth_t0_fanrun_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.threeparth_t0_fanrun_tv, "field 'threeparth_t0_fanrun_tv'"), R.id.threeparth_t0_fanrun_tv, "field 'threeparth_t0_fanrun_tv'");
    target.threeparth_t1_fanrun_tv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.threeparth_t1_fanrun_tv, "field 'threeparth_t1_fanrun_tv'"), R.id.threeparth_t1_fanrun_tv, "field 'threeparth_t1_fanrun_tv'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can hand back its own unbinder.
   */
  protected WoshuaMineFenrunUnbinder<T> createUnbinder(T target) {
    return new WoshuaMineFenrunUnbinder<T>(target);
  }

  protected static class WoshuaMineFenrunUnbinder<T extends WoshuaMineFenrunActivify> implements Unbinder {
    private T target;

    protected WoshuaMineFenrunUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Keep this list in step with bind so that no view reference outlives the screen.
     */
    protected void clearFields(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.view_layout = null;
      target.threeparth_username_tv = null;
      target.threeparth_login_time_tv = null;
      target.threeparth_t0_fanrun_tv = null;
      target.threeparth_t1_fanrun_tv = null;
    }
  }
}
