/*
 * Registers the main group's thirty-six routes, keyed by path, into a caller-supplied map;
 * ARouter$$Root$$app names this class under the "main" key. Eleven entries are FRAGMENT routes and
 * the rest are ACTIVITY routes, and four of the activities declare named parameters. Entries are
 * put in alphabetical key order, which has no effect on a map lookup.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.address.ManageAddress;
import com.tormevex.yimaishop.coupon.HpGetCouponCenter;
import com.tormevex.yimaishop.coupon.MyCouponActivity;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.login.ThreeBindActivity;
import com.tormevex.yimaishop.main.DSWebViewActivity;
import com.tormevex.yimaishop.main.LineActivity;
import com.tormevex.yimaishop.main.classlist.ClassActivity;
import com.tormevex.yimaishop.main.classlist.ClassFragment;
import com.tormevex.yimaishop.main.fragment.HomepageFragment;
import com.tormevex.yimaishop.main.fragment.InviteFriendFragment;
import com.tormevex.yimaishop.main.fragment.NearFragment;
import com.tormevex.yimaishop.main.fragment.NewHomepageFragment;
import com.tormevex.yimaishop.main.fragment.OldHomepageFragment;
import com.tormevex.yimaishop.main.fragment.UserFragment;
import com.tormevex.yimaishop.main.fragment.WebViewFragment;
import com.tormevex.yimaishop.main.home.FragmentLoadActivity;
import com.tormevex.yimaishop.main.home.FunListActivity;
import com.tormevex.yimaishop.main.home.IntegralListActivity;
import com.tormevex.yimaishop.main.home.NearMainActivity;
import com.tormevex.yimaishop.main.home.NewStoreActivity;
import com.tormevex.yimaishop.main.home.OldNearStoreFragment;
import com.tormevex.yimaishop.main.home.TaskListActivity;
import com.tormevex.yimaishop.main.home.ZTNearStoreFragment;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.search.SearchActivty;
import com.tormevex.yimaishop.shopcar.NewShopCarActivity;
import com.tormevex.yimaishop.shopcar.ShopCarFragment;
import com.tormevex.yimaishop.sign.SignActivity;
import com.tormevex.yimaishop.usercenter.AboutUsActivity;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;
import com.tormevex.yimaishop.usercenter.setting.HelpListActivity;
import com.tormevex.yimaishop.usercenter.setting.SetPassWordActivity;
import com.tormevex.yimaishop.usercenter.wallet.NewMyBalanceActivity;

import java.util.Map;

/**
 * Every key starts with "/main/", and every entry passes "main" as its group, matching the key
 * under which ARouter$$Root$$app registers this class.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Builds a fresh RouteMeta for each route on every call and reads nothing from the map; a second
   * call replaces each value under the same thirty-six keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep the class-name capitals, and the path passed to build is the same string
    // lowercased, e.g. "/main/AboutUsActivity" against "/main/aboutusactivity".
    atlas.put("/main/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/main/aboutusactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/AccountSafeActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/main/accountsafeactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ClassActivity", RouteMeta.build(RouteType.ACTIVITY, ClassActivity.class, "/main/classactivity", "main", null, -1, Integer.MIN_VALUE));
    // First FRAGMENT route; the RouteType argument, not the class name, marks the destination as a
    // fragment rather than an activity.
    atlas.put("/main/ClassFragment", RouteMeta.build(RouteType.FRAGMENT, ClassFragment.class, "/main/classfragment", "main", null, -1, Integer.MIN_VALUE));
    // Declares one parameter, webUrl, mapped to type code 8; routes without parameters pass null
    // instead of an empty map.
    atlas.put("/main/DSWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, DSWebViewActivity.class, "/main/dswebviewactivity", "main", new java.util.HashMap<String, Integer>() {{put("webUrl", 8); }}, -1, Integer.MIN_VALUE));
    // Two parameters, title and fragmentRouter, both with type code 8; each double-brace HashMap
    // is an anonymous subclass created anew on every loadInto call.
    atlas.put("/main/FragmentLoadActivity", RouteMeta.build(RouteType.ACTIVITY, FragmentLoadActivity.class, "/main/fragmentloadactivity", "main", new java.util.HashMap<String, Integer>() {{put("title", 8); put("fragmentRouter", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/FunListActivity", RouteMeta.build(RouteType.ACTIVITY, FunListActivity.class, "/main/funlistactivity", "main", null, -1, Integer.MIN_VALUE));
    // gcId is the only declared parameter of the GoodList route, again with type code 8.
    atlas.put("/main/GoodList", RouteMeta.build(RouteType.ACTIVITY, GoodList.class, "/main/goodlist", "main", new java.util.HashMap<String, Integer>() {{put("gcId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/HelpListActivity", RouteMeta.build(RouteType.ACTIVITY, HelpListActivity.class, "/main/helplistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HomepageFragment", RouteMeta.build(RouteType.FRAGMENT, HomepageFragment.class, "/main/homepagefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/HpGetCouponCenter", RouteMeta.build(RouteType.ACTIVITY, HpGetCouponCenter.class, "/main/hpgetcouponcenter", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/IntegralListActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralListActivity.class, "/main/integrallistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/InviteFriendFragment", RouteMeta.build(RouteType.FRAGMENT, InviteFriendFragment.class, "/main/invitefriendfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LineActivity", RouteMeta.build(RouteType.ACTIVITY, LineActivity.class, "/main/lineactivity", "main", null, -1, Integer.MIN_VALUE));
    // The MainActivity route takes jumpActivity with type code 8, the last of the four
    // parameterised routes in this group.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new java.util.HashMap<String, Integer>() {{put("jumpActivity", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ManageAddress", RouteMeta.build(RouteType.ACTIVITY, ManageAddress.class, "/main/manageaddress", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MessageList", RouteMeta.build(RouteType.ACTIVITY, MessageList.class, "/main/messagelist", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyCouponActivity", RouteMeta.build(RouteType.ACTIVITY, MyCouponActivity.class, "/main/mycouponactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NearFragment", RouteMeta.build(RouteType.FRAGMENT, NearFragment.class, "/main/nearfragment", "main", null, -1, Integer.MIN_VALUE));
    // Key and class differ here: "/main/NearStoreActivity" resolves to NearMainActivity, so
    // callers must use this path, not one built from the class name.
    atlas.put("/main/NearStoreActivity", RouteMeta.build(RouteType.ACTIVITY, NearMainActivity.class, "/main/nearstoreactivity", "main", null, -1, Integer.MIN_VALUE));
    // Likewise "/main/NearStoreFragment" resolves to ZTNearStoreFragment, a different class from
    // OldNearStoreFragment, which is registered under its own name below.
    atlas.put("/main/NearStoreFragment", RouteMeta.build(RouteType.FRAGMENT, ZTNearStoreFragment.class, "/main/nearstorefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewHomepageFragment", RouteMeta.build(RouteType.FRAGMENT, NewHomepageFragment.class, "/main/newhomepagefragment", "main", null, -1, Integer.MIN_VALUE));
    // "/main/NewHomepageOldFragment" resolves to OldHomepageFragment, distinct from the
    // NewHomepageFragment entry just above it.
    atlas.put("/main/NewHomepageOldFragment", RouteMeta.build(RouteType.FRAGMENT, OldHomepageFragment.class, "/main/newhomepageoldfragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewMyBalanceActivity", RouteMeta.build(RouteType.ACTIVITY, NewMyBalanceActivity.class, "/main/newmybalanceactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewShopCarActivity", RouteMeta.build(RouteType.ACTIVITY, NewShopCarActivity.class, "/main/newshopcaractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NewStoreActivity", RouteMeta.build(RouteType.ACTIVITY, NewStoreActivity.class, "/main/newstoreactivity", "main", null, -1, Integer.MIN_VALUE));
    // OldNearStoreFragment keeps matching key and class names, unlike the NearStoreFragment entry.
    atlas.put("/main/OldNearStoreFragment", RouteMeta.build(RouteType.FRAGMENT, OldNearStoreFragment.class, "/main/oldnearstorefragment", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/OrderActivity", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/main/orderactivity", "main", null, -1, Integer.MIN_VALUE));
    // The key copies the class name SearchActivty character for character, so lookups must use
    // that exact spelling.
    atlas.put("/main/SearchActivty", RouteMeta.build(RouteType.ACTIVITY, SearchActivty.class, "/main/searchactivty", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPassWordActivity.class, "/main/setpasswordactivity", "main", null, -1, Integer.MIN_VALUE));
    // Although its key ends in Activity, this entry is a FRAGMENT route to ShopCarFragment;
    // NewShopCarActivity above is the activity route.
    atlas.put("/main/ShopCarActivity", RouteMeta.build(RouteType.FRAGMENT, ShopCarFragment.class, "/main/shopcaractivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SignActivity", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/main/signactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TaskListActivity", RouteMeta.build(RouteType.ACTIVITY, TaskListActivity.class, "/main/tasklistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ThreeBindActivity", RouteMeta.build(RouteType.ACTIVITY, ThreeBindActivity.class, "/main/threebindactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UserFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/main/userfragment", "main", null, -1, Integer.MIN_VALUE));
    // Last entry; a new route needs one more put with a unique key, because a repeated key would
    // replace the earlier RouteMeta in the map.
    atlas.put("/main/WebViewFragment", RouteMeta.build(RouteType.FRAGMENT, WebViewFragment.class, "/main/webviewfragment", "main", null, -1, Integer.MIN_VALUE));
  }
}
