/*
 * Connects SignActivity's annotated fields to views in its layout and wires its click handler. The
 * constructor looks up each required view by id and stores it in the activity. For the three
 * clickable views it also installs a debouncing listener that forwards to SignActivity.onClick and
 * keeps the view in a private field. unbind reverses this once: it nulls the activity's fields,
 * removes the listeners and drops its own references, and a second call throws.
 */
package com.tormevex.yimaishop.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131298626;

  private View view2131298625;

  private View view2131297839;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these ids breaks binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.sign_img_btn, "field 'signImgBtn' and method 'onClick'");
    target.signImgBtn = Utils.castView(view, R.id.sign_img_btn, "field 'signImgBtn'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's own field has been nulled.
    view2131298626 = view;
    // The debouncing listener ignores rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textSignCount = Utils.findRequiredViewAsType(source, R.id.text_sign_count, "field 'textSignCount'", TextView.class);
    target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_data_btn, "field 'signDataBtn' and method 'onClick'");
    target.signDataBtn = Utils.castView(view, R.id.sign_data_btn, "field 'signDataBtn'", TextView.class);
    view2131298625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_draw_btn, "field 'luckDrawBtn' and method 'onClick'");
    target.luckDrawBtn = Utils.castView(view, R.id.luck_draw_btn, "field 'luckDrawBtn'", TextView.class);
    view2131297839 = view;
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
    SignActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signImgBtn = null;
    target.textSignCount = null;
    target.textCount = null;
    target.recycleView = null;
    target.signDataBtn = null;
    target.luckDrawBtn = null;

    // Listeners are removed through the saved view references, because the activity's fields were
    // just nulled.
    view2131298626.setOnClickListener(null);
    view2131298626 = null;
    view2131298625.setOnClickListener(null);
    view2131298625 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
  }
}
