/*
 * Fetches the top-level categories and turns them into pages of ClassifyFragment's pager. loadTabs
 * subscribes to the tab request. A result with status "0" links the tab strip to the pager,
 * switches the strip to scrolling when there are more than five tabs, and installs a
 * ClassifyTabAdapter built from the returned content. Any other status shows the empty state with
 * a toast of the URL-decoded message, and a failed request shows the error state with a toast.
 * onCreate and onCreateView only cast the view and forward to the base presenter.
 */
package com.selmedor.wosh.classify;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.selmedor.wosh.model.ClassifyProduct;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.ClassifyTab;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.Presenter;
import com.jude.utils.JUtils;

public class ClassifyPresenter extends Presenter {
    private ClassifyTabAdapter tabAdapter;

    /**
     * 大分类Tabs
     */
    protected void loadTabs() {
        // Each call sends a new request, and each successful result replaces tabAdapter and the
        // pager's adapter.
        ClassifyProduct.obtain().fetchTabs()
                .subscribe(new ResponseSubscriber() {
                    public void onResult(ClassifyTab classifyTab) {
                        ((ClassifyFragment) getView()).hideStateViews();
                        // hideStateViews has already cleared any earlier empty or error view.
                        // Status "0" is the only success value, and only then is the tab strip
                        // linked to the pager before the adapter is set.
                        if (classifyTab.getStatus().equals("0")) {
                            ((ClassifyFragment) getView()).tabLayout.setupWithViewPager(((ClassifyFragment) getView()).viewPager);
                            // For example, 6 tabs switch the strip to MODE_SCROLLABLE, while 5 or
                            // fewer keep whatever mode the layout gives it.
                            if (classifyTab.getContent().size()>5){
                                ((ClassifyFragment) getView()).tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            }
                            //设置适配器
                            tabAdapter = new ClassifyTabAdapter(((ClassifyFragment) getView()).getContext(), ((ClassifyFragment) getView()).getActivity().getSupportFragmentManager(), classifyTab.getContent());
                            ((ClassifyFragment) getView()).getViewPager().setAdapter(tabAdapter);
                        } else {
                            ((ClassifyFragment) getView()).showEmptyState();
                            JUtils.Toast(CommonUtil.urlDecode(classifyTab.getMsg()));
                        }
                    }

                    @Override
                    public void onNext(Object classifyTab) {
                        // Items arrive untyped and each is cast to ClassifyTab, so an item of any
                        // other type fails here with ClassCastException.
                        onResult((ClassifyTab) classifyTab);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; errorMessage, shown in the toast below, is
                        // a field of the ResponseSubscriber base.
                        super.onError(e);
                        ((ClassifyFragment) getView()).showErrorState();
                        JUtils.Toast(CommonUtil.urlDecode(errorMessage));
                    }

                });
    }

    protected void onCreateViewInternal(ClassifyFragment view) {
        super.onCreateView(view);
    }

    protected void onCreateInternal(ClassifyFragment view, Bundle savedState) {
        super.onCreate(view, savedState);

    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        // Casts the untyped view and forwards to onCreateInternal, which only calls the base
        // onCreate.
        onCreateInternal((ClassifyFragment) view, savedState);
    }

    @Override
    protected void onCreateView(Object view) {
        onCreateViewInternal((ClassifyFragment) view);
    }
}
