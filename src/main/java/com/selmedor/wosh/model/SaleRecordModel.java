package com.selmedor.wosh.model;

import com.selmedor.wosh.model.bean.SaleRecord;
import com.selmedor.wosh.model.net.ApiClient;

import rx.Observable;

public class SaleRecordModel extends BaseModel {

    public static SaleRecordModel obtain() {
        return getInstance(SaleRecordModel.class);
    }

    /**
     * The logged-in merchant's records of one sale_record_tab tab; a logged-in account is required.
     */
    public Observable<SaleRecord> getRecords(int tab) {
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        return request(ApiClient.getInstance().getApi()
                .getSaleRecords(merchantId, tab));
    }
}
