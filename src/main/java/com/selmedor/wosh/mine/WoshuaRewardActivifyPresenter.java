/*
 * Loads the reward balance for WoshuaRewardActivify and pushes the result into its views.
 * loadBalance reads the stored session id; without one it shows the login dialog straight away.
 * Otherwise it shows the progress panel and subscribes to the balance request. The response status
 * selects the balance text, the login dialog or the empty panel, and a request error shows the
 * error panel.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;

import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.WoshuaBalance;
import com.jude.beam.expansion.BeamBasePresenter;

import java.math.BigDecimal;

public class WoshuaRewardActivifyPresenter extends BeamBasePresenter<WoshuaRewardActivify> {

    protected void loadBalance() {

        final String sessionId = com.jude.utils.JUtils.getSharedPreference().getString("sessionid", null);

        // Null and the empty string both count as having no session.
        if (sessionId != null && !sessionId.equals("")) {
            getView().showProgressState();

            WoshuaModel.obtain().getBalance(sessionId).subscribe(new ResponseSubscriber() {
                public void handleBalance(WoshuaBalance balance) {
                    getView().hideStateViews();

                    // Status "0" displays the balance, "4" asks for a fresh login, and any other
                    // status shows the empty panel.
                    if (balance.getStatus().equals("0")) {
                        getView().hideStateViews();

                        BigDecimal rewardBalance = new BigDecimal(balance.getContent().getBalance());
                        // The content balance is scaled down by a hundred: "12345" becomes 123.45
                        // and "5" becomes 0.05.
                        rewardBalance = rewardBalance.movePointLeft(2);

                        getView().woshua_reward_balance_tv.setText(rewardBalance.toString());
                    } else if (balance.getStatus().equals("4")) {
                        getView().showLoginDialog("喔刷登录状态过期,请重新登录");
                    } else {
                        getView().showEmptyState();
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getView().showErrorState();
                }

                @Override
                public void onNext(Object o) {
                    handleBalance((WoshuaBalance) o);
                }
            });

        } else {

            getView().showLoginDialog("喔刷登录状态过期,请重新登录");
        }
    }

    @Override
    protected void onCreate(WoshuaRewardActivify view, Bundle savedState) {
        super.onCreate(view, savedState);
    }
}
