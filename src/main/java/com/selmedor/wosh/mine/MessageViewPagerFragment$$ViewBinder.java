/*
 * Binder for MessageViewPagerFragment. bind finds the required msg_rv view in source, casts it
 * into easyRecyclerView and returns an unbinder that sets that field back to null. A second unbind
 * throws IllegalStateException because the target reference is cleared after the first.
 * createUnbinder can be overridden to supply a different unbinder.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

public class MessageViewPagerFragment$$ViewBinder<T extends com.selmedor.wosh.mine.MessageViewPagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        MessageFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Fails, naming the quoted field, if msg_rv is missing from the inflated fragment layout.
        view = finder.findRequiredView(source, R.id.msg_rv, "field 'easyRecyclerView'");
        target.easyRecyclerView = finder.castView(view, R.id.msg_rv, "field 'easyRecyclerView'");
        return unbinder;
    }

    protected MessageFragmentUnbinder<T> createUnbinder(T target) {
        return new MessageFragmentUnbinder<T>(target);
    }

    protected static class MessageFragmentUnbinder<T extends com.selmedor.wosh.mine.MessageViewPagerFragment> implements Unbinder {
        private T target;

        protected MessageFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            target = null;
        }

        protected void releaseTarget(T target) {
            target.easyRecyclerView = null;
        }
    }
}
