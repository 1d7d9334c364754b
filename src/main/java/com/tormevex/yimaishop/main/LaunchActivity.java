/*
 * Chooses between a one-time intro and going straight to StartActivity. A stored launchKey of "1"
 * skips the intro. Otherwise the key is saved and the pager is filled with five LaunchFragment
 * pages flagged 0 to 4, with the indicator following the pager. A tap on the countdown view opens
 * StartActivity and closes this screen.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.CountDownProgressView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.fragment.LaunchFragment;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.launch_viewpager)
    ViewPager viewpager;
    @BindView(R.id.launch_indicator)
    CircleIndicator indicator;
    @BindView(R.id.start_countdownProgressView)
    CountDownProgressView ProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The default "0" means a first launch with no stored key shows the intro.
        if (getSp().getString("launchKey", "0").equals("1")) {
            startActivity(new Intent(LaunchActivity.this, StartActivity.class));
            // Finishing removes this screen, so back from StartActivity does not return here.
            finish();
        } else {
            // The flag is written before the intro appears, so the next launch skips it even if
            // the user leaves the intro early.
            getSp().putString("launchKey", "1");
            List<Fragment> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                list.add(new LaunchFragment().setFlag(i));
            }
            FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), list);
            viewpager.setAdapter(adapter);
            // The indicator is attached after the adapter is set, so it can read the page count
            // from the pager.
            indicator.setViewPager(viewpager);

        }
    }

    @OnClick(R.id.start_countdownProgressView)
    public void onViewClicked() {
        startActivity(new Intent(LaunchActivity.this, StartActivity.class));
        finish();
    }

    /**
     * Serves a fixed fragment list: the page at position i is element i, and the count is the list
     * size.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments;

        FragAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
