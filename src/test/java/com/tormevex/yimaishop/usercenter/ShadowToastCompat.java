package com.tormevex.yimaishop.usercenter;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's toast: Robolectric's Toast.makeText gives a toast without the text view that a device gives an app of
 * targetSdkVersion 28, and ToastCompat.setBadTokenListener reads that view's context. Only a device's window token
 * can go bad, so the listener has nothing to do here; the toast shows as ShadowToast records it.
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
