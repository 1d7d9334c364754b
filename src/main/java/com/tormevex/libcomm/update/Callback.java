package com.tormevex.libcomm.update;

/**
 * 确认框的按钮回调：1 确定，0 取消
 */
public interface Callback {
    void callback(int flag);
}
