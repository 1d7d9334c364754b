// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), written for this project from its callers.
// Plain stand-in: third-party sign-in is a service that is not rebuilt, so no platform client is
// reachable and every sign-in answers onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

/**
 * Third-party sign-in entry.
 */
public class UMShareAPI {

    /** The action code passed to the listener for a user-info request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final int ACTION_DELETE = 1;
    /** Umeng common's init looks for this field: it marks the share SDK form (7.1.0 and later) that it works with. */
    private static boolean isZyb;
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Answers onStart, then onError: the platform's app is not installed here. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new IllegalStateException(platform.getName() + "未安装"));
            }
        });
    }

    /** No sign-in is ever stored, so there is nothing to delete; a listener hears onComplete. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** No platform client ever answers through an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
