/*
 * Screen that shows a product's protocol text and lets the logged-in merchant sign it. onCreate
 * reads a serialized ProductDetail from the launching intent, puts its URL-decoded name in the
 * toolbar and renders its decoded ext1 as rich text. The apply button passes the account's
 * merchant id and the product id to the presenter's submitSign; the unapply and back buttons just
 * finish. The presenter calls showProgress and hideProgress around that request and reads
 * productDetail once signing succeeds.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.bean.ProductDetail;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.zzhoujay.richtext.RichText;

@RequiresPresenter(ProtocolDetailActivityPresenter.class)
public class ProtocolDetailActivity extends BeamBaseActivity<ProtocolDetailActivityPresenter> implements View.OnClickListener{
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.tv_classfiy_sign_artical)TextView tv_classfiy_sign_artical;
    @BindView(R.id.tv_classfiy_details_apply)TextView tv_classfiy_details_apply;
    @BindView(R.id.tv_classfiy_details_unapply)TextView tv_classfiy_details_unapply;
    /**
     * Set in onCreate; the presenter reads name, slogan and image from it after a successful sign.
     */
    ProductDetail productDetail;
    /**
     * Assigned only by showProgress, so hideProgress must not run before it.
     */
    DialogFragment progressDialog;
    private void  setupViews(String title){

        title_tv.setText(CommonUtil.urlDecode(title));
        bak_img.setOnClickListener(this);
        tv_classfiy_details_apply.setOnClickListener(this);
        tv_classfiy_details_unapply.setOnClickListener(this);
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        // Must run before setupViews, since the bound fields stay null until binding.
        ButterKnife.bind(this);
         RichText.initCacheDir(this);
         // The launching intent must carry extras with a Serializable ProductDetail under
         // "productDetail", or this line throws.
         productDetail= (ProductDetail) getIntent().getExtras().getSerializable("productDetail");
        setupViews(productDetail.getContent().getName());
        RichText.from(CommonUtil.urlDecode(productDetail.getContent().getExt1())).into(tv_classfiy_sign_artical);
    }
    protected void hideProgress(){
        progressDialog.dismiss();
    }
    protected void showProgress(String content){

        progressDialog = ProgressDialogFragment
                .createBuilder(this,getSupportFragmentManager())
                .setMessage(content).setCancelable(false)
                .show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_classfiy_details_apply:
                // Appending "" turns the merchant id into the String that submitSign expects.
                getPresenter().submitSign(LoginModel.obtain().getAccount().getContent().getMerchantId()+"",productDetail.getContent().getId());

            break;
            case  R.id.tv_classfiy_details_unapply:
                finish();
                break;
            case  R.id.bak_toolbar_img_left:
                finish();
                break;
        }

    }
}
