/*
 * Shows the user's bound bank cards in a list and hands the tapped card to ObjectBus before
 * closing. onCreate inflates the layout, binds the views, then wires the toolbar and the list. The
 * list's adapter belongs to the presenter, which calls back into createViewHolder for each row.
 * onStart asks the presenter to reload the cards every time the screen becomes visible. The right
 * toolbar icon opens AddCardActivity, and the left one finishes the screen.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.model.bean.BindCardInfo;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.util.BankInfo;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

@RequiresPresenter(SelectBankcardActivityPresenter.class)
public class SelectBankcardActivity extends BeamBaseActivity<SelectBankcardActivityPresenter> implements View.OnClickListener {
    /**
     * Fields are package-visible because the generated binder assigns and clears them directly.
     */
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.bak_toolbar_img_right)
    ImageView img_right;
    @BindView(R.id.mine_sel_bankcard_listview)
    EasyRecyclerView listview;

    private void setupToolbar() {
        title_tv.setText("选择银行卡");
        bak_img.setOnClickListener(this);
        img_right.setImageBitmap(CommonUtil.decodeRawResource(this, R.drawable.add));
        img_right.setOnClickListener(this);
    }


    @Override protected void onDestroy() {
       super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must precede ButterKnife.bind, which finds the ids in the inflated
        // layout; setupToolbar and setupList then depend on the bound fields.
        setContentView(R.layout.activity_sel_bankcard);
        ButterKnife.bind(this);
        setupToolbar();
        setupList();
    }

    private void setupList() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.addItemDecoration(new SpacingDecoration(com.jude.utils.JUtils.dip2px(1.0F),com.jude.utils.JUtils.dip2px(1.0F)));
        // The adapter is owned by the presenter, so cards it loads appear here without the
        // activity touching the data.
        listview.setAdapter(getPresenter().adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on creation, so the list is fetched again after returning
        // from AddCardActivity.
        getPresenter().loadBankcards();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bak_toolbar_img_left:
                finish();
                break;
            case R.id.bak_toolbar_img_right:
                startActivity(new Intent(SelectBankcardActivity.this, AddCardActivity.class));
                break;
        }
    }

    /**
     * Adds vertical gaps between rows; both values are in pixels, converted from 1 dp in
     * setupList.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        int spacing;
        int firstSpacing;

        private SpacingDecoration(int firstSpacing,int spacing) {
            this.firstSpacing = firstSpacing;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The cast relies on setupList having installed a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // With three cards and spacing s, row 0 gets top s, row 1 gets top s, and row 2
                // gets top s and bottom s, so only the last row adds a bottom gap. A single card
                // is position 0, so this first branch wins and it gets no bottom gap. In
                // horizontal orientation no offsets are set.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing;
                } else if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                    outRect.top = spacing;
                    outRect.bottom = spacing;
                } else {
                    outRect.top = spacing;
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }

    /**
     * Inner, non-static holder, so its click listener can call the activity's finish().
     */
    public class MyViewHolder extends BaseViewHolder<BindCardInfo.Content> {

        @BindView(R.id.sel_rv_item_bank_img)
        ImageView bandImg;
        @BindView(R.id.sel_rv_item_bank_name)
        TextView bandName;
        @BindView(R.id.sel_rv_item_bank_no)
        TextView bandCardNo;
        @BindView(R.id.sel_rv_item_layout)
        public LinearLayout layout;

        public MyViewHolder(ViewGroup parent) {
            super(parent, R.layout.bindcard_recycleview_item);
            // Binds against itemView, which BaseViewHolder inflated from
            // bindcard_recycleview_item.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final BindCardInfo.Content content) {
            bandImg.setImageBitmap(content.getBitmap());
            bandName.setText(BankInfo.fromCode(content.getBankCode()).bankName);
            bandCardNo.setText(CommonUtil.maskMiddleDigits(content.getBankAccountNo()));
            // A fresh listener on each setData captures this row's current card, so a recycled
            // holder posts the card it now shows, not an earlier one.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting comes before finish so that ObjectBus subscribers receive the card
                    // while this screen is closing.
                    ObjectBus.post(content);
                    finish();
                }
            });
        }
    }

    /**
     * Called by the presenter's adapter for every new row; there is one view type, so one holder
     * class serves all rows.
     */
    protected SelectBankcardActivity.MyViewHolder createViewHolder(ViewGroup parent) {
        return new SelectBankcardActivity.MyViewHolder(parent);
    }
}
