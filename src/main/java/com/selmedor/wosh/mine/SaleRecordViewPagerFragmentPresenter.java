/*
 * Loads the sales records of one tab and feeds them into the list adapter that the fragment's
 * EasyRecyclerView shows. The onCreate hook creates the adapter, and the onCreateView hook reads
 * the tab index from the fragment's arguments and starts loading. loadRecords shows the progress
 * view and requests getRecords(tabIndex). When the response status is "0", the adapter contents
 * are replaced with the result. Any other status shows the empty view, and an error clears the
 * adapter, shows the error view and toasts the decoded message. SaleRecordAdapter inflates each
 * row and asks the fragment to wrap it in a holder.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.model.SaleRecordModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.SaleRecord;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SaleRecordViewPagerFragmentPresenter extends BeamBasePresenter {

    /**
     * Read directly by the fragment in setupRecyclerView, so it must be created before that runs.
     */
    SaleRecordAdapter adapter;
    /**
     * The tab number read from the fragment's "tab" argument and sent to getRecords.
     */
    private int tabIndex;

    private void loadRecords() {
        ((SaleRecordViewPagerFragment) getView()).easyRecyclerView.showProgress();
        SaleRecordModel.obtain()
                .getRecords(tabIndex)
                .subscribe(new ResponseSubscriber() {
                    public void onRecordsLoaded(SaleRecord saleRecord) {
                        if (saleRecord.getStatus().equals("0")) {
                            // Clearing before addAll makes a reload replace the list instead of
                            // appending to it.
                            adapter.clear();
                            adapter.addAll(saleRecord.getContent());
                        } else {
                            ((SaleRecordViewPagerFragment) getView()).easyRecyclerView.showEmpty();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The inherited errorMessage is read only after super.onError has handled
                        // the exception.
                        super.onError(e);
                        // Cleared first so no rows from an earlier load remain under the error
                        // view.
                        adapter.clear();
                        ((SaleRecordViewPagerFragment) getView()).easyRecyclerView.showError();
                        com.jude.utils.JUtils.Toast(CommonUtil.urlDecode(errorMessage));

                    }

                    @Override
                    public void onNext(Object o) {
                        onRecordsLoaded((SaleRecord) o);
                    }
                });
    }

    protected void initTab(SaleRecordViewPagerFragment view) {
        super.onCreateView(view);
        // The fragment must have arguments, or this throws; if they lack "tab", getInt returns 0.
        tabIndex = view.getArguments().getInt("tab");
        loadRecords();

    }

    protected void initAdapter(SaleRecordViewPagerFragment view, Bundle savedInstanceState) {
        // Calls the base hook first, then creates the adapter that setupRecyclerView will read.
        super.onCreate(view, savedInstanceState);
        adapter = new SaleRecordAdapter(view.getContext());
    }

    @Override
    protected void onCreate(Object view, Bundle savedInstanceState) {
        initAdapter((SaleRecordViewPagerFragment) view, savedInstanceState);

    }

    @Override
    protected void onCreateView(Object view) {
        initTab((SaleRecordViewPagerFragment) view);
    }

    public class SaleRecordAdapter extends RecyclerArrayAdapter {

        public SaleRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates sale_record_rv_item without attaching it, then lets the fragment wrap the
            // row in its inner SaleRecordViewHolder.
            return ((SaleRecordViewPagerFragment) getView()).createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sale_record_rv_item, parent, false));
        }

        public SaleRecord.Content getSaleRecord(int position) {
            // Calls the superclass getItem, so it does not loop back through the override below.
            return (SaleRecord.Content) super.getItem(position);
        }

        /**
         * Returns the same object as the superclass, but routed through getSaleRecord so every
         * access is cast to SaleRecord.Content.
         */
        @Override
        public Object getItem(int i) {
            return getSaleRecord(i);
        }
    }
}
