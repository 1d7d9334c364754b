/*
 * Fills a caller-supplied map with the five goods-group routes, each keyed by a path and pointing
 * at an activity class; nothing is added until loadInto is called on this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.membersale.MemberHotSaleHomePage;
import com.tormevex.yimaishop.order.GetCouponActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;

import java.util.Map;

/**
 * Route group "goods" with five activity routes, found through the "goods" key in
 * ARouter$$Root$$app. Each path's first segment, the group argument and that key must all match.
 */
public class ARouter$$Group$$goods implements IRouteGroup {
  /**
   * Reads nothing from the map and returns nothing; a second call puts the same five keys again,
   * replacing the earlier values with freshly built RouteMeta objects.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, and the path passed to build is that same text
    // lowercased, so "/goods/CollageHomepage" is stored alongside "/goods/collagehomepage".
    atlas.put("/goods/CollageHomepage", RouteMeta.build(RouteType.ACTIVITY, CollageHomepage.class, "/goods/collagehomepage", "goods", null, -1, Integer.MIN_VALUE));
    atlas.put("/goods/GetCouponActivity", RouteMeta.build(RouteType.ACTIVITY, GetCouponActivity.class, "/goods/getcouponactivity", "goods", null, -1, Integer.MIN_VALUE));
    atlas.put("/goods/GoodDetail", RouteMeta.build(RouteType.ACTIVITY, GoodDetail.class, "/goods/gooddetail", "goods", null, -1, Integer.MIN_VALUE));
    atlas.put("/goods/MemberHotSaleHomePage", RouteMeta.build(RouteType.ACTIVITY, MemberHotSaleHomePage.class, "/goods/memberhotsalehomepage", "goods", null, -1, Integer.MIN_VALUE));
    atlas.put("/goods/MerchantStore", RouteMeta.build(RouteType.ACTIVITY, MerchantStore.class, "/goods/merchantstore", "goods", null, -1, Integer.MIN_VALUE));
  }
}
