/*
 * Screen for resetting a forgotten password with a phone number and an SMS code. onCreate binds
 * the views, routes every click to this activity and sets up a Saripaar validator with the custom
 * Mobile and NotEmpty rules. Tapping the code button starts a 60-second countdown and has the
 * presenter send a code to the typed number. Tapping the submit button validates the four
 * annotated fields, and only on success does the presenter get the phone, the code and both
 * passwords in encrypted form. The presenter calls back into showProgress, hideProgress and the
 * code button field.
 */
package com.selmedor.wosh.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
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

/**
 * 忘记密码页
 */

@RequiresPresenter(ForgotPwActivityPresenter.class)
public class ForgotPwActivity extends BeamBaseActivity<ForgotPwActivityPresenter> implements View.OnClickListener, Validator.ValidationListener {

    /**
     * The phone field must be non-empty and pass the Mobile rule; the other three inputs are only
     * checked for being non-empty.
     */
    @Mobile
    @NotEmpty
    @BindView(R.id.forgot_username_et)
    EditText forgot_username_et;
    @NotEmpty
    @BindView(R.id.forgot_checkcode_et)
    EditText forgot_checkcode_et;
    @NotEmpty
    @BindView(R.id.forgot_new_pw_et)
    EditText forgot_new_pw_et;
    @NotEmpty
    @BindView(R.id.forgot_pw_again_et)
    EditText forgot_pw_again_et;
    @BindView(R.id.get_checkcode_btn)
    FButton get_checkcode_btn;
    @BindView(R.id.forgot_btn)
    FButton forgot_btn;
    //返回按钮
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    //顶部标题
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    /**
     * Holds the most recently shown dialog; hideProgress dismisses whatever is stored here, so
     * each hideProgress must follow a showProgress.
     */
    DialogFragment progressDialog;
    Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pw_new);
        // Binding has to follow setContentView, because the views are found in that layout, and
        // has to come before initToolbar and initButtons, which dereference the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initButtons();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The custom rule annotations are registered before any validate call, which can only
        // happen later from a click.
        Validator.registerAnnotation(Mobile.class);
        Validator.registerAnnotation(NotEmpty.class);
    }

    private void initToolbar() {
        title_tv.setText("找回密码");
        bak_img.setOnClickListener(this);
    }

    private void initButtons() {
        get_checkcode_btn.setOnClickListener(this);
        forgot_btn.setOnClickListener(this);
    }

    //显示不可取消的环形进度对话框
    protected void showProgress(String progress) {
        // A non-cancelable dialog stays on screen until the presenter's callback calls
        // hideProgress.
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage(progress).setCancelable(false).show();
    }

    protected void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_checkcode_btn:
                // Only an empty number is rejected at this point; the Mobile format rule is
                // applied only when the form is submitted.
                if (forgot_username_et.getText().toString() != null && !forgot_username_et.getText().toString().equals("")
                        ) {
                    //开始倒计时
                    getPresenter().createCountDownTimer().start();
                    //发送验证码
                    getPresenter().sendCheckCode(forgot_username_et.getText().toString());
                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.forgot_btn:
                try {
                    // validate reports through onValidationSucceeded or onValidationFailed; an
                    // IllegalStateException thrown by it is caught and ignored, so that tap then
                    // does nothing.
                    validator.validate();
                } catch (IllegalStateException e) {
                }
                break;
            case R.id.bak_toolbar_img_left:
                this.finish();
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Both passwords go through the presenter's encryptPassword, which returns an empty string
        // if encryption throws, and that empty value is what would be sent.
        getPresenter().resetPassword(forgot_username_et.getText().toString(), forgot_checkcode_et.getText().toString(), getPresenter().encryptPassword(forgot_new_pw_et.getText().toString()), getPresenter().encryptPassword(forgot_pw_again_et.getText().toString()));
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // getCollatedErrorMessage joins the messages of every rule that failed for one view;
        // EditText fields show it inline, and any other view gets a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
