/*
 * Reads the logged-in merchant's id on every call, so a logout between calls changes what is sent.
 * A withdrawal takes two steps: preWithdraw opens an order and sends an SMS code, then withdraw
 * confirms with that code and the order number.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.bean.BalanceData;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.Withdraw;
import com.selmedor.wosh.model.net.ApiClient;

import rx.Observable;

/**
 * Withdrawals of the logged-in merchant; amounts in cents. A logged-in account is required.
 */
public class TixianModel extends BaseModel {

    public static TixianModel obtain() {
        return getInstance(TixianModel.class);
    }

    public Observable<BalanceData> fetchBalance() {
        // The "" + prefix turns the id into a String, whatever type it has.
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .getBalance(merchantId));
    }

    /**
     * amount is in cents as a string; for example "1000" asks for 10.00. The answer carries the
     * order id that withdraw needs.
     */
    public Observable<PreWithdrawals> preWithdraw(String accountName, String accountNo, String mobile, String amount) {
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .preWithdraw(merchantId, accountName, accountNo, mobile, amount));
    }

    /**
     * orderNo is the billId from preWithdraw, and verifyCode is the SMS code it triggered. The
     * status tells done, in progress, a wrong code, an expired code or failure.
     */
    public Observable<Withdraw> withdraw(String verifyCode, String orderNo) {
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .withdraw(merchantId, verifyCode, orderNo));
    }
}
