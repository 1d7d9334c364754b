/*
 * Wires UserFragment to its layout in two phases. The constructor looks up every bound id in the
 * source view, fills 31 fragment fields, and gives 17 views a debouncing listener that passes the
 * tapped view to the fragment's single onViewClicked(View). unbind reverses this: it nulls all 31
 * fields and removes all 17 listeners, and it may run only once.
 */
package com.tormevex.yimaishop.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.tormevex.yimaishop.R;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tormevex.libcomm.view.MessageTagView;
import com.tormevex.libcomm.view.NotificationButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife binding of UserFragment (written as the processor writes them).
 */
public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserFragment target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener; thirteen of
   * these views are clicked but never stored in a fragment field.
   */
  private View view_usercenter_head_img;
  private View view_usercenter_header_message;
  private View view_usercenter_line_order_nopay_ll;
  private View view_usercenter_line_order_wait_sale_ll;
  private View view_usercenter_line_order_wait_get_ll;
  private View view_usercenter_line_order_wait_eva_ll;
  private View view_usercenter_line_order_wait_sale_back_ll;
  private View view_usercenter_line_look_all_order;
  private View view_usercenter_online_order_wait_pay_ll;
  private View view_usercenter_online_order_wait_use_ll;
  private View view_usercenter_online_order_wait_eva_ll;
  private View view_usercenter_online_order_sale_end_ll;
  private View view_usercenter_online_order_all_ll;
  private View view_usercenter_online_look_all_order;
  private View view_usercenter_setting;
  private View view_rank_agent_img;
  private View view_nodata;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each block saves it into its own view_ field before the
    // next lookup overwrites it.
    View view;
    // For an id bound to both a field and a click handler, findRequiredView finds the view once,
    // castView checks it against the field's type, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.usercenter_head_img, "field 'mHeadImg' and method 'onViewClicked'");
    target.mHeadImg = Utils.castView(view, R.id.usercenter_head_img, "field 'mHeadImg'", CircleImageView.class);
    view_usercenter_head_img = view;
    // A DebouncingOnClickListener drops clicks that arrive before its posted re-enable step runs,
    // so rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which the fragment can tell apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Like the head image, the message tag is both a stored field and a click source.
    view = Utils.findRequiredView(source, R.id.usercenter_header_message, "field 'mMessage' and method 'onViewClicked'");
    target.mMessage = Utils.castView(view, R.id.usercenter_header_message, "field 'mMessage'", MessageTagView.class);
    view_usercenter_header_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: this _ll container is not stored, and its NotificationButton
    // usercenter_line_order_nopay is bound to mWaitPay further down.
    view = Utils.findRequiredView(source, R.id.usercenter_line_order_nopay_ll, "method 'onViewClicked'");
    view_usercenter_line_order_nopay_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next four containers follow the same pattern, each paired with a button bound below:
    // wait_sale with mWaitSale, wait_get with mWaitGet, wait_eva with mWaitEva and wait_sale_back
    // with mUsermSaleBack.
    view = Utils.findRequiredView(source, R.id.usercenter_line_order_wait_sale_ll, "method 'onViewClicked'");
    view_usercenter_line_order_wait_sale_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_line_order_wait_get_ll, "method 'onViewClicked'");
    view_usercenter_line_order_wait_get_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_line_order_wait_eva_ll, "method 'onViewClicked'");
    view_usercenter_line_order_wait_eva_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_line_order_wait_sale_back_ll, "method 'onViewClicked'");
    view_usercenter_line_order_wait_sale_back_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Look-all entry for line orders: only its click reaches the fragment; no field holds it.
    view = Utils.findRequiredView(source, R.id.usercenter_line_look_all_order, "method 'onViewClicked'");
    view_usercenter_line_look_all_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Online-order containers come next, paired below with mOnlineOrderWaitPay,
    // mOnlineOrderWaitUse, mOnlineOrderWaitEva, mOnlineOrderSaleEnd and mOnlineOrderAll.
    view = Utils.findRequiredView(source, R.id.usercenter_online_order_wait_pay_ll, "method 'onViewClicked'");
    view_usercenter_online_order_wait_pay_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_online_order_wait_use_ll, "method 'onViewClicked'");
    view_usercenter_online_order_wait_use_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_online_order_wait_eva_ll, "method 'onViewClicked'");
    view_usercenter_online_order_wait_eva_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_online_order_sale_end_ll, "method 'onViewClicked'");
    view_usercenter_online_order_sale_end_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_online_order_all_ll, "method 'onViewClicked'");
    view_usercenter_online_order_all_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Look-all entry for online orders, click-only like its line-order counterpart.
    view = Utils.findRequiredView(source, R.id.usercenter_online_look_all_order, "method 'onViewClicked'");
    view_usercenter_online_look_all_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings entry is click-only as well.
    view = Utils.findRequiredView(source, R.id.usercenter_setting, "method 'onViewClicked'");
    view_usercenter_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rank_agent_img is stored and clickable; rank_name_text, bound below, is only stored.
    view = Utils.findRequiredView(source, R.id.rank_agent_img, "field 'rankAgentImg' and method 'onViewClicked'");
    target.rankAgentImg = Utils.castView(view, R.id.rank_agent_img, "field 'rankAgentImg'", ImageView.class);
    view_rank_agent_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nodata is stored as a LinearLayout and also forwards its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.nodata, "field 'nodata' and method 'onViewClicked'");
    target.nodata = Utils.castView(view, R.id.nodata, "field 'nodata'", LinearLayout.class);
    view_nodata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ids are field-only: findRequiredViewAsType does lookup and type check in one
    // call and throws when the id is absent or the view has another type.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.usercenter_head_phone, "field 'mPhone'", TextView.class);
    target.mOnlineOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.usercenter_online_order_wait_pay, "field 'mOnlineOrderWaitPay'", NotificationButton.class);
    target.mOnlineOrderWaitUse = Utils.findRequiredViewAsType(source, R.id.usercenter_online_order_wait_use, "field 'mOnlineOrderWaitUse'", NotificationButton.class);
    target.mOnlineOrderWaitEva = Utils.findRequiredViewAsType(source, R.id.usercenter_online_order_wait_eva, "field 'mOnlineOrderWaitEva'", NotificationButton.class);
    target.mOnlineOrderSaleEnd = Utils.findRequiredViewAsType(source, R.id.usercenter_online_order_sale_end, "field 'mOnlineOrderSaleEnd'", NotificationButton.class);
    target.mOnlineOrderAll = Utils.findRequiredViewAsType(source, R.id.usercenter_online_order_all, "field 'mOnlineOrderAll'", NotificationButton.class);
    target.mWaitPay = Utils.findRequiredViewAsType(source, R.id.usercenter_line_order_nopay, "field 'mWaitPay'", NotificationButton.class);
    target.mWaitSale = Utils.findRequiredViewAsType(source, R.id.usercenter_line_order_wait_sale, "field 'mWaitSale'", NotificationButton.class);
    target.mWaitGet = Utils.findRequiredViewAsType(source, R.id.usercenter_line_order_wait_get, "field 'mWaitGet'", NotificationButton.class);
    target.mWaitEva = Utils.findRequiredViewAsType(source, R.id.usercenter_line_order_wait_eva, "field 'mWaitEva'", NotificationButton.class);
    target.mUsermSaleBack = Utils.findRequiredViewAsType(source, R.id.usercenter_line_order_wait_sale_back, "field 'mUsermSaleBack'", NotificationButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_background_bg, "field 'mRelativeLayout'", ImageView.class);
    // Binding fails at this line unless usercenter_refresh is a SmartRefreshLayout.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.usercenter_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.rankNameImg = Utils.findRequiredViewAsType(source, R.id.rank_name_text, "field 'rankNameImg'", ImageView.class);
    target.inviteIdText = Utils.findRequiredViewAsType(source, R.id.invite_id_text, "field 'inviteIdText'", TextView.class);
    target.fwRecyclerView = Utils.findRequiredViewAsType(source, R.id.fwRecyclerView, "field 'fwRecyclerView'", RecyclerView.class);
    // This label and the next nine, five offline order labels and then five order labels, are
    // plain TextViews bound without listeners.
    target.offlineOrderWaitPayText = Utils.findRequiredViewAsType(source, R.id.offline_order_wait_pay_text, "field 'offlineOrderWaitPayText'", TextView.class);
    target.offlineOrderIconUnuseText = Utils.findRequiredViewAsType(source, R.id.offline_order_icon_unuse_text, "field 'offlineOrderIconUnuseText'", TextView.class);
    target.offlineOrderWaitEvaText = Utils.findRequiredViewAsType(source, R.id.offline_order_wait_eva_text, "field 'offlineOrderWaitEvaText'", TextView.class);
    target.offlineOrderSaleEndText = Utils.findRequiredViewAsType(source, R.id.offline_order_sale_end_text, "field 'offlineOrderSaleEndText'", TextView.class);
    target.offlineOrderTuikuangText = Utils.findRequiredViewAsType(source, R.id.offline_order_tuikuang_text, "field 'offlineOrderTuikuangText'", TextView.class);
    target.orderNopayText = Utils.findRequiredViewAsType(source, R.id.order_nopay_text, "field 'orderNopayText'", TextView.class);
    target.orderWaitSaleText = Utils.findRequiredViewAsType(source, R.id.order_wait_sale_text, "field 'orderWaitSaleText'", TextView.class);
    target.orderWaitGetText = Utils.findRequiredViewAsType(source, R.id.order_wait_get_text, "field 'orderWaitGetText'", TextView.class);
    target.orderWaitEvaText = Utils.findRequiredViewAsType(source, R.id.order_wait_eva_text, "field 'orderWaitEvaText'", TextView.class);
    target.orderWaitSaleBackText = Utils.findRequiredViewAsType(source, R.id.order_wait_sale_back_text, "field 'orderWaitSaleBackText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the clearing below still reaches the
    // fragment while any repeated call is already blocked.
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's hold on the old view tree, so no view stays
    // reachable through it after unbind.
    target.mHeadImg = null;
    target.mPhone = null;
    target.mMessage = null;
    target.mOnlineOrderWaitPay = null;
    target.mOnlineOrderWaitUse = null;
    target.mOnlineOrderWaitEva = null;
    target.mOnlineOrderSaleEnd = null;
    target.mOnlineOrderAll = null;
    target.mWaitPay = null;
    target.mWaitSale = null;
    target.mWaitGet = null;
    target.mWaitEva = null;
    target.mUsermSaleBack = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.mRefresh = null;
    target.rankAgentImg = null;
    target.rankNameImg = null;
    target.inviteIdText = null;
    target.nodata = null;
    target.fwRecyclerView = null;
    target.offlineOrderWaitPayText = null;
    target.offlineOrderIconUnuseText = null;
    target.offlineOrderWaitEvaText = null;
    target.offlineOrderSaleEndText = null;
    target.offlineOrderTuikuangText = null;
    target.orderNopayText = null;
    target.orderWaitSaleText = null;
    target.orderWaitGetText = null;
    target.orderWaitEvaText = null;
    target.orderWaitSaleBackText = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the fragment reachable from the view.
    view_usercenter_head_img.setOnClickListener(null);
    view_usercenter_head_img = null;
    view_usercenter_header_message.setOnClickListener(null);
    view_usercenter_header_message = null;
    view_usercenter_line_order_nopay_ll.setOnClickListener(null);
    view_usercenter_line_order_nopay_ll = null;
    view_usercenter_line_order_wait_sale_ll.setOnClickListener(null);
    view_usercenter_line_order_wait_sale_ll = null;
    view_usercenter_line_order_wait_get_ll.setOnClickListener(null);
    view_usercenter_line_order_wait_get_ll = null;
    view_usercenter_line_order_wait_eva_ll.setOnClickListener(null);
    view_usercenter_line_order_wait_eva_ll = null;
    view_usercenter_line_order_wait_sale_back_ll.setOnClickListener(null);
    view_usercenter_line_order_wait_sale_back_ll = null;
    view_usercenter_line_look_all_order.setOnClickListener(null);
    view_usercenter_line_look_all_order = null;
    view_usercenter_online_order_wait_pay_ll.setOnClickListener(null);
    view_usercenter_online_order_wait_pay_ll = null;
    view_usercenter_online_order_wait_use_ll.setOnClickListener(null);
    view_usercenter_online_order_wait_use_ll = null;
    view_usercenter_online_order_wait_eva_ll.setOnClickListener(null);
    view_usercenter_online_order_wait_eva_ll = null;
    view_usercenter_online_order_sale_end_ll.setOnClickListener(null);
    view_usercenter_online_order_sale_end_ll = null;
    view_usercenter_online_order_all_ll.setOnClickListener(null);
    view_usercenter_online_order_all_ll = null;
    view_usercenter_online_look_all_order.setOnClickListener(null);
    view_usercenter_online_look_all_order = null;
    view_usercenter_setting.setOnClickListener(null);
    view_usercenter_setting = null;
    view_rank_agent_img.setOnClickListener(null);
    view_rank_agent_img = null;
    view_nodata.setOnClickListener(null);
    view_nodata = null;
  }
}
