/*
 * Shows a coupon list screen with two tabbed pages, one fragment for usable coupons and one for
 * unusable ones, reachable through the router path on the class. onCreate inflates the layout,
 * binds views and sets the header title, then initData builds the titles, fragments and adapter
 * and links the tab strip to the pager. getMTitles and notifyDataSetChanged let other code read
 * the tab titles and refresh the adapter afterwards.
 */
package com.tormevex.yimaishop.order;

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

@Route(path = "/user/OrderCouponListActivity")
public class OrderCouponListActivity extends BaseHeadActivity {

    @BindView(R.id.order_coupon_list_tab)
    XTabLayout mTab;
    @BindView(R.id.order_coupon_viewpager)
    ViewPager viewPager;

    private List<String> mTitles;
    private FragmentPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coupon_list);
        ButterKnife.bind(this);
        setTitle("优惠券");
        initData();

    }

    private void initData() {
        mTitles = new ArrayList<>();
        // Each tab label ends in a count that starts at 0, and the two titles line up by index
        // with the two fragments below.
        mTitles.add("可用优惠券(0)");
        mTitles.add("不可用优惠券(0)");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentOrderCouponUse());
        fragments.add(new FragmentOrderCouponNotUse());

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages' fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        mTab.setupWithViewPager(viewPager);
        mTab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        mAdapter.notifyDataSetChanged();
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

    public List<String> getMTitles() {
        return mTitles;
    }

    /**
     * mAdapter is only assigned in initData, so neither this nor getMTitles should be used before
     * onCreate has run.
     */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
