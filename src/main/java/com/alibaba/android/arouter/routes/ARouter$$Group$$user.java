/*
 * Fills a caller-supplied map with the user group's routes, each key a "/user/" path mapped to a
 * RouteMeta for one activity class. ARouter$$Root$$app lists this class under the "user" key, so
 * the group is reached through that root's entry. The classes come from several packages, such as
 * login, order, wallet and setting, but share one group because they share the path prefix.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.MyCodeActivity;
import com.tormevex.yimaishop.order.OrderCouponListActivity;
import com.tormevex.yimaishop.signature.EntryContractListActivity;
import com.tormevex.yimaishop.usercenter.agent.AgentCenterActivity;
import com.tormevex.yimaishop.usercenter.agent.UpAgentActivity;
import com.tormevex.yimaishop.usercenter.business.BusunessActivity;
import com.tormevex.yimaishop.usercenter.collect.CollectListActivity;
import com.tormevex.yimaishop.usercenter.collect.CollectStoreListActivity;
import com.tormevex.yimaishop.usercenter.foot.MyFootprintActivity;
import com.tormevex.yimaishop.usercenter.friends.MyFriendsCircle;
import com.tormevex.yimaishop.usercenter.publicnumber.FollowWithInterestPublicActivity;
import com.tormevex.yimaishop.usercenter.selfapply.LaunchApplyActivity;
import com.tormevex.yimaishop.usercenter.selfapply.NewSelfApplyActivity;
import com.tormevex.yimaishop.usercenter.setting.SettingActivity;
import com.tormevex.yimaishop.usercenter.setting.TrueNameActivity;
import com.tormevex.yimaishop.usercenter.wallet.AddBankActivity;
import com.tormevex.yimaishop.usercenter.wallet.BankCardListActivity;
import com.tormevex.yimaishop.usercenter.wallet.TransactionRecordActivity;

import java.util.Map;

/**
 * Group "user" is registered by ARouter$$Root$$app alongside goods and main. All nineteen entries
 * are ACTIVITY routes with no declared parameters, each passing the same -1 and Integer.MIN_VALUE
 * as every other route here.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Reads nothing from the map and returns nothing; every call puts the same nineteen keys,
   * replacing any values already stored under them.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capitalised class name, and the path argument is that key lowercased, e.g.
    // "/user/AddBankActivity" against "/user/addbankactivity"; the group argument "user" must
    // equal the key under which the root registers this class.
    atlas.put("/user/AddBankActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankActivity.class, "/user/addbankactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/AgentCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AgentCenterActivity.class, "/user/agentcenteractivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/BankCardListActivity", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/user/bankcardlistactivity", "user", null, -1, Integer.MIN_VALUE));
    // The key repeats the class name BusunessActivity exactly as it is spelled, so callers need
    // that same spelling.
    atlas.put("/user/BusunessActivity", RouteMeta.build(RouteType.ACTIVITY, BusunessActivity.class, "/user/busunessactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/CollectListActivity", RouteMeta.build(RouteType.ACTIVITY, CollectListActivity.class, "/user/collectlistactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/CollectStoreListActivity", RouteMeta.build(RouteType.ACTIVITY, CollectStoreListActivity.class, "/user/collectstorelistactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/EntryContractListActivity", RouteMeta.build(RouteType.ACTIVITY, EntryContractListActivity.class, "/user/entrycontractlistactivity", "user", null, -1, Integer.MIN_VALUE));
    // The longest path in this group; its lowercased copy keeps every character of the key apart
    // from case.
    atlas.put("/user/FollowWithInterestPublicActivity", RouteMeta.build(RouteType.ACTIVITY, FollowWithInterestPublicActivity.class, "/user/followwithinterestpublicactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/LaunchApplyActivity", RouteMeta.build(RouteType.ACTIVITY, LaunchApplyActivity.class, "/user/launchapplyactivity", "user", null, -1, Integer.MIN_VALUE));
    // LoginActivity is routed in the user group, not in main, so a path such as
    // "/main/LoginActivity" matches no entry in the groups here.
    atlas.put("/user/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/loginactivity", "user", null, -1, Integer.MIN_VALUE));
    // MyCodeActivity comes from a main package yet is registered under "/user/", so the path
    // prefix, not the package, decides the group.
    atlas.put("/user/MyCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyCodeActivity.class, "/user/mycodeactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyFootprintActivity", RouteMeta.build(RouteType.ACTIVITY, MyFootprintActivity.class, "/user/myfootprintactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/MyFriendsCircle", RouteMeta.build(RouteType.ACTIVITY, MyFriendsCircle.class, "/user/myfriendscircle", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/NewSelfApplyActivity", RouteMeta.build(RouteType.ACTIVITY, NewSelfApplyActivity.class, "/user/newselfapplyactivity", "user", null, -1, Integer.MIN_VALUE));
    // OrderCouponListActivity comes from an order package but is likewise reached through the user
    // group.
    atlas.put("/user/OrderCouponListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCouponListActivity.class, "/user/ordercouponlistactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/user/settingactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/TransactionRecordActivity", RouteMeta.build(RouteType.ACTIVITY, TransactionRecordActivity.class, "/user/transactionrecordactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/TrueNameActivity", RouteMeta.build(RouteType.ACTIVITY, TrueNameActivity.class, "/user/truenameactivity", "user", null, -1, Integer.MIN_VALUE));
    // Last of the nineteen puts; a new user route needs a unique key here, since repeating one
    // would overwrite the earlier RouteMeta.
    atlas.put("/user/UpAgentActivity", RouteMeta.build(RouteType.ACTIVITY, UpAgentActivity.class, "/user/upagentactivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
