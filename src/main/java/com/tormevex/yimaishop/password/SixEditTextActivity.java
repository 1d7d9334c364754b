/*
 * Shows a six-digit password entry as a window that is full width and only as tall as its content.
 * The pay-password layout is set first, then the SixEditText layout is inflated into its frame,
 * and listeners on that SixEditText end the activity. A finished entry returns RESULT_OK with the
 * password as the "password" extra, and closing the keyboard finishes without setting a result.
 */
package com.tormevex.yimaishop.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;

public class SixEditTextActivity extends BaseActivity {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.pay_back)
    ImageView payBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Called after setContentView so the window gets full width but wraps its height,
        // appearing as a panel rather than a full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.activity_sixedittext, null);
        frameLayout.addView(view);
        initView();
    }

    private void initView() {
        // mEdt_num only exists once the inflated layout has been added to frameLayout, so initView
        // must run after that.
        SixEditText mEdt_num = (SixEditText) findViewById(R.id.mEdt_num);
        mEdt_num.setOnEditTextListener(new SixEditText.OnEditTextListener() {
            @Override
            public void inputComplete(String password) {
                Intent data = new Intent();
                // The caller must read the same "password" key.
                data.putExtra("password", password);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        mEdt_num.setDismissListener(new KeyboardPopupWindow.KeyboardPopupDismissListener() {
            @Override
            public void keyboardDismiss() {
                finish();
            }
        });
    }

    @OnClick(R.id.pay_back)
    public void onViewClicked() {
        // The caller can tell a back press from a keyboard dismissal, which finishes with
        // RESULT_CANCELED.
        setResult(RESULT_FIRST_USER);
        finish();
    }
}
