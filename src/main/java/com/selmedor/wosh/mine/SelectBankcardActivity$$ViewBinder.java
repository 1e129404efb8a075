/*
 * Looks up the four toolbar and list views of the bank-card selection screen in a source and
 * assigns them to the activity's fields. It returns an unbinder that later nulls those same
 * fields. bind must run after the layout is inflated, because every lookup is required and a
 * missing id fails with the named field in the message. unbind works once; a second call throws.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectBankcardActivity$$ViewBinder<T extends com.selmedor.wosh.mine.SelectBankcardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built through createUnbinder, so a subclass can supply its own type; it
    // holds only the target until unbind.
    com.selmedor.wosh.mine.SelectBankcardActivity$$ViewBinder.ActivityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each pair finds the view by id in source and then casts it to the field's declared type; the
    // quoted string names the field when the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
    target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bak_toolbar_img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.bak_toolbar_img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.mine_sel_bankcard_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.mine_sel_bankcard_listview, "field 'listview'");
    return viewBinding;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.selmedor.wosh.mine.SelectBankcardActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeated call fails
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference after nulling the fields releases the unbinder's hold on the
      // activity.
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned; a field bound above but missing here keeps its
     * view after unbind.
     */
    protected void unbindViews(T target) {
      target.bak_img = null;
      target.title_tv = null;
      target.img_right = null;
      target.listview = null;
    }
  }
}
