package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/cancel and /offline/order/cancelrefund: state and message only.
 */
public class LineOrderCancelBean extends BaseBean {
}
