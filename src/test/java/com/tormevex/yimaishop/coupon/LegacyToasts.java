package com.tormevex.yimaishop.coupon;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Host fix: on a device a text toast of an app that targets SDK 28 has its own text view, which BaseActivity.toast's
 * ToastCompat reads; the host's Toast.makeText leaves the view out. This gives it one.
 */
@Implements(Toast.class)
public class LegacyToasts extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setText(text);
        toast.setView(view);
        return toast;
    }
}
