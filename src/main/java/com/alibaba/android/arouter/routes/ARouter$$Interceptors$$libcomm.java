/*
 * Registers one interceptor class, ArouterIInterceptor, under the Integer key 7 in a map supplied
 * by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.tormevex.libcomm.arouter.ArouterIInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$libcomm implements IInterceptorGroup {
  /**
   * Adds a class object, not an instance; nothing here constructs the interceptor.
   */
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(7, ArouterIInterceptor.class);
  }
}
