package com.tormevex.yimaishop.entity;

import com.tormevex.libcomm.http.BaseBean;

/**
 * Answer of /user/associated/account/Untie: state and message only.
 */
public class BindBean extends BaseBean {
}
