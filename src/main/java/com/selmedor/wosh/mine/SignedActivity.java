/*
 * Shows the merchant's signed products as a two-column grid, built on BeamListActivity with
 * SignedActivityPresenter supplying the adapter and the data. onCreate binds the views, sets up
 * the toolbar and the list, then calls onRefresh directly for the first load. The presenter's
 * adapter asks this activity for a SignedViewHolder for every cell. Each holder fills its cell
 * and, when tapped, opens ProductSignActivity with that product's contract, QR URL, name, slogan
 * and logo.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.model.bean.SignedData;
import com.selmedor.wosh.uicustomer.decoration.DividerItemDecoration;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.list.BeamListActivity;
import com.jude.beam.expansion.list.ListConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

@RequiresPresenter(SignedActivityPresenter.class)
public class SignedActivity extends BeamListActivity<SignedActivityPresenter,SignedData> implements View.OnClickListener {

    /**
     * Not bound by annotation; it is assigned in initList. The presenter reads it to switch
     * between the progress, empty and error views.
     */
    EasyRecyclerView recyclerView;

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;


    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    private GridLayoutManager layoutManager;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();
        // initList must run before onRefresh, because onRefresh reads recyclerView and would
        // otherwise see null.
        initList();
        getPresenter().onRefresh();
    }

    private void initToolbar() {
        title_tv.setText("签约档");
        bak_img.setOnClickListener(this);

    }

    private void initList(){

        recyclerView = getListView();
        // The adapter is the one the presenter creates in its bindActivity.
        recyclerView.setAdapter(getPresenter().adapter);
        // With a span count of 2, positions 0 and 1 fill the first row, 2 and 3 the second, and so
        // on.
        layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        // These are the layouts that the presenter's showEmpty, showError and showProgress calls
        // switch to.
        recyclerView.setEmptyView(R.layout.view_empty);
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setProgressView(R.layout.view_progress);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
    }

    @Override
    protected ListConfig getConfig() {
        // Keeps the base list configuration but turns off its no-more view.
        return super.getConfig().setNoMoreAble(false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_signed;
    }

    @Override
    protected BaseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every cell uses SignedViewHolder.
        return new SignedViewHolder(parent);
    }


    /**
     * An inner, non-static class, so it can use SignedActivity.this for image loading and
     * startActivity.
     */
    class SignedViewHolder extends BaseViewHolder<SignedData.Content> {

        @BindView(R.id.signed_recycleview_item_bg_img)
        ImageView signed_recycleview_item_bg_img;

        @BindView(R.id.signed_recycleview_item_product_name_layout)
        LinearLayout signed_recycleview_item_product_name_layout;

        @BindView(R.id.signed_recycleview_item_product_name_tv)
        TextView signed_recycleview_item_product_name_tv;

        @BindView(R.id.signed_recycleview_item_layout)
        FrameLayout signed_recycleview_item_layout;

        public SignedViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_signed_recycleview_item);
            // Binds against itemView, so the @BindView ids are looked up inside this cell.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void setData(final SignedData.Content content) {
            super.setData(content);


            GlideImageLoader.loadImageSized(SignedActivity.this,signed_recycleview_item_bg_img,
                    content.getProductBgUrl(),R.drawable.banner_default);
            // A null product name is shown as an empty string; any other name is URL-decoded
            // first.
            signed_recycleview_item_product_name_tv.setText(CommonUtil.urlDecode(content.getProductName() == null?"":content.getProductName()));

            // A new listener is set on each bind, replacing the old one, so a recycled cell opens
            // the product it currently shows.
            signed_recycleview_item_layout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SignedActivity.this,ProductSignActivity.class);
                            Bundle bundle = new Bundle();
                            // Only the contract text is URL-decoded here; the other four values
                            // are passed on as received.
                            bundle.putString("protocolContent", CommonUtil.urlDecode(content.getProSignQRContract())
                            );
                            bundle.putString("productSignedUrl", content.getProSignQRUrl());
                            bundle.putString("productName", content.getProductName());
                            bundle.putString("productSlogan", content.getProductSlogan());
                            bundle.putString("productLogoUrl", content.getProductLogoUrl());

                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
            );
            // The rounded background is applied 100 ms after binding through the view's message
            // queue, and every bind posts another such runnable.
            signed_recycleview_item_product_name_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    signed_recycleview_item_product_name_layout.setBackgroundResource(R.drawable.signed_round_corner_bg);
                }
            },100);
        }
    }





    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The toolbar's back button simply closes this screen.
            case R.id.bak_toolbar_img_left:
                finish();
                break;
            default:
                break;
        }
    }
}
