/*
 * Binds the seven annotated view fields of ProductSignActivity to views looked up by resource id
 * in a given source, and returns an Unbinder that sets them back to null. bind does a required
 * lookup and a typed cast for each field in turn. The unbinder holds the target until its single
 * unbind call, which clears the same seven fields and drops the reference; a second call fails.
 */
package com.selmedor.wosh.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ProductSignActivity$$ViewBinder<T extends ProductSignActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the returned object already refers to the target whose fields
    // it will clear.
    ProductSignUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is found as a required view, with the quoted description used in any error, then
    // cast to its declared type, e.g. ImageView for img_right.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.bak_toolbar_img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.tv_classfiy_sign_artical, "field 'tv_classfiy_sign_artical'");
    target.tv_classfiy_sign_artical = finder.castView(view, R.id.tv_classfiy_sign_artical, "field 'tv_classfiy_sign_artical'");
    view = finder.findRequiredView(source, R.id.sign_not_share_qrcode_tv, "field 'sign_not_share_qrcode_tv'");
    target.sign_not_share_qrcode_tv = finder.castView(view, R.id.sign_not_share_qrcode_tv, "field 'sign_not_share_qrcode_tv'");
    view = finder.findRequiredView(source, R.id.sign_share_qrcode_tv, "field 'sign_share_qrcode_tv'");
    target.sign_share_qrcode_tv = finder.castView(view, R.id.sign_share_qrcode_tv, "field 'sign_share_qrcode_tv'");
    view = finder.findRequiredView(source, R.id.sign_qrcode_img, "field 'sign_qrcode_img'");
    target.sign_qrcode_img = finder.castView(view, R.id.sign_qrcode_img, "field 'sign_qrcode_img'");
    return unbinder;
  }

  protected ProductSignUnbinder<T> createUnbinder(T target) {
    return new ProductSignUnbinder<T>(target);
  }

  protected static class ProductSignUnbinder<T extends ProductSignActivity> implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which is how the guard below tells a
     * second call apart.
     */
    private T target;

    protected ProductSignUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Has to list exactly the fields bind assigns, or a view would stay attached to the activity
     * after unbind.
     */
    protected void clearBindings(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.img_right = null;
      target.tv_classfiy_sign_artical = null;
      target.sign_not_share_qrcode_tv = null;
      target.sign_share_qrcode_tv = null;
      target.sign_qrcode_img = null;
    }
  }
}
