/*
 * A login form that checks a mobile number and password with Saripaar, passes them to
 * UserLoginPresenter and restores remembered credentials. onCreateView inflates the layout, binds
 * the views, attaches the listeners and builds the validator, then refills the fields if the
 * stored remember flag is true. Ticking the checkbox stores that flag at once through the
 * presenter. The login button starts validation, and the success callback starts the login. The
 * presenter uses showProgress and dismissProgress, which share the progressDialog field.
 */
package com.selmedor.wosh.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.validation.Mobile;
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.utils.JUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

@RequiresPresenter(UserLoginPresenter.class)
public class UserLoginFragment extends BeamFragment<UserLoginPresenter> implements View.OnClickListener, Validator.ValidationListener {


    /**
     * Built in onCreateView after binding, since it validates the annotated fields below.
     */
    Validator validator;

    @Mobile
    @NotEmpty
    @BindView(R.id.login_username_et)
    EditText login_username_et;
    @NotEmpty
    @BindView(R.id.login_pw_et)
    EditText login_pw_et;

    @BindView(R.id.login_btn)
    FButton login_btn;
    @BindView(R.id.login_checkbox)
    CheckBox login_checkbox;
    @BindView(R.id.login_forget_pw)
    TextView login_forget_pw;
    @BindView(R.id.login_register_tv)
    TextView login_register_tv;

    private void initValidator(){
        validator = new Validator(this);
        validator.setValidationListener(this);
        Validator.registerAnnotation(Mobile.class);
        Validator.registerAnnotation(NotEmpty.class);
    }

    private void bindListeners(){
        login_btn.setOnClickListener(this);
        login_forget_pw.setOnClickListener(this);
        login_register_tv.setOnClickListener(this);
        // The flag is written on every change, before any login, so its value decides whether the
        // next successful login stores the password.
        login_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getPresenter().saveRememberPw(isChecked);
            }
        });
    }

    /**
     * showProgress must have run first, because this closes the dialog it stored.
     */
    protected void dismissProgress(){
        progressDialog.dismiss();
    }

    DialogFragment progressDialog;
    protected void showProgress(String progressMsg){
        // Uses the host activity's fragment manager, so the fragment must be attached when this is
        // called.
        progressDialog = com.avast.android.dialogs.fragment.ProgressDialogFragment
                .createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setMessage(progressMsg)
                .setCancelable(false)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_login, container, false);
        // Binds against the inflated root rather than an activity, because these views live in
        // this fragment's layout.
        ButterKnife.bind(this, root);
        bindListeners();
        initValidator();

        // Saved values are restored only when the remember flag is on; otherwise both fields stay
        // empty.
        if(getPresenter().isRememberPw() ) {
            login_checkbox.setChecked(getPresenter().isRememberPw());
            login_username_et.setText(getPresenter().getSavedUser());
            login_pw_et.setText(getPresenter().getSavedPassword());
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.login_btn:
                // The result comes back through onValidationSucceeded or onValidationFailed.
                validator.validate();
                break;
            case R.id.login_forget_pw:
                startActivity(new Intent(getActivity(), ForgotPwActivity.class));
                break;
            case R.id.login_register_tv:
                // This link does not open registration; it only shows a maintenance toast.
                JUtils.Toast("注册功能正在维护中...");
                break;
        }
    }


    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets its collated message: an EditText shows it inline, and any other
        // view gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage( getContext());

            // 显示错误信息
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText( getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Passes the password as typed. The presenter encrypts it for the request and can store
        // the plain value for remember-password.
        getPresenter().login(login_username_et.getText().toString(), login_pw_et.getText().toString());
    }

}
