/*
 * Connects MyFriendsCircle's bound fields and its onViewClicked method to the views of its layout,
 * finding each one by id under the activity's decor view or a given root. Both clickable icons get
 * a debouncing listener that forwards to onViewClicked. Their views are kept so unbind can detach
 * those listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.tormevex.yimaishop.usercenter.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormevex.yimaishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendsCircle_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already released.
   */
  private MyFriendsCircle target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131297940;

  private View view2131297945;

  @UiThread
  public MyFriendsCircle_ViewBinding(MyFriendsCircle target) {
    // Searches the decor view, so the content view must already be set, as onCreate does by
    // calling setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendsCircle_ViewBinding(final MyFriendsCircle target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.my_friends_back, "field 'myFriendsBack' and method 'onViewClicked'");
    target.myFriendsBack = Utils.castView(view, R.id.my_friends_back, "field 'myFriendsBack'", ImageView.class);
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myFriendsTitle = Utils.findRequiredViewAsType(source, R.id.my_friends_title, "field 'myFriendsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_friends_right, "field 'myFriendsRight' and method 'onViewClicked'");
    target.myFriendsRight = Utils.castView(view, R.id.my_friends_right, "field 'myFriendsRight'", ImageView.class);
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.myFriendsTitleRl = Utils.findRequiredViewAsType(source, R.id.my_friends_title_rl, "field 'myFriendsTitleRl'", RelativeLayout.class);
    target.invitationNumber = Utils.findRequiredViewAsType(source, R.id.my_friends_invitation_number, "field 'invitationNumber'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.my_friends_list_tab, "field 'tab'", TabLayout.class);
    target.listFirst = Utils.findRequiredViewAsType(source, R.id.my_friends_list_recyclerView, "field 'listFirst'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.my_friends_list_swipeRefreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsCircle target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFriendsBack = null;
    target.myFriendsTitle = null;
    target.myFriendsRight = null;
    target.myFriendsTitleRl = null;
    target.invitationNumber = null;
    target.tab = null;
    target.listFirst = null;
    target.mRefresh = null;

    // Removing the listeners drops their references to the activity.
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
  }
}
