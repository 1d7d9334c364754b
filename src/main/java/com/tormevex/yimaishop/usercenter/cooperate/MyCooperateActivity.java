/*
 * Shows a partner (cooperation) screen filled from intent extras and lets the user apply to become
 * a partner. onCreate sets the layout, binds the annotated views and then runs initData to fill
 * them. Clicks go through onViewClicked. The submit button opens an agreement dialog, and only its
 * OK button calls submit. submit posts a JSON request whose reply reaches upDataAccpuntListener,
 * which closes the screen when the returned state is 1.
 */
package com.tormevex.yimaishop.usercenter.cooperate;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.WalletMsgBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MyCooperateActivity extends BaseActivity {

    @BindView(R.id.my_cooperate_back)
    ImageView myCooperateBack;
    @BindView(R.id.my_cooperate_phone)
    TextView myCooperatePhone;
    @BindView(R.id.my_cooperate_partner)
    SuperTextView myCooperatePartner;
    @BindView(R.id.my_cooperate_logo)
    CircleImageView myCooperateLogo;
    @BindView(R.id.my_cooperate_vip)
    ImageView myCooperateVip;
    @BindView(R.id.my_cooperate_name)
    TextView myCooperateName;
    @BindView(R.id.my_cooperate_img)
    ImageView myCooperateImg;
    @BindView(R.id.my_cooperate_year)
    TextView myCooperateYear;
    @BindView(R.id.my_cooperate_apply)
    TextView myCooperateApply;
    @BindView(R.id.my_cooperate_submit)
    SuperTextView mySubmit;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the window's content.
        setContentView(R.layout.activity_my_cooperate);
        ButterKnife.bind(this);
        initData();
    }

    private void initData(){
        // The extra defaults to 1, so the submit button shows unless the caller passes another
        // value; for example, ranId 2 hides it.
        int ranId = getIntent().getIntExtra("ranId", 1);
        if (ranId == 1){
            mySubmit.setVisibility(View.VISIBLE);
        }else {
            mySubmit.setVisibility(View.GONE);
        }

        // Each extra is applied only when present, so a missing extra leaves that view as the
        // layout defines it.
        if (getIntent().getStringExtra("imgurl") != null)
        ImageUtils.ImgLoderUser(this, getIntent().getStringExtra("imgurl") , myCooperateLogo);
        if (getIntent().getStringExtra("phone") != null)
        StringUtils.changeShow(getIntent().getStringExtra("phone"), myCooperatePhone);
        // The shown text is the resource prefix followed directly by the "parter" extra value.
        if (getIntent().getStringExtra("parter") != null)
        myCooperatePartner.setText(getString(R.string.cooperative_partner) + getIntent().getStringExtra("parter"));
    }

    /**
     * Back just finishes the screen. Submit never sends straight away: it only opens a
     * confirmation dialog, and the request is sent from that dialog's OK button.
     */
    @OnClick({R.id.my_cooperate_back, R.id.my_cooperate_submit})
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.my_cooperate_back:
                finish();
                break;
            case R.id.my_cooperate_submit:
                // The dialog is final so the anonymous OK listener below can dismiss it.
                final Dialog dialog;
                View inflate = View.inflate(this, R.layout.my_custom_dialog_layout, null);
                dialog = DialogUIUtils.showCustomAlert(this, inflate, Gravity.CENTER, true, true).show();

                // The content and button views are looked up in the same inflated layout that was
                // passed to the dialog.
                TextView tvContent = (TextView) inflate.findViewById(R.id.dialogui_tv_content);
                tvContent.setVisibility(View.VISIBLE);
                // This lets the agreement text scroll inside the TextView when it is longer than
                // the dialog.
                tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                SuperTextView superTextView = (SuperTextView) inflate.findViewById(R.id.btn_ok);
                superTextView.setText(getString(R.string.agree_and_upgrade));
                tvContent.setText(getString(R.string.mycooperate_activity));
                inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // The dialog is dismissed before the request starts, so it closes whatever
                        // the request's outcome.
                        dialog.dismiss();
                        submit();
                    }
                });
                break;
        }
    }

    /**
     * @Description：申请加盟商
     */
    private void submit(){
        // The body is a flat string map that fastjson serialises to a JSON object: applyType "1",
        // empty phoneNumber and vcode, and a fixed applyReason.
        Map<String,String> map=new HashMap<String,String>();
        map.put("applyType","1");
        map.put("phoneNumber","");
        map.put("applyReason","升级");
        map.put("vcode","");
        // The reply is parsed into WalletMsgBean and handed to a new upDataAccpuntListener; the
        // remaining arguments are passed through unchanged.
        new HttpConnect(new upDataAccpuntListener()).jsonPost(BaseUrl.getUrl("/selfApply/submint"),this, JSON.toJSONString(map), WalletMsgBean.class,null,true,0);
    }

    /**
     * Receives the parsed reply of submit.
     */
    public class upDataAccpuntListener implements HttpListener {

        @Override
        public void loadHttp (Object object) {
            // Anything that is not a WalletMsgBean, null included, is ignored. Only state 1 shows
            // the server message and closes the screen; any other state leaves the screen open
            // with no feedback.
            if(object instanceof WalletMsgBean){
                WalletMsgBean walletMsgBean= (WalletMsgBean) object;
                if(walletMsgBean.getState()==1){
                    toast(walletMsgBean.getMsg());
                    finish();// 申请成功，页面返回
                }
            }
        }
    }
}
