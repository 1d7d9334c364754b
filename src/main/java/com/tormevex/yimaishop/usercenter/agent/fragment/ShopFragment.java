/*
 * Hosts a two-tab pager. The factory stores selectType in the arguments, onCreateView binds the
 * views and attempts lazyLoad, and the first lazyLoad that runs while the fragment is visible
 * reads selectType and builds the tabs. A selectType of 0 fills the pager with two
 * ShopChildFragment pages and 1 with two TeamChildFragment pages, each time with type "0" first
 * and "1" second to match the two titles. The tab strip is then linked to the pager so titles and
 * pages stay in step.
 */
package com.tormevex.yimaishop.usercenter.agent.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.yimaishop.R;
import com.tormevex.libcomm.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends BaseFragment{
    @BindView(R.id.homepage_tab)
    XTabLayout tab;
    @BindView(R.id.homepage_tab_viewpager)
    ViewPager viewPager;
    private Unbinder unbinder;
    private boolean isPrepared = false;
    private List<Fragment> fragments;
    private int currentPosition = 0;

    private int selectType;//1代理 0 店铺

    /**
     * Fragment arguments survive re-creation by the system, so selectType travels in the Bundle
     * rather than through a constructor or setter.
     */
    public static ShopFragment getInstance(int selectType){
        ShopFragment shopFragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", selectType);
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_myshop_list,container,false);
        unbinder = ButterKnife.bind(this,view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the view is bound and the fragment is visible. Clearing isPrepared stops
        // a later call from building the tabs a second time, and if the fragment is still hidden
        // here, isPrepared stays true so the next call can do the setup.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        initView();
        getNet();
    }

    private void initView(){
        // Without arguments selectType keeps its default of 0, so the shop pages are built after
        // the toast.
        if (getArguments() == null) {
            toast("参数selectType不对");
        }else{
            selectType = getArguments().getInt("selectType");
        }

        List<String> list = new ArrayList<>();
        fragments = new ArrayList<>();

        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_theme));
        tab.setTabTextColors(Color.parseColor("#999999"),Color.parseColor("#333333"));

        list.add("所辖");
        list.add("所属");


        if (selectType==0){
            fragments.add(ShopChildFragment.getInstance("0"));
            fragments.add(ShopChildFragment.getInstance("1"));
        }else if (selectType==1){
            fragments.add(TeamChildFragment.getInstance("0"));
            fragments.add(TeamChildFragment.getInstance("1"));
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(),fragments,list);
        viewPager.setAdapter(adapter);
        // With two titles the limit is 2, which keeps both pages in memory instead of destroying
        // the off-screen one.
        viewPager.setOffscreenPageLimit(list.size());
        tab.setupWithViewPager(viewPager);

        currentPosition = 0;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected index, and setCurrentItem then targets the page that is
                // already selected, without animation.
                currentPosition = position;
                viewPager.setCurrentItem(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getNet(){

    }
}
