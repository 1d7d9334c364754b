// Stand-in for AMap navi SDK (AmapNaviType), written for this project from its callers.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
