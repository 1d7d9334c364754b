// Stand-in for dialogui's DialogUIListener (com.dou361.dialogui.listener), written for this project
// from its callers.
package com.dou361.dialogui.listener;

/**
 * Button clicks of an alert: the first button is positive, the second negative.
 */
public abstract class DialogUIListener {

    public abstract void onPositive();

    public abstract void onNegative();
}
