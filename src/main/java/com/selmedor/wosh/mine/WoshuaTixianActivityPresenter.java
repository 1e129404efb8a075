/*
 * Loads the balance for WoshuaTixianActivity, submits a pre-withdrawal and tracks whether another
 * withdrawal may start. loadBalance keeps the balance scaled to two decimal places and shows it in
 * the input hint. submitWithdraw sends the amount behind a progress dialog; on success it starts a
 * SubjectTimer and opens the confirmation screen with the amount and the returned bill id.
 * subscribeWithdrawStatus listens on ObjectBus for events carrying the timer's flag and sets
 * withdrawEnabled from their value, and the activity reads both fields directly.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;

import com.selmedor.wosh.model.ReqWoshuaWithdraw;
import com.selmedor.wosh.model.WoshuaModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.PreWithdrawals;
import com.selmedor.wosh.model.bean.WoshuaBalance;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.SubjectTimer;
import com.jude.beam.expansion.BeamBasePresenter;

import java.math.BigDecimal;

import rx.Subscriber;
import rx.Subscription;

public class WoshuaTixianActivityPresenter extends BeamBasePresenter<WoshuaTixianActivity> {

    /**
     * Null until a status "0" balance response arrives; fillMaxAmount and the activity's
     * insufficiency check both skip their work while it is null.
     */
    BigDecimal balance;

    // 是否允许提现
    boolean withdrawEnabled = true;

    // 定时器事件订阅
    Subscription subscription;

    /**
     * 加载余额
     */
    protected void loadBalance() {

        final String sessionId = com.jude.utils.JUtils.getSharedPreference().getString("sessionid", null);

        // A missing or empty session skips the request and asks the user to log in again.
        if (sessionId != null && !sessionId.equals("")) {

            WoshuaModel.obtain().getBalance(sessionId).subscribe(new ResponseSubscriber() {
                public void handleBalance(WoshuaBalance balance) {

                    if (balance.getStatus().equals("0")) {

                        // The field is reached through the outer reference because the same-named
                        // parameter hides it; "12345" is stored as 123.45.
                        WoshuaTixianActivityPresenter.this.balance = new BigDecimal(balance.getContent().getBalance()).movePointLeft(2);

                        getView().mine_tixian_monery_et.setHint("可提现" + WoshuaTixianActivityPresenter.this.balance.toString() + "元");

                    } else if (balance.getStatus().equals("4")) {
                        getView().showReloginDialog("喔刷登录状态过期,请重新登录");
                    } else {
                        // Any other status shows the response message, passed through
                        // CommonUtil.urlDecode, as a toast.
                        com.jude.utils.JUtils.Toast(CommonUtil.urlDecode(balance.getMsg()));
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // errorMessage is inherited from ResponseSubscriber and is read after
                    // super.onError has run.
                    com.jude.utils.JUtils.Toast(CommonUtil.urlDecode(errorMessage));
                }

                @Override
                public void onNext(Object o) {

                    handleBalance((WoshuaBalance) o);
                }
            });

        } else {

            getView().showReloginDialog("喔刷登录状态过期,请重新登录");
        }
    }

    @Override
    protected void onCreate(WoshuaTixianActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
    }

    /**
     * 提交喔刷提现信息
     */
    protected void submitWithdraw(final String amount) {

        final String sessionId = com.jude.utils.JUtils.getSharedPreference().getString("sessionid", null);
        // Only sessionId is validated; userName is sent exactly as stored, null included.
        final String userName = com.jude.utils.JUtils.getSharedPreference().getString("userName", null);

        if (sessionId != null && !sessionId.equals("")) {

            // The result handler and onError both hide this dialog again.
            getView().showProgressDialog("正在提交提现申请...");

            WoshuaModel.obtain().preWithdraw(sessionId, userName, amount).subscribe(new ResponseSubscriber() {
                public void handleWithdrawal(PreWithdrawals withdrawal) {

                    getView().hideProgressDialog();

                    if (withdrawal.getStatus().equals("0")) {

                        // Started only on success; its third argument is the same flag that
                        // subscribeWithdrawStatus filters for.
                        new SubjectTimer(60 * 1000, 1000, 43725).start();

                        // 跳转页面
                        ReqWoshuaWithdraw woshuaWithdraw = new ReqWoshuaWithdraw();
                        woshuaWithdraw.setAmount(amount);
                        // The amount stays in the hundredths string the activity built and is
                        // paired with the bill id from the response.
                        woshuaWithdraw.setOrderNo(withdrawal.getContent().getBillId());

                        Intent in = new Intent(getView(), WoshuaTixianConfirmActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("woshuatixian", woshuaWithdraw);
                        in.putExtras(bundle);
                        startActivity(in);

                    } else if (withdrawal.getStatus().equals("4")) {
                        getView().showReloginDialog("喔刷登录状态过期,请重新登录");
                    } else {
                        getView().showMessageDialog("提现申请失败");
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getView().hideProgressDialog();
                    getView().showMessageDialog("网络请求发生异常");
                }

                @Override
                public void onNext(Object o) {

                    handleWithdrawal((PreWithdrawals) o);
                }
            });

        } else {

            getView().showReloginDialog("喔刷登录状态过期,请重新登录");
        }
    }

    /**
     * 填充最大提现金额
     */
    protected void fillMaxAmount() {
        // 余额尚未加载时不填充
        if (balance != null) {
            getView().mine_tixian_monery_et.setText(balance.toString());
        }
    }

    /**
     * 订阅提现状态
     */
    protected void subscribeWithdrawStatus() {

        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                // Events that are not a SubjectObject, or that carry another flag, leave
                // withdrawEnabled unchanged. The payload is cast to Long, so an event with flag
                // 43725 must carry a Long: 65296 enables withdrawals and every other value
                // disables them.
                if (o != null && o instanceof SubjectObject) {
                    SubjectObject object = (SubjectObject) o;

                    if (object.flag == 43725) {
                        if ((Long) object.getObject() == 65296L) {
                            // 允许提现
                            withdrawEnabled = true;
                        } else {
                            // 不允许提现
                            withdrawEnabled = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * 取消订阅提现状态
     */
    protected void unsubscribeWithdrawStatus() {
        // Releases the subscription saved by subscribeWithdrawStatus; the activity calls this from
        // onDestroy.
        ObjectBus.unsubscribe(subscription);
    }
}
