/*
 * Binds the add-card screen's views for Butter Knife. bind looks up each required view by its
 * resource id, casts it and stores it in the matching field of the AddCardActivity target, then
 * returns an unbinder that holds that target. The unbinder's unbind nulls the same nine fields and
 * drops the target, so bind and unbind each run once, in that order.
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

import info.hoang8f.widget.FButton;

public class AddCardActivity$$ViewBinder<T extends com.selmedor.wosh.mine.AddCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target. If a required
    // view is missing, findRequiredView throws and names the field from the description string,
    // for example field 'bak_img', before anything is returned.
    AddCardActivity$$ViewBinder.AddCardActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.add_card_name_et, "field 'add_card_name_et'");
    target.add_card_name_et = finder.castView(view, R.id.add_card_name_et, "field 'add_card_name_et'");
    view = finder.findRequiredView(source, R.id.add_card_id_et, "field 'add_card_id_et'");
    target.add_card_id_et = finder.castView(view, R.id.add_card_id_et, "field 'add_card_id_et'");
    view = finder.findRequiredView(source, R.id.add_card_mobile_et, "field 'add_card_mobile_et'");
    target.add_card_mobile_et = finder.castView(view, R.id.add_card_mobile_et, "field 'add_card_mobile_et'");
    view = finder.findRequiredView(source, R.id.add_card_no_et, "field 'add_card_no_et'");
    target.add_card_no_et = finder.castView(view, R.id.add_card_no_et, "field 'add_card_no_et'");
    view = finder.findRequiredView(source, R.id.add_card_sel_bank_layout, "field 'add_card_sel_bank_layout'");
    target.add_card_sel_bank_layout = finder.castView(view, R.id.add_card_sel_bank_layout, "field 'add_card_sel_bank_layout'");
    view = finder.findRequiredView(source, R.id.add_card_sel_bank_tv, "field 'add_card_sel_bank_tv'");
    target.add_card_sel_bank_tv = finder.castView(view, R.id.add_card_sel_bank_tv, "field 'add_card_sel_bank_tv'");
    view = finder.findRequiredView(source, R.id.add_card_save_btn, "field 'add_card_save_btn'");
    target.add_card_save_btn = finder.castView(view, R.id.add_card_save_btn, "field 'add_card_save_btn'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can return its own unbinder type that clears
   * extra fields.
   */
  protected AddCardActivity$$ViewBinder.AddCardActivityUnbinder<T> createUnbinder(T target) {
    return new AddCardActivity$$ViewBinder.AddCardActivityUnbinder<T>(target);
  }

  protected static class AddCardActivityUnbinder<T extends com.selmedor.wosh.mine.AddCardActivity> implements Unbinder {
    private T target;

    protected AddCardActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws and each binding can be
      // cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * This must null every field that bind assigns. A field added to bind but left out here keeps
     * its view reachable after unbind.
     */
    protected void clearFields(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.add_card_name_et = null;
      target.add_card_id_et = null;
      target.add_card_mobile_et = null;
      target.add_card_no_et = null;
      target.add_card_sel_bank_layout = null;
      target.add_card_sel_bank_tv = null;
      target.add_card_save_btn = null;
    }
  }
}
