/*
 * Copies the "gcId" string extra from the launching intent of the target GoodList into its gcId
 * field, after looking up ARouter's SerializationService; the target must be a GoodList.
 */
package com.tormevex.yimaishop.good;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodList substitute = (GoodList)target;
    substitute.gcId = substitute.getIntent().getStringExtra("gcId");
  }
}
