/*
 * Loads one signed product's detail for SignedDetailActivity and writes it into that view.
 * onCreate forwards to initData, which reads the "productId" extra from the activity's intent and
 * calls loadSignedDetail. That call shows a progress dialog, builds the merchant number from the
 * logged-in account and subscribes to SignedModel's fetch. The callback dismisses the dialog and
 * then either shows the URL-decoded product name and agreement or toasts the decoded server
 * message.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.SignedModel;
import com.selmedor.wosh.model.bean.SignedDetail;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;
import com.zzhoujay.richtext.RichText;

public class SignedDetailActivityPresenter extends BeamBasePresenter
{
    protected void initData(SignedDetailActivity activity,Bundle savedInstanceState)
    {
        super.onCreate(activity,savedInstanceState);

        loadSignedDetail(activity.getIntent().getExtras().getString("productId"));
    }

    protected void loadSignedDetail(String productId)
    {
        ((SignedDetailActivity) getView()).showProgress("请稍后...");
        // Concatenating with an empty string turns the merchant id into a String, whatever type
        // the account returns.
        String merchantNo = "" + LoginModel.obtain().getAccount().getContent().getMerchantId();

        SignedModel.obtain().fetchSignedDetail(merchantNo,productId).subscribe(new ResponseSubscriber<SignedDetail>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onNext(SignedDetail detail)
            {
                ((SignedDetailActivity) getView()).dismissProgress();

                // Status "0" counts as success; any other status leaves the views untouched and
                // shows the response message instead.
                if(detail.getStatus().equals("0"))
                {
                    ((SignedDetailActivity) getView()).title_tv.setText(CommonUtil.urlDecode(detail.getContent().getProductName()));
                    RichText.from(CommonUtil.urlDecode(detail.getContent().getProductAgreement())).into(((SignedDetailActivity) getView()).tv_signed_artical);
                }
                else
                {
                    JUtils.Toast(CommonUtil.urlDecode(detail.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // errorMessage is a field inherited from ResponseSubscriber, and it is read after
                // super.onError has run.
                super.onError(e);
                JUtils.Toast(CommonUtil.urlDecode(errorMessage));
                ((SignedDetailActivity) getView()).dismissProgress();
            }
        });
    }

    @Override
    protected void onCreate(Object view, Bundle savedInstanceState) {
        initData((SignedDetailActivity)view,savedInstanceState);
    }
}
