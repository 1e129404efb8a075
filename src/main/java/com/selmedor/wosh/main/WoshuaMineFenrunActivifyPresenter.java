/*
 * Loads the signed-in user's two profit amounts for the profit screen and writes them, with the
 * stored user name and login time, into its text views. onCreate reads the session id from shared
 * preferences and, if none is stored, opens the login screen with request code 51716; onResult for
 * that code rereads the id and calls loadProfit. loadProfit shows the progress view, subscribes to
 * the profit request and keeps the subscription so onDestroy can cancel it. The response status
 * picks the outcome: "0" fills the fields, "1" reopens login, and anything else shows the empty
 * view.
 */
package com.selmedor.wosh.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.WoshuaMineProfit;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import java.math.BigDecimal;

import rx.Subscription;

public class WoshuaMineFenrunActivifyPresenter extends BeamBasePresenter {
    String sessionId;
    Subscription subscription;

    protected void loadProfit() {
        // Both a missing and an empty id end in the error view without sending a request; the null
        // check must come first so that equals is never called on null.
        if (sessionId==null||sessionId.equals("")) {
            ((WoshuaMineFenrunActivify) getView()).showError();
            return;
        }
        ((WoshuaMineFenrunActivify) getView()).showProgress();
        subscription = WoshuaModel.obtain().getMineProfit(sessionId)
                .subscribe(new ResponseSubscriber() {
                    public void handleProfit(WoshuaMineProfit profit) {

                        // Each amount is shifted two decimal places left before display, so a
                        // value of 1234 is shown as "12.34 元". A missing timeStamp preference is
                        // formatted as time 0.
                        if (profit.getStatus().equals("0")) {
                            ((WoshuaMineFenrunActivify) getView()).hideStateViews();
                            ((WoshuaMineFenrunActivify) getView()).threeparth_username_tv.setText(JUtils.getSharedPreference().getString("userName",""));
                            ((WoshuaMineFenrunActivify) getView()).threeparth_login_time_tv.setText(CommonUtil.formatDate(JUtils.getSharedPreference().getLong("timeStamp",0)));

                            ((WoshuaMineFenrunActivify) getView()).threeparth_t0_fanrun_tv.setText(new BigDecimal(profit.getContent().getT0_profit()).movePointLeft(2).toString()+" 元");
                            ((WoshuaMineFenrunActivify) getView()).threeparth_t1_fanrun_tv.setText(new BigDecimal(profit.getContent().getT1_profit()).movePointLeft(2).toString()+" 元");
                        } else if (profit.getStatus().equals("1")) {
                            ((WoshuaMineFenrunActivify) getView()).startActivityForResult(new Intent((Context) getView(), LoginNewActivity.class), 51716);
                        } else {
                            ((WoshuaMineFenrunActivify) getView()).showEmpty();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the error view replaces the progress
                        // view.
                        super.onError(e);
                        ((WoshuaMineFenrunActivify) getView()).showError();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleProfit((WoshuaMineProfit) o);
                    }

                });

    }

    protected void initSession(WoshuaMineFenrunActivify context, Bundle bundle) {
        super.onCreate(context, bundle);
        // The null default marks a missing session. An empty stored string passes this check but
        // is rejected later by loadProfit.
        sessionId = JUtils.getSharedPreference().getString("sessionid", null);
        if(sessionId==null){
            ((WoshuaMineFenrunActivify) getView()).startActivityForResult(new Intent((Context) getView(), LoginNewActivity.class), 51716);
        }
    }

    @Override
    protected void onCreate(Object context, Bundle bundle) {
        initSession((WoshuaMineFenrunActivify) context, bundle);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // Only the login requests started by this presenter use 51716, and the profit load follows
        // whatever result code the login screen returns.
        if (requestCode == 51716) {
            sessionId = JUtils.getSharedPreference().getString("sessionid", null);
            loadProfit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a request still in flight must not reach the closed screen
        if (subscription != null) subscription.unsubscribe();
    }
}
