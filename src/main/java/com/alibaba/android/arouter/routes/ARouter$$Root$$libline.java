/*
 * Adds a single entry, the "libline" group, which no other root here registers; the key matches
 * the prefix of every libline path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$libline implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("libline", ARouter$$Group$$libline.class);
  }
}
