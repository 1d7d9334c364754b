/*
 * Shows a store's profile and lets the user follow or unfollow it. On every resume it reloads the
 * logged-in user and posts the intent's storeID to the store endpoint. GetStoreCode fills the
 * views from the reply and keeps the reply in msgBean, which every later tap reads. A tap on the
 * follow icon flips msgBean's isAttention at once and sends a follow or unfollow request. On state
 * 1, the CanCollect and GetCollect replies update the icon, the count and the flag, and the error
 * callbacks restore the flag. A tap on the card opens License with the first licence image URL.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StoreMsgBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.login.LoginActivity;

import java.util.HashMap;

public class StoreIntroduce extends BaseHeadActivity {

    /**
     * These views are filled by ButterKnife.bind in onCreate; each id must exist in
     * activity_store_introduce.
     */
    @BindView(R.id.store_introduce_img)
    ImageView img;
    @BindView(R.id.store_introduce_name)
    TextView name;
    @BindView(R.id.store_introduce_focus_num)
    TextView focusNum;
    @BindView(R.id.store_introduce_ratingBar)
    XLHRatingBar ratingBar;
    @BindView(R.id.store_introduce_focus)
    ImageView focus;
    @BindView(R.id.store_introduce_good_evaluate)
    TextView evaluate;
    @BindView(R.id.store_introduce_open_time)
    TextView openTime;
    @BindView(R.id.store_introduce_desc)
    TextView desc;
    @BindView(R.id.store_introduce_service)
    TextView service;
    @BindView(R.id.store_introduce_ship)
    TextView ship;
    @BindView(R.id.store_introduce_business_scope)
    TextView scope;
    @BindView(R.id.store_introduce_boss_name)
    TextView bossName;
    @BindView(R.id.store_introduce_contect_boss)
    ImageView contectBoss;
    @BindView(R.id.store_introduce_card)
    LinearLayout introduceCard;
    /**
     * Null until the first reply with state 1 and a non-null obj. The follow tap checks it, and
     * the follow callbacks rely on that check having passed.
     */
    private StoreMsgBean msgBean;
    /**
     * Read again on each resume, so a login made on LoginActivity takes effect on return. A null
     * value is treated as not logged in.
     */
    private LoginBean.ObjBean loginBean;
    /**
     * Replaced by the first licence entry whenever a loaded reply has a non-empty licence list.
     */
    private String imgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in the window.
        setContentView(R.layout.activity_store_introduce);
        ButterKnife.bind(this);
        setTitle(getString(R.string.shop_introduction));
        setTitleRight(null, getResources().getDrawable(R.mipmap.more_1));
    }

    @Override
    protected void onResume() {
        // Loading in onResume rather than onCreate refreshes the counts and follow state after
        // returning from login or licence screens.
        super.onResume();
        loginBean = UserBeanPersistenceUtils.readGoLoad(this, false);
        getStoreMsg();
    }

    private void getStoreMsg() {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent as a string; for example, storeID 42 gives the body {"id":"42"}, and a
        // missing extra sends 1.
        map.put("id", getIntent().getIntExtra("storeID", 1) + "");
        HttpConnect httpConnect = new HttpConnect(new GetStoreCode());
        // The reply is parsed as StoreMsgBean and passed to GetStoreCode.loadHttp.
        httpConnect.jsonPost(BaseUrl.getUrl("/online/store/basis"), this, JSON.toJSONString(map), StoreMsgBean.class, null, false, 0);
    }

    /**
     * Sends a follow request for the same store id. On error the flag goes back to 0, which undoes
     * the early set made in onViewClicked.
     */
    private void collect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("storeID", 1) + "");
        HttpConnect httpConnect = new HttpConnect(new GetCollect(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                msgBean.getObj().setIsAttention(0);
            }
        });
        // 6 makes a state other than 1 reach loadHttpError as well.
        httpConnect.jsonPost(BaseUrl.getUrl("/online/store/note"), this, JSON.toJSONString(map), StringBean.class, null, false, 6);
    }

    /**
     * Mirrors collect with the unfollow endpoint; on error the flag goes back to 1.
     */
    private void cancelCollect() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("storeID", 1) + "");
        HttpConnect httpConnect = new HttpConnect(new CanCollect(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                msgBean.getObj().setIsAttention(1);
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/online/store/cancelNote"), this, JSON.toJSONString(map), StringBean.class, null, false, 6);
    }

    /**
     * A string containing '-' loses its first character, taken as the sign. For example "-3.5"
     * gives the lower-than text plus "3.5", and "2" gives the higher-than text plus "2".
     */
    private String formatEva(String s) {
        if (s.contains("-")) {
            return getString(R.string.lower_than_industry) + s.substring(1);
        } else {
            return getString(R.string.higher_than_industry) + s;
        }
    }

    @OnClick({ R.id.store_introduce_focus, R.id.store_introduce_contect_boss, R.id.store_introduce_card })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_introduce_focus:
                // Taps before the profile has loaded are ignored.
                if (msgBean == null) {
                    break;
                }
                // Unfollowing needs no login check; only following does.
                if (msgBean.getObj().getIsAttention() == 1) {
                    cancelCollect();
                    // The flag flips before the reply arrives, so a second tap sends the opposite
                    // request. A failed request sets it back.
                    msgBean.getObj().setIsAttention(0);
                } else if (loginBean != null) {
                    collect();
                    msgBean.getObj().setIsAttention(1);
                } else {
                    startActivity(new Intent(StoreIntroduce.this, LoginActivity.class));
                }
                break;
            case R.id.store_introduce_card:
                Intent intent = new Intent(this, License.class);
                intent.putExtra("imgUrl", imgUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles the unfollow reply. Only state 1 changes anything; other states leave the early flag
     * in place.
     */
    private class CanCollect implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean) {
                StringBean bean = (StringBean) obj;
                if (bean.getState() == 1) {
                    focus.setImageResource(R.mipmap.store_attention);
                    // Java evaluates left to right, so the subtraction runs before the text is
                    // appended: 10 followers shows "9" then the suffix, and the stored count
                    // becomes 9 to match.
                    focusNum.setText(msgBean.getObj().getFavoriteCount() - 1 + "人关注");
                    msgBean.getObj().setFavoriteCount(msgBean.getObj().getFavoriteCount() - 1);
                    msgBean.getObj().setIsAttention(0);
                }
            }
        }
    }

    /**
     * Handles the follow reply, mirroring CanCollect with an increment and the selected icon.
     */
    private class GetCollect implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StringBean) {
                StringBean bean = (StringBean) obj;
                if (bean.getState() == 1) {
                    focus.setImageResource(R.mipmap.store_attention_s);
                    // The two ints are added before the concatenation, so 10 becomes "11" followed
                    // by the suffix, not "101".
                    focusNum.setText(msgBean.getObj().getFavoriteCount() + 1 + "人关注");
                    msgBean.getObj().setFavoriteCount(msgBean.getObj().getFavoriteCount() + 1);
                    msgBean.getObj().setIsAttention(1);
                }
            }
        }
    }

    /**
     * Replies without state 1 or with a null obj are ignored, which leaves the earlier msgBean and
     * views unchanged.
     */
    private class GetStoreCode implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            if (obj instanceof StoreMsgBean) {
                StoreMsgBean bean = (StoreMsgBean) obj;
                if (bean.getState() == 1) {
                    if (bean.getObj() == null) {
                        return;
                    }
                    // msgBean is stored before the views are filled, so taps from now on act on
                    // this reply.
                    msgBean = bean;
                    ImageUtils.ImgLoder(StoreIntroduce.this, bean.getObj().getLogo(), img);
                    // Appending "" turns each value into text through string concatenation.
                    name.setText(bean.getObj().getStoreName() + "");
                    focusNum.setText(bean.getObj().getFavoriteCount() + "人关注");
                    ratingBar.setCountSelected(bean.getObj().getGradeLevel());
                    desc.setText(bean.getObj().getDescriptionEvaluate() + "");
                    service.setText(bean.getObj().getServiceEvaluate() + "");
                    ship.setText(bean.getObj().getShipEvaluate() + "");
                    scope.setText(bean.getObj().getStoreSeoDescription() + "");
                    bossName.setText(bean.getObj().getStoreOwer() + "");

                    // An empty praise rate shows "0%"; "98" shows "98%".
                    if (msgBean.getObj().getPraiseRate().length() != 0) {
                        evaluate.setText(msgBean.getObj().getPraiseRate() + "%");
                    } else {
                        evaluate.setText("0%");
                    }

                    // only the date part of the opening time
                    openTime.setText(msgBean.getObj().getAddTime().substring(0, 10));
                    // Only the first licence image is kept for the card.
                    if (bean.getObj().getLisence() != null && bean.getObj().getLisence().size() != 0) {
                        imgUrl = bean.getObj().getLisence().get(0);
                    }
                    // A value of 0 shows the unfollowed icon, and any other value shows the
                    // followed one.
                    if (msgBean.getObj().getIsAttention() == 0) {
                        focus.setImageResource(R.mipmap.store_attention);
                    } else {
                        focus.setImageResource(R.mipmap.store_attention_s);
                    }
                }
            }
        }
    }
}
