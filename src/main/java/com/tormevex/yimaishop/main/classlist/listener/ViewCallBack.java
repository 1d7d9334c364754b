/*
 * Callback that receives data of type V with a view id so that view can be refreshed.
 */
package com.tormevex.yimaishop.main.classlist.listener;

public interface ViewCallBack<V> {

    void refreshView(int viewId, V data);

}
