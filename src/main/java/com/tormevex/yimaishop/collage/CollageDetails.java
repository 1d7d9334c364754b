/*
 * Shows one group-buy's details in a list header above a two-column grid of recommended group-buy
 * goods. onCreate reads the group and open ids, then requests page 1 of recommendations. That
 * first response builds the adapter and header through initData and initHead, and each list
 * response then requests the detail that fills the header, so the header views are bound before
 * the detail is written into them. While the group-buy is running, a countdown timer rewrites the
 * header text and the submit button opens a purchase dialog; otherwise the button opens the goods
 * page. Long-pressing a grid cell fetches a share link and marks that one row to show it; oldList
 * and oldposition track it until a scroll or onPause clears it.
 */
package com.tormevex.yimaishop.collage;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CollageDetailBean;
import com.tormevex.yimaishop.entity.CollageListBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.good.spec.Screen;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;
import com.tormevex.yimaishop.utils.TimeTaskUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CollageDetails extends BaseHeadActivity {
    @BindView(R.id.collage_detail_recyclerView)
    RecyclerView mList;
    @BindView(R.id.collage_detail_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    private HomePageAdapter homePageAdapter;
    /**
     * Rows shown by the grid. The adapter is built over this list, and the long-press, scroll and
     * pause code index it by position, so it has to stay in step with the adapter's data.
     */
    private List<CollageListBean.ObjBean.RowsBean> rowsBeans;
    /**
     * Page to request, starting at 1. A request for page 1 is a fresh load that replaces the list
     * and rebuilds the adapter.
     */
    private int cur = 1;
    /**
     * Page count worked out from the first page's total at 30 rows per page. Load-more stops once
     * cur reaches it.
     */
    private int total;
    private View headerBanner;
    private TextView storeName, name, num, price, showG, desc;
    private ImageView mImageView;
    private CircleImageView imghead1, imghead2, imghead3, imghead4;
    private SuperTextView toSubmit;
    private LinearLayout recomm;
    private RelativeLayout goodRe;
    TimeTaskUtils mTimeTaskUtils;
    ImageView tips;
    /**
     * Holds -1 when no row shows its share code. A successful long-press sets it to 1, and a
     * scroll or onPause sets it back to -1.
     */
    private int oldList = -1;
    /**
     * Index in rowsBeans of the row whose share code was last shown. It is reset to 0 whenever the
     * shown code is cleared.
     */
    private int oldposition = 0;
    private RewritePopwindow mPopwindow;
    private PurchaseDialog purchaseDialog;
    CollageDetailBean collageDetailBean;
    /**
     * pId comes from the groupId extra and openId from the openId extra, and both default to 1.
     * The submit handler reads status when it is clicked, so the button follows the latest detail
     * response.
     */
    int pId, openId, status;
    public static CollageDetails instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collect_detail);
        ButterKnife.bind(this);
        // instance is set to the activity being created.
        instance = this;
        setTitle(getString(R.string.cantuanxiangq));
        pId = getIntent().getIntExtra("groupId", 1);
        openId = getIntent().getIntExtra("openId", 1);
        initUI();
        // Only the recommendation request starts here. The detail request is chained from that
        // request's response.
        getRecommendList();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // A new popup is built on every right-click, and itemsOnClick handles its buttons.
        mPopwindow = new RewritePopwindow(this, itemsOnClick);
        mPopwindow.showAtLocation(mRefresh, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initUI() {
        //初始化展示UI
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        mList.setLayoutManager(mGridLayoutManager);
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(6, 0);
        mList.addItemDecoration(mSpaceItemDecoration);
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any change in scroll state hides the share code opened by a long-press and
                // redraws the list. When no code is shown there is nothing to reset.
                if (oldList == -1) {
                    return;
                }
                rowsBeans.get(oldposition).setShowCode(false);
                homePageAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;

                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Runs on every page-1 response, including pull-to-refresh, so each time it builds a fresh
     * adapter and header. initHead binds the header views here, before getCollageDetail writes
     * into them.
     */
    private void initData() {
        homePageAdapter = new HomePageAdapter();
        headerBanner = LayoutInflater.from(this).inflate(R.layout.collect_detail_haead, new LinearLayout(this), false);
        initHead(headerBanner);
        homePageAdapter.addHeaderView(headerBanner);
        homePageAdapter.bindToRecyclerView(mList);
        // The adapter handles its own long-presses in onItemLongClick.
        homePageAdapter.setOnItemLongClickListener(homePageAdapter);
        homePageAdapter.disableLoadMoreIfNotFullPage();
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 with an empty list. The page-1 response then
                // replaces rowsBeans and rebuilds the adapter.
                cur = 1;
                rowsBeans = new ArrayList<>();
                getRecommendList();
            }
        });
        homePageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Worked case: with total 3, requests made at cur 1 and at cur 2 advance cur and
                // fetch pages 2 and 3. A request made at cur 3 ends the list.
                if (cur < total) {
                    homePageAdapter.setEnableLoadMore(true);
                    cur++;
                    getRecommendList();
                } else {
                    homePageAdapter.loadMoreEnd();
                }
            }
        }, mList);
    }

    /*
    获取推荐列表
     */
    private void getRecommendList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cur", cur + "");
        // Page size 30 must match the 30 used to compute total.
        map.put("rp", "30");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            public void loadHttp(final Object o) {
                if (o instanceof CollageListBean) {
                    final CollageListBean collageListBean = (CollageListBean) o;
                    // Page 1 replaces the list and builds the adapter. Later pages append to the
                    // existing adapter and close the load-more spinner.
                    if (cur == 1) {
                        total = StringUtils.getPages(collageListBean.getObj().getTotal(), 30);
                        rowsBeans = collageListBean.getObj().getRows();
                        initData();
                        mRefresh.finishRefresh();
                        // An empty first page hides the recommendation section in the header.
                        if (rowsBeans.size() == 0) {
                            recomm.setVisibility(View.GONE);
                        }
                    } else {
                        homePageAdapter.addData(collageListBean.getObj().getRows());
                        homePageAdapter.loadMoreComplete();
                    }
                    // The click listener is attached again on every page. It reads the goods id
                    // from the adapter's data at the clicked position.
                    homePageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(CollageDetails.this, GoodDetail.class);
                            intent.putExtra("goodsId", homePageAdapter.getData().get(position).getGoodsId());
                            startActivity(intent);
                        }
                    });
                }
                // Called after every response, including later pages and responses that are not a
                // list, so the header detail is requested again each time a page loads.
                getCollageDetail();
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/group/acti/recommend"), this, JSON.toJSONString(map), CollageListBean.class, null, cur == 1, 0);
    }

    /**
     * Only caches the header views. Their text and listeners are set later, by getCollageDetail.
     */
    private void initHead(View view) {
        //初始化头部UI
        storeName = view.findViewById(R.id.collage_detail_store_name);
        mImageView = view.findViewById(R.id.collage_detail_img);
        name = view.findViewById(R.id.collage_detail_name);
        num = view.findViewById(R.id.collage_detail_desc);
        price = view.findViewById(R.id.collage_detail_price);
        showG = view.findViewById(R.id.collage_detail_g);
        imghead1 = view.findViewById(R.id.collage_detail_img_01);
        imghead2 = view.findViewById(R.id.collage_detail_img_02);
        imghead3 = view.findViewById(R.id.collage_detail_img_03);
        imghead4 = view.findViewById(R.id.collage_detail_img_04);
        desc = view.findViewById(R.id.collage_detail_content);
        toSubmit = view.findViewById(R.id.collage_submit);
        recomm = view.findViewById(R.id.collage_recommed);
        goodRe = view.findViewById(R.id.collage_detail_good);
        tips = view.findViewById(R.id.collage_detail_tips);

    }

    /*
    获取拼团详情
     */
    private void getCollageDetail() {
        HashMap<String, String> map = new HashMap<>();
        // The detail is looked up by openId, not by pId.
        map.put("id", openId + "");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object o) {
                if (o instanceof CollageDetailBean) {
                    collageDetailBean = (CollageDetailBean) o;
                    //店铺名称
                    storeName.setText(collageDetailBean.getObj().getStoreName());
                    // The listeners read collageDetailBean when clicked, so they use the latest
                    // detail.
                    storeName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CollageDetails.this, MerchantStore.class);
                            intent.putExtra("storeId", collageDetailBean.getObj().getStoreId());
                            startActivity(intent);
                        }
                    });
                    //图片
                    ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getGoodsMainImg(), mImageView);
                    //标题
                    name.setText(collageDetailBean.getObj().getGoodsName());
                    //拼几人，已拼几件
                    num.setText(collageDetailBean.getObj().getLimit() + "人拼," + "已拼" + collageDetailBean.getObj().getCount() + "件");
                    //拼团价格
                    price.setText(StringUtils.getPriceOrder(collageDetailBean.getObj().getPrice()));
                    //g币
                    showG.setText(collageDetailBean.getObj().getG() + "");
                    ShowGUtils.showGUtils(null, showG, "");
                    //商品详情
                    goodRe.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(CollageDetails.this, GoodDetail.class);
                            intent.putExtra("goodsId", collageDetailBean.getObj().getGoodsId());
                            startActivity(intent);
                        }
                    });
                    // The GMT zone keeps the local offset out of the formatted value. For example,
                    // a millisecond count of 5,400,000 formats as 01小时30分00秒. The pattern has no
                    // day field, so 24 hours or more wraps around.
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH小时mm分ss秒");
                    mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    status = collageDetailBean.getObj().getStatus();

                    // The tips image is hidden while the group-buy is running. Otherwise it shows
                    // the success icon for status 2 and the fail icon for any other status.
                    tips.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
                    tips.setImageResource(status == 2 ? R.mipmap.pintuan_icon_success : R.mipmap.pintuan_icon_fail);
                    //提交
                    toSubmit.setText(status == 1 ? getString(R.string.woyaocantuan) : getString(R.string.look_more_collage));
                    toSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // status is read at click time. With status 1 it calls initPop(3);
                            // since 3 is above 1, initPop takes the constructor that also passes
                            // openId and pId.
                            if (status == 1) {
                                // 我要参团
                                initPop(3);
                            } else {
                                Intent intent = new Intent(CollageDetails.this, GoodDetail.class);
                                intent.putExtra("goodsId", collageDetailBean.getObj().getGoodsId());
                                startActivity(intent);
                            }
                        }
                    });
                    switch (status) {
                        case 1:
                            //1 拼团中 2 成  功 其他 失 败
                            //拼团中的状态下倒计时
                            if (mTimeTaskUtils != null)
                                mTimeTaskUtils.cancel();
                            // The cancel just above is there because each detail response starts a
                            // new timer. Without it, more than one timer would write desc.
                            mTimeTaskUtils = new TimeTaskUtils(CollageDetails.this).runTime(collageDetailBean.getObj().getDate())
                                    .setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
                                        @Override
                                        public void timerChange(long day, long hour, long minute, long sec) {
                                            // Each field is zero-padded to two digits: hour 5,
                                            // minute 7, sec 30 gives 05:07:30. The day value is
                                            // not shown.
                                            String hourStr = (hour < 10 ? "0" : "") + hour;
                                            String minuteStr = (minute < 10 ? "0" : "") + minute;
                                            String secStr = (sec < 10 ? "0" : "") + sec;
                                            desc.setText(Html.fromHtml("还差<font color='#FA4A40'>" + collageDetailBean.getObj().getPeople()
                                                    + "</font>人即可组团成功," + hourStr + ":" + minuteStr + ":<font color='#FA4A40'>"
                                                    + secStr + "</font>后结束！"));
                                            // When people is 0, the ended message replaces the
                                            // countdown text on every tick.
                                            if (collageDetailBean.getObj().getPeople() == 0) {
                                                desc.setText("此拼团已结束");
                                            }
                                        }

                                        @Override
                                        public void timerOver() {

                                        }
                                    });
                            break;
                        case 2:
                            desc.setText("拼团成功， 历时" + mSimpleDateFormat.format(collageDetailBean.getObj().getDate()) + "～");
                            break;
                        default:
                            desc.setText("抱歉您的拼团已失败， 历时" + mSimpleDateFormat.format(collageDetailBean.getObj().getDate()) + "～");
                            break;
                    }

                    // This runs after the switch, so people == 0 shows the success message
                    // whatever the status. It overrides the countdown or failure text set above. A
                    // running timer still replaces it with the ended message on its next tick.
                    if (collageDetailBean.getObj().getPeople() == 0) {
                        desc.setText("恭喜您拼团成功， 历时" + mSimpleDateFormat.format(collageDetailBean.getObj().getDate()) + "～");
                    }
                    // An empty user list returns before any avatar is touched, leaving the avatars
                    // as the layout sets them.
                    int userCount = collageDetailBean.getObj().getUserList().size();
                    if (userCount == 0) {
                        return;
                    }
                    // imghead1 is never hidden here. Slots 2 to 4 are shown by count: a count of 3
                    // shows slots 1 to 3 and hides slot 4.
                    imghead2.setVisibility(userCount >= 2 ? View.VISIBLE : View.GONE);
                    imghead3.setVisibility(userCount >= 3 ? View.VISIBLE : View.GONE);
                    imghead4.setVisibility(userCount >= 4 ? View.VISIBLE : View.GONE);
                    // A count of 3 or more falls to default, which loads the first three avatars.
                    switch (userCount) {
                        case 2:
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(0).getHeadImgUrl(), imghead1);
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(1).getHeadImgUrl(), imghead2);
                            break;
                        case 1:
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(0).getHeadImgUrl(), imghead1);
                            break;
                        default:
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(0).getHeadImgUrl(), imghead1);
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(1).getHeadImgUrl(), imghead2);
                            ImageUtils.ImgLoder(CollageDetails.this, collageDetailBean.getObj().getUserList().get(2).getHeadImgUrl(), imghead3);
                            break;
                    }

                }


            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/group/acti/detail"), this, JSON.toJSONString(map),
                CollageDetailBean.class, null, false, 0);
    }

    /**
     * Only what ≤ 1 uses the short constructor. The dialog is created first, and the SKU response
     * then fills it and shows it.
     */
    private void initPop(int what) {
        Screen.initScreen(this);
        if (what <= 1) {
            purchaseDialog = new PurchaseDialog(this, what, 1);
        } else {
            purchaseDialog = new PurchaseDialog(this, what, 1, openId, pId);
        }

        HashMap<String, String> map = new HashMap<>();
        // The goods id comes from the loaded detail. The submit button that leads here is only
        // wired once that detail has arrived.
        map.put("id", collageDetailBean.getObj().getGoodsId() + "");
        map.put("groupId", pId + "");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {

                // No result class is passed to jsonPost, so the response object is serialized back
                // to JSON for the dialog to read.
                String json = JSON.toJSONString(o);

                purchaseDialog.create(json, collageDetailBean.getObj().getGoodsId());
                purchaseDialog.show();
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/online/goods/selectGoodsSku"), this, JSON.toJSONString(map),
                null, null, false, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates desc after the activity is destroyed.
        if (mTimeTaskUtils != null)
            mTimeTaskUtils.cancel();
    }

    private class HomePageAdapter extends BaseQuickAdapter<CollageListBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemLongClickListener {

        HomePageAdapter() {
            // Passes the current rowsBeans to the base adapter, so rowsBeans has to be set from
            // page 1 before initData builds this adapter.
            super(R.layout.homepage_item, rowsBeans);
        }


        @Override
        protected void convert(BaseViewHolder helper, final CollageListBean.ObjBean.RowsBean item) {
            // Each cell shows the image, name, group price, the G value, and the count already
            // grouped.
            ImageView im = helper.getView(R.id.homepage_img);
            ImageUtils.ImgLoder(CollageDetails.this, item.getGoodsMainImg(), im);
            helper.setText(R.id.homepage_name, item.getGoodsName() + "");
            helper.setText(R.id.homepage_price, StringUtils.getPriceOrder(item.getGroupPrice()) + "");
            helper.setText(R.id.homepage_score, item.getG() + "");
            ShowGUtils.showGUtils(null, helper.getView(R.id.homepage_score), "");
            helper.setText(R.id.homepage_to_num, "已拼" + item.getCount() + "件");

        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            // Only one row shows its share code at a time. On a ShareBean response, the previous
            // row is cleared, the pressed row gets the URL and the flag, and its index is saved
            // for later clearing.
            HashMap<String, String> map = new HashMap<>();
            map.put("goodsId", rowsBeans.get(position).getGoodsId() + "");
            HttpConnect connect = new HttpConnect(new HttpListener() {
                public void loadHttp(final Object o) {
                    if (o instanceof ShareBean) {
                        ShareBean shareBean = (ShareBean) o;
                        rowsBeans.get(oldposition).setShowCode(false);
                        rowsBeans.get(position).setShareUrl(shareBean.getObj());
                        rowsBeans.get(position).setShowCode(true);
                        HomePageAdapter.this.notifyDataSetChanged();
                        oldList = 1;
                        oldposition = position;
                    }
                }
            });
            connect.jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), CollageDetails.this, JSON.toJSONString(map), ShareBean.class, null, false, 0);


            // Returning true consumes the long-press.
            return true;
        }
    }

    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // With no stored login, userId stays empty, so the link carries an empty userid
            // parameter.
            LoginBean.ObjBean bean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
            String userId = "";
            if (bean != null) {
                userId = bean.getUserId();
            }
            // The popup is dismissed and the background alpha set back to 1 before the chosen
            // action runs.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(mActivity, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    toast(("无法分享！"));
                    break;
                case R.id.qqhaoyou:
                    // The copied link is the stored shareOnlineGoodsURL plus id and userid query
                    // parameters. The moments share below builds the same link.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, getSp().getString("shareOnlineGoodsURL", "") + "?id=" + collageDetailBean.getObj().getGoodsId() + "&userid=" + userId));

                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }

                    toast(getString(R.string.copysuccess));
                    break;
                case R.id.pengyouquan:
                    ShareUtils shareUtils = new ShareUtils();
                    // Shares the goods name, main image and the same link to the WeChat moments
                    // target.
                    shareUtils.showShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, collageDetailBean.getObj().getGoodsName(),
                            "", collageDetailBean.getObj().getGoodsMainImg(), getSp().getString("shareOnlineGoodsURL", "") + "?id=" + collageDetailBean.getObj().getGoodsId() + "&userid=" + userId);

                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen clears any shown share code, the same reset that a scroll does.
        if (oldList == -1) {
            return;
        }
        rowsBeans.get(oldposition).setShowCode(false);
        homePageAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }
}
