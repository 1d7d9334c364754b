// Stand-in for SmartRefreshLayout 1.x (api.RefreshHeader), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {
    int STATE_PULL = 0;
    int STATE_RELEASE = 1;
    int STATE_REFRESHING = 2;

    View getView();

    /** One of the STATE_ constants. */
    void onStateChanged(int state);
}
