/*
 * When the activity's view is created, this presenter builds a MessageTabPagerAdapter from the
 * activity and its support fragment manager and attaches it to the activity's ViewPager. It then
 * sends a mark-all-read request through MineModel. The response goes only through the status check
 * in handleResponse, and errors are left to the base subscriber's handling.
 */
package com.selmedor.wosh.mine;

import android.content.Context;

import com.selmedor.wosh.model.MineModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.BaseBean;
import com.jude.beam.expansion.BeamBasePresenter;

public class MessageActivityPresenter extends BeamBasePresenter{

    private MessageTabPagerAdapter adapter;

    protected void loadMessages(){
        MineModel.obtain()
        .markAllRead()
        .subscribe(new ResponseSubscriber<BaseBean>() {
            public void handleResponse(BaseBean responseBean) {
                if(responseBean.getStatus().equals("0")){

                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseBean responseBean) {
                 handleResponse(responseBean);
            }
        });
    }

    protected void initView(MessageActivity view){
        super.onCreateView(view);
        // getView() is cast both to Context and to MessageActivity, so the attached view must be
        // that activity.
        adapter = new MessageTabPagerAdapter((Context) getView(), ((MessageActivity) getView()).getSupportFragmentManager());
        ((MessageActivity) getView()).getViewPager().setAdapter(adapter);

        // Runs after the adapter is attached, once each time the view is created.
        loadMessages();
    }

    @Override
    protected void onCreateView(Object view) {
        initView((MessageActivity) view);
    }
}
