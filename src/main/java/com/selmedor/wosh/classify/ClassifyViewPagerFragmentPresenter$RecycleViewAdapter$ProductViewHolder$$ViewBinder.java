/*
 * Binds a product row's five views into ProductViewHolder's public fields by id: the clickable row
 * layout, the logo image, the name text and two figure texts, each cast to its field's type. The
 * returned unbinder nulls the same five fields, once; a second unbind throws because the target
 * reference is dropped after the first. ProductViewHolder's constructor binds itself through
 * ButterKnife, and its setData reads all of these fields, so they must be bound before any row is
 * filled.
 */
package com.selmedor.wosh.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class ClassifyViewPagerFragmentPresenter$RecycleViewAdapter$ProductViewHolder$$ViewBinder<T extends ClassifyViewPagerFragmentPresenter.RecycleViewAdapter.ProductViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and holds the holder itself, not the views it
    // will receive.
    ProductViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in the holder's field order. The first missing id stops binding with an error
    // naming that field and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.fragment_classify_recycleview_item_layout, "field 'fragment_classify_recycleview_item_layout'");
    target.fragment_classify_recycleview_item_layout = finder.castView(view, R.id.fragment_classify_recycleview_item_layout, "field 'fragment_classify_recycleview_item_layout'");
    view = finder.findRequiredView(source, R.id.classify_item_logo_img, "field 'classify_item_logo_img'");
    target.classify_item_logo_img = finder.castView(view, R.id.classify_item_logo_img, "field 'classify_item_logo_img'");
    view = finder.findRequiredView(source, R.id.classify_item_logo_tv, "field 'classify_item_logo_tv'");
    target.classify_item_logo_tv = finder.castView(view, R.id.classify_item_logo_tv, "field 'classify_item_logo_tv'");
    view = finder.findRequiredView(source, R.id.classify_item_pressed_scale_tv, "field 'classify_item_pressed_scale_tv'");
    target.classify_item_pressed_scale_tv = finder.castView(view, R.id.classify_item_pressed_scale_tv, "field 'classify_item_pressed_scale_tv'");
    view = finder.findRequiredView(source, R.id.classify_item_completed_scale_tv, "field 'classify_item_completed_scale_tv'");
    target.classify_item_completed_scale_tv = finder.castView(view, R.id.classify_item_completed_scale_tv, "field 'classify_item_completed_scale_tv'");
    return unbinder;
  }

  protected ProductViewHolderUnbinder<T> createUnbinder(T target) {
    return new ProductViewHolderUnbinder<T>(target);
  }

  protected static class ProductViewHolderUnbinder<T extends ClassifyViewPagerFragmentPresenter.RecycleViewAdapter.ProductViewHolder> implements Unbinder {
    private T target;

    protected ProductViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a repeat call, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Mirrors bind one for one; a field added to bind needs a matching null here, or the unbound
     * holder would keep that view.
     */
    protected void unbindViews(T target) {
      target.fragment_classify_recycleview_item_layout = null;
      target.classify_item_logo_img = null;
      target.classify_item_logo_tv = null;
      target.classify_item_pressed_scale_tv = null;
      target.classify_item_completed_scale_tv = null;
    }
  }
}
