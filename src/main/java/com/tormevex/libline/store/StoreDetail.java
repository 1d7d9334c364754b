/*
 * Shows the detail page of one offline store, with a banner, rating, collect toggle, navigation,
 * VR links, coupons, promoted goods and three tabs. Each full onResume reads the store id and
 * current coordinates, starts the promoted-goods request and the store request, and then returns.
 * The store callback fills the header and starts the coupon request, and the coupon callback
 * builds the tab pager, so the tabs depend on both responses. The store response is kept in
 * linesBean and read later by the collect, share and pay handlers. The static mActivity supplies
 * the Context for popups, dialogs and requests.
 */
package com.tormevex.libline.store;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.global.StaticString;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.AMapLocationUtil;
import com.tormevex.libcomm.utils.DiverLine;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.ToastUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.utils.ViewPagerAdapter;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.CouponListDwonBean;
import com.tormevex.libline.bean.LineStoreDetailBean;
import com.tormevex.libline.bean.StoreCollectBean;
import com.tormevex.libline.bean.SubjectBean;
import com.tormevex.libline.linepay.PayMoneyActivity;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.libline.utils.GlideImageLoader;
import com.tormevex.libline.utils.PopUtils;
import com.tormevex.libline.utils.RewritePopwindow;
import com.tormevex.libline.utils.TestWh;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
* 线下店
* */
@Route(path = "/libline/StoreDetail")
public class StoreDetail extends BaseActivity {

    /**
     * The bound views are filled by getStoreMsg. Collect, call, address and the VR views get their
     * click listeners only after a store response arrives; back, share and pay are routed through
     * onViewClicked.
     */
    @BindView(R.id.line_store_detail_back)
    ImageView back;
    @BindView(R.id.line_store_detail_share)
    ImageView share;
    @BindView(R.id.line_store_detail_more)
    ImageView more;
    @BindView(R.id.line_store_detail_banner)
    Banner banner;
    @BindView(R.id.line_store_detail_pic_number)
    SuperTextView pic;
    @BindView(R.id.line_store_detail_items)
    XTabLayout tab;
    @BindView(R.id.line_store_detail_viewpager)
    ViewPager viewpager;
    @BindView(R.id.line_store_detail_name)
    TextView name;
    @BindView(R.id.line_store_detail_score)
    XLHRatingBar ratingBar;
    @BindView(R.id.line_store_detail_evaluate)
    TextView eva;
    @BindView(R.id.line_store_detail_collect)
    ImageView collect;
    @BindView(R.id.line_store_detail_price)
    TextView price;
    @BindView(R.id.line_store_detail_address)
    TextView address;
    @BindView(R.id.line_store_detail_phone)
    ImageView call;
    @BindView(R.id.line_store_detail_more_tv)
    TextView moreTv;
    @BindView(R.id.line_store_detail_more_img)
    ImageView moreImg;
    @BindView(R.id.line_store_detail_view)
    View detailView;
    @BindView(R.id.line_store_detail_submmit_01)
    Button tab11;
    @BindView(R.id.line_store_detail_fllowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.line_store_detail_vr01)
    SuperTextView vr;
    @BindView(R.id.line_store_detail_vr02)
    SuperTextView vr2;
    @BindView(R.id.line_store_detail_hot_recycler)
    RecyclerView hotRecyclerView;
    /**
     * A new adapter is built around the same hotBeans list on every full onResume. getHotMark
     * later swaps in the server list with setNewData, so hotBeans itself stays as the initial
     * backing list.
     */
    BaseRVAdapter<SubjectBean.ObjBean.ListBean> hotAdapter;
    private List<SubjectBean.ObjBean.ListBean> hotBeans = new ArrayList<>();
    /**
     * Looked up with findViewById in onCreate rather than bound. It is made visible only when
     * getCouponList reports a positive total.
     */
    private RecyclerView couponRootRecyclerView;
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentPagerAdapter mAdapter;
    private RewritePopwindow mPopwindow;
    /**
     * Re-read from the launching intent's "storeId" extra on each full onResume. It is sent as the
     * store request's id, the coupon request's storeId and the hot-goods extras, and written to
     * the "linePay" preference before opening the pay screen.
     */
    private String storeId;
    /**
     * Stays null until a store response with state 1 arrives. Read through getShopDetail.
     */
    private String shopDetail;
    @SuppressLint("StaticFieldLeak")
    public static StoreDetail mActivity;
    /**
     * Holds the last store response even when its state is not 1. The share handler and the pay
     * button dereference it, so they need getStoreMsg's callback to have run first.
     */
    LineStoreDetailBean linesBean;
    /**
     * Coordinates kept as strings built with "" + value in onResume, so 30.25 becomes "30.25".
     * They are sent as lat/lng in the store request and parsed back with Double.valueOf for the
     * route start.
     */
    String lat;
    String lon;
    /**
     * The banner's image strings. This is a new list on every state-1 store response and null
     * before the first one; other classes read it through getPic.
     */
    private List<String> Imgs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        // The coupon list is not among the ButterKnife bindings, so it is fetched by id here after
        // bind.
        couponRootRecyclerView = (RecyclerView) findViewById(R.id.coupon_recyclerView);
        // The static field holds the most recently created instance until it is destroyed.
        // Callbacks and popups below use it as their Context.
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when it still points at this instance. A newer
        // StoreDetail that was created before this one is destroyed therefore keeps its reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*
        * photoView 标记为 1 时只重置标记，不重新加载页面
        * */
        if (getSp().getString("photoView","0").equals("1")){
            getSp().putString("photoView","0");
            return;
        }
        // Every resume that gets past the flag repeats the whole load: fresh intent id, fresh
        // coordinates, a rebuilt hot adapter, and both requests again.
        storeId = getIntent().getStringExtra("storeId");
        lat = "" + AMapLocationUtil.getCurrlat();
        lon = "" + AMapLocationUtil.getCuurlng();

        // The promoted grid uses two columns, and each cell shows only the item's image.
        RVUtils.setGridLayout(hotRecyclerView, mContext, 2);// 默认2列

        hotAdapter = new BaseRVAdapter<SubjectBean.ObjBean.ListBean>(R.layout.item_home_tuijian, hotBeans) {
            @Override
            public void getView(BaseViewHolder helper, SubjectBean.ObjBean.ListBean item) {
                ImageView imageView = helper.getView(R.id.homepage_img);
                ImageUtils.ImgLoder(mContext, item.getImg(), imageView);
            }
        };

        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are routed by the item's type. Type 1 searches goods by classId, type 2
                // opens one good by id, types 3 and 4 open the hot-goods route, and any other type
                // shows a toast.
                SubjectBean.ObjBean.ListBean item = (SubjectBean.ObjBean.ListBean) adapter.getItem(position);
                if (item == null) {
                    toast("item null");
                } else if (item.getType() == 1) {// 按分类搜索商品
                    Intent goGoods = new Intent(mContext, SearchGoodsActivity.class);
                    goGoods.putExtra("classId", item.getClassId());
                    startActivity(goGoods);
                } else if (item.getType() == 2) {// 商品id
                    Intent goDetail = new Intent(mContext, GoodsDetailActivity.class);
                    goDetail.putExtra("goodId", item.getId());
                    startActivity(goDetail);
                } else if (item.getType() == 3) {
                    // Types 3 and 4 open the same route with this storeId and differ only in
                    // activeType: type 3 sends "2" and type 4 sends "1".
                    ARouter.getInstance().build("/libline/HotGoodsActivity")
                            .withString("activeType", "2")
                            .withString("storeId",storeId)
                            .navigation();
                } else if (item.getType() == 4) {
                    ARouter.getInstance().build("/libline/HotGoodsActivity")
                            .withString("storeId",storeId)
                            .withString("activeType", "1")
                            .navigation();
                } else {
                    toast("未知分类信息");
                }
            }
        });

        hotRecyclerView.setAdapter(hotAdapter);

        // The two requests run independently of each other. The coupon request and the tab setup
        // are chained behind the store response and are not affected by getHotMark.
        getHotMark();
        getStoreMsg();

    }

    /**
     * These getters expose state set by onResume and getStoreMsg. Store id, lat and lon are null
     * before the first full onResume; the shop detail and pictures stay null until a state-1 store
     * response.
     */
    public String getStoreid() {
        return storeId;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public List<String> getPic() {
        return Imgs;
    }
    public String getShopDetail() {
        return shopDetail;
    }

    //推广商品列表
    private void getHotMark() {

        // Asks for the first page with up to 30 subjects; the map is sent as a JSON body.
        HashMap<String, String> params = new HashMap<>();
        params.put("cur", "1");
        params.put("rp", "30");

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof SubjectBean) {
                    SubjectBean subjectBean = (SubjectBean) object;

                    // A null object, a null list or an empty list hides the grid and returns
                    // without clearing the adapter, so older items stay in memory.
                    if (subjectBean.getObj() == null || subjectBean.getObj().getList() == null ||
                            subjectBean.getObj().getList().size() == 0) {
                        hotRecyclerView.setVisibility(View.GONE);
                        return;
                    }

                    hotRecyclerView.setVisibility(View.VISIBLE);
                    // 热门标签
                    hotAdapter.setNewData(subjectBean.getObj().getList());
                }

            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/base/off/subject/list"), this,
                JSON.toJSONString(params), SubjectBean.class, null, false, 0);

    }
    /**
     * Posts the store id to the collect endpoint. On state 1 it writes hasCollect = 1 into the
     * same bean that the collect listener checks, so the next tap sends cancelCollect. On any
     * other state the icon and flag stay as they were.
     */
    private void collectStore(LineStoreDetailBean storeDetail){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + storeDetail.getObj().getId());
        HttpConnect httpconnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof StoreCollectBean) {
                    StoreCollectBean storeCollectBean = (StoreCollectBean) object;
                    if (storeCollectBean.getState() == 1) {
                        ToastUtils toastUtils = new ToastUtils(mActivity);
                        toastUtils.makeText(storeCollectBean.getMsg(), ToastUtils.State.ICON_COLLECT_SUC).show();
                        storeDetail.getObj().setHasCollect(1);
                        collect.setImageResource(R.mipmap.icon_collection2);
                    }
                }
            }
        });
        httpconnect.jsonPost(BaseUrl.getUrl("/offline/store/collect"), mActivity, JSON.toJSONString(params), StoreCollectBean.class,
                null, true, 0);
    }
    /**
     * This mirrors collectStore. On state 1 it sets hasCollect back to 0 and shows the empty icon,
     * so the next tap collects again.
     */
    private void cancelCollect(LineStoreDetailBean storeDetail){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + storeDetail.getObj().getId());
        HttpConnect httpconnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof StoreCollectBean) {
                    StoreCollectBean storeCollectBean = (StoreCollectBean) object;
                    if (storeCollectBean.getState() == 1) {
                        ToastUtils toastUtils = new ToastUtils(mActivity);
                        toastUtils.makeText(storeCollectBean.getMsg(), ToastUtils.State.ICON_LOVE).show();
                        storeDetail.getObj().setHasCollect(0);
                        collect.setImageResource(R.mipmap.icon_collection1);
                    }
                }
            }
        });
        httpconnect.jsonPost(BaseUrl.getUrl("/offline/store/cancelCollect"), mActivity, JSON.toJSONString(params), StoreCollectBean.class,
                null, true, 0);
    }

    /**
     * Loads the store header using the id and the coordinates captured in onResume. The callback
     * fills the views, wires the view listeners and then always requests coupons.
     */
    private void getStoreMsg() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + storeId);
        params.put("lng", "" + lon);
        params.put("lat", "" + lat);
        HttpConnect httpconnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof LineStoreDetailBean) {
                    LineStoreDetailBean lineStoreDetailBean = (LineStoreDetailBean) object;
                    linesBean = lineStoreDetailBean;
                    // Only state 1 fills the header; any other state skips straight to
                    // getCouponList below.
                    if (lineStoreDetailBean.getState() == 1) {
                        List<String> imgs = new ArrayList<>();
                        Imgs=imgs;
                        // Every shopimgs entry is turned into a String with toString, and the
                        // result becomes the banner's image list.
                        for (int i = 0; i < lineStoreDetailBean.getObj().getShopimgs().size(); i++) {
                            imgs.add(lineStoreDetailBean.getObj().getShopimgs().get(i).toString());
                        }

                        //轮播图
                        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
                        // The banner height is set to 0.608 times the width returned by TestWh.
                        // For a width of 1080 that is 656.64, which the int cast truncates to 656.
                        layoutParams.height = (int) (TestWh.getWidth(mActivity) * 0.608);
                        banner.setLayoutParams(layoutParams);
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(imgs);
                        banner.start();
                        //商家相册
                        pic.setText(lineStoreDetailBean.getObj().getAlbumNum()+"张");
                        pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.v("photo", "商家相册");
                                Intent storePhoto=new Intent(mActivity,StorePhoto.class);
                                // The album screen is opened with the store's uid as "id", not
                                // with storeId.
                                storePhoto.putExtra("id",""+lineStoreDetailBean.getObj().getUid());
                                startActivity(storePhoto);
                            }
                        });
                        //名字
                        name.setText("" + lineStoreDetailBean.getObj().getShopname());
                        //商店详情
                        shopDetail=lineStoreDetailBean.getObj().getShopDetail();
                        //评分
                        ratingBar.setCountSelected(lineStoreDetailBean.getObj().getScore());
                        //评价
                        eva.setText(lineStoreDetailBean.getObj().getRecommendCnt() + getString(R.string.person_evaluation));
                        //收藏
                        if (lineStoreDetailBean.getObj().getHasCollect()==0){
                            collect.setImageResource(R.mipmap.icon_collection1);
                        }else{
                            collect.setImageResource(R.mipmap.icon_collection2);
                        }
                            // The listener reads hasCollect at tap time, not when it is attached.
                            // After a successful collect or cancel, the same listener therefore
                            // sends the opposite request.
                            collect.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (lineStoreDetailBean.getObj().getHasCollect()==0){
                                        collectStore(lineStoreDetailBean);
                                    }else {
                                        cancelCollect(lineStoreDetailBean);
                                    }

                                }
                            });

                        //人均消费
                        price.setText(getString(R.string.average) + StringUtils.getPriceOrder(lineStoreDetailBean.getObj().getAverage()));
                        //店里你距离你多远
                        address.setText("" + lineStoreDetailBean.getObj().getShopaddress() + "\n" +
                                getString(R.string.from_you) + StringUtils.getDistance(lineStoreDetailBean.getObj().getDistance()));
                        //进入地图页面
                        address.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The route starts from the lat/lon captured in onResume, not from
                                // a fresh location. Those strings must parse as doubles.
                                Poi start = new Poi("我的位置", new LatLng(Double.valueOf(lat), Double.valueOf(lon)), "");
                                Poi end = new Poi(lineStoreDetailBean.getObj().getShopname(), new LatLng(lineStoreDetailBean.getObj().getLat(), lineStoreDetailBean.getObj().getLng()), "");
                                /**
                                 * 启动高德地图导航页面
                                 */
                                AmapNaviPage.getInstance().showRouteActivity(mActivity, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), null);

                            }
                        });
                        //vr
                        if (lineStoreDetailBean.getObj().getVrList().size() > 0) {
                            vr.setVisibility(View.VISIBLE);
                            vr.setText(lineStoreDetailBean.getObj().getVrList().get(0).getTitle());
                            vr.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // A null or empty URL shows a toast instead of opening
                                    // MyWebView. Otherwise the entry's title and URL are passed as
                                    // "title" and "jumpUrl".
                                    if (lineStoreDetailBean.getObj().getVrList().get(0).getUrl() != null &&
                                            lineStoreDetailBean.getObj().getVrList().get(0).getUrl().length() != 0) {
                                        Intent intent = new Intent(mActivity, MyWebView.class);
                                        intent.putExtra("title", lineStoreDetailBean.getObj().getVrList().get(0).getTitle());
                                        intent.putExtra("jumpUrl", lineStoreDetailBean.getObj().getVrList().get(0).getUrl());
                                        startActivity(intent);
                                    } else {
                                        toast("商家暂未上传");
                                    }
                                }
                            });

                        }
                        if (lineStoreDetailBean.getObj().getVrList().size() > 1) {
                            vr2.setVisibility(View.VISIBLE);
                            vr2.setText(lineStoreDetailBean.getObj().getVrList().get(1).getTitle());
                            vr2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (lineStoreDetailBean.getObj().getVrList().get(1).getUrl() != null &&
                                            lineStoreDetailBean.getObj().getVrList().get(1).getUrl().length() != 0) {
                                        Intent intent = new Intent(mActivity, MyWebView.class);
                                        intent.putExtra("title", lineStoreDetailBean.getObj().getVrList().get(1).getTitle());
                                        intent.putExtra("jumpUrl", lineStoreDetailBean.getObj().getVrList().get(1).getUrl());
                                        startActivity(intent);
                                    } else {
                                        toast("商家暂未上传");
                                    }
                                }
                            });
                        }
                        // 超过两个 vr 时，其余项放进可展开的流式布局
                        if (lineStoreDetailBean.getObj().getVrList().size() > 2) {
                            // Each tap flips the flow layout between visible and gone and swaps
                            // the arrow and the label to match, so the label always names the
                            // action the next tap will take.
                            moreTv.setVisibility(View.VISIBLE);
                            moreImg.setVisibility(View.VISIBLE);
                            moreTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mFlowLayout.getVisibility() == View.VISIBLE) {
                                        mFlowLayout.setVisibility(View.GONE);
                                        moreImg.setImageResource(R.mipmap.seller_arrow1);
                                        moreTv.setText("更多");
                                    } else {
                                        mFlowLayout.setVisibility(View.VISIBLE);
                                        moreImg.setImageResource(R.mipmap.seller_arrow2);
                                        moreTv.setText("收起");
                                    }
                                }
                            });
                            final LayoutInflater mInflater = LayoutInflater.from(mActivity);
                            // Tag position p corresponds to VR index p + 2, so tag 0 is the third
                            // VR entry.
                            final List<LineStoreDetailBean.ObjBean.VrListBean> vrListBeans = new ArrayList<>();
                            for (int i = 2; i < lineStoreDetailBean.getObj().getVrList().size(); i++) {
                                vrListBeans.add(lineStoreDetailBean.getObj().getVrList().get(i));
                            }

                            mFlowLayout.setAdapter(new TagAdapter<LineStoreDetailBean.ObjBean.VrListBean>(vrListBeans) {
                                @Override
                                public View getView(FlowLayout parent, int position, LineStoreDetailBean.ObjBean.VrListBean t) {
                                    // Passing false returns the inflated view unattached, and the
                                    // flow layout adds it itself once getView returns it.
                                    SuperTextView superTextView = (SuperTextView) mInflater.inflate(R.layout.flow_item,
                                            mFlowLayout, false);
                                    superTextView.setText(vrListBeans.get(position).getTitle());
                                    return superTextView;
                                }
                            });

                            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int position, FlowLayout parent) {
                                    if (vrListBeans.get(position).getUrl() != null &&
                                            vrListBeans.get(position).getUrl().length() != 0) {
                                        Intent intent = new Intent(mActivity, MyWebView.class);
                                        intent.putExtra("title", vrListBeans.get(position).getTitle());
                                        intent.putExtra("jumpUrl", vrListBeans.get(position).getUrl());
                                        startActivity(intent);
                                    } else {
                                        toast("商家暂未上传");
                                    }
                                    // Returning true marks the tag click as handled, whether or
                                    // not a page was opened.
                                    return true;
                                }
                            });
                        }
                        // The number is captured when the response arrives. This listener replaces
                        // the one ButterKnife attached for the phone id, so later taps on it never
                        // reach onViewClicked.
                        final String phoneNum = lineStoreDetailBean.getObj().getShoptel();
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(phoneNum);
                            }
                        });


                    }
                    // This runs for every LineStoreDetailBean response, whatever its state, so
                    // coupons and tabs still load when the store data is rejected.
                    getCouponList();
                }
            }
        });
        httpconnect.jsonPost(BaseUrl.getUrl("/offline/store/basis"), mActivity, JSON.toJSONString(params), LineStoreDetailBean.class,
                null, true, 0);
    }

    /**
     * Asks for confirmation with the number in the message. Confirming opens the dialer with a
     * "tel:" URI through ACTION_DIAL, which fills in the number without placing the call;
     * cancelling does nothing.
     */
    private void callPhone(final String phoneNum) {
        MyDialog.dialogShow(mActivity, getString(R.string.seller_phone)+phoneNum,
                getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
            @Override
            public void yesClick() {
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

    /**
     * Called from every coupon callback, including the reload after a coupon claim. Each run calls
     * headPopShow again and builds new fragments and a new ViewPagerAdapter. The order of
     * fragments and titles must match: hot selling, store details, then evaluations.
     */
    private void initData() {
        PopUtils.headPopShow(more, mActivity, findViewById(R.id.line_store_detail_head));
        fragments = new ArrayList<>();
        FragmentHotSale fragmentHotSale = new FragmentHotSale();
        FragmentStoreDetail fragmentStoreDetail = new FragmentStoreDetail();
        FragmentStoreEva fragmentStoreEva = new FragmentStoreEva();
        fragments.add(fragmentHotSale);
        fragments.add(fragmentStoreDetail);
        fragments.add(fragmentStoreEva);

        titles = new ArrayList<>();
        titles.add(getString(R.string.hot_selling_set));
        titles.add(getString(R.string.shop_details));
        titles.add(getString(R.string.user_evaluation));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        // A limit of 3 with only three pages keeps every page alive while the user switches tabs,
        // so none of them is recreated.
        viewpager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewpager);

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for REQUEST_CODE_SCAN with data is handled; every other result
        // is ignored.
        if (requestCode == StaticString.REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String codedContent = data.getStringExtra("codedContent");
                // The whole scanned text must match (String.matches). That means an http, https or
                // ftp scheme, a dotted host ending in a 2–6 letter suffix or a four-number dotted
                // address, optional port digits and an optional path. A match is opened with
                // ACTION_VIEW.
                String Regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
                if (codedContent.matches(Regex)) {
                    Uri uri = Uri.parse(codedContent);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else if (codedContent.contains("pay-shangjia:")){
                    Intent intent=new Intent();
                    intent.setComponent(new ComponentName(mActivity,"com.tormevex.libline.linepay.PayMoneyActivity"));
                    try {
                        getSp().putInt("linePay",Integer.valueOf(codedContent.split("pay-shangjia:")[1]));
                        intent.putExtra("storeId",Integer.valueOf(codedContent.split("pay-shangjia:")[1]));
                        startActivity(intent);
                    } catch (NumberFormatException e) {
                        Log.w("StoreDetail", e);
                    }

                }

            }
        }

    }

    /**
     * The phone and more ids are listed, but neither has a branch, so their clicks do nothing
     * here.
     */
    @OnClick({R.id.line_store_detail_back, R.id.line_store_detail_share, R.id.line_store_detail_submmit_01,
            R.id.line_store_detail_phone, R.id.line_store_detail_more})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_store_detail_back) {
            finish();
        } else if (view.getId() == R.id.line_store_detail_share) {
            //分享弹窗
            mPopwindow = new RewritePopwindow(mActivity, itemsOnClick);
            //显示窗口
            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
        } else if (view.getId() == R.id.line_store_detail_submmit_01) {
            // Needs linesBean from getStoreMsg, because the shop logo and name are read from it.
            // The store id is stored under "linePay" as a String and sent as the storeId extra.
            Intent intentLine=new Intent(mActivity, PayMoneyActivity.class);
            getSp().putString("linePay",""+storeId);
            intentLine.putExtra("storeId",storeId);
            intentLine.putExtra("shopLogo",linesBean.getObj().getShopimg());
            intentLine.putExtra("shopName",linesBean.getObj().getShopname());
            startActivity(intentLine);
        }
    }

    /**
     * Handles the share popup. It builds the link from the "shareOfflineStoreURL" preference plus
     * the store id and user id, closes the popup, and then runs the chosen action. The two WeChat
     * targets share the same title, text, image and link; the third option copies the link
     * instead.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //判断是否登录
            LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(mActivity, false);
            String userId = "";
            // When readGoLoad returns null, the userid parameter is left empty and the link is
            // still built.
            if (objBean != null) {
                userId = objBean.getUserId();
            }
            // For example, a base of "B", store id 7 and user "u1" give "B?id=7&userid=u1".
            String share_url = getSp().getString("shareOfflineStoreURL", "") + "?id=" + linesBean.getObj().getId() + "&userid=" + userId;

            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(mActivity, 1f);
            if (v.getId() == R.id.weixinghaoyou) {
                titles.size();
                ShareUtils.showShare(mActivity, SHARE_MEDIA.WEIXIN, linesBean.getObj().getShopname(), "选好物，尽在示例商店！", linesBean.getObj().getShopimg(), share_url);

            } else if (v.getId() == R.id.pengyouquan) {
                ShareUtils.showShare(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, linesBean.getObj().getShopname(),
                        "选好物，尽在示例商店！", linesBean.getObj().getShopimg(), share_url);

            } else if (v.getId() == R.id.qqhaoyou) {
                // 取得系统剪贴板
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 复制文本到系统剪切板
                cm.setPrimaryClip(ClipData.newPlainText(null, share_url));
                // 测试获取
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                toast("已复制到粘贴板");
            }
        }
    };
    /**
     * Holds the rows of the last coupon response whose total was positive. StateAdapter hands this
     * list to its base class when it is constructed.
     */
    private List<CouponListDwonBean.ObjBean.RowsBean> mObjBeans = new ArrayList<>();

    /**
     * Requests the first page of up to 20 coupons for this store with storeType "2". The callback
     * ends by building the tabs through initData.
     */
    private void getCouponList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cur", "1");
        params.put("rp", "20");
        params.put("storeId", storeId);
        params.put("storeType", "2");

        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof CouponListDwonBean) {
                    CouponListDwonBean couponListDwonBean = (CouponListDwonBean) object;
                    if (couponListDwonBean.getState() == 1) {
                        if (couponListDwonBean.getObj().getTotal() > 0) {
                            // The rows must be assigned before the new StateAdapter is made,
                            // because its constructor passes mObjBeans to the base class.
                            // Reversing the order would show the previous response's rows.
                            mObjBeans = couponListDwonBean.getObj().getRows();
                            couponRootRecyclerView.setVisibility(View.VISIBLE);
                            // Every positive response gets a fresh layout manager and a fresh
                            // adapter rather than updating the old ones.
                            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                            couponRootRecyclerView.setLayoutManager(layoutManager);
                            final StateAdapter adapter = new StateAdapter();
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Tapping a card opens the coupon-centre route with this
                                    // store's id and storeType 2. Claiming is done only by the
                                    // card's button.
                                    ARouter.getInstance().build("/goods/GetCouponActivity")
                                            .withString("storeid", storeId)
                                            .withInt("storeType", 2)
                                            .navigation();


                                }
                            });
                            couponRootRecyclerView.setAdapter(adapter);
                        } else {
                            // A total of 0 or less hides the list. A state other than 1 leaves the
                            // visibility unchanged.
                            couponRootRecyclerView.setVisibility(View.GONE);

                        }
                    }
                }
                // Because this sits outside every check, the tabs are rebuilt for any object
                // delivered here, including failed states.
                initData();
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/coupons/draw/list"), this,
                JSON.toJSONString(params), CouponListDwonBean.class, null, false, 0);
    }

    /**
     * Draws one coupon card from mObjBeans and picks its colours and button text by drawType.
     */
    private class StateAdapter extends BaseQuickAdapter<CouponListDwonBean.ObjBean.RowsBean, BaseViewHolder> {

        StateAdapter() {
            super(R.layout.item_get_coupon_center, mObjBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CouponListDwonBean.ObjBean.RowsBean item) {
            RelativeLayout view = helper.getView(R.id.item_coupon_price_re);
            DiverLine.setDiver(view, helper.getLayoutPosition(), mContext);

            helper.setText(R.id.item_coupon_price_time, (item.getStartTime() + " - " + item.getEndTime()));
            helper.setText(R.id.item_coupon_price_num, "" + item.getAmount());
            // The condition text is the no-limit string when restrict is 0. Otherwise it joins
            // man, limitAmount, jian and amount, so a limit of 100 and an amount of 10 give man +
            // "100" + jian + "10".
            helper.setText(R.id.item_coupon_price_tj, item.getRestrict() == 0 ? getString(R.string.no_limit_coupon) :
                    getString(R.string.man) + item.getLimitAmount() + getString(R.string.jian) + item.getAmount());
            SuperTextView btn = helper.getView(R.id.item_coupon_btn);


            // The claim listener is attached for every drawType, so claimed or sold-out cards
            // still post. The server's message is shown, and getCouponList then reloads the list
            // and, through initData, the tabs.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("couponId", "" + item.getCouponId());
                    HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if (object instanceof BaseBean) {

                                BaseBean bean = (BaseBean) object;
                                toast(bean.getMsg());
                                getCouponList();
                            }
                        }
                    });
                    httpConnect.jsonPost(BaseUrl.getUrl("/coupons/draw/save"), mContext,
                            JSON.toJSONString(params), BaseBean.class, null, true, 0);
                }
            });


            // 0 立即领取 1 已领取 其他 已抢光
            if (item.getDrawType() == 0) {
                // Each branch sets the background, the three texts, the button, the dotted line
                // and the time colour. Recycled holders keep their earlier styling, so a branch
                // that skipped a view would show another card's look.
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);

                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.colorRed));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.colorRed));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.colorRed));

                btn.setSolid(getResources().getColor(R.color.colorRed));
                btn.setTextColor(getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);
                btn.setText(getString(R.string.lijilingqu));
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));
            } else if (item.getDrawType() == 1) {
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_goldcoupon);

                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.goldcolor));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.goldcolor));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.goldcolor));

                btn.setSolid(getResources().getColor(R.color.goldcolor));
                btn.setTextColor(getResources().getColor(R.color.white));
                btn.setText(getString(R.string.yilingqu));

                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_grey);
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.goldcolor));

            } else {
                helper.setBackgroundRes(R.id.item_coupon_price_re, R.mipmap.shop_graycoupon);


                helper.setTextColor(R.id.item_coupon_price_tips, getResources().getColor(R.color.color_cccccc));
                helper.setTextColor(R.id.item_coupon_price_num, getResources().getColor(R.color.color_cccccc));
                helper.setTextColor(R.id.item_coupon_price_tj, getResources().getColor(R.color.color_cccccc));

                btn.setSolid(getResources().getColor(R.color.color_cccccc));
                btn.setText(getString(R.string.yiqiangguang));
                btn.setTextColor(getResources().getColor(R.color.white));

                helper.setBackgroundRes(R.id.item_coupon_line, R.drawable.bg_dotted_line_dan);
                helper.setTextColor(R.id.item_coupon_price_time, getResources().getColor(R.color.color_cccccc));
            }
        }
    }


}
