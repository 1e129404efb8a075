/*
 * Logs out the current merchant by sending its merchant name to LoginModel.logout. On status "0"
 * it shows the server message and posts an ObjectBus event with code 43726 and a null payload. It
 * then clears the stored session id, user name and timestamp, and finishes the activity. Any other
 * status, and any error, only shows the URL-decoded message and leaves the stored session as it
 * is.
 */
package com.selmedor.wosh.mine;

import android.widget.Toast;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

public class SettingActivityPresenter  extends BeamBasePresenter<SettingActivity> {

    protected void logout(){
        // The merchant name serves as the account identifier for the logout call.
        String account = LoginModel.obtain().getAccount().getContent().getMerchantName();
        LoginModel.obtain().logout(account).subscribe(new ResponseSubscriber() {
            public void handleResult(BaseBean baseBean) {
                if (baseBean.getStatus().equals("0")){
                   Toast.makeText(getView(), CommonUtil.urlDecode(baseBean.getMsg()),Toast.LENGTH_LONG).show();
                    // The event is posted before the stored session values are cleared.
                    ObjectBus.post(new SubjectObject(43726, null));
                    // Putting a null string removes the key from SharedPreferences, while
                    // timeStamp is set to 0. commit writes these changes before finish runs.
                    JUtils.getSharedPreference().edit().putString("sessionid", null).putString("userName", null).putLong
                            ("timeStamp", 0).commit();
                    getView().finish();
                } else {
                    Toast.makeText(getView(),CommonUtil.urlDecode(baseBean.getMsg()),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(getView(),CommonUtil.urlDecode(errorMessage),Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean) o);
            }
        });
    }
}
