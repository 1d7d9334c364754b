/*
 * Binds SignatureContractDetailActivity's views and clicks. The constructor looks up each required
 * view by id from the source view and stores it in the activity's fields. It then attaches
 * debounced click listeners: ignature_save calls onClick(), while signature_back and
 * signature_right call onClick(View). unbind reverses all of this and may be called only once.
 */
package com.tormevex.yimaishop.signature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tormevex.yimaishop.R;

public class SignatureContractDetailActivity_ViewBinding implements Unbinder {
  private SignatureContractDetailActivity target;

  private View view2131297234;

  private View view2131298629;

  private View view2131298634;

  @UiThread
  public SignatureContractDetailActivity_ViewBinding(SignatureContractDetailActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureContractDetailActivity_ViewBinding(final SignatureContractDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when a view is missing or has
    // another type, so the layout ids must match these fields.
    target.webview = Utils.findRequiredViewAsType(source, R.id.signature_contract_webview, "field 'webview'", WebView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.signature_contract_logo, "field 'logo'", ImageView.class);
    target.signatureContractRoot = Utils.findRequiredViewAsType(source, R.id.signature_contract_root, "field 'signatureContractRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ignature_save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.ignature_save, "field 'save'", TextView.class);
    // Clickable views are kept in fields so that unbind can detach their listeners.
    view2131297234 = view;
    // DebouncingOnClickListener merges rapid repeat clicks into one, so a double tap does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.contractOk = Utils.findRequiredViewAsType(source, R.id.signature_contract_ok, "field 'contractOk'", SubsamplingScaleImageView.class);
    target.signatureTitle = Utils.findRequiredViewAsType(source, R.id.signature_title, "field 'signatureTitle'", TextView.class);
    // The back and right buttons share onClick(View), which switches on the view id.
    view = Utils.findRequiredView(source, R.id.signature_back, "method 'onClick'");
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signature_right, "method 'onClick'");
    view2131298634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignatureContractDetailActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.logo = null;
    target.signatureContractRoot = null;
    target.save = null;
    target.contractOk = null;
    target.signatureTitle = null;

    // Listeners are removed and references dropped, so the views no longer call back into the
    // activity after unbinding.
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131298634.setOnClickListener(null);
    view2131298634 = null;
  }
}
