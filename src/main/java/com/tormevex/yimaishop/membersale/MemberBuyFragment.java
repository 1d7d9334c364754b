/*
 * Shows a paged product list for one category tab, backed by a RecyclerView inside a
 * pull-to-refresh layout. The flag set by setFlag chooses the mode. Flag 0 fetches the banner list
 * first, then the goods with an empty classId, and puts a banner header above them. Any other flag
 * fetches goods filtered by that classId. lazyLoad starts the first fetch once the view exists and
 * the fragment is visible. The first page's reply builds the adapter and listeners in initUI.
 * Later pages append, and cur tracks the page in flight so stale or failed replies can be ignored
 * or rolled back.
 */
package com.tormevex.yimaishop.membersale;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.MemberListBean;
import com.tormevex.yimaishop.entity.OutBuyBannerBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberBuyFragment extends BaseFragment {
    @BindView(R.id.collage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;

    private Unbinder unbinder;
    /**
     * 0 selects the banner-and-all-goods mode; any other value is sent as the classId filter.
     */
    private int flag;
    /**
     * cur is the 1-based page last requested. total is the page count derived from the first
     * page's reply.
     */
    private int cur = 1;
    private int total;
    private List<OutBuyBannerBean.ObjBean> objBeanList;
    private StateAdapter stateAdapter;
    private List<MemberListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Set when a view is created and cleared after the first load, so lazyLoad fetches at most
     * once per view.
     */
    private boolean isPrepared;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_detault_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        lazyLoad();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mList and mRefresh, which is why the network callbacks check mRefresh
        // for null before touching views.
        unbinder.unbind();
    }
    /**
     * Must be called before the view is created, since lazyLoad and every request read flag.
     */
    public MemberBuyFragment setFlag(int flag){
        this.flag=flag;
        return this;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !this.isVisible) {
            return;
        }
        // Cleared before the request is sent, so a second visibility change cannot start a
        // duplicate first load.
        isPrepared = false;
        if(flag==0){
            getBannerList();
        }else{
            getGoodsList();
        }
    }
    /*
     * 拼购轮播图
     * */
    public  void getBannerList() {
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                if (response instanceof OutBuyBannerBean) {
                    OutBuyBannerBean bean = (OutBuyBannerBean) response;
                    // The banner list must be stored before getGoodsList, because the first page's
                    // initUI builds the header from it.
                    objBeanList = bean.getObj();

                    getGoodsList();
                }
            }
        };
        HttpConnect connect = new HttpConnect(listener, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // A banner failure only stops the refresh spinner; no goods request follows.
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/distribution/distributionBanner"), getActivity(), null, OutBuyBannerBean.class, null, false, 6);
    }
    /*外拼列表*/
    private void getGoodsList() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cur", cur + "");
        // 30 rows per page, the same size used below to compute the page count.
        map.put("rp", 30 + "");
        map.put("classId",flag==0? "":flag+"");
        // Captures the page this request is for, so its callbacks can tell whether cur has moved
        // since.
        final int page = cur;
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object response) {
                // Replies for a page that is no longer current, or after the views are gone, are dropped.
                if (page != cur || mRefresh == null) {
                    return;
                }
                if (response instanceof MemberListBean) {
                    MemberListBean bean = (MemberListBean) response;
                    if (bean.getState() == 1) {
                        if (cur == 1) {
                            rowsBeans = new ArrayList<>();
                            // total counts pages, not rows; onLoadMoreRequested compares it with
                            // cur.
                            total = StringUtils.getPages(bean.getObj().getTotal(), 30);
                            rowsBeans = bean.getObj().getRows();
                            // Every first-page reply, including each pull-to-refresh, builds a new
                            // adapter. rowsBeans is set beforehand because the adapter's
                            // constructor takes that list.
                            initUI();
                            // In flag-0 mode the banner header stays visible, so an empty list
                            // shows no empty view there.
                            if(rowsBeans.size()==0&&flag!=0){
                                stateAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();

                        } else if (cur != 1) {
                            stateAdapter.addData(bean.getObj().getRows());
                            stateAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        };
        HttpConnect connect = new HttpConnect(listener, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // A failed request or another state ends the refresh, or gives the load-more a
                // retry row for the same page.
                if (page != cur || mRefresh == null) {
                    return;
                }
                if (page == 1) {
                    mRefresh.finishRefresh();
                } else {
                    // Rolls the page back so the retry asks for the same page again. For example,
                    // failing page 3 sets cur to 2, and the next load-more request increments it
                    // back to 3.
                    cur = page - 1;
                    stateAdapter.loadMoreFail();
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/distribution/goodsList"), getActivity(), JSON.toJSONString(map), MemberListBean.class, null, cur == 1, 6);
    }

    private void initUI() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);
        stateAdapter = new StateAdapter();
        stateAdapter.bindToRecyclerView(mList);
        // Turns load-more off when the first page does not fill the screen, so a short list
        // triggers no extra page request.
        stateAdapter.disableLoadMoreIfNotFullPage();
        if(flag==0){
            // The header is added only in flag-0 mode, after the banner reply has filled
            // objBeanList.
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.out_buy_main_head, new LinearLayout(getActivity()), false);
            initHead(headView);
            stateAdapter.addHeaderView(headView);
        }
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1; in flag-0 mode it also refetches the banner before
                // the goods.
                cur = 1;
                rowsBeans = new ArrayList<>();
                if(flag==0){
                    getBannerList();
                }else{
                    getGoodsList();
                }
            }
        });
        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pages are requested one at a time until cur reaches total. With total 3,
                // requests go for pages 2 and 3, and the next call ends load-more.
                if (cur < total) {
                    stateAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getGoodsList();
                } else {
                    stateAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    private void initHead(View headView) {
        CardView cardView=headView.findViewById(R.id.collage_cardView);
       final ImageView imageView = headView.findViewById(R.id.collage_img);
        TestWh.setHeight(imageView,getActivity(),0.45);
        imageView.setImageResource(R.color.colorzi);
        TestWh.setHeight(cardView,getActivity(),0.4347);
        Banner banner = headView.findViewById(R.id.collage_banner);
        List<String> bannerUrl = new ArrayList<>();
        // objBeanList must already be set by getBannerList's reply; the header's image URLs are
        // taken in list order.
        for (int i = 0; i < objBeanList.size(); i++) {
            bannerUrl.add(objBeanList.get(i).getImgUrl());
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {

                // Type 7 opens a product detail and type 8 opens a product list, both keyed by
                // relateId. Any other type does nothing.
                switch (objBeanList.get(i).getType()) {
                    case 7:
                        Intent goodintent = new Intent(getActivity(), GoodDetail.class);
                        goodintent.putExtra("goodsId", objBeanList.get(i).getRelateId());
                        startActivity(goodintent);
                        break;
                    case 8:
                        Intent intent_t = new Intent(getActivity(), GoodList.class);
                        intent_t.putExtra("gcId", objBeanList.get(i).getRelateId());
                        startActivity(intent_t);
                        break;
                    default:
                        break;
                }
            }
        });
        banner.setImageLoader(new GlideImageLoader()).setImages(bannerUrl).start();
    }


    /*
    * 拼购
    * */
    private class StateAdapter extends BaseQuickAdapter<MemberListBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        StateAdapter() {
            // Starts on the rowsBeans list current at construction; later pages arrive through
            // addData.
            super(R.layout.item_member_buying, rowsBeans);
            setOnItemClickListener(this);

        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, MemberListBean.ObjBean.RowsBean item) {
            helper.setText(R.id.out_buy_goods_name, item.getGoodsName());
            helper.setText(R.id.out_buy_goods_price, StringUtils.getPriceOrder(item.getGoodsPrice()));
            TextView textView = helper.getView(R.id.out_buy_goods_old_price);
            // The strike-through marks the old price against the current one above it.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("￥ " + StringUtils.getPriceOrder02(item.getOldPrice()));
            helper.setText(R.id.out_buy_goods_desc, item.getGoodsDesc());
            helper.setText(R.id.out_buy_goods_buy_number, "已售" + item.getGoodsSale() + "件");
          ImageView  imageView = helper.getView(R.id.out_buy_goods_img);
            ImageUtils.ImgLoder(getActivity(), item.getGoodsPic(), imageView);

        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            // Opens the detail for the tapped row's goodsId, taken from the adapter's own data.
            intent.putExtra("goodsId", getData().get(position).getGoodsId());
            startActivity(intent);
        }
    }
}
