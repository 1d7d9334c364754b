/*
 * Shows a paged screen of product categories. On create it fetches a category tree over HTTP, then
 * builds one pager page per top-level category after a leading featured page, and binds the tabs
 * to the pager. A tab-image click builds a popup grid of the same categories with a text filter,
 * and tapping a grid item jumps the pager to that category. The selected page is tracked as
 * classId and handed to the search screen. mClassBean feeds the tabs, the page ids, the popup
 * contents and the grid highlight, and mClass is the list the grid adapter displays.
 */
package com.tormevex.yimaishop.collage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

@Route(path = "/goods/CollageHomepage")
public class CollageHomepage extends BaseActivity {

    @BindView(R.id.collage_hp_search)
    TextView search;
    @BindView(R.id.collage_hp_tab)
    XTabLayout tab;
    @BindView(R.id.collage_hp_viewpager)
    ViewPager viewpager;

    /**
     * Category id of the selected page, 0 for the featured page. It starts at 0 and changes only
     * in onPageSelected, so it stays 0 until the page changes.
     */
    private int classId;
    ClearEditText editText;
    private CommonPopupWindow popupWindow;
    /**
     * Filtered list the popup grid shows. ClassAdapter is built on this very list object, so
     * refilling it in place and notifying the adapter is how the grid updates.
     */
    private ArrayList<ClassBean.ObjBean.ChildsBeanXX> mClass;
    private View pop;

    /**
     * Top-level categories from the server. The whole list is replaced when a successful response
     * arrives.
     */
    private List<ClassBean.ObjBean.ChildsBeanXX> mClassBean;

    private ClassAdapter topClassAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_homepage);
        ButterKnife.bind(this);
        // Assigned before the request, so the popup finds an empty list rather than null if opened
        // before the response arrives.
        mClassBean = new ArrayList<>();
        getClassNet();
    }

    private void getClassNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // Only a ClassBean with state 1 builds the pager. Any other response leaves
                // mClassBean empty, and no pages are created.
                if (data instanceof ClassBean) {
                    ClassBean bean = (ClassBean) data;
                    if (bean.getState() == 1) {
                        mClassBean = bean.getObj().getChilds();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/cat/cascade"), this, null, ClassBean.class, null, false, 0);
    }

    private void initData() {
        List<Fragment> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        // The loop runs size+1 times; index 0 is the featured page and index i maps to
        // mClassBean[i-1]. Example: categories A (id 7) and B (id 12) give titles [featured, A, B]
        // and fragment flags [0, 7, 12].
        for (int i = 0; i < mClassBean.size() + 1; i++) {
            list1.add(i == 0 ? getString(R.string.jingxuan) : mClassBean.get(i - 1).getClassname());
            list.add(new CollectFragment().setFlag(i == 0 ? i : mClassBean.get(i - 1).getId()));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, list1);
        viewpager.setAdapter(adapter);
        // With size+1 pages, a limit of size pages on each side keeps every page alive once
        // created. In the example above, the limit is 2 for 3 pages.
        viewpager.setOffscreenPageLimit(mClassBean.size());
        // The tabs take their titles from the adapter's title list, so tab i matches page i.
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //0:精选 >0:mClassBean[position-1].getId();
                if (position == 0) {
                    classId = 0;
                } else {
                    // This also fires when the popup calls setCurrentItem, so classId follows both
                    // swipes and popup jumps.
                    classId = mClassBean.get(position - 1).getId();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.collage_hp_search, R.id.collage_hp_tab_img,
            R.id.collage_hp_foot_btn1, R.id.collage_hp_foot_btn2,
            R.id.collage_hp_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collage_hp_back:
                finish();
                break;
            case R.id.collage_hp_tab_img:
                // setPopList must run first, because it inflates pop, which setPopup wraps. Both
                // rebuild from scratch on every click, so the grid reflects the current
                // mClassBean.
                setPopList();
                setPopup();
                popupWindow.showAsDropDown(findViewById(R.id.collage_hp_line));
                break;
            case R.id.collage_hp_search:
                startActivity(new Intent(this, OllageSearchActivity.class)
                        .putExtra("classId", classId));
                break;
            case R.id.collage_hp_foot_btn2:
                startActivity(new Intent(this, PlayDescActivity.class));
                break;
            default:
                break;
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void setPopList() {
        //展示搜索结果的集合
        mClass = new ArrayList<>();
        // Copies references into a fresh list. The filter below later replaces them with new
        // objects that carry only classname and id.
        mClass.addAll(mClassBean);
        //最终数据
        List<ClassBean.ObjBean.ChildsBeanXX> mClassData = new ArrayList<>();
        // Unfiltered snapshot taken when the popup opens. Filtering and the tap lookup both read
        // it, not mClassBean.
        mClassData.addAll(mClass);
        pop = LayoutInflater.from(this).inflate(R.layout.class_pop_list, null);
        editText = pop.findViewById(R.id.class_search_input);
        /*
         * 搜索框
         * */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds mClass from the snapshot with a case-sensitive substring match on the
                // whole field text. Example: with Shoes, Socks and Hats, typing "S" keeps Shoes
                // and Socks, since Hats has only a lowercase s. Empty text matches every name, so
                // clearing the field restores the full list.
                mClass.clear();
                for (int i = 0; i < mClassData.size(); i++) {
                    if (mClassData.get(i).getClassname().contains(editText.getText().toString())) {
                        ClassBean.ObjBean.ChildsBeanXX child = new ClassBean.ObjBean.ChildsBeanXX();
                        child.setClassname(mClassData.get(i).getClassname());
                        child.setId(mClassData.get(i).getId());
                        mClass.add(child);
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
        //点击消失
        pop.findViewById(R.id.search_history_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        TextView class_search_num = pop.findViewById(R.id.class_search_num);
        // Shows the total category count, not the filtered count, and is set once when the popup
        // is built.
        class_search_num.setText("共" + mClassBean.size() + "个分类");
        /*
         * 分类列表
         * */
        RecyclerView mList = pop.findViewById(R.id.class_search_Recyler);
        mList.setLayoutManager(new GridLayoutManager(this, 3));
        // Created after the watcher is registered, which works because the watcher reads this
        // field only when the text changes.
        topClassAdapter = new ClassAdapter();
        mList.setAdapter(topClassAdapter);
        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Pager index is the position in mClassData plus 1 for the featured page. The
                // first category with the tapped item's id decides the page.
                for (int i = 0; i < mClassData.size(); i++) {
                    if (mClass.get(position).getId() == mClassData.get(i).getId()) {
                        // Example: with Shoes (id 5) at index 0 and Socks (id 9) at index 1,
                        // tapping Socks in a filtered grid of [Socks] finds i = 1 and opens page
                        // 2. Selecting the tab as well keeps the tab strip in step with the pager.
                        viewpager.setCurrentItem(i + 1, false);
                        tab.getTabAt(i + 1).select();
                        popupWindow.dismiss();
                        break;
                    }
                }
            }
        });
    }

    private void setPopup() {
        // Builds a full-width popup around pop that closes on outside touches. A new window is
        // created on every open.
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

    private class ClassAdapter extends BaseQuickAdapter<ClassBean.ObjBean.ChildsBeanXX, BaseViewHolder> {

        ClassAdapter() {
            // Binds to the list object currently held in mClass. Since setPopList assigns a new
            // mClass before creating the adapter, each adapter shows the list made for its own
            // popup.
            super(R.layout.class_item, mClass);
        }

        @Override
        protected void convert(BaseViewHolder holder, ClassBean.ObjBean.ChildsBeanXX item) {
            holder.setText(R.id.class_item_name, item.getClassname());
            // The item's id is compared with the category of the current page, which sits one
            // page after its index because of the featured tab.
            TextView name = holder.getView(R.id.class_item_name);
            // Saves the view's original colours once, so a recycled view that was highlighted can
            // be reset instead of staying yellow.
            if (!(name.getTag() instanceof ColorStateList)) {
                name.setTag(name.getTextColors());
            }
            // Example: on page 2 the highlight goes to items whose id equals mClassBean[1]. On the
            // featured page current is 0, so nothing is highlighted.
            int current = viewpager.getCurrentItem();
            if (current > 0 && mClassBean.get(current - 1).getId() == item.getId()) {
                name.setTextColor(getResources().getColor(R.color.colorYellow));
            } else {
                name.setTextColor((ColorStateList) name.getTag());
            }
        }
    }
}
