package com.selmedor.wosh.model.subscriber;

import com.selmedor.wosh.model.exception.ApiException;
import com.selmedor.wosh.util.CommonUtil;

import rx.Subscriber;

/**
 * Every status reaches onNext; onError sees only a network failure or an ApiException. It keeps a
 * message for the user in errorMessage, URL-encoded, as the callers decode it.
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    public String errorMessage = "";

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException && e.getMessage() != null) {
            errorMessage = e.getMessage();
        } else {
            errorMessage = CommonUtil.urlEncode("网络请求失败,请稍后重试");
        }
    }
}
