/*
 * Generates a 500x500 QR code bitmap for a URL and puts it into the view's sign_qrcode_img, with a
 * progress message shown while it works and a toast on failure; also holds a subscriber that
 * reacts to a storage-permission result.
 */
package com.selmedor.wosh.details;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.selmedor.wosh.util.QrCodeGenerator;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.utils.JUtils;

import rx.Subscriber;

public class ProductSignActivityPresenter extends BeamBasePresenter<ProductSignActivity> {

    /**
     * Calls the base onCreate itself, so the onCreate override below must keep routing through
     * here or the base setup is skipped.
     */
    protected void setupView(ProductSignActivity view, Bundle savedInstanceState) {
        super.onCreate(view, savedInstanceState);
    }

    protected void generateQrCode(String url) {
        getView().showProgress("正在生成二维码,请稍后...");
        // The bitmap is built before just() is called, on the calling thread, so an exception from
        // the generator reaches the caller rather than onError.
        rx.Observable.just(QrCodeGenerator.createQrCode(url, 500, 500, null)).subscribe(new Subscriber<Bitmap>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                getView().dismissProgress();
                JUtils.Toast("生成分享二维码失败.");
            }
            @Override
            public void onNext(Bitmap bitmap) {
                getView().dismissProgress();
                // A null bitmap counts as failure and gets the same toast as onError.
                if(bitmap == null) {
                    JUtils.Toast("生成分享二维码失败.");
                } else {
                    getView().sign_qrcode_img.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    protected void onCreate(ProductSignActivity view, Bundle savedInstanceState) {
        setupView(view, savedInstanceState);
    }

    Subscriber<String> sdPermissionSubscriber = new Subscriber<String>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String result) {
            handlePermissionResult(result);
        }

        // "-1" signals that the storage permission was not granted
        public void handlePermissionResult(String result) {
            // Any other result string is ignored.
            if(result.equals("-1")) {
                JUtils.Toast("未获取到读写sd卡权限！无法保存图片");
            }
        }
    };
}
