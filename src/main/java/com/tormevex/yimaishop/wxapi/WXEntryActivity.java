/*
 * Activity that receives WeChat share callbacks; every part of its handling comes from the Umeng
 * WXCallbackActivity base class.
 */
package com.tormevex.yimaishop.wxapi;

import android.os.Bundle;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信分享回调Activity
 */
public class WXEntryActivity extends WXCallbackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
