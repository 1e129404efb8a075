/*
 * Wires the eleven views of a MineFragementNew to its fields and later clears them again. bind
 * looks up each view by resource id in the source through the Finder, casts it to the field's
 * declared type and assigns it. It then returns an InnerUnbinder that holds the target. Calling
 * unbind on that object nulls the same eleven fields and drops the target, so bind comes first and
 * each returned unbinder may be used once.
 */
package com.selmedor.wosh.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selmedor.wosh.R;

/**
 * The bound type T may be MineFragementNew or a subclass, since every field is reached through the
 * T reference.
 */
public class MineFragementNew$$ViewBinder<T extends MineFragementNew> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup, but it is only returned if every required view
        // is found; ButterKnife's findRequiredView throws when an id is absent.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only names the field in the error raised for a missing id; each
        // following pair of lines repeats this find-then-cast step for one field.
        view = finder.findRequiredView(source, R.id.mine_head_pic, "field 'mine_head_pic'");
        target.mine_head_pic = finder.castView(view, R.id.mine_head_pic, "field 'mine_head_pic'");
        view = finder.findRequiredView(source, R.id.tv_user_no, "field 'tv_user_no'");
        target.tv_user_no = finder.castView(view, R.id.tv_user_no, "field 'tv_user_no'");
        view = finder.findRequiredView(source, R.id.mine_mobile, "field 'mine_mobile'");
        target.mine_mobile = finder.castView(view, R.id.mine_mobile, "field 'mine_mobile'");
        view = finder.findRequiredView(source, R.id.mine_monery_tv, "field 'mine_monery_tv'");
        target.mine_monery_tv = finder.castView(view, R.id.mine_monery_tv, "field 'mine_monery_tv'");
        view = finder.findRequiredView(source, R.id.mine_tixian, "field 'mine_tixian'");
        target.mine_tixian = finder.castView(view, R.id.mine_tixian, "field 'mine_tixian'");
        view = finder.findRequiredView(source, R.id.mine_woshua_reward, "field 'mine_woshua_reward'");
        target.mine_woshua_reward = finder.castView(view, R.id.mine_woshua_reward, "field 'mine_woshua_reward'");
        view = finder.findRequiredView(source, R.id.mine_qianyuedang, "field 'mine_qianyuedang'");
        target.mine_qianyuedang = finder.castView(view, R.id.mine_qianyuedang, "field 'mine_qianyuedang'");
        view = finder.findRequiredView(source, R.id.mine_xiaoxi, "field 'mine_xiaoxi'");
        target.mine_xiaoxi = finder.castView(view, R.id.mine_xiaoxi, "field 'mine_xiaoxi'");
        view = finder.findRequiredView(source, R.id.mine_kabao, "field 'mine_kabao'");
        target.mine_kabao = finder.castView(view, R.id.mine_kabao, "field 'mine_kabao'");
        view = finder.findRequiredView(source, R.id.mine_xiaoshoujilu, "field 'mine_xiaoshoujilu'");
        target.mine_xiaoshoujilu = finder.castView(view, R.id.mine_xiaoshoujilu, "field 'mine_xiaoshoujilu'");
        view = finder.findRequiredView(source, R.id.mine_shezhi, "field 'mine_shezhi'");
        target.mine_shezhi = finder.castView(view, R.id.mine_shezhi, "field 'mine_shezhi'");
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can supply an InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound target until unbind; a null target marks the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends MineFragementNew> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls exactly the fields that bind assigned, so the fragment keeps no references to its
         * old views.
         */
        protected void unbindViews(T target) {
            target.mine_head_pic = null;
            target.tv_user_no = null;
            target.mine_mobile = null;
            target.mine_monery_tv = null;
            target.mine_tixian = null;
            target.mine_woshua_reward = null;
            target.mine_qianyuedang = null;
            target.mine_xiaoxi = null;
            target.mine_kabao = null;
            target.mine_xiaoshoujilu = null;
            target.mine_shezhi = null;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws, so one unbinder clears its bindings only
            // once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }
    }
}
