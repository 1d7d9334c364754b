/*
 * Loads a category list from the server and then builds a tabbed pager: a leading page with flag
 * 0, then one page per category in list order. The id of the category on screen is tracked in
 * gcId, which feeds the search screen and the highlight in the category popup. Nothing is built in
 * onCreate: getClassNet's callback stores mClassBean and calls initData, so the tabs and the popup
 * wait for a reply with state 1. Each time the popup opens, setPopList inflates a new view with a
 * text filter, then setPopup wraps that view, so the two must run in that order.
 */
package com.tormevex.yimaishop.membersale;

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
import com.tormevex.yimaishop.entity.ClassBean;
import com.tormevex.libcomm.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path for ARouter, so it can be opened by route string without a class
 * reference.
 */
@Route(path = "/goods/MemberHotSaleHomePage")
public class MemberHotSaleHomePage extends BaseActivity {

    @BindView(R.id.out_buy_tab)
    XTabLayout tab;
    @BindView(R.id.out_buy_viewpager)
    ViewPager viewpager;

    /**
     * Recreated by every setPopList call, so the filter text and the adapter are reset on each
     * popup open.
     */
    private ClassAdapter topClassAdapter;
    /**
     * List the popup adapter holds by reference; the text watcher clears it and refills it in
     * place, so the grid shows only matching categories.
     */
    private List<ClassBean.ObjBean.ChildsBeanXX> mClass;
    private CommonPopupWindow popupWindow;
    private View pop;
    ClearEditText editText;

    /**
     * Stays null until a reply with state 1 arrives; category k here is page k + 1 in the pager.
     */
    private List<ClassBean.ObjBean.ChildsBeanXX> mClassBean;

    /**
     * Zero means the first page; it starts at 0 because onPageSelected does not fire for the page
     * shown first.
     */
    private int gcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_sale);
        ButterKnife.bind(this);
        // Tabs appear only after the reply, because initData is called from the request callback
        // and not here.
        getClassNet();
    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // With 3 categories this runs 4 times: index 0 gets the jingxuan title and flag 0, and
        // indexes 1 to 3 get the name and id of categories 0 to 2.
        for (int i = 0; i < mClassBean.size() + 1; i++) {
            titles.add(i == 0 ? getString(R.string.jingxuan) : this.mClassBean.get(i - 1).getClassname());
            fragments.add(new MemberBuyFragment().setFlag(i == 0 ? i : this.mClassBean.get(i - 1).getId()));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        // With n categories there are n + 1 pages, so a limit of n keeps every page's fragment
        // loaded from any position.
        viewpager.setOffscreenPageLimit(mClassBean.size());
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        //页面切换时记录当前分类id
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Uses the same index shift as initData, so page i maps to category i - 1.
                if (i == 0) {
                    gcId = 0;
                } else {
                    gcId = mClassBean.get(i - 1).getId();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //获取分类列表
    private void getClassNet() {
        // Any other reply type or state leaves mClassBean null, so no tabs are built and the popup
        // button does nothing.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof ClassBean) {
                    ClassBean bean = (ClassBean) obj;
                    if (bean.getState() == 1) {
                        mClassBean = ((ClassBean) obj).getObj().getChilds();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/cat/cascade"), this, null, ClassBean.class, null, false, 0);
    }

    @OnClick({R.id.out_buy_back, R.id.out_buy_tab_img, R.id.out_buy_search})
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.out_buy_search:
                Intent intent = new Intent(this, SearchMemberBuy.class);
                // The first page sends an empty gcId, and SearchMemberBuy passes that unchanged as
                // classId.
                if (gcId > 0) {
                    intent.putExtra("gcId", gcId + "");
                } else {
                    intent.putExtra("gcId", "");
                }
                startActivity(intent);
                break;
            //分类弹窗
            case R.id.out_buy_tab_img:
                // Guards the popup against a tap that comes before the category reply has arrived.
                if (mClassBean == null) {
                    break;
                }
                // setPopList must come first: it inflates pop and builds the adapter, and setPopup
                // hands that view to the builder.
                setPopList();
                setPopup();
                popupWindow.showAsDropDown(findViewById(R.id.out_buy_tab_line));
                break;
            //返回
            case R.id.out_buy_back:
                finish();
                break;
        }
    }

    /**
     * 新建pop
     */
    private void setPopup() {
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

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void setPopList() {
        // mClass becomes the filtered copy the adapter shows; mClassData stays the full list, and
        // the filter and click handlers both read it.
        mClass = new ArrayList<>();
        mClass.addAll(mClassBean);
        List<ClassBean.ObjBean.ChildsBeanXX> mClassData = new ArrayList<>();
        mClassData.addAll(mClass);
        pop = LayoutInflater.from(this).inflate(R.layout.class_pop_list, null);
        editText = pop.findViewById(R.id.class_search_input);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Rebuilds the filtered list from the full one. Each match is a new entry that
                // carries only the name and id. Typing "ab" keeps "ab" and "cab" and drops "ba".
                // Because an empty string is contained in every name, clearing the text brings
                // back all categories.
                mClass.clear();
                //遍历所有分类对象与editText文本的内容比较
                for (int i = 0; i < mClassData.size(); i++) {
                    if (mClassData.get(i).getClassname().contains(editText.getText().toString())) {
                        ClassBean.ObjBean.ChildsBeanXX beans = new ClassBean.ObjBean.ChildsBeanXX();
                        beans.setClassname(mClassData.get(i).getClassname());
                        beans.setId(mClassData.get(i).getId());
                        mClass.add(beans);
                        topClassAdapter.notifyDataSetChanged();
                    }
                }

                // Refreshes the grid even when nothing matches, so an empty result clears the old
                // items.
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
        ((TextView) pop.findViewById(R.id.class_search_num)).setText("共" + mClassBean.size() + "个分类");
        RecyclerView recyclerView = pop.findViewById(R.id.class_search_Recyler);
        // Lays out the categories in three columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(mGridLayoutManager);
        topClassAdapter = new ClassAdapter();
        recyclerView.setAdapter(topClassAdapter);
        //item监听
        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mClassData.size(); i++) {
                    // Maps a filtered entry back to its page by name: full-list index i is page i
                    // + 1. Only an equal name matches, and the first match in list order decides
                    // the page.
                    if (mClass.get(position).getClassname().equals(mClassData.get(i).getClassname())) {
                        // Jumps without animation. The pager's onPageSelected fires, so gcId is
                        // updated to the chosen category before the popup closes.
                        viewpager.setCurrentItem(i + 1, false);
                        tab.getTabAt(i + 1).select();
                        popupWindow.dismiss();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Takes mClass at construction, so in-place changes by the text watcher show up after
     * notifyDataSetChanged.
     */
    private class ClassAdapter extends BaseQuickAdapter<ClassBean.ObjBean.ChildsBeanXX, BaseViewHolder> {

        ClassAdapter() {
            super(R.layout.class_item, mClass);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassBean.ObjBean.ChildsBeanXX item) {
            helper.setText(R.id.class_item_name, item.getClassname());
            // The name of the category whose page is showing (id equal to gcId) is tinted.
            TextView name = helper.getView(R.id.class_item_name);
            // The first bind stores the view's original colors in its tag. A recycled view that
            // was tinted can then be set back to those colors.
            if (name.getTag() == null) {
                name.setTag(name.getTextColors());
            }
            // On the first page gcId is 0, so only a category whose id is 0 would be tinted there.
            if (item.getId() == gcId) {
                helper.setTextColor(R.id.class_item_name, getResources().getColor(R.color.color_3F94F5));
            } else {
                name.setTextColor((ColorStateList) name.getTag());
            }
        }
    }


}
