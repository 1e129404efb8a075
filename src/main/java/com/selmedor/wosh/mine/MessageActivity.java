/*
 * Message screen: a back toolbar sits over a TabLayout linked to a ViewPager. Beam attaches
 * MessageActivityPresenter, which supplies the pager adapter through getViewPager. onCreate sets
 * the layout, binds the views, links the tabs to the pager and sets the title, and tapping the
 * back area finishes the activity.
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

@RequiresPresenter(MessageActivityPresenter.class)
public class MessageActivity extends BeamBaseActivity<MessageActivityPresenter> implements View.OnClickListener{

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    @BindView(R.id.msg_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.msg_viewPager)
    ViewPager viewPager;

    /**
     * Also registers this activity as the back area's click listener, which onClick handles.
     */
    private void setToolbarTitle(String title){
        title_tv.setText(title);
        bak_img.setOnClickListener(this);
    }

    private void initExtras(){

    }

    /**
     * Gives the presenter access to the bound pager so it can set the adapter.
     */
    protected ViewPager getViewPager(){
        return viewPager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bak_toolbar_img_left:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Binding must come before the next line, since tabLayout and viewPager are null until it
        // runs.
        ButterKnife.bind(this);
        // setupWithViewPager builds the tabs from the pager's adapter and follows later changes to
        // that adapter.
        tabLayout.setupWithViewPager(viewPager);
        setToolbarTitle("我的消息");
        initExtras();
    }
}
