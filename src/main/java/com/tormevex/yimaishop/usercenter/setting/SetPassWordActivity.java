/*
 * Collects a new trade password twice, checks it on the device and sends it to the server, closing
 * with RESULT_OK once the server accepts it. The submit click runs the checks. Only when they pass
 * does getNet post the request, and the GetNet listener handles the reply. The screen can also be
 * opened through the ARouter path in its annotation.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;

import java.util.HashMap;

@Route(path = "/main/SetPassWordActivity")
public class SetPassWordActivity extends BaseHeadActivity {
    @BindView(R.id.setting_ps_ps01)
    EditText ps01;
    @BindView(R.id.setting_ps_ps02)
    EditText ps02;
    @BindView(R.id.setting_ps_submit)
    SuperTextView Submit;
    @BindView(R.id.setting_oldps_input_pass)
    EditText OldpsPass;
    @BindView(R.id.setting_oldps_ll)
    LinearLayout settingOldpsLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ps);
        ButterKnife.bind(this);
        setTitle(getString(R.string.set_jy_ps));
    }

    @OnClick(R.id.setting_ps_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_ps_submit:
                // Checks stop at the first failure, in this order: both fields filled, the first
                // at least six characters, the second at least six, then both equal. For example,
                // "12345" and "123456" gets the first-field length message. "123456" and "123457"
                // passes the length checks and gets the not-equal message.
                if (ps01.getText().toString().isEmpty() || ps02.getText().toString().isEmpty()) {
                    toast(getString(R.string.please_input_ps));
                    return;
                }
                if (ps01.getText().toString().length() < 6) {
                    toast(getString(R.string.jy_ps_not_six));
                    return;
                }
                if (ps02.getText().toString().length() < 6) {
                    toast(getString(R.string.jy_confir_not_six));
                    return;
                }
                if (ps01.getText().toString().equals(ps02.getText().toString())) {
                    getNet();
                } else {
                    toast(getString(R.string.two_jy_not_equle));
                }

                break;
        }
    }

    private void getNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pwd", ps01.getText().toString());
        params.put("pwdtwice", ps02.getText().toString());

        // The body is the map serialized as a JSON object with the keys pwd and pwdtwice, and
        // BaseBean.class is passed as the expected reply type.
        new HttpConnect(new GetNet()).jsonPost(BaseUrl.getUrl("/user/trade/setpw"), this, JSON.toJSONString(params), BaseBean.class, null, true, 0);
    }

    public class GetNet implements HttpListener {

        @Override
        public void loadHttp(Object o) {
            if (o instanceof BaseBean) {
                // Only a BaseBean whose state is 1 counts as success. Any other reply is ignored
                // here, and the screen stays open.
                if (((BaseBean) o).getState() == 1) {
                    toast(getString(R.string.set_pay_password));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }
}
