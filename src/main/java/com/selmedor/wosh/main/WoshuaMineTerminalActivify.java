/*
 * Shows the terminal-count screen: a back button, a title, the user name, login time and terminal
 * count, plus empty, error and loading views inside one container. The show methods leave at most
 * one of those three state views visible. onCreate binds the views, sets the title and wires up
 * the state views, then asks the presenter to load only if it already holds a session id;
 * otherwise the presenter's login result triggers the load.
 */
package com.selmedor.wosh.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(WoshuaMineTerminalActivifyPresenter.class)
public class WoshuaMineTerminalActivify extends BeamBaseActivity<WoshuaMineTerminalActivifyPresenter> implements View.OnClickListener {
    //左边图标
    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;
    //标题
    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;
    //状态页面容器
    @BindView(R.id.view_layout)
    FrameLayout view_layout;
    //显示信息的文本框
    @BindView(R.id.threeparth_username_tv)
    TextView threeparth_username_tv;
    //登录时间
    @BindView(R.id.threeparth_login_time_tv)
    TextView threeparth_login_time_tv;
    //终端数量
    @BindView(R.id.threeparth_terminal_num_tv)
    TextView threeparth_terminal_num_tv;
    //以下分别表示空页面 ，错误提示，加载页面
    private RelativeLayout emptyLayout;
    /**
     * These three layouts stay null until bindStateViews runs, so the hide and show methods must
     * not be called before it.
     */
    private RelativeLayout errorLayout;
    private FrameLayout progressLayout;

    /**
     * 设置标题文本
     */
    private void setToolbarTitle(String text) {
        title_tv.setText(text);
        // Setting the title also wires the back image to onClick, which finishes the activity.
        bak_img.setOnClickListener(this);

    }

    /**
     * 隐藏所有的页面
     */
    public void hideAllStateViews() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);

    }

    //初始化绑定的页面
    protected void bindStateViews(FrameLayout parent) {
        // The ids are looked up inside the given container, not the whole window.
        emptyLayout = (RelativeLayout) parent.findViewById(R.id.view_empty);
        errorLayout = (RelativeLayout) parent.findViewById(R.id.view_error);
        progressLayout = (FrameLayout) parent.findViewById(R.id.view_progress);

    }



    //显示无内容页面
    public void showEmptyState() {
        // Hiding all three first keeps only the requested state visible.
        hideAllStateViews();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    //显示错误提示页面
    public void showErrorState() {
        hideAllStateViews();
        errorLayout.setVisibility(View.VISIBLE);
    }

    //显示加载页面
    public void showLoadingState() {
        hideAllStateViews();
        progressLayout.setVisibility(View.VISIBLE);
    }



    //实现点击事件监听接口

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bak_toolbar_img_left:
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woshua_mine_terminal);
        // Must follow setContentView so the views exist, and must come before setToolbarTitle and
        // bindStateViews, which read the bound fields.
        ButterKnife.bind(this);
        //设置toolbar标题
        setToolbarTitle("我的终端");
        //绑定页面
        bindStateViews(view_layout);
        //检测sessionid
        if(getPresenter().sessionId!=null){
            getPresenter().loadTerminal();
        }

    }

}
