/*
 * Maps three group names to their group classes, so that goods, main and user routes are found by
 * a path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
