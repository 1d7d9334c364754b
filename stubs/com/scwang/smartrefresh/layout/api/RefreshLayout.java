// Stand-in for SmartRefreshLayout 1.x (api.RefreshLayout), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh header creator and a refresh listener may do with the layout.
 */
public interface RefreshLayout {
    /** Sets the header height in pixels. */
    RefreshLayout setHeaderHeightPx(int height);

    /** Ends the running refresh and hides the header. */
    RefreshLayout finishRefresh();
}
