// Stand-in for AMap navi SDK (INaviInfoCallback), written for this project from its callers.
package com.amap.api.navi;

/**
 * Progress callbacks of the navigation screen; the app passes none.
 */
public interface INaviInfoCallback {
}
