/*
 * Shows one page of a launch sequence, chosen by an integer flag. The flag is set with setFlag
 * before the view is created, or restored from saved state, and initData reads it once in
 * onCreateView. Flags 0 to 4 each pick one of five background images, and only flag 4 also makes
 * the jump button visible. Tapping that button posts the device model and ID, app version code and
 * OS release as JSON to a version-info endpoint. If the reply is a StringBean with state 1, it
 * starts StartActivity and finishes the host activity.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AndroidBuildUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.main.StartActivity;

import java.util.HashMap;
import java.util.Map;

public class LaunchFragment extends BaseFragment {
    @BindView(R.id.launch_bg)
    RelativeLayout launchBg;
    @BindView(R.id.launch_jump)
    ImageView launchJump;
    private Unbinder unbinder;
    private int flag;

    /**
     * Returns this for chaining, as in new LaunchFragment().setFlag(2). Call it before the view is
     * created, because initData reads flag only from onCreateView.
     */
    public LaunchFragment setFlag(int flag) {
        this.flag = flag;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated fragment loses the value from setFlag, so the saved value is restored here.
        // The getInt default keeps the current flag if the key is absent.
        if (savedInstanceState != null) {
            flag = savedInstanceState.getInt("flag", flag);
        }
        View view = inflater.inflate(R.layout.launch_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // A flag outside 0 to 4 changes nothing, leaving the layout's own background and jump
        // button state.
        switch (flag) {
            case 0:
                launchBg.setBackgroundResource(R.mipmap.launcher_1);
                break;
            case 1:
                launchBg.setBackgroundResource(R.mipmap.launcher_2);
                break;
            case 2:
                launchBg.setBackgroundResource(R.mipmap.launcher_3);
                break;
            case 3:
                launchBg.setBackgroundResource(R.mipmap.launcher_4);
                break;
            case 4:
                // Only the last page (flag 4) reveals the jump button, so the version check can
                // start only from that page.
                launchJump.setVisibility(View.VISIBLE);
                launchBg.setBackgroundResource(R.mipmap.launcher_5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", flag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView. The unbinder throws if this runs twice for the
        // same binding.
        unbinder.unbind();
    }


    /**
     * No deferred loading; all setup happens in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @OnClick(R.id.launch_jump)
    public void onViewClicked() {
        updataPhoneData();
    }

    private void updataPhoneData() {
        Map<String, String> map = new HashMap<>();
        // mobileInfo joins model and ID with a slash, and the version code is sent as a string.
        map.put("mobileInfo", AndroidBuildUtils.getModel() + "/" + AndroidBuildUtils.getID());
        map.put("version", AndroidBuildUtils.getAppVersionCode(getContext()) + "");
        map.put("osName", "Android " + AndroidBuildUtils.getServiceRELEASE());
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof StringBean) {
                    StringBean stringBean = (StringBean) object;
                    // Any other state or response type leaves the user on this page with no
                    // message.
                    if (stringBean.getState() == 1) {
                        startActivity(new Intent(getActivity(), StartActivity.class));
                        getActivity().finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/app/version/info"), getActivity(), JSON.toJSONString(map), StringBean.class, null, false, 0);
    }
}
