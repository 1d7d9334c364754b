/*
 * Shows a two-pane category browser: a left RecyclerView of top-level names and a
 * SortDetailFragment on the right that is given the whole category list. When the view exists and
 * the fragment is visible, lazyLoad posts a request. setData flattens a successful ClassBean reply
 * into SortBean, which then becomes the left list and a new detail fragment, and further loads
 * stop. Left clicks, and scroll reports from the detail fragment through check, both go through
 * setChecked. It moves the highlight, tells ItemHeaderDecoration the current group and centres the
 * row.
 */
package com.tormevex.yimaishop.main.classlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ClassBean;
import com.tormevex.yimaishop.main.classlist.adapter.ItemHeaderDecoration;
import com.tormevex.yimaishop.main.classlist.bean.SortBean;
import com.tormevex.yimaishop.main.classlist.listener.CheckListener;
import com.tormevex.yimaishop.search.SearchActivty;

import java.util.ArrayList;
import java.util.List;

/***
 * 栏目
 */
@Route(path = "/main/ClassFragment")
public class ClassFragment extends BaseFragment implements CheckListener {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.class_search)
    TextView classSearch;

    private Unbinder unbinder;
    private List<String> list;
    private SortAdapter mSortAdapter;
    private SortBean mSortBean;
    /**
     * Set by a left click; the next check call with isClick false clears it instead of moving the
     * highlight.
     */
    private boolean isMoved;
    /**
     * Row clicked last; used as the ItemHeaderDecoration tag on clicks.
     */
    private int targetPosition;
    private LinearLayoutManager mLinearLayoutManager;
    private SortDetailFragment mSortDetailFragment;
    private Context mContext;
    /**
     * True from view creation until a successful load; lazyLoad does nothing while it is false.
     */
    private boolean isPrepared;//初始化变量

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        isPrepared = true;
        lazyLoad();//集成可见时请求方式
        return view;
    }

    /**
     * 获取栏目数据
     */
    private void ClassNet() {
        new HttpConnect(new GetNet()).jsonPost(BaseUrl.getUrl("/base/cat/cascade"), getActivity(), null, ClassBean.class, null, true, 0);
    }

    private class GetNet implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof ClassBean) {
                ClassBean mClassBean = (ClassBean) obj;
                int state = mClassBean.getState();
                // Any other state is ignored and isPrepared stays true, so the next lazyLoad
                // requests again.
                // A reply after the view is gone (unbound) is dropped.
                if (state == 1 && rvSort != null) {
                    setData(mClassBean);
                    // setData must fill mSortBean before initData, and initData must fill list
                    // before initView, because SortAdapter's constructor takes list as its data.
                    initData();
                    initView();
                    isPrepared = false;
                }
            }
        }
    }


    /**
     * Describe 设置数据 .
     */
    private void setData(ClassBean mClassBean) {
        // Flattens three levels into two: each top-level child becomes a group named by its
        // classname. The group's entries are all grandchildren across its second-level children,
        // whose own names are dropped. For example, A with children B1 (C1, C2) and B2 (C3) gives
        // group A with entries C1, C2, C3; each id becomes the text cacode.
        mSortBean = new SortBean();
        ArrayList<SortBean.CategoryOneArrayBean> categoryOneArray = new ArrayList<>();
        List<ClassBean.ObjBean.ChildsBeanXX> childs = mClassBean.getObj().getChilds();
        int size = childs.size();

        for (int i = 0; i < size; i++) {
            SortBean.CategoryOneArrayBean categoryOneArrayBean = new SortBean.CategoryOneArrayBean();
            categoryOneArrayBean.setName(childs.get(i).getClassname());

            List<SortBean.CategoryOneArrayBean.CategoryTwoArrayBean> categoryTwoArray = new ArrayList<>();
            List<ClassBean.ObjBean.ChildsBeanXX.ChildsBeanX> childsList = childs.get(i).getChilds();
            int sizeChild = childsList.size();

            for (int j = 0; j < sizeChild; j++) {
                List<ClassBean.ObjBean.ChildsBeanXX.ChildsBeanX.ChildsBean> childsBeans = childsList.get(j).getChilds();
                int childs_Size = childsBeans.size();
                for (int k = 0; k < childs_Size; k++) {
                    SortBean.CategoryOneArrayBean.CategoryTwoArrayBean categoryTwoBean = new SortBean.CategoryOneArrayBean.CategoryTwoArrayBean();

                    categoryTwoBean.setImgsrc(childsBeans.get(k).getIconUrl());
                    categoryTwoBean.setName(childsBeans.get(k).getClassname());
                    categoryTwoBean.setCacode(childsBeans.get(k).getId() + "");

                    categoryTwoArray.add(categoryTwoBean);
                }

            }
            categoryOneArrayBean.setCategoryTwoArray(categoryTwoArray);

            categoryOneArray.add(categoryOneArrayBean);
        }
        mSortBean.setCategoryOneArray(categoryOneArray);
    }

    @OnClick(R.id.class_search)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), SearchActivty.class);
        startActivity(intent);
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSort.setLayoutManager(mLinearLayoutManager);
        mSortAdapter = new SortAdapter();
        // bindToRecyclerView also attaches this adapter to rvSort.
        mSortAdapter.bindToRecyclerView(rvSort);
        mSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored until createFragment has made the detail fragment.
                if (mSortDetailFragment == null)
                    return;
                isMoved = true;
                targetPosition = position;
                setChecked(position, true);
            }
        });
    }

    /**
     * 加载默认数据
     */
    private void initData() {
        List<SortBean.CategoryOneArrayBean> categoryOneArray = mSortBean.getCategoryOneArray();
        list = new ArrayList<>();
        int length = categoryOneArray.size();
        for (int i = 0; i < length; i++) {
            list.add(categoryOneArray.get(i).getName());
        }

        rvSort.setAdapter(mSortAdapter);
        createFragment();

    }

    /**
     * 设置显示碎片
     */
    private void createFragment() {
        // The detail fragment goes into the activity's fragment manager, so lin_fragment must be
        // found from the activity. Each successful load puts a new one in place of those there.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("right", mSortBean.getCategoryOneArray());
        mSortDetailFragment.setArguments(bundle);
        mSortDetailFragment.setListener(this);
        fragmentTransaction.replace(R.id.lin_fragment, mSortDetailFragment);
        fragmentTransaction.commit();
    }

    private void setChecked(int pos, boolean isClick) {
        if (isClick) {
            List<SortBean.CategoryOneArrayBean> categoryOneArray = mSortBean.getCategoryOneArray();
            mSortAdapter.setCheckedPosition(pos);
            // The detail index counts entries in earlier groups plus one per earlier group: with
            // group sizes 3, 2 and 4, clicking group 2 gives total 5 and passes 7.
            int total = 0;
            for (int i = 0; i < pos; i++) {
                total += categoryOneArray.get(i).getCategoryTwoArray().size();
            }
            mSortDetailFragment.setData(total + pos);
            //右侧栏目滚动到指定位置，设置左侧悬浮
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            // If a click set isMoved, this report only clears it and keeps the clicked highlight;
            // otherwise the highlight follows the reported group.
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(pos);
            }
            //设置左侧悬浮
            ItemHeaderDecoration.setCurrentTag(String.valueOf(pos));
        }
        moveToCenter(pos);
    }

    private void moveToCenter(int pos) {
        //将点中的position移动到中间位置方便观察
        View childAt = rvSort.getChildAt(pos - mLinearLayoutManager.findFirstVisibleItemPosition());
        // getChildAt takes an index among laid-out rows, so pos is offset by the first visible
        // position; a row not laid out gives null and no scroll. For a row at top 900 in a
        // 1200-pixel list, y is 300 and the row ends at 600, the middle.
        if (childAt != null) {
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    /**
     * Called by SortDetailFragment, which receives this fragment as its listener in
     * createFragment.
     */
    @Override
    public void check(int pos, boolean isClick) {
        setChecked(pos, isClick);
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the base class; both flags must be set, so loading waits until the
        // fragment has a view and is visible.
        if (!isPrepared || !isVisible) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to 1, so only an explicit 0 hides the title.
            int visibleTitle = bundle.getInt("visibleTitle", 1);
            if (visibleTitle == 0) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
            }
        }
        ClassNet();//请求栏目数据
    }

    public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Starts at 0, so the first row is highlighted before any selection.
         */
        private int checkedPosition;

        public void setCheckedPosition(int pos) {
            checkedPosition = pos;
            //刷新列表
            notifyDataSetChanged();
        }

        public SortAdapter() {
            super(R.layout.item_sort_list, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            LinearLayout linearLayout = helper.getView(R.id.linear_layout);
            TextView sort = helper.getView(R.id.tv_sort);
            sort.setText(item);
            if (helper.getLayoutPosition() == checkedPosition) {
                linearLayout.setBackgroundResource(R.drawable.class_select_bg);
                sort.setTextColor(getActivity().getResources().getColor(R.color.colorYellow));
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
                sort.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
