/*
 * Binds the eight form views of EntityBusinessStep1Activity to its fields and sends taps on the
 * region row, the submit button and the category row to onViewClicked through debouncing
 * listeners. The category row gets only a click listener; its label is a separate view bound to
 * entityStyle. unbind nulls every field, removes the three listeners and throws if called twice.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.tormevex.yimaishop.R;

public class EntityBusinessStep1Activity_ViewBinding implements Unbinder {
  private EntityBusinessStep1Activity target;

  /**
   * These three views are kept only so unbind can remove their listeners once the target fields
   * are cleared.
   */
  private View entityCityView;
  private View entitySumbitView;
  private View entityStyleView;

  @UiThread
  public EntityBusinessStep1Activity_ViewBinding(EntityBusinessStep1Activity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntityBusinessStep1Activity_ViewBinding(final EntityBusinessStep1Activity target,
      View source) {
    this.target = target;

    View view;
    target.entityName = Utils.findRequiredViewAsType(source, R.id.entity_business_step01_name, "field 'entityName'", EditText.class);
    target.entityPhone = Utils.findRequiredViewAsType(source, R.id.entity_business_step01_phone, "field 'entityPhone'", EditText.class);
    target.entityStoreName = Utils.findRequiredViewAsType(source, R.id.entity_business_step01_store_name, "field 'entityStoreName'", EditText.class);
    target.entityDetail = Utils.findRequiredViewAsType(source, R.id.entity_business_detail, "field 'entityDetail'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast, rather than
    // looked up as a type.
    view = Utils.findRequiredView(source, R.id.entity_business_step01_city, "field 'entityCity' and method 'onViewClicked'");
    target.entityCity = Utils.castView(view, R.id.entity_business_step01_city, "field 'entityCity'", TextView.class);
    entityCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.entityStyle = Utils.findRequiredViewAsType(source, R.id.entity_business_step01_style_tv, "field 'entityStyle'", TextView.class);
    target.entityAddress = Utils.findRequiredViewAsType(source, R.id.entity_business_step01_detail_address, "field 'entityAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.entity_business_step01_sumbit, "field 'entitySumbit' and method 'onViewClicked'");
    target.entitySumbit = Utils.castView(view, R.id.entity_business_step01_sumbit, "field 'entitySumbit'", SuperTextView.class);
    entitySumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tappable category row is a different id from entity_business_step01_style_tv, the label
    // bound above, and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.entity_business_step01_style, "method 'onViewClicked'");
    entityStyleView = view;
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
    EntityBusinessStep1Activity target = this.target;
    // A repeated unbind fails here before touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.entityName = null;
    target.entityPhone = null;
    target.entityStoreName = null;
    target.entityDetail = null;
    target.entityCity = null;
    target.entityStyle = null;
    target.entityAddress = null;
    target.entitySumbit = null;

    entityCityView.setOnClickListener(null);
    entityCityView = null;
    entitySumbitView.setOnClickListener(null);
    entitySumbitView = null;
    entityStyleView.setOnClickListener(null);
    entityStyleView = null;
  }
}
