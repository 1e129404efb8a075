/*
 * Collects a card holder's name, ID number, mobile number, card number and bank, checks them, and
 * hands them to AddCardActivityPresenter for binding. onCreate binds the views, wires the toolbar
 * and click listeners, then builds the Saripaar validator over the annotated fields. Picking a
 * bank from the list dialog fills the bank label and bankCode. Pressing save runs validation,
 * whose listener either marks each bad field or, on success, passes the values to the presenter
 * with the sensitive ones encrypted. The presenter shows and dismisses the progress dialog through
 * showProgress and dismissProgress.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ListDialogFragment;
import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.avast.android.dialogs.iface.IListDialogListener;
import com.selmedor.wosh.R;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.validation.Id;
import com.selmedor.wosh.validation.NotEmpty;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import info.hoang8f.widget.FButton;

import java.util.List;

@RequiresPresenter(AddCardActivityPresenter.class)
public class AddCardActivity extends BeamBaseActivity<AddCardActivityPresenter> implements View.OnClickListener,
		IListDialogListener, Validator.ValidationListener {

	@BindView(R.id.bak_toolbar_img_left)
	LinearLayout bak_img;
	@BindView(R.id.bak_toolbar_tv)
	TextView title_tv;
	@NotEmpty
	@BindView(R.id.add_card_name_et)
	EditText add_card_name_et;
	@Id
	@NotEmpty
	@BindView(R.id.add_card_id_et)
	EditText add_card_id_et;
	@NotEmpty
	@BindView(R.id.add_card_mobile_et)
	EditText add_card_mobile_et;
	@NotEmpty
	@BindView(R.id.add_card_no_et)
	EditText add_card_no_et;
	@BindView(R.id.add_card_sel_bank_layout)
	LinearLayout add_card_sel_bank_layout;
	@NotEmpty
	@BindView(R.id.add_card_sel_bank_tv)
	TextView add_card_sel_bank_tv;
	@BindView(R.id.add_card_save_btn)
	FButton add_card_save_btn;
	/**
	 * Only onListItemSelected sets this, so it stays null until a bank is picked from the list.
	 */
	String bankCode;
	DialogFragment progressDialog;
	Validator validator;

	/**
	 * 标题栏初始化
	 * 
	 * @param title
	 */
	private void setupToolbar(String title) {
		title_tv.setText(title);
		bak_img.setOnClickListener(this);
	}

	private void setupClickListeners() {
		add_card_sel_bank_layout.setOnClickListener(this);
		add_card_save_btn.setOnClickListener(this);
	}

	private void setupValidator() {
		// The validator reads the @NotEmpty and @Id fields from this activity, so it is built only
		// after ButterKnife.bind has filled them.
		validator = new Validator(this);
		validator.setValidationListener(this);
		Validator.registerAnnotation(Id.class);
		Validator.registerAnnotation(NotEmpty.class);
	}

	/**
	 * This assumes showProgress ran earlier, because progressDialog is assigned only there.
	 */
	protected void dismissProgress() {
		progressDialog.dismiss();
	}

	@Override
	public void onListItemSelected(CharSequence value, int number, int requestCode) {
		// 列表项格式为 银行名_银行代码
		String bankName = value.toString().split("_")[0];
		// For example, the item "BankA_001" shows "BankA" on the label and stores "001" as
		// bankCode.
		this.bankCode = value.toString().split("_")[1];
		add_card_sel_bank_tv.setText(bankName);
	}

	protected void showProgress(String msg) {
		progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage(msg).setCancelable(false).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bak_toolbar_img_left:
			finish();
			break;
		case R.id.add_card_sel_bank_layout:
			ListDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("选择银行")
					.setItems(getResources().getStringArray(R.array.bank_list)).show();
			break;
		case R.id.add_card_save_btn:
			try {
				// Results come back through onValidationFailed or onValidationSucceeded rather
				// than as a return value.
				validator.validate();
			} catch (IllegalStateException e) {
			}
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_card);
		ButterKnife.bind(this);
		setupToolbar("新增卡片");
		setupClickListeners();
		setupValidator();
	}

	/**
	 * Each error is shown on its own field when that view is a text view, and as a long toast
	 * otherwise.
	 */
	public void onValidationFailed(List<ValidationError> errors) {
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(this);
			// Display error messages ;
			if (view instanceof EditText) {
				((EditText) view).setError(message);
			} else if (view instanceof TextView) {
				((TextView) view).setError(message);
			} else {
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * The name is URL-encoded, and the ID, card and mobile numbers go through the presenter's
	 * encrypt. The bank label text is passed unchanged.
	 */
	public void onValidationSucceeded() {
		getPresenter().submitBindCard(CommonUtil.urlEncode(add_card_name_et.getText().toString()), bankCode,
				getPresenter().encrypt(add_card_id_et.getText().toString()),
				getPresenter().encrypt(add_card_no_et.getText().toString()),
				getPresenter().encrypt(add_card_mobile_et.getText().toString()),
				add_card_sel_bank_tv.getText().toString());
	}
}
