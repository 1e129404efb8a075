/*
 * Binds the four views of one signed-product grid cell onto a SignedViewHolder: the background
 * image, the name strip, the name text and the clickable frame. Each lookup searches source, which
 * the holder passes as its own itemView, so the ids resolve inside that cell only. The returned
 * Unbinder clears all four fields and can be used only once.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class SignedActivity$SignedViewHolder$$ViewBinder<T extends SignedActivity.SignedViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SignedViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument names the field in the Finder's error when the cell layout lacks this id
    // or the view's type does not match.
    view = finder.findRequiredView(source, R.id.signed_recycleview_item_bg_img, "field 'signed_recycleview_item_bg_img'");
    target.signed_recycleview_item_bg_img = finder.castView(view, R.id.signed_recycleview_item_bg_img, "field 'signed_recycleview_item_bg_img'");
    view = finder.findRequiredView(source, R.id.signed_recycleview_item_product_name_layout, "field 'signed_recycleview_item_product_name_layout'");
    target.signed_recycleview_item_product_name_layout = finder.castView(view, R.id.signed_recycleview_item_product_name_layout, "field 'signed_recycleview_item_product_name_layout'");
    view = finder.findRequiredView(source, R.id.signed_recycleview_item_product_name_tv, "field 'signed_recycleview_item_product_name_tv'");
    target.signed_recycleview_item_product_name_tv = finder.castView(view, R.id.signed_recycleview_item_product_name_tv, "field 'signed_recycleview_item_product_name_tv'");
    view = finder.findRequiredView(source, R.id.signed_recycleview_item_layout, "field 'signed_recycleview_item_layout'");
    target.signed_recycleview_item_layout = finder.castView(view, R.id.signed_recycleview_item_layout, "field 'signed_recycleview_item_layout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply an Unbinder that clears more fields.
   */
  protected SignedViewHolderUnbinder<T> createUnbinder(T target) {
    return new SignedViewHolderUnbinder<>(target);
  }

  protected static class SignedViewHolderUnbinder<T extends SignedActivity.SignedViewHolder> implements Unbinder {
    private T target;

    protected SignedViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * After clearing, the holder's view fields are null, so a later setData(content) call on it
     * would throw a NullPointerException.
     */
    protected void unbindViews(T target) {
      target.signed_recycleview_item_bg_img = null;
      target.signed_recycleview_item_product_name_layout = null;
      target.signed_recycleview_item_product_name_tv = null;
      target.signed_recycleview_item_layout = null;
    }
  }
}
