package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/goods/collectionPackage and /offline/goods/cancelCollectionPackage; only msg
 * is read.
 */
public class LineGoodsDetailCollectionBean extends BaseBean {
}
