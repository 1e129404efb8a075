/*
 * Binder for MineFragement. bind finds the required mine_zoom_scrollview in source, casts it into
 * the scrollview field and returns an unbinder that sets that field back to null. Unbinding a
 * second time throws IllegalStateException because the target reference is dropped after the first
 * release. createUnbinder lets a subclass supply its own unbinder.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class MineFragement$$ViewBinder<T extends com.selmedor.wosh.mine.MineFragement> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MineFragementUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.mine_zoom_scrollview, "field 'scrollview'");
        // castView fails, naming the quoted field, if the view is not of the field's type.
        target.scrollview = finder.castView(view, R.id.mine_zoom_scrollview, "field 'scrollview'");
        return unbinder;
    }

    protected MineFragementUnbinder<T> createUnbinder(T target) {
        return new MineFragementUnbinder<T>(target);
    }

    protected static class MineFragementUnbinder<T extends com.selmedor.wosh.mine.MineFragement> implements Unbinder {
        private T target;

        protected MineFragementUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            target = null;
        }

        protected void releaseTarget(T target) {
            target.scrollview = null;
        }
    }
}
