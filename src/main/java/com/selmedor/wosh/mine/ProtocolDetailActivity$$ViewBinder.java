/*
 * Binds five views of a ProtocolDetailActivity to its fields and returns an Unbinder that clears
 * those same fields. bind looks up each resource id with Butter Knife's findRequiredView and casts
 * the result with castView. The quoted field name in each call is the label Butter Knife uses if
 * that view is missing. createUnbinder is an overridable hook that builds the Unbinder. The
 * Unbinder keeps the target only until unbind runs.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ProtocolDetailActivity$$ViewBinder<T extends ProtocolDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The Unbinder is built before any field is assigned and holds the target until unbind.
    ProtocolDetailUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.tv_classfiy_sign_artical = finder.castView(finder.findRequiredView(source, R.id.tv_classfiy_sign_artical, "field 'tv_classfiy_sign_artical'"), R.id.tv_classfiy_sign_artical, "field 'tv_classfiy_sign_artical'");
    target.tv_classfiy_details_apply = finder.castView(finder.findRequiredView(source, R.id.tv_classfiy_details_apply, "field 'tv_classfiy_details_apply'"), R.id.tv_classfiy_details_apply, "field 'tv_classfiy_details_apply'");
    target.tv_classfiy_details_unapply = finder.castView(finder.findRequiredView(source, R.id.tv_classfiy_details_unapply, "field 'tv_classfiy_details_unapply'"), R.id.tv_classfiy_details_unapply, "field 'tv_classfiy_details_unapply'");
    return unbinder;
  }

  protected ProtocolDetailUnbinder<T> createUnbinder(T target) {
    return new ProtocolDetailUnbinder<>(target);
  }

  protected static class ProtocolDetailUnbinder<T extends ProtocolDetailActivity> implements Unbinder {
    private T target;

    protected ProtocolDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field bound but not cleared here keeps its
     * view after unbind.
     */
    protected void clearViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.tv_classfiy_sign_artical = null;
      target.tv_classfiy_details_apply = null;
      target.tv_classfiy_details_unapply = null;
    }
  }
}
