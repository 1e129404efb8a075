/*
 * Shows the account page: avatar, merchant labels, balance and rows that open other screens.
 * onCreateView binds the views, hides the reward row for one channel, attaches click handlers and
 * subscribes the presenter to account events; onDestroyView ends that subscription. Account data
 * is loaded through the presenter when the page becomes visible after its view exists, or in
 * onActivityCreated if it was already visible. Every row click first asks the presenter whether
 * the user is logged in. A picked avatar image comes back in onActivityResult and is passed to the
 * presenter for upload.
 */
package com.selmedor.wosh.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.dialogs.fragment.ProgressDialogFragment;
import com.selmedor.wosh.R;
import com.selmedor.wosh.app.App;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.BeamFragment;
import com.jude.beam.bijection.RequiresPresenter;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.utils.PicturePickerUtils;
import io.valuesfeng.picker.engine.GlideEngine;

import java.io.File;
import java.util.List;

/**
 * Beam creates the presenter named here and returns it from getPresenter; that presenter writes
 * directly into the package-visible view fields below.
 */
@RequiresPresenter(MineFragmentNewPresenter.class)
public class MineFragementNew extends BeamFragment<MineFragmentNewPresenter> {
    /**
     * Set by showProgress; dismissProgress dereferences it, so it relies on showProgress having
     * run first.
     */
    DialogFragment progressDialog;
    /**
     * These fields stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.mine_head_pic)
    ImageView mine_head_pic;
    @BindView(R.id.tv_user_no)
    TextView tv_user_no;
    @BindView(R.id.mine_mobile)
    TextView mine_mobile;
    @BindView(R.id.mine_monery_tv)
    TextView mine_monery_tv;
    @BindView(R.id.mine_tixian)
    TextView mine_tixian;
    @BindView(R.id.mine_woshua_reward)
    RelativeLayout mine_woshua_reward;
    @BindView(R.id.mine_qianyuedang)
    RelativeLayout mine_qianyuedang;
    @BindView(R.id.mine_xiaoxi)
    RelativeLayout mine_xiaoxi;
    @BindView(R.id.mine_kabao)
    RelativeLayout mine_kabao;
    @BindView(R.id.mine_xiaoshoujilu)
    RelativeLayout mine_xiaoshoujilu;
    @BindView(R.id.mine_shezhi)
    RelativeLayout mine_shezhi;

    /**
     * Records the last visibility hint so onActivityCreated can tell whether the page was shown
     * before its view existed.
     */
    protected boolean userVisible;
    public boolean pendingRefresh = false;

    /**
     * Runs each time the page loses visibility; it does nothing here.
     */
    protected void onInvisible() {

    }

    protected void showProgress(String message) {
        // Built as non-cancelable, so the dialog stays until dismissProgress is called.
        progressDialog = ProgressDialogFragment.createBuilder(getContext(), getActivity().getSupportFragmentManager()).setMessage(message).setCancelable(false).show();
    }

    protected void loadAccountInfo() {

        // The presenter fills the labels only when logged in; otherwise it schedules the login
        // screen.
        getPresenter().showAccountInfo();
    }

    protected void dismissProgress() {
        progressDialog.dismiss();
    }

    private void hideRewardEntry() {
        // For this one channel the reward row is set to GONE; for any other channel its visibility
        // is left as inflated.
        if(App.getInstance().channel.equals("wosh_mingruida")){
            mine_woshua_reward.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        // Each row gets a LoginRequiredClickListener, so its action runs only after the presenter
        // confirms a login.
        mine_tixian.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), TixianActivity.class));
            }
        });
        mine_head_pic.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                // the picked images come back in onActivityResult with request code 172
                Picker.from(MineFragementNew.this)
                        .count(1)
                        .enableCamera(true)
                        .setEngine(new GlideEngine())
                        .forResult(172);
            }
        });
        mine_woshua_reward.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                // The reward screen opens only for an account whose user source is 1; with no
                // account or any other source, a toast is shown instead.
                if(MineFragementNew.this.getPresenter().currentAccount()!=null && MineFragementNew.this.getPresenter().currentAccount().getContent().getUserSource()==1) {
                    MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), WoshuaRewardActivify.class));
                }
                else
                {
                    com.jude.utils.JUtils.Toast("请使用喔刷账户登录");
                }
            }
        });
        mine_qianyuedang.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), SignedActivity.class));
            }
        });
        mine_xiaoxi.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), MessageActivity.class));
            }
        });
        mine_kabao.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), CardPackageActivity.class));
            }
        });
        mine_xiaoshoujilu.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), SaleRecordActivity.class));
            }
        });
        mine_shezhi.setOnClickListener(new LoginRequiredClickListener() {
            @Override
            public void onClickWhenLoggedIn() {
                MineFragementNew.this.getActivity().startActivity(new Intent(MineFragementNew.this.getActivity(), SettingActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker request is handled; cancelled picks and other request
        // codes do nothing after the super call.
        if (requestCode == 172 && resultCode == Activity.RESULT_OK) {
            List<Uri> uriList = PicturePickerUtils.obtainResult(data);
            // Each returned Uri that gives a file starts its own upload.
            for (Uri uri : uriList) {
                // When the Uri yields no file, that Uri is skipped without any message.
                File file = CommonUtil.uriToFile(uri, getActivity());
                if (file != null) getPresenter().uploadHeadPic(file);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        // Binding must come before hideRewardEntry and bindClickListeners, because both
        // dereference the bound fields.
        ButterKnife.bind(this,view);
        hideRewardEntry();
        bindClickListeners();
        // This is paired with unsubscribeAccountChanges in onDestroyView, so each created view
        // owns one bus subscription.
        getPresenter().subscribeAccountChanges();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // userVisible can only be true here if the visible hint arrived earlier, when getView()
        // was still null and the load was skipped.
        if (userVisible) loadAccountInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, account events no longer reach presenter code that writes into the destroyed
        // view's fields.
        getPresenter().unsubscribeAccountChanges();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Account info is reloaded every time the page becomes visible, not only once; a page
        // shown before its view is made loads it in onActivityCreated.
        if(getUserVisibleHint()) {
            userVisible = true;
            if (getView() != null) loadAccountInfo();
        }
        else {
            userVisible = false;
            // A hidden page resets userVisible, so a later onActivityCreated does not load for it.
            onInvisible();
        }
    }

    /**
     * This is an inner class so onClick can reach the fragment's presenter; each subclass supplies
     * only the logged-in action.
     */
    public abstract class LoginRequiredClickListener implements View.OnClickListener
    {
        abstract public void onClickWhenLoggedIn(); //only call when logged in

        @Override
        public void onClick(View v)
        {
            // When the user is logged out, checkLogin returns false after scheduling the login
            // screen, so the click does nothing more.
            if(getPresenter().checkLogin())
            {
                onClickWhenLoggedIn();
            }
        }
    }
}
