/*
 * Shows the decoded ad image with a seconds countdown, and leaves for MainActivity when the
 * countdown ends, when close is tapped, or when one of two overlay areas is tapped. The presenter
 * holds the ad data and the timer. onCreate must bind views before it wires listeners and loads
 * the image, then subscribe to the counter before starting the timer.
 */
package com.selmedor.wosh.launch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.CommonUtil;
import com.selmedor.wosh.main.MainActivity;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;
import com.jude.utils.JUtils;

/**
 * @ClassName: AdActivity
 * @Description: Activity used to display advertisement
 */
@RequiresPresenter(AdActivityPresenter.class)
public class AdActivity extends BeamBaseActivity<AdActivityPresenter> {

    @BindView(R.id.ad_close_layout)
    LinearLayout ad_close_layout;

    @BindView(R.id.ad_counter_tv)
    TextView ad_counter_tv;

    @BindView(R.id.act_ad_img)
    ImageView act_ad_img;

    @BindView(R.id.ad_bg_img_layout)
    FrameLayout ad_bg_img_layout;

    @BindView(R.id.ad_bg_img_left_top_click_layout)
    View ad_bg_img_left_top_click_layout;

    @BindView(R.id.ad_bg_img_right_buttom_click_layout)
    View ad_bg_img_right_buttom_click_layout;

    private void bindClickListeners() {
        ad_close_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close does not open main itself; it calls the timer's own onFinish to end the
                // countdown early.
                getPresenter().countDownTimer.onFinish();
            }
        });

        act_ad_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The top-left area picks the first '|' segment of the H5 URL and the bottom-right area
        // the second; each cancels the timer before leaving.
        ad_bg_img_left_top_click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().countDownTimer.cancel();
                openMainActivity(1, 0);
                AdActivity.this.finish();
            }
        });

        ad_bg_img_right_buttom_click_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().countDownTimer.cancel();
                openMainActivity(1, 1);
                AdActivity.this.finish();
            }
        });
    }

    private void setupImage() {
        int screenWidth = JUtils.getScreenWidth();
        int screenHeight = JUtils.getScreenHeight();

        //只要控制imageView的上下限就可以了。
        act_ad_img.setMaxWidth(screenWidth);
        // Width is capped at one screen and height at two, so a 1080x1920 screen gives limits of
        // 1080 and 3840.
        act_ad_img.setMaxHeight(screenHeight * 2);

        // Decodes the file path carried in the presenter's AdData, passing the screen width; the
        // resulting Bitmap is recycled in onDestroy.
        Bitmap bitmap = CommonUtil.decodeScaledFile(JUtils.getScreenWidth(), getPresenter().adData.getFilePath());

        act_ad_img.setImageBitmap(bitmap);
    }

    /**
     * A from of 1 means a hotspot tap and selects one URL segment by index; any other from, such
     * as 0 from the timer, sends an empty bundle.
     */
    protected void openMainActivity(int from, int index) {
        Intent intent = new Intent(AdActivity.this, MainActivity.class);

        Bundle bundle = new Bundle();
        if (from == 1) {
            String adH5DetailUrl = getPresenter().adData.getAdH5DetailUrl();
            // split takes a regex, so the pipe is escaped: "u1|u2" gives ["u1","u2"], and index 1
            // then stores "u2" under "adh5".
            String[] h5UrlArr = adH5DetailUrl.split("\\|");

            // The length checks leave the bundle empty when the URL has too few segments, for
            // example no '|' with index 1.
            if (index == 0 && h5UrlArr.length > 0) {
                bundle.putString("adh5", h5UrlArr[0]);
            } else if (index == 1 && h5UrlArr.length > 1) {
                bundle.putString("adh5", h5UrlArr[1]);
            }
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        //bind the views to this object
        ButterKnife.bind(this);

        //bind click listeners
        bindClickListeners();
        //display advertisement in this imageView
        setupImage();

        getPresenter().subscribeCounter();
        getPresenter().countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // setImageBitmap wrapped the bitmap in a BitmapDrawable, so its decoded ad bitmap is
        // recycled here once the activity goes away.
        Bitmap bitmap = ((BitmapDrawable) act_ad_img.getDrawable()).getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        //unsubscribe from ObjectBus
        getPresenter().unsubscribe();
    }


}
