/*
 * Butter Knife binder for MessageActivity. bind looks up four required views by id in source,
 * casts each to its field's type and assigns it to the target. It then returns an unbinder that
 * sets the same four fields back to null. The quoted strings name the field in the error raised
 * when a view is missing or has the wrong type. createUnbinder is a hook a subclass can override
 * to return its own unbinder.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class MessageActivity$$ViewBinder<T extends com.selmedor.wosh.mine.MessageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MessageActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, so the bound layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.bak_toolbar_img_left, "field 'bak_img'");
        target.bak_img = finder.castView(view, R.id.bak_toolbar_img_left, "field 'bak_img'");
        view = finder.findRequiredView(source, R.id.bak_toolbar_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.bak_toolbar_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.msg_tablayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.msg_tablayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.msg_viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.msg_viewPager, "field 'viewPager'");
        return unbinder;
    }

    protected MessageActivityUnbinder<T> createUnbinder(T target) {
        return new MessageActivityUnbinder<T>(target);
    }

    protected static class MessageActivityUnbinder<T extends com.selmedor.wosh.mine.MessageActivity> implements Unbinder {
        private T target;

        protected MessageActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because target is cleared below once the fields have
            // been released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            target = null;
        }

        protected void releaseTarget(T target) {
            target.bak_img = null;
            target.title_tv = null;
            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
