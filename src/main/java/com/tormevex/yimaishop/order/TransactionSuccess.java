/*
 * Shows the order-complete screen. On creation it posts the order id from the launching intent to
 * the goods-interest endpoint, and only a response with state 1 builds the list. The response's
 * goods list backs a two-column grid whose header holds the points text and buttons to evaluate,
 * view the order and go back. A long press fetches a share URL and flags that one item to show its
 * code. oldList and oldposition record which item is flagged, and any scroll state change or
 * onPause clears it.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.LikeBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;

import java.util.HashMap;

/**
 * 交易成功
 */

public class TransactionSuccess extends BaseActivity {
    /**
     * Points label from the header; it stays null until initHeader runs inside initData.
     */
    private TextView tv;
    @BindView(R.id.transaction_list)
    RecyclerView mList;
    /**
     * Response data; the adapter, the click handlers and the scroll handler all index its goods
     * list, so none of them may run before the response sets it.
     */
    private LikeBean.ObjBean recommendBean;
    /**
     * Keeps the spacing decoration from being added again if initData runs more than once, since
     * each call would otherwise stack another gap.
     */
    private boolean isFirstLoad = false;
    RecommendAdapter recommendAdapter;
    /**
     * -1 means no item currently shows its code; 1 means the item at oldposition does.
     */
    private int oldList = -1;
    /**
     * Index of the item last flagged to show its code; after a reset it is 0, so the next long
     * press also clears item 0 first.
     */
    private int oldposition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_success);
        ButterKnife.bind(this);
        // The grid is only built once this request returns, so the screen starts without a list.
        getGoodReferrals();
    }

    private void initData() {
        // Two columns; a new layout manager is set on each call.
        GridLayoutManager grid = new GridLayoutManager(TransactionSuccess.this, 2);
        mList.setLayoutManager(grid);
        if (!isFirstLoad) {
            isFirstLoad = true;
            SpaceItemDecoration itemDecoration = new SpaceItemDecoration(6, 0);
            mList.addItemDecoration(itemDecoration);
        }
        // With no parent given, the layout attributes on the header's root in the XML are not
        // applied.
        View headerView = LayoutInflater.from(TransactionSuccess.this).inflate(R.layout.head_transaction_success, null);
        // Must run before the response handler sets the points text, because this is what assigns
        // tv.
        initHeader(headerView);
        recommendAdapter = new RecommendAdapter();
        recommendAdapter.addHeaderView(headerView);
        recommendAdapter.bindToRecyclerView(mList);
        // The adapter itself handles long presses by fetching a share URL.
        recommendAdapter.setOnItemLongClickListener(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(TransactionSuccess.this, GoodDetail.class);
                // Index i picks from the same list the adapter shows; CLEAR_TOP reuses a detail
                // screen already in the task by clearing what sits above it.
                intent.putExtra("goodsId", recommendBean.getGoodsLike().get(i).getId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Nothing is flagged, so no redraw is needed.
                if (oldList == -1) {
                    return;
                }
                // Any scroll state change, including the start of a drag, hides the shown code
                // before the record is cleared.
                recommendBean.getGoodsLike().get(oldposition).setShowCode(false);
                recommendAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same reset as the scroll listener, so the code is hidden when the user comes back.
        if (oldList == -1) {
            return;
        }
        recommendBean.getGoodsLike().get(oldposition).setShowCode(false);
        recommendAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }

    private void initHeader(View headerView) {
        headerView.findViewById(R.id.trans_success_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        headerView.findViewById(R.id.trans_success_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv = headerView.findViewById(R.id.trans_success_price);
        headerView.findViewById(R.id.trans_success_to_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TransactionSuccess.this, EditEvaluate.class);
                // The concatenation turns a missing extra into the text "null" rather than a null
                // value.
                intent.putExtra("orderId", "" + getIntent().getStringExtra("orderId"));
                startActivity(intent);
            }
        });
        // A view keeps one click listener, so this replaces the empty one set above; it opens the
        // order details and closes this screen.
        headerView.findViewById(R.id.trans_success_look_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent2 = new Intent(TransactionSuccess.this, OrderDetailActivity.class);
                    intent2.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent2);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查詢參數
     */
    private void getGoodReferrals() {
        HashMap<String, Object> map = new HashMap<>();
        // Example: an intent with orderId "42" sends the body {"orderId":"42"}; with no such extra
        // it sends "null" as the id.
        map.put("orderId", "" + getIntent().getStringExtra("orderId"));
        String json = JSON.toJSONString(map);
        HttpConnect http = new HttpConnect(new GetDetailCode());
        String sss = BaseUrl.getUrl("/online/order/goods/interest");
        // The reply is parsed as LikeBean and passed to GetDetailCode.
        http.jsonPost(sss, TransactionSuccess.this, json, LikeBean.class, null, false, 0);
    }

    private class GetDetailCode implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            // Anything that did not parse as LikeBean, or any state other than 1, is ignored and
            // leaves the screen with no list.
            if (!(obj instanceof LikeBean)) {
                return;
            }
            LikeBean likeBean = (LikeBean) obj;
            if (likeBean.getState() != 1) {
                return;
            }
            recommendBean = likeBean.getObj();
            // initData must come before setting the text, because it inflates the header and
            // assigns tv.
            initData();
            String v=getIntent().getStringExtra("point");
            // With point "20" the label reads 本次交易获得20点会员值 with the number in red; a missing extra
            // shows "null".
            String tvs="本次交易获得<font color='#FA4A40'>"+v+"</font>点会员值";
            tv.setText(Html.fromHtml(tvs));

        }
    }

    /**
     * Uses the same list object as recommendBean, so setShowCode changes on its items appear after
     * notifyDataSetChanged.
     */
    private class RecommendAdapter extends BaseQuickAdapter<LikeBean.ObjBean.GoodsLikeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {

        public RecommendAdapter() {
            // Reads recommendBean when constructed, so it must not be created before the response
            // sets it.
            super(R.layout.homepage_item, recommendBean.getGoodsLike());
        }

        @Override
        protected void convert(BaseViewHolder helper, LikeBean.ObjBean.GoodsLikeBean item) {
            ImageView img = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(TransactionSuccess.this, item.getImg(), img);
            helper.setText(R.id.homepage_name, "" + item.getGName());
            helper.setText(R.id.homepage_price, StringUtils.getPriceOrder(item.getPrice()));
        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsId", "" + recommendBean.getGoodsLike().get(position).getId());
            String json = JSON.toJSONString(map);
            HttpConnect http = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object obj) {
                    if (obj instanceof ShareBean) {
                        ShareBean shareBean = (ShareBean) obj;
                        // Clears the previously flagged item first, so at most one item shows its
                        // code. Example: with item 1 flagged, a long press on item 3 sets item 1
                        // false, item 3 true and oldposition to 3.
                        recommendBean.getGoodsLike().get(oldposition).setShowCode(false);
                        recommendBean.getGoodsLike().get(position).setShowCode(true);
                        recommendBean.getGoodsLike().get(position).setShareUrl(shareBean.getObj());
                        notifyDataSetChanged();
                        // Recording the flag lets scrolling or onPause undo it later.
                        oldList = 1;
                        oldposition = position;
                    }
                }
            });
            String uu = BaseUrl.getUrl("/online/goods/goodsShareUrl");
            http.jsonPost(uu, TransactionSuccess.this, json, ShareBean.class, null, false, 0);
            // Reports the long press as handled.
            return true;
        }
    }
}
