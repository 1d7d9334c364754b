/*
 * Binds the logo image of EntityBusinessShopLogoActivity to its field and sends taps on it to
 * onViewClicked through a debouncing listener. The clicked view is kept so unbind can detach that
 * listener. The one-argument constructor searches the activity's decor view, and unbind clears the
 * field and listener and throws if the bindings were already cleared.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class EntityBusinessShopLogoActivity_ViewBinding implements Unbinder {
  private EntityBusinessShopLogoActivity target;

  /**
   * Held only so unbind can remove the click listener after the target field is nulled.
   */
  private View entityShopLogoView;

  @UiThread
  public EntityBusinessShopLogoActivity_ViewBinding(EntityBusinessShopLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntityBusinessShopLogoActivity_ViewBinding(final EntityBusinessShopLogoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.entity_business_shop_logo, "field 'entityShopLogo' and method 'onViewClicked'");
    target.entityShopLogo = Utils.castView(view, R.id.entity_business_shop_logo, "field 'entityShopLogo'", ImageView.class);
    entityShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntityBusinessShopLogoActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entityShopLogo = null;

    entityShopLogoView.setOnClickListener(null);
    entityShopLogoView = null;
  }
}
