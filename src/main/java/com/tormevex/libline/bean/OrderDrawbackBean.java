package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/refund: state and message only.
 */
public class OrderDrawbackBean extends BaseBean {
}
