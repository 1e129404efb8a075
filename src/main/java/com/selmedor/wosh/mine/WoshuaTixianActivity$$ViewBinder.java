/*
 * Binds the five view fields of WoshuaTixianActivity, including the amount input, the fill-maximum
 * text and the submit button, and returns an unbinder that nulls them again. Each id is looked up
 * in the source and cast to the type of its target field before the activity's setup code runs.
 * The unbinder keeps the target only until its first unbind.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class WoshuaTixianActivity$$ViewBinder<T extends com.selmedor.wosh.mine.WoshuaTixianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups and returned once every field is assigned.
    com.selmedor.wosh.mine.WoshuaTixianActivity$$ViewBinder.TixianActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    // If the id is missing, ButterKnife's error names the field through this description.
    view = finder.findRequiredView(source, R.id.mine_tixian_monery_et, "field 'mine_tixian_monery_et'");
    target.mine_tixian_monery_et = finder.castView(view, R.id.mine_tixian_monery_et, "field 'mine_tixian_monery_et'");
    view = finder.findRequiredView(source, R.id.mine_tixian_tv, "field 'mine_tixian_tv'");
    target.mine_tixian_tv = finder.castView(view, R.id.mine_tixian_tv, "field 'mine_tixian_tv'");
    view = finder.findRequiredView(source, R.id.mine_tixian_btn, "field 'mine_tixian_btn'");
    target.mine_tixian_btn = finder.castView(view, R.id.mine_tixian_btn, "field 'mine_tixian_btn'");
    return unbinder;
  }

  protected TixianActivityUnbinder<T> createUnbinder(T target) {
    return new com.selmedor.wosh.mine.WoshuaTixianActivity$$ViewBinder.TixianActivityUnbinder<T>(target);
  }

  protected static class TixianActivityUnbinder<T extends com.selmedor.wosh.mine.WoshuaTixianActivity> implements Unbinder {
    private T target;

    protected TixianActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after the target has been cleared throws instead of repeating the
      // release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Mirrors bind field for field, so the activity keeps no view references.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.mine_tixian_monery_et = null;
      target.mine_tixian_tv = null;
      target.mine_tixian_btn = null;
    }
  }
}
