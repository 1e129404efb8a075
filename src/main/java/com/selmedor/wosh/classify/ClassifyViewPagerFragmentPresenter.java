/*
 * Drives one category page: it keeps the tab id and the list adapter, loads that tab's products
 * and opens a product when a row is clicked. onCreateInternal reads the "tab" argument that
 * ClassifyTabAdapter sets and creates the adapter, so it must run before the fragment attaches the
 * adapter or calls loadProducts. Row clicks pass through LoginRequiredClickListener, which sends a
 * logged-out user to the login screen. Otherwise it calls the fragment's openProduct, which
 * returns here to openProductSign. That request either opens the signing screen with the returned
 * details or posts the product id on SubjectBus and opens the details screen.
 */
package com.selmedor.wosh.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.details.ProductDetailsActivity;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.ClassifyProduct;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.ProductDetailModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.Product;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.utils.JUtils;

public class ClassifyViewPagerFragmentPresenter extends BeamBasePresenter {
    /**
     * Category id for this page, read from the fragment arguments; Bundle.getString gives null if
     * the "tab" key was never set.
     */
    protected String tabId;
    /**
     * Shared with the fragment, which attaches it to its list in setupRecyclerView, so rows added
     * here appear there.
     */
    protected RecycleViewAdapter adapter;

    /**
     * 产品列表数据
     */
    protected void loadProducts() {
        // Every result and every failure clears the adapter first, so the list never keeps rows
        // from an earlier load.
        ClassifyProduct.obtain().fetchProducts(tabId)
                .subscribe(new ResponseSubscriber() {
                    public void onResult(Product productResult) {
                        // Clearing before adding makes a reload replace rows rather than append
                        // them: for example, 3 old rows and 4 new ones leave 4.
                        adapter.clear();
                        // Only status "0" with a non-empty content list fills the list. An empty
                        // list or any other status shows the activity_empty layout instead, and
                        // only the non-zero status also shows a toast of the decoded message.
                        if (productResult.getStatus().equals("0")) {
                            if (productResult.getContent().size() > 0) {
                                adapter.addAll(productResult.getContent());
                            } else {
                                ((ClassifyViewPagerFragment) getView()).easyRecyclerView.setEmptyView(R.layout.activity_empty);
                            }
                        } else {
                            ((ClassifyViewPagerFragment) getView()).easyRecyclerView.setEmptyView(R.layout.activity_empty);
                            JUtils.Toast(CommonUtil.urlDecode(productResult.getMsg()));
                        }

                    }

                    @Override
                    public void onNext(Object productResult) {
                        // Items arrive untyped and each is cast to Product, so an item of another
                        // type fails here with ClassCastException.
                        onResult((Product) productResult);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base handling, the list is switched to the activity_error
                        // layout and shown in its error state. The toast then shows errorMessage
                        // from the ResponseSubscriber base.
                        super.onError(e);
                        adapter.clear();
                        ((ClassifyViewPagerFragment) getView()).easyRecyclerView.setErrorView(R.layout.activity_error);
                        ((ClassifyViewPagerFragment) getView()).easyRecyclerView.showError();
                        JUtils.Toast(CommonUtil.urlDecode(errorMessage));
                    }

                });
    }

    protected void onCreateViewInternal(ClassifyViewPagerFragment view) {
        super.onCreateView(view);

    }

    protected void onCreateInternal(ClassifyViewPagerFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        // getArguments() is read without a check, so a page must be given an arguments Bundle
        // before creation, as ClassifyTabAdapter.getItem does.
        tabId = view.getArguments().getString("tab");
        // setupRecyclerView attaches this adapter, so it has to exist before the fragment's
        // onCreateView runs.
        adapter = new RecycleViewAdapter(view.getContext());
    }

    /**
     * 申请产品授权书,查看状态
     */
    protected void openProductSign(String productId) {
        // The request's status decides which screen opens; when the request fails, nothing opens.
        ProductDetailModel.obtain().doSign(productId)
                .subscribe(new ResponseSubscriber() {
                    public void onResult(DoSignData signResult) {
                        // Status "0" means the signing details came back. Five values are packed
                        // into a Bundle for ProductSignActivity, and only the description is
                        // URL-decoded.
                        if (signResult.getStatus().equals("0")) {
                            Intent intent = new Intent(((ClassifyViewPagerFragment) getView()).getActivity(), ProductSignActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("protocolContent", CommonUtil.urlDecode(signResult.getContent().getDescription()));
                            bundle.putString("productSignedUrl", signResult.getContent().getQRUrl());
                            bundle.putString("productName", signResult.getContent().getProductName());
                            bundle.putString("productSlogan", signResult.getContent().getProductSlogan());
                            bundle.putString("productLogoUrl", signResult.getContent().getProductLogoUrl());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            // Any other status posts the product id on SubjectBus under flag 161
                            // before starting ProductDetailsActivity. That Intent carries no
                            // extras, so the bus post is the only way the id travels with this
                            // start.
                            SubjectObject subjectObject = new SubjectObject();
                            subjectObject.setFlag(161);
                            subjectObject.setObject(productId);
                            SubjectBus.post(subjectObject);
                            ((ClassifyViewPagerFragment) getView()).getActivity().startActivity(new Intent(((ClassifyViewPagerFragment) getView()).getActivity(), ProductDetailsActivity.class));
                        }

                    }

                    @Override
                    public void onNext(Object signResult) {
                        onResult((DoSignData) signResult);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows only this fixed toast and opens no screen.
                        JUtils.Toast("产品加载失败,请重试");
                    }

                });
    }

    /**
     * 未登录返回false,登录返回true
     */
    protected boolean checkLogin() {
        // When no user is logged in, this starts LoginNewActivity and returns false, and callers
        // must then skip their action.
        if (!LoginModel.obtain().isLoggedIn()) {
            ((ClassifyViewPagerFragment) getView()).getActivity().startActivity(new Intent(((ClassifyViewPagerFragment) getView()).getActivity(), LoginNewActivity.class));
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        onCreateInternal((ClassifyViewPagerFragment) view, savedState);
    }

    @Override
    protected void onCreateView(Object view) {
        onCreateViewInternal((ClassifyViewPagerFragment) view);
    }

    /**
     * Click handler that runs onAuthorizedClick only when checkLogin returns true. As an inner
     * class, it reaches the presenter's checkLogin and getView.
     */
    public abstract class LoginRequiredClickListener implements View.OnClickListener {
        public abstract void onAuthorizedClick();

        @Override
        public void onClick(View v) {
            if (checkLogin()) {
                onAuthorizedClick();
            }
        }
    }

    //RecycleView适配
    public class RecycleViewAdapter extends RecyclerArrayAdapter {
        public RecycleViewAdapter(Context context) {
            super(context);
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_classify_viewpager_fragment_item, parent, false));
        }

        @Override
        public Object getItem(int position) {
            // Routes through getContentItem, so every item read is cast to Product.Content; an
            // item of another type fails with ClassCastException.
            return getContentItem(position);
        }

        public Product.Content getContentItem(int position) {
            return (Product.Content) super.getItem(position);
        }

        /**
         * Row holder that binds its views in the constructor and fills them for one product in
         * setData each time the row is bound.
         */
        public class ProductViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<Product.Content> {
            @BindView(R.id.fragment_classify_recycleview_item_layout)
            public LinearLayout fragment_classify_recycleview_item_layout;
            @BindView(R.id.classify_item_logo_img)
            public ImageView classify_item_logo_img;
            @BindView(R.id.classify_item_logo_tv)
            public TextView classify_item_logo_tv;
            @BindView(R.id.classify_item_pressed_scale_tv)
            public TextView classify_item_pressed_scale_tv;
            @BindView(R.id.classify_item_completed_scale_tv)
            public TextView classify_item_completed_scale_tv;

            public ProductViewHolder(View itemView) {
                super(itemView);
                // Binding here means each inflated row has its five fields set before setData can
                // run on it.
                ButterKnife.bind(this, itemView);
            }

            @Override
            public void setData(Product.Content data) {
                // Takes the context from the fragment reached through the outer presenter's
                // getView, so rows can be filled only while the presenter has its view.
                GlideImageLoader.loadImageSized(((ClassifyViewPagerFragment) getView()).getContext(), classify_item_logo_img, data.getProductLogoUrl(), R.drawable.pro_icon_default);
                classify_item_logo_tv.setText(CommonUtil.urlDecode(data.getProductName()));
                classify_item_pressed_scale_tv.setText(data.getApplyNum());
                // For example, an apply scale of 35 displays as "申请率35%".
                classify_item_completed_scale_tv.setText("申请率" + data.getApplyScale() + "%");
                // A new listener is set every time the row is filled, and it captures this call's
                // data, so a recycled row opens the product it currently shows.
                fragment_classify_recycleview_item_layout.setOnClickListener(new LoginRequiredClickListener() {
                    @Override
                    public void onAuthorizedClick() {
                        ((ClassifyViewPagerFragment) getView()).openProduct(data.getProductId());
                    }
                });
            }
        }
    }
}
