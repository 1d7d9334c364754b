/*
 * Serves a fixed list of pre-built views as ViewPager pages. The view itself is the page key:
 * instantiateItem adds the list's view to the container and returns it, isViewFromObject matches
 * by identity, and destroyItem removes the view at that position again.
 */
package com.tormevex.yimaishop.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager引导页适配器
 */

public class ViewPagerAdapters extends PagerAdapter {
    private List<View> mViewList;

    public ViewPagerAdapters(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//销毁Item
        // Looks the view up by position in the list rather than using object, so the list must
        // keep its order while the pager shows it.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//实例化Item
        container.addView(mViewList.get(position));
        // Returning the view itself is what lets the identity check in isViewFromObject match.
        return mViewList.get(position);
    }

    @Override
    public int getCount() {//获取当前窗体界面数
        // A null list means zero pages.
        if (mViewList == null) {
            return 0;
        }
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {//判断是否由对象生成界面
        return view == object;
    }
}
