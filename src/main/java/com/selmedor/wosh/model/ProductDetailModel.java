/*
 * Loads a product's detail by id, and calls doSign for that product with the logged-in merchant's
 * id, both wrapped by request.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.bean.DoSignData;
import com.selmedor.wosh.model.bean.ProductDetail;

import rx.Observable;

public class ProductDetailModel extends BaseModel {

    public static ProductDetailModel obtain() {
        return getInstance(ProductDetailModel.class);
    }

    public Observable<ProductDetail> fetchDetail(String productId) {
        return request(ApiClient.getInstance().getApi()
                .getProductDetail(productId));
    }

    public Observable<DoSignData> doSign(String productId) {
        // The logged-in merchant's id goes first and the productId argument second; a logged-in
        // account is required.
        String merchantId = String.valueOf(LoginModel.obtain().getAccount().getContent().getMerchantId());
        return request(ApiClient.getInstance().getApi()
                .doSign(merchantId,productId));
    }
}
