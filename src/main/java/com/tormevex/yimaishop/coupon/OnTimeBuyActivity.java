/*
 * Shows a timed flash-sale screen: a horizontal strip of time slots, plus a countdown, sits as a
 * header above a list of discounted goods. onCreate requests the slot list. getNet then picks the
 * ongoing slot (status 2), or else the first one, and getGoodsNet fetches that slot's goods by
 * flashId and timeId. Each response rebuilds the list, header and countdown through initData.
 * Tapping a slot updates checkPosition, timeId and timeStatus, stops the countdown and fetches
 * again. Both adapters read the shared fields shoppingFlashTime, flashGoods, checkPosition and
 * timeStatus directly.
 */
package com.tormevex.yimaishop.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.OnTimeBean;
import com.tormevex.yimaishop.entity.OnTimeBuyGoodsListBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.utils.TextProgressBar;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

import java.util.HashMap;
import java.util.List;

public class OnTimeBuyActivity extends BaseActivity {

    @BindView(R.id.on_time_buy_back)
    ImageView onTimeBuyBack;
    @BindView(R.id.on_time_buy_title)
    ImageView onTimeBuyTitle;
    @BindView(R.id.on_time_buy_head)
    RelativeLayout onTimeBuyHead;
    @BindView(R.id.on_time_buy_list)
    RecyclerView mList;

    private RecyclerView rvHeadTime;


    /**
     * Index of the highlighted slot in the header strip; -1 means no slot has been chosen.
     */
    private int checkPosition = -1;
    private GoodListAdapter goodListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private OnTimeBean timeBean;
    private List<OnTimeBean.ObjBean.ShoppingFlashTimeBean> shoppingFlashTime;
    private View itemHeadTime;
    private int cur = 1;
    /**
     * Stays -1 when getNet finds no ongoing slot, which makes it fall back to the first slot.
     */
    private int timeId = -1;
    private int flashId;
    private List<OnTimeBuyGoodsListBean.ObjBean.FlashGoodsBean> flashGoods;
    private TimeTaskUtils timeTaskUtils;
    /**
     * Start value for the countdown, set by getGoodsNet from the server's nowDate times 1000.
     */
    private long topTime;
    private boolean isMoveEnd = false;
    private boolean isOpen;
    /**
     * Status of the selected slot. HeadTimeAdapter labels 1 as not started, 2 as ongoing and
     * anything else as ended. GoodListAdapter shows the buy button only for 2.
     */
    private int timeStatus = 1;

    /**
     * 将列表滚动到指定位置
     *
     * @param layoutManager 布局manager
     * @param mRecyclerView recyclerView
     * @param n             点击位置position
     */
    public static void MoveToPosition(LinearLayoutManager layoutManager, RecyclerView mRecyclerView, int n) {
        // child indexes count from the first visible item, hence n - firstItem. For example, with
        // items 2 to 5 visible and n = 4, child 2 is used. Targets before or after the visible
        // range go through scrollToPosition instead.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem ){
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_time_buy);

        ButterKnife.bind(this);

        // Nothing is laid out until the slot response arrives; initData runs only from the network
        // callbacks.
        this.getNet();
    }

    /**
     * Runs after each response, so every call creates a new layout manager, goods adapter, header
     * view and countdown.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);

        goodListAdapter = new GoodListAdapter();
        itemHeadTime = View.inflate(this, R.layout.item_on_time_buy_time, null);
        // initHeadRv finds item_recyclerView in the activity's own view tree, not in itemHeadTime.
        initHeadRv();
        initHeadTime(itemHeadTime);
        goodListAdapter.addHeaderView(itemHeadTime);
        goodListAdapter.bindToRecyclerView(mList);
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(OnTimeBuyActivity.this, GoodDetail.class);
                // Opens the detail page for the tapped item and passes the selected slot's timeId
                // as timesId.
                intent.putExtra("goodsId", flashGoods.get(position).getGoodsId());
                intent.putExtra("timesId", timeId);
                startActivity(intent);

            }
        });

    }

    private void initHeadRv() {
        rvHeadTime = (RecyclerView) findViewById(R.id.item_recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeadTime.setLayoutManager(linearLayoutManager);
        final HeadTimeAdapter timeAdapter = new HeadTimeAdapter();
        timeAdapter.bindToRecyclerView(rvHeadTime);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkPosition is set before notifyDataSetChanged so convert highlights the new
                // slot. timeStatus is set before getGoodsNet so the rebuilt rows get the matching
                // button style.
                checkPosition = position;
                timeId = shoppingFlashTime.get(position).getId();
                flashId = timeBean.getObj().getFlashId();
                timeStatus = shoppingFlashTime.get(position).getStatus();

                timeAdapter.notifyDataSetChanged();

                MoveToPosition(linearLayoutManager, rvHeadTime, checkPosition);

                // The old countdown is stopped because the goods response builds a new
                // TimeTaskUtils through initData.
                timeTaskUtils.cancel();
                getGoodsNet();

            }
        });

        // When the strip is rebuilt, it scrolls back to the slot that was selected.
        if (checkPosition != -1) {
            MoveToPosition(linearLayoutManager, rvHeadTime, checkPosition);
        }


    }

    private void initHeadTime(View itemHeadTime) {
        TextView buy_date = itemHeadTime.findViewById(R.id.on_time_buy_date);

        //倒计时
        timeTaskUtils = new TimeTaskUtils(this)
                .runTime(topTime)
                .setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
                    @Override
                    public void timerChange(long day, long hour, long minute, long second) {

                        // Each unit is padded to two digits, so hour 7, minute 5, second 42
                        // displays as "07:05:42". The day value is not shown.
                        String h = "";
                        if (hour < 10) {
                            h = 0 + "" + hour;
                        } else {
                            h += hour;
                        }

                        String m = "";
                        if (minute < 10) {
                            m = 0 + "" + minute;
                        } else {
                            m += minute;
                        }

                        String s = "";
                        if (second < 10) {
                            s = 0 + "" + second;
                        } else {
                            s += second;
                        }

                        buy_date.setText(h + ":" + m + ":" + s);
                        // Takes 1000 ms off topTime on every tick, keeping it in step with the
                        // displayed time.
                        topTime -= 1000;
                    }

                    @Override
                    public void timerOver() {
                        buy_date.setText("00:00:00");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timeTaskUtils is still null if initData never ran, for example when the slot list came
        // back empty.
        if (timeTaskUtils != null) {
            timeTaskUtils.cancel();
        }
    }

    private void getNet() {

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof OnTimeBean) {
                    timeBean = (OnTimeBean) bean;
                    shoppingFlashTime = timeBean.getObj().getShoppingFlashTime();
                    // With no slots, the method returns before initData, so the screen stays empty
                    // and no goods are requested.
                    if (shoppingFlashTime.size() == 0) {
                        return;
                    }
                    initData();

                    // If several slots are ongoing, the last one wins. Statuses [3, 2, 1, 2]
                    // select the slot at index 3.
                    for (int i = 0; i < timeBean.getObj().getShoppingFlashTime().size(); i++) {
                        if (timeBean.getObj().getShoppingFlashTime().get(i).getStatus() == 2) {
                            timeId = timeBean.getObj().getShoppingFlashTime().get(i).getId();
                            timeStatus = 2;
                        }

                    }

                    flashId = timeBean.getObj().getFlashId();
                    // With no ongoing slot, the header is hidden and the first slot is selected.
                    if (timeId == -1) {
                        itemHeadTime.setVisibility(View.GONE);
                        checkPosition = 0;
                        timeId = timeBean.getObj().getShoppingFlashTime().get(0).getId();
                    }

                    // Depends on flashId and timeId having been set above.
                    getGoodsNet();
                    isOpen = false;
                    // isOpen records whether any slot is ongoing. checkPosition ends on the last
                    // ongoing slot, the same one the loop above picked for timeId.
                    for (int i = 0; i < shoppingFlashTime.size(); i++) {
                        if (shoppingFlashTime.get(i).getStatus() == 2) {
                            isOpen = true;
                            checkPosition = i;
                        }
                    }


                }
            }
        }).jsonPost(BaseUrl.getUrl("/shoppingFlash/activeList"), this, null, OnTimeBean.class, null, false, 0);


    }

    private void getGoodsNet() {
        // Both ids go in the JSON body as strings, for example flashId 5 and timeId 12 become
        // {"flashId":"5","timeId":"12"}.
        HashMap<String, String> params = new HashMap<>();
        params.put("flashId", flashId + "");
        params.put("timeId", timeId + "");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof OnTimeBuyGoodsListBean) {
                    OnTimeBuyGoodsListBean onTimeBuyGoodsListBean = (OnTimeBuyGoodsListBean) bean;
                    flashGoods = onTimeBuyGoodsListBean.getObj().getFlashGoods();
                    // The long literal keeps the multiplication in long arithmetic, so large
                    // nowDate values do not overflow int.
                    topTime = onTimeBuyGoodsListBean.getObj().getNowDate() * 1000L;

                    initData();

                    // The header ends visible only if isOpen is true and, when a slot is selected,
                    // that slot's status is 2.
                    if (flashGoods.isEmpty()) {
                        itemHeadTime.setVisibility(View.GONE);
                    }

                    if (isOpen) {
                        itemHeadTime.setVisibility(View.VISIBLE);
                    } else {
                        itemHeadTime.setVisibility(View.GONE);
                    }

                    if (checkPosition != -1) {
                        if (shoppingFlashTime.get(checkPosition).getStatus() != 2) {
                            itemHeadTime.setVisibility(View.GONE);
                        }

                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/shoppingFlash/editList"), this, JSON.toJSONString(params), OnTimeBuyGoodsListBean.class, null, false, 0);
    }


    /**
     * Fills one goods row: image, name, snap price, struck-through regular price, gift amount,
     * sold percentage, and a button styled by stock and slot status.
     */
    private class GoodListAdapter extends BaseQuickAdapter<OnTimeBuyGoodsListBean.ObjBean.FlashGoodsBean, BaseViewHolder> {

        public GoodListAdapter() {
            // The adapter is built on the flashGoods list as it is at construction time, so a new
            // response needs a new adapter.
            super(R.layout.item_on_time_buy, flashGoods);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnTimeBuyGoodsListBean.ObjBean.FlashGoodsBean item) {
            ImageView logo = helper.getView(R.id.on_time_buy_goods_logo);
            ImageUtils.ImgLoder(OnTimeBuyActivity.this, item.getGoodsImgUrl(), logo);
            helper.setText(R.id.on_time_buy_goods_name, item.getGoodsName());
            helper.setText(R.id.on_time_buy_goods_money, String.valueOf(item.getGoodsSnapPrice()));

            TextView retail_money = helper.getView(R.id.on_time_buy_goods_retail_money);
            //中划线
            retail_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //抗锯齿
            retail_money.getPaint().setAntiAlias(true);
            retail_money.setText(StringUtils.getPriceOrder(item.getGoodsCurrentPrice()));

            TextView textView = helper.getView(R.id.on_time_buy_goods_g);
            textView.setText(item.getPvAmount() + "");
            ShowGUtils.showGUtils(null, textView, "赠");

            TextProgressBar on_time_buy_goods_progress_bar = helper.getView(R.id.on_time_buy_goods_progress_bar);
            float count = item.getGoodsCount();
            // count is a float, so the division is not integer division and the result is
            // truncated. For example, 37 of 120 gives 30.8, shown as 30. With 0 of 0, NaN casts to
            // 0.
            int num = (int) (item.getGoodsCountSnappedUp() / count * 100);
            helper.setText(R.id.on_time_buy_goods_num, "已抢" + num + "%");
            on_time_buy_goods_progress_bar.setProgress(num);

            // Sold-out items, and every item in a slot that is not ongoing, get the muted "去看看"
            // button. The badge appears only when all stock is sold and the count is nonzero, so
            // an item with 0 of 0 gets no badge.
            if (item.getGoodsCount() == item.getGoodsCountSnappedUp() || timeStatus != 2) {
                ImageView logo01 = helper.getView(R.id.on_time_buy_goods_logo_01);
                if (item.getGoodsCount() == item.getGoodsCountSnappedUp() && item.getGoodsCount() != 0) {
                    logo01.setVisibility(View.VISIBLE);
                } else {
                    logo01.setVisibility(View.GONE);
                }
                SuperTextView buy_goods_sumbit = helper.getView(R.id.on_time_buy_goods_sumbit);
                buy_goods_sumbit.setText("去看看");
                buy_goods_sumbit.setSolid(getResources().getColor(R.color.color_ffc3c0));
                buy_goods_sumbit.setTextColor(getResources().getColor(R.color.colorYellow));
                buy_goods_sumbit.setStrokeColor(getResources().getColor(R.color.colorYellow));
                buy_goods_sumbit.setStrokeWidth(dip2px(OnTimeBuyActivity.this, 0.3f));
            } else {
                // A reused row may still carry a sold-out item's badge and button.
                helper.getView(R.id.on_time_buy_goods_logo_01).setVisibility(View.GONE);
                SuperTextView buy_goods_sumbit = helper.getView(R.id.on_time_buy_goods_sumbit);
                buy_goods_sumbit.setText("马上抢");
                buy_goods_sumbit.setSolid(getResources().getColor(R.color.colorRed));
                buy_goods_sumbit.setTextColor(getResources().getColor(R.color.colorWhite));
                buy_goods_sumbit.setStrokeWidth(0);
            }

        }
    }

    /**
     * Renders each slot's name and status label, and gives the selected slot a background image
     * while the others get plain colours.
     */
    private class HeadTimeAdapter extends BaseQuickAdapter<OnTimeBean.ObjBean.ShoppingFlashTimeBean, BaseViewHolder> {


        public HeadTimeAdapter() {
            super(R.layout.item_on_time_buy_head_time, shoppingFlashTime);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnTimeBean.ObjBean.ShoppingFlashTimeBean item) {
            helper.setText(R.id.on_time_date, item.getTimeName());
            if (item.getStatus() == 1) {
                helper.setText(R.id.on_time_desc, "未开始");
            } else if (item.getStatus() == 2) {
                helper.setText(R.id.on_time_desc, "正在抢购");

            } else {
                helper.setText(R.id.on_time_desc, "已结束");

            }

            // This strip has no header, so adapter positions line up with checkPosition and with
            // shoppingFlashTime indexes.
            if (checkPosition == helper.getAdapterPosition()) {
                helper.setBackgroundRes(R.id.on_time_root, R.mipmap.background);
                helper.setBackgroundRes(R.id.on_time_root_ll, R.mipmap.background);
            } else {
                helper.setBackgroundColor(R.id.on_time_root, getResources().getColor(R.color.trans_parent));
                helper.setBackgroundColor(R.id.on_time_root_ll, getResources().getColor(R.color.color_333333));
            }

        }
    }

    @OnClick(R.id.on_time_buy_back)
    public void onClick() {
        // Leaves the screen; the countdown is stopped in onDestroy.
        finish();
    }

    /**
     * dp转px
     */
    public static int dip2px(Context context, float dpVal) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 0.3 dp at density
        // 3.0 gives 0.9 + 0.5 = 1.4, which becomes 1 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
