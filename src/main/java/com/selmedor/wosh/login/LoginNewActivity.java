/*
 * Login screen that shows a header image and a two-page ViewPager whose adapter comes from the
 * presenter. Two layouts act as tabs: tapping one selects its page, and swiping also changes
 * pages. The click handler and the page listener both keep exactly one of the two marker images
 * visible. Pressing back opens MainActivity.
 */
package com.selmedor.wosh.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.main.MainActivity;
import com.selmedor.wosh.util.GlideImageLoader;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(LoginNewActivityPresenter.class)
public class LoginNewActivity extends BeamBaseActivity<LoginNewActivityPresenter> implements View.OnClickListener {
    //头部图片
    @BindView(R.id.login_header_img)
    ImageView login_header_img;
    @BindView(R.id.woshua_login_layout)
    LinearLayout woshua_login_layout;
    @BindView(R.id.user_login_layout)
    LinearLayout user_login_layout;

    /*跟随ViewPager变化的登陆按钮*/
    @BindView(R.id.woshua_login_img)
    ImageView woshua_login_img;
    @BindView(R.id.user_login_img)
    ImageView user_login_img;
    @BindView(R.id.login_vp)
    ViewPager login_vp;
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_login_new);
        // Views must be bound after setContentView and before loadHeaderImage and initViewPager,
        // which use the bound fields.
        ButterKnife.bind(this);
        loadHeaderImage();
        initViewPager();
        // The presenter builds pagerAdapter in initActivity, so this line relies on that having
        // run before the adapter is read.
        login_vp.setAdapter(getPresenter().pagerAdapter);
    }

    private void initViewPager() {
        woshua_login_layout.setOnClickListener(this);
        user_login_layout.setOnClickListener(this);
        /*VIEWPAGER滑动初始化监听*/
        login_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // These two overrides only call super; onPageSelected is the only callback that adds
            // behaviour.
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows the woshua marker and page 1 the user marker.
                if (position == 0) {
                    woshua_login_img.setVisibility(View.VISIBLE);
                    user_login_img.setVisibility(View.INVISIBLE);
                } else {
                    woshua_login_img.setVisibility(View.INVISIBLE);
                    user_login_img.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    protected void loadHeaderImage() {
        GlideImageLoader.loadResourceImage(this, login_header_img, R.mipmap.ic_launcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.woshua_login_layout:
                woshua_login_img.setVisibility(View.VISIBLE);
                user_login_img.setVisibility(View.INVISIBLE);
                // The marker is set here directly as well as from the page listener above.
                login_vp.setCurrentItem(0);
                break;
            case R.id.user_login_layout:
                woshua_login_img.setVisibility(View.INVISIBLE);
                user_login_img.setVisibility(View.VISIBLE);
                login_vp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished and MainActivity is
        // started on top of it.
        startActivity(new Intent(this, MainActivity.class));
    }
}
