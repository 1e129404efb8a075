/*
 * One message tab. The fragment inflates its layout, binds an EasyRecyclerView and gives it error,
 * empty and progress views, a vertical linear layout and top spacing, then attaches the
 * presenter's adapter. MessageViewPagerFragmentPresenter fills that adapter and switches the
 * recycler's state views. Its adapter calls back into createViewHolder to build MessageViewHolder
 * rows. Each row splits a formatted timestamp into date and time and shows URL-decoded content.
 */
package com.selmedor.wosh.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.bean.Message;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.ms.square.android.expandabletextview.ExpandableTextView;

@RequiresPresenter(MessageViewPagerFragmentPresenter.class)
public class MessageViewPagerFragment extends BeamFragment<MessageViewPagerFragmentPresenter> {
    @BindView(R.id.msg_rv)
    protected EasyRecyclerView easyRecyclerView;

    private void initRecyclerView(){
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setErrorView(R.layout.view_error);
        easyRecyclerView.setEmptyView(R.layout.view_empty);
        easyRecyclerView.setProgressView(R.layout.view_progress);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        easyRecyclerView.setLayoutManager(layoutManager);

        // 15dp converted to pixels, used as both spacings passed to SpaceDecoration.
        int margin = com.jude.utils.JUtils.dip2px(15f);
        SpaceDecoration decoration = new SpaceDecoration(margin, margin);
        easyRecyclerView.addItemDecoration(decoration);

        // The presenter's adapter must already exist here; the presenter creates it in its
        // onCreate.
        easyRecyclerView.setAdapterWithProgress(getPresenter().adapter);
    }

    /**
     * Factory that the presenter's adapter calls for each inflated message row.
     */
    protected BaseViewHolder createViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so container must be non-null when this
        // fragment's view is created.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_message, container, false);
        // Binding must come before initRecyclerView, which reads easyRecyclerView.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    /**
     * Only vertical lists get spacing. Each item gets verticalSpace above it, and the item at
     * getItemCount()-1 also gets it below. With 15: 15 above every row, and 15 more under that
     * item.
     */
    private class SpaceDecoration extends RecyclerView.ItemDecoration {
        int horizontalSpace;
        int verticalSpace;

        private SpaceDecoration(int horizontalSpace, int verticalSpace) {
            this.horizontalSpace = horizontalSpace;
            this.verticalSpace = verticalSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The cast assumes a LinearLayoutManager, which initRecyclerView sets.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // 1 为竖直方向
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // The first and middle cases set the same top offset. Only the getItemCount()-1
                // case adds a bottom offset, so the gaps between rows stay at a single
                // verticalSpace.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = this.verticalSpace;
                } else if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount()-1) {
                    outRect.top = this.verticalSpace;
                    outRect.bottom = this.verticalSpace;
                } else {
                    outRect.top = this.verticalSpace;
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Both draw overrides only delegate, so the decoration draws nothing and only reserves
            // space.
            super.onDraw(c, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    public class MessageViewHolder extends BaseViewHolder<Message.Content> {
        /**
         * Looked up once in the constructor and reused by each setData call.
         */
        private TextView timeText, dateText;
        private ExpandableTextView contentText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView)itemView.findViewById(R.id.msg_rv_item_time_tv);
            dateText = (TextView)itemView.findViewById(R.id.msg_rv_item_date_tv);
            contentText = (ExpandableTextView)itemView.findViewById(R.id.msg_expand_tv);
        }

        @Override
        public void setData(Message.Content data) {
            // The formatted timestamp is split on spaces, so a "<date> <time>" result gives the
            // date at index 0 and the time at index 1.
            String[] dateAndTime = CommonUtil.formatTimestamp(data.getCreateDate()).split(" ");
            // For any other number of parts, neither text is updated.
            if(dateAndTime.length == 2){
                timeText.setText(dateAndTime[1]);
                dateText.setText(dateAndTime[0]);
            }
            // Null content becomes an empty string before URL decoding.
            contentText.setText(CommonUtil.urlDecode(data.getContent() == null ? "" : data.getContent()));
        }
    }
}
