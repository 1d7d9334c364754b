/*
 * Shows the email bound to the current account and lets the user move on to verifying it.
 * getBoundEmail runs at creation and fills emailNumber when the server returns state 1 with a
 * non-empty email, or toasts the server message otherwise. The button either retries the lookup
 * or, once an email is shown, opens VerifyEmailActivity with it.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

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
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.UserNameBean;

public class ChangeBindEmailActivity extends BaseHeadActivity {

    @BindView(R.id.bind_email_number)
    TextView emailNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind_email);
        ButterKnife.bind(this);

        setTitle("修改邮箱");

        getBoundEmail();
    }

    /**
     * Loads the user's auth info and shows its email.
     */
    private void getBoundEmail() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof UserNameBean) {
                    UserNameBean bean = (UserNameBean) obj;
                    // An empty email leaves the field as it was, which keeps onClick on the retry
                    // path.
                    if (bean.getState() == 1) {
                        String email = bean.getObj().getEmail();
                        if (!email.isEmpty()) {
                            emailNumber.setText(email);
                        }
                    } else {
                        // Only a failed state check reaches here; a result that is not a
                        // UserNameBean is ignored silently.
                        toast(bean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null, true, 0);
    }

    @OnClick(R.id.bind_email_btn)
    public void onClick() {
        if (emailNumber.getText().toString().isEmpty()) {
            //请求数据
            getBoundEmail();
        } else {
            //显示界面
            Intent intent = new Intent(this, VerifyEmailActivity.class);
            intent.putExtra("email", emailNumber.getText().toString());
            startActivity(intent);
        }
    }
}
