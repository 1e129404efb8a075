/*
 * Loads the signed-in user's terminal count for WoshuaMineTerminalActivify and fills its user
 * name, login time and count fields. onCreate reads the session id from shared preferences and
 * opens the login screen with request code 51716 when none is stored; a result for that code
 * rereads the id and calls loadTerminal. loadTerminal switches the view to its loading state,
 * subscribes to the terminal request and keeps the subscription so onDestroy can cancel it.
 */
package com.selmedor.wosh.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.WoshuaMineTerminal;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import rx.Subscription;

public class WoshuaMineTerminalActivifyPresenter extends BeamBasePresenter {
    String sessionId;
    Subscription subscription;
    protected void loadTerminal(){
        // A null or empty id shows the error state without sending a request.
        if(sessionId==null||sessionId.equals("")){
            ((WoshuaMineTerminalActivify) getView()).showErrorState();
            return;
        }
        ((WoshuaMineTerminalActivify) getView()).showLoadingState();
        subscription = WoshuaModel.obtain().getMineTerminal(sessionId).subscribe(new ResponseSubscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs before the error state replaces the loading view.
                super.onError(e);
                ((WoshuaMineTerminalActivify) getView()).showErrorState();
            }

            @Override
            public void onNext(Object o) {
                handleTerminal((WoshuaMineTerminal)o);
            }
            public void handleTerminal(WoshuaMineTerminal terminal){
                // Status "0" shows the data, so a count of 5 appears as "5 台". Status "1" sends
                // the user to login with the same request code, whose result triggers a reload.
                // Any other status shows the empty state.
                if (terminal.getStatus().equals("0")) {
                    ((WoshuaMineTerminalActivify) getView()).hideAllStateViews();
                    ((WoshuaMineTerminalActivify) getView()).threeparth_username_tv.setText(JUtils.getSharedPreference().getString("userName",""));
                    ((WoshuaMineTerminalActivify) getView()).threeparth_login_time_tv.setText(CommonUtil.formatDate(JUtils.getSharedPreference().getLong("timeStamp",0)));
                    ((WoshuaMineTerminalActivify) getView()).threeparth_terminal_num_tv.setText(terminal.getContent().getTotalTerminalNum()+" 台");
                } else if (terminal.getStatus().equals("1")) {
                    ((WoshuaMineTerminalActivify) getView()).startActivityForResult(new Intent((Context) getView(),LoginNewActivity.class), 51716);
                } else {
                    ((WoshuaMineTerminalActivify) getView()).showEmptyState();
                }
            }
        });
    }


    protected void initSession(WoshuaMineTerminalActivify context, Bundle bundle) {
        super.onCreate(context, bundle);
        sessionId = JUtils.getSharedPreference().getString("sessionid", null);
        if(sessionId==null){
            ((WoshuaMineTerminalActivify) getView()).startActivityForResult(new Intent((Context) getView(), LoginNewActivity.class), 51716);
        }
    }

    @Override
    protected void onCreate(Object context, Bundle bundle) {
        initSession((WoshuaMineTerminalActivify )context, bundle);
    }

    @Override
    protected void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // The reload runs for any result code, so a cancelled login with no stored id ends in the
        // error state.
        if (requestCode == 51716) {
            sessionId = JUtils.getSharedPreference().getString("sessionid", null);
            loadTerminal();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a request still in flight must not reach the closed screen
        if (subscription != null) subscription.unsubscribe();
    }
}
