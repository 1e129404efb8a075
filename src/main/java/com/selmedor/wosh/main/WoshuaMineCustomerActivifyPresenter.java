/*
 * Loads the merchant summary for its screen and handles a missing or expired session. At creation
 * the session id is read from shared preferences; if it is absent, LoginNewActivity is started
 * with request code 51716, and onResult rereads the id and calls loadCustomer. loadCustomer shows
 * progress, subscribes to the customer request and hands each item to handleCustomer.
 * handleCustomer maps the status string to filled fields, a new login, or the empty view.
 */
package com.selmedor.wosh.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.WoshuaMineCustomer;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import rx.Subscription;

public class WoshuaMineCustomerActivifyPresenter extends BeamBasePresenter {
    String sessionId;
    Subscription subscription;
    protected void loadCustomer(){
        // An empty id is treated like a missing one and ends in the error view without a request.
        if(sessionId==null || sessionId.equals("")){
            ((WoshuaMineCustomerActivify) getView()).showError();
            return;
        }
        ((WoshuaMineCustomerActivify) getView()).showProgress();
        subscription = WoshuaModel.obtain().getMineCustomer(sessionId).subscribe(new ResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleCustomer((WoshuaMineCustomer) o);
            }

            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ((WoshuaMineCustomerActivify) getView()).showError();
            }
        });
    }

    private void handleCustomer(WoshuaMineCustomer customers){
        WoshuaMineCustomerActivify view = (WoshuaMineCustomerActivify) getView();
        // Status "0" fills the fields; "1" asks for a new login with the same request code as
        // restoreSession; any other value shows the empty view.
        if(customers.getStatus().equals("0")){

            view.hideStateViews();
            view.threeparth_username_tv.setText(JUtils.getSharedPreference().getString("userName",""));
            // With no stored timeStamp the default 0L is formatted.
            view.threeparth_login_time_tv.setText(CommonUtil.formatDate(JUtils.getSharedPreference().getLong("timeStamp",0L)));
            // A total of 12, for example, shows as "12 个".
            view.threeparth_customer_num_tv.setText(String.valueOf(customers.getContent().getTotalNum())+" 个");
            view.threeparth_customer_not_completed_tv.setText(String.valueOf(customers.getContent().getNotStandard())+" 个");

        }else if(customers.getStatus().equals("1")){
            view.startActivityForResult(new Intent((Context) getView(), LoginNewActivity.class), 51716);
        }else{
            view.showEmpty();
        }
    }

    /**
     * 取登录sessionId
     */
    protected void restoreSession(WoshuaMineCustomerActivify view, Bundle savedState) {
        // onCreate below does not call super itself, so the base presenter setup happens here,
        // before the session is read.
        super.onCreate(view, savedState);
        sessionId = JUtils.getSharedPreference().getString("sessionid", null);
        if (sessionId == null) {
            ((WoshuaMineCustomerActivify) getView()).startActivityForResult(new Intent((Context) getView(), LoginNewActivity.class), 51716);
        }
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        restoreSession((WoshuaMineCustomerActivify) view, savedState);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // Reloads for any result code; if no login happened, sessionId is still null and
        // loadCustomer shows the error view.
        if (requestCode == 51716) {
            sessionId = JUtils.getSharedPreference().getString("sessionid", null);
            loadCustomer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a request still in flight must not reach the closed screen
        if (subscription != null) subscription.unsubscribe();
    }
}
