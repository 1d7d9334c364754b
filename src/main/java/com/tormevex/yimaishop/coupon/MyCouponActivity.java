/*
 * Shows a coupon screen with three swipeable pages (usable, use records, expired) under a
 * scrollable tab strip. onCreate inflates the layout, binds the tab and pager fields, sets the
 * title, then calls initData, which builds the fragments, their titles and the pager adapter. The
 * getters return the titles list and adapter built there, so both are null until onCreate has run.
 */
package com.tormevex.yimaishop.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.libcomm.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/MyCouponActivity")
public class MyCouponActivity extends BaseHeadActivity{

    @BindView(R.id.my_coupon_tab)
    XTabLayout tab;
    @BindView(R.id.my_coupon_viewpager)
    ViewPager viewPager;


    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);

        // Binding must follow setContentView so the tab and pager are found in the inflated
        // layout; initData uses both right after.
        ButterKnife.bind(this);

        setTitle(getString(R.string.coupon));

        this.initData();

    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        list.add(new FragmentSureUse());
        list.add(new FragmentSureUseRecord());
        list.add(new FragmentSureOverdue());

        // Titles pair with fragments by index, so both lists must keep the same length and order;
        // each label starts with a count of zero in parentheses.
        mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.ok_use)+ "(0)");
        mTitles.add(getString(R.string.use_records)+ "(0)");
        mTitles.add(getString(R.string.expired)+ "(0)");


        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, mTitles);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip reads its labels from the pager's adapter, so the adapter has to be set
        // first.
        tab.setupWithViewPager(viewPager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public List<String> getmTitles() {
        return mTitles;
    }

    public FragmentPagerAdapter getCouponAdapter() {
        return mAdapter;
    }
}
