/*
 * Shows a nearby-stores home screen: a paged store list under four header views (banner, category
 * grid with a notice marquee, hot goods, themed subject images). lazyLoad checks that a location
 * provider is on, loadData takes coordinates from preferences or a fallback, and getShopNet
 * requests page 1. That response calls initData, which rebuilds the adapter and headers and starts
 * a request chain in which getBannerNet, getClassNet, getNoticeNet, getHotMark and getWarmNet each
 * start from the previous one's callback. Fields carry the shared state between the steps: the
 * page counters, coordinates and city, and the recommended subject (classId, type, subName). The
 * AMap location listener writes coordinates, city and street to preferences for the next loadData.
 */
package com.tormevex.libline.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libcomm.view.NoticeView;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.LineGoodListBean;
import com.tormevex.libline.bean.LineHomeBannerBean;
import com.tormevex.libline.bean.LineHomeClassBean;
import com.tormevex.libline.bean.LineHomepageNoticeBean;
import com.tormevex.libline.bean.LineShopListBean;
import com.tormevex.libline.bean.SubjectBean;
import com.tormevex.libline.city.PickCityActivity;
import com.tormevex.libline.search.LineHomeSearch;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.libline.utils.ClickUtils;
import com.tormevex.libline.utils.GDLocationUtil;
import com.tormevex.libline.utils.GlideImageLoader;
import com.tormevex.libline.utils.GoTopRecylerView;
import com.tormevex.libline.utils.LocationUtils;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 周边主页
 */

public class LineFragment extends BaseFragment implements View.OnClickListener {
    private View view;
    @BindView(R2.id.line_theme_list)
    GoTopRecylerView mList;
    @BindView(R2.id.line_pop__lin_gotop)
    ImageView lineGotop;
    @BindView(R2.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Sum of every dy the header scroll listener has seen, i.e. how far the list is scrolled from
     * its top; initData resets it to 0 when it rebuilds the list.
     */
    int mDistanceY = 0;
    /**
     * Kept so initData can remove the previous listener before adding a new one, since initData
     * runs again on every page-1 response.
     */
    private RecyclerView.OnScrollListener headerScrollListener;
    @BindView(R2.id.banner_header)
    RelativeLayout relativeLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Sent as the city filter in the store and goods searches; only loadData assigns it, from the
     * saved cityName preference, so it stays empty until a location has been saved.
     */
    private String cityName = "";
    @BindView(R2.id.line_location)
    TextView location;
    @BindView(R2.id.line_search)
    TextView search;
    @BindView(R2.id.line_scan)
    ImageView scan;
    //首页主题商店list
    List<LineShopListBean.ObjBean.RowsBean> shopRows;
    /**
     * 1-based page of the store list; getShopNet sends it, and getHotMark and getWarmNet also send
     * whatever value it has when they run.
     */
    private int cur = 1;
    /**
     * Page count taken from the last page-1 response; load-more stops once cur reaches it.
     */
    private int total;
    private ThemeAdapter themeAdapter;
    private View headerBanner;
    private View headerGridClass;
    private View headerHot;
    private View headerHotMarket;
    /**
     * Categories shown by TopClassAdapter; getClassNet replaces the list on each response.
     */
    List<LineHomeClassBean.ObjBean> classBean;
    private WarmViewHolder warmViewHolder;
    //首页热门任务list


    List<LineGoodListBean.ObjBean.RowsBean> warmBean;

    /**
     * Coordinates as decimal strings, set by loadData and the location listener, sent as lat and
     * lng in the searches and passed to the hot-goods more screen.
     */
    String lat;
    String lon;

    /**
     * Binds the views, wires the top bar and the empty-state button, and marks the fragment ready
     * so lazyLoad can load at once if it is already visible.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_line, container, false);
        unbinder = ButterKnife.bind(this, view);
        // All three top-bar views route to onClick, which tells them apart by id.
        search.setOnClickListener(this);
        location.setOnClickListener(this);
        scan.setOnClickListener(this);
        view.findViewById(R.id.empty_addr_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-arms isPrepared before retrying, so lazyLoad rechecks the providers even if
                // an earlier load had cleared the flag.
                isPrepared = true;
                lazyLoad();
            }
        });
        // Marks the views as ready, since lazyLoad returns early while isPrepared is false.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Request code 1315 comes back from the location settings screen opened in lazyLoad. Only
     * Activity.RESULT_CANCELED is acted on, and whether location is now on is read
     * again from the providers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1315 && resultCode == Activity.RESULT_CANCELED) {
            if (isOPen(getActivity())) {
                // Same switch to the list view and load as lazyLoad's success branch; clearing
                // isPrepared keeps a later lazyLoad from loading a second time.
                relativeLayout.setVisibility(View.VISIBLE);
                empty_gps.setVisibility(View.GONE);
                mRefresh.setVisibility(View.VISIBLE);
                loadData();
                isPrepared = false;

            }
        }

        /**
         * 处理二维码扫描结果
         */

        if (requestCode == REQUEST_CODE_SCAN) {
            // Scanner results are read only on RESULT_OK with non-null data, and the scanned text
            // arrives under the codedContent extra.
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {

                    String result = data.getStringExtra("codedContent");

                    // A pay code needs the type=pay-shangjia marker and text after id=; for
                    // "...type=pay-shangjia&id=25", split("id=")[1] is "25", which goes through
                    // StringUtils.getNum before being saved under linePay and sent as storeId.
                    if (result.contains("type=pay-shangjia") && result.split("id=").length > 1) {
                        Log.v("taaddasd", "" + StringUtils.getNum(result.split("id=")[1]));
                        Intent intent = new Intent();
                        // The payment screen is addressed by its class name string through a
                        // ComponentName instead of a class reference.
                        ComponentName comp = new ComponentName(getActivity(), "com.tormevex.libline.linepay.PayMoneyActivity");
                        intent.setComponent(comp);
                        getSp().putString("linePay", "" + StringUtils.getNum(result.split("id=")[1]));
                        intent.putExtra("storeId", StringUtils.getNum(result.split("id=")[1]));
                        startActivity(intent);
                        return;

                    } else {
                        // Any other text opens in a viewer only if it matches this http, https or
                        // ftp pattern with a domain or dotted IPv4 host, an optional port and
                        // path; text that matches neither case is ignored.
                        boolean isHttpUrl = result.matches("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?");
                        if (isHttpUrl) {
                            Uri uri = Uri.parse(result);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * classId and type are set by getHotMark from its recommended subject and read by getWarmNet's
     * query and its more button; classId starts at 0.
     */
    private int classId;
    private int type;

    /**
     * Runs on every page-1 store response: builds a new ThemeAdapter over the current shopRows,
     * inflates the four headers afresh, attaches the click, refresh and load-more listeners and
     * the header-colour scroll listener, and starts the header request chain.
     */
    private void initData() {
        classBean = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(layoutManager);
        themeAdapter = new ThemeAdapter();


        // Headers are inflated without a parent and added in this order, so the banner is the
        // topmost row and its bottom edge drives the colour fade below.
        headerBanner = LayoutInflater.from(getActivity()).inflate(R.layout.head_line_banner, null);
        headerGridClass = LayoutInflater.from(getActivity()).inflate(R.layout.head_line_gridclass, null);
        headerHot = LayoutInflater.from(getActivity()).inflate(R.layout.head_line_hot, null);
        headerHotMarket = LayoutInflater.from(getActivity()).inflate(R.layout.head_line_hot_mark, null);


        themeAdapter.addHeaderView(headerBanner);
        themeAdapter.addHeaderView(headerGridClass);
        themeAdapter.addHeaderView(headerHot);
        themeAdapter.addHeaderView(headerHotMarket);
        // Bound to the new headerHot now, because getHotMark and getWarmNet write into these views
        // later in the chain.
        warmViewHolder = new WarmViewHolder(headerHot);
        // Banner, then categories, notices, themed subjects and hot goods, each requested from the
        // previous step's response callback.
        getBannerNet();


        themeAdapter.bindToRecyclerView(mList);
        // Keeps load-more from firing when the first page does not fill the screen.
        themeAdapter.disableLoadMoreIfNotFullPage();
        themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StoreDetail.class);
                // position indexes the rows the adapter shows, which may differ from shopRows
                // while a page-1 request is pending.
                intent.putExtra("storeId", "" + themeAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh restarts at page 1; the response then rebuilds through initData
                // and calls finishRefresh.
                cur = 1;
                shopRows = new ArrayList<>();
                getShopNet();


            }
        });
        themeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 3, requests go out for pages 2 and 3; the next request finds cur
                // equal to 3 and ends loading.
                if (cur < total) {
                    themeAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getShopNet();
                } else {
                    themeAdapter.loadMoreEnd();
                }
            }
        }, mList);
        mList.setScrollListener(lineGotop);
        // Without this removal, every rebuild would add another listener and each scroll would add
        // dy into mDistanceY several times.
        if (headerScrollListener != null) {
            mList.removeOnScrollListener(headerScrollListener);
        }
        // Reset because the rebuilt list starts scrolled to the top.
        mDistanceY = 0;
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                //dy>0 :向上滑动
                //dy<0 :向下滑动
                mDistanceY += dy;

                //轮播图底部位置
                int height = headerBanner.getBottom();
                //滑动距离未超过轮播图底部时，根据滑动距离渐变顶部背景色
                if (mDistanceY <= height) {
                    // Banner bottom at 400 px with 100 px scrolled gives percent 0.25 and alpha
                    // 63, a quarter-opaque bar; at 400 px scrolled the alpha reaches 255.
                    float percent = mDistanceY * 1.0f / (height);
                    //顶部背景颜色的透明度 渐变 0-255
                    int alpha = (int) (percent * 255);
                    relativeLayout.setBackgroundColor(Color.argb(alpha, 250, 74, 64));
                } else {
                    //滑动距离超过轮播图底部
                    relativeLayout.setBackgroundResource(R.color.colorYellow);
                }

            }
        };
        mList.addOnScrollListener(headerScrollListener);
    }

    /**
     * Location counts as available when either the GPS or the network provider is enabled;
     * lazyLoad and the return from the settings screen use this to choose between loading and the
     * empty view.
     */
    public static final boolean isOPen(final Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
// 获取网络定位信息
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

// 获取GPS定位信息
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (gps || network) {
            return true;
        }
        return false;
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        // On a successful fix it shows the POI name and stores lat, lng, city and street for
        // loadData to read later. On failure or null it only shows the failure text, leaving lat
        // and lon as they were. It does not trigger a reload.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    LineFragment.this.location.setText("" + (getString(R.string.location_failure)));
                } else {
                    LineFragment.this.location.setText(location.getPoiName());
                    curAddrName = location.getPoiName();
                    lat = "" + String.format("%.10f", location.getLatitude());
                    lon = "" + String.format("%.10f", location.getLongitude());
                    getSp().putString("lat", "" + lat);
                    getSp().putString("lng", "" + lon);
                    getSp().putString("cityName", "" + location.getCity());
                    getSp().putString("addrName", "" + location.getStreet());

                }
            } else {
                LineFragment.this.location.setText("" + (getString(R.string.location_failure)));
            }
        }
    };
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Creates the AMap client on the application context with LocationUtils' default option and
     * the listener above; getWarmNet starts it, and onDestroy releases both the client and the
     * option.
     */
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = LocationUtils.getDefaultOption();
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtils.destroyLocation(locationClient, locationOption);
    }

    private String curAddrName;

    /**
     * On a LineHomeBannerBean response it sizes the banner, and on state 1 it loads the images and
     * click routes; getClassNet follows any such response, whatever its state.
     */
    private void getBannerNet() {
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineHomeBannerBean) {
                    final LineHomeBannerBean homepageBannerBean = (LineHomeBannerBean) bean;

                    BannerViewHolder holder = new BannerViewHolder(headerBanner);
                    ViewGroup.LayoutParams params = holder.banner.getLayoutParams();
                    // Height is 0.44 of the width given by TestWh.getWidth; a width of 1080 px
                    // gives (int) 475.2 = 475 px.
                    params.height = (int) (TestWh.getWidth(getActivity()) * 0.44);
                    holder.banner.setLayoutParams(params);
                    if (homepageBannerBean.getState() == 1) {
                        List<String> imgBanner = new ArrayList<>();
                        for (int i = 0; i < homepageBannerBean.getObj().size(); i++) {
                            imgBanner.add(homepageBannerBean.getObj().get(i).getImgUrl());
                        }
                        holder.banner.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes getObj directly, which matches because
                                // imgBanner was filled in getObj order.
                                JumpConfigUtil.ArouterJump(homepageBannerBean.getObj().get(position).getAndroidRouteUrl());
                            }
                        });
                        holder.banner.setImageLoader(new GlideImageLoader());
                        holder.banner.setImages(imgBanner);

                        holder.banner.start();
                    }
                    getClassNet();
                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/base/offline/banner/list"), getActivity(), null, LineHomeBannerBean.class, null, false, 0);
    }

    TopClassAdapter topClassAdapter;

    /**
     * Puts a four-column grid on the category header; on response it replaces classBean and only
     * then creates TopClassAdapter, because the adapter takes classBean when it is constructed.
     * getNoticeNet is started from here.
     */
    private void getClassNet() {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        // Binds to the current headerGridClass, which initData may have replaced since the last
        // call.
        ClassViewHolder classViewHolder = new ClassViewHolder(headerGridClass);
        classViewHolder.gridView.setLayoutManager(layoutManager);
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineHomeClassBean) {
                    LineHomeClassBean classesBean = (LineHomeClassBean) bean;
                    classBean = classesBean.getObj();
                    topClassAdapter = new TopClassAdapter();
                    classViewHolder.gridView.setAdapter(topClassAdapter);
                    topClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
                            // classBean is the list the adapter was built over, so position picks
                            // the tapped category.
                            intent.putExtra("classId", classBean.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    getNoticeNet();

                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/base/offline/cat/list"), getActivity(), null, LineHomeClassBean.class, null, false, 0);
    }

    /**
     * Fills the notice marquee with the notice titles and starts it flipping; a tap passes the
     * matching notice's content and url to ClickUtils.btnClick.
     */
    private void getNoticeNet() {
        ClassViewHolder classViewHolder = new ClassViewHolder(headerGridClass);
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineHomepageNoticeBean) {
                    LineHomepageNoticeBean lineHomepageNoticeBean = (LineHomepageNoticeBean) bean;

                    List<String> marqueeFactoryData = new ArrayList<>();
                    for (int i = 0; i < lineHomepageNoticeBean.getObj().size(); i++) {
                        marqueeFactoryData.add(lineHomepageNoticeBean.getObj().get(i).getTitle());
                    }
                    classViewHolder.noticeView.addNotice(marqueeFactoryData);
                    classViewHolder.noticeView.startFlipping();
                    classViewHolder.noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                        @Override
                        public void onNotieClick(int position, String url) {
                            // position matches the notice list order, since the titles were added
                            // in that order.
                            ClickUtils.btnClick(getContext(), lineHomepageNoticeBean.getObj().get(position).getContent(), url);
                        }
                    });
                }
                // Runs after any response, notice bean or not, so the chain reaches getHotMark
                // even when notices are missing.
                getHotMark();
            }
        });
        http.jsonPost(BaseUrl.getUrl("/base/notice/list"), getActivity(), null, LineHomepageNoticeBean.class, null, false, 0);
    }


    /**
     * 热门
     */
    private void getWarmNet() {
        // Called only from getHotMark after it has set subName, classId and type. It builds a
        // three-column hot-goods grid, requests 30 goods for the recommended subject, keeps at
        // most three of them, and starts the location client once. This fresh list is what the new
        // HotAdapter starts from; the response replaces it.
        warmBean = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        warmViewHolder.hotList.setLayoutManager(layoutManager);
        HotAdapter hotAdapter = new HotAdapter();
        hotAdapter.bindToRecyclerView(warmViewHolder.hotList);
        // subName is the recommendation name that getHotMark stored just before calling this
        // method.
        warmViewHolder.title.setText("" + subName);
        warmViewHolder.hot_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WarmHeartActivity.class);
                intent.putExtra("lng", lon);
                intent.putExtra("lat", lat);
                intent.putExtra("cityName", cityName);
                intent.putExtra("classID", classId);
                intent.putExtra("type", type);
                intent.putExtra("subName", subName);
                startActivity(intent);
            }
        });


        Map<String, String> map = new HashMap<>();
        map.put("searchText", "");
        map.put("cur", "" + cur);
        map.put("rp", "30");
        map.put("city", cityName);
        map.put("lat", lat);
        map.put("lng", lon);
        map.put("areaId", "");
        // classId -1 sends an empty subjectid; otherwise type 1 sends the id as clsId and any
        // other type sends it as subjectid, matching how getHotMark chose between classId and id.
        if (classId == -1) {
            map.put("subjectid", "");
        } else {
            if (type == 1) {
                map.put("clsId", "" + classId);
            } else {
                map.put("subjectid", "" + classId);
            }
        }

        map.put("orderBy", "1");
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineGoodListBean) {
                    LineGoodListBean lineGoodListBean = (LineGoodListBean) bean;
                    if (lineGoodListBean.getState() == 1) {
                        List<LineGoodListBean.ObjBean.RowsBean> goodsRows = lineGoodListBean.getObj().getRows();
                        // The title row and grid are made visible only when goods came back; an
                        // empty result leaves them as the layout set them.
                        if (!goodsRows.isEmpty()) {
                            warmViewHolder.hot_title_rl.setVisibility(View.VISIBLE);
                            warmViewHolder.recyclerView_ll.setVisibility(View.VISIBLE);

                        }
                        warmBean = new ArrayList<>();

                        // i is checked after adding, so rows 0, 1 and 2 are added and the loop
                        // stops at i = 2, keeping at most three goods.
                        for (int i = 0; i < goodsRows.size(); i++) {
                            warmBean.add(goodsRows.get(i));
                            if (i > 1) {
                                break;
                            }
                        }

                        // The more link shows only when three goods were kept, e.g. 5 rows
                        // returned keeps 3 and shows it, while 2 rows keeps 2 and hides it.
                        if (warmBean.size() > 2) {
                            warmViewHolder.hot_more.setVisibility(View.VISIBLE);
                        }
                        hotAdapter.setNewData(warmBean);
                        hotAdapter.notifyDataSetChanged();


                    }
                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/offline/goods/search"), getActivity(), JSON.toJSONString(map), LineGoodListBean.class, null, false, 0);
        // warmBean is read at click time, so it is the list that setNewData last gave the adapter.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodId", warmBean.get(position).getId());
                startActivity(intent);
            }
        });
        // The location client starts only while the isLocation preference is still false, and the
        // flag is set right after, so later rebuilds skip it.
        if (!getSp().getBoolean("isLocation", false)) {
            initLocation();
            LocationUtils.startLocation(locationClient, locationOption);
            getSp().putBoolean("isLocation", true);
        }

    }

    private String subName;

    /**
     * 获取热门
     */
    private void getHotMark() {

        // Requests up to six themed subjects. A null or empty list returns early, leaving the mark
        // row hidden and getWarmNet unstarted; otherwise it shows the row, fills up to four
        // images, records the recommendation in type, classId and subName, and calls getWarmNet.
        Map<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "6");
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof SubjectBean) {

                    SubjectBean subjectBean = (SubjectBean) bean;
                    if (subjectBean.getObj().getList() == null || subjectBean.getObj().getList().size() == 0) {
                        return;
                    }
                    warmViewHolder.mark_root.setVisibility(View.VISIBLE);
                    warmViewHolder.mark_root_line.setVisibility(View.VISIBLE);
                    warmViewHolder.hot.setOnClickListener(v -> startActivity(new Intent(getActivity(), ThemeRecommendActivity.class)));

                    // Size n fills the first n image slots, and four or more fills all four; six
                    // subjects, for example, show indexes 0 to 3 and ignore the rest.
                    switch (subjectBean.getObj().getList().size()) {
                        case 1:
                            HotJump(warmViewHolder.lineHotMark02, subjectBean, 0);
                            break;
                        case 2:
                            HotJump(warmViewHolder.lineHotMark02, subjectBean, 0);
                            HotJump(warmViewHolder.lineHotMark03, subjectBean, 1);
                            break;
                        case 3:
                            HotJump(warmViewHolder.lineHotMark02, subjectBean, 0);
                            HotJump(warmViewHolder.lineHotMark03, subjectBean, 1);
                            HotJump(warmViewHolder.lineHotMark04, subjectBean, 2);
                            break;

                        default:
                            HotJump(warmViewHolder.lineHotMark02, subjectBean, 0);
                            HotJump(warmViewHolder.lineHotMark03, subjectBean, 1);
                            HotJump(warmViewHolder.lineHotMark04, subjectBean, 2);
                            HotJump(warmViewHolder.lineHotMark05, subjectBean, 3);
                            break;

                    }
                    // Recommendation type 1 keeps its classId; every other type is stored as 2
                    // with its id, and getWarmNet turns that into clsId or subjectid.
                    if (subjectBean.getObj().getRecommend().getType() == 1) {
                        type = 1;
                        classId = subjectBean.getObj().getRecommend().getClassId();
                    } else {
                        type = 2;
                        classId = subjectBean.getObj().getRecommend().getId();
                    }
                    subName = subjectBean.getObj().getRecommend().getName();

                    getWarmNet();
                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/base/off/subject/list"), getActivity(), JSON.toJSONString(map), SubjectBean.class, null, false, 0);
    }

    /**
     * Loads subject num's image into imageView and makes a tap open WarmHeartActivity with that
     * subject's id, type and name; type 2 sends its id, every other type its classId.
     */
    private void HotJump(ImageView imageView, final SubjectBean subjectBean, int num) {


        List<SubjectBean.ObjBean.ListBean> subjects = subjectBean.getObj().getList();
        final int type = subjects.get(num).getType();
        String img = subjects.get(num).getImg();
        final String name = subjects.get(num).getName();
        // The id chosen below sits in a one-element array, which the anonymous click listener
        // captures.
        final int[] id = new int[1];
        if (type == 2) {
            id[0] = subjects.get(num).getId();
        } else {
            id[0] = subjects.get(num).getClassId();

        }

        ImageUtils.ImgLoder(getActivity(), img, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WarmHeartActivity.class);
                intent.putExtra("classID", id[0]);
                intent.putExtra("type", type);
                intent.putExtra("subName", name);

                startActivity(intent);
            }
        });
    }


    //获取B首页主题
    private void getShopNet() {
        // Requests recommended stores, 30 per page, sorted with orderBy 1. Page 1 sets the page
        // count, replaces shopRows and rebuilds everything through initData. Later pages are
        // appended to the adapter.
        Map<String, String> map = new HashMap<>();
        map.put("cur", "" + cur);
        map.put("rp", "30");
        map.put("city", cityName);
        map.put("recommend", "1");
        map.put("lat", lat);
        map.put("lng", lon);
        map.put("orderBy", "1");
        HttpConnect http = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof LineShopListBean) {
                    LineShopListBean shopBean = (LineShopListBean) bean;
                    if (shopBean.getState() == 1) {
                        // Page 1 goes through initData, which rebuilds the adapter over the new
                        // shopRows and restarts the header chain; finishRefresh then ends a
                        // pull-to-refresh.
                        if (cur == 1) {
                            total = StringUtils.getPages(shopBean.getObj().getTotal(), 30);
                            shopRows = shopBean.getObj().getRows();
                            initData();
                            mRefresh.finishRefresh();

                        } else {
                            // Later pages are appended to the adapter's data, and loadMoreComplete
                            // ends the load-more spinner.
                            themeAdapter.addData(shopBean.getObj().getRows());
                            themeAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
        http.jsonPost(BaseUrl.getUrl("/offline/store/search"), getActivity(), JSON.toJSONString(map), LineShopListBean.class, null, false, 0);
    }


    /**
     * Releases the view bindings from onCreateView and calls GDLocationUtil.destroy; the AMap
     * client is released later, in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        GDLocationUtil.destroy();
    }

    /**
     * True once views exist and until a load starts; lazyLoad and onActivityResult clear it after
     * loading so repeated visibility changes do not reload.
     */
    private boolean isPrepared;

    /**
     * Runs only when prepared and visible. With a provider on it shows the header and list and
     * loads; otherwise it shows the empty view and a dialog whose confirm button opens the
     * location settings with request code 1315, handled in onActivityResult.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (isOPen(getActivity())) {
            relativeLayout.setVisibility(View.VISIBLE);
            empty_gps.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            loadData();
            isPrepared = false;

        } else {
            relativeLayout.setVisibility(View.GONE);
            empty_gps.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            MyDialog.dialogShow(getActivity(), "周边服务需要开启位置权限", "暂不设置", "去开启", new MyDialog.YesDialogBtnListener() {
                @Override
                public void yesClick() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                }
            });
        }
    }

    @BindView(R2.id.line_empty)
    LinearLayout empty_gps;

    /**
     * 加载数据
     */
    private void loadData() {
        // A missing lat preference reads as "0", meaning no fix was ever saved, so fixed fallback
        // coordinates are used and stored; cityName keeps its current value.
        if (getSp().getString("lat", "0").equals("0")) {
            cur = 1;
            shopRows = new ArrayList<>();
            lat = "31.817629";
            lon = "117.232564";
            getSp().putString("lat", lat);
            getSp().putString("lng", lon);
        } else {
            // Restores the address, city and coordinates last written by the location listener or
            // by the fallback branch above.
            location.setText(getSp().getString("addrName", ""));
            cityName = getSp().getString("cityName", "");
            lat = getSp().getString("lat", "");
            lon = getSp().getString("lng", "");
        }

        // Both branches restart at page 1 with an empty shopRows before requesting, so the
        // response goes through initData.
        cur = 1;
        shopRows = new ArrayList<>();
        getShopNet();
    }

    /**
     * 跳转到搜索、城市选择、扫码页面
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.line_search) {
            Intent intent = new Intent(getActivity(), LineHomeSearch.class);
            startActivity(intent);
        } else if (v.getId() == R.id.line_location) {
            Intent intent = new Intent(getActivity(), PickCityActivity.class);
            // The city picker receives the city name saved in preferences.
            intent.putExtra("cityName", getSp().getString("cityName", ""));

            startActivity(intent);
        } else if (v.getId() == R.id.line_scan) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            ZxingConfig config = new ZxingConfig();
            config.setShowAlbum(false);
            intent.putExtra("zxingConfig", config);
            // The scanner runs with the album option turned off, and its result returns to
            // onActivityResult under REQUEST_CODE_SCAN.
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    /**
     * Store list rows. The adapter takes shopRows at construction, so it must be built after
     * shopRows is set.
     */
    private class ThemeAdapter extends BaseQuickAdapter<LineShopListBean.ObjBean.RowsBean, BaseViewHolder> {


        ThemeAdapter() {
            super(R.layout.line_theme_item, shopRows);
        }

        /**
         * Fills one store row: image, name, rating from score, distance formatted by
         * StringUtils.getDistance, address, and the recommendation count followed by a fixed
         * label.
         */
        @Override
        protected void convert(BaseViewHolder helper, LineShopListBean.ObjBean.RowsBean item) {
            ImageView imgTheme = helper.getView(R.id.line_theme_img);
            XLHRatingBar xlhRatingBar = helper.getView(R.id.line_theme_rating_bar);
            ImageUtils.ImgLoder(getActivity(), item.getShopimg(), imgTheme);

            helper.setText(R.id.line_theme_name, "" + item.getShopname());
            xlhRatingBar.setCountSelected(item.getScore());

            helper.setText(R.id.line_theme_distance, StringUtils.getDistance(item.getShopDistance()));
            helper.setText(R.id.line_theme_location, item.getShopaddress());
            helper.setText(R.id.line_theme_eva, item.getRecommendCnt() + "评价");
        }
    }

    /**
     * Holds the hot-section header views; initData creates one over each newly inflated headerHot,
     * and getHotMark and getWarmNet write into it.
     */
    class WarmViewHolder {
        @BindView(R2.id.item_line_hot_more)
        TextView hot;
        @BindView(R2.id.item_line_hot_root)
        LinearLayout hot_root;
        @BindView(R2.id.item_line_hot_recyclerView_more)
        LinearLayout hot_more;
        @BindView(R2.id.item_line_hot_recyclerView)
        RecyclerView hotList;
        @BindView(R2.id.item_line_hot_title)
        TextView title;
        @BindView(R2.id.line_hot_title_rl)
        RelativeLayout hot_title_rl;
        @BindView(R2.id.item_line_hot_recyclerView_ll)
        LinearLayout recyclerView_ll;
        @BindView(R2.id.line_hot_mark_02)
        ImageView lineHotMark02;
        @BindView(R2.id.line_hot_mark_03)
        ImageView lineHotMark03;
        @BindView(R2.id.line_hot_mark_04)
        ImageView lineHotMark04;
        @BindView(R2.id.line_hot_mark_05)
        ImageView lineHotMark05;
        @BindView(R2.id.line_hot_mark_root)
        LinearLayout mark_root;
        @BindView(R2.id.line_hot_mark_root_line)
        View mark_root_line;

        WarmViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * 头部item
     */
    private class HotAdapter extends BaseQuickAdapter<LineGoodListBean.ObjBean.RowsBean, BaseViewHolder> {


        /**
         * Starts from the current warmBean; getWarmNet replaces the rows with setNewData once
         * goods arrive.
         */
        HotAdapter() {
            super(R.layout.line_hot_item, warmBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineGoodListBean.ObjBean.RowsBean item) {
            ImageView imgTheme = helper.getView(R.id.line_hot_img);
            ImageUtils.ImgLoder(getActivity(), item.getMainImg(), imgTheme);
            helper.setText(R.id.line_hot_name, item.getName());
            // The price, formatted by StringUtils.getPriceOrder, goes into the view with the
            // line_hot_addr id.
            helper.setText(R.id.line_hot_addr, StringUtils.getPriceOrder(item.getPrice()));
        }
    }

    /**
     * 分类与公告
     */
    class ClassViewHolder {
        @BindView(R2.id.line_head_grid)
        RecyclerView gridView;
        @BindView(R2.id.line_notice)
        NoticeView noticeView;

        /**
         * getClassNet and getNoticeNet each build one over headerGridClass to reach the grid and
         * the notice view.
         */
        ClassViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class TopClassAdapter extends BaseQuickAdapter<LineHomeClassBean.ObjBean, BaseViewHolder> {


        /**
         * Built in getClassNet right after classBean is replaced, so it shows the latest
         * categories.
         */
        TopClassAdapter() {
            super(R.layout.item_line_head_grid, classBean);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineHomeClassBean.ObjBean item) {
            ImageView imgTheme = helper.getView(R.id.line_head_grid_img);
            ImageUtils.ImgLoder(getContext(), "" + item.getImgUrl(), imgTheme);
            helper.setText(R.id.line_head_grid_text, item.getName() + "");
        }
    }

    /**
     * Built over headerBanner in each banner response to reach the Banner view.
     */
    class BannerViewHolder {
        @BindView(R2.id.line_banner)
        Banner banner;

        BannerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Request code of the scanner started in onClick, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 99;
}
