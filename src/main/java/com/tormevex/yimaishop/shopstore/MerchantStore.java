/*
 * Store front screen. It reads the store id, saves it in shared preferences and fetches the
 * store's information. A successful reply fills the header and then builds the four-tab pager.
 * Until that reply arrives msgBean is null, and getBanner and getActivityBg read from it, so only
 * fragments created in initData, after msgBean is set, should call them. Follow and unfollow send
 * requests, and their callbacks adjust the cached favourite count and flag. The share popup offers
 * two WeChat targets and one copy-link choice, all of which build the same store URL.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StoreMsgBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.good.NewGoodListActivity;
import com.tormevex.yimaishop.utils.PopUtils;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des : 商家店铺
 */
@Route(path = "/goods/MerchantStore")
public class MerchantStore extends BaseActivity {

    /**
     * Linked to viewpager in initData through setupWithViewPager, and takes its labels from
     * ViewPagerAdapter.getPageTitle.
     */
    @BindView(R.id.merchant_store_tab)
    XTabLayout tab;

    @BindView(R.id.merchant_store_viewpager)
    ViewPager viewpager;

    @BindView(R.id.merchant_store_back)
    ImageView back;     //返回

    @BindView(R.id.merchant_store_search)
    TextView search;  //搜索

    @BindView(R.id.merchant_store_head)
    RelativeLayout merchantStoreHead;

    @BindView(R.id.merchant_store_img)
    ImageView storeImg;     //店铺头像

    @BindView(R.id.merchant_store_name)
    TextView storeName;         //店铺名称
    /**
     * Despite the view id, the click handler treats this as the share button.
     */
    @BindView(R.id.merchant_store_shop_car)
    ImageView share;    //分享

    /**
     * Passed to PopUtils.headPopShow in initData, which makes it the trigger for the header popup.
     */
    @BindView(R.id.merchant_store_class)
    ImageView more;         //更多
    /**
     * Its icon shows the follow state; GetStoreCode, GetCollect and CanCollect each set it.
     */
    @BindView(R.id.merchant_store_focus)
    ImageView storeFocus;

    @BindView(R.id.merchant_store_ratingBar)
    XLHRatingBar storeRatingBar;    //星级评分

    @BindView(R.id.merchant_store_good_class)
    TextView merchantStoreGoodClass;    //店内分类

    @BindView(R.id.merchant_store_introduce)
    TextView merchantStoreIntroduce;    //店铺简介

    @BindView(R.id.merchant_store_focus_ll)
    LinearLayout merchantStoreFocusLl;

    @BindView(R.id.merchant_store_contact_us)
    TextView merchantStoreContactUs;   //联系我们

    @BindView(R.id.merchant_store_focus_num)
    TextView focusNum;      //关注数量

    /**
     * Stays null until the first store-info reply with state 1 and a non-null obj.
     */
    private StoreMsgBean msgBean;

    private int storeId;      //店铺id

    /**
     * Logo URL from the store info, used as the share thumbnail.
     */
    private String img;     //图片地址

    private int jumpStoreType; // 初始选中的页签，-1 表示默认

    /**
     * Created anew on each share tap; itemsOnClick dismisses it.
     */
    private RewritePopwindow mPopwindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_store);
        ButterKnife.bind(this);

        // The string extra takes priority. When it is missing or empty, the int extra is used,
        // with 1 as its default. "42" becomes 42, and non-numeric text makes Integer.parseInt
        // throw.
        String startStoreId = getIntent().getStringExtra("storeId");
        if (TextUtils.isEmpty(startStoreId)) {
            storeId = getIntent().getIntExtra("storeId", 1);
        } else {
            storeId = Integer.parseInt(startStoreId);
        }
        jumpStoreType = getIntent().getIntExtra("jumpStoreType", -1);
        // Saves the resolved id in shared preferences under "storeId".
        getSp().putInt("storeId", storeId);
        // The tabs are not built here; initData runs only from GetStoreCode after a successful
        // reply.
        getStoreMsg();
    }

    public List<StoreMsgBean.BannerBean> getBanner() {
        return msgBean.getObj().getBanner();
    }

    public int getStoreid() {
        return storeId;
    }

    public String getActivityBg() {
        return msgBean.getObj().getActivityImg();
    }

    //获取店铺信息
    private void getStoreMsg() {
        Map<String, String> params = new HashMap<>();
        // The body is {"id":"<storeId>"}, and the reply is parsed into StoreMsgBean for
        // GetStoreCode.
        params.put("id", "" + storeId);
        new HttpConnect(new GetStoreCode()).jsonPost(
                BaseUrl.getUrl("/online/store/basis"), this,
                JSON.toJSONString(params), StoreMsgBean.class, null, true, 0);
    }

    /**
     * 关注
     */
    private void collect() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + storeId);
        new HttpConnect(new GetCollect(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // A failed follow request puts the flag back to 0, undoing the change made when
                // the button was tapped.
                msgBean.getObj().setIsAttention(0);
            }
        }).jsonPost(
                BaseUrl.getUrl("/online/store/note"), this,
                JSON.toJSONString(params), StringBean.class, null, true, 6);
    }

    /**
     * 取消关注
     */
    private void cancelCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + storeId);
        new HttpConnect(new CanCollect(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // A failed unfollow request puts the flag back to 1.
                msgBean.getObj().setIsAttention(1);
            }
        }).jsonPost(
                BaseUrl.getUrl("/online/store/cancelNote"), this,
                JSON.toJSONString(params), StringBean.class, null, true, 6);
    }

    private class CanCollect implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean) {

                // Only a state of 1 changes anything. The icon, the displayed count and the cached
                // count and flag all move together.
                if (((StringBean) obj).getState() == 1) {
                    storeFocus.setImageResource(R.mipmap.store_attention);
                    // The displayed value is worked out from the cached count before the setter
                    // runs, so both end up equal; for example, 10 shows 9 and caches 9.
                    focusNum.setText(""+(msgBean.getObj().getFavoriteCount()-1));
                    msgBean.getObj().setFavoriteCount(msgBean.getObj().getFavoriteCount()-1);
                    msgBean.getObj().setIsAttention(0);
                }

            }
        }
    }

    private class GetCollect implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean) {

                if (((StringBean) obj).getState() == 1) {
                    storeFocus.setImageResource(R.mipmap.store_attentions);
                    // Mirrors CanCollect in the other direction: 10 becomes 11 on screen and in
                    // the cache, and the flag becomes 1.
                    focusNum.setText(""+(msgBean.getObj().getFavoriteCount()+1));
                    msgBean.getObj().setFavoriteCount(msgBean.getObj().getFavoriteCount()+1);
                    msgBean.getObj().setIsAttention(1);
                }

            }
        }
    }

    private void initData() {
        // Set up here, not in onCreate, so it runs only after store info has arrived.
        PopUtils.headPopShow(more, this, this.findViewById(R.id.merchant_store_head_re));

        List<Fragment> fragmentList = new ArrayList<>();

        FragmentStroreHP fragmentStroreHP = new FragmentStroreHP();
        FragmentAllGoods fragmentAllGoods = new FragmentAllGoods();
        FragmentHotGoods fragmentHotGoods = new FragmentHotGoods();
        FragmentNewGoods fragmentNewGoods = new FragmentNewGoods();

        fragmentList.add(fragmentStroreHP);
        fragmentList.add(fragmentAllGoods);
        fragmentList.add(fragmentHotGoods);
        fragmentList.add(fragmentNewGoods);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.shop_home_page));
        titles.add(getString(R.string.all_goods));
        titles.add(getString(R.string.hot_goods));
        titles.add(getString(R.string.new_goodss));

        ViewPagerAdapter viewPagerAdapters = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);

        viewpager.setAdapter(viewPagerAdapters);
        // With four pages and a limit of 4, every fragment stays alive once created instead of
        // being rebuilt on swipe.
        viewpager.setOffscreenPageLimit(4);
        tab.setupWithViewPager(viewpager);

        // jumpStoreType is a page index in fragmentList order: 0 is the store home page, 1 all
        // goods, 2 hot goods and 3 new goods. -1 leaves the first page selected.
        if (jumpStoreType != -1) {
            viewpager.setCurrentItem(jumpStoreType);
        }
    }

    @OnClick({R.id.merchant_store_back, R.id.merchant_store_shop_car, R.id.merchant_store_focus,
            R.id.merchant_store_search, R.id.merchant_store_good_class, R.id.merchant_store_introduce,
            R.id.merchant_store_contact_us, R.id.merchant_store_focus_ll})
    public void onViewClicked(View view) {
        // Only search, follow and contact-us read msgBean, so only they are ignored before store
        // info arrives; the other buttons work at once.
        if (msgBean == null && (view.getId() == R.id.merchant_store_search
                || view.getId() == R.id.merchant_store_focus
                || view.getId() == R.id.merchant_store_contact_us)) {
            return;
        }
        switch (view.getId()) {
            case R.id.merchant_store_search:
                Intent intent1 = new Intent(mContext, NewGoodListActivity.class);
                // Uses the id from the server reply, not the storeId field, under the key
                // "stroeId".
                intent1.putExtra("stroeId", ""+msgBean.getObj().getId());
                startActivity(intent1);
                break;
            case R.id.merchant_store_back:  //返回
                // When jumpType is 2, MainActivity is brought up with CLEAR_TOP before this screen
                // finishes; any other value, including the default of 1, just finishes.
                if (getIntent().getIntExtra("jumpType", 1) == 2) {
                    Intent newIntent = new Intent(mContext, MainActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(newIntent);
                }
                finish();
                break;

            case R.id.merchant_store_shop_car:  //分享
                mPopwindow = new RewritePopwindow(mActivity, itemsOnClick);
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.merchant_store_focus:  //关注
                // The flag flips as soon as the request is sent, so a second tap before the
                // response sends the opposite request. A failed request sets it back.
                if (msgBean.getObj().getIsAttention() == 1) {  //取消关注
                    cancelCollect();
                    msgBean.getObj().setIsAttention(0);
                } else {    //关注
                    collect();
                    msgBean.getObj().setIsAttention(1);
                }
                break;
            case R.id.merchant_store_good_class:  //店内分类
                Intent intent5 = new Intent(this, GoodsClass.class);
                // Sent as an int under "storeID", which GoodsClass reads with
                // getIntExtra("storeID", 1).
                intent5.putExtra("storeID", storeId);
                startActivity(intent5);
                break;
            case R.id.merchant_store_introduce:  //店铺简介
                Intent intent = new Intent(this, StoreIntroduce.class);
                intent.putExtra("storeID", storeId);
                startActivity(intent);
                break;
            case R.id.merchant_store_contact_us:  //联系我们
                // Declared final so the dialog listener below can read it.
                final String PHONE = msgBean.getObj().getStoreTelephone();
                if (!StringUtils.isEmpty(PHONE)) {
                    MyDialog.dialogShow(mContext, PHONE, getString(R.string.cancel), getString(R.string.play_phone), new MyDialog.DialogBtnListener() {
                        @Override
                        public void yesClick() {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still has to place the call.
                            Uri data = Uri.parse("tel:" + PHONE);
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void noClick() {

                        }
                    });
                } else {
                    toast("暂无联系方式！");
                }
                break;
        }
    }

    //显示底部弹框顶部Item点击事件
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // When no user is found, shareUserID stays empty, so the link ends in "&userid=".
            LoginBean.ObjBean userBean = UserBeanPersistenceUtils.readGoLoad(MerchantStore.this, false);
            String shareUserID = "";
            if (userBean != null) {
                shareUserID = userBean.getUserId();
            }
            // The popup is dismissed and the background alpha is set back to 1 before any choice
            // is handled.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(MerchantStore.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // The link is the stored shareOnlineStoreURL plus
                    // "?id=<storeId>&userid=<user>"; with id 42 and user u7 it ends
                    // "?id=42&userid=u7". If that preference is missing, the link begins with
                    // "?id=".
                    ShareUtils.showShare(MerchantStore.this, SHARE_MEDIA.WEIXIN,
                            storeName.getText().toString(), "选好物，尽在示例小铺！", img, getSp().getString("shareOnlineStoreURL","") +
                                    "?id=" + storeId + "&userid=" + shareUserID);
                    break;
                case R.id.pengyouquan:
                    ShareUtils.showShare(MerchantStore.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                            storeName.getText().toString(), "选好物，尽在示例小铺！", img, getSp().getString("shareOnlineStoreURL","") +
                                    "?id=" + storeId + "&userid=" + shareUserID);
                    break;
                case R.id.qqhaoyou:
                    // This choice shares nothing. It puts the same store link on the clipboard as
                    // plain text and shows a confirmation toast.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    String share = getSp().getString("shareOnlineStoreURL","") +
                            "?id=" + storeId + "&userid=" + shareUserID;
                    ClipData data = ClipData.newPlainText(null, share);
                    clipboard.setPrimaryClip(data);
                    if (clipboard.hasPrimaryClip()) {
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                        item.getText();
                    }
                    toast(getString(R.string.copysuccess));
                    break;
            }
        }
    };

    private class GetStoreCode implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StoreMsgBean) {
                StoreMsgBean bean = (StoreMsgBean) obj;
                if (bean.getState() == 1) {
                    // A reply with state 1 but no obj returns without setting msgBean, so the
                    // guarded buttons stay inert and no tabs are built.
                    if (bean.getObj() == null) {
                        return;
                    }
                    msgBean = bean;
                    ImageUtils.ImgLoder(MerchantStore.this, bean.getObj().getLogo(), storeImg);
                    img = bean.getObj().getLogo();
                    storeName.setText(bean.getObj().getStoreName());
                    focusNum.setText(String.valueOf(bean.getObj().getFavoriteCount()));
                    // The rating bar shows the grade level as its count of selected stars.
                    storeRatingBar.setCountSelected(msgBean.getObj().getGradeLevel());
                    if (msgBean.getObj().getIsAttention() == 0) {
                        storeFocus.setImageResource(R.mipmap.store_attention);
                    } else {
                        storeFocus.setImageResource(R.mipmap.store_attention_s);
                    }
                    // Called last, after msgBean is set, so the fragments it creates can read
                    // banner and activity data through the getters.
                    initData();
                }

            }
        }
    }


    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final List<String> titles;

        public ViewPagerAdapter(FragmentManager manager, List<Fragment> fragment, List<String> title) {
            super(manager);
            fragments = fragment;
            titles = title;
        }

        @Override
        public int getCount() {
            // Null lists report zero pages; a title is read only for a position that getCount
            // allows.
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments != null ? fragments.get(position) : null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles != null ? titles.get(position) : "";
        }
    }
}
