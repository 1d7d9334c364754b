/*
 * Loads a paged list of group-buy items and shows it in a RecyclerView with pull-to-refresh and
 * load-more. lazyLoad sends the first request once the view exists and is visible, and each later
 * page is requested from the adapter's load-more callback. A first-page response rebuilds the
 * layout and adapter through initUI, and later pages are appended to the existing adapter. flag
 * picks the list kind: 0 gives a vertical list with a header (banner plus a four-tile category
 * grid), and any other value gives a two-column grid filtered by classId. The paging state in cur
 * and total, and the selected-row state in oldList and oldposition, are shared between the network
 * callbacks, the scroll listener and onPause.
 */
package com.tormevex.yimaishop.collage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CollageBannerBean;
import com.tormevex.yimaishop.entity.CollageListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团列表
 */
public class CollectFragment extends BaseFragment {

    /**
     * Holds the ButterKnife bindings made in onCreateView; it is released in onDestroyView, which
     * sets mList and mRefresh back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.collage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    /**
     * Backing list that both CollageAdapter constructors hand to the adapter; it is replaced
     * whenever a first page arrives.
     */
    private List<CollageListBean.ObjBean.RowsBean> rowsBeans;

    private CollageAdapter mCollageAdapter;

    /**
     * Set when the view is created and cleared after the first request, so lazyLoad fetches at
     * most once per created view.
     */
    private boolean isPrepared;
    /**
     * 0 means the full list with a header; any other value is sent as classId and switches to the
     * grid layout.
     */
    private int flag;
    /**
     * Page count derived from the server total at 30 rows per page; the load-more listener
     * compares cur against it.
     */
    private int total;
    /**
     * 列表类型参数
     */
    public CollectFragment setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View views = inflater.inflate(R.layout.collage_fragment, container, false);

        unbinder = ButterKnife.bind(this, views);
        isPrepared = true;
        // Labels are built here because getString needs an attached context; setClassData indexes
        // this array in step with icon, so it must hold at least as many entries.
        name = new String[]{getString(R.string.all_tuan),
                getString(R.string.new_person_tuan),
                getString(R.string.super_tuan), getString(R.string.xianshi_tuan)};
        lazyLoad();
        return views;
    }

    /**
     * Filled by setClassData and passed to TopClassAdapter at construction, so it must be built
     * before that adapter.
     */
    private List<Map<String, Object>> classData; //顶部分类数据
    /**
     * Parallel to name: index i of both arrays describes the same category tile.
     */
    int[] icon = new int[]{R.mipmap.class_pt1, R.mipmap.class_pt2,
            R.mipmap.class_pt3, R.mipmap.class_pt4,}; //图标
    String[] name;                           //名字

    /**
     * Builds one map per icon, pairing the drawable id under "img" with the label under "text"; a
     * name array shorter than icon would throw an index error.
     */
    private void setClassData() {
        classData = new ArrayList<>();
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", icon[i]);
            map.put("text", name[i]);
            classData.add(map);
        }
            }



    /**
     * 1-based page number: reset to 1 on refresh, incremented by load-more and stepped back when a
     * later page fails.
     */
    private int cur = 1;//页数，

    /**
     * Posts cur, a page size of 30 and classId as a JSON body; page 1 replaces the whole list, and
     * other pages are appended.
     */
    private void getCollectData() {
        Map<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        map.put("rp", "30");
        // The full list (flag 0) sends an empty classId, e.g. flag 3 sends "3".
        map.put("classId", flag == 0 ? "" : flag + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // mRefresh is nulled by unbind, so a response arriving after the view is destroyed
                // is dropped here instead of touching freed views.
                if (mRefresh == null) return;
                if (object instanceof CollageListBean) {
                    CollageListBean collageListBean = (CollageListBean) object;
                    // Only state 1 is handled; any other state leaves the list as it was.
                    if (collageListBean.getState() == 1) {
                        if (cur == 1) {
                            rowsBeans = new ArrayList<>();
                            total = StringUtils.getPages(collageListBean.getObj().getTotal(), 30);
                            // The adapter is built over rowsBeans in initUI, so this list must be
                            // set before initUI runs.
                            rowsBeans = collageListBean.getObj().getRows();
                            // Runs on every first-page load, including pull-to-refresh, so the
                            // layout manager, adapter and listeners are rebuilt each time.
                            initUI();
                            // The empty view is only set for the grid lists; the flag 0 list keeps
                            // its header even with no rows.
                            if (rowsBeans.size() == 0 && flag != 0) {
                                mCollageAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();
                        } else {
                            // Appends to the adapter's own list and then clears the load-more
                            // spinner so the next page can be requested.
                            mCollageAdapter.addData(collageListBean.getObj().getRows());
                            mCollageAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // Any other state or a failed request ends the refresh or load-more; a failed
                // later page steps cur back.
                if (mRefresh == null) return;
                // A failed first page only stops the refresh spinner; a failed later page undoes
                // the increment, e.g. page 3 fails, cur returns to 2, and the next load-more asks
                // for 3 again.
                if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    cur--;
                    mCollageAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/group/acti/list"), getActivity(), JSON.toJSONString(map),
                CollageListBean.class, null, cur == 1 ? true : false, 6);
    }

    /**
     * 是否已添加列表间距
     */
    private boolean isFirstLoad = false;

    /**
     * Kept so that a rebuild can detach the previous listener; otherwise each refresh would stack
     * another one.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Configures the RecyclerView for the current flag and wires the item click, refresh and
     * load-more handlers to a new adapter over rowsBeans.
     */
    private void initUI() {
        if (flag == 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mList.setLayoutManager(mLayoutManager);
            mCollageAdapter = new CollageAdapter();
        } else {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            mList.setLayoutManager(mLayoutManager);
            if (scrollListener != null) mList.removeOnScrollListener(scrollListener);
            mList.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Any scroll state change clears the showCode mark on the row at oldposition
                    // and redraws; oldList of -1 means no row is marked.
                    if (oldList == -1) return;//如果当前无点击项中则，无需刷新
                    rowsBeans.get(oldposition).setShowCode(false);
                    mCollageAdapter.notifyDataSetChanged();
                    oldList = -1;
                    oldposition = 0;
                    super.onScrollStateChanged(recyclerView, newState);

                }
            });
            // The decoration survives a layout manager swap, so it is added only on the first grid
            // build; adding it on each refresh would stack the spacing.
            if (!isFirstLoad) {
                isFirstLoad = true;
                mList.addItemDecoration(new SpaceItemDecoration(6, -1));
            }
            mCollageAdapter = new CollageAdapter(1);

        }
        // Binding attaches the adapter to mList, which load-more and the empty view both work
        // through, so it has to come before them.
        mCollageAdapter.bindToRecyclerView(mList);
        // Stops load-more from firing when the first page does not fill the screen.
        mCollageAdapter.disableLoadMoreIfNotFullPage();
        // The header only exists for the full list; setClassData runs first because initHead
        // creates TopClassAdapter over classData.
        if (flag == 0) {
            setClassData();
            // A throwaway LinearLayout parent lets the header's layout params be resolved without
            // attaching it.
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.collage_head, new LinearLayout(getActivity()), false);
            initHead(headView);
            mCollageAdapter.addHeaderView(headView);
        }
        mCollageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodDetail.class);
                intent.putExtra("goodsId", ((CollageListBean.ObjBean.RowsBean) adapter.getItem(position)).getGoodsId());
                startActivity(intent);
            }
        });
        // Resetting cur to 1 sends the next response down the first-page branch, which rebuilds
        // the list.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cur = 1;
                rowsBeans = new ArrayList<>();
                getCollectData();
            }
        });
        ///底部加载更多
        mCollageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 3, requests at cur 1 and 2 fetch pages 2 and 3; at cur 3 loadMoreEnd
                // shows the end-of-list state.
                if (cur < total) {
                    mCollageAdapter.setEnableLoadMore(true);
                    cur++;
                    getCollectData();
                } else {
                    mCollageAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }


    private TopClassAdapter topClassAdapter;

    /**
     * Requests the banner data asynchronously and then sets up the category grid at once, so the
     * grid appears before the banner.
     */
    private void initHead(View headView) {
        Banner banner = (Banner) headView.findViewById(R.id.collage_banner);
        String url = BaseUrl.getUrl("/group/acti/groupBanner");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // The banner is only built on a successful typed response; there is no error
                // handler, so a failure leaves it empty.
                if (object instanceof CollageBannerBean) {
                    CollageBannerBean collageBannerBean = (CollageBannerBean) object;
                    List<String> imgList = new ArrayList<>();
                    // Image URLs keep the server order, so a banner position indexes the same
                    // entry of getObj() in the click handler.
                    for (int i = 0; i < collageBannerBean.getObj().size(); i++) {
                        imgList.add(collageBannerBean.getObj().get(i).getImgUrl());
                    }
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Type 5 opens the goods detail with relateId as goodsId, type 6 opens
                            // the goods list with relateId as gcId, and other types do nothing.
                            switch (collageBannerBean.getObj().get(position).getType()){
                                case 5:
                                    Intent intent = new Intent(getActivity(), GoodDetail.class);
                                    intent.putExtra("goodsId", collageBannerBean.getObj().get(position).getRelateId());
                                    startActivity(intent);
                                    break;
                                case 6:
                                    Intent intent1 = new Intent(getActivity(), GoodList.class);
                                    intent1.putExtra("gcId", collageBannerBean.getObj().get(position).getRelateId());
                                    startActivity(intent1);
                                    break;
                                default:
                                    break;



                            }

                            }
                    });
                    //轮播图
                    banner.setImageLoader(new GlideImageLoader()).setImages(imgList).start();
                }
            }
        }).jsonPost(url, getActivity(), null, CollageBannerBean.class, null, false, 0);


        // Four columns fit the four category tiles in a single row.
        RecyclerView mHeadGridView = (RecyclerView) headView.findViewById(R.id.collage_head_grid);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mHeadGridView.setLayoutManager(layoutManager);
        topClassAdapter = new TopClassAdapter();
        mHeadGridView.setAdapter(topClassAdapter);
        topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), SearchGroupGoodsListActivity.class);
                // collageFlag is the 1-based tile number as a string, while type is the raw
                // position, e.g. the second tile sends "2" and 1.
                intent.putExtra("collageFlag", (position + 1) + "");
                intent.putExtra("type", position);
                startActivity(intent);
            }

        });
    }

    /**
     * Fetches only when onCreateView has prepared the view and the BaseFragment field isVisible is
     * true; clearing isPrepared afterwards stops repeat loads.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        } else {
            getCollectData();
            isPrepared = false;
        }
    }

    /**
     * After this, mList and mRefresh are null, which the mRefresh null checks in the HTTP
     * callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 拼团列表
     */
    private class CollageAdapter extends BaseQuickAdapter<CollageListBean.ObjBean.RowsBean, BaseViewHolder> {
        /**
         * 0 selects the full card layout item_collect, and 1 selects the compact homepage_item
         * grid cell.
         */
        int type;

        /**
         * Both constructors capture rowsBeans as it is at construction, so the list has to be
         * assigned before initUI builds the adapter.
         */
        CollageAdapter() {
            super(R.layout.item_collect, rowsBeans);
        }

        CollageAdapter(int type) {
            super(R.layout.homepage_item, rowsBeans);
            this.type = type;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, CollageListBean.ObjBean.RowsBean item) {
            if (type == 0) {
                ImageView goodsImg = helper.getView(R.id.item_collage_age);
                ImageUtils.ImgLoder(getActivity(), item.getGoodsMainImg(), goodsImg);

                helper.setText(R.id.item_collage_name, item.getGoodsName() + "").setText(R.id.item_collage_desc, item.getDesc())
                        .setText(R.id.item_collage_price, StringUtils.getPriceOrder(item.getGroupPrice()));
                // The G badge is hidden when the value is 0.
                helper.setVisible(R.id.item_collage_G, item.getG() != 0);
                TextView oldPrice = (TextView) helper.getView(R.id.item_collage_old_price);
                // setFlags replaces all paint flags, so anti-aliasing is set together with the
                // strike-through for the original price.
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.item_collage_old_price, StringUtils.getPriceOrder(item.getPrice()));
                TextView mG = (TextView) helper.getView(R.id.item_collage_G);
                mG.setText(item.getG() + "");
                ShowGUtils.showGUtils(null, mG, "");
                // Shows the sold count, e.g. a count of 12 reads "已拼12件".
                helper.setText(R.id.item_collage_to_num, "已拼" + item.getCount() + "件");
                ((SuperTextView) helper.getView(R.id.item_collage_num)).setText(item.getLimit() + "人团");
                ((SuperTextView) helper.getView(R.id.item_collage_to_collage)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The join button opens the same detail page as tapping the row.
                        Intent intent = new Intent(getActivity(), GoodDetail.class);
                        intent.putExtra("goodsId", item.getGoodsId());
                        startActivity(intent);
                    }
                });
            } else {
                ImageView mImg1 = helper.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(getActivity(), item.getGoodsMainImg(), mImg1);
                helper.setText(R.id.homepage_name, item.getGoodsName() + "");
                helper.setText(R.id.homepage_price, "" + StringUtils.getPriceOrder(item.getGroupPrice()));
                TextView mScore1 = (TextView) helper.getView(R.id.homepage_score);
                mScore1.setText(item.getG() + "");
                ShowGUtils.showGUtils(null, mScore1, "");
                helper.setText(R.id.homepage_to_num, "已拼" + item.getCount() + "件");

            }

        }
    }

    /**
     * Takes classData at construction, so setClassData must run first.
     */
    private class TopClassAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        TopClassAdapter() {
            super(R.layout.item_homepage_head_grid, classData);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Map<String, Object> item) {
            ImageView classIcon = (ImageView) helper.getView(R.id.homepage_head_grid_img);
            // The icon comes from the icon array at the layout position, not from the map's "img"
            // entry; this adapter has no header, so positions run from 0 to 3 in step with icon.
            classIcon.setImageResource(icon[helper.getLayoutPosition()]);
            helper.setText(R.id.homepage_head_grid_text, item.get("text").toString());
        }
    }

    /**
     * -1 means no row is currently marked; oldposition is the index in rowsBeans of the marked
     * row.
     */
    private int oldList = -1;
    private int oldposition = 0;

    /**
     * Clears the marked row when the page is left, in the same way as the grid's scroll listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (oldList == -1) return;//如果当前无点击项中则，无需刷新
        rowsBeans.get(oldposition).setShowCode(false);
        mCollageAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }
}
