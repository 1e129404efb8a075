/*
 * Sales record screen: a toolbar titled "销售记录" over a tab layout driven by a view pager. The back
 * button finishes the screen. The presenter attaches the pager's adapter through getViewPager.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(SaleRecordActivityPresenter.class)
public class SaleRecordActivity extends BeamBaseActivity<SaleRecordActivityPresenter> implements View.OnClickListener {
    @BindView(R.id.sale_record_viewPager)
    ViewPager viewPager;
    @BindView(R.id.sale_record_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;

    private void setupToolbar(String title) {
        title_tv.setText(title);
        bak_img.setOnClickListener(this);
    }

    /**
     * The presenter uses this to attach its adapter, so it is null until ButterKnife.bind has run.
     */
    protected ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_record);
        ButterKnife.bind(this);
        setupToolbar("销售记录");
        // The tabs are built from the pager's adapter, which the presenter sets through
        // getViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bak_toolbar_img_left:
                finish();
                break;
        }
    }
}
