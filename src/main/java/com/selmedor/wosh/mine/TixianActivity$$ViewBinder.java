/*
 * Fills the nine view fields of a TixianActivity from a view source and returns a TixianUnbinder
 * that clears them. These are the toolbar, the bank card row, the amount field, the fill-all text
 * and the submit button. Each assignment finds the id as a required view and casts it to the
 * declared field type. The unbinder holds the target until unbind, which nulls every field through
 * releaseViews and then drops the target.
 */
package com.selmedor.wosh.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before the lookups and keeps the target; createUnbinder is protected,
    // so a subclass can supply a different Unbinder.
    TixianUnbinder<T> unbinder = createUnbinder(target);
    // The quoted text names the field in the error that findRequiredView reports when the id is
    // absent from the source.
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.mine_tixian_sel_bank_layout = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_sel_bank_layout, "field 'mine_tixian_sel_bank_layout'"), R.id.mine_tixian_sel_bank_layout, "field 'mine_tixian_sel_bank_layout'");
    target.bankImg = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_bank_icon_img, "field 'bankImg'"), R.id.mine_tixian_bank_icon_img, "field 'bankImg'");
    target.bankName = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_bank_name_tv, "field 'bankName'"), R.id.mine_tixian_bank_name_tv, "field 'bankName'");
    target.bankNo = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_bank_card_tv, "field 'bankNo'"), R.id.mine_tixian_bank_card_tv, "field 'bankNo'");
    target.mine_tixian_monery_et = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_monery_et, "field 'mine_tixian_monery_et'"), R.id.mine_tixian_monery_et, "field 'mine_tixian_monery_et'");
    target.mine_tixian_tv = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_tv, "field 'mine_tixian_tv'"), R.id.mine_tixian_tv, "field 'mine_tixian_tv'");
    target.mine_tixian_btn = finder.castView(finder.findRequiredView(source, R.id.mine_tixian_btn, "field 'mine_tixian_btn'"), R.id.mine_tixian_btn, "field 'mine_tixian_btn'");
    return unbinder;
  }

  protected TixianUnbinder<T> createUnbinder(T target) {
    return new TixianUnbinder<>(target);
  }

  protected static class TixianUnbinder<T extends TixianActivity> implements Unbinder {
    private T target;

    protected TixianUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind: the first call sets target to null, so calling again
      // throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null the same nine fields that bind assigns, or a cleared activity keeps references to
     * its views.
     */
    protected void releaseViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.mine_tixian_sel_bank_layout = null;
      target.bankImg = null;
      target.bankName = null;
      target.bankNo = null;
      target.mine_tixian_monery_et = null;
      target.mine_tixian_tv = null;
      target.mine_tixian_btn = null;
    }
  }
}
