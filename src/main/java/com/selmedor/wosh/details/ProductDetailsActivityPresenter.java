/*
 * Loads one product's details and writes them into ProductDetailsActivity. subscribeSubject
 * listens on SubjectBus; an item whose flag is 161 carries a product id, which fetchProductDetail
 * passes to ProductDetailModel while a progress dialog is shown. On a response with status "0" the
 * detail is kept in productDetail and its images, name, count, rate and description go into the
 * activity's bound views; any other status shows the response message as a toast. checkLogin gates
 * the activity's sign button and opens the login screen when nobody is logged in. Each view access
 * casts getView() to ProductDetailsActivity, so the presenter works only with that activity.
 */
package com.selmedor.wosh.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.selmedor.wosh.R;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.ProductDetailModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.ProductDetail;
import com.selmedor.wosh.model.txSubject.SubjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;
import com.zzhoujay.richtext.RichText;

import rx.Subscriber;
import rx.Subscription;

public class ProductDetailsActivityPresenter extends BeamBasePresenter {

    /**
     * Null until a response with status "0" arrives; the activity reads it to decide whether the
     * sign button opens the protocol screen.
     */
    ProductDetail productDetail;
    /**
     * Kept from subscribeSubject so unsubscribeSubject can release the same subscription.
     */
    Subscription subscription;

    /**
     * Scales the drawable's height to the view width, keeping its aspect ratio.
     */
    protected int calcBannerHeight(int drawable){
        // Going by the division below, sizes holds the width at index 0 and the height at index 1.
        int[] sizes = CommonUtil.getResourceSize(((ProductDetailsActivity) getView()).getApplicationContext().getResources(), drawable);
        // Multiplying before dividing keeps integer precision, e.g. 1080 * 300 / 750 = 432; any
        // remainder is truncated.
        return JUtils.getScreenWidth() * sizes[1] / sizes[0];
    }

    /**
     * subscribe subject
     */
    protected void subscribeSubject(){
        // A raw Subscriber: every bus item arrives through onNext, which casts it to
        // SubjectObject.
        subscription = SubjectBus.subscribe(new Subscriber() {
            public void onSubjectReceived(SubjectObject object) {
                // Null items and items with any flag other than 161 are ignored.
                if(null != object){
                    // flag 161 carries the id of the product to load
                    if(object.getFlag() == 161)
                    {
                        // The payload of a flag-161 item is cast to String and used as the product
                        // id.
                        String productId = (String)object.getObject();
                        fetchProductDetail(productId);
                    }
                }
            }

            // Bus completion and errors are both ignored, so the activity gets no signal if the
            // stream ends.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                onSubjectReceived((SubjectObject) o);
            }
        });
    }

    /**
     * 解除订阅
     */
    protected void unsubscribeSubject(){
        SubjectBus.unsubscribe(subscription);
    }

    /**
     * The progress dialog is shown first, and both the response path and the error path dismiss
     * it.
     */
    protected void fetchProductDetail(String productID){
        ((ProductDetailsActivity) getView()).showProgress("请稍后...");
        ProductDetailModel.obtain().fetchDetail(productID)
                .subscribe(new ResponseSubscriber() {
                    // The dialog is dismissed before the status check, so it closes whether the
                    // status is "0" or not.
                    public void onDetailLoaded(ProductDetail productDetail) {
                        ((ProductDetailsActivity) getView()).dismissProgress();
                        if(productDetail.getStatus().equals("0")) {
                            // Stored only on success, so after a failure status the sign button
                            // still does nothing.
                            ProductDetailsActivityPresenter.this.productDetail = productDetail;
                            // The drawable given last is the default image for each load; the
                            // banner uses banner_default, the same drawable that sized the banner
                            // in initBanner.
                            GlideImageLoader.loadImageSized((Context) getView(), ((ProductDetailsActivity) getView()).classify_product_detail_img, productDetail.getContent().getImgAd(),R.drawable.banner_default);
                            GlideImageLoader.loadImageSized((Context) getView(), ((ProductDetailsActivity) getView()).img_logo_classfiy_details, productDetail.getContent().getImgTitle(),R.drawable.pro_icon_default);
                            ((ProductDetailsActivity) getView()).tv_bankname_classfiy_details.setText(CommonUtil.urlDecode(productDetail.getContent().getName()));
                            ((ProductDetailsActivity) getView()).tv_pressed_num_classfiy_details.setText(productDetail.getContent().getNum());
                            ((ProductDetailsActivity) getView()).tv_pressed_scale_classfiy_details.setText("申请率" + productDetail.getContent().getRate() + "%");
                            // The description is URL-decoded and then rendered as rich text, which
                            // relies on the cache dir set in the activity's onCreate.
                            RichText.from(CommonUtil.urlDecode(productDetail.getContent().getDescription())).into(((ProductDetailsActivity) getView()).product_details_expand_tv);
                        }else{
                            // On a non-"0" status only the decoded message is shown, and
                            // productDetail keeps its previous value.
                            Toast.makeText((Context) getView(), CommonUtil.urlDecode(productDetail.getMsg()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, and errorMessage, a field inherited from
                        // ResponseSubscriber, is read only after it.
                        super.onError(e);
                        Toast.makeText((Context) getView(), CommonUtil.urlDecode(errorMessage), Toast.LENGTH_LONG).show();
                        ((ProductDetailsActivity) getView()).dismissProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each response item is cast to ProductDetail and handled by
                        // onDetailLoaded.
                        onDetailLoaded((ProductDetail) o);
                    }
                });
    }

    /**
     * Forwards to the base onCreate, so the override below still runs the base setup.
     */
    protected void initActivity(ProductDetailsActivity productDetailsActivity, Bundle savedInstanceState) {
        super.onCreate(productDetailsActivity, savedInstanceState);
    }

    /**
     * 检查登录
     */
    protected boolean checkLogin(){
        boolean isLoggedIn = LoginModel.obtain().isLoggedIn();
        if(!isLoggedIn) {
            // The login screen starts 100 ms later through a Handler, so the click returns false
            // and its handling ends before the new activity starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ProductDetailsActivity) getView()).startActivity(new Intent((Context) getView(), LoginNewActivity.class));
                }
            }, 100);
        }
        return isLoggedIn;
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initActivity((ProductDetailsActivity) view, savedState);
    }
}
