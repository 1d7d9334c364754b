/*
 * Shows one bank card passed in through intent extras and lets the user unbind it. onCreate fills
 * the views from the extras, and the title's right button asks for confirmation. A confirmed
 * delete posts the card id to the server and closes the screen on success, after which the list
 * screen reloads in its onResume.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 解绑银行卡
 */
public class BankDeleteActivity extends BaseHeadActivity  {
    @BindView(R.id.delete_bank_card_name)
    TextView name;
    @BindView(R.id.delete_bank_card_num)
    TextView num;
    @BindView(R.id.delete_bank_card_style)
    TextView style;
    @BindView(R.id.delete_bank_card_logo)
    CircleImageView logo;
    @BindView(R.id.delete_bank_card_background)
    RelativeLayout cardBackground;
    /**
     * Card id from the "id" extra; -1 means none was given, and the unbind button then shows a
     * toast instead of the dialog.
     */
    private int id = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_delete);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since it writes into the bound views.
        initView();
        setTitle(getString(R.string.my_bank_card));
        setTitleRight(getString(R.string.jiebang),null);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        if(id != -1){
            MyDialog.dialogShow(BankDeleteActivity.this, getString(R.string.change_bank_card_content), getString(R.string.cancle), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                @Override
                public void yesClick() {
                    DeleteBank();
                }

                // Cancel leaves the card bound; nothing else happens.
                @Override
                public void noClick() {

                }
            });
        }else{
            toast(getString(R.string.bank_card_no));
        }
    }

    private void initView(){
        id = getIntent().getIntExtra("id",-1);
        name.setText(""+getIntent().getStringExtra("name"));
        num.setText(""+getIntent().getStringExtra("num"));
        style.setText(""+getIntent().getStringExtra("type"));
        // The background and icon load only when the list screen passed them; otherwise the
        // layout's defaults stay.
        if(getIntent().getStringExtra("img")!=null){
            ImageUtils.LoadImgToBackground(BankDeleteActivity.this,getIntent().getStringExtra("img"),cardBackground);
        }
        if(getIntent().getStringExtra("icon")!=null){
            ImageUtils.ImgLoder(BankDeleteActivity.this,getIntent().getStringExtra("icon"),logo);
        }
    }

    private void DeleteBank(){
        Map<String, String> map = new HashMap<>();
        // The id is sent as a JSON string field; for example, id 42 becomes {"id":"42"}.
        map.put("id",id+"");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if(obj instanceof IntBean){
                    IntBean intBean = (IntBean)obj;
                    if(intBean.getState() == 1){
                        // Any state other than 1 keeps the screen open with no message.
                        finish();
                        toast(intBean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/member/bcard/delete"),this, JSON.toJSONString(map),IntBean.class,null,true,0);
    }
}
