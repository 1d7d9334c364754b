/*
 * Shows three contact options. onViewClicked switches on the tapped view's id. The first option
 * shows a "coming soon" toast. The other two each open a MyDialog with a prompt string plus cancel
 * and call buttons, and the call button opens the dialer with the tel: number filled in.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;

/**
 *  我的咨询
 */

public class MyConsultationActivty extends BaseHeadActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation);
        // Binding here wires the three click handlers to onViewClicked; this class has no bound
        // fields.
        ButterKnife.bind(this);
        setTitle(getString(R.string.my_conlu));
    }

    @OnClick({R.id.consultation_manage_re,R.id.consultation_manage_re01,R.id.consultation_manage_re02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consultation_manage_re:
                toast(getString(R.string.coming_soon));
                break;
            case R.id.consultation_manage_re01:
                MyDialog.dialogShow(this, getString(R.string.kefu_phone), getString(R.string.cancel),getString(R.string.play_phone), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // ACTION_DIAL only pre-fills the dialer and leaves the user to place the
                        // call, so no call permission is needed; noClick does nothing.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "400-0000-0000");
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;
            case R.id.consultation_manage_re02:
                // Same dialog as the case above but with the phonenum prompt string; both cases
                // dial the same tel: number.
                MyDialog.dialogShow(this, getString(R.string.phonenum), getString(R.string.cancel),getString(R.string.play_phone), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + "400-0000-0000");
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {

                    }
                });
                break;
            default:
                break;
        }
    }
}
