/*
 * Shows the form for changing the pay password, with the same fields and flow as the
 * login-password screen but with its own layout, ids and presenter. Submitting runs Saripaar
 * validation over the three @NotEmpty fields. Errors appear on the fields, and a pass hands the
 * three texts to the presenter. The presenter shows and hides the progress dialog through
 * showLoading and hideLoading. In onCreate, the views have to be bound before the presenter loads
 * the background and before initViews sets the listeners.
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
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

@RequiresPresenter(ModifyPayPwActivityPresenter.class)
public class ModifyPayPwActivity extends BeamBaseActivity<ModifyPayPwActivityPresenter>
        implements View.OnClickListener, Validator.ValidationListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;

    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;

    @BindView(R.id.bg_img_modify_pay_pw)
    ImageView img_bg;

    @NotEmpty(message = "请输入旧密码")
    @BindView(R.id.modify_pw_old_pay_pw_et)
    EditText modify_pw_old_pw_et;

    @NotEmpty(message = "请输入新密码")
    @BindView(R.id.modify_pw_new_pay_pw_et)
    EditText modify_pw_new_pw_et;

    @NotEmpty(message = "请输入确认密码")
    @BindView(R.id.modify_pw_confirm_pay_pw_et)
    EditText modify_pw_confirm_pw_et;

    @BindView(R.id.modify_pay_pw_btn)
    FButton modify_pw_btn;

    Validator validator;

    /**
     * Set only by showLoading; hideLoading dismisses the dialog stored here, so it relies on
     * showLoading having run first.
     */
    DialogFragment progressDialog;

    private void initViews() {
        title_tv.setText("修改支付密码");
        bak_img.setOnClickListener(this);
        modify_pw_btn.setOnClickListener(this);
    }

    protected void hideLoading() {
        progressDialog.dismiss();
    }

    protected void showLoading(String msg) {
        // The builder shows the dialog as non-cancelable, so only hideLoading takes it down.
        progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setMessage(msg)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case uses the pay button's id, which differs from the login screen's submit id.
            case R.id.modify_pay_pw_btn://提交修改
                //验证
                try {
                    // validate reports through the listener callbacks below. A thrown
                    // IllegalStateException is swallowed, so the click then produces nothing.
                    validator.validate();
                } catch (IllegalStateException e) {
                }
                break;
            case R.id.bak_toolbar_img_left://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_password);
        // Comes after setContentView because lookups need the inflated layout, and before
        // loadBackground and initViews, which use the bound fields.
        ButterKnife.bind(this);
        getPresenter().loadBackground();
        initViews();
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Lets the validator treat the project's NotEmpty annotation on the three fields as a
        // rule.
        Validator.registerAnnotation(NotEmpty.class);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Errors on an EditText are shown inline on that field. Errors on any other view
            // appear as a long toast with the collated message of all failed rules for that view.
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when validation passes; passes the old, new and confirm texts in that
        // order.
        getPresenter().submitNewPassword(modify_pw_old_pw_et.getText().toString(),
                modify_pw_new_pw_et.getText().toString(),
                modify_pw_confirm_pw_et.getText().toString());
    }
}
