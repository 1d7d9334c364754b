/*
 * Fills the goods page of the detail screen: a two-column grid of recommended goods, whose header
 * shows banner, prices, guarantees, store data and a promotion block, with the HTML description in
 * a web view. Requests run in a chain. lazyLoad asks for referrals; that response rebuilds the
 * list and asks for the goods detail; the detail response fills the header, picks a promotion
 * layout from activeState and then asks for the HTML. Header views are looked up again on every
 * initData call and stored in fields that all later handlers share. The host must be a GoodDetail
 * that implements CallBackValue.
 */
package com.tormevex.yimaishop.good;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.ToastUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageDetails;
import com.tormevex.yimaishop.collage.PhotoTextShareActivity;
import com.tormevex.yimaishop.collage.PlayDescActivity;
import com.tormevex.yimaishop.coupon.OnTimeBuyActivity;
import com.tormevex.yimaishop.entity.GoodDetailBean;
import com.tormevex.yimaishop.entity.H5Bean;
import com.tormevex.yimaishop.entity.ReferralsBean;
import com.tormevex.yimaishop.entity.ShareBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.good.spec.GoodEvaActivity;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.good.spec.Screen;
import com.tormevex.yimaishop.main.ActivityTitleWebView;
import com.tormevex.yimaishop.order.GetCouponActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.shopstore.StoreIntroduce;
import com.tormevex.yimaishop.utils.DrawableUtils;
import com.tormevex.yimaishop.utils.GlideImageLoader;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.tormevex.yimaishop.utils.SpaceItemDecoration;
import com.tormevex.libline.utils.TestWh;
import com.tormevex.yimaishop.utils.TimeTaskUtils;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Description:商品展示图文详情
 */
public class FragmentGoods extends BaseFragment {
    /**
     * Recommendation grid. Its adapter holds the goods header as a header view, so the header
     * scrolls together with the recommended items.
     */
    @BindView(R.id.fragment_goods_recyclerView)
    RecyclerView mList;
    @BindView(R.id.slide)
    LinearLayout mSlide;
    /**
     * Shows the HTML description. webViewSet hides it again when the response holds no markup.
     */
    @BindView(R.id.fragment_goods_webView)
    WebView webview;
    /**
     * Released in onDestroyView. Unbinding sets the bound fields back to null, which webViewSet
     * relies on.
     */
    private Unbinder unbinder;
    private final String userId = "1";
    private Banner banner;
    /**
     * Header views, assigned in initHeader from the latest inflated header. Each initData call
     * replaces them, so only the header bound last receives data.
     */
    private TextView goodsRushBuyingEwm, oldPrice, goodName, goodDesc, goodPrice, goodbeans, backPrice, saleNum, descNumber;
    private TextView goodsPromise01, goodsPromise02, goodsPromise03, evaluateScore, evaluateNum;
    private ImageView storePic, collectImg, tipsView;
    private TextView storeName, storeScore, focusNum, goodNum, score01, score02, score03, tips, goodsVipPrice;

    // 商品详情
    private LinearLayout goods_price_ll, code_iv_ll;
    private RelativeLayout shipping_rl;

    //预售商品布局
    private LinearLayout out_goods_ll;
    /**
     * Views of the presale block, shown only by goodsOutBuy.
     */
    private TextView outGoodsMoney, outGoodsMoneyTime, outGoodsNumber, outGoodsNumbering, outBuyGoodsPrice, outBuyGoodsOldPrice, outBuyGoodsG, out_7_goods;
    private View out_7_goods_line;

    // 拼商品
    private String phoneNum;
    /**
     * Countdown timers for the inline open-group rows, keyed by adapter position. A later bind of
     * the same position returns and cancels the timer it replaces. onDestroyView cancels the rest.
     */
    private Map<Integer, TimeTaskUtils> timeTaskUtilsMapMap;
    /**
     * Timers for the rows of the all-groups dialog, kept in their own map so that dialog rows and
     * inline rows at the same position do not cancel each other.
     */
    private Map<Integer, TimeTaskUtils> timeTaskDialogUtilsMapMap;
    /**
     * Flash-buy countdown started by goodsRush and cancelled in onDestroyView.
     */
    private TimeTaskUtils mTimeTaskUtils;
    private RecyclerView mNumbersRv;
    private RewritePopwindow mPopwindow;
    /**
     * Group purchase id from the detail response. It stays 0 for goods without a group, and
     * initPop sends it as groupId either way.
     */
    private int mGroupId;
    private LinearLayout mSurplus_number_ll;
    /**
     * Inline group-buy texts: the count of open groups, the invitation rule, and the link that
     * opens the dialog of all groups.
     */
    private TextView mSurplusNumbers, open_invitation, surplusMore;
    private View mDescLine, mDescLine1, mDescLine2, mDescLine3;
    private RelativeLayout mOpenDesc_rl;//开团提示
    private DrawableUtils drawableUtils;
    private TextView nums_desc;
    private PurchaseDialog purchaseDialog;

    /**
     * 规格 选择
     */
    private TextView specContent;

    private View goodsPromiseLine;
    private RelativeLayout goodsPromiseRl;

    /**
     * Refers to the same object as goodDetailBean. The collect click flips isCollect on it before
     * the server answers, while the heart icon itself changes only in GetCollect or CanCollect on
     * a state 1 answer.
     */
    private GoodDetailBean mygoodDetailBean;
    /**
     * Null until a state 1 referrals response arrives. The scroll, pause and long-press paths
     * index into it only after oldList has been set, and that needs a loaded list.
     */
    private List<ReferralsBean.ObjBean> recommendBeans;
    /**
     * Store id from the detail response. The coupon and store buttons read it when clicked, so
     * before the detail arrives they pass 0.
     */
    private int storeid;

    /**
     * -1 while no recommendation shows its share code; the long-press response sets it to 1.
     * oldposition is the index of the item that shows the code, and it is 0 otherwise.
     */
    private int oldList = -1;
    private int oldposition = 0;
    private boolean isShowAllData = false;
    RecommendAdapter recommendAdapter;
    /**
     * Logged-in user id, or empty when no saved login is found. It is sent with the collect and
     * cancel-collect requests.
     */
    String userIds = "";
    /**
     * Last referrals and HTML responses. They are kept as fields, but only the handlers that set
     * them read them.
     */
    ReferralsBean referralsBean = null;
    H5Bean h5bean = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a GoodDetail that also implements CallBackValue, or these casts fail.
        // goodid is read here so that it is set before onCreateView sends any request.
        goodid = ((GoodDetail) context).getGoodid();
        callBackValue = (CallBackValue) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_goods_pages, container, false);
        unbinder = ButterKnife.bind(this, view);
        // isPrepared lets the lazyLoad below pass its first check. Setting isFirstLoad to false
        // makes this new RecyclerView get its spacing decoration once.
        isPrepared = true;
        isFirstLoad = false;
        // lazyLoad runs before initData, but its request completes later. So initData here builds
        // the list while recommendBeans is still unset, and the referrals response calls initData
        // again with the real list.
        lazyLoad();
        initData();
        return view;
    }

    /**
     * Goods id taken from the host in onAttach. It is sent with every request in this class.
     */
    private int goodid;
    private CallBackValue callBackValue;

    /**
     * Contract with the host. SendMessageValue receives share data after each state 1 detail
     * response, in the argument order declared here.
     */
    public interface CallBackValue {
        void SendMessageValue(String shareName, String pictureUrl, String shareContent,
                              int noBack, int lister, int groupid, String targetPrice, String backPrice,
                              String group_id, String shareUrl);
        void showTitleType(int type);
    }

    /**
     * 懒加载
     */
    @SuppressLint("UseSparseArrays")
    @Override
    protected void lazyLoad() {
        // Runs only when the view exists and the fragment is visible. Clearing isPrepared below
        // makes later calls return here until onCreateView sets it again, so the referrals request
        // goes out once per view.
        if (!isPrepared || !isVisible) {
            return;
        }
        // With no saved login, userIds keeps its empty default.
        LoginBean.ObjBean mObjBean = UserBeanPersistenceUtils.readGoLoad(getActivity(),false);
        if (mObjBean != null){
            userIds = mObjBean.getUserId();
        }
        isPrepared = false;
        // Fresh timer maps and group rows for this view. onDestroyView cancels whatever timers
        // these maps hold.
        timeTaskUtilsMapMap = new HashMap<>();
        timeTaskDialogUtilsMapMap = new HashMap<>();
        listMOfferedMsg = new ArrayList<>();
        // Starts the request chain. The detail request is sent only from the referrals handler,
        // after the list has been rebuilt.
        getGoodReferrals();
    }

    private List<GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean> listMOfferedMsg;
    private boolean isFirstLoad = false;
    /**
     * Builds a new header and a new RecommendAdapter on each call and binds the adapter to mList,
     * which replaces the previous adapter. All header fields then refer to the new header.
     */
    private void initData() {
        // Two columns. The header view spans the full width as the adapter's header.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mList.setLayoutManager(mLayoutManager);
        // initData runs at least twice, once here and once after referrals arrive. Item
        // decorations pile up on a RecyclerView, so the spacing is added only on the first call for each view.
        if (!isFirstLoad) {
            isFirstLoad = true;
            mList.addItemDecoration(new SpaceItemDecoration(6, 0));
        }
        // Inflated without a parent because the adapter attaches it as its header view.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.head_gooddetail_goods, null);
        initHeader(header);

        recommendAdapter = new RecommendAdapter();
        recommendAdapter.addHeaderView(header);
        recommendAdapter.bindToRecyclerView(mList);
        // The adapter handles its own long presses, which fetch a share code for the pressed item.
        recommendAdapter.setOnItemLongClickListener(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a new detail screen for the tapped recommendation, passing its goods id.
                Intent intent = new Intent(getActivity(), GoodDetail.class);
                intent.putExtra("goodsId", recommendBeans.get(position).getId());
                startActivity(intent);

            }
        });

        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any scroll state change hides a share code that a long press revealed. The flag
                // is cleared on the item that shows it, the list is redrawn, and oldList returns
                // to -1, so later scrolls do nothing until the next long press.
                if (oldList == -1) {
                    return;
                }
                recommendBeans.get(oldposition).setShowCode(false);
                recommendAdapter.notifyDataSetChanged();
                oldList = -1;
                oldposition = 0;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private boolean isPrepared;

    /**
     * Posts the goods id. The response reaches GetDetailCode as a ReferralsBean.
     */
    private void getGoodReferrals() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goodid + "");
        new HttpConnect(new GetDetailCode()).jsonPost(BaseUrl.getUrl("/online/goods/referrals"), getActivity(),
                JSON.toJSONString(map), ReferralsBean.class, null, true, 0);
    }

    /**
     * 商品详情
     */
    private void getGoodDetail() {
        Map<String, String> map = new HashMap<>();
        // timesId and origPrice come from the launching intent and are sent only when present,
        // with -1 meaning absent. An intent with timesId 12 sends {"timesId":"12","id":...}, and
        // one without it sends only the id.
        if (getActivity().getIntent().getIntExtra("timesId", -1) != -1) {
            map.put("timesId", getActivity().getIntent().getIntExtra("timesId", -1) + "");
        }
        if (getActivity().getIntent().getIntExtra("origPrice", -1) != -1) {
            map.put("origPrice", getActivity().getIntent().getIntExtra("origPrice", -1) + "");
        }
        map.put("id", goodid + "");
        new HttpConnect(new GetDetailCode()).jsonPost(BaseUrl.getUrl("/online/goods/basis"), getActivity(),
                JSON.toJSONString(map), GoodDetailBean.class, null, false, 0);
    }

    /**
     * One listener serves both the referrals and the detail request. The runtime type of the
     * response picks the branch.
     */
    private class GetDetailCode implements HttpListener {
        @SuppressLint("SetTextI18n")
        @Override
        public void loadHttp(Object t) {
            if (t instanceof GoodDetailBean) {//获取商品详情
                // Reset before goodsGroup adds to it, so a repeated detail response does not
                // append its group rows to earlier ones.
                listMOfferedMsg = new ArrayList<>();
                goodDetailBean = (GoodDetailBean) t;
                mygoodDetailBean = goodDetailBean;
                // This runs before the response state is checked, so state 3 goods show the
                // share-code button even if the header is not filled.
                if (goodDetailBean.getObj().getActiveState() == 3) {//显示二维码
                    code_iv_ll.setVisibility(View.VISIBLE);
                }
                if (goodDetailBean.getState() == 1) {

                    // A state 1 response whose message contains the not_data string, or whose
                    // goods id is 0, stops here. The header is not filled and the HTML request
                    // below is not sent.
                    if (goodDetailBean.getMsg().contains(getString(R.string.not_data))) {
                        return;
                    }
                    if (goodDetailBean.getObj().getId() == 0) {
                        return;
                    }
                    List<String> imgUrls = new ArrayList<>();
                    // A null banner list leaves imgUrls empty, and the banner starts with no
                    // images.
                    if (goodDetailBean.getObj().getBanner() != null) {
                        for (int i = 0; i < goodDetailBean.getObj().getBanner().size(); i++) {
                            imgUrls.add(goodDetailBean.getObj().getBanner().get(i).getUrl());
                        }
                    }
                    TestWh.setHeight(banner, getActivity(), 1.0);
                    banner.setImageLoader(new GlideImageLoader());
                    banner.setImages(imgUrls);
                    banner.start();

                    // Sets the initial heart from the server flag, where 1 means collected.
                    if (goodDetailBean.getObj().getIsCollect() == 1) {//1:已收藏 0：未收藏
                        collectImg.setImageResource(R.mipmap.love_1);
                    } else {
                        collectImg.setImageResource(R.mipmap.love_2);
                    }
                    // Each tap sends the opposite request to the current flag and then flips the
                    // flag, so two quick taps send collect followed by cancel.
                    collectImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mygoodDetailBean.getObj().getIsCollect() == 1) {//已经收藏 取消
                                cancelCollect();
                                mygoodDetailBean.getObj().setIsCollect(0);
                            } else {
                                collect();
                                mygoodDetailBean.getObj().setIsCollect(1);
                            }
                        }
                    });
                    // Guarantee tags. An empty list hides only the separator line; the row keeps
                    // the visibility it has in the layout.
                    List<GoodDetailBean.ObjBean.GuaranteeBean> mGuaranteeBeanList = mygoodDetailBean.getObj().getGuarantee();
                    if (mGuaranteeBeanList.isEmpty()) {
                        goodsPromiseLine.setVisibility(View.GONE);
                    } else {
                        goodsPromiseRl.setVisibility(View.VISIBLE);
                        // Only the first three tags have text views. With five tags, tags one to
                        // three are shown, and four and five are reached through the arrow and
                        // detail screen set up below.
                        for (int i = 0; i < mGuaranteeBeanList.size(); i++) {
                            if (i == 0) {
                                goodsPromise01.setText(mGuaranteeBeanList.get(i).getTag_name());//保障
                                goodsPromise01.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                goodsPromise02.setText(mGuaranteeBeanList.get(i).getTag_name());
                                goodsPromise02.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                goodsPromise03.setText(mGuaranteeBeanList.get(i).getTag_name());
                                goodsPromise03.setVisibility(View.VISIBLE);
                            }
                        }
                        // More than three tags puts an arrow on the third tag and makes the whole
                        // row open ServiceDetailActivity with the goods id. When the screen was
                        // opened with a timesId, that is also passed, as a string.
                        if (mGuaranteeBeanList.size() > 3) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.arrow_2);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            goodsPromise03.setCompoundDrawables(null, null, drawable, null);
                            goodsPromiseRl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = new Intent(getActivity(), ServiceDetailActivity.class);
                                    mIntent.putExtra("id", goodid);
                                    if (getActivity().getIntent().getIntExtra("timesId", -1) != -1) {
                                        mIntent.putExtra("timesId", getActivity().getIntent().getIntExtra("timesId", -1) + "");
                                    }
                                    startActivity(mIntent);
                                }
                            });
                        }
                    }

                    goodName.setText(goodDetailBean.getObj().getGoodsName() + "");
                    // An empty description shows the no_introduction placeholder instead.
                    if (goodDetailBean.getObj().getDescription().length() != 0) {//简介
                        goodDesc.setText(goodDetailBean.getObj().getDescription() + "");
                    } else {
                        goodDesc.setText(getString(R.string.no_introduction));
                    }
                    goodPrice.setText(StringUtils.getPriceOrder(goodDetailBean.getObj().getGoodsCurrentPrice()) + "");//拿到的是现在的价格，如果原来有折扣的现价低于原价
                    // The bean price is shown only for activeState 5, as a plus sign followed by
                    // the amount.
                    if (goodDetailBean.getObj().getActiveState() == 5) {
                        goodbeans.setVisibility(View.VISIBLE);
                        goodbeans.setText("+" + goodDetailBean.getObj().getMdouPrice());//m豆
                    }

                    oldPrice.setText(StringUtils.getPriceOrder(goodDetailBean.getObj().getGoodsPrice()) + "");
                    backPrice.setText(goodDetailBean.getObj().getGda() + "");
                    ShowGUtils.showGUtils(null, backPrice, "");

                    ShowGUtils.showCountUtils(null, saleNum, goodDetailBean.getObj().getGoodsSalenum() + "");//销量
                    evaluateScore.setText(getString(R.string.praise_rate) + goodDetailBean.getObj().getGoodsEvaluateDto().getPraiseRate() + "%");//好评率
                    evaluateNum.setText(goodDetailBean.getObj().getGoodsEvaluateDto().getCount() + getString(R.string.volu_num));//评价次数
                    ImageUtils.ImgLoder(getActivity(), goodDetailBean.getObj().getShopStoreDto().getLogo(), storePic);//商铺logo

                    storeName.setText(goodDetailBean.getObj().getShopStoreDto().getStoreName() + "");//商铺名字

                    storeScore.setText(getString(R.string.all_score) + goodDetailBean.getObj().getShopStoreDto().getGeneralScore());//综合评价

                    focusNum.setText(goodDetailBean.getObj().getShopStoreDto().getFavoriteCount() + "");//关注人数

                    goodNum.setText(goodDetailBean.getObj().getShopStoreDto().getGoodsCount() + "");//商品总数

                    score01.setText(goodDetailBean.getObj().getShopStoreDto().getDescriptionEvaluate() + "");
                    score02.setText(goodDetailBean.getObj().getShopStoreDto().getServiceEvaluate() + "");
                    score03.setText(goodDetailBean.getObj().getShopStoreDto().getShipEvaluate() + "");
                    // Store phone and id are kept for later clicks, and the id and chat target
                    // name are also written to shared preferences.
                    phoneNum = goodDetailBean.getObj().getShopStoreDto().getStoreTelephone() + "";
                    storeid = goodDetailBean.getObj().getShopStoreDto().getId();
                    getSp().putInt("storeKey", storeid);
                    getSp().putString("target", goodDetailBean.getObj().getiMusername());//和聊聊id

                    // The coupon row appears only for a non-zero amount. For an amount of 4 the
                    // count reads 共4个. A tap opens GetCouponActivity with the store id as a
                    // string.
                    if (goodDetailBean.getObj().getCouponAmount() != 0) {
                        headerView.findViewById(R.id.goods_rush_buying_coupon_root).setVisibility(View.VISIBLE);
                        View headCoupon = headerView.findViewById(R.id.goods_rush_buying_coupon_root);
                        // 优惠券 券的条件
                        ((TextView) headCoupon.findViewById(R.id.goods_rush_buying_coupon)).setText(goodDetailBean.getObj().getCouponRestrict());
                        ((TextView) headCoupon.findViewById(R.id.goods_rush_buying_coupon_sum)).setText("共" + goodDetailBean.getObj().getCouponAmount() + "个");
                        // 领取优惠券 点击事件
                        headCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent1 = new Intent(getActivity(), GetCouponActivity.class);
                                intent1.putExtra("storeid", "" + storeid);
                                startActivity(intent1);
                            }
                        });
                    }

                    // Skipped once onDestroyView has cleared the callback, so a late response does
                    // not reach the host. The fourth argument is 2 for activeState 2 and 1
                    // otherwise, the fifth is always -1, and the group id falls back to -1 when
                    // there is no group activity.
                    if (callBackValue != null)
                    callBackValue.SendMessageValue(
                            goodDetailBean.getObj().getGoodsName() + "",//商品名称
                            goodDetailBean.getObj().getGoodsMainPhotoUrl() + "",//商品的主图
                            goodDetailBean.getObj().getDescription(),//商品描述
                            goodDetailBean.getObj().getActiveState() == 2 ? 2 : 1,
                            -1,
                            goodDetailBean.getObj().getGroupPerchaseActivity() != null
                                    ? goodDetailBean.getObj().getGroupPerchaseActivity().getGroupId() : -1,
                            goodDetailBean.getObj().getGoodsPrice()+"",
                            goodDetailBean.getObj().getGda() + "",
                            goodDetailBean.getObj().getShopStoreDto().getStoreName(),
                            goodDetailBean.getObj().getShareUrl()
                    );


                    // A detached fragment gets null here and stops before the promotion layout and
                    // the HTML request.
                    GoodDetail goodDetailActivity = (GoodDetail) getActivity();
                    if (goodDetailActivity == null) {
                        return;
                    }
                    int activeState = goodDetailBean.getObj().getActiveState();
                    // The host receives the virtual-goods flag and activeState, which are set
                    // before the switch below so that they are present for every state.
                    goodDetailActivity.setVirtualGoods(goodDetailBean.getObj().getVirtualGoods());
                    goodDetailActivity.setActiveState(activeState);
                    // Picks the promotion layout; states not listed keep the plain price header.
                    // States 1 and 11 both use the flash-buy block, but 11 hides its stock row.
                    switch (activeState) {
                        case 1://限时抢购
                            goodsRush(headerView, true);
                            break;
                        case 3://拼购
                            goodsGroup();
                            break;
                        case 4://预售中
                            goodsOutBuy();
                            break;
                        case 6://砍价
                            // Bargain goods are not shown here. With an empty URL the host just
                            // closes, and the return skips the HTML request. Otherwise the page
                            // opens with ?id= and the goods id appended, so id 57 gives url?id=57.
                            // The host then closes with the zoom animation, and the HTML request
                            // below is still sent.
                            String bargainGoodsUrl = goodDetailBean.getObj().getBarginGoods().getBargainGoodsUrl();
                            if (TextUtils.isEmpty(bargainGoodsUrl)) {
                                goodDetailActivity.finish();
                                return;
                            }
                            Intent intent = new Intent(goodDetailActivity, ActivityTitleWebView.class);
                            intent.putExtra("jumpActivityUrl", bargainGoodsUrl + "?id=" + goodid);
                            startActivity(intent);
                            goodDetailActivity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                            goodDetailActivity.finish();
                            break;
                        // VIP layout. The gift and sales views are replaced by the VIP price, the
                        // share-code button, a sales line and the gift amount in nums_desc.
                        case 9:  //vip 中
                            backPrice.setVisibility(View.GONE);
                            saleNum.setVisibility(View.GONE);
                            goodsVipPrice.setVisibility(View.VISIBLE);
                            code_iv_ll.setVisibility(View.VISIBLE);
                            descNumber.setVisibility(View.VISIBLE);
                            descNumber.setText(String.valueOf("销量 " + goodDetailBean.getObj().getGoodsSalenum()));
                            goodsVipPrice.setText(String.valueOf(goodDetailBean.getObj().getGoodVipPrice()));
                            nums_desc.setText(goodDetailBean.getObj().getGda() + "");
                            ShowGUtils.showGUtils(null, nums_desc, "赠");

                            break;
                        case 11://限时抢购
                            goodsRush(headerView, false);
                            break;
                    }
                }
                // Reached after every detail response that did not return early above, including
                // responses whose state is not 1.
                getGoodH5();
            } else if (t instanceof ReferralsBean) {//推荐
                // Only a state 1 referrals response rebuilds the list and requests the detail.
                // With any other state, the header stays unfilled.
                referralsBean = (ReferralsBean) t;
                if (referralsBean.getState() == 1) {
                    recommendBeans = referralsBean.getObj();
                    // initData now binds an adapter over the loaded list. The header it builds is
                    // the one the detail response will fill.
                    initData();
                    // An empty list hides the recommendation title area, while the header above it
                    // stays.
                    if (recommendBeans.size() == 0) {
                        referralsLayout.setVisibility(View.GONE);
                    }
                    // Requested only after the list has been rebuilt, so the detail handler fills
                    // the header that is actually on screen.
                    getGoodDetail();

                }
            }
        }
    }

    private GoodDetailBean goodDetailBean;

    /**
     * Switches the header to group-buy mode. The host gets the single and group prices, the main
     * price shows the group price, and the open-group rows appear. Up to three open groups are
     * copied into listMOfferedMsg for the inline list. When there are more than three, a link
     * opens a dialog over all of them.
     */
    @SuppressLint("SetTextI18n")
    private void goodsGroup() {
        GoodDetail goodDetailActivity = (GoodDetail) getActivity();
        if (goodDetailActivity == null) {
            return;
        }
        goodDetailActivity.setCollageDetail(true);
        goodDetailActivity.setSelfPrice(StringUtils.getPriceOrder(goodDetailBean.getObj().getGoodsCurrentPrice()));
        goodDetailActivity.setGroupPrice(StringUtils.getPriceOrder(goodDetailBean.getObj().getGroupPerchaseActivity().getGoodsGroupPrice()));
        goodPrice.setText(StringUtils.getPriceOrder(goodDetailBean.getObj().getGroupPerchaseActivity().getGoodsGroupPrice()));
        backPrice.setText(goodDetailBean.getObj().getGroupPerchaseActivity().getGda() + "");
        ShowGUtils.showGUtils(null, backPrice, "");
        int groupAmount = goodDetailBean.getObj().getGroupPerchaseActivity().getGroupAmount();//总拼团人数
        int joinAmount = goodDetailBean.getObj().getGroupPerchaseActivity().getJoinAmount();//已拼团人数
        // Sold out when no places remain. For example, groupAmount 10 and joinAmount 10 give 0, so
        // the host's group-buy button reads 已抢光, is disabled and turns grey.
        if (groupAmount - joinAmount <= 0) {//抢光了
            GoodDetail goodDetailActivity2 = (GoodDetail) getActivity();
            goodDetailActivity2.setGroupBuy("已抢光");
            goodDetailActivity2.setGroupBuyCheck(false);
            goodDetailActivity.setGroupBuyBackGroundColor(getResources().getColor
                    (R.color.color_66666));
        }
        //已售
        saleNum.setText("");
        // The sales view is cleared and the joined count moves here; 7 joined reads 已拼7件.
        nums_desc.setText("已拼" + joinAmount + "件");
        // This local list shadows the field of the same name, so the copy loop below must write
        // through this.
        List<GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean> listMOfferedMsg = goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg();
        mGroupId = goodDetailBean.getObj().getGroupPerchaseActivity().getGroupId();
        //        带开团说明
        mDescLine.setVisibility(View.VISIBLE);
        // The explanation rows are made visible first. The check below then hides the open-group
        // row and its line when there are no open groups.
        mDescLine1.setVisibility(View.VISIBLE);
        mSurplus_number_ll.setVisibility(View.VISIBLE);
        mOpenDesc_rl.setVisibility(View.VISIBLE);
        mDescLine1.setVisibility(View.VISIBLE);
        mDescLine2.setVisibility(View.VISIBLE);
        if (listMOfferedMsg.isEmpty()) {//没有 拼团信息
            mSurplus_number_ll.setVisibility(View.GONE);
            mDescLine3.setVisibility(View.GONE);
        }

        List<GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean> listMOfferedMsgs = goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg();
        // 添加首页 的数据
        for (int i = 0; i < listMOfferedMsgs.size(); i++) {
            // Copies at most the first three entries: index 0 and index 1 are added, and index 2
            // is added and ends the loop. A list of five therefore gives three rows, and a list of
            // two gives two.
            if (i == 0) {
                this.listMOfferedMsg.add(listMOfferedMsgs.get(i));
            } else if (i == 1) {
                this.listMOfferedMsg.add(listMOfferedMsgs.get(i));
            } else if (i == 2) {
                this.listMOfferedMsg.add(listMOfferedMsgs.get(i));
                break;
            }
        }
        // 计算拼团人数
        int remainingPeople = 0;
        // Counts open groups with time left. Remaining times of 30, 0 and 120 give 2. The adapters
        // repeat this count whenever a group ends.
        for (int i = 0; i < goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().size(); i++) {
            if (goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(i).getRemainingTime() > 0) {
                remainingPeople++;
            }
        }
        String s = "<font color='#333333'>" + remainingPeople + "</font><font color='#999999'>人在拼单，你可以直接参与</font>";
        mSurplusNumbers.setText(Html.fromHtml(s));
        // Invitation rule built from inviteAmount and limitTime. Values 2 and 24 put 2 in red and
        // 24 in the grey tail text.
        String s1 = "<font color='#999999'>开团并邀请</font><font color='#fa4a40'>"
                + goodDetailBean.getObj().getGroupPerchaseActivity().getInviteAmount()
                + "</font><font color='#999999'>人参团" +
                goodDetailBean.getObj().getGroupPerchaseActivity().getLimitTime() +
                "小时内人数不足自动退款</font>";
        open_invitation.setText(Html.fromHtml(s1));
        // The link appears only when more entries exist than the three inline rows.
        if (goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().size() > 3) {//需要显示查看更多
            surplusMore.setVisibility(View.VISIBLE);
            surplusMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = View.inflate(getActivity(), R.layout.dialog_to_group, null);
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.item_to_group_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ToGroupAdapter toGroupAdapter = new ToGroupAdapter();
                    toGroupAdapter.bindToRecyclerView(recyclerView);
                    // The dialog lists every open group, so position indexes the full offered list
                    // directly. The join button opens CollageDetails with that entry's open id and
                    // the group id.
                    toGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(getActivity(), CollageDetails.class);
                            intent.putExtra("openId", goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(position).getOpenId());//开团id
                            intent.putExtra("groupId", getmGroupId());//拼团id
                            startActivity(intent);
                        }
                    });
                    // The back view inside the custom layout dismisses the dialog that has just
                    // been shown.
                    Dialog dialog = DialogUIUtils.showCustomAlert(getActivity(), view, Gravity.CENTER, true, true).show();
                    view.findViewById(R.id.item_to_group_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
        // Must run after the copy loop, because GroupAdapter takes listMOfferedMsg when it is
        // constructed.
        initGroup();
    }

    /**
     * Group id of the current goods, or 0 when the detail response had no group activity.
     */
    public int getmGroupId() {
        return mGroupId;
    }

    /**
     * Binds GroupAdapter over the up to three copied rows. A tap opens CollageDetails only when
     * the entry is still marked checkable, and convert clears that mark for ended groups. Position
     * indexes the full offered list, which matches the rows because they are its first three
     * entries.
     */
    private void initGroup() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mNumbersRv.setLayoutManager(mLayoutManager);
        GroupAdapter groupAdapter = new GroupAdapter();
        groupAdapter.bindToRecyclerView(mNumbersRv);
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(position).isCheck()) {//是否可以点击
                    Intent intent = new Intent(getActivity(), CollageDetails.class);
                    intent.putExtra("groupId", getmGroupId());//拼团id
                    intent.putExtra("openId", goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(position).getOpenId());//开团id
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 预售 商品展示
     */
    @SuppressLint("SetTextI18n")
    private void goodsOutBuy() {
        // Presale layout. The host gets the deposit, end time and delivery note for its bottom
        // bar. The normal price and shipping rows are hidden, and the presale block shows the
        // deposit, payment window, sales and reserved counts, presale price, struck original price
        // and gift amount. The host setters are skipped when detached, but the header is still
        // filled.
        GoodDetailBean.ObjBean.PresaleMsgDtoBean presaleMsgDto = goodDetailBean.getObj().getPresaleMsgDto();
        GoodDetail goodDetailActivity = (GoodDetail) getActivity();
        if (goodDetailActivity != null) {
            goodDetailActivity.setOutGoodsingVisible(true);
            goodDetailActivity.setOutGoodsingPrice(presaleMsgDto.getDeposit());//定金
            goodDetailActivity.setOutGoodsingTimeOver(presaleMsgDto.getEndTime());
            goodDetailActivity.setOutBuyTime(presaleMsgDto.getDeliveryStatement());
        }
        goods_price_ll.setVisibility(View.GONE);
        shipping_rl.setVisibility(View.GONE);
        out_goods_ll.setVisibility(View.VISIBLE);
        out_7_goods_line.setVisibility(View.VISIBLE);
        out_7_goods.setVisibility(View.VISIBLE);
        outGoodsMoney.setText("定金￥" + StringUtils.getPriceOrder02(presaleMsgDto.getDeposit()));
        // Begin and end times are formatted with the same pattern and joined by ～.
        outGoodsMoneyTime.setText("支付尾款时间：" + MDateUtils.dateParse("yyyy.MM.dd HH:mm",
                presaleMsgDto.getBeginTime())//开始预订时间
                + "～" + MDateUtils.dateParse("yyyy.MM.dd HH:mm", presaleMsgDto.getEndTime()));//预订商品结束时间
        ShowGUtils.showCountUtils(null, outGoodsNumber, goodDetailBean.getObj().getGoodsSalenum() + "");//销量
        outGoodsNumbering.setText("已预定" + presaleMsgDto.getSalesVolume() + "件");// 预售人数
        outBuyGoodsPrice.setText(StringUtils.getPriceOrder(presaleMsgDto.getPresalePrice()));//预售价格
        outBuyGoodsOldPrice.setText(StringUtils.getPriceOrder(goodDetailBean.getObj().getGoodsPrice()));
        outBuyGoodsG.setText(presaleMsgDto.getGda() + "赠");//G豆
        ShowGUtils.showGUtils(null, outBuyGoodsG, "");
        out_7_goods.setText(presaleMsgDto.getDeliveryStatement());
    }

    /**
     * Flash-buy layout. It hides the normal price, sales and shipping views, fills the flash-buy
     * block from the ShoppingGoodsFlashBuy part of the response and starts the countdown. When
     * bind is false, as for state 11, the stock row that links to OnTimeBuyActivity is hidden.
     */
    @SuppressLint("SetTextI18n")
    private void goodsRush(View headView, boolean bind) {
        goodPrice.setVisibility(View.GONE);
        backPrice.setVisibility(View.GONE);
        oldPrice.setVisibility(View.GONE);
        // INVISIBLE instead of GONE keeps the view's space in the row.
        goodsRushBuyingEwm.setVisibility(View.INVISIBLE);
        goodsRushBuyingEwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        saleNum.setVisibility(View.GONE);
        View shipping_rl = headView.findViewById(R.id.detail_goods_shipping_rl);
        shipping_rl.setVisibility(View.GONE);
        GoodDetailBean.ObjBean.ShoppingGoodsFlashBuyBean shoppingGoodsFlashBuy = goodDetailBean.getObj().getShoppingGoodsFlashBuy();//抢购商品

        View goods_rush_buying = headView.findViewById(R.id.goods_rush_buying);
        goods_rush_buying.setVisibility(View.VISIBLE);

        TextView rushB_y_money = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_y_money);
        TextView rushbuyRush = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_g);//GB

        TextView rushB_y_money_sales = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_y_money_sales);

        TextView mHour = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_hour);
        TextView mMinute = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_minute);
        TextView mSecond = (TextView) goods_rush_buying.findViewById(R.id.item_goods_rush_second);

        rushB_y_money.setText(shoppingGoodsFlashBuy.getGoodsSnapPrice() + "");//抢价格
        rushbuyRush.setText(shoppingGoodsFlashBuy.getGda() + "");//抢使用G豆 赠送

        ShowGUtils.showGUtils(null, rushbuyRush, "赠");

        rushB_y_money_sales.setText("" + StringUtils.getPriceOrder(shoppingGoodsFlashBuy.getGoodsCurrentPrice()));//销量价格（原价）
        // Both flags are passed because setFlags replaces all paint flags. The original price is
        // struck through and stays anti-aliased.
        rushB_y_money_sales.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中间横线
        // Remaining time arrives in seconds. Multiplying by 1000L makes the product a long, so
        // 90061 seconds gives 90,061,000 ms.
        long totalTime = shoppingGoodsFlashBuy.getRemainingTime() * 1000L;
        // The countdown writes to the hour, minute and second views. Each tick stores the
        // remaining milliseconds under FlashBuy in shared preferences.
        mTimeTaskUtils = new TimeTaskUtils(getActivity()).runTime(totalTime, mHour, mMinute, mSecond)
                .setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
                    @Override
                    public void timerChange(long day, long hour, long minute, long second) {
                        getSp().putString("FlashBuy", mTimeTaskUtils.getmMillisUntilFinished()+"");
                    }

                    @Override
                    public void timerOver() {

                    }
                });
        View goods_rush_buying_number = headView.findViewById(R.id.goods_rush_buying_number);

        goods_rush_buying_number.setVisibility(View.VISIBLE);
        TextView rush_buying_number = (TextView) goods_rush_buying_number.findViewById(R.id.item_goods_rush_buy_number);

        // Zero stock shows the sold-out string. Otherwise, for 5 left and a limit of 2, the row
        // reads the only string, 5, the most_available string, 2, and the piece string.
        if (shoppingGoodsFlashBuy.getGoodsCountHas() == 0) {//剩余库存
            rush_buying_number.setText(getString(R.string.in_loot_all));
        } else {
            rush_buying_number.setText(getString(R.string.only) + shoppingGoodsFlashBuy.getGoodsCountHas() + "，" + getString(R.string.most_available) + shoppingGoodsFlashBuy.getGoodsLimit() +getString(R.string.piece));
        }

        goods_rush_buying_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), OnTimeBuyActivity.class));
            }
        });

        if (!bind) {
            goods_rush_buying_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides a revealed share code, using the same reset as the scroll
        // listener in initData.
        if (oldList == -1) {
            return;
        }
        recommendBeans.get(oldposition).setShowCode(false);
        recommendAdapter.notifyDataSetChanged();
        oldList = -1;
        oldposition = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, stops the flash-buy timer and the group timers held in the maps, and
        // clears the callback, which the detail handler checks before reporting to the host.
        this.unbinder.unbind();
        if (mTimeTaskUtils != null) {
            mTimeTaskUtils.cancel();
        }
        if (timeTaskUtilsMapMap != null && !timeTaskUtilsMapMap.isEmpty()) {//拼团倒计时
            for (Map.Entry<Integer, TimeTaskUtils> integerTimeTaskUtilsEntry : timeTaskUtilsMapMap.entrySet()) {
                integerTimeTaskUtilsEntry.getValue().cancel();
            }
        }
        if (timeTaskUtilsMapMap != null && !timeTaskDialogUtilsMapMap.isEmpty()) {//拼团倒计时
            for (Map.Entry<Integer, TimeTaskUtils> integerTimeTaskUtilsEntry : timeTaskDialogUtilsMapMap.entrySet()) {
                integerTimeTaskUtilsEntry.getValue().cancel();
            }
        }
        this.callBackValue = null;
    }

    /**
     * Inline list of up to three open groups. It holds the listMOfferedMsg list object that exists
     * at construction, which goodsGroup has already filled.
     */
    private class GroupAdapter extends BaseQuickAdapter<GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean, BaseViewHolder> {
        GroupAdapter() {
            super(R.layout.item_group_price, listMOfferedMsg);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean item) {
            CircleImageView mHeadImg = helper.getView(R.id.item_group_price_logo);
            ImageUtils.ImgLoder(getActivity(), item.getHeadImgUrl(), mHeadImg);//头像
            helper.setText(R.id.item_group_user, StringUtils.phoneFormat(item.getUserName()));
            helper.setText(R.id.item_group_number, Html.fromHtml("<font color='#999999'>" + getString(R.string.shortp) +
                    "</font><font color='#fa4a40'>" + item.getRemainingPeople() +
                    "</font><font color='#999999'>" + getString(R.string.pregiment) + "</font>"));//还差几人成团
            TextView textView = helper.getView(R.id.item_group_tv);
            // A group that has already ended gets a grey background and ended texts, becomes
            // uncheckable so initGroup ignores taps on it, and triggers a recount of open groups
            // over the full list.
            if (item.getRemainingTime() <= 0) {
                helper.setBackgroundRes(R.id.item_group_rl, R.drawable.shape_group_right_grey);
                helper.setText(R.id.item_group_tv, "已结束");
                helper.setText(R.id.item_group_time, "拼团已结束");
                item.setCheck(false);
                textView.setCompoundDrawables(null, null, null, null);
                int remainingPeople = 0;
                for (int i = 0; i < goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().size(); i++) {
                    if (goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(i).getRemainingTime() > 0) {
                        remainingPeople++;
                    }
                }
                String s = "<font color='#333333'>" + remainingPeople + "</font><font color='#999999'>人在拼单，你可以直接参与</font>";
                mSurplusNumbers.setText(Html.fromHtml(s));
            }
            // Each bind starts a countdown to the entry's end time. Rows that ended earlier are
            // also given a timer.
            TimeTaskUtils timeTaskUtils = new TimeTaskUtils(getActivity()).setEndTime(item.getEndTime()).
                    setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
                @Override
                public void timerChange(long day, long hour, long minute, long second) {
                    String mHour;
                    String mMinute;
                    String mseconds;
                    // Each part is padded to two digits, so hour 5, minute 7 and second 30 show as
                    // 05:07:30 after the 距结束 prefix.
                    if (hour < 10) {
                        mHour = "0" + hour;
                    } else {
                        mHour = "" + hour;
                    }
                    if (minute < 10) {
                        mMinute = "0" + minute;
                    } else {
                        mMinute = "" + minute;
                    }
                    if (second < 10) {
                        mseconds = "0" + second;
                    } else {
                        mseconds = "" + second;
                    }
                    helper.setText(R.id.item_group_time, "距结束" + mHour + ":" + mMinute + ":" + mseconds);
                    // At 00:00:00 the row switches to ended, and remainingTime is set to -1 so the
                    // recount excludes it. With three open groups, one reaching zero lowers the
                    // count from 3 to 2.
                    if (hour == 0 && minute == 0 && second == 0) {
                        helper.setBackgroundRes(R.id.item_group_rl, R.drawable.shape_group_right_grey);
                        helper.setText(R.id.item_group_tv, "已结束");
                        helper.setText(R.id.item_group_time, "拼团已结束");
                        item.setRemainingTime(-1);
                        item.setCheck(false);
                        textView.setCompoundDrawables(null, null, null, null);
                        int remainingPeople = 0;
                        for (int i = 0; i < goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().size(); i++) {
                            if (goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg().get(i).getRemainingTime() > 0) {
                                remainingPeople++;
                            }
                        }
                        String s = "<font color='#333333'>" + remainingPeople + "</font><font color='#999999'>人在拼单，你可以直接参与</font>";
                        mSurplusNumbers.setText(Html.fromHtml(s));
                    }
                }

                @Override
                public void timerOver() {

                }
            }).runTime();
            // put returns the timer already stored for this position, which is cancelled so that a
            // rebound row does not get two timers writing to it.
            TimeTaskUtils oldTimeTaskUtils = timeTaskUtilsMapMap.put(helper.getAdapterPosition(), timeTaskUtils);
            if (oldTimeTaskUtils != null) {
                oldTimeTaskUtils.cancel();
            }
        }
    }

    /**
     * Dialog list over every open group in the detail response. Each row's join button sends its
     * clicks to the child-click listener set in goodsGroup.
     */
    private class ToGroupAdapter extends BaseQuickAdapter<GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean, BaseViewHolder> {
        public ToGroupAdapter() {
            super(R.layout.item_to_group, goodDetailBean.getObj().getGroupPerchaseActivity().getOfferedMsg());
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodDetailBean.ObjBean.GroupPerchaseActivityBean.OfferedMsgBean item) {
            CircleImageView mHeadImg = helper.getView(R.id.item_to_group);
            ImageUtils.ImgLoder(getActivity(), item.getHeadImgUrl(), mHeadImg);//头像
            helper.setText(R.id.item_to_group_week, StringUtils.phoneFormat(item.getUserName()));
            helper.setText(R.id.item_to_group_number, getString(R.string.shortp) +
                    item.getRemainingPeople() + getString(R.string.people));
            helper.addOnClickListener(R.id.item_to_group_submit);
            SuperTextView superTextView = helper.getView(R.id.item_to_group_submit);
            // An ended group gets a grey button labelled 已结束, which is made unclickable and marked
            // uncheckable.
            if (item.getRemainingTime() <= 0) {//已结束  倒计时
                superTextView.setSolid(getResources().getColor(R.color.defaultColor));
                superTextView.setText("已结束");
                helper.setText(R.id.item_to_group_date, "拼团已结束");
                item.setCheck(false);
                superTextView.setClickable(false);
            }
            TimeTaskUtils timeTaskUtils = new TimeTaskUtils(getActivity()).setEndTime(item.getEndTime()).
                    setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
                @Override
                public void timerChange(long day, long hour, long minute, long second) {
                    String mHour;
                    String mMinute;
                    String mseconds;
                    if (hour < 10) {
                        mHour = "0" + hour;
                    } else {
                        mHour = "" + hour;
                    }
                    if (minute < 10) {
                        mMinute = "0" + minute;
                    } else {
                        mMinute = "" + minute;
                    }
                    if (second < 10) {
                        mseconds = "0" + second;
                    } else {
                        mseconds = "" + second;
                    }
                    helper.setText(R.id.item_to_group_date, "距结束  " + mHour + ":" + mMinute + ":" + mseconds);
                    // Reaching zero on a tick and the timerOver callback both disable the row in
                    // the same way, so either signal is enough.
                    if (hour == 0 && minute == 0 && second == 0) {
                        superTextView.setSolid(getResources().getColor(R.color.defaultColor));
                        superTextView.setText("已结束");
                        helper.setText(R.id.item_to_group_date, "拼团已结束");
                        item.setCheck(false);
                        superTextView.setClickable(false);
                    }
                }

                @Override
                public void timerOver() {
                    superTextView.setSolid(getResources().getColor(R.color.defaultColor));
                    superTextView.setText("已结束");
                    helper.setText(R.id.item_to_group_date, "拼团已结束");
                    item.setCheck(false);
                    superTextView.setClickable(false);
                }
            }).runTime();
            // Opening the dialog again binds new rows at the same positions and cancels the timers
            // of the earlier dialog through this map.
            TimeTaskUtils oldTimeTaskUtils = timeTaskDialogUtilsMapMap.put(helper.getAdapterPosition(), timeTaskUtils);
            if (oldTimeTaskUtils != null) {
                oldTimeTaskUtils.cancel();
            }
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // Posts the user id and goods id. GetCollect switches the heart to filled on a state 1
        // answer.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("id", goodid + "");

        new HttpConnect(new GetCollect()).jsonPost(BaseUrl.getUrl("/online/goods/collect"), getActivity(),
                JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    //取消收藏
    private void cancelCollect() {
        // Same body as collect. CanCollect switches the heart back to empty on a state 1 answer.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userIds);
        map.put("id", goodid + "");

        new HttpConnect(new CanCollect()).jsonPost(BaseUrl.getUrl("/online/goods/cancelCollect"), getActivity(),
                JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    /**
     * Shows the server message as a toast and sets the icon only for state 1. Any other answer
     * leaves the icon as it was.
     */
    private class GetCollect implements HttpListener {
        @Override
        public void loadHttp(Object t) {
            if (t instanceof StringBean) {
                StringBean stringBean = (StringBean) t;
                if (stringBean.getState() == 1) {
                    new ToastUtils(getActivity()).makeText(stringBean.getMsg(), ToastUtils.State.ICON_COLLECT_SUC).show();
                    collectImg.setImageResource(R.mipmap.love_1);
                }
            }
        }
    }

    private class CanCollect implements HttpListener {
        @Override
        public void loadHttp(Object t) {
            if (t instanceof StringBean) {
                StringBean stringBean = (StringBean) t;
                if (stringBean.getState() == 1) {
                    new ToastUtils(getActivity()).makeText(stringBean.getMsg(), ToastUtils.State.ICON_LOVE).show();
                    collectImg.setImageResource(R.mipmap.love_2);
                }
            }
        }
    }

    private RelativeLayout referralsLayout;

    /**
     * Finds each header view and stores it in the fields. The click handlers it wires read
     * goodDetailBean and storeid when clicked rather than when wired, so they use the latest
     * detail response.
     */
    private void initHeader(View headerView) {
        TextView tv;

        this.headerView = headerView;
        banner = (Banner) headerView.findViewById(R.id.detail_goods_banner);

        goodsRushBuyingEwm = (TextView) headerView.findViewById(R.id.detail_goods_desc_ewm);

        oldPrice = (TextView) headerView.findViewById(R.id.detail_goods_old_price);
        // setFlags replaces the paint flags, so this price keeps only the strike-through flag.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线

        collectImg = (ImageView) headerView.findViewById(R.id.detail_goods_collect);//收藏图标

        goodName = (TextView) headerView.findViewById(R.id.detail_goods_name);
        goodDesc = (TextView) headerView.findViewById(R.id.detail_goods_desc);
        goodPrice = (TextView) headerView.findViewById(R.id.detail_goods_price);
        goodbeans = (TextView) headerView.findViewById(R.id.detail_goods_beans);
        backPrice = (TextView) headerView.findViewById(R.id.detail_goods_score);//抵扣信息

        goodsVipPrice = (TextView) headerView.findViewById(R.id.detail_goods_vip_price);

        saleNum = (TextView) headerView.findViewById(R.id.detail_goods_buy_num);
        descNumber = (TextView) headerView.findViewById(R.id.detail_goods_desc_number);
        /**
         * 规格 选择
         */

        specContent = (TextView) headerView.findViewById(R.id.detail_goods_spec_content);
        // Starts with the select_sku prompt. After a spec dialog closes with a stored selection,
        // initPop replaces this text with it.
        specContent.setText(getString(R.string.select_sku));
        specContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPop();
            }
        });

        goodsPromiseLine = headerView.findViewById(R.id.detail_goods_promise_line);
        goodsPromiseRl = (RelativeLayout) headerView.findViewById(R.id.detail_goods_promise_rl);
        goodsPromise01 = (TextView) headerView.findViewById(R.id.detail_goods_promise01);
        goodsPromise02 = (TextView) headerView.findViewById(R.id.detail_goods_promise02);
        goodsPromise03 = (TextView) headerView.findViewById(R.id.detail_goods_promise03);

        evaluateScore = (TextView) headerView.findViewById(R.id.detail_goods_eva_grade);
        evaluateNum = (TextView) headerView.findViewById(R.id.detail_goods_eva_num);

        storePic = (ImageView) headerView.findViewById(R.id.detail_goods_store_pic);//店铺头像
        storeName = (TextView) headerView.findViewById(R.id.detail_goods_store_name);//店铺名

        storeScore = (TextView) headerView.findViewById(R.id.detail_goods_store_score);//店铺综合评分

        focusNum = (TextView) headerView.findViewById(R.id.detail_goods_focus_num); //关注
        goodNum = (TextView) headerView.findViewById(R.id.detail_goods_good_num);//商品数量
        score01 = (TextView) headerView.findViewById(R.id.detail_goods_good_desc);
        score02 = (TextView) headerView.findViewById(R.id.detail_goods_good_buy_service);
        score03 = (TextView) headerView.findViewById(R.id.detail_goods_good_ship_service);
        SuperTextView contactBuy = (SuperTextView) headerView.findViewById(R.id.detail_goods_contact_buy);
        goods_price_ll = (LinearLayout) headerView.findViewById(R.id.detail_goods_price_ll);
        shipping_rl = (RelativeLayout) headerView.findViewById(R.id.detail_goods_shipping_rl);

        // The follow count and goods count both open MerchantStore with the store id; the goods
        // count also passes jumpStoreType 1.
        headerView.findViewById(R.id.detail_goods_focus_num_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = goodDetailBean.getObj().getShopStoreDto().getId();
                startActivity(new Intent(getActivity(), MerchantStore.class).putExtra("storeId", id));
            }
        });
        headerView.findViewById(R.id.detail_goods_good_num_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = goodDetailBean.getObj().getShopStoreDto().getId();
                startActivity(new Intent(getActivity(), MerchantStore.class).putExtra("storeId", id).putExtra
                        ("jumpStoreType", 1));
            }
        });
        headerView.findViewById(R.id.detail_goods_good_desc_tips_rl).setOnClickListener(new View.OnClickListener() {//店铺介绍
            @Override
            public void onClick(View v) {
                int id = goodDetailBean.getObj().getShopStoreDto().getId();
                startActivity(new Intent(getActivity(), StoreIntroduce.class).putExtra("storeID", id));
            }
        });
        tv = (TextView) headerView.findViewById(R.id.detail_goods_spec_tv);

        headerView.findViewById(R.id.detail_goods_spec_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mDescLine = headerView.findViewById(R.id.detail_goods_open_desc_line);
        mDescLine1 = headerView.findViewById(R.id.detail_goods_open_desc_line_1);
        mDescLine2 = headerView.findViewById(R.id.detail_goods_open_desc_line_2);
        mDescLine3 = headerView.findViewById(R.id.detail_goods_open_desc_line_3);
        mSurplus_number_ll = (LinearLayout) headerView.findViewById(R.id.detail_goods_open_surplus_number_ll);
        mSurplusNumbers = (TextView) headerView.findViewById(R.id.detail_goods_surplus_numbers);
        mNumbersRv = (RecyclerView) headerView.findViewById(R.id.detail_goods_surplus_numbers_rv);

        code_iv_ll = (LinearLayout) headerView.findViewById(R.id.detail_goods_code_iv_ll);
        // 底部弹出 二维码
        code_iv_ll.setVisibility(View.INVISIBLE);
        // The share-code button starts invisible and is made visible only for state 3 in the
        // detail handler or state 9 in the VIP branch. A tap opens PhotoTextShareActivity: state 3
        // passes the group price and group gift, state 9 passes the VIP price and goods gift, and
        // other states do nothing.
        code_iv_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodDetailBean.getObj().getActiveState() == 3) {//拼购
                    Intent intent = new Intent(getActivity(), PhotoTextShareActivity.class);
                    intent.putExtra("goodsLogo", goodDetailBean.getObj().getGoodsMainPhotoUrl());
                    intent.putExtra("goodsName", goodDetailBean.getObj().getGoodsName());
                    intent.putExtra("goodsId", goodDetailBean.getObj().getId() + "");
                    intent.putExtra("goodsDesc", goodDetailBean.getObj().getDescription());
                    intent.putExtra("goodsG", goodDetailBean.getObj().getGroupPerchaseActivity().getGda() + "");
                    intent.putExtra("goodsPrice", goodDetailBean.getObj().getGroupPerchaseActivity().getGoodsGroupPrice() + "");
                    intent.putExtra("goodsOldPrice", goodDetailBean.getObj().getGoodsPrice() + "");
                    startActivity(intent);
                } else if (goodDetailBean.getObj().getActiveState() == 9) {//vip
                    Intent intent = new Intent(getActivity(), PhotoTextShareActivity.class);
                    intent.putExtra("goodsLogo", goodDetailBean.getObj().getGoodsMainPhotoUrl());
                    intent.putExtra("goodsName", goodDetailBean.getObj().getGoodsName());
                    intent.putExtra("goodsId", goodDetailBean.getObj().getId() + "");
                    intent.putExtra("goodsDesc", goodDetailBean.getObj().getDescription());
                    intent.putExtra("goodsG", goodDetailBean.getObj().getGda() + "");
                    intent.putExtra("goodsPrice", String.valueOf(goodDetailBean.getObj().getGoodVipPrice()));
                    intent.putExtra("goodsOldPrice", goodDetailBean.getObj().getGoodsPrice() + "");
                    startActivity(intent);
                }

            }
        });

        mOpenDesc_rl = (RelativeLayout) headerView.findViewById(R.id.detail_goods_open_desc_rl);
        open_invitation = (TextView) headerView.findViewById(R.id.detail_goods_open_invitation);
        surplusMore = (TextView) headerView.findViewById(R.id.detail_goods_surplus_more);
        nums_desc = (TextView) headerView.findViewById(R.id.detail_goods_nums_desc);
        // The group rule row opens PlayDescActivity.
        mOpenDesc_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PlayDescActivity.class));
            }
        });
        // 预售 商品
        out_goods_ll = (LinearLayout) headerView.findViewById(R.id.out_goods_ll);
        outGoodsMoney = (TextView) headerView.findViewById(R.id.out_goods_money);
        outGoodsMoneyTime = (TextView) headerView.findViewById(R.id.out_goods_money_time);
        outGoodsNumber = (TextView) headerView.findViewById(R.id.out_goods_number);
        outGoodsNumbering = (TextView) headerView.findViewById(R.id.out_goods_numbering);
        out_7_goods_line = headerView.findViewById(R.id.out_7_goods_line);
        out_7_goods = (TextView) headerView.findViewById(R.id.out_7_goods);

        outBuyGoodsPrice = (TextView) headerView.findViewById(R.id.out_buy_goods_price);
        outBuyGoodsOldPrice = (TextView) headerView.findViewById(R.id.out_buy_goods_old_price);
        outBuyGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
        outBuyGoodsG = (TextView) headerView.findViewById(R.id.out_buy_goods_g);
        // Taps are ignored until a detail response has arrived. After that, the goods' H5 detail
        // URL opens in ActivityTitleWebView.
        contactBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodDetailBean == null) {
                    return;
                }
                String h5DetailUrl = goodDetailBean.getObj().getH5DetailUrl();
                startActivity(new Intent(getContext(), ActivityTitleWebView.class).putExtra("jumpActivityUrl",
                        h5DetailUrl));
            }
        });
        SuperTextView mContact_seller = (SuperTextView) headerView.findViewById(R.id.detail_goods_to_store);
        // Opens the store from storeid, which is 0 until the detail handler has set it.
        mContact_seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到商铺
                Intent i = new Intent(getActivity(),
                        MerchantStore.class);
                i.putExtra("storeId", storeid);
                startActivity(i);
            }
        });

        // Recommendation title area, hidden by the referrals handler when the list is empty.
        referralsLayout = (RelativeLayout) headerView.findViewById(R.id.goods_detail_re);

        // Opens the evaluations screen for the current goods id.
        headerView.findViewById(R.id.detail_goods_eva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodEvaActivity.class);
                intent.putExtra("goodid", goodid);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the spec dialog. It returns until the detail has arrived, then builds a
     * PurchaseDialog, requests the goods' SKU data and shows the dialog with that data.
     */
    private void initPop() {
        if (goodDetailBean == null) {
            return;
        }
        Screen.initScreen(getActivity());
        // States 1 and 11 pass 1 as the third dialog argument, and every other state passes 2.
        if (goodDetailBean.getObj().getActiveState() == 1 || goodDetailBean.getObj().getActiveState() == 11) {//抢购只能购买1件
            purchaseDialog = new PurchaseDialog(getActivity(), 2, 1);
        } else {
            purchaseDialog = new PurchaseDialog(getActivity(), 2, 2);
        }

        //来商品sku规格
        Map<String, String> map = new HashMap<>();
        // groupId is sent as 0 for goods without a group activity.
        map.put("id", goodid + "");
        map.put("groupId", getmGroupId() + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object t) {
                // No response class is given to jsonPost, and whatever arrives is turned back into
                // JSON text for create, which reads the SKU data from that text.
                String jsonSpec=JSON.toJSONString(t);
                purchaseDialog.create(jsonSpec, goodid);
                purchaseDialog.show();
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/selectGoodsSku"), getActivity(),
                JSON.toJSONString(map), null, null, false, 0);

        // 从缓存中拿到 数据。进行展示
        purchaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            // When the stored goods_spec_ids value is non-empty after the dialog closes, the
            // stored spec_info text replaces the spec label. Otherwise the label keeps its current
            // text.
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getSp().getString("goods_spec_ids", "").length() != 0) {
                    specContent.setText(getSp().getString("spec_info", ""));
                }
            }
        });
    }

    private View headerView;

    /**
     * Posts the goods id. GetH5Code passes a state 1 answer to webViewSet.
     */
    private void getGoodH5() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goodid + "");
        new HttpConnect(new GetH5Code()).jsonPost(BaseUrl.getUrl("/online/goods/h5"), getActivity(),
                JSON.toJSONString(map), H5Bean.class, null, false, 0);

    }

    private class GetH5Code implements HttpListener {
        @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
        @Override
        public void loadHttp(Object t) {
            if (t instanceof H5Bean) {
                h5bean = (H5Bean) t;
                if (h5bean.getState() == 1) {
                    webViewSet(h5bean);
                }
            }
        }
    }

    /**
     * webview is null once onDestroyView has unbound the views, so a late response stops here.
     */
    private void webViewSet(H5Bean h5bean) {
        if (webview == null) {
            return;
        }
        webview.setVisibility(View.VISIBLE);
        // The raw markup is loaded first. The load at the end of this method replaces it with the
        // rewritten markup.
        webview.loadDataWithBaseURL(null, h5bean.getObj().getHtmlMobile(), "text/html",
                "UTF-8", null);

        // Empty markup hides the web view, but the settings and rewrite below still run.
        if (h5bean.getObj().getHtmlMobile().length() == 0) {
            webview.setVisibility(View.GONE);
        }
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webview.getSettings();
        // Scripts are enabled, zoom is allowed and a single-column layout is used, so the
        // description fits the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String data = h5bean.getObj().getHtmlMobile();
        // Each img tag is forced to width 100% and height auto so that images scale to the column.
        // doc.toString returns the full document with html, head and body added.
        Document doc = Jsoup.parse(data);
        Elements imgs = doc.getElementsByTag("img");
        if (imgs.size() != 0) {
            for (Element img : imgs) {
                img.attr("width", "100%");
                img.attr("height", "auto");

            }
        }
        data = doc.toString();
        webview.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    /**
     * Its data is recommendBeans. That is null when the adapter is first built from onCreateView
     * and holds the referrals list when initData runs again after the response.
     */
    private class RecommendAdapter extends BaseQuickAdapter<ReferralsBean.ObjBean, BaseViewHolder> implements
            OnItemLongClickListener {
        public RecommendAdapter() {
            super(R.layout.homepage_item, recommendBeans);
        }

        /**
         * Binds the image, name, price and sales count of one recommendation.
         */
        @Override
        protected void convert(BaseViewHolder helper, ReferralsBean.ObjBean item) {
            ImageView img = helper.getView(R.id.homepage_img);

            ImageUtils.ImgLoder(getActivity(), item.getImg(), img);

            helper.setText(R.id.homepage_name, item.getGName() + "");
            helper.setText(R.id.homepage_price, StringUtils.getPrice(item.getPrice()));
            ShowGUtils.showCountUtils(null, (TextView) helper.getView(R.id.homepage_to_num), item.getGoodsSalenum() + "");
        }

        /**
         * Asks the server for the pressed goods' share URL. The response clears the flag on the
         * item that was showing a code, sets the URL and flag on this one, redraws the list and
         * records it in oldList and oldposition, so scrolling or pausing hides it again.
         */
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
            Map<String, String> map = new HashMap<>();
            map.put("goodsId", recommendBeans.get(position).getId() + "");

            new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object t) {

                    if (t instanceof ShareBean) {//code 码
                        ShareBean shareBean = (ShareBean) t;
                        // oldposition is 0 when no code is showing, so the first long press clears
                        // item 0's flag.
                        recommendBeans.get(oldposition).setShowCode(false);
                        recommendBeans.get(position).setShareUrl(shareBean.getObj());
                        recommendBeans.get(position).setShowCode(true);
                        notifyDataSetChanged();
                        oldList = 1;
                        oldposition = position;

                    }
                }
            }).jsonPost(BaseUrl.getUrl("/online/goods/goodsShareUrl"), getActivity(), JSON.toJSONString(map),
                    ShareBean.class, null, false, 0);

            // Returning true consumes the long press, so the normal item click does not also fire.
            return true;
        }
    }
}
