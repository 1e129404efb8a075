/*
 * Shows a product's signing agreement and lets the user share its signed link. onCreate inflates
 * and binds the layout, routes clicks from the back icon, share icon and both buttons to this
 * activity's single onClick, builds an image dialog, then reads the product name, slogan, signed
 * URL, logo URL and agreement text from the intent extras. The agreement is rendered as rich text,
 * and the signed URL goes to the presenter's generateQrCode. The share icon and the share button
 * make the same CommonUtil.showShare call, while the back icon and the don't-share button both
 * close the screen. As the dialog listener, only a positive click acts, by dismissing the image
 * dialog.
 */
package com.selmedor.wosh.details;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.uicustomer.dialog.ImageDialogFragment;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.zzhoujay.richtext.RichText;

@RequiresPresenter(ProductSignActivityPresenter.class)
public class ProductSignActivity extends BeamBaseActivity<ProductSignActivityPresenter> implements View.OnClickListener, ISimpleDialogListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;

    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.bak_toolbar_img_right)
    ImageView img_right;
    @BindView(R.id.tv_classfiy_sign_artical)
    TextView tv_classfiy_sign_artical;
    @BindView(R.id.sign_not_share_qrcode_tv)

    TextView sign_not_share_qrcode_tv;
    @BindView(R.id.sign_share_qrcode_tv)
    TextView sign_share_qrcode_tv;
    @BindView(R.id.sign_qrcode_img)
    ImageView sign_qrcode_img;

    ImageDialogFragment imageDialog;

    DialogFragment progressDialog;

    /**
     * These four are read from the intent extras in onCreate and shared by both share paths;
     * Bundle.getString gives null for a missing key.
     */
    String productName;
    String productSlogan;
    String productSignedUrl;
    String productLogoUrl;

    /**
     * The dialog is only built here. Only onPositiveButtonClicked on this activity closes it.
     */
    private void initImageDialog(){
        imageDialog = new ImageDialogFragment();
        Bundle bundle = new Bundle();
        // The flag is passed under the key "cancelable_oto" for ImageDialogFragment to read from
        // its arguments.
        bundle.putBoolean("cancelable_oto", false);
        imageDialog.setArguments(bundle);
    }

    private void initToolbar(){
        title_tv.setText("签约分享");
        // The activity itself is the click listener, so every wired view is handled by the switch
        // in onClick.
        bak_img.setOnClickListener(this);

        img_right.setImageBitmap(CommonUtil.decodeRawResource(this, R.drawable.share));
        img_right.setOnClickListener(this);
    }

    private void initListeners(){
        sign_not_share_qrcode_tv.setOnClickListener(this);
        sign_share_qrcode_tv.setOnClickListener(this);
    }


    /**
     * Not cancelable, so the dialog stays until dismissProgress; dismissProgress needs a prior
     * call here to have set progressDialog.
     */
    protected void showProgress(String msg){
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(msg)
                .setCancelable(false)
                .show();
    }

    protected void dismissProgress(){
        progressDialog.dismiss();
    }

    /**
     * The negative and neutral clicks are no-ops. Only the positive one acts, on the image dialog.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // requestCode is not checked, so a positive click from any dialog reporting to this
        // listener dismisses imageDialog.
        imageDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the toolbar icons and the two buttons are the views registered
        // with this listener.
        switch (v.getId()){
            case R.id.bak_toolbar_img_left:
                finish();
                break;
            // The icon and the share button pass identical arguments, so both share the same name,
            // slogan, logo URL and signed URL.
            case R.id.bak_toolbar_img_right:
                CommonUtil.showShare(this, productName, productSlogan,productLogoUrl, productSignedUrl);
                break;
            case R.id.sign_share_qrcode_tv:
                CommonUtil.showShare(this, productName, productSlogan, productLogoUrl, productSignedUrl);
                break;
            case R.id.sign_not_share_qrcode_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // The cache dir is set before RichText renders the agreement text further down.
        RichText.initCacheDir(this);
        initToolbar();
        initListeners();
        initImageDialog();
        // The extras must be present, since their keys are read without a null check.
        Bundle bundle = getIntent().getExtras();
        productName = bundle.getString("productName");
        productSlogan = bundle.getString("productSlogan");
        productSignedUrl = bundle.getString("productSignedUrl");
        productLogoUrl = bundle.getString("productLogoUrl");
        RichText.from(bundle.getString("protocolContent")).into(tv_classfiy_sign_artical);
        // Runs last, after productSignedUrl has been read from the extras.
        getPresenter().generateQrCode(productSignedUrl);
    }
}
