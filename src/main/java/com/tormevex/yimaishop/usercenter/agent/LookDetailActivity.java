/*
 * Shows the details of one store under the current agent. start packs the store id and type into
 * the intent. onCreate labels the type right away and posts both values to the agent detail
 * endpoint. The reply fills every text field in one pass, and nothing refreshes them afterwards.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.agent.AgentShopDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理名下一家店铺的详情，按extra "storeId"和"storeType"（"1"云端商城，"2"实体商家）请求一次
 */
public class LookDetailActivity extends BaseHeadActivity {
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_number)
    TextView storeNumber;
    @BindView(R.id.store_user)
    TextView storeUser;
    @BindView(R.id.store_type)
    TextView storeType;
    @BindView(R.id.store_add_time)
    TextView storeAddTime;
    @BindView(R.id.store_location)
    TextView storeLocation;
    /**
     * The agent fields come in pairs of area name and phone: own county, own province, lower
     * county and lower province.
     */
    @BindView(R.id.xian_location)
    TextView xianLocation;//县代理位置
    @BindView(R.id.xian_phone)
    TextView xianPhone;//县代理电话
    @BindView(R.id.sheng_location)
    TextView shengLocation;//省代理位置
    @BindView(R.id.sheng_phone)
    TextView shengPhone;//省代理电话
    @BindView(R.id.xia_xian_location)
    TextView xiaXianLocation;//下级县代理位置
    @BindView(R.id.xia_xian_phone)
    TextView xiaXianPhone;//下级县代理电话
    @BindView(R.id.xia_sheng_location)
    TextView xiaShengLocation;//下级省代理位置
    @BindView(R.id.xia_sheng_phone)
    TextView xiaShengPhone;//下级省代理电话
    @BindView(R.id.all_count)
    TextView allCount;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.tui_jian_name)
    TextView tuiJianName;
    @BindView(R.id.tui_jian_phone)
    TextView tuiJianPhone;

    /**
     * Entry point for this page. Both values travel as string extras, and only a storeType of "1"
     * or "2" is turned into a label.
     */
    public static void start(Context context, String storeId, String storeType) {
        Intent intent = new Intent(context, LookDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeType", storeType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_detail);
        ButterKnife.bind(this);
        setTitle("详情");
        String type = getIntent().getStringExtra("storeType");
        // "1" labels a cloud mall and "2" a physical merchant; any other value, such as "3", is
        // shown as it came.
        storeType.setText("1".equals(type) ? "云端商城" : "2".equals(type) ? "实体商家" : type);
        // The raw type is passed on, not the label, so the server gets the same code the caller
        // gave.
        getDataNet(type);
    }

    public void getDataNet(String type) {
        Map<String, String> params = new HashMap<>();
        // storeId is read from the intent here, not passed in like the type.
        params.put("storeId", getIntent().getStringExtra("storeId"));
        params.put("storeType", type);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if (bean instanceof AgentShopDetailBean) {
                    AgentShopDetailBean.ObjBean objBean = ((AgentShopDetailBean) bean).getObj();
                    // An empty obj shows a toast and leaves every field as the layout drew it.
                    if (objBean == null) {
                        toast("数据为空");
                        return;
                    }
                    // Appending "" turns each getter result, number or string, into text for
                    // setText.
                    storeName.setText(objBean.getStoreName() + "");
                    storeNumber.setText(objBean.getStoreTelephone() + "");
                    storeUser.setText(objBean.getStoreOwer() + "");
                    storeAddTime.setText(objBean.getAddTime() + "");
                    storeLocation.setText(objBean.getStoreAddress() + "");
                    xianLocation.setText(objBean.getOwnXianName() + "");
                    xianPhone.setText(objBean.getOwnXianNamePhone() + "");
                    shengLocation.setText(objBean.getOwnPrareaName() + "");
                    shengPhone.setText(objBean.getOwnPrareaNamePhone() + "");
                    xiaXianLocation.setText(objBean.getXiaXianName() + "");
                    xiaXianPhone.setText(objBean.getXiaXianNamePhone() + "");
                    xiaShengLocation.setText(objBean.getXiaPrareaName() + "");
                    xiaShengPhone.setText(objBean.getXiaPrareaNamePhone() + "");
                    // The order count and order total are shown exactly as returned, without price
                    // formatting.
                    allCount.setText(objBean.getOrderTotal() + "");
                    allMoney.setText(objBean.getOrderTotalPrice() + "");
                    tuiJianName.setText(objBean.getTuijianName() + "");
                    tuiJianPhone.setText(objBean.getTuijianPhone() + "");
                }
            }
        }).jsonPost(BaseUrl.getUrl("/agentStat/getAgentDetail"), mContext, JSON.toJSONString(params), AgentShopDetailBean.class, null, true, 0);
    }
}
