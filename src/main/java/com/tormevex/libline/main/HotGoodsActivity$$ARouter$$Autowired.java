/*
 * Copies the "activeType" and "storeId" string extras from a HotGoodsActivity's launch intent into
 * its matching fields when inject is called with that activity.
 */
package com.tormevex.libline.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target to be a HotGoodsActivity; any other object throws
    // ClassCastException before any field is set.
    HotGoodsActivity substitute = (HotGoodsActivity)target;
    substitute.activeType = substitute.getIntent().getStringExtra("activeType");
    substitute.storeId = substitute.getIntent().getStringExtra("storeId");
  }
}
