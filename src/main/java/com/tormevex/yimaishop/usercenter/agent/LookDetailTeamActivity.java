/*
 * Shows the detail of one agent's team: the screen receives a user id, posts it to the agent
 * detail endpoint, and writes the returned values into sixteen TextViews. start() puts the id into
 * the intent extras. onCreate inflates the layout and binds the views, and only after that does
 * initView send the request, because the response handler writes into the bound fields. Nothing is
 * cached, so each creation of the activity sends a new request.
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
import com.tormevex.yimaishop.entity.agent.AgentTeamDetailBean;

import java.util.HashMap;
import java.util.Map;

public class LookDetailTeamActivity extends BaseHeadActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then; the fields are package-visible
     * so the binding class in this package can assign them.
     */
    @BindView(R.id.store_number)
    TextView storeNumber;
    @BindView(R.id.store_user)
    TextView storeUser;
    @BindView(R.id.store_type)
    TextView storeType;
    @BindView(R.id.store_add_time)
    TextView storeAddTime;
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
    /**
     * These four show agent and store counts from the response, converted to text.
     */
    @BindView(R.id.ge_count)
    TextView geCount;
    @BindView(R.id.xia_count)
    TextView xiaCount;
    @BindView(R.id.shu_count)
    TextView shuCount;
    @BindView(R.id.all_count)
    TextView allCount;

    /**
     * The only shown way to supply userId; if the activity is launched another way the extra is
     * absent, and getDataNet then sends a null userId.
     */
    public static void start(Context context,String userId){
        Intent intent = new Intent(context, LookDetailTeamActivity.class);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_agent_team_detail);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("详情");
        getDataNet();
    }

    public void getDataNet(){
        Map<String,String> params = new HashMap<>();
        // The request body is this map as JSON, e.g. {"userId":"42"} for the id "42".
        params.put("userId",getIntent().getStringExtra("userId"));
        // The response is parsed into AgentTeamDetailBean and passed to loadHttp; the listener
        // ignores any other object it receives.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {
                if(bean instanceof AgentTeamDetailBean){
                    AgentTeamDetailBean teamDetailBean = (AgentTeamDetailBean)bean;
                    // When obj is empty the handler shows a toast and returns, so every view keeps
                    // its layout text.
                    if(teamDetailBean.getObj() == null){
                        toast("数据为空");
                        return;
                    }
                    AgentTeamDetailBean.ObjBean objBean = teamDetailBean.getObj();
                    // Appending "" turns each value, numeric or not, into text; a null getter
                    // result appears as the word null.
                    storeNumber.setText(objBean.getUserName()+"");
                    storeUser.setText(objBean.getTrueName()+"");
                    storeType.setText(objBean.getAngentName()+"");
                    storeAddTime.setText(objBean.getAngentTime()+"");
                    xianLocation.setText(objBean.getOwnXianName()+"");
                    xianPhone.setText(objBean.getOwnXianNamePhone()+"");
                    shengLocation.setText(objBean.getOwnPrareaName()+"");
                    shengPhone.setText(objBean.getOwnPrareaNamePhone()+"");
                    xiaXianLocation.setText(objBean.getXiaXianName()+"");
                    xiaXianPhone.setText(objBean.getXiaXianNamePhone()+"");
                    xiaShengLocation.setText(objBean.getXiaPrareaName()+"");
                    xiaShengPhone.setText(objBean.getXiaPrareaNamePhone()+"");
                    geCount.setText(objBean.getPersonalAngentCount()+"");
                    xiaCount.setText(objBean.getXiaStoreCount()+"");
                    shuCount.setText(objBean.getOwnStoreCount()+"");
                    allCount.setText(objBean.getAllStoreCount() + "");
                }
            }
        }).jsonPost(BaseUrl.getUrl("/agentStat/getAgentDetail"),mContext, JSON.toJSONString(params), AgentTeamDetailBean.class,null,true,0);
    }

}
