/*
 * Shows a coupon centre with one tab per coupon category fetched from the server, plus a leading
 * all tab. Each tab hosts a CouponFragment given a flag of 0 for the all tab or the category's
 * clsId. onCreate requests the categories, and on a state of 1 initData builds the pager and tab
 * strip. Tapping the tab image builds a popup grid of the same categories with a search box that
 * filters them by name. Choosing an entry jumps the pager and tab strip to the matching page,
 * found through the shared index order of the popup list and the tabs.
 */
package com.tormevex.yimaishop.coupon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponClassBean;
import com.tormevex.libcomm.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/HpGetCouponCenter")
public class HpGetCouponCenter extends BaseActivity {

    @BindView(R.id.coupon_hp_tab)
    XTabLayout tab;
    @BindView(R.id.coupon_hp_viewpager)
    ViewPager viewpager;
    /**
     * Search box inside the popup; a new one is created on each setPopList call.
     */
    ClearEditText editText;
    /**
     * Grid adapter over mClass; the search filter rewrites mClass in place and notifies this
     * adapter.
     */
    ClassAdapter topClassAdapter;
    private CommonPopupWindow popupWindow;
    private View pop;
    /**
     * Categories from the server, without the leading all entry; tab i maps to entry i - 1.
     */
    private List<CouponClassBean.ObjBean> mClassBean;
    /**
     * List shown in the grid: the all entry with clsId 0 followed by mClassBean, narrowed by the
     * search filter.
     */
    private List<CouponClassBean.ObjBean> mClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_coupon_center);
        ButterKnife.bind(this);
        // Starts empty, so the popup can be built with just the all entry before the response
        // arrives.
        mClassBean = new ArrayList<>();
        getClassNet();
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})

    private void setPopList() {
        mClass = new ArrayList<>();
        CouponClassBean.ObjBean allBean = new CouponClassBean.ObjBean();
        allBean.setClassName("全部");
        allBean.setClsId(0);
        mClass.add(0, allBean);
        mClass.addAll(mClassBean);
        // Unfiltered snapshot that the search filters from and that the item click maps back
        // through; its indexes match the tab indexes.
        final List<CouponClassBean.ObjBean> mClassData = new ArrayList<>();
        mClassData.addAll(mClass);
        pop = LayoutInflater.from(this).inflate(R.layout.class_pop_list, null);
        editText = (ClearEditText) pop.findViewById(R.id.class_search_input);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //搜索框的文本变化后的动作
                //查询
                mClass.clear();
                // An empty query matches every name, so clearing the box restores the full list.
                for (int i = 0; i < mClassData.size(); i++) {
                    if (mClassData.get(i).getClassName().contains(editText.getText().toString())) {
                        // Adds copies with the same name and id, not the snapshot objects
                        // themselves.
                        CouponClassBean.ObjBean bean = new CouponClassBean.ObjBean();
                        bean.setClassName(mClassData.get(i).getClassName());
                        bean.setClsId(mClassData.get(i).getClsId());
                        mClass.add(bean);
                        topClassAdapter.notifyDataSetChanged();
                    }
                }
                topClassAdapter.notifyDataSetChanged();

            }
        });

        pop.findViewById(R.id.class_search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        pop.findViewById(R.id.search_history_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        ((TextView) pop.findViewById(R.id.class_search_num)).setText("共" + (mClassBean.size() + 1) + "个分类");
        RecyclerView recyclerView = (RecyclerView) pop.findViewById(R.id.class_search_Recyler);
        // Three entries per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        topClassAdapter = new ClassAdapter();
        recyclerView.setAdapter(topClassAdapter);

        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter, View view, int position) {
                //点击某项的动作
                for (int i = 0; i < mClassData.size(); i++) {
                    // Maps the tapped, possibly filtered, entry back to a tab by its id; the first
                    // match in mClassData picks the tab.
                    if (mClass.get(position).getClsId() == mClassData.get(i).getClsId()) {
                        // Passing false turns off smooth scrolling, so the pager jumps straight to
                        // the chosen page.
                        viewpager.setCurrentItem(i, false);
                        if (tab.getTabAt(i) != null) {
                            tab.getTabAt(i).select();
                        }
                        popupWindow.dismiss();
                        break;
                    }
                }
            }
        });
    }

    @OnClick(R.id.coupon_hp_tab_img)
    public void onViewClicked() {
        // Each tap builds a fresh popup view and list. setPopList must run first because setPopup
        // wraps the pop view that setPopList inflates.
        setPopList();
        setPopup();
        // The popup is anchored below the view with id viewfinder_view.
        popupWindow.showAsDropDown(findViewById(R.id.viewfinder_view));

    }

    @OnClick({R.id.base_nav_back, R.id.base_nav_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_nav_back:
                finish();
                break;
            case R.id.base_nav_right_img:
                startActivity(new Intent(this, MyCouponActivity.class));
                break;
        }
    }

    private void setPopup() {
        // Full width, content height, dismissed by a touch outside; the dismiss listener does
        // nothing.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void getClassNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof CouponClassBean) {
                    CouponClassBean bean = (CouponClassBean) result;
                    // Only a state of 1 builds the tabs; any other response leaves the pager
                    // empty.
                    if (bean.getState() == 1) {
                        mClassBean = bean.getObj();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/types"), HpGetCouponCenter.this, null, CouponClassBean.class, null, false, 0);
    }


    private void initData() {
        List<Fragment> listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        // Example: categories A with clsId 5 and B with clsId 7 give tabs all, A and B with flags
        // 0, 5 and 7.
        for (int i = 0; i < mClassBean.size() + 1; i++) {
            listTitle.add(i == 0 ? getString(R.string.all_online_order) : mClassBean.get(i - 1).getClassName());
            listFragment.add(new CouponFragment().setFlag(i == 0 ? i : mClassBean.get(i - 1).getClsId()));
        }
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), listFragment, listTitle);
        viewpager.setAdapter(viewPagerAdapter);
        // With n categories there are n + 1 pages, so a limit of n keeps every page alive from any
        // position.
        viewpager.setOffscreenPageLimit(mClassBean.size());
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }


    private class ClassAdapter extends BaseQuickAdapter<CouponClassBean.ObjBean, BaseViewHolder> {

        ClassAdapter() {
            super(R.layout.class_item, mClass);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponClassBean.ObjBean item) {
            helper.setText(R.id.class_item_name, item.getClassName());
            // Colours the entry whose category is shown on the pager's current tab.
            int current = viewpager.getCurrentItem();
            TextView name = helper.getView(R.id.class_item_name);
            // The first bind saves the view's original colours in its tag, so a recycled view that
            // was turned yellow can be restored.
            if (name.getTag() == null) {
                name.setTag(name.getTextColors());
            }
            // Page 0 is the all tab with clsId 0; page k corresponds to mClassBean entry k - 1.
            if (item.getClsId() == (current == 0 ? 0 : mClassBean.get(current - 1).getClsId())) {
                name.setTextColor(getResources().getColor(R.color.colorYellow));
            } else {
                name.setTextColor((ColorStateList) name.getTag());
            }
        }
    }


}
