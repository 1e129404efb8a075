package com.selmedor.wosh.NavigationBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmedor.wosh.R;

/**
 * Tab strip bound to a ViewPager: one tab a page, each with the page's icon above its title.
 * Icons come from the adapter when it is a PagerTabProvider.
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout {

    /**
     * Supplies each tab's icons (a drawable id) and, optionally, the icon's size (null: default).
     */
    public interface PagerTabProvider {
        Object getSelectedTabIcon(int position);

        Object getUnselectedTabIcon(int position);

        Rect getTabRect(int position);
    }

    private ViewPager pager;

    public AdvancedPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The pager must have its adapter already. Builds one tab a page and follows page changes.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        updateTabs();
    }

    private void addTab(final int position, CharSequence title) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams iconParams = new LayoutParams(size, size);
        if (pager.getAdapter() instanceof PagerTabProvider) {
            Rect rect = ((PagerTabProvider) pager.getAdapter()).getTabRect(position);
            if (rect != null) iconParams = new LayoutParams(rect.width(), rect.height());
        }
        tab.addView(icon, iconParams);

        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        tab.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(position);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * The current page's tab gets its selected icon and the primary colour, the others their
     * unselected icon and grey.
     */
    private void updateTabs() {
        int current = pager.getCurrentItem();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            ImageView icon = (ImageView) tab.getChildAt(0);
            TextView text = (TextView) tab.getChildAt(1);
            boolean selected = i == current;
            tab.setSelected(selected);
            if (adapter instanceof PagerTabProvider) {
                PagerTabProvider provider = (PagerTabProvider) adapter;
                Object res = selected ? provider.getSelectedTabIcon(i) : provider.getUnselectedTabIcon(i);
                if (res instanceof Integer) icon.setImageResource((Integer) res);
            }
            text.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
        }
    }
}
