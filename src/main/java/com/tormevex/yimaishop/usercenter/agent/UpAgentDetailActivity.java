/*
 * Shows the agent upgrade screen: it reads the chosen agent tier from the launching intent, lets
 * the user pick a region through an address picker and requires the agreement checkbox before it
 * posts an order and opens the payment screen. onCreate sets the title, the picker depth and the
 * price notice from the tier. onClick routes the four bound views, checkEdit both validates the
 * checkbox and recolors the next button, and onActivityResult writes the picked region into the
 * address button. The tier must have arrived before the next step, since commitMsg reads its type.
 */
package com.tormevex.yimaishop.usercenter.agent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.SelecAddressActivity;
import com.tormevex.yimaishop.entity.AgentBean;
import com.tormevex.yimaishop.entity.PayOrderBean;
import com.tormevex.yimaishop.entity.WxPayBean;
import com.tormevex.yimaishop.login.AboutUsActivity;
import com.tormevex.yimaishop.pay.PayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class UpAgentDetailActivity extends BaseHeadActivity {

    @BindView(R.id.city_address_btn)
    TextView cityAddressBtn;
    @BindView(R.id.agree_check_box)
    CheckBox agreeCheckBox;
    @BindView(R.id.agree_msg_btn)
    TextView agreeMsgBtn;
    @BindView(R.id.notice_text)
    TextView noticeText;
    @BindView(R.id.next_step_btn)
    SuperTextView nextStepBtn;

    /**
     * Request code that marks the address picker's reply in onActivityResult.
     */
    private final static int ADDRESS_SELECT_CODE = 80;
    /**
     * Depth passed to the address picker: it stays 3 when no tier arrives, becomes 1 for tier type
     * "1" and 4 for any other type.
     */
    private int level = 3;

    /**
     * Extra keys: the caller puts a Bundle under agentBundle, and the Serializable tier inside
     * that bundle under agent.
     */
    public static final String agent = "agent";
    public static final String agentBundle = "agentBundle";

    private AgentBean.ObjBean agentBean;


    //AppID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * WeChat API handle, created and registered in onCreate before any request is sent through it.
     */
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_up_agent_detail);
        ButterKnife.bind(this);
        setTitle("升级代理");
        Bundle bundle = getIntent().getBundleExtra(agentBundle);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // Registering the app id lets the WeChat app accept later requests from this handle.
        api.registerApp(APP_ID);
        // Without a bundle or tier, the title stays as set above, level stays 3 and the notice
        // text is not changed.
        if (bundle != null) {
            agentBean = (AgentBean.ObjBean) bundle.getSerializable(agent);
            if (agentBean != null) {
                // Concatenating with "" shows a null name as the text "null" instead of throwing.
                setTitle(agentBean.getName() + "");
                // Writing "1".equals keeps a null type from throwing; type "1" gives level 1,
                // while "2" or null gives 4.
                if ("1".equals(agentBean.getType())) {
                    level = 1;
                } else {
                    level = 4;
                }
                noticeText.setText("注： 升级" + agentBean.getName() + "需支付 ¥" + agentBean.getPrice());
            }
        }
    }


    @OnClick({R.id.city_address_btn, R.id.agree_check_box, R.id.agree_msg_btn, R.id.next_step_btn})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.city_address_btn:
                intent = new Intent(mContext, SelecAddressActivity.class);
                // The picker gets the current depth and replies to onActivityResult under
                // ADDRESS_SELECT_CODE.
                intent.putExtra("level", level);
                startActivityForResult(intent, ADDRESS_SELECT_CODE);
                break;
            case R.id.agree_check_box:

                // Tapping the checkbox only recolors the next button and shows no toast.
                checkEdit(false);

                break;
            case R.id.agree_msg_btn:
                intent = new Intent(mContext, AboutUsActivity.class);
                intent.putExtra("articleType", AboutUsActivity.AGREEMENT_upgent);
                startActivity(intent);
                break;
            case R.id.next_step_btn:

                // Only a checked agreement box lets the order be posted; otherwise a toast asks
                // the user to agree.
                if (checkEdit(true)) {
                    commitMsg();
                }
                break;
        }
    }


    /**
     * Posts a JSON body with the tier's type to the order endpoint; on a PayOrderBean with state 1
     * it opens PayActivity with the order amount, id and gda, and any other state or response type
     * does nothing here.
     */
    private void commitMsg() {

        HashMap<String, String> map = new HashMap<>();
        map.put("orderType","");
        // A null tier type is sent as the text "null".
        map.put("type", "" + agentBean.getType());
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof PayOrderBean) {
                    PayOrderBean result = (PayOrderBean) object;
                    if (result.getState() == 1) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        // CLEAR_TOP closes the activities above PayActivity when an instance of it
                        // is already in the task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("orderAmount", result.getObj().getOrderAmount());
                        intent.putExtra("orderIdList", result.getObj().getId());
                        intent.putExtra("gda", result.getObj().getGda());

                        startActivity(intent);
                    }
                }
            }
        });

        httpConnect.jsonPost(BaseUrl.getUrl("/agent/submintOrder"), mContext, JSON.toJSONString(map),
                PayOrderBean.class, null, true, 0);

    }
    /**
     * 调用微信支付
     */
    private void startWeiXinPay(WxPayBean.ObjBean.OrderStringBean orderString) {
        // Copies the server-signed order fields into a WeChat PayReq; packageValue must be the
        // fixed "Sign=WXPay" for app payment, and sendReq hands the request to the WeChat app.
        PayReq request = new PayReq();
        request.appId = orderString.getAppid();
        request.partnerId = orderString.getPartnerid();
        request.prepayId = orderString.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderString.getNoncestr();
        request.timeStamp = orderString.getTimestamp();
        request.sign = orderString.getSign();
        api.sendReq(request);
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean isInstalled = api.isWXAppInstalled();
        // Compares the installed WeChat's API level with the minimum level the SDK needs for
        // payment.
        boolean isSupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        return isInstalled && isSupported;
    }


    /**
     * Resets the button to the default color first, so a false return always leaves it default;
     * only a checked box turns it to the theme color and returns true. isToast is true only on the
     * next-step path.
     */
    private boolean checkEdit(boolean isToast) {

        nextStepBtn.setSolid(getResources().getColor(R.color.defaultColor));
        if (!agreeCheckBox.isChecked()) {
            if (isToast) {
                toast("请同意协议");
            }

            return false;
        }

        nextStepBtn.setSolid(getResources().getColor(R.color.color_theme));
        return true;

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without a result, so nothing is written then.
        if (requestCode == ADDRESS_SELECT_CODE && data != null) {
            String provincename = data.getStringExtra("provincename");
            String cityname = data.getStringExtra("cityname");
            String addrname = data.getStringExtra("addrname");
            // When the city equals the province, the city is dropped so the name is not shown
            // twice; province "A", city "A" and address "B" show as "AB".
            if (cityname != null && cityname.equals(provincename)) {
                cityname = "";
            }
            // A missing extra concatenates as the text "null", so any absent part leaves the
            // button text and color unchanged.
            if (!(provincename + cityname + addrname).contains("null")) {
                cityAddressBtn.setText(provincename + cityname + addrname);
                checkEdit(false);
            }
        }
    }
}
