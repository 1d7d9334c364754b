/*
 * Binds the views of MyBeanRecordsListActivity to its fields and routes clicks on four of them to
 * its onClick. The constructor looks up each required view under the source view, assigns the
 * field, and keeps each clickable view so unbind can detach its listener later. Clicks pass
 * through DebouncingOnClickListener, which drops a second click that arrives before the first has
 * been handled. unbind clears every field and listener, and it may be called only once.
 */
package com.tormevex.yimaishop.yimaibean;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBeanRecordsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MyBeanRecordsListActivity target;

  /**
   * These four hold the clickable views so that unbind can remove their listeners.
   */
  private View view7f09067c;

  private View view7f09067e;

  private View view7f090680;

  private View view7f090682;

  @UiThread
  public MyBeanRecordsListActivity_ViewBinding(MyBeanRecordsListActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBeanRecordsListActivity_ViewBinding(final MyBeanRecordsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if a view is missing or has the wrong type, and the error
    // message uses the field description passed in.
    target.myBeanTitle = Utils.findRequiredViewAsType(source, R.id.my_bean_title, "field 'myBeanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bean_back, "field 'myBeanBack' and method 'onClick'");
    target.myBeanBack = Utils.castView(view, R.id.my_bean_back, "field 'myBeanBack'", ImageView.class);
    view7f09067c = view;
    // Each listener forwards to the single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bean_search, "field 'myBeanSearch' and method 'onClick'");
    target.myBeanSearch = Utils.castView(view, R.id.my_bean_search, "field 'myBeanSearch'", TextView.class);
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mList = Utils.findRequiredViewAsType(source, R.id.my_bean_list, "field 'mList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_bean_RefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.myBeanPrice = Utils.findRequiredViewAsType(source, R.id.my_bean_price, "field 'myBeanPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bean_more, "field 'myBeanMore' and method 'onClick'");
    target.myBeanMore = Utils.castView(view, R.id.my_bean_more, "field 'myBeanMore'", ImageView.class);
    view7f09067e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bean_zhuanchu, "field 'myBeanZhuanchu' and method 'onClick'");
    target.myBeanZhuanchu = Utils.castView(view, R.id.my_bean_zhuanchu, "field 'myBeanZhuanchu'", TextView.class);
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBeanRecordsListActivity target = this.target;
    // A second unbind throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBeanTitle = null;
    target.myBeanBack = null;
    target.myBeanSearch = null;
    target.mList = null;
    target.mRefresh = null;
    target.myBeanPrice = null;
    target.myBeanMore = null;
    target.myBeanZhuanchu = null;

    // Removing the listeners stops the views from keeping a reference to the finished activity.
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
    view7f09067e.setOnClickListener(null);
    view7f09067e = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
  }
}
