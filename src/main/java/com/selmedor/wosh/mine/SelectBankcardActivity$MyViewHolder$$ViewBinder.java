/*
 * Binds the four views of one bank-card row (the row layout, bank icon, bank name and card number)
 * into a MyViewHolder. It returns an unbinder that nulls them again. Each lookup is required, so
 * the row layout must contain all four ids. A second unbind throws.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class SelectBankcardActivity$MyViewHolder$$ViewBinder<T extends com.selmedor.wosh.mine.SelectBankcardActivity.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through the overridable createUnbinder; it keeps only the holder reference.
    com.selmedor.wosh.mine.SelectBankcardActivity$MyViewHolder$$ViewBinder.HolderUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView locates the id inside source, and castView converts the view to the field's
    // type; the field name in quotes appears in any failure message.
    view = finder.findRequiredView(source, R.id.sel_rv_item_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.sel_rv_item_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.sel_rv_item_bank_img, "field 'bandImg'");
    target.bandImg = finder.castView(view, R.id.sel_rv_item_bank_img, "field 'bandImg'");
    view = finder.findRequiredView(source, R.id.sel_rv_item_bank_name, "field 'bandName'");
    target.bandName = finder.castView(view, R.id.sel_rv_item_bank_name, "field 'bandName'");
    view = finder.findRequiredView(source, R.id.sel_rv_item_bank_no, "field 'bandCardNo'");
    target.bandCardNo = finder.castView(view, R.id.sel_rv_item_bank_no, "field 'bandCardNo'");
    return viewBinding;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends com.selmedor.wosh.mine.SelectBankcardActivity.MyViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so calling unbind twice is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing target after the fields lets the holder be collected even if the unbinder is
      // kept.
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one; keep both lists in step when a field is added.
     */
    protected void unbindViews(T target) {
      target.layout = null;
      target.bandImg = null;
      target.bandName = null;
      target.bandCardNo = null;
    }
  }
}
