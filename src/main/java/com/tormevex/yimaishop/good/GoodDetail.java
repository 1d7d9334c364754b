/*
 * Shows a product's detail screen: a three-tab pager of goods, details and evaluation fragments
 * above a footer of cart, store and buy actions. The goods id comes from the launching intent, or
 * from shared preferences when the intent lacks it, and is written back to preferences afterwards.
 * Product data arrives through the FragmentGoods.CallBackValue methods and fills the share and
 * dialog fields, while public setters switch between footer variants such as group buying and
 * flash buying. Buy and cart buttons go through initPop, which posts the id and activity state to
 * the SKU endpoint and shows PurchaseDialog only once the response arrives.
 */
package com.tormevex.yimaishop.good;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.good.spec.Screen;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.MDateUtils;
import com.tormevex.yimaishop.utils.PopUtils;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.tormevex.libcomm.utils.ViewPagerAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe 商品详情
 */
@Route(path = "/goods/GoodDetail")
public class GoodDetail extends BaseActivity implements FragmentGoods.CallBackValue {

    @BindView(R.id.good_detail_back)
    ImageView back;
    @BindView(R.id.good_detail_more)
    ImageView more;
    @BindView(R.id.good_detail_tab)
    XTabLayout tab;
    @BindView(R.id.good_detail_viewpager)
    ViewPager viewPager;
    @BindView(R.id.good_detail_head)
    RelativeLayout goodDetailHead;
    @BindView(R.id.good_detail_shop_num)
    TextView shopNum;
    @BindView(R.id.good_detail_shop)
    TextView shopcar;
    @BindView(R.id.good_detail_store)
    TextView store;
    @BindView(R.id.good_detail_add_shop)
    TextView addShop;
    @BindView(R.id.good_detail_to_buy)
    TextView toBuy;
    @BindView(R.id.good_detail_foot)
    LinearLayout goodDetailFoot;
    @BindView(R.id.good_detail_group_buy)
    TextView groupBuy;
    @BindView(R.id.good_detail_group_buy_ll)
    LinearLayout buy_ll;
    @BindView(R.id.good_detail_group_buy_price)
    TextView groupPrice;
    @BindView(R.id.good_detail_bottom_layout)
    RelativeLayout goodDetailBottomLayout;
    @BindView(R.id.good_detail_yimai_group_root)
    LinearLayout groupRoot;
    @BindView(R.id.good_detail_self_buy_price)
    TextView selfPrice;
    @BindView(R.id.good_detail_self_buy_ll)
    LinearLayout elf_buy_ll;
    /**
     * Despite its name this is the title text view; showTitleType shows it in place of the tab
     * bar.
     */
    @BindView(R.id.good_detail_title)
    TextView buyPriceLl;
    @BindView(R.id.good_detail_buy_price_tv)
    TextView buyPriceTv;
    @BindView(R.id.good_detail_share)
    ImageView share;
    @BindView(R.id.good_detail_out_buying_root)
    LinearLayout buying_root;
    @BindView(R.id.good_detail_out_buying_time)
    TextView out_buying_time;
    @BindView(R.id.good_detail_out_buying_time_over)
    TextView buying_time_over;
    @BindView(R.id.good_detail_out_buying_pay_money)
    TextView buying_pay_money;
    @BindView(R.id.good_detail_bargain_foot)
    LinearLayout bargain_foot;
    @BindView(R.id.good_detail_bargain_to_buy)
    TextView bargainToBuy;
    /**
     * Rebuilt on every initPop call, so each button press gets a fresh dialog in the mode that
     * button asked for.
     */
    private PurchaseDialog purchaseDialog;
    private int good_id;
    /**
     * Set through setActiveState; in initPop the value 5 selects the 脉豆 purchase path, and any
     * other value is sent to the server unchanged.
     */
    private int activeState;
    /**
     * setActiveState reads this when activeState is 2, so setVirtualGoods has to be called first
     * for that branch to see the right value.
     */
    private int virtualGoods;
    /**
     * Filled only by SendMessageValue; the share handlers read these, so they are null until that
     * callback has run.
     */
    private String GoodName, Img, goodDesc, shareUrl, goodPrice, goodInfo, storeName;
    /**
     * isActicity is passed to PurchaseDialog and is overwritten by most click handlers just before
     * initPop; mOpenId and mGroupId reach the dialog only for modes above 1.
     */
    private int isActicity, mOpenId, mGroupId;
    private FragmentGoods mFragmentGoods;
    private int openId;
    private RewritePopwindow mPopwindow;//分享弹窗
    //分享所点击的点击事件
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Builds two link forms: the WeChat friend share uses the shareUrl from the callback with
        // "&userid=" appended, while moments and copy use the "shareOnlineGoodsURL" preference
        // plus "?id=12&userid=u1" for goods 12 and user u1.
        public void onClick(View v) {
            // When no user is stored the id stays empty, so the links end in "userid=" with no
            // value.
            LoginBean.ObjBean userBean = UserBeanPersistenceUtils.readGoLoad(mContext,false);
            String id = "";
            if (userBean != null) {
                id = userBean.getUserId();
            }
            String goodShareUrl = getSp().getString("shareOnlineGoodsURL", "")
                    + "?id=" + good_id + "&userid=" + id;
            // The popup is closed and the window dimming reset to alpha 1 before dispatching, so
            // every item leaves the screen undimmed.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(GoodDetail.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    //友盟分享
                    ShareUtils.showShare(GoodDetail.this, SHARE_MEDIA.WEIXIN,
                            GoodName, goodDesc,
                            Img, shareUrl + "&userid=" + id);
                    View view = viewPager.getChildAt(0);
                    break;
                case R.id.pengyouquan:
                    //友盟分享
                    ShareUtils.showShare(GoodDetail.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                            GoodName, goodDesc,
                            Img, goodShareUrl);
                    break;
                case R.id.qqhaoyou:
                    // This item copies the preference-based link to the clipboard and shows a
                    // success toast instead of opening a share target.
                    ClipboardManager mclipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //赋值给剪贴板管理器
                    ClipData clipData = ClipData.newPlainText(null, goodShareUrl);
                    mclipboardManager.setPrimaryClip(clipData);
                    if (mclipboardManager.hasPrimaryClip()) {
                        ClipData cd = mclipboardManager.getPrimaryClip();
                        ClipData.Item item = cd.getItemAt(0);
                        item.getText();
                    }
                    toast(getString(R.string.copysuccess));
                    break;
            }

        }


    };

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        // -1 is the fallback when the extra is absent; the next lines then reuse the last stored
        // id, or 0 if none was ever stored.
        good_id = Integer.parseInt(getIntentOrBundle("goodsId", -1));
        Log.e("MainActivity", "onClick: " + good_id);
        if (good_id == -1)
            good_id = getSp().getInt("goodsId", 0);
        // Storing the resolved id means a later launch without the extra reopens this same
        // product.
        getSp().putInt("goodsId", good_id);
        // Must run after ButterKnife.bind, because initData uses the bound pager, tab bar and more
        // button.
        initData();
    }

    private void initData() {
        //顶部弹窗
        PopUtils.headPopShow(more, this, findViewById(R.id.good_detail_head));
        // Fragment and title lists are paired by index, so both must keep the goods, details,
        // evaluation order.
        List<Fragment> list = new ArrayList<>();
        mFragmentGoods = new FragmentGoods();
        FragmentDetail fragmentDetail = new FragmentDetail();
        FragmentEvaluate fragmentEvaluate = new FragmentEvaluate();
        list.add(mFragmentGoods);
        list.add(fragmentDetail);
        list.add(fragmentEvaluate);
        List<String> titleStrings = new ArrayList<>();
        titleStrings.add(getString(R.string.goods));
        titleStrings.add(getString(R.string.details));
        titleStrings.add(getString(R.string.eva));
        //创建适配器
        ViewPagerAdapter madapter = new ViewPagerAdapter(getSupportFragmentManager(), list, titleStrings);
        viewPager.setAdapter(madapter);
        // With three pages a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    /**
     * Called when another activity is taking focus.
     */
    @Override
    protected void onPause() {
        // Clears the stored spec selection on pause so the chosen spec ids and info do not carry
        // over to the next product or dialog.
        super.onPause();
        getSp().remove(this, "goods_spec_ids");
        getSp().remove(this, "spec_info");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back button handler: a launch with jumpType 2 returns to MainActivity with
        // CLEAR_TOP, the FlashBuy flag is reset to "0", and returning true stops the default back
        // handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getIntent().getIntExtra("jumpType", 1) == 2) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            getSp().putString("FlashBuy", "0");
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Both views flip together so only one of the normal footer and the group footer shows;
     * INVISIBLE keeps the hidden one's space in the layout.
     */
    public void setCollageDetail(boolean collageDetail) {
        goodDetailFoot.setVisibility(collageDetail ? View.INVISIBLE : View.VISIBLE);
        groupRoot.setVisibility(collageDetail ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Same pairing as setCollageDetail, but between the normal footer and the flash-buying footer.
     */
    public void setOutGoodsingVisible(boolean visible) {
        goodDetailFoot.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        buying_root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOutGoodsingPrice(float Price) {
        buying_pay_money.setText(StringUtils.getPriceOrder(Price));
    }

    @SuppressLint("SetTextI18n")
    public void setOutGoodsingTimeOver(String timeOver) {
        // Reformats the end time as "MM.dd HH:mm" and appends "结束".
        this.buying_time_over.setText(MDateUtils.dateParse("MM.dd HH:mm", timeOver) + "结束");
    }

    public void setOutBuyTime(String time) {
        out_buying_time.setText(time);
    }

    public void setSelfPrice(String Price) {
        selfPrice.setText(Price);
    }

    public void setGroupPrice(String Price) {
        groupPrice.setText(Price);
    }

    @Override
    public void SendMessageValue(String GName, String Img, String Desc, int
            isActicity, int mOpenId, int mGroupId, String price, String goodsInfo, String storeName, String url) {
        // Values are kept until the next callback replaces them; the share popup and
        // PurchaseDialog read them later.
        this.GoodName = GName;
        this.Img = Img;
        this.goodDesc = Desc;
        this.isActicity = isActicity;
        this.mOpenId = mOpenId;
        this.mGroupId = mGroupId;
        this.goodPrice = price;
        this.storeName = storeName;
        this.goodInfo = goodsInfo;
        this.shareUrl = url;
    }

    @Override
    public void showTitleType(int type) {
        // Type 1 shows the title text and makes the tab bar invisible, keeping its height; any
        // other type reverses this.
        buyPriceLl.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        tab.setVisibility(type == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick({R.id.good_detail_back, R.id.good_detail_shop, R.id.good_detail_store,
            R.id.good_detail_add_shop, R.id.good_detail_to_buy, R.id.good_detail_group_buy, R.id.good_detail_group_buy_ll,
            R.id.good_detail_yimai_group, R.id.good_detail_buy_price_tv, R.id.good_detail_share,
            R.id.good_detail_out_buying_shop, 2131297041, R.id.good_detail_out_buying_cart, R.id.good_detail_out_buying_button,
            R.id.good_detail_bargain_bug_goods, R.id.good_detail_bargain_store, R.id.good_detail_bargain_to_buy,
            R.id.good_detail_self_buy_ll})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.good_detail_yimai_group:
                // Several ids share a branch below, so the same action can come from the normal,
                // flash-buying or bargain footer.
                startActivity(new Intent(this, CollageHomepage.class));
                break;
            case R.id.good_detail_bargain_bug_goods:
            case R.id.good_detail_self_buy_ll:
                // Reopens this activity for the same goods with origPrice 0 and finishes the
                // current one, so only one detail screen stays on the stack.
                intent = new Intent(this, GoodDetail.class);
                intent.putExtra("origPrice", 0);
                intent.putExtra("goodsId", getGoodid());
                startActivity(intent);
                finish();
                break;
            case R.id.good_detail_bargain_store:
            case R.id.good_detail_out_buying_shop:
                intent = new Intent(this, MerchantStore.class);
                // The store id comes from the "storeKey" preference, defaulting to 1 when it was
                // never written.
                intent.putExtra("storeId", getSp().getInt("storeKey", 1));
                startActivity(intent);
                break;
            case R.id.good_detail_bargain_to_buy:
                // Both bargain states set isActicity to 6; state 0 opens dialog mode 1 and state 1
                // opens mode 6, while any other value, including the initial -1, does nothing.
                switch (bargainState) {
                    case 0:
                        isActicity = 6;
                        initPop(1, view);
                        break;
                    case 1:
                        isActicity = 6;
                        initPop(6, view);
                        break;
                }
                break;
            case R.id.good_detail_back:
                if (getIntent().getIntExtra("jumpType", 1) == 2) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                getSp().putString("FlashBuy", "0");
                finish();
                break;
            case R.id.good_detail_share://分享
                // A new popup is created on each click; itemsOnClick dismisses mPopwindow, so it
                // must be assigned before the window is shown.
                mPopwindow = new RewritePopwindow(this, itemsOnClick);
                //显示窗口
                //设置Popupwindow显示位置（从底部弹出）
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.good_detail_shop:
            case R.id.good_detail_out_buying_cart:
                // The FlashBuy flag is reset before leaving for the cart, as on back navigation.
                getSp().putString("FlashBuy", "0");
                intent = new Intent(GoodDetail.this, NewShopCarActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.good_detail_store:
                int storeId = getSp().getInt("storeKey", 1);
                Intent storeIntent = new Intent(GoodDetail.this, MerchantStore.class);
                storeIntent.putExtra("storeId", storeId);
                startActivity(storeIntent);
                break;
            case R.id.good_detail_add_shop://加入购物车
                // Mode 0 is the add-to-cart dialog; isActicity keeps whatever an earlier handler
                // last set.
                initPop(0, view);
                break;
            case R.id.good_detail_to_buy://现在购买
            case R.id.good_detail_out_buying_button:
                // Direct purchase and the flash-buying buy button both use mode 1 with isActicity
                // 2.
                isActicity = 2;
                initPop(1, view);
                break;
            case R.id.good_detail_group_buy_ll:
                isActicity = 1;
                initPop(2, view);
                break;
            case R.id.good_detail_buy_price_tv:
                initPop(1, view);
                break;
        }
    }

    /**
     * i is the dialog mode: 0 and 1 use the short constructor, larger values also pass the open
     * and group ids. For activeState 3, no group and goods 12 the request body is
     * {"activeState":"3","id":"12"}.
     */
    private void initPop(int i, View view) {
        Screen.initScreen(this);
        Map<String, String> params = new HashMap<>();

        if (i <= 1) {
            purchaseDialog = new PurchaseDialog(this, i, isActicity);//默认
        } else {
            purchaseDialog = new PurchaseDialog(this, i, isActicity, mOpenId, mGroupId);
        }
        // For 脉豆 goods only two buttons add activeState: the price button sends "2" with buy type
        // 2, the buy button sends "5" with buy type 1; any other view sends no activeState at all.
        if (activeState == 5) {//如果是脉豆
            switch (view.getId()) {
                case R.id.good_detail_buy_price_tv:
                    purchaseDialog.setMdouBuyType(2);
                    params.put("activeState", "2");
                    break;
                case R.id.good_detail_to_buy:
                    purchaseDialog.setMdouBuyType(1);
                    params.put("activeState", "5");
                    break;
            }
        } else {
            params.put("activeState", activeState + "");
        }
        //有拼团id时才传groupId
        if (mFragmentGoods.getmGroupId() > 0) {
            params.put("groupId", mFragmentGoods.getmGroupId() + "");
        }
        params.put("id", good_id + "");
        // The dialog is filled from the re-serialised response and shown inside the callback, so
        // nothing appears until the SKU request returns.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                String json = JSON.toJSONString(obj);
                purchaseDialog.create(json, good_id);
                purchaseDialog.show();
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/selectGoodsSku"), GoodDetail.this,
                JSON.toJSONString(params), null, null, false, 0);
    }

    /**
     * Used to reopen this screen for the same goods from the bargain and self-buy buttons.
     */
    public int getGoodid() {
        return good_id;
    }

    /**
     * 设置参团按钮文字
     */
    public void setGroupBuy(String groupBuy) {
        // A null label is shown as empty text.
        this.groupBuy.setText(groupBuy == null ? "" : groupBuy);
    }

    public void setGroupBuyCheck(boolean Check) {
        // Only clickability changes; the button keeps its text and background.
        groupBuy.setClickable(Check);
    }

    public void setVirtualGoods(int virtualGoods) {
        this.virtualGoods = virtualGoods;
    }

    public void setActiveState(int activeState) {
        this.activeState = activeState;
        // Checks run in order 5, then 2 with virtual goods, then 9, and only change views in those
        // cases; no branch restores views that an earlier call changed.
        if (this.activeState == 5) {//如果是脉豆商品
            addShop.setVisibility(View.GONE);
            buyPriceTv.setVisibility(View.VISIBLE);
            toBuy.setText("脉豆购买");
        } else if (this.activeState == 2 && virtualGoods == 1) {
            addShop.setVisibility(View.GONE);
        } else if (activeState == 9) {
            // State 9 keeps both buttons and only recolours them.
            addShop.setBackgroundColor(getResources().getColor(R.color.color_a16dee));
            toBuy.setBackgroundColor(getResources().getColor(R.color.color_8C49EE));
        }
    }

    public void setGroupBuyBackGroundColor(int backGroundColor) {
        buy_ll.setBackgroundColor(backGroundColor);
    }

    /**
     * Starts at -1 and is read only by the bargain buy handler to choose the dialog mode.
     */
    private int bargainState = -1;//砍价状态


}
