/*
 * Shows the user's card package as tabbed pages. onCreate binds the views, sets the toolbar title
 * and icons, then asks the presenter for a pager adapter and links the tab strip to the pager. The
 * right toolbar icon opens AddCardActivity, and the left one closes the screen.
 */
package com.selmedor.wosh.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmedor.wosh.R;
import com.selmedor.wosh.util.CommonUtil;
import com.jude.beam.bijection.RequiresPresenter;
import com.jude.beam.expansion.BeamBaseActivity;

@RequiresPresenter(CardPackageActivityPresenter.class)
public class CardPackageActivity extends BeamBaseActivity<CardPackageActivityPresenter> implements View.OnClickListener {

	@BindView(R.id.bak_toolbar_img_left)
	LinearLayout bak_img;
	@BindView(R.id.bak_toolbar_tv)
	TextView title_tv;
	@BindView(R.id.bak_toolbar_img_right)
	ImageView right_img;
	@BindView(R.id.card_package_tablayout)
	TabLayout tabLayout;
	@BindView(R.id.card_package_viewPager)
	ViewPager viewPager;

	/**
	 * viewpager初始化
	 */
	private void setupViewPager() {
		// The presenter's adapter field is null until initAdapter runs, so this order matters.
		getPresenter().initAdapter();
		viewPager.setAdapter(getPresenter().adapter);
	}

	/**
	 * 标题栏初始化
	 * 
	 * @param title
	 */
	private void setupToolbar(String title) {
		title_tv.setText(title);
		right_img.setImageBitmap(CommonUtil.decodeRawResource(this, R.drawable.add));
		bak_img.setOnClickListener(this);
		right_img.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bak_toolbar_img_left:
			finish();
			break;
		case R.id.bak_toolbar_img_right:
			startActivity(new Intent(this, AddCardActivity.class));
			break;
		default:
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_card_package);
		// Binding must come before the setup calls, because they use the bound fields.
		ButterKnife.bind(this);
		setupToolbar("我的卡包");
		setupViewPager();
		// This runs after the adapter is set, because the tabs are built from the pager's adapter.
		tabLayout.setupWithViewPager(viewPager);
	}
}
