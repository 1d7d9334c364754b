// Stand-in for dialogui's DialogUIItemListener (com.dou361.dialogui.listener), written for this project
// from its callers.
package com.dou361.dialogui.listener;

/**
 * Clicks in a sheet. The sheet closes itself before either method runs.
 */
public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
