/*
 * Fetches the ad configuration and turns it into AdData, downloading the first ad's background
 * image so a local file path can be stored with it. loadAd maps the response obtained through
 * prepare and then applies SchedulerTransformer.
 */
package com.selmedor.wosh.model;

import android.content.Context;

import com.selmedor.wosh.model.bean.AdBean;
import com.selmedor.wosh.model.bean.AdData;
import com.selmedor.wosh.model.net.ApiClient;
import com.selmedor.wosh.model.net.SchedulerTransformer;
import com.selmedor.wosh.util.GlideImageLoader;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

public class AdModel extends BaseModel{

    public static AdModel obtain() {
        return getInstance(AdModel.class);
    }

    public Observable<AdData> loadAd(final Context context) {
        return prepare(ApiClient.getInstance().getApi().getAd()).map(new Func1<AdBean, AdData>() {
            @Override
            public AdData call(AdBean adBean) {
                AdData adData = new AdData();
                // Status starts at 1 and becomes 0 only when the first ad's image download returns
                // a file. A null bean, a status other than "0" or empty content leaves 1 and no
                // URLs.
                adData.setStatus(1);
                if(adBean!=null && adBean.getStatus().equals("0") && adBean.getContent()!=null&&adBean.getContent().size()>0){
                    adData.setAdBgImgUrl(adBean.getContent().get(0).getAdBgImgUrl());
                    adData.setAdH5DetailUrl(adBean.getContent().get(0).getAdH5DetailUrl());
                    // Only the first entry in content is used, and the download runs inside the
                    // map step before AdData is emitted.
                    File file = GlideImageLoader.downloadFile(context,adBean.getContent().get(0).getAdBgImgUrl());
                    if(file!=null){
                        adData.setStatus(0);
                        adData.setFilePath(file.getAbsolutePath());
                    }
                }
                return adData;
            }
        }).compose(new SchedulerTransformer<AdData>());
    }
}
