package com.selmedor.wosh.launch;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.main.MainActivity;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

/**
 * @ClassName: LaunchActivity
 * @Description: 启动页面
 */
@RequiresPresenter(LaunchPresenter.class)
public class LaunchActivity extends BeamBaseActivity<LaunchPresenter> {

    @BindView(R.id.launch_img)
    ImageView bgImg;

    /**
     * Lets onDestroy call stopLocation only after permissions were granted.
     */
    private boolean permissionGranted = false;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        ButterKnife.bind(this);

        getPresenter().showBackground();

        // onPermissionResult receives one Boolean for all four permissions together.
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    /**
     * 对权限的申请的返回做出处理
     */
    final void onPermissionResult(Boolean granted) {
        permissionGranted = granted;

        // Without the permissions the screen shows the message and finishes instead of going on.
        if (granted) {
            getPresenter().loadAd();
        } else {
            JUtils.Toast("请同意我们的权限，才能提供服务");

            finish();
        }
    }

    /**
     * adReady is read when the 2000 ms delay ends, not when it is scheduled. A ready ad goes to
     * AdActivity under "adbean", the key AdActivityPresenter requires. Otherwise main opens with
     * an empty bundle. Finishing keeps Back from returning here. new Handler() binds to the
     * calling thread's Looper; onDestroy drops the pending launch.
     */
    protected void scheduleLaunch() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() { //用户尝试进入APP

                if (getPresenter().adReady) {
                    Intent intent = new Intent(LaunchActivity.this, AdActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("adbean", getPresenter().adData);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                //finish LaunchActivity
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) handler.removeCallbacksAndMessages(null);

        if (permissionGranted) {
            getPresenter().stopLocation();
        }
    }
}
