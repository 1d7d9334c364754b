package com.tormevex.libline.bean;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /offline/order/evaluate and /offline/submitOrderComment: state and message only.
 */
public class LineSubmitEvaluateBean extends BaseBean {
}
