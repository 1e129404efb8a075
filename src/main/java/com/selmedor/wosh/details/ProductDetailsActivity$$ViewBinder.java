/*
 * Binds the nine annotated view fields of ProductDetailsActivity to views looked up by resource id
 * in a given source, and returns an Unbinder that sets the same fields back to null. bind fills
 * the fields one at a time, each with a required lookup followed by a cast to the field's declared
 * type. The returned unbinder keeps the target until unbind runs, then clears the fields and drops
 * its reference, so it can be used once. createUnbinder is protected, so a subclass can supply its
 * own unbinder and extend the list of fields it clears.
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

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned at the end, so the caller gets one
    // object that knows which target to clear later.
    ProductDetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two calls: findRequiredView treats the id as mandatory and uses the quoted
    // field description in its error message, then castView converts the view to the field's type,
    // such as LinearLayout for bak_img.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.classify_product_detail_img, "field 'classify_product_detail_img'");
    target.classify_product_detail_img = finder.castView(view, R.id.classify_product_detail_img, "field 'classify_product_detail_img'");
    view = finder.findRequiredView(source, R.id.classify_item_logo_img, "field 'img_logo_classfiy_details'");
    target.img_logo_classfiy_details = finder.castView(view, R.id.classify_item_logo_img, "field 'img_logo_classfiy_details'");
    view = finder.findRequiredView(source, R.id.classify_item_logo_tv, "field 'tv_bankname_classfiy_details'");
    target.tv_bankname_classfiy_details = finder.castView(view, R.id.classify_item_logo_tv, "field 'tv_bankname_classfiy_details'");
    view = finder.findRequiredView(source, R.id.classify_item_pressed_scale_tv, "field 'tv_pressed_num_classfiy_details'");
    target.tv_pressed_num_classfiy_details = finder.castView(view, R.id.classify_item_pressed_scale_tv, "field 'tv_pressed_num_classfiy_details'");
    view = finder.findRequiredView(source, R.id.classify_item_completed_scale_tv, "field 'tv_pressed_scale_classfiy_details'");
    target.tv_pressed_scale_classfiy_details = finder.castView(view, R.id.classify_item_completed_scale_tv, "field 'tv_pressed_scale_classfiy_details'");
    view = finder.findRequiredView(source, R.id.product_details_expand_tv, "field 'product_details_expand_tv'");
    target.product_details_expand_tv = finder.castView(view, R.id.product_details_expand_tv, "field 'product_details_expand_tv'");
    view = finder.findRequiredView(source, R.id.tv_classfiy_details_qianyue, "field 'qianyue'");
    target.qianyue = finder.castView(view, R.id.tv_classfiy_details_qianyue, "field 'qianyue'");
    return unbinder;
  }

  protected ProductDetailsUnbinder<T> createUnbinder(T target) {
    return new ProductDetailsUnbinder<T>(target);
  }

  /**
   * Keeps a reference to the bound activity only between bind and unbind; the generic bound lets
   * clearBindings reach the activity's package-private fields directly.
   */
  protected static class ProductDetailsUnbinder<T extends ProductDetailsActivity> implements Unbinder {
    private T target;

    protected ProductDetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference means the unbinder no longer holds the activity once its bindings
      // are cleared.
      target = null;
    }

    /**
     * Must name the same fields that bind assigns; a field left out here keeps its view after
     * unbind.
     */
    protected void clearBindings(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.classify_product_detail_img = null;
      target.img_logo_classfiy_details = null;
      target.tv_bankname_classfiy_details = null;
      target.tv_pressed_num_classfiy_details = null;
      target.tv_pressed_scale_classfiy_details = null;
      target.product_details_expand_tv = null;
      target.qianyue = null;
    }
  }
}
