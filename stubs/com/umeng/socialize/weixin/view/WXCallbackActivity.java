// Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize.weixin.view), written for this
// project. Plain stand-in: part of a sign-in/share service that is not rebuilt.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat calls back into; with no share service here it has nothing to handle and closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
