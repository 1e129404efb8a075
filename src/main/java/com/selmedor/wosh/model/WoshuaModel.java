/*
 * Wraps the Woshua endpoints: balance, a two-step withdrawal, and the profit, terminal and
 * customer views. The caller passes the session id on every call. The model holds no state of its
 * own, and each call passes through request, so it runs off the main thread and delivers on it.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.bean.BaseBean;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.WoshuaBalance;
import com.selmedor.wosh.model.bean.WoshuaMineCustomer;
import com.selmedor.wosh.model.bean.WoshuaMineProfit;
import com.selmedor.wosh.model.bean.WoshuaMineTerminal;
import com.selmedor.wosh.model.net.ApiClient;

import rx.Observable;

/**
 * Calls of a Woshua account, named by the session id its login stored; amounts in cents.
 */
public class WoshuaModel extends BaseModel {

    public static WoshuaModel obtain() {
        return getInstance(WoshuaModel.class);
    }

    /**
     * A status of "4" means the session is unknown or has ended, and the caller must log in again.
     */
    public Observable<WoshuaBalance> getBalance(String sessionId) {
        return request(ApiClient.getInstance().getApi()
                .getWoshuaBalance(sessionId));
    }

    /**
     * amount is in cents; for example "500" asks for 5.00. The answer's order id feeds withdraw.
     */
    public Observable<PreWithdrawals> preWithdraw(String sessionId, String userName, String amount) {
        return request(ApiClient.getInstance().getApi()
                .woshuaPreWithdraw(sessionId, userName, amount));
    }

    /**
     * Confirms the order opened by preWithdraw, using the SMS code it sent. The answer is only a
     * status and a msg.
     */
    public Observable<BaseBean> withdraw(String sessionId, String verifyCode, String orderNo) {
        return request(ApiClient.getInstance().getApi()
                .woshuaWithdraw(sessionId, verifyCode, orderNo));
    }

    /**
     * Like the two calls after it, this takes nothing but the session, and an ended session
     * answers status "4".
     */
    public Observable<WoshuaMineProfit> getMineProfit(String sessionId) {
        return request(ApiClient.getInstance().getApi()
                .getWoshuaProfit(sessionId));
    }

    public Observable<WoshuaMineTerminal> getMineTerminal(String sessionId) {
        return request(ApiClient.getInstance().getApi()
                .getWoshuaTerminal(sessionId));
    }

    public Observable<WoshuaMineCustomer> getMineCustomer(String sessionId) {
        return request(ApiClient.getInstance().getApi()
                .getWoshuaCustomer(sessionId));
    }
}
