/*
 * Edits a nickname without any network call. The field starts from the "name" extra, and
 * submitting checks that the text is non-empty and at most 10 characters before handing it back to
 * the calling screen as the activity result.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.yimaishop.R;

public class ChangeNickNameActivity extends BaseHeadActivity {


    @BindView(R.id.change_nick_name_et)
    ClearEditText name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        setTitle(getString(R.string.change_nick_name));
        // Binding after setContentView is required; setTitle above it does not touch the bound
        // field.
        ButterKnife.bind(this);
        name.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.change_nick_name_submit)
    public void onClick() {
        if (name.getText().toString().isEmpty()) {
            toast(getString(R.string.input_nick));
            return;
        }
        // String length counts UTF-16 units, and the limit is inclusive: 10 characters pass and 11
        // are rejected.
        if (name.getText().toString().length() > 10) {
            toast(getString(R.string.input_ok_nick));
            return;
        }
        returnNickName(name.getText().toString());
    }

    /**
     * Finishes with RESULT_OK and the name in the "name" extra.
     */
    public void returnNickName(String name) {
        // The component set here starts nothing; setResult only carries the intent back to
        // whichever activity started this one for a result.
        Intent intent = new Intent(this, UserData.class);
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
