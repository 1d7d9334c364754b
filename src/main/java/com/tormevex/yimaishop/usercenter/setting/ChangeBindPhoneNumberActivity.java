/*
 * Shows the currently bound mobile number and opens VerifyPhoneActivity with that number in the
 * "phone" extra. onCreate fetches the account from /user/auth/name; on state 1 it stores the raw
 * number and displays it through StringUtils.phoneFormat, otherwise it toasts the server message.
 * The button fetches again instead of navigating while no number is held.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.UserNameBean;

public class ChangeBindPhoneNumberActivity extends BaseHeadActivity {


    @BindView(R.id.bind_phone_number)
    TextView phoneNumber;
    /**
     * Raw number from the last state-1 reply, null before that. This value, not the formatted text
     * on screen, is what gets passed on.
     */
    private String mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_phone_number);
        ButterKnife.bind(this);
        getBoundMobile();
    }

    private void getBoundMobile() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof UserNameBean) {
                    UserNameBean userNameBean = (UserNameBean) data;
                    if (userNameBean.getState() == 1) {
                        mobile = userNameBean.getObj().getMobile();
                        // An empty number leaves the text view as it was.
                        if (!mobile.isEmpty()) {
                            phoneNumber.setText(StringUtils.phoneFormat(mobile));
                        }

                    } else {
                        toast(userNameBean.getMsg());
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null, false, 0);
    }

    @OnClick(R.id.bind_phone_btn)
    public void onClick() {
        // 手机号尚未加载时重新获取
        if (mobile == null || mobile.isEmpty()) {
            // Returns after starting the fetch, so the user must press again once the number has
            // arrived.
            getBoundMobile();
            return;
        }
        Intent intent = new Intent(this, VerifyPhoneActivity.class);
        intent.putExtra("phone", mobile);
        startActivity(intent);
    }

}
