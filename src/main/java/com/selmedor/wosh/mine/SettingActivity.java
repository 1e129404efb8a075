/*
 * Shows the settings screen, with a back button, an entry for changing the login password and a
 * logout button, all handled by one onClick. The password entry only shows a maintenance toast.
 * Logout opens a non-cancelable confirmation dialog. The activity implements
 * ISimpleDialogListener, so the dialog's buttons report back to the three callbacks below, and
 * only the positive one acts.
 */
package com.selmedor.wosh.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.selmedor.wosh.R;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

import info.hoang8f.widget.FButton;

@RequiresPresenter(SettingActivityPresenter.class)
public class SettingActivity extends BeamBaseActivity<SettingActivityPresenter> implements View.OnClickListener, ISimpleDialogListener {

    @BindView(R.id.bak_toolbar_img_left)
    LinearLayout bak_img;


    @BindView(R.id.bak_toolbar_tv)
    TextView title_tv;


    @BindView(R.id.setting_modify_login_pw)
    TextView setting_modify_login_pw;

    @BindView(R.id.setting_logout)
    FButton setting_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up the
        // @BindView ids in it.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Both helpers use the bound fields, so they must run after bind.
        initToolbar();
        bindClickListeners();
    }

    private void initToolbar() {
        title_tv.setText("设置");
        bak_img.setOnClickListener(this);

    }

    private void bindClickListeners(){
        setting_modify_login_pw.setOnClickListener(this);
        setting_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids that are not listed fall through to the default
        // case and do nothing.
        switch (v.getId()){
            case R.id.setting_modify_login_pw:
                JUtils.Toast("修改登录密码功能正在维护中...");
                break;
            case R.id.setting_logout:
                // Nothing is logged out here; logout runs only from onPositiveButtonClicked below.
                SimpleDialogFragment.createBuilder(this,getSupportFragmentManager())
                        .setTitle("您确定退出登录吗?")
                        .setPositiveButtonText("确定退出")
                        .setNegativeButtonText("取消")
                        .setCancelable(false)
                        .show();
                break;
            case R.id.bak_toolbar_img_left:
                finish();
                break;
            default:
                break;
        }
    }

    // 确认退出登录
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Only starts the request. The presenter finishes this activity itself once the server
        // reports success.
        getPresenter().logout();
    }

    /**
     * Cancel takes no action here.
     */
    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }
}
