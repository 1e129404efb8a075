/*
 * Shows one category's products as a vertical list. onCreateView inflates and binds the layout,
 * configures the list, attaches the presenter's adapter, sets dataLoaded and then calls loadData.
 * loadData asks the presenter for products only when dataLoaded and visibleToUser are both true;
 * both flags come from BaseFragment. Row clicks come back through openProduct, which hands the
 * product id to the presenter.
 */
package com.selmedor.wosh.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.base.BaseFragment;
import com.selmedor.wosh.uicustomer.decoration.SpaceItemDecoration;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.utils.JUtils;

@RequiresPresenter(ClassifyViewPagerFragmentPresenter.class)
public class ClassifyViewPagerFragment extends BaseFragment<ClassifyViewPagerFragmentPresenter> {
    @BindView(R.id.classify_viewPager_fragment_recyclerview)
    protected EasyRecyclerView easyRecyclerView;
    private LinearLayoutManager layoutManager;


    private void setupRecyclerView() {
        //初始化RecyclerView
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);  //不显示滚动条
        layoutManager = new LinearLayoutManager(getContext());
        easyRecyclerView.setLayoutManager(layoutManager);
        // Adds 2dp of spacing, converted to pixels for the device, to the items.
        easyRecyclerView.addItemDecoration(new SpaceItemDecoration(JUtils.dip2px(2.0F), JUtils.dip2px(2.0F)));
        // Attaches the adapter the presenter built in onCreateInternal, so that method must have
        // run before the view is built.
        easyRecyclerView.setAdapterWithProgress(getPresenter().adapter);
    }

    /**
     * 申请产品授权书
     */
    protected void openProduct(String productId) {
        getPresenter().openProductSign(productId);
    }

    @Override
    protected void loadData() {
        // If either flag is false, nothing is requested. For example, a page built while
        // visibleToUser is false loads nothing from this call.
        if (dataLoaded && visibleToUser) {
            getPresenter().loadProducts();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must not be null here.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_classify_viewpager_fragment, container, false);
        ButterKnife.bind(this, view);

        //初始化RecyclerView
        setupRecyclerView();

        //加载数据
        dataLoaded = true;
        // dataLoaded was set just above, so whether this call loads now depends only on
        // visibleToUser.
        loadData();
        return view;
    }

}
