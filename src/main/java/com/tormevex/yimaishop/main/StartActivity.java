/*
 * Welcome screen that asks the presenter to request permissions on creation; the presenter reports
 * back through the StartView callbacks implemented here. A denied result resets stored location
 * values, clears the cache and opens MainActivity. Either result closes this screen one second
 * later. getBackGround lets the presenter draw the background into the bound layout.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.utils.DataCleanManager;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.main.mpresenter.StartPresenter;
import com.tormevex.yimaishop.main.mview.StartView;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * describe：欢迎页
 */

public class StartActivity extends BaseActivity implements StartView {
    StartPresenter startPresenter;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;

    private static final int REQUEST_CODE_SETTING = 300;//提供给权限拒绝后返回重新授权

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        startPresenter = new StartPresenter(this);
        startPresenter.getPerMission(this);//请求权限
    }

    @Override
    public void PermissionPass(boolean pass) {
        // Stores "0" coordinates and a placeholder address, so later screens see no location.
        // isLocation is set to false after MainActivity is started.
        if (!pass) {//拒绝授权
            getSp().putString("lat", "0");
            getSp().putString("lng", "0");
            getSp().remove(this, "cityName");
            getSp().putString("locationCityName", "0");
            getSp().putString("isUpdate", "0");
            getSp().putString("addrName", "定位中");
            DataCleanManager.clearAllCache(this);
            startActivity(new Intent(StartActivity.this, MainActivity.class));
            getSp().putBoolean("isLocation", false);
        }

        // The delay is 1000 ms; when pass is true, this method starts no activity itself.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
            }
        }, 1000L);
    }

    @Override
    public void PermissionRefuse(List<String> permissions) {
        // Only permissions denied with "don't ask again" show the settings dialog, under request
        // code 300; other refusals do nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {//拒绝并不取消,框提示
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setMessage(getString(R.string.permiss_re))
                    .setPositiveButton(getString(R.string.OK))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        }
    }

    @Override
    public void getBackGround() {
        startPresenter.getBg(this, startLayout);
    }
}
