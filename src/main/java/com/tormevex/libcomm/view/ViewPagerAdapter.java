/*
 * Hands a fragment list to the utils ViewPagerAdapter with null as its third argument, so callers
 * need only a FragmentManager and the fragments.
 */
package com.tormevex.libcomm.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 无标题的Fragment分页适配器，即com.tormevex.libcomm.utils.ViewPagerAdapter
 */
public class ViewPagerAdapter extends com.tormevex.libcomm.utils.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
