/*
 * Shows the details of one coupon. onCreate inflates the layout, binds the view fields, reads the
 * coupon id and store type from the launching Intent, and then calls getNet. getNet posts the id
 * as JSON to the coupon detail endpoint, and its listener fills every bound view from the returned
 * CouponDetailBean. The bean's status, restrict, classify, type and drawType codes decide which
 * texts, backgrounds and rows appear.
 */
package com.tormevex.yimaishop.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.CouponDetailBean;
import com.tormevex.yimaishop.utils.MDateUtils;

import java.util.HashMap;
import java.util.Map;

public class CouponDetailActivity extends BaseHeadActivity {

    /**
     * These views are set by ButterKnife.bind in onCreate; they are null before that call and
     * after the binding is cleared.
     */
    @BindView(R.id.coupon_detail_money)
    TextView detailMoney;
    @BindView(R.id.coupon_detail_default)
    TextView detailDefault;
    @BindView(R.id.coupon_detail_desc)
    TextView detailDesc;
    @BindView(R.id.coupon_detail_default_tv)
    TextView detailDefaultTv;
    @BindView(R.id.coupon_detail_number)
    TextView detailNumber;
    @BindView(R.id.coupon_detail_valid_time)
    TextView detailValidTime;
    @BindView(R.id.coupon_detail_in_shop_use)
    TextView detailInShopUse;
    @BindView(R.id.coupon_detail_me_use)
    TextView detailMeUse;
    @BindView(R.id.coupon_detail_me_not)
    TextView detailMeNot;
    @BindView(R.id.coupon_detail_get_time)
    TextView detailGetTime;
    @BindView(R.id.coupon_detail_use_time)
    TextView detailUseTime;
    @BindView(R.id.coupon_detail_order_number)
    TextView orderNumber;//订单编号
    @BindView(R.id.coupon_detail_order_number_ll)
    LinearLayout order_number_ll;
    @BindView(R.id.coupon_detail_money_ll)
    LinearLayout money_ll;
    @BindView(R.id.coupon_detail_use_time_ll)
    LinearLayout time_ll;

    /**
     * Taken from the "couponId" Intent extra and sent as the only request parameter; it is null if
     * the extra is absent.
     */
    private String couponId;
    /**
     * Read from the "storeType" extra, defaulting to 1 when the extra is missing.
     */
    private int storeType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        // Binding must follow setContentView so the layout's views exist, and precede getNet so
        // the listener finds the fields set.
        ButterKnife.bind(this);
        setTitle(getString(R.string.coupon_detail));

        couponId = getIntent().getStringExtra("couponId");
        storeType = getIntent().getIntExtra("storeType", 1);

        getNet();
    }

    /**
     * Builds the one-entry map {"couponId": couponId} and posts it serialised by fastjson; the
     * listener acts only when the parsed result is a CouponDetailBean, so any other result leaves
     * the screen unchanged.
     */
    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("couponId", couponId);

        new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object o) {
                if (o instanceof CouponDetailBean) {

                    CouponDetailBean bean = (CouponDetailBean) o;

                    // Status 1 or 2 swaps the money panel's background to coupon_bg3; any other
                    // status keeps the layout's own background.
                    if (bean.getObj().getStatus() == 1 || bean.getObj().getStatus() == 2) {
                        money_ll.setBackgroundResource(R.mipmap.coupon_bg3);
                    }

                    // restrict 0 shows no_doorsill_coupons; otherwise the text is joined from
                    // parts, e.g. limit 100 and amount 10 give types_goods_all + "100" + reduce +
                    // "10".
                    if (bean.getObj().getRestrict() == 0) {
                        detailDesc.setText(getString(R.string.no_doorsill_coupons));
                    } else {
                        detailDesc.setText(getString(R.string.types_goods_all) + bean.getObj().getLimitAmount() + getString(R.string.reduce) + bean.getObj().getAmount());
                    }

                    detailMoney.setText(getString(R.string.Y) + bean.getObj().getAmount());
                    detailNumber.setText(bean.getObj().getSn());
                    // Start and end times are formatted as yyyy.MM.dd and joined with " - ".
                    detailValidTime.setText(MDateUtils.dateParse("yyyy.MM.dd", bean.getObj().getStartTime()) + " - " + MDateUtils.dateParse("yyyy.MM.dd", bean.getObj().getEndTime()));

                    // The two classify branches differ only for type 1 (all_platform_coupon versus
                    // all_shop_use); types 2 and 3 set the same texts either way, and a type
                    // outside 1 to 3 leaves these three views as laid out.
                    if (bean.getObj().getClassify() == 1) {
                        if (bean.getObj().getType() == 1) {
                            detailInShopUse.setText(getString(R.string.all_platform));
                            detailDefault.setText(getString(R.string.all_platform_coupon));
                            detailDefaultTv.setText(getString(R.string.all_platform_coupon));
                        } else if (bean.getObj().getType() == 2) {
                            detailInShopUse.setText(getString(R.string.in_shop_use));
                            detailDefault.setText(getString(R.string.in_type_use));
                            detailDefaultTv.setText(getString(R.string.in_type_use));
                        } else if (bean.getObj().getType() == 3) {
                            detailInShopUse.setText(getString(R.string.in_shop_use));
                            detailDefault.setText(getString(R.string.in_goods_use));
                            detailDefaultTv.setText(getString(R.string.in_goods_use));
                        }
                    } else {
                        if (bean.getObj().getType() == 1) {
                            detailInShopUse.setText(getString(R.string.all_platform));
                            detailDefault.setText(getString(R.string.all_shop_use));
                            detailDefaultTv.setText(getString(R.string.all_shop_use));
                        } else if (bean.getObj().getType() == 2) {
                            detailInShopUse.setText(getString(R.string.in_shop_use));
                            detailDefault.setText(getString(R.string.in_type_use));
                            detailDefaultTv.setText(getString(R.string.in_type_use));
                        } else if (bean.getObj().getType() == 3) {
                            detailInShopUse.setText(getString(R.string.in_shop_use));
                            detailDefault.setText(getString(R.string.in_goods_use));
                            detailDefaultTv.setText(getString(R.string.in_goods_use));
                        }
                    }

                    detailMeUse.setText(bean.getObj().getDrawType() == 1 ? getString(R.string.platform_git) : getString(R.string.active_claim));
                    // Only status 2 fills and shows the order-number row; any status other than 1
                    // or 2 falls to default, which also recolours detailDefaultTv to color_333333.
                    switch (bean.getObj().getStatus()) {
                        case 1:
                            detailMeNot.setText(getString(R.string.not_use));
                            break;
                        case 2:
                            detailMeNot.setText(getString(R.string.use));
                            orderNumber.setText(bean.getObj().getOrderSn());
                            order_number_ll.setVisibility(View.VISIBLE);
                            break;
                        default:
                            detailMeNot.setText(getString(R.string.in_overdue));
                            detailDefaultTv.setTextColor(getResources().getColor(R.color.color_333333));
                            break;
                    }

                    // The add time keeps hours, minutes and seconds, unlike the date-only validity
                    // range.
                    detailGetTime.setText(MDateUtils.dateParse("yyyy.MM.dd HH:mm:ss", bean.getObj().getAddTime()));

                    // An empty use time hides the whole use-time row; a non-empty one is formatted
                    // into detailUseTime, so exactly one of the two checks acts.
                    if (bean.getObj().getUseTime().isEmpty()) {
                        time_ll.setVisibility(View.GONE);
                    }

                    if (!bean.getObj().getUseTime().isEmpty()) {
                        detailUseTime.setText(MDateUtils.dateParse("yyyy.MM.dd HH:mm:ss", bean.getObj().getUseTime()));
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/coupons/mydraw/detail"), this,
                JSON.toJSONString(map), CouponDetailBean.class, null, false, 0);
    }

}
