package com.tormevex.yimaishop.shopcar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

/**
 * The device's part of a toast: Robolectric's toasts have no view, which ToastCompat's bad-token guard reads
 * (BaseActivity.toast), so the guard is left out here; the toast itself is shown as the app asks.
 */
@Implements(ToastCompat.class)
public class ShadowToastCompat extends ShadowToast {

    @RealObject
    private ToastCompat real;

    @Implementation
    protected ToastCompat setBadTokenListener(BadTokenListener listener) {
        return real;
    }
}
