/*
 * Central table of route path strings, one public constant per screen, shared by code that builds
 * navigation requests and by target classes whose route annotation must carry the identical
 * string. The constants only hold text and nothing here checks that a target exists, so a
 * mismatched string shows up only when navigation finds no route. Each path starts with a slash
 * and has two segments, and the routing library takes the first segment as the route group, which
 * is why the constants are banded into main, user, and the goods and libline entries.
 */
package com.tormevex.libcomm.base;

/**
 * Arouter 跳转的地址  方便统一管理以及修改
 */

public class BaseARoutePath {

/********************************************Main模块*********************************************/
    public static final String PATH_MAIN_MAIN_ACTIVITY = "/main/MainActivity";    //主页Activity
    /**
     * Fragment routes are not launched: navigating to one returns a new fragment instance, which
     * the caller must cast and attach itself.
     */
    public static final String PATH_MAIN_WEB_Fragment = "/main/WebViewFragment";    //web页Fragment

    public static final String PATH_MAIN_HomepageFragment = "/main/HomepageFragment";    //首页Fragment
    public static final String PATH_MAIN_NewHomepageFragment = "/main/NewHomepageFragment";    //新首页Fragment
    /**
     * Shares its trailing comment with the constant above, but the different path string selects a
     * different registered fragment.
     */
    public static final String PATH_MAIN_NewHomepageOldFragment = "/main/NewHomepageOldFragment";    //新首页Fragment
    public static final String PATH_MAIN_NearFragment = "/main/NearFragment";    //附近Fragment
    public static final String PATH_MAIN_NewStoreActivity = "/main/NewStoreActivity";    //新门店Activity
    public static final String PATH_MAIN_NearStoreFragment = "/main/NearStoreFragment";    //附近门店Fragment
    public static final String PATH_MAIN_OldNearStoreFragment = "/main/OldNearStoreFragment";    //原样门店Fragment
    public static final String PATH_MAIN_ClassActivity = "/main/ClassActivity";    //类别Activity
    public static final String PATH_MAIN_ClassFragment = "/main/ClassFragment";    //商品类别Fragment
    public static final String PATH_MAIN_InviteFriendFragment = "/main/InviteFriendFragment";    //邀好友Fragment
    public static final String PATH_MAIN_UserFragment = "/main/UserFragment";    //我的Fragment
    public static final String PATH_MAIN_SetPassWordActivity = "/main/SetPassWordActivity";    //设置密码Activity
    public static final String PATH_MAIN_SearchActivty = "/main/SearchActivty";    //搜索
    public static final String PATH_MAIN_NearStoreActivity = "/main/NearStoreActivity";    //附近门店
    public static final String PATH_MAIN_AboutUsActivity = "/main/AboutUsActivity";    //关于我们
    public static final String PATH_MAIN_AccountSafeActivity = "/main/AccountSafeActivity";    //账号安全
    public static final String PATH_MAIN_SignActivity = "/main/SignActivity";    //签到
    public static final String PATH_MAIN_LineActivity = "/main/LineActivity";    //二维码
    public static final String PATH_MAIN_ShopCarActivity = "/main/ShopCarActivity";    //购物车
    public static final String PATH_MAIN_ThreeBindActivity = "/main/ThreeBindActivity";    //第三方绑定
    public static final String PATH_MAIN_TaskListActivity = "/main/TaskListActivity";    //活动界面
    public static final String PATH_MAIN_OrderActivity = "/main/OrderActivity";    //确认订单
    public static final String PATH_MAIN_GoodList = "/main/GoodList";    //商品列表
    public static final String PATH_MAIN_ManageAddress = "/main/ManageAddress";    //管理地址
    public static final String PATH_MAIN_MyCouponActivity = "/main/MyCouponActivity";    //我的优惠券Activity
    public static final String PATH_MAIN_HpGetCouponCenter = "/main/HpGetCouponCenter";    //优惠券领取中心
    public static final String PATH_MAIN_HelpListActivity = "/main/HelpListActivity";    //帮助中心
    /**
     * A separate route from ShopCarActivity above; callers choose the cart screen by which of the
     * two constants they pass.
     */
    public static final String PATH_MAIN_NewShopCarActivity = "/main/NewShopCarActivity";    //新购物车
    /**
     * An activity route for web content, separate from the WebViewFragment route near the top of
     * this list.
     */
    public static final String PATH_MAIN_DSWebViewActivity = "/main/DSWebViewActivity";    //Web页面
    public static final String PATH_MAIN_NewMyBalanceActivity = "/main/NewMyBalanceActivity";    //新我的余额
    public static final String PATH_MAIN_IntegralListActivity = "/main/IntegralListActivity";    //积分
    public static final String PATH_MAIN_FunListActivity = "/main/FunListActivity";
    public static final String PATH_MAIN_MessageList = "/main/MessageList";    //消息列表
    public static final String PATH_MAIN_FragmentLoadActivity = "/main/FragmentLoadActivity";    //fragmentLoad中转Activity



/******************************************User模块************************************************/
    public static final String PATH_USER_ACTIVITY = "/user/LoginActivity";    //登录页面
    /**
     * Every user entry shares the user group from its first segment, so each target must be
     * registered under /user.
     */
    public static final String PATH_USER_BankCardListActivity = "/user/BankCardListActivity";    //银行卡列表页面
    public static final String PATH_USER_UpAgentActivity = "/user/UpAgentActivity";    //升级代理
    public static final String PATH_USER_AddBankActivity = "/user/AddBankActivity";    //添加银行卡
    public static final String PATH_USER_AgentCenterActivity = "/user/AgentCenterActivity";    //代理中心
    public static final String PATH_USER_CollectListActivity = "/user/CollectListActivity";    //收藏界面
    public static final String PATH_USER_CollectStoreListActivity = "/user/CollectStoreListActivity";    //收藏门店集合
    /**
     * Separate from the main group's InviteFriendFragment route; this one is an activity in the
     * user group.
     */
    public static final String PATH_USER_MyCodeActivity = "/user/MyCodeActivity";    //邀好友
    public static final String PATH_USER_TrueNameActivity = "/user/TrueNameActivity";    //实名认证
    public static final String PATH_USER_BusunessActivity = "/user/BusunessActivity";    //帐变明细
    public static final String PATH_USER_OrderCouponListActivity = "/user/OrderCouponListActivity";    //提现优惠券选择界面
    public static final String PATH_USER_SettingActivity = "/user/SettingActivity";    //设置
    public static final String PATH_USER_MyFriendsCircle = "/user/MyFriendsCircle";    //朋友圈
    public static final String PATH_USER_FollowWithInterestPublicActivity = "/user/FollowWithInterestPublicActivity";    //兴趣
    public static final String PATH_USER_MyFootprintActivity = "/user/MyFootprintActivity";    //足迹





/****************************************Goods模块**********************************************/

    public static final String PATH_GOODS_StoreDetail = "/libline/StoreDetail";    //店铺详情

    /**
     * Only the four entries starting with /goods resolve in the goods group, even though some
     * neighbouring names carry GOODS.
     */
    public static final String PATH_GOODS_MerchantStore = "/goods/MerchantStore";    //商家
    public static final String PATH_GOODS_GetCouponActivity = "/goods/GetCouponActivity";    //领券
    public static final String PATH_GOODS_CollageHomepage = "/goods/CollageHomepage";    //拼团首页
    /**
     * A goods-group route; the GoodsDetailActivity path below is a different route in the libline
     * group.
     */
    public static final String PATH_GOODS_GoodDetail = "/goods/GoodDetail";    //商品详情
    /**
     * The first segment is libline, so the library looks this up in the libline group, as it does
     * the store detail, goods detail, search and hot goods paths.
     */
    public static final String PATH_libline_OrderListActivity = "/libline/OrderListActivity";    //拼团订单
    public static final String PATH_GOODS_GoodsDetailActivity = "/libline/GoodsDetailActivity";    //商品详情
    public static final String PATH_GOODS_SearchGoodsActivity = "/libline/SearchGoodsActivity";    //搜索商品
    public static final String PATH_GOODS_HotGoodsActivity = "/libline/HotGoodsActivity";    //热门商品

}
