/*
 * Encrypts the add-card form values and submits the bind-card request through BindCardModel,
 * reporting the outcome on the AddCardActivity it presents. submitBindCard opens the activity's
 * progress dialog first. Both the result path and the error path show a toast and close the dialog
 * again.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.widget.Toast;

import com.selmedor.wosh.model.BindCardModel;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.CryptoUtils;
import com.jude.beam.expansion.BeamBasePresenter;

import javax.crypto.IllegalBlockSizeException;

public class AddCardActivityPresenter extends BeamBasePresenter<AddCardActivity> {

	// 加密
	protected String encrypt(String content) {
		// Any exception during encryption is printed, and the empty string is returned instead.
		String encryptStr = "";
		try {
			encryptStr = CryptoUtils.encrypt(content);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptStr;
	}

	protected void onCreate(AddCardActivity view, Bundle savedState) {
		super.onCreate(view, savedState);
	}

	protected void submitBindCard(String realName, String bankCode, String certNo, String acctNo, String bankMobile,
			String bankName) {
		getView().showProgress("请稍后...");
		BindCardModel.obtain().bindCard(realName, bankCode, certNo, acctNo, bankMobile, bankName)
				.subscribe(new ResponseSubscriber() {
					public void onNext(Object object) {
						handleResult((BaseBean) object);
					}

					public void onCompleted() {
					}

					public void handleResult(BaseBean baseBean) {
						// Status "0" means success, and the screen closes. Any other status shows
						// the server message after URL-decoding.
						if (baseBean.getStatus().equals("0")) {
							Toast.makeText(getView(), "绑卡成功.", Toast.LENGTH_LONG).show();
							getView().finish();
						} else {
							Toast.makeText(getView(), CommonUtil.urlDecode(baseBean.getMsg()), Toast.LENGTH_LONG).show();
						}
						getView().dismissProgress();
					}

					@Override
					public void onError(Throwable throwable) {
						super.onError(throwable);
						// errorMessage is inherited from ResponseSubscriber and is read after
						// super.onError has run.
						Toast.makeText(getView(), CommonUtil.urlDecode(errorMessage), Toast.LENGTH_LONG).show();
						getView().dismissProgress();
					}
				});
	}
}
