/*
 * Singleton model for product classification: fetchProducts loads the products of a given merchant
 * id and fetchTabs loads the category tabs, both wrapped by BaseModel.request.
 */
package com.selmedor.wosh.model;

import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.bean.ClassifyTab;
import com.selmedor.wosh.model.bean.Product;

import rx.Observable;

public class ClassifyProduct extends BaseModel{

    public static ClassifyProduct obtain() {
        return getInstance(ClassifyProduct.class);
    }


    public Observable<Product> fetchProducts(String merchantID) {
        return request(ApiClient.getInstance().getApi()
                .getProducts(merchantID));
    }

    public Observable<ClassifyTab> fetchTabs() {
        return request(ApiClient.getInstance().getApi()
                .getClassifyTabs());
    }
}
