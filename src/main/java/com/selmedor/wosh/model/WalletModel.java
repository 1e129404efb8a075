package com.selmedor.wosh.model;

import com.selmedor.wosh.model.bean.WalletBean;
import com.selmedor.wosh.model.net.ApiClient;

import rx.Observable;

public class WalletModel extends BaseModel {

    public static WalletModel obtain() {
        return getInstance(WalletModel.class);
    }

    /**
     * An empty merchantId asks for the merchant of the loginCertificate header.
     */
    public Observable<WalletBean> fetchWallet(String merchantId) {
        return request(ApiClient.getInstance().getApi()
                .getWallet(merchantId));
    }
}
