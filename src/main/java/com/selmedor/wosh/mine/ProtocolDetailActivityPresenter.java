/*
 * Sends a sign request for one merchant and product, and shows a progress dialog on the view while
 * the request is pending. The subscriber's onNext casts each response to DoSignData and passes it
 * to onSignResult. Status "0" shows a toast, starts ProductSignActivity with details from the
 * response and the view's productDetail, and finishes this screen. Any other status shows the
 * decoded server message. Both branches, and onError as well, end by hiding the progress dialog.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.details.ProductSignActivity;
import com.selmedor.wosh.model.SignedModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.DoSignData;
import com.jude.beam.expansion.BeamBasePresenter;

public class ProtocolDetailActivityPresenter extends BeamBasePresenter<ProtocolDetailActivity> {

    protected void submitSign(String merchantId,String productId) {
        // Shown before subscribing so that the hideProgress calls below have a dialog to dismiss.
        getView().showProgress("请稍后...");
        SignedModel.obtain()
                .sign(merchantId,productId)
                .subscribe(new ResponseSubscriber() {
                    public void onSignResult(DoSignData doSignData) {
                        // Only the status string "0" counts as success; any other value takes the
                        // message branch.
                        if (doSignData.getStatus().equals("0")){
                            Toast.makeText(getView(),"签约成功.",Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(getView(),ProductSignActivity.class);
                            Bundle args = new Bundle();
                            // The extras are read by key, so the receiving activity must use these
                            // same key strings.
                            args.putString("protocolContent", CommonUtil.urlDecode(doSignData.getContent().getDescription()));
                            args.putString("productSignedUrl",doSignData.getContent().getQRUrl());
                            args.putString("productName",getView().productDetail.getContent().getName());
                            args.putString("productSlogan",getView().productDetail.getContent().getProductSlogan());
                            args.putString("productLogoUrl",getView().productDetail.getContent().getImgTitle());
                            intent.putExtras(args);
                            startActivity(intent);
                            // Finishing after startActivity removes this screen, so going back
                            // from the signed screen does not return here.
                            getView().finish();
                        }else {
                            Toast.makeText(getView(),CommonUtil.urlDecode(doSignData.getMsg()),Toast.LENGTH_LONG).show();
                        }
                        // Runs after both branches, so the dialog closes on success and on failure
                        // alike.
                        getView().hideProgress();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // errorMessage is an inherited field, read here only after super.onError
                        // has handled the throwable.
                        super.onError(throwable);
                        Toast.makeText(getView(),CommonUtil.urlDecode(errorMessage),Toast.LENGTH_LONG).show();
                        getView().hideProgress();

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is assumed to be DoSignData; any other type throws
                        // ClassCastException.
                        onSignResult((DoSignData) o);
                    }
                });
    }

}
