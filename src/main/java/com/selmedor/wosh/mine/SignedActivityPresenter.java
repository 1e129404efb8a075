/*
 * Loads the merchant's signed products and feeds them to SignedAdapter, the adapter SignedActivity
 * attaches to its grid. onRefresh shows the list's progress view and queries SignedModel with the
 * merchant id. On status "0" it replaces the adapter's contents, or shows the empty view when the
 * list is empty. Any other status shows the empty view and a toast with the server message; an
 * error clears the adapter and shows the error view. The adapter creates cells by calling back
 * into the activity's getViewHolder.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.SignedModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.SignedData;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.list.BeamListActivityPresenter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.utils.JUtils;

public class SignedActivityPresenter extends BeamListActivityPresenter{

    SignedAdapter adapter;

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        // The cast fails with ClassCastException if this presenter is attached to anything other
        // than SignedActivity.
        bindActivity((SignedActivity) view, savedState);
    }

    protected void bindActivity(SignedActivity activity, Bundle savedInstanceState){
        super.onCreate(activity, savedInstanceState);
        // The activity reads adapter in initList, so the adapter must already exist by then.
        adapter = new SignedAdapter((Context) getView());
    }

    @Override
    public void onRefresh() {

        ((SignedActivity) getView()).recyclerView.showProgress();
        // Prefixing "" gives the id's string form, for example 1024 becomes "1024".
        String merchantId = ""+LoginModel.obtain().getAccount().getContent().getMerchantId();
        SignedModel.obtain().querySignedProducts(merchantId).subscribe(new ResponseSubscriber() {
            public void handleResult(SignedData signedData) {
                if (signedData.getStatus().equals("0")){
                    // Clearing first makes a refresh replace the list rather than append to it:
                    // three old items followed by a reply with two leaves two.
                    adapter.clear();
                    if (signedData.getContent().size() == 0){
                        ((SignedActivity) getView()).recyclerView.showEmpty();
                    } else {
                        adapter.addAll(signedData.getContent());
                    }
                } else {
                    ((SignedActivity) getView()).recyclerView.showEmpty();
                    // The adapter keeps its previous items here; only the empty view and the
                    // decoded server message are shown.
                    JUtils.Toast(CommonUtil.urlDecode(signedData.getMsg()));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the adapter stops old items from staying behind the error view.
                adapter.clear();
                ((SignedActivity) getView()).recyclerView.showError();
                JUtils.Toast(CommonUtil.urlDecode(errorMessage));
            }

            @Override
            public void onNext(Object o) {
                handleResult((SignedData)o);
            }
        });
    }

    /**
     * An inner, non-static class, so OnCreateViewHolder can reach the presenter's getView.
     */
    public class SignedAdapter extends RecyclerArrayAdapter<SignedData.Content>{


        public SignedAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates cell creation to the activity, which always returns a SignedViewHolder.
            return ((SignedActivity)getView()).getViewHolder(parent, viewType);
        }

        @Override
        public SignedData.Content getItem(int position) {
            return super.getItem(position);
        }
    }
}
