/*
 * Edits the user name. The field starts from the "name" extra. Submitting validates the text, asks
 * for confirmation in a MyDialog, then sends it with a GET to /user/info/setname as the name query
 * parameter. When the reply's obj contains "1", the screen returns RESULT_OK with the new name in
 * the "name" extra; otherwise it only toasts the server message.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;

public class ChangeName extends BaseHeadActivity {

    @BindView(R.id.change_name_et)
    ClearEditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        ButterKnife.bind(this);
        setTitle(getString(R.string.user_name));
        name.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.change_name_submit)
    public void onClick() {
        if (name.getText().toString().isEmpty()) {
            toast(getString(R.string.please_input_username));
            return;
        }

        // Allows 4 to 20 characters from letters, digits, "_" and "-", and the lookaheads reject
        // all-digit or all-letter input: "abcd" and "1234" fail, while "abc1" and "ab_c" pass.
        if (name.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z_-]{4,20}$")) {
            MyDialog.dialogShow(ChangeName.this, getString(R.string.dialog_show_updata_name),
                    getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                        @Override
                        public void yesClick() {
                            // The request is sent only from the dialog's confirm button;
                            // cancelling leaves the screen as it is.
                            getNet();
                        }

                        @Override
                        public void noClick() {

                        }
                    });
        } else {
            toast(getString(R.string.please_input_ok_username));
        }

    }

    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof StringBean) {
                    StringBean result = (StringBean) data;

                    if (result.getObj().contains("1")) {
                        toast(result.getMsg());
                        // The name is read from the field again when the reply arrives, so the
                        // result carries the text shown at that moment.
                        Intent intent = new Intent(ChangeName.this, UserData.class);
                        intent.putExtra("name", name.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        toast(result.getMsg());
                    }

                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/info/setname?name=" + name.getText().toString()),
                this, StringBean.class, null, true, 0);
    }
}
