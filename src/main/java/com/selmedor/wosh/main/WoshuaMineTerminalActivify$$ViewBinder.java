/*
 * Binds the six annotated view fields of WoshuaMineTerminalActivify to views from the given source
 * and returns an unbinder that clears them again. bind looks up each id with findRequiredView,
 * which fails with the quoted field description if the view is absent, and then casts the view to
 * the field's type. The returned ViewUnbinder holds the target until unbind sets the same six
 * fields back to null.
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

public class WoshuaMineTerminalActivify$$ViewBinder<T extends WoshuaMineTerminalActivify> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.view_layout = finder.castView(finder.findRequiredView(source, R.id.view_layout, "field 'view_layout'"), R.id.view_layout, "field 'view_layout'");
    target.threeparth_username_tv = finder.castView(finder.findRequiredView(source, R.id.threeparth_username_tv, "field 'threeparth_username_tv'"), R.id.threeparth_username_tv, "field 'threeparth_username_tv'");
    target.threeparth_login_time_tv = finder.castView(finder.findRequiredView(source, R.id.threeparth_login_time_tv, "field 'threeparth_login_time_tv'"), R.id.threeparth_login_time_tv, "field 'threeparth_login_time_tv'");
    target.threeparth_terminal_num_tv = finder.castView(finder.findRequiredView(source, R.id.threeparth_terminal_num_tv, "field 'threeparth_terminal_num_tv'"), R.id.threeparth_terminal_num_tv, "field 'threeparth_terminal_num_tv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder whose releaseFields clears further fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Simpler version of {@link Unbinder} that works with generic targets.
   */
  protected static class ViewUnbinder<T extends WoshuaMineTerminalActivify> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder throws instead of silently doing nothing, because
      // target is dropped after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Must list exactly the fields assigned in bind so that no view stays referenced after
     * unbinding.
     */
    protected void releaseFields(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.view_layout = null;
      target.threeparth_username_tv = null;
      target.threeparth_login_time_tv = null;
      target.threeparth_terminal_num_tv = null;
    }
  }
}
