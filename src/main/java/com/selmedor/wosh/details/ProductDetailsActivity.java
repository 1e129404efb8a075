/*
 * Shows one product's details and lets a logged-in user go on to its protocol screen. onCreate
 * inflates the layout, binds the fields, sizes the banner, wires the back button and the sign
 * button, then has the presenter start listening for a product id; onDestroy stops that listening.
 * The presenter fills the bound views itself once a product loads, and keeps the loaded
 * ProductDetail that the sign button forwards. showProgress and dismissProgress share
 * progressDialog, so a dismiss is only valid after a show.
 */
package com.selmedor.wosh.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.mine.ProtocolDetailActivity;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.zzhoujay.richtext.RichText;

@RequiresPresenter(ProductDetailsActivityPresenter.class)
public class ProductDetailsActivity extends BeamBaseActivity<ProductDetailsActivityPresenter> {

    /**
     * These fields are package-private so the generated binder can set them and the presenter can
     * write product data straight into them.
     */
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;

    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.classify_product_detail_img)
    ImageView classify_product_detail_img;

    @BindView(R.id.classify_item_logo_img)
    ImageView img_logo_classfiy_details;

    @BindView(R.id.classify_item_logo_tv)
    TextView tv_bankname_classfiy_details;

    @BindView(R.id.classify_item_pressed_scale_tv)
    TextView tv_pressed_num_classfiy_details;

    @BindView(R.id.classify_item_completed_scale_tv)
    TextView tv_pressed_scale_classfiy_details;

    @BindView(R.id.product_details_expand_tv)
    TextView product_details_expand_tv;

    @BindView(R.id.tv_classfiy_details_qianyue)
    TextView qianyue;

    /**
     * Set by showProgress; dismissProgress calls dismiss on it, so it must have been shown first.
     */
    DialogFragment progressDialog;

    private void initBanner(){
        // Width fills the parent while the height is scaled from the default banner drawable to
        // the screen width, e.g. a 750x300 drawable on a 1080-pixel-wide screen gives 432.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getPresenter().calcBannerHeight(R.drawable.banner_default));
        classify_product_detail_img.setLayoutParams(layoutParams);
    }

    private void initToolbar(){
        title_tv.setText("商品详情");
        bak_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners(){
        qianyue.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onLoggedIn() {
                // productDetail stays null until the presenter receives a response with status
                // "0", so taps before then do nothing.
                if(null != getPresenter().productDetail){
                    Intent intent = new Intent(ProductDetailsActivity.this, ProtocolDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole detail goes to the protocol screen as a Serializable under the key
                    // "productDetail".
                    bundle.putSerializable("productDetail", getPresenter().productDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * An inner, non-static class so it can call getPresenter(); onLoggedIn runs only when
     * checkLogin returns true, and otherwise checkLogin itself schedules the login screen.
     */
    public abstract class LoginRequiredClickListener implements View.OnClickListener {

        public abstract void onLoggedIn();

        @Override
        public void onClick(View v) {
            if(getPresenter().checkLogin()) {
                onLoggedIn();
            }
        }
    }

    protected void showProgress(String msg){
        // Not cancelable, so the dialog stays until dismissProgress is called.
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(msg)
                .setCancelable(false)
                .show();
    }

    protected void dismissProgress(){
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classfiy_details);
        // Binding has to follow setContentView, because the lookups run on the inflated layout,
        // and precede the init methods, which use the bound fields.
        ButterKnife.bind(this);
        initBanner();
        initToolbar();
        initListeners();
        // The cache dir is set before any product description can be rendered through RichText by
        // the presenter.
        RichText.initCacheDir(this);
        // Subscribing last means a product id arriving on the bus can only trigger a fetch once
        // the views are bound.
        getPresenter().subscribeSubject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with subscribeSubject in onCreate, so the bus no longer delivers product ids to
        // this presenter after the screen is destroyed.
        getPresenter().unsubscribeSubject();
    }
}
