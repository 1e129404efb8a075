/*
 * Fragment for one tab of sales records. onCreateView inflates the layout, binds the
 * EasyRecyclerView and sets it up with empty, error and progress views, a vertical linear layout
 * with 15dp spacing, and the presenter's adapter. The presenter fills that adapter and calls
 * createViewHolder for each new row. SaleRecordViewHolder writes a record's logo, product,
 * customer, date, status and, for some records, the price into a row.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.GlideImageLoader;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.model.bean.SaleRecord;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.math.BigDecimal;

@RequiresPresenter(SaleRecordViewPagerFragmentPresenter.class)
public class SaleRecordViewPagerFragment extends BeamFragment<SaleRecordViewPagerFragmentPresenter> {
    @BindView(R.id.sale_record_rv)
    protected EasyRecyclerView easyRecyclerView;

    //设置Item的Margin
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        int sideSpacing, topSpacing;

        private SpacingDecoration(int sideSpacing, int topSpacing) {
            this.sideSpacing = sideSpacing;
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, itemView, parent, state);
            // The cast holds only with a LinearLayoutManager, which setupRecyclerView installs.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            // Only vertical lists get offsets; every row gets topSpacing above it, and the last
            // row also gets it below. With three rows: rows 0 and 1 get top 15dp, and row 2 gets
            // top and bottom 15dp. A lone row matches position 0 first and gets no bottom offset.
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                if (parent.getChildAdapterPosition(itemView) == 0) {//当前为第一个Item时增加Margin顶部15dp
                    outRect.top = topSpacing;
                } else if (parent.getChildAdapterPosition(itemView) == layoutManager.getItemCount() - 1) {//当前为最后一个Item时增加Margin顶部15dp以及底部15dp
                    outRect.top = topSpacing;
                    outRect.bottom = topSpacing;
                } else {//其他一般Item需增加Item间的Margin
                    outRect.top = topSpacing;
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

    private void setupRecyclerView() {
        // Layouts the EasyRecyclerView swaps in for the empty, error and loading states; the
        // presenter switches between them.
        easyRecyclerView.setEmptyView(R.layout.view_empty);
        easyRecyclerView.setErrorView(R.layout.view_error);
        easyRecyclerView.setProgressView(R.layout.view_progress);
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        easyRecyclerView.setLayoutManager(layoutManager);
        // dip2px turns 15dp into pixels for the current screen density; both arguments are the
        // same value.
        easyRecyclerView.addItemDecoration(new SpacingDecoration(com.jude.utils.JUtils.dip2px(15.0F), com.jude.utils.JUtils.dip2px(15.0F)));
        // getPresenter().adapter must already exist here; the presenter creates it in its onCreate
        // hook.
        easyRecyclerView.setAdapterWithProgress(getPresenter().adapter);
    }

    /**
     * Called by the presenter's adapter so that each row uses this fragment's inner holder class.
     */
    protected com.jude.easyrecyclerview.adapter.BaseViewHolder createViewHolder(View itemView) {
        return new SaleRecordViewHolder(itemView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container must be non-null, because its context is used to inflate; attachToRoot is
        // false because the returned view is added by the fragment machinery.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_sale_record, container, false);
        // Binding must come before setupRecyclerView, which uses easyRecyclerView.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    /**
     * Holds the views of one sale record row; setData fills them from a SaleRecord.Content.
     */
    public class SaleRecordViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<SaleRecord.Content> {

        private ImageView productImage;        //产品Logo
        private LinearLayout moneyLayout;        //售价信息
        private TextView productNameText;        //产品名称
        private TextView guestNameText;            //客户名称
        private TextView moneyText;                //售价
        private LinearLayout dateLayout;        //提交时间信息
        private TextView timeText;                //提交时间
        private TextView dateText;                //提交日期
        private TextView statusText;            //申请状态

        public SaleRecordViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.sale_record_rv_item_product_img);
            moneyLayout = (LinearLayout) itemView.findViewById(R.id.sale_record_rv_item_monery_layout);
            productNameText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_product_name);
            guestNameText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_name_tv);
            moneyText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_monery_tv);
            dateLayout = (LinearLayout) itemView.findViewById(R.id.sale_record_rv_item_date_layout);
            timeText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_time_tv);
            dateText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_date_tv);
            statusText = (TextView) itemView.findViewById(R.id.sale_record_rv_item_status_tv);
        }

        @Override
        public void setData(SaleRecord.Content saleRecord) {
            // Hidden at the start of every bind because holders are reused; only the accepted case
            // below shows it again.
            moneyLayout.setVisibility(View.GONE);
            String dateTime = CommonUtil.formatDateTime(saleRecord.getApplyDate());
            // The "|" is escaped because split takes a regex; the formatted value is expected as
            // "date|time".
            String[] dateTimes = dateTime.split("\\|");
            GlideImageLoader.loadImageSized(getContext(),productImage,saleRecord.getProductLogoUrl(),R.drawable.pro_icon_default);
            productNameText.setText(CommonUtil.urlDecode(saleRecord.getProductName()));
            guestNameText.setText(CommonUtil.urlDecode(saleRecord.getGuestName()));
            // The date row is filled only when the split gives exactly two parts: date first, then
            // time.
            if (dateTimes.length==2){
                dateLayout.setVisibility(View.VISIBLE);
                timeText.setText(dateTimes[1]);
                dateText.setText(dateTimes[0]);
            }
            // getStatus is parsed as an integer, so a non-numeric value throws
            // NumberFormatException; only 0, 1 and 2 set a label.
            switch (Integer.valueOf(saleRecord.getStatus())) {
                case 0:
                    statusText.setBackgroundResource(R.drawable.biaoqian1);
                    statusText.setText("审核中");
                    break;
                case 1:
                    statusText.setBackgroundResource(R.drawable.biaoqian2);
                    statusText.setText("受理成功");

                    // Only product types 0 and 2 show a price for an accepted record.
                    if (saleRecord.getProductType() == 0||saleRecord.getProductType() == 2) {
                        moneyLayout.setVisibility(View.VISIBLE);
                        // movePointLeft(2) divides the amount by 100 exactly: 12345 becomes
                        // "123.45" and 1 becomes "0.01".
                        moneyText.setText("￥" + new BigDecimal(saleRecord.getAmount()).movePointLeft(2).toString() + " 元");
                    }
                    break;
                case 2:
                    statusText.setBackgroundResource(R.drawable.biaoqian3);
                    statusText.setText("受理失败");

                    break;
            }
        }
    }
}
