package com.tormevex.yimaishop.utils;

/**
 * 公告等条目的点击，同com.tormevex.libline.utils.ClickUtils（btnClick打开网页页面显示条目内容）
 */
public class ClickUtils extends com.tormevex.libline.utils.ClickUtils {
}
