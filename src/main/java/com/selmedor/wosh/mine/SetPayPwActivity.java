/*
 * Form for setting a payment password. It shows the merchant mobile number from the presenter,
 * lets the user request a verification code to that number, and on submit validates the inputs
 * with Saripaar. onCreate binds the views, has the presenter load the background, wires the
 * listeners, builds the validator and fills in the mobile number. A successful validation passes
 * the code, password and confirmation to the presenter; a failed one marks the offending fields.
 */
package com.selmedor.wosh.mine;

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

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.validation.Mobile;
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

@RequiresPresenter(SetPayPwActivityPresenter.class)
public class SetPayPwActivity extends BeamBaseActivity<SetPayPwActivityPresenter> implements View.OnClickListener, Validator.ValidationListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.bg_img_set_pay_pw)
    ImageView img_bg;
    @BindView(R.id.set_pay_pw_moblie_tv)
    TextView set_pay_pw_moblie_tv;
    /**
     * Only emptiness is checked on these three fields; both password entries go to the presenter
     * as typed.
     */
    @NotEmpty(message = "请输入支付密码")
    @BindView(R.id.set_pay_pw_et)
    EditText set_pay_pw_et;
    @NotEmpty(message = "请再次输入支付密码")
    @BindView(R.id.set_pay_confirm_pw_et)
    EditText set_pay_confirm_pw_et;
    @NotEmpty(message = "请输入验证码")
    @BindView(R.id.set_pay_pw_checkcode_et)
    EditText set_pay_pw_checkcode_et;
    @BindView(R.id.set_pay_pw_checkcode_btn)
    FButton set_pay_pw_checkcode_btn;
    @BindView(R.id.set_pay_commit_btn)
    FButton set_pay_commit_btn;
    Validator validator;
    /**
     * Null until showProgress runs, so dismissProgress must follow a showProgress call.
     */
    DialogFragment progressDialog;

    protected void dismissProgress() {
        progressDialog.dismiss();
    }

    protected void showProgress(String msg) {
        // Each call replaces the stored dialog; only the latest one can be dismissed through
        // dismissProgress.
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(msg)
                .setCancelable(false)
                .show();
    }


    private void setupToolbar() {
        title_tv.setText("设置支付密码");
        bak_img.setOnClickListener(this);
    }

    private void setupClickListeners() {
        set_pay_pw_checkcode_btn.setOnClickListener(this);
        set_pay_commit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bak_toolbar_img_left:
                this.finish();
                break;
            case R.id.set_pay_pw_checkcode_btn:
                // The countdown starts before the request is sent; the number comes from the text
                // view filled in onCreate.
                getPresenter().createCountDownTimer().start();
                getPresenter().sendVerifyCode(set_pay_pw_moblie_tv.getText().toString());
                break;
            case R.id.set_pay_commit_btn:
                try {
                    // validate reports its outcome through onValidationSucceeded or
                    // onValidationFailed; an IllegalStateException it throws is swallowed, so the
                    // click then does nothing.
                    validator.validate();
                } catch (IllegalStateException e) {

                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pw);
        ButterKnife.bind(this);
        getPresenter().loadBackground();
        setupToolbar();
        setupClickListeners();

        // The listener must be set before any validate call, or there is nowhere to report
        // results.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // registerAnnotation is static, so these app-defined Mobile and NotEmpty rules become
        // known to Saripaar before the user can submit.
        Validator.registerAnnotation(Mobile.class);
        Validator.registerAnnotation(NotEmpty.class);

        set_pay_pw_moblie_tv.setText(getPresenter().getMerchantMobile());
    }

    @Override
    public void onValidationSucceeded() {
        // The argument order is code, password, confirmation.
        getPresenter().setPayPassword(set_pay_pw_checkcode_et.getText().toString(),
                set_pay_pw_et.getText().toString(),
                set_pay_confirm_pw_et.getText().toString());

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
