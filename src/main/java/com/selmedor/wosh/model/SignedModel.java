/*
 * Signing calls for a merchant and a product. Each passes through request, so it runs off the main
 * thread and delivers on it. Unlike the withdrawal models, the caller supplies the merchantId
 * rather than reading it from the login.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.SignedData;
import com.selmedor.wosh.model.bean.SignedDetail;
import com.selmedor.wosh.model.net.ApiClient;

import rx.Observable;

public class SignedModel extends BaseModel {

    public static SignedModel obtain() {
        return getInstance(SignedModel.class);
    }

    /**
     * Answers with the signing data.
     */
    public Observable<DoSignData> sign(String merchantId, String productId) {
        return request(ApiClient.getInstance().getApi()
                .sign(merchantId, productId));
    }

    public Observable<SignedData> querySignedProducts(String merchantId) {
        return request(ApiClient.getInstance().getApi()
                .querySignedProducts(merchantId));
    }

    /**
     * Needs both ids, because the detail is per merchant and product.
     */
    public Observable<SignedDetail> fetchSignedDetail(String merchantId, String productId) {
        return request(ApiClient.getInstance().getApi()
                .getSignedDetail(merchantId, productId));
    }
}
