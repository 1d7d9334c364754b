/*
 * Registers the libline group's five activity routes into a caller-supplied map; the group is
 * reached through the "libline" key that ARouter$$Root$$libline adds, since ARouter$$Root$$app
 * does not list it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.main.HotGoodsActivity;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.libline.order.OrderListActivity;
import com.tormevex.libline.store.StoreDetail;

import java.util.Map;

/**
 * Group for paths starting with "/libline/"; the group argument in every entry equals that first
 * segment.
 */
public class ARouter$$Group$$libline implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/libline/GoodsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/libline/goodsdetailactivity", "libline", null, -1, Integer.MIN_VALUE));
    // The only route in this group that declares parameters: activeType and storeId, each mapped
    // to type code 8 in a new HashMap built on every call.
    atlas.put("/libline/HotGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, HotGoodsActivity.class, "/libline/hotgoodsactivity", "libline", new java.util.HashMap<String, Integer>() {{put("activeType", 8); put("storeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/libline/OrderListActivity", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/libline/orderlistactivity", "libline", null, -1, Integer.MIN_VALUE));
    atlas.put("/libline/SearchGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGoodsActivity.class, "/libline/searchgoodsactivity", "libline", null, -1, Integer.MIN_VALUE));
    atlas.put("/libline/StoreDetail", RouteMeta.build(RouteType.ACTIVITY, StoreDetail.class, "/libline/storedetail", "libline", null, -1, Integer.MIN_VALUE));
  }
}
