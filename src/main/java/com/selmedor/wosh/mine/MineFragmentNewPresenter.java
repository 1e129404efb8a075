/*
 * Drives MineFragementNew. It reads the stored account from LoginModel, fills the fragment's
 * avatar and labels, fetches the balance, uploads a new avatar and listens on ObjectBus for
 * account events. Every update reaches the fragment by casting getView() and writing its
 * package-visible fields, so these methods expect an attached view. subscribeAccountChanges and
 * unsubscribeAccountChanges work as a pair through one shared field. checkLogin gates both
 * showAccountInfo and the fragment's row clicks.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.selmedor.wosh.util.GlideImageLoader;
import com.selmedor.wosh.login.LoginNewActivity;
import com.selmedor.wosh.model.LoginModel;
import com.selmedor.wosh.model.MineModel;
import com.selmedor.wosh.model.TixianModel;
import com.selmedor.wosh.model.subscriber.ResponseSubscriber;
import com.selmedor.wosh.model.bean.Account;
import com.selmedor.wosh.model.bean.BalanceData;
import com.selmedor.wosh.model.bean.UploadHeader;
import com.selmedor.wosh.model.txSubject.ObjectBus;
import com.selmedor.wosh.model.txSubject.SubjectObject;
import com.jude.beam.expansion.BeamBasePresenter;

import java.io.File;
import java.math.BigDecimal;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;

public class MineFragmentNewPresenter extends BeamBasePresenter {
    /**
     * Holds only the latest ObjectBus subscription; subscribing again before unsubscribing
     * overwrites the earlier one.
     */
    Subscription subscription;
    private void loadBalance(){

        TixianModel.obtain().fetchBalance().subscribe(new ResponseSubscriber() {
            public void onBalanceLoaded(BalanceData balanceData) {
                // A status of "0" counts as success; any other status shows 0.0 instead of leaving
                // an earlier value.
                if(balanceData.getStatus().equals("0"))
                {
                    // The raw balance is shifted two decimal places left: 1234 becomes 12.34 and 5
                    // becomes 0.05.
                    BigDecimal decimal = new BigDecimal(balanceData.getContent().getBalance()).movePointLeft(2);
                    ((MineFragementNew) getView()).mine_monery_tv.setText(decimal.toString());
                }
                else
                {
                    ((MineFragementNew) getView()).mine_monery_tv.setText("0.0");
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the label falls back to 0.0.
                super.onError(e);
                ((MineFragementNew) getView()).mine_monery_tv.setText("0.0");
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to BalanceData; an item of another type would throw
                // ClassCastException here.
                onBalanceLoaded((BalanceData) o);
            }
        });
    }

    /**
     * Label and avatar updates happen synchronously, while the balance arrives later through
     * loadBalance.
     */
    protected void showAccountInfo()
    {
        if(checkLogin())
        {
            Account account = LoginModel.obtain().getAccount();
            GlideImageLoader.loadImage(((MineFragementNew) getView()).getContext(), ((MineFragementNew) getView()).mine_head_pic, account.getContent().getImg());
            ((MineFragementNew) getView()).tv_user_no.setText("商户编号:"+account.getContent().getMerchantCode());
            ((MineFragementNew) getView()).mine_mobile.setText("手机号:"+account.getContent().getMerchantName());
            loadBalance();
        }
    }
    /**
     * Hands the fragment to the base onCreateView, then loads an empty path into the avatar view
     * before any account is shown.
     */
    protected void initView(MineFragementNew mineFragment )
    {
        super.onCreateView(mineFragment);
        GlideImageLoader.loadImage(((MineFragementNew) getView()).getContext(), ((MineFragementNew) getView()).mine_head_pic, "");

    }
    protected void uploadHeadPic(File file)
    {
        // The merchant code is turned into a string by concatenation and used as the upload's user
        // id.
        String userId = ""+LoginModel.obtain().getAccount().getContent().getMerchantCode();
        ((MineFragementNew) getView()).showProgress("请稍后...");
        // The progress dialog opened just before is dismissed on both the success path and the
        // error path.
        MineModel.obtain().uploadAvatar(userId,file).subscribe(new ResponseSubscriber() {
            public void onHeadUploaded(UploadHeader uploadHeader) {
                ((MineFragementNew) getView()).dismissProgress();
                if(uploadHeader.getStatus().equals("0")) {
                    // Appending the current time in milliseconds, as in path?t=<millis>, gives
                    // each upload a distinct URL so the new image is fetched fresh; the same URL
                    // is then saved through LoginModel.
                    String url = uploadHeader.getContent().getHeadPicPath()+"?t="+new Date().getTime();
                    GlideImageLoader.loadImageNoCache(((MineFragementNew) getView()).getContext(), ((MineFragementNew) getView()).mine_head_pic, url);
                    LoginModel.obtain().updateAvatar(url);
                }
                else
                {
                    Toast.makeText(((MineFragementNew) getView()).getContext(), "上传头像失败.",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((MineFragementNew) getView()).dismissProgress();
                Toast.makeText(((MineFragementNew) getView()).getContext(), "上传头像失败.",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Object o) {
                // Each emitted item is cast to UploadHeader before it is handled.
                onHeadUploaded((UploadHeader) o);
            }
        });
    }

    /**
     * Resets the labels to their bare prefixes and the balance to 0.0, clearing the account data
     * shown on the page.
     */
    protected void clearAccountInfo()
    {
        GlideImageLoader.loadImage(((MineFragementNew) getView()).getContext(), ((MineFragementNew) getView()).mine_head_pic, "");
        ((MineFragementNew) getView()).tv_user_no.setText("商户编号:");
        ((MineFragementNew) getView()).mine_mobile.setText("手机号:");
        ((MineFragementNew) getView()).mine_monery_tv.setText("0.0");
    }

    protected void subscribeAccountChanges()
    {
        subscription = ObjectBus.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object object) {
                // An Account on the bus reruns showAccountInfo, and a SubjectObject with flag
                // 43726 clears the page; null and every other object is ignored.
                if(object!=null && (object instanceof  Account ))
                {
                    showAccountInfo();
                }
                else
                if(object!=null && (object instanceof SubjectObject)&& ((SubjectObject) object).flag == 43726)
                {
                    clearAccountInfo();

                }
            }
        });
    }

    protected void unsubscribeAccountChanges()
    {
        ObjectBus.unsubscribe(subscription);
    }

    protected boolean checkLogin()
    {
        if(!LoginModel.obtain().isLoggedIn())
        {
            // new Handler() binds to the calling thread's Looper, so this needs a thread with one,
            // such as the UI thread. It returns false at once and starts the login screen 100 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ((MineFragementNew) getView()).getActivity().startActivity(new Intent(((MineFragementNew) getView()).getActivity(), LoginNewActivity.class));
                }
            }, 100);

            return false;
        }
        else
        {
            return true;
        }
    }
    protected Account currentAccount()
    {
        // Returns null when logged out, so callers must check for null, as the reward row click
        // does.
        return  LoginModel.obtain().isLoggedIn()?LoginModel.obtain().getAccount():null;
    }

    /**
     * Beam calls this with the fragment when its view is created.
     */
    @Override
    protected void onCreateView(Object view) {
        initView((MineFragementNew)view);
    }
}
