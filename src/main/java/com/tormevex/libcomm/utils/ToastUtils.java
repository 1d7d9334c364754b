/*
 * Shows a short progress-style popup made of a spinner view with an optional label and a state
 * icon, and it closes itself when the spinner reports it is finished. makeText must be called
 * first because it creates the spin view that setImage writes to.
 */
package com.tormevex.libcomm.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tormevex.libcomm.R;
import com.tormevex.libcomm.view.ProgressSpinView;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 功能描述：  弹窗提示
 */

public class ToastUtils extends KProgressHUD {

    private ProgressSpinView spinView;
    /**
     * The index order here matches the cases in setImage, from fail and ok through cancel to
     * collect. Reordering this array changes which icon each State shows.
     */
    private int[] stateImg = new int[]{R.mipmap.icon_limit, R.mipmap.icon_addok, R.mipmap.icon_cacel_suc,R.mipmap.icon_collect_suc};
    private Context mContext;

    public ToastUtils(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Each call builds a new ProgressSpinView and attaches it as the custom view. It returns this
     * so calls can be chained on the HUD.
     */
    public ToastUtils makeText(String msg, State state) {
        spinView = new ProgressSpinView(mContext);
        if (!TextUtils.isEmpty(msg)) {
            setLabel(msg);
        }
        setImage(state);
        // The popup dismisses itself through this callback when the spinner's progress ends.
        spinView.setProgresStateInterface(new ProgressSpinView.progresStateInterface() {
            @Override
            public void progressOver() {
                ToastUtils.this.dismiss();
            }
        });
        setCustomView(spinView);
        return this;
    }

    /**
     * A state with no matching case leaves the spin view without an image.
     */
    private void setImage(State state) {
        switch (state) {
            case ICON_FAIL:
                spinView.setImage(stateImg[0]);
                break;
            case ICON_OK:
                spinView.setImage(stateImg[1]);
                break;
            case ICON_LOVE:
                spinView.setImage(stateImg[2]);
                break;
            case ICON_COLLECT_SUC:
                spinView.setImage(stateImg[3]);
                break;
            default:
                break;
        }
    }


    public enum State {
        ICON_FAIL,
        ICON_OK,
        ICON_LOVE,
        ICON_COLLECT_SUC
    }
}
