/*
 * Reads the "adh5" URL string from the launching intent into h5Url when the presenter is created,
 * and throws if it is missing.
 */
package com.selmedor.wosh.launch;

import android.os.Bundle;

import com.jude.beam.expansion.BeamBasePresenter;

/**
 * @ClassName: AdDetailActivityPresenter
 * @Description: 广告详情页Presenter
 */
public class AdDetailActivityPresenter extends BeamBasePresenter {

    String h5Url;

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initData((AdDetailActivity) view, savedState);
    }

    protected void initData(AdDetailActivity view, Bundle savedState) {
        // super.onCreate has to precede getView(), which the extras lookup below depends on.
        super.onCreate(view, savedState);
        h5Url = ((AdDetailActivity) getView()).getIntent().getExtras().getString("adh5");
        if (h5Url == null) {
            throw new IllegalStateException("u5Url value cannot be null");
        }
    }


}
