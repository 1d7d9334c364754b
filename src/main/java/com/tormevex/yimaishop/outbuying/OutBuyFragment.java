/*
 * Shows one tab of pre-sale goods as a paged list. Category tabs request goods filtered by their
 * own id, while the featured tab (flag 0) first fetches banners and shows them in a list header.
 * Loading starts at most once per created view, when lazyLoad finds the view both prepared and
 * visible. Each first-page response rebuilds the adapter through initUI, which also sets
 * pull-to-refresh to go back to page 1 and load-more to step cur forward until the page count in
 * total is reached. A failure either finishes the refresh or rolls the page counter back so the
 * same page is requested again.
 */
package com.tormevex.yimaishop.outbuying;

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
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OutBuyBannerBean;
import com.tormevex.yimaishop.entity.OutBuyBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutBuyFragment extends BaseFragment {

    private Unbinder unbinder;
    /**
     * Set when the view is inflated and cleared by lazyLoad, so each created view triggers at most
     * one automatic load.
     */
    private boolean isPrepared;
    @BindView(R.id.collage_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collage_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * One-based number of the last requested goods page; refresh resets it to 1 and a failed later
     * page decrements it.
     */
    private int cur = 1;
    /**
     * Zero marks the featured tab; any other value is sent as the category id gcId.
     */
    private int flag;
    private List<OutBuyBean.ObjBean.RowsBean> rowsBeans;
    /**
     * A page count, not an item count, taken from the first page response.
     */
    private int total;
    private StateAdapter stateAdapter;
    /**
     * Banner entries; on the featured tab they are filled before goods are requested, so initHead
     * can read them.
     */
    private List<OutBuyBannerBean.ObjBean> objBeanList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_detault_recyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        // Covers a fragment that is already visible when its view is created; if isVisible is
        // false here, this call returns without loading.
        lazyLoad();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public OutBuyFragment setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Cleared before requesting, so later lazyLoad calls on the same view do nothing.
        isPrepared = false;
        if (flag == 0) {
            getBannerList();
        } else {
            getGoodsList();
        }

    }

    public void getBannerList() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof OutBuyBannerBean) {
                    OutBuyBannerBean bannerBean = (OutBuyBannerBean) object;
                    objBeanList = bannerBean.getObj();
                    // Goods are requested only after a banner response is parsed, so the header
                    // built in initUI already has its images; any other response type starts no
                    // goods request.
                    getGoodsList();
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/preSaleSearch/presaleBanner"), getActivity(), null, OutBuyBannerBean.class, null, false, 0);

    }

    private void getGoodsList() {
        Map map = new HashMap();
        map.put("cur", cur + "");
        // Page size 30 has to match the 30 passed to StringUtils.getPages below, or the load-more
        // limit will not line up with the real pages.
        map.put("rp", 30 + "");
        // The featured tab sends an empty gcId; category tabs send their id as text.
        map.put("gcId", flag == 0 ? "" : flag + "");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // unbind in onDestroyView nulls mList, so a response that arrives after the view
                // is gone is dropped here.
                if (mList == null) {
                    return;
                }
                if (object instanceof OutBuyBean) {
                    OutBuyBean outBuyBean = (OutBuyBean) object;
                    if (outBuyBean.getState() == 1) {
                        // Page 1 (first load or refresh) replaces the whole adapter; later pages
                        // are appended to the existing one.
                        if (cur == 1) {
                            rowsBeans = new ArrayList<>();
                            total = StringUtils.getPages(outBuyBean.getObj().getTotal(), 30);
                            rowsBeans = outBuyBean.getObj().getRows();
                            initUI();
                            // Only category tabs show the empty layout; the featured tab keeps its
                            // banner header without one.
                            if (rowsBeans.size() == 0 && flag != 0) {
                                stateAdapter.setEmptyView(R.layout.empty_content);
                            }
                            mRefresh.finishRefresh();
                        } else {
                            stateAdapter.addData(outBuyBean.getObj().getRows());
                            stateAdapter.loadMoreComplete();
                        }
                    } else {
                        onListFailed();
                    }
                } else {
                    onListFailed();
                }

            }
        });
        connect.jsonPost(BaseUrl.getUrl("/preSaleSearch/list"), getActivity(), JSON.toJSONString(map), OutBuyBean.class, null, cur == 1, 0);
    }

    /**
     * Called both for a non-success state and for an unexpected response type.
     */
    private void onListFailed() {
        if (cur == 1) {
            mRefresh.finishRefresh();
        } else {
            // Undoes the increment made by the load-more listener, so the next load-more asks for
            // the same page again; for example, a failure on page 3 leaves cur at 2.
            cur--;
            stateAdapter.loadMoreFail();
        }
    }


    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        stateAdapter = new StateAdapter();
        // Each first-page load creates and binds a fresh adapter, replacing whatever a previous
        // load had shown.
        stateAdapter.bindToRecyclerView(mList);
        // Keeps load-more from firing when the first page does not fill the list.
        stateAdapter.disableLoadMoreIfNotFullPage();

        if (flag == 0) {
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.out_buy_main_head, new LinearLayout(getActivity()), false);
            initHead(headView);
            stateAdapter.addHeaderView(headView);
        }

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets paging before reloading; the featured tab refetches banners, and the
                // banner response then reloads the goods.
                cur = 1;
                rowsBeans = new ArrayList<>();
                if (flag == 0) {
                    getBannerList();
                } else {
                    getGoodsList();
                }
            }
        });

        stateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, load-more requests pages 2 and 3, and the next trigger at
                // cur 3 ends loading.
                if (cur < total) {
                    stateAdapter.setEnableLoadMore(true);
                    cur++;
                    getGoodsList();
                } else {
                    stateAdapter.loadMoreEnd();
                }
            }
        }, mList);


    }

    private void initHead(View headView) {
        CardView cardView = headView.findViewById(R.id.collage_cardView);
        ImageView img = headView.findViewById(R.id.collage_img);
        TestWh.setHeight(img, getActivity(), 0.2137);
        TestWh.setHeight(cardView, getActivity(), 0.4347);
        Banner banner = headView.findViewById(R.id.collage_banner);
        // URLs keep the order of objBeanList, so a banner click position indexes both lists.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < objBeanList.size(); i++) {
            list.add(objBeanList.get(i).getImgUrl());
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type 7 opens goods detail and type 8 a goods list, both for the banner's
                // relateId; any other type does nothing.
                switch (objBeanList.get(position).getType()) {
                    case 7:
                        Intent intent = new Intent(getActivity(), GoodDetail.class);
                        intent.putExtra("goodsId", objBeanList.get(position).getRelateId());
                        startActivity(intent);
                        break;
                    case 8:
                        Intent intent2 = new Intent(getActivity(), GoodList.class);
                        intent2.putExtra("gcId", objBeanList.get(position).getRelateId());
                        startActivity(intent2);
                        break;
                }
            }
        });
        banner.setImageLoader(new GlideImageLoader()).setImages(list).start();
    }


    /**
     * Adapter over the goods rows. It starts from rowsBeans, which initUI sets before constructing
     * it, and opens goods detail for a tapped row.
     */
    private class StateAdapter extends BaseQuickAdapter<OutBuyBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

        StateAdapter() {
            super(R.layout.item_out_buying, rowsBeans);
            setOnItemClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, OutBuyBean.ObjBean.RowsBean bean) {
            helper.setText(R.id.out_buy_goods_name, bean.getGoodsName());
            helper.setText(R.id.out_buy_goods_price, StringUtils.getPriceOrder(bean.getPresalePrice()));
            TextView textView = helper.getView(R.id.out_buy_goods_old_price);
            // The struck-through original price sits beside the pre-sale price set above.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText("￥ " + StringUtils.getPriceOrder02(bean.getGoodsPrice()));
            helper.setText(R.id.good_detail_out_buying_pay_money, StringUtils.getPriceOrder(bean.getDeposit()));
            helper.setText(R.id.out_buy_goods_desc, bean.getAdvertisingDesc());
            // The line shows the deposit end time as month.day hour:minute, then a fixed end label
            // and the delivery statement.
            helper.setText(R.id.out_buy_goods_time_desc, MDateUtils.dateParse("MM.dd HH:mm", bean.getDepositEndTime()) + "结束  " + bean.getDeliveryStatement());
            helper.setText(R.id.out_buy_goods_g, bean.getPvAmount() + "");
            ShowGUtils.showGUtils(null, (TextView) helper.getView(R.id.out_buy_goods_g), "赠");
            helper.setText(R.id.out_buy_goods_buy_number, "已预定" + bean.getSalesVolume() + "件");
            ImageView img = helper.getView(R.id.out_buy_goods_img);
            ImageUtils.ImgLoder(getActivity(), bean.getPresalePicture(), img);
            // Status 2 gets the blue background and statuses 1 and 3 the grey one; any other value
            // sets nothing, so a recycled row keeps its earlier background.
            switch (bean.getStatus()) {
                case 1:
                    helper.setBackgroundRes(R.id.good_detail_out_buying_pay_money_ll, R.drawable.shape_group_cccccc);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.good_detail_out_buying_pay_money_ll, R.drawable.gradual_blue_shape2);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.good_detail_out_buying_pay_money_ll, R.drawable.shape_group_cccccc);
                    break;
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(getActivity(), GoodDetail.class);
            // Reads from the adapter's own data, including appended pages.
            intent.putExtra("goodsId", getData().get(position).getGoodsId());
            startActivity(intent);
        }
    }
}
