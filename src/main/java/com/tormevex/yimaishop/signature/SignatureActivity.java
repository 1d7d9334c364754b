/*
 * Hosts a drawing surface for a handwritten signature with two buttons. One clears the drawing and
 * restores the background image; the other passes the view to its saveIv, then returns RESULT_OK
 * to the caller and closes.
 */
package com.tormevex.yimaishop.signature;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.SignatureView;

/**
 * @desc 签字界面
 */
public class SignatureActivity extends BaseHeadActivity {

    private SignatureView sv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        setTitle(getString(R.string.signature));
        ButterKnife.bind(this);
        // Looked up by hand, since ButterKnife here only wires the click handler.
        sv = (SignatureView) findViewById(R.id.sv);
    }


    @OnClick({R.id.sign_again, R.id.sign_submit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.sign_again:
                sv.clear();
                // The background is set again after clear so the reset surface shows the autograph
                // image.
                sv.setBackgroundResource(R.mipmap.autograph);
                break;
            case R.id.sign_submit:
                sv.saveIv(sv);
                // The result is set before finish so the caller receives it.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
