/*
 * Backs one message tab. onCreate creates the MessageAdapter, and onCreateView reads the tab index
 * from the fragment arguments and fetches that tab's messages through MineModel. The reply either
 * fills the adapter or switches the fragment's EasyRecyclerView to its empty or error view. The
 * request's Subscription is kept so that onDestroy can unsubscribe it. The fragment reads adapter
 * directly while setting up its recycler, so onCreate must run before the fragment builds its
 * view.
 */
package com.selmedor.wosh.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.MineModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.Message;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.expansion.BeamBasePresenter;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import rx.Subscription;

public class MessageViewPagerFragmentPresenter extends BeamBasePresenter {
    MessageAdapter adapter;
    /**
     * Tab index as a string passed to fetchMessages; for example, a "tab" argument of 2 gives "2".
     */
    private String tabType;
    Subscription subscription;

    private void loadMessages(){
        ((MessageViewPagerFragment) getView()).easyRecyclerView.showProgress();
        // Kept so onDestroy can cancel this request.
        subscription = MineModel.obtain()
                .fetchMessages(tabType)
                .subscribe(new ResponseSubscriber<Message>() {
                    public void handleMessage(Message responseBean) {
                        // Status "0" clears the old rows first, then shows the empty view for an
                        // empty list or adds all the messages. Any other status shows the empty
                        // view without clearing.
                        if(responseBean.getStatus().equals("0")){
                            adapter.clear();
                            if(responseBean.getContent().size() == 0) {
                                ((MessageViewPagerFragment) getView()).easyRecyclerView.showEmpty();
                            } else {
                                adapter.addAll(responseBean.getContent());
                            }
                        }else{
                            ((MessageViewPagerFragment) getView()).easyRecyclerView.showEmpty();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // errorMessage is a field of the base subscriber; it is read after
                        // super.onError has run and is URL-decoded for the toast.
                        super.onError(e);
                        ((MessageViewPagerFragment) getView()).easyRecyclerView.showError();
                        com.jude.utils.JUtils.Toast(CommonUtil.urlDecode(errorMessage));
                    }

                    @Override
                    public void onNext(Message responseBean) {
                        handleMessage(responseBean);
                    }

        });
    }

    protected void initView(MessageViewPagerFragment view){
        super.onCreateView(view);
        // getInt returns 0 when "tab" is absent, giving "0".
        this.tabType = (view.getArguments().getInt("tab") + "");

        loadMessages();
    }

    protected void initFragment(MessageViewPagerFragment view, Bundle savedState) {
        super.onCreate(view, savedState);
        // Created here, before onCreateView, because the fragment attaches it in initRecyclerView.
        adapter = new MessageAdapter(view.getContext());
    }


    @Override
    protected void onCreate(Object view, Bundle savedState) {
        initFragment((MessageViewPagerFragment)view, savedState);
    }

    @Override
    protected void onCreateView(Object view) {
        initView((MessageViewPagerFragment)view);
    }

    public class MessageAdapter extends RecyclerArrayAdapter<Message.Content> {
        public MessageAdapter(Context context) {
            super(context);
        }


        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return ((MessageViewPagerFragment) getView()).createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_rv_item, parent, false));
        }

        public Message.Content getMessageAt(int index) {
            // Calls super.getItem, so the getItem override below can delegate here without
            // recursing.
            return super.getItem(index);
        }

        @Override
        public Message.Content getItem(int position) {
            return getMessageAt(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a request still in flight must not reach the closed screen
        if (subscription != null) subscription.unsubscribe();
    }
}
