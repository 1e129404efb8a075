/*
 * Holds the card-list adapter for SelectBankcardActivity and fills it from BindCardModel. onCreate
 * creates the adapter. loadBankcards subscribes to fetchBankCards and replaces the adapter's
 * contents on each emitted array. The adapter asks the activity to build rows, so the attached
 * view must be a SelectBankcardActivity.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.selmedor.wosh.model.BindCardModel;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SelectBankcardActivityPresenter extends BeamBasePresenter {

    BankcardAdapter adapter;

    protected void loadBankcards() {
        BindCardModel.obtain().fetchBankCards(null).subscribe(new ResponseSubscriber<BindCardInfo.Content[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BindCardInfo.Content[] cards) {
                // A failed fetch reaches only the empty onError, so the list keeps what it showed.
                showBankcards(cards);
            }

            public void showBankcards(BindCardInfo.Content[] cards) {
                // A null or empty result leaves the previous rows in place instead of clearing the
                // list.
                if(cards!=null&&cards.length>0) {
                    // Clearing before addAll replaces the rows; since the activity reloads on
                    // every onStart, appending alone would duplicate cards.
                    adapter.clear();
                    adapter.addAll(cards);
                }
            }
        });
    }

    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initAdapter((SelectBankcardActivity) view, savedState);
    }


    protected void initAdapter(SelectBankcardActivity view, Bundle savedState) {
        // super.onCreate runs first so that getView() on the next line returns the attached
        // activity.
        super.onCreate(view, savedState);
        adapter = new BankcardAdapter((Context) getView());
    }

    public class BankcardAdapter extends RecyclerArrayAdapter<BindCardInfo.Content> {

        public BankcardAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates row creation to the activity, whose inner MyViewHolder needs that activity
            // to finish it on click.
            return ((SelectBankcardActivity)getView()).createViewHolder(parent);
        }

        @Override
        public int getViewType(int position) {
            // Every row reports type 0, matching the single holder kind.
            return 0;
        }
    }

}
