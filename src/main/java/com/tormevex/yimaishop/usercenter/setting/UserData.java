package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 个人资料：头像、用户名、昵称、会员等级，取自设置页的extra。用户名在ChangeName修改（
 * changeNameState为1时可改），昵称在ChangeNickNameActivity输入后由这里提交，两者都是账户的名字（
 * /user/info/setname，只能改一次）；另有语言和我的邀请码两项
 */
public class UserData extends BaseHeadActivity implements View.OnClickListener {

    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_NICK_NAME = 2;

    private TextView nameTv;
    private TextView nickNameTv;
    private int changeNameState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        setTitle("个人资料");
        nameTv = findViewById(R.id.userdata_name);
        nickNameTv = findViewById(R.id.userdata_nickname);
        ImageUtils.ImgLoderUser(this, getIntent().getStringExtra("imgurl"), (ImageView) findViewById(R.id.userdata_head_img));
        nameTv.setText(getIntent().getStringExtra("phone"));
        nickNameTv.setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.userdata_parter)).setText(getIntent().getStringExtra("parter"));
        changeNameState = getIntent().getIntExtra("changeNameState", 0);
        findViewById(R.id.userdata_name_rl).setOnClickListener(this);
        findViewById(R.id.userdata_nickname_rl).setOnClickListener(this);
        findViewById(R.id.userdata_language_rl).setOnClickListener(this);
        findViewById(R.id.userdata_invitation_rl).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.userdata_name_rl:
                if (changeNameState != 1) {
                    toast("用户名只能修改一次");
                    return;
                }
                intent = new Intent(this, ChangeName.class);
                intent.putExtra("name", nameTv.getText().toString());
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.userdata_nickname_rl:
                intent = new Intent(this, ChangeNickNameActivity.class);
                intent.putExtra("name", nickNameTv.getText().toString());
                startActivityForResult(intent, REQUEST_NICK_NAME);
                break;
            case R.id.userdata_language_rl:
                // 选择语言后回到设置页，带着设置页给的这三项
                intent = new Intent(this, SelectLangeuage.class);
                intent.putExtra("imgurl", getIntent().getStringExtra("imgurl"));
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("parter", getIntent().getStringExtra("parter"));
                startActivity(intent);
                break;
            case R.id.userdata_invitation_rl:
                startActivity(new Intent(this, MyInvitationCodeActivity.class));
                break;
        }
    }

    /**
     * ChangeName已提交过新用户名，这里只显示；昵称还要提交
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            nameTv.setText(data.getStringExtra("name"));
            nickNameTv.setText(data.getStringExtra("name"));
            changeNameState = 0;
        } else if (requestCode == REQUEST_NICK_NAME) {
            setNickName(data.getStringExtra("name"));
        }
    }

    private void setNickName(final String nickName) {
        String name;
        try {
            name = URLEncoder.encode(nickName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return;
        }
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof BaseBean) {
                    toast(((BaseBean) object).getMsg());
                    nickNameTv.setText(nickName);
                    nameTv.setText(nickName);
                    changeNameState = 0;
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/info/setname?name=" + name), this, BaseBean.class, null, true, 0);
    }
}
