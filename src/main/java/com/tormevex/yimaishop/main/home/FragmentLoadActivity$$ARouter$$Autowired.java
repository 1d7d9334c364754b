/*
 * Copies the "fragmentRouter" and "title" string extras from the launching Intent into the
 * matching FragmentLoadActivity fields when ARouter injection runs for that activity.
 */
package com.tormevex.yimaishop.main.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentLoadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the injected target to be a FragmentLoadActivity; any other object throws
    // ClassCastException.
    FragmentLoadActivity substitute = (FragmentLoadActivity)target;
    substitute.fragmentRouter = substitute.getIntent().getStringExtra("fragmentRouter");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
