// Stand-in for SmartRefreshLayout 1.x (api.DefaultRefreshHeaderCreater), written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Builds the header of every SmartRefreshLayout that has none of its own.
 */
public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
