/*
 * Loads the wallet figures and writes them into WalletActivity's text views. loadWallet shows the
 * progress view, subscribes to WalletModel's fetch, and the anonymous subscriber passes each
 * emitted item to onWalletLoaded. That method shows the empty view when the status is not "0", and
 * otherwise hides the state views and fills in the values. An error shows the error view.
 */
package com.selmedor.wosh.mine.wallet;

import com.selmedor.wosh.model.WalletModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.WalletBean;
import com.jude.beam.expansion.BeamBasePresenter;

import java.math.BigDecimal;

public class WalletActivityPresenter extends BeamBasePresenter<WalletActivity>{

    protected void loadWallet() {
        getView().showProgressView();
        WalletModel.obtain().fetchWallet("").subscribe(new ResponseSubscriber() {
            public void onWalletLoaded(WalletBean profitBean) {
                // Any status other than "0", not just one failure code, leads to the empty view.
                if(!profitBean.getStatus().equals("0")){
                    getView().showEmptyView();
                }else{
                    getView().hideStateViews();
                    // Each money value is shifted two decimal places with movePointLeft(2): 12345
                    // becomes "123.45" and 5 becomes "0.05". The two merchant counts below are
                    // shown unchanged.
                    getView().mine_wallet_profit.setText(new BigDecimal(profitBean.getContent().getmProfit()).movePointLeft(2).toString());
                    getView().mine_wallet_expected_profit.setText(new BigDecimal(profitBean.getContent().getmExpectProfit()).movePointLeft(2).toString());
                    getView().mine_wallet_today_reward_tv.setText(new BigDecimal(profitBean.getContent().getWoshuaTodayReward()).movePointLeft(2).toString());
                    getView().mine_wallet_today_completed_num_tv.setText(String.valueOf(profitBean.getContent().getWoshuaTodayCompletedMerchantNum()));
                    getView().mine_wallet_completed_reward_tv.setText(new BigDecimal(profitBean.getContent().getWoshuaCompletedReward()).movePointLeft(2).toString());
                    getView().mine_wallet_total_complete_num_tv.setText(String.valueOf(profitBean.getContent().getWoshuaTotalCompletedMerchantNum()));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The ResponseSubscriber handling runs before the error view is shown.
                super.onError(e);
                getView().showErrorView();
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes the stream emits WalletBean, and any other type throws
                // ClassCastException.
                onWalletLoaded((WalletBean)o);
            }
        });
    }

}
