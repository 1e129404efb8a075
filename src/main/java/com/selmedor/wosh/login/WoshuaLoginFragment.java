/*
 * Login form for a Woshua account: tapping the login button runs a Saripaar validator over the
 * @NotEmpty username and password fields. Failures are shown inline on each EditText, or as a
 * toast for any other view, and success hands the two raw texts to WoshuaLoginPresenter.login. The
 * presenter opens and closes the progress dialog around that request through showProgress and
 * dismissProgress.
 */
package com.selmedor.wosh.login;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.validation.Mobile;
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

@RequiresPresenter(WoshuaLoginPresenter.class)
public class WoshuaLoginFragment extends BeamFragment<WoshuaLoginPresenter> implements View.OnClickListener, Validator.ValidationListener {
    @BindView(R.id.login_btn)
    FButton login_btn;
    @NotEmpty(message = "喔刷密码不能为空")
    @BindView(R.id.login_pw_et)
    EditText login_pw_et;
    @NotEmpty(message = "喔刷账号不能为空")
    @BindView(R.id.login_username_et)
    EditText login_username_et;

    DialogFragment progressDialog;
    Validator validator;

    private void initLoginButton() {
        login_btn.setOnClickListener(this);
    }

    /**
     * The validator listens on this fragment, so validate() ends in onValidationFailed or
     * onValidationSucceeded; the two annotation classes are registered statically before any click
     * can call validate.
     */
    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);

        Validator.registerAnnotation(Mobile.class);
        Validator.registerAnnotation(NotEmpty.class);
    }

    /**
     * Only valid after showProgress, since progressDialog is assigned nowhere else and stays null
     * until then.
     */
    protected void dismissProgress() {
        progressDialog.dismissAllowingStateLoss();
    }

    /**
     * The dialog is not cancelable, so the user cannot close it while the login request runs.
     */
    protected void showProgress(String text) {
        //show progress here
        progressDialog = ProgressDialogFragment.createBuilder(getActivity(),getActivity().getSupportFragmentManager()).setMessage(text).setCancelable(false).show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                validator.validate();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_woshua_login, container, false);
        // Binding comes first so login_btn is set before the listener is attached and the
        // validator is created over bound fields.
        ButterKnife.bind(this, view);
        initLoginButton();
        initValidator();
        return view;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that failed on this view.
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        //login method
        getPresenter().login(login_username_et.getText().toString(),login_pw_et.getText().toString());
    }
}
