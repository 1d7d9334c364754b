/*
 * Shows the detail page for one offline goods package: it reads the package id from the launching
 * intent, fetches the package detail with the stored latitude and longitude, and then builds the
 * whole screen from the response. The response is kept in goodBean and drives every later step. A
 * header view (banner, prices, activity badge, shop card) and a footer view (totals and two HTML
 * descriptions) are inflated and attached to a quick adapter that lists the package's goods.
 * Top-bar clicks handle back, share, collect and the order button, and each returns early with a
 * toast until the detail has loaded. Collect state is flipped locally only after the collect or
 * cancel request returns the expected bean.
 */
package com.tormevex.libline.main;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.GoodDetailBean;
import com.tormevex.libline.bean.LineGoodsDetailCollectionBean;
import com.tormevex.libline.linepay.SubmitOrderStockActivity;
import com.tormevex.libline.order.LineUserEvaluationActivity;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.libline.utils.GlideImageLoader;
import com.tormevex.libline.utils.PopUtils;
import com.tormevex.libline.utils.RewritePopwindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

@Route(path = "/libline/GoodsDetailActivity")
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.line_detailBack)
    ImageView lineDetailBack;
    @BindView(R.id.line_DetailShare)
    ImageView lineDetailShare;
    @BindView(R.id.line_detailCollect)
    ImageView lineDetailCollect;
    @BindView(R.id.line_detailHead)
    RelativeLayout lineDetailHead;
    @BindView(R.id.mList)
    RecyclerView mList;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.line_store_detail_submmit_01)
    Button lineStoreDetailSubmmit01;
    @BindView(R.id.line_store_detail_bottom)
    LinearLayout lineStoreDetailBottom;
    @BindView(R.id.line_store_detail_submmit_02)
    Button lineStoreDetailSubmmit02;
    private GoodsDetailAdapter goodsDetailAdapter;
    private View header;
    private View bottom;
    private Banner headerBanner;
    private TextView sellerSupply;
    private TextView time;
    private WebView webViewSeller, webViewSellerTime;
    /**
     * Whole detail response; stays null until the first request succeeds, which is why the click
     * handlers check it before use.
     */
    private GoodDetailBean goodBean;
    /**
     * Package id sent as the id query parameter and defaulted to 1 when the intent carries no
     * goodId extra.
     */
    private int goodId;
    private RewritePopwindow mPopwindow;
    private TextView sumGoodsPrice;
    /**
     * Shop block of the response, cached so the header, the navigation click and the
     * evaluation/store links can read it without re-walking goodBean.
     */
    private GoodDetailBean.ObjBean.ShangjiaSearchDtoBean shangjiaSearchDto;
    private List<GoodDetailBean.ObjBean.OffPackageImgsBean> offPackageImgs;
    /**
     * Same view as the bound lineDetailCollect, looked up again from the activity layout; the
     * collect callbacks swap its icon.
     */
    private ImageView collectIv;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_goods_detail);
        ButterKnife.bind(this);
        // No views are filled here; every view setup waits for the network response in getNet.
        goodId = getIntent().getIntExtra("goodId", 1);
        getNet();
    }

    private void getNet() {
        // Query string carries the package id plus the saved location, which defaults to "0" for
        // each coordinate when none is stored, e.g. ?id=5&lat=0&lng=0.
        String params = "?id=" + goodId + "&lat=" + getSp().getString("lat", "0") + "&lng=" + getSp().getString("lng", "0");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Only a GoodDetailBean result is handled; any other result leaves the screen
                // empty and goodBean null.
                if (result instanceof GoodDetailBean) {
                    goodBean = (GoodDetailBean) result;
                    shangjiaSearchDto = goodBean.getObj().getShangjiaSearchDto();
                    offPackageImgs = goodBean.getObj().getOffPackageImgs();
                    // initView must run before initData: it inflates header and footer and sets
                    // headerBanner, all of which initData uses, and initBottom assigns the two web
                    // views used just below.
                    initView();
                    initData();
                    // A description with an empty string hides its web view, but both are still
                    // loaded next; the two checks in each condition test the same thing.
                    if (goodBean.getObj().getWebFulldesc().isEmpty() || goodBean.getObj().getWebFulldesc().length() == 0) {
                        webViewSeller.setVisibility(View.GONE);
                    }
                    if (goodBean.getObj().getMobileFulldesc().isEmpty() || goodBean.getObj().getMobileFulldesc().length() == 0) {
                        webViewSellerTime.setVisibility(View.GONE);
                    }
                    initWebView(webViewSeller, goodBean.getObj().getWebFulldesc());
                    initWebView(webViewSellerTime, goodBean.getObj().getMobileFulldesc());
                }
            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl("/offline/goods/shangjiaPackageDetail") + params, this, GoodDetailBean.class, null, true, 0);
    }

    private void initView() {
        // Attaches the overflow popup to the more button, anchored to the top bar.
        PopUtils.headPopShow(more, GoodsDetailActivity.this, findViewById(R.id.line_detailHead));
        LinearLayoutManager manager = new LinearLayoutManager(GoodsDetailActivity.this);
        mList.setLayoutManager(manager);
        // Header and footer are inflated with no parent because the adapter adds them as its own
        // header and footer rows.
        header = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.line_goods_detail_head, null);
        bottom = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.line_goods_detail_foot, null);
        initHeader(header);
        initBottom(bottom);
    }


    private void initData() {
        // The adapter constructor reads goodBean's goods list, so it can only be built after the
        // response has arrived.
        goodsDetailAdapter = new GoodsDetailAdapter();
        goodsDetailAdapter.addHeaderView(header);
        goodsDetailAdapter.addFooterView(bottom);
        goodsDetailAdapter.bindToRecyclerView(mList);
        List<String> urls = new ArrayList<>();
        // Banner image URLs are taken in the order the response lists the package images.
        for (int i = 0; i < offPackageImgs.size(); i++) {
            String imgUrl = offPackageImgs.get(i).getImgUrl();
            urls.add(imgUrl);
        }
        headerBanner.setImageLoader(new GlideImageLoader()).setImages(urls).start();
        headerBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    //初始化webview
    @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
    private void initWebView(WebView webView, String data) {
        // Loads the raw HTML first; the rewritten document loaded at the end of this method
        // replaces it.
        webView.loadDataWithBaseURL(null,data, "text/html", "UTF-8", null);
        //设置默认编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Scroll bars sit over the content so they take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//允许执行Javascript脚本
        settings.setNeedInitialFocus(false);
        //是否可以缩放，默认true
        settings.setSupportZoom(true);
        //设置真正与手机屏幕的比例
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        settings.setLoadsImagesAutomatically(true);//设置自动加载图片
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);


        //获取网页中所有的img标签
        org.jsoup.nodes.Document doc = Jsoup.parse(data);
        // Jsoup wraps the fragment in a full html/head/body document, so the reload below sends a
        // complete page.
        Elements elements = doc.getElementsByTag("img");
        if(elements.size()!=0){
            // Every img tag gets width 100% and height auto, e.g. <img src="a.jpg" width="800">
            // becomes width="100%" height="auto", so wide pictures fit the screen and keep their
            // aspect ratio.
            for(org.jsoup.nodes.Element em : elements){
                //修改img标签的width="100%"可使图片宽度自适应
                em.attr("width", "100%");
                //修改img标签的height属性值(高度)
                em.attr("height", "auto");//等比缩放
            }
        }
        // A null base URL means relative links and image paths in the description have no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, doc.toString(),"text/html", "UTF-8", null);

    }



    @SuppressLint("SetTextI18n")
    private void initHeader(View inflate) {
        // Opens a web page inside another app package by explicit class name, passing the share QR
        // URL with the package id appended.
        inflate.findViewById(R.id.item_good_list_tw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId="";
                LoginBean.ObjBean readGoLoad = UserBeanPersistenceUtils.readGoLoad(GoodsDetailActivity.this, false);
                if(readGoLoad!=null){
                    userId = readGoLoad.getUserId();
                }
                Intent intent = new Intent();
                intent.setClassName("com.tormevex.yimaishop", "com.tormevex.yimaishop.main.ActivityNotTitleWebView");
                intent.putExtra("jumpActivityUrl",goodBean.getObj().getShareQrUrl() + "?id=" + goodBean.getObj().getId());
                startActivity(intent);
            }
        });
        collectIv = findViewById(R.id.line_detailCollect);
        // A value of 0 shows the not-collected icon, any other value the collected one.
        int hasCollectionPackage = goodBean.getObj().getHasCollectionPackage();
        collectIv.setImageResource(hasCollectionPackage ==0?R.mipmap.icon_collection1:R.mipmap.icon_collect2);
        //1  爆款商品       2  抢购商品       0
        LinearLayout baokuanLl = inflate.findViewById(R.id.baokuan_ll);
        ImageView typeImg = inflate.findViewById(R.id.type_img);
        TextView timeCountText= inflate.findViewById(R.id.time_count_text);
        // Type 1 shows the stock count, type 2 shows the start and end time joined by " ~ ", and
        // any other type hides the whole badge row.
        if(goodBean.getObj().getActiveType()==1){
            baokuanLl.setVisibility(View.VISIBLE);
            typeImg.setImageResource(R.mipmap.ic_baokuan);
            timeCountText.setText("库存："+goodBean.getObj().getStockCnt());
        }else if(goodBean.getObj().getActiveType()==2){
            baokuanLl.setVisibility(View.VISIBLE);
            typeImg.setImageResource(R.mipmap.ic_xianshimiaosha);
            timeCountText.setText(goodBean.getObj().getStartTime()+" ~ "+goodBean.getObj().getEndTime());
        }else{
            baokuanLl.setVisibility(View.GONE);
        }
        // Saved in a field because initData starts the banner after this method returns.
        headerBanner = inflate.findViewById(R.id.detail_line_goods_banner);
        TextView lineGoodsDetailName = inflate.findViewById(R.id.line_goods_detail_name);
        // String concatenation turns the values into text; a null name would show as "null".
        lineGoodsDetailName.setText("" + goodBean.getObj().getName());
        TextView lineGoodsDetailIntroduce = inflate.findViewById(R.id.line_goods_detail_introduce);
        lineGoodsDetailIntroduce.setText("" + goodBean.getObj().getSimpleDesc());
        TextView lineGoodsDetailGoodsPrice = inflate.findViewById(R.id.line_goods_detail_goods_price);
        lineGoodsDetailGoodsPrice.setText("￥" + goodBean.getObj().getPrice());
        TextView lineGoodsDetailPrice = inflate.findViewById(R.id.line_goods_detail_price);
        // The original store price is drawn struck through next to the selling price.
        lineGoodsDetailPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        lineGoodsDetailPrice.setText("￥" + goodBean.getObj().getStorePrice());
        TextView detailLineGoodsScore = inflate.findViewById(R.id.line_goods_detail_score);
        detailLineGoodsScore.setText("" + goodBean.getObj().getGda());
        ShowGUtils.showGUtils(null, detailLineGoodsScore, "");
        TextView lineGoodsDetailEvaNumber = inflate.findViewById(R.id.line_goods_detail_eva_number);
        lineGoodsDetailEvaNumber.setText(shangjiaSearchDto.getRecommendCnt()+getString(R.string.person_evaluation));
        TextView lineGoodsDetailSaleNum = inflate.findViewById(R.id.line_goods_detail_sale_num);
        ShowGUtils.showCountUtils(null, lineGoodsDetailSaleNum, "" + goodBean.getObj().getSalesCnt());
        TextView lineGoodsDetailEva = inflate.findViewById(R.id.line_goods_detail_eva);
        lineGoodsDetailEva.setText(shangjiaSearchDto.getScore() + getString(R.string.ok_evaluate));
        XLHRatingBar lineGoodsRatingBar = inflate.findViewById(R.id.line_goods_rating_bar);
        // The same shop score drives the text, this goods rating bar and the shop rating bar
        // below.
        lineGoodsRatingBar.setCountSelected(shangjiaSearchDto.getScore());
        ImageView  lineGoodsDetailShopLog = inflate.findViewById(R.id.line_goods_detail_shop_log);
        ImageUtils.ImgLoder(this, shangjiaSearchDto.getShopimg(), lineGoodsDetailShopLog);
        TextView lineGoodsDetailShopName = inflate.findViewById(R.id.line_goods_detail_shop_name);
        lineGoodsDetailShopName.setText(shangjiaSearchDto.getShopname());
        XLHRatingBar lineshopratingBar = inflate.findViewById(R.id.line_shop_rating_bar);
        lineshopratingBar.setCountSelected(shangjiaSearchDto.getScore());
        TextView lineStoreDetailAddress =inflate.findViewById(R.id.line_store_detail_address);
        // Distance text comes from StringUtils.getDistance applied to the shop distance returned
        // by the server.
        lineStoreDetailAddress.setText(shangjiaSearchDto.getShopaddress()+"距您:"+ StringUtils.getDistance(shangjiaSearchDto.getShopDistance()));
        lineStoreDetailAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are stored as strings and parsed with Double.valueOf, which throws
                // NumberFormatException on a non-numeric value; a missing saved location starts
                // the route at 0,0.
                Poi start = new Poi("我的位置", new LatLng(Double.valueOf(getSp().getString("lat","0")), Double.valueOf(getSp().getString("lng","0"))), "");
                Poi end = new Poi(shangjiaSearchDto.getShopname(),
                        new LatLng(Double.valueOf(shangjiaSearchDto.getLat()), Double.valueOf(shangjiaSearchDto.getLng())), "");
                // Opens the AMap route page from the user's position to the shop in driving mode,
                // with no waypoint.
                AmapNaviPage.getInstance().showRouteActivity(mActivity,new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);
            }
        });
        TextView lineGoodsDetailShopEvaNumber =inflate.findViewById(R.id.line_goods_detail_shop_eva_number);
        lineGoodsDetailShopEvaNumber.setText(shangjiaSearchDto.getRecommendCnt()+getString(R.string.person_evaluation));
        TextView lineGoodsDetailShopPrice =inflate.findViewById(R.id.line_goods_detail_shop_price);
        lineGoodsDetailShopPrice.setText(getString(R.string.average)+ StringUtils.getPriceOrder(shangjiaSearchDto.getConsumption()));
        // The call button goes through this activity's onClick, which reads the shop phone number.
        inflate.findViewById(R.id.line_goods_detail_call).setOnClickListener(this);
        //查看商品评论
        inflate.findViewById(R.id.line_goods_rating_bar_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailActivity.this, LineUserEvaluationActivity.class);
                // storeId is passed as returned by the shop block, while packageId is converted to
                // a String.
                intent.putExtra("storeId",shangjiaSearchDto.getId());
                intent.putExtra("packageId",goodBean.getObj().getId()+"");
                startActivity(intent);
            }
        });
        //查看商家介绍
        inflate.findViewById(R.id.line_shop_introduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailActivity.this, StoreDetail.class);
                // CLEAR_TOP reuses an existing StoreDetail in the back stack and drops the
                // activities above it instead of stacking another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Here storeId is sent as a String, unlike the evaluation screen.
                intent.putExtra("storeId",shangjiaSearchDto.getId()+"");
                startActivity(intent);

            }
        });
    }

    private void initBottom(View inflate) {
        TextView lineGoodsDetailSumMarketPrice =inflate.findViewById(R.id.line_goods_detail_sum_market_price);
        // Footer total: the struck-through market price is formatted by getPriceOrder and the
        // selling price is shown with a yen sign.
        lineGoodsDetailSumMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        lineGoodsDetailSumMarketPrice.setText(""+ StringUtils.getPriceOrder(goodBean.getObj().getStorePrice()));
        sumGoodsPrice = inflate. findViewById(R.id.line_goods_detail_sum_goods_price);
        sumGoodsPrice.setText("￥" + goodBean.getObj().getPrice());
        sellerSupply = inflate.findViewById(R.id.line_goods_detail_seller_supply);
        time = inflate. findViewById(R.id.line_goods_detail_time);
        // These two web views are assigned here and then filled and possibly hidden by the getNet
        // callback.
        webViewSeller = inflate.findViewById(R.id.line_goods_detail_seller);
        webViewSellerTime = inflate.findViewById(R.id.line_goods_detail_seller_time);
        time.setText(""+goodBean.getObj().getAddtime());


    }


    /**
     * Handles the bound top-bar buttons and both bottom buttons; share, collect and order all
     * require the detail to be loaded.
     */
    @OnClick({R.id.line_detailBack, R.id.line_DetailShare, R.id.line_detailCollect,R.id.line_store_detail_submmit_01,R.id.line_store_detail_submmit_02})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_detailBack) {
            finish();
        } else if (view.getId() == R.id.line_store_detail_submmit_01) {

        } else if (view.getId() == R.id.line_store_detail_submmit_02) {
            if(goodBean ==null || goodBean.getObj() == null){
                toast("暂无详细信息");
                return ;
            }
            // The order screen gets the whole detail bean plus price, id, rating and type values
            // as separate extras.
            Intent intent = new Intent(GoodsDetailActivity.this, SubmitOrderStockActivity.class);
            intent.putExtra("lineGoods",goodBean);
            intent.putExtra("price",goodBean.getObj().getPrice());
            intent.putExtra("orderId",goodBean.getObj().getId());
            intent.putExtra("gda",goodBean.getObj().getGda());
            intent.putExtra("typeValues",goodBean.getObj().getTypeValues());
            startActivity(intent);
        }else if (view.getId() == R.id.line_DetailShare) {
            if(goodBean ==null || goodBean.getObj() == null){
                toast("暂无详细信息");
                return ;
            }
            // A new popup is built on each share tap and shown at the bottom centre of the screen.
            mPopwindow = new RewritePopwindow(GoodsDetailActivity.this, mPopwindowClick);
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }else if(view.getId() == R.id.line_detailCollect){
            if(goodBean ==null || goodBean.getObj() == null){
                toast("暂无详细信息");
                return ;
            }
            // Chooses the request from hasCollect: 0 sends collect, any other value sends cancel;
            // the callbacks set it to 1 or 0 so the next tap does the opposite.
            if(goodBean.getObj().getHasCollect() == 0){
                collectionpackageNet();
            }else{
                cancelCollectionPackageNet();
            }

        }
    }

    //下面是分享谈框
    View.OnClickListener mPopwindowClick = new View.OnClickListener() {
        // Each popup option dismisses the popup and restores full window alpha first, then acts on
        // the share link.
        @Override
        public void onClick(View v) {
            String userId = "";
            LoginBean.ObjBean readGoLoad = UserBeanPersistenceUtils.readGoLoad(GoodsDetailActivity.this, false);
            if(readGoLoad!=null){
                userId = readGoLoad.getUserId();
            }
            // Share link is the saved base URL plus the package id and the user id, with an empty
            // userid when no login is stored, e.g. base?id=5&userid=.
            String url = getSp().getString("shareOfflineGoodsURL","")+"?id="+goodBean.getObj().getId()+"&userid="+userId;
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(GoodsDetailActivity.this, 1f);
            // Both WeChat options share the package name and main image with the link; only the
            // target differs between friend chat and moments.
            if (v.getId() == R.id.weixinghaoyou) {
                ShareUtils.showShare(GoodsDetailActivity.this, SHARE_MEDIA.WEIXIN, goodBean.getObj().getName(), "", goodBean.getObj().getMainImg(),
                        url);
            } else if (v.getId() == R.id.pengyouquan) {
                ShareUtils.showShare(GoodsDetailActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, goodBean.getObj().getName(), "", goodBean.getObj().getMainImg(),
                        url);
            } else if (v.getId() == R.id.qqhaoyou) {
                // This option copies the link to the clipboard rather than opening a share target.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText(null, url);
                //添加ClipData对象到剪切板中
                cmb.setPrimaryClip(clipData);
                // Reads the clip back and takes its text; the value is not used.
                if (cmb.hasPrimaryClip()) {
                    //从剪切板中获取ClipData对象
                    ClipData mClipData = cmb.getPrimaryClip();
                    //获取ClipData对象中的item
                    ClipData.Item item = mClipData.getItemAt(0);
                    //获取文字
                    item.getText();

                }
                toast("已复制到粘贴板");
            }
        }
    };

    private void collectionpackageNet(){
        // Same GET pattern as the detail request, with the package id as the only parameter.
        String params = "?packageId="+goodBean.getObj().getId();

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                // Icon and the local hasCollect flag change only when the response is the expected
                // bean; the server message is toasted either way in that case.
                if (result instanceof LineGoodsDetailCollectionBean) {
                    LineGoodsDetailCollectionBean lineGoodsDetailCollectionBean = (LineGoodsDetailCollectionBean) result;
                    toast(lineGoodsDetailCollectionBean.getMsg());
                    collectIv.setImageResource(R.mipmap.icon_collection2);
                    goodBean.getObj().setHasCollect(1);
                }

            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl("/offline/goods/collectionPackage") + params, this, LineGoodsDetailCollectionBean.class, null, true, 0);


    }

    private void cancelCollectionPackageNet(){
        // Mirror of collectionpackageNet, calling the cancel endpoint.
        String params = "?packageId="+goodBean.getObj().getId();

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof LineGoodsDetailCollectionBean) {
                    LineGoodsDetailCollectionBean lineGoodsDetailCollectionBean = (LineGoodsDetailCollectionBean) result;
                    toast(lineGoodsDetailCollectionBean.getMsg());
                    collectIv.setImageResource(R.mipmap.icon_collection1);
                    // Resetting the flag to 0 makes the next collect tap send the collect request
                    // again.
                    goodBean.getObj().setHasCollect(0);
                }

            }
        });
        httpConnect.jsonGet(BaseUrl.getUrl("/offline/goods/cancelCollectionPackage") + params, this, LineGoodsDetailCollectionBean.class, null, true, 0);


    }

    /**
     * Inner class so its constructor can read goodBean; it lists the package goods between the
     * header and footer rows.
     */
    private class GoodsDetailAdapter extends BaseQuickAdapter<GoodDetailBean.ObjBean.OffGoodsBean, BaseViewHolder> {
        public GoodsDetailAdapter() {
            super(R.layout.line_gooddetail_item, goodBean.getObj().getOffGoods());
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, GoodDetailBean.ObjBean.OffGoodsBean lineStoreOffGoodsBean) {
            // Each row shows name, formatted store price, quantity or spec text, and formatted
            // price of one goods entry.
            viewHolder.setText(R.id.line_goods_name_item, lineStoreOffGoodsBean.getName());
            viewHolder.setText(R.id.line_market_price_item, StringUtils.getPriceOrder(lineStoreOffGoodsBean.getStorePrice()));
            viewHolder.setText(R.id.line_number_specifications_item, lineStoreOffGoodsBean.getNumber());
            viewHolder.setText(R.id.line_total_item, StringUtils.getPriceOrder(lineStoreOffGoodsBean.getPrice()));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the call button in the header is routed here.
        if (v.getId() == R.id.line_goods_detail_call) {
            callPhone(goodBean.getObj().getShangjiaSearchDto().getShoptel());
        }
    }

    //拨打电话
    private void callPhone(final String phoneNum) {
        // Asks for confirmation with the shop number before leaving the app; cancel does nothing.
        MyDialog.dialogShow(GoodsDetailActivity.this, getString(R.string.seller_phone) + ": " + phoneNum, getString(R.string.cancel), getString(R.string.ok),
                new MyDialog.DialogBtnListener() {

                    @Override
                    public void yesClick() {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phoneNum);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {

                    }
                });

    }
}
