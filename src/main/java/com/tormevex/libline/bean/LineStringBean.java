package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/confirm and /offline/order/delete: state and message only.
 */
public class LineStringBean extends BaseBean {
}
