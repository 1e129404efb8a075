/*
 * Binds WalletActivity's view fields to views found in a layout source through ButterKnife's
 * Finder, and returns an Unbinder that clears them again. bind looks up each view by resource id
 * with findRequiredView, casts it to the field's declared type with castView, and assigns it to
 * the target. createUnbinder creates the Unbinder that keeps the target. That Unbinder nulls the
 * same eleven fields that bind assigns and then drops its reference, so each bind can be undone
 * once.
 */
package com.selmedor.wosh.mine.wallet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and bind returns it only after all eleven fields are
    // set. The quoted field description passed with each id appears in the error raised when a
    // required view is missing or has the wrong type.
    WalletActivityUnbinder<T> unbinder = createUnbinder(target);
    target.bak_img = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_img_left,
        "field 'bak_img'"), R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.title_tv = finder.castView(finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'"), R.id.bak_toolbar_tv, "field 'title_tv'");
    target.view_layout = finder.castView(finder.findRequiredView(source, R.id.view_layout, "field 'view_layout'"), R.id.view_layout, "field 'view_layout'");
    target.profitLayout = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_profit_layout, "field 'profitLayout'"), R.id.mine_wallet_profit_layout, "field 'profitLayout'");
    target.mine_wallet_profit = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_profit, "field 'mine_wallet_profit'"), R.id.mine_wallet_profit, "field 'mine_wallet_profit'");
    target.expectedProfitLayout = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_expected_profit_layout, "field 'expectedProfitLayout'"), R.id.mine_wallet_expected_profit_layout, "field 'expectedProfitLayout'");
    target.mine_wallet_expected_profit = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_expected_profit, "field 'mine_wallet_expected_profit'"), R.id.mine_wallet_expected_profit, "field 'mine_wallet_expected_profit'");
    target.mine_wallet_today_reward_tv = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_today_reward_tv, "field 'mine_wallet_today_reward_tv'"), R.id.mine_wallet_today_reward_tv, "field 'mine_wallet_today_reward_tv'");
    target.mine_wallet_today_completed_num_tv = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_today_completed_num_tv, "field 'mine_wallet_today_completed_num_tv'"), R.id.mine_wallet_today_completed_num_tv, "field 'mine_wallet_today_completed_num_tv'");
    target.mine_wallet_completed_reward_tv = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_completed_reward_tv, "field 'mine_wallet_completed_reward_tv'"), R.id.mine_wallet_completed_reward_tv, "field 'mine_wallet_completed_reward_tv'");
    target.mine_wallet_total_complete_num_tv = finder.castView(finder.findRequiredView(source, R.id.mine_wallet_total_complete_num_tv, "field 'mine_wallet_total_complete_num_tv'"), R.id.mine_wallet_total_complete_num_tv, "field 'mine_wallet_total_complete_num_tv'");
    return unbinder;
  }

  /**
   * An override can return a subclass of WalletActivityUnbinder whose unbindViews clears extra
   * fields.
   */
  protected WalletActivityUnbinder<T> createUnbinder(T target) {
    return new WalletActivityUnbinder<T>(target);
  }

  protected static class WalletActivityUnbinder<T extends WalletActivity> implements Unbinder {
    private T target;

    protected WalletActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call on the same Unbinder throws here
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference stops the Unbinder from keeping the activity alive and marks the
      // bindings as cleared for the check above.
      target = null;
    }

    /**
     * This list must match the fields assigned in bind. A field added there but not here keeps its
     * view after unbind.
     */
    protected void unbindViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.view_layout = null;
      target.profitLayout = null;
      target.mine_wallet_profit = null;
      target.expectedProfitLayout = null;
      target.mine_wallet_expected_profit = null;
      target.mine_wallet_today_reward_tv = null;
      target.mine_wallet_today_completed_num_tv = null;
      target.mine_wallet_completed_reward_tv = null;
      target.mine_wallet_total_complete_num_tv = null;
    }
  }
}
