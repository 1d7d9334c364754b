/*
 * Builds the pre-sale screen once the category list arrives: one featured page followed by one
 * OutBuyFragment per category, with each tab titled and tied to the ViewPager. A page-change
 * listener keeps gcId on the shown category so the search button can pass it on. The tab icon
 * opens a popup with a three-column grid of categories, filtered by typed text, and tapping one
 * jumps to that category's page. The popup view, its filter snapshot and its adapter are rebuilt
 * each time it opens.
 */
package com.tormevex.yimaishop.outbuying;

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
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/*
   预售主界面
 */
public class OutBuyingMainActivity extends BaseActivity {


    @BindView(R.id.out_buy_tab)
    XTabLayout tab;
    @BindView(R.id.out_buy_viewpager)
    ViewPager viewpager;
    /**
     * Category list from the server; page i (for i ≥ 1) belongs to entry i - 1.
     */
    private List<ClassBean.ObjBean.ChildsBeanXX> mClassBean;
    /**
     * The list behind ClassAdapter, refilled in place by the popup filter.
     */
    private List<ClassBean.ObjBean.ChildsBeanXX> mClass;
    private ClassAdapter topClassAdapter;
    private CommonPopupWindow popupWindow;
    private View pop;
    /**
     * Category id of the shown page, or 0 on the featured page.
     */
    private int gcId;
    ClearEditText editText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_buying);
        ButterKnife.bind(this);
        // Stays empty until getClassNet succeeds, so anything reading it before then sees no
        // categories.
        mClassBean = new ArrayList<>();
        getClassNet();

    }

    private void initData() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Builds one more page than there are categories: with 3 categories, pages 0 to 3 are
        // built, page 0 is featured with flag 0, and page i gets the id of entry i - 1.
        for (int i = 0; i < mClassBean.size() + 1; i++) {
            title.add(i == 0 ? getString(R.string.jingxuan) : mClassBean.get(i - 1).getClassname());
            fragments.add(new OutBuyFragment().setFlag(i == 0 ? i : mClassBean.get(i - 1).getId()));
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(adapter);
        // A limit equal to the category count keeps every page alive from any position, since no
        // page is further away than that; with 3 categories the farthest gap is page 0 to page 3.
        viewpager.setOffscreenPageLimit(mClassBean.size());
        tab.setupWithViewPager(viewpager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    gcId = 0;
                } else {
                    gcId = mClassBean.get(position - 1).getId();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void getClassNet() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof ClassBean) {
                    ClassBean classBean = (ClassBean) object;
                    // Pages are built only on state 1; any other result leaves the ViewPager
                    // without an adapter.
                    if (classBean.getState() == 1) {
                        mClassBean = classBean.getObj().getChilds();
                        initData();
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/base/cat/cascade"), this, null, ClassBean.class, null, false, 0);
    }


    @OnClick({R.id.out_buy_back, R.id.out_buy_search, R.id.out_buy_tab_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.out_buy_back:
                finish();
                break;
            case R.id.out_buy_search:
                Intent intent = new Intent(OutBuyingMainActivity.this, SearchOutBuyingGoodsListActivity.class);
                // The featured page and non-positive ids send an empty string; other ids are sent
                // as text.
                if (gcId > 0) {
                    intent.putExtra("gcId", gcId + "");
                } else {
                    intent.putExtra("gcId", "");
                }
                startActivity(intent);
                break;
            case R.id.out_buy_tab_img:
                // setPopList has to run first, because setPopup passes the newly inflated pop view
                // to the builder; each tap creates a new popup.
                setPopList();
                setPopup();
                popupWindow.showAsDropDown(findViewById(R.id.out_buy_tab_line));
                break;
        }
    }

    private void setPopup() {
        popupWindow = new CommonPopupWindow.Builder(this).setView(pop)
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true).create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void setPopList() {
        // mClass is the adapter's list and is filtered in place, while mClassData keeps the full
        // set to filter from.
        mClass = new ArrayList<>();
        mClass.addAll(mClassBean);
        final List<ClassBean.ObjBean.ChildsBeanXX> mClassData = new ArrayList<>();
        mClassData.addAll(mClass);
        pop = LayoutInflater.from(this).inflate(R.layout.class_pop_list, null);
        editText = pop.findViewById(R.id.class_search_input);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds mClass from the snapshot with the entries whose name contains the typed
                // text; empty text matches every name, so clearing the field brings back the full
                // list.
                mClass.clear();
                for (int i = 0; i < mClassData.size(); i++) {
                    if (mClassData.get(i).getClassname().contains(editText.getText().toString())) {
                        ClassBean.ObjBean.ChildsBeanXX bean = new ClassBean.ObjBean.ChildsBeanXX();
                        bean.setClassname(mClassData.get(i).getClassname());
                        bean.setId(mClassData.get(i).getId());
                        mClass.add(bean);
                        topClassAdapter.notifyDataSetChanged();
                    }
                }
                topClassAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
        TextView n = pop.findViewById(R.id.class_search_num);
        // The count shows the full number of categories and does not change when filtering.
        n.setText("共" + mClassBean.size() + "个分类");
        RecyclerView recyclerView = pop.findViewById(R.id.class_search_Recyler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        topClassAdapter = new ClassAdapter();
        recyclerView.setAdapter(topClassAdapter);
        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the filtered mClass, not the pages, so it is mapped back by id;
                // for example, text that leaves a single match gives position 0 whichever page
                // that category is on.
                for (int i = 0; i < mClassData.size(); i++) {
                    // The snapshot entry with the tapped id selects its page, offset by one for the
                    // featured page.
                    if (mClass.get(position).getId() == mClassData.get(i).getId()) {
                        viewpager.setCurrentItem(i + 1, false);
                        tab.getTabAt(i + 1).select();
                        popupWindow.dismiss();
                    }
                }
            }
        });
    }

    private class ClassAdapter extends BaseQuickAdapter<ClassBean.ObjBean.ChildsBeanXX, BaseViewHolder> {

        ClassAdapter() {
            super(R.layout.class_item, mClass);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassBean.ObjBean.ChildsBeanXX item) {
            helper.setText(R.id.class_item_name, item.getClassname());
            TextView name = helper.getView(R.id.class_item_name);
            // The first bind saves the view's original text colors in a tag, so a recycled view
            // that was highlighted can be restored in the else branch below.
            if (name.getTag(R.id.class_item_name) == null) {
                name.setTag(R.id.class_item_name, name.getTextColors());
            }
            // Highlights the entry whose page is showing, matched by id using the same one-page offset.
            int page = viewpager.getCurrentItem();
            if (page > 0 && mClassBean.get(page - 1).getId() == item.getId()) {
                helper.setTextColor(R.id.class_item_name, getResources().getColor(R.color.color_3F94F5));
            } else {
                name.setTextColor((ColorStateList) name.getTag(R.id.class_item_name));
            }

        }

    }

}
