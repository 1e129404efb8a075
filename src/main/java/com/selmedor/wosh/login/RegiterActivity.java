/*
 * A registration screen that collects a mobile number, a password and a verification code, checks
 * them with Saripaar annotations and hands the network work to RegiterActivityPresenter. onCreate
 * inflates the layout, binds the views, routes every click to onClick and builds the validator.
 * The register button starts validation, and the success callback encrypts the password through
 * the presenter before calling register. The get-code button starts the presenter's 60-second
 * countdown and asks it to send a code to the typed number. showProgress and dismissProgress share
 * progressDialog, which the presenter drives around each request.
 */
package com.selmedor.wosh.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.GlideImageLoader;
import com.selmedor.wosh.validation.Mobile;
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

/***
 * 注册
 */
@RequiresPresenter(RegiterActivityPresenter.class)
public class RegiterActivity extends BeamBaseActivity<RegiterActivityPresenter> implements
        View.OnClickListener, Validator.ValidationListener {


    /**
     * Reads the annotated fields at the moment validate is called, so it is built in onCreate only
     * after the views are bound.
     */
    Validator validator;

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.bak_toolbar_img_right)
    ImageView img_right;

    @BindView(R.id.regiser_header_img)
    ImageView regiser_header_img;

    /**
     * The username field holds the mobile number. It must be non-empty and pass the Mobile rule
     * before registration proceeds.
     */
    @Mobile
    @NotEmpty
    @BindView(R.id.regiser_username_et)
    EditText regiser_username_et;
    @NotEmpty
    @BindView(R.id.regiser_pw_et)
    EditText regiser_pw_et;
    @NotEmpty
    @BindView(R.id.regiser_checkcode_et)
    EditText regiser_checkcode_et;
    @BindView(R.id.get_checkcode_btn_register)
    FButton get_checkcode_btn_register;

    @BindView(R.id.register_btn)
    FButton registerBtn;

    /**
     * All three clickable views share this activity's onClick, which dispatches on the view id.
     */
    private void initView() {
        title_tv.setText("注册");
        bak_img.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        get_checkcode_btn_register.setOnClickListener(this);
    }

    protected void loadHeaderImage() {
        GlideImageLoader.loadResourceImage(this, regiser_header_img, R.mipmap.ic_launcher );
    }

    /**
     * Holds only the most recently shown dialog, and dismissProgress closes that one. Each
     * showProgress should therefore be matched by one dismissProgress before the next show.
     */
    DialogFragment progressDialog;
    protected void showProgress(String progressMsg){
        // Not cancelable, so the user cannot back out while a request is pending; only
        // dismissProgress removes it.
        progressDialog = com.avast.android.dialogs.fragment.ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(progressMsg)
                .setCancelable(false)
                .show();
    }


    protected void dismissProgress(){
        progressDialog.dismiss();
    }

    /**
     * The presenter calls this after a successful registration and then finishes this activity.
     */
    protected void goToLogin(){
        startActivity(new Intent(RegiterActivity.this, LoginNewActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bak_toolbar_img_left:
                finish();
                break;
            case R.id.register_btn:

                // The outcome arrives through onValidationSucceeded or onValidationFailed, not as
                // a return value.
                try {
                    validator.validate();
                } catch (IllegalStateException e) {
                }

                break;
            case R.id.get_checkcode_btn_register:
                // Only emptiness is checked here, not the Mobile rule, so any non-empty text
                // starts both the timer and the send.
                if( regiser_username_et.getText().toString() != null &&  !regiser_username_et.getText().toString().equals(""))
                {

                    // The countdown starts before the request, so the button stays locked for the
                    // full countdown whether or not sending succeeds.
                    getPresenter().createCodeTimer().start();
                    getPresenter().sendCheckCode( regiser_username_et.getText().toString());

                }else{
                    Toast.makeText( this, "手机号不能为空", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_new);
        // The views must be bound before initView and loadHeaderImage touch them.
        ButterKnife.bind(this);
        initView();
        loadHeaderImage();

        validator = new Validator(this);
        validator.setValidationListener(this);
        // Registers the app's own Mobile and NotEmpty annotations with Saripaar so that validate
        // recognises them on the fields.
        Validator.registerAnnotation(Mobile.class);
        Validator.registerAnnotation(NotEmpty.class);
    }


    /**
     * Each failing field gets its collated message: an EditText shows it inline through setError,
     * and any other view gets a long toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // 显示错误信息
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {


        // The password is encrypted before it is sent. If encryption throws, encryptPassword
        // returns an empty string, and that is what gets passed on.
        getPresenter().register( regiser_username_et.getText().toString(),  getPresenter().encryptPassword( regiser_pw_et.getText().toString()),
                regiser_checkcode_et.getText().toString());
    }
}
