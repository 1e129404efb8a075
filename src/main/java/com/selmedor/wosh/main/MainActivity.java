package com.selmedor.wosh.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.selmedor.wosh.NavigationBar.AdvancedPagerSlidingTabStrip;
import com.selmedor.wosh.R;
import com.selmedor.wosh.launch.AdDetailActivity;

/**
 * Main screen: the home, classify and mine tabs. HomePresenter writes the located city into
 * locationTv.
 */
public class MainActivity extends AppCompatActivity {

    TextView locationTv;
    ViewPager viewPager;
    AdvancedPagerSlidingTabStrip tabStrip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        locationTv = (TextView) findViewById(R.id.locationTv);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        tabStrip = (AdvancedPagerSlidingTabStrip) findViewById(R.id.main_tabs);
        // All three pages stay alive: MineFragementNew reads its presenter as soon as it is visible.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        tabStrip.setViewPager(viewPager);
        if (savedInstanceState == null) openAdDetail(getIntent());
    }

    /**
     * AdActivity passes the tapped ad's h5 url as "adh5"; it opens in AdDetailActivity when the screen
     * is first created, not when it is made again (on turning).
     */
    private void openAdDetail(Intent intent) {
        String adh5 = intent.getStringExtra("adh5");
        if (adh5 != null) {
            Intent detail = new Intent(this, AdDetailActivity.class);
            detail.putExtra("adh5", adh5);
            startActivity(detail);
        }
    }
}
