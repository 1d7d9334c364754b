package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/store/collect and /offline/store/cancelCollect; state and msg are read.
 */
public class StoreCollectBean extends BaseBean {
}
