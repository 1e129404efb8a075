package com.selmedor.wosh.model;

import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.ProductDetail;

import rx.Observable;

public class ProductDetailModel extends BaseModel {

    public static ProductDetailModel obtain() {
        return getInstance(ProductDetailModel.class);
    }

    public Observable<ProductDetail> fetchDetail(String merchantId) {
        return request(ApiClient.getInstance().getApi()
                .getProductDetail(merchantId));
    }

    public Observable<DoSignData> signIn(String merchantId) {
        // The logged-in merchant's id goes first and the merchantId argument second; a logged-in
        // account is required.
        String id = String.valueOf(LoginModel.obtain().getAccount().getContent().getMerchantId());
        return request(ApiClient.getInstance().getApi()
                .doSign(id,merchantId));
    }
}
