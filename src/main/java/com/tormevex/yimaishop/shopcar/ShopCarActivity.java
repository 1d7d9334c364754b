/*
 * Shows the user's shopping cart as an expandable list of groups of cart lines, and lets the user
 * select lines, change counts, delete lines and check out. Each successful fetch from the cart
 * list endpoint replaces groups and rebuilds the adapter, then setCartNum and calculate refresh
 * the footer and switch between the list and the empty layout. The adapter calls back into this
 * class on checkbox, count and edit events. Selection lives on the beans themselves, and calculate
 * recomputes mtotalCount and mtotalPrice from it; onClick reads those totals before it opens the
 * checkout or delete dialogs. Loading starts only once views are bound and lazyLoad sees the
 * fragment visible.
 */
package com.tormevex.yimaishop.shopcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseFragment;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodsInfo;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.entity.ShopCartBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.good.GoodList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter registers this class under this path so other modules can open it by the path string; it
 * extends BaseFragment, so it is hosted as a fragment.
 */
@Route(path = "/main/ShopCarActivity")
public class ShopCarActivity extends BaseFragment implements View.OnClickListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    @BindView(R.id.ship_good_img)
    TextView title;
    @BindView(R.id.line_total_item)
    ExpandableListView listView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.toolbar_title)
    TextView totalPrice;
    @BindView(R.id.geren_btn)
    TextView goPay;
    @BindView(R.id.order_detail_head_custom_bean)
    LinearLayout orderInfo;
    @BindView(R.id.day_pv)
    TextView delGoods;
    /**
     * Found by id in onCreateView rather than bound, so unbind does not clear it.
     */
    private LinearLayout empty_shopcart;//空布局
    @BindView(R.id.line_viewpager)
    LinearLayout llCart;
    @BindView(R.id.setting_ps_submit)
    LinearLayout shareInfo;
    /**
     * Null until the first fetch response arrives; after that it holds the list the adapter was
     * built from, replaced on each successful fetch.
     */
    private List<ShopCartBean.ObjBean> groups;
    private ShopcatAdapter adapter;
    /**
     * Sum of cartPrice times count over selected lines, as of the last calculate call.
     */
    private float mtotalPrice = 0.00f;
    /**
     * Counts selected lines, not units: two selected lines with counts 3 and 1 give 2.
     */
    private int mtotalCount = 0;
    private Context mcontext;
    private SuperTextView textView01,textView02;
    /**
     * True while in edit mode, where the delete panel replaces the checkout panel; setVisiable
     * reads it.
     */
    private boolean flag = false;// 用来控制编辑按钮
    @BindView(R.id.sheng_phone)
    TextView right;
    /**
     * Set once the views are bound, so lazyLoad never touches views before they exist.
     */
    private boolean isPrepared;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shopcar, container, false);
        // Must run before title and right are used below, because the bound fields are null until
        // then.
        unbinder = ButterKnife.bind(this, view);
        title.setText(getString(R.string.shopping_cart));
        right.setText(getString(R.string.edit));
        empty_shopcart = (LinearLayout) view.findViewById(R.id.launck_apply_updata_phone_number);
        textView01 = (SuperTextView) empty_shopcart.findViewById(R.id.ship_good_order_num);
        // Both buttons in the empty-cart layout open the goods list, so the user can go shopping
        // from an empty cart.
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GoodList.class));
            }
        });
        textView02 = (SuperTextView) empty_shopcart.findViewById(R.id.ship_good_status);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GoodList.class));
            }
        });
        mcontext = getActivity();
        // isPrepared must be true before lazyLoad runs, or this first load is skipped; lazyLoad
        // still waits for the fragment to be visible.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Builds a fresh adapter from the current groups on every fetch, registers this fragment for
     * its three callback interfaces and expands every group so all lines show without tapping.
     */
    private void initEvents() {
        //代码设置属性值
        adapter = new ShopcatAdapter(groups, mcontext);
        adapter.setCheckInterface(this);//关键步骤1,设置复选框接口
        adapter.setModifyCountInterface(this);//关键步骤2,设置数量增减接口
        adapter.setGroupEditorListener(this);
        // A null indicator hides the expand arrow, since groups stay expanded.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int first_postion = view.getFirstVisiblePosition();
                View first_childView = view.getChildAt(firstVisibleItem);
                if (first_childView != null) {
                    int top = first_childView.getTop();
                }
            }
        });
    }

    /**
     * Clears every group's chosen flag and resets the footer, then counts cart lines across all
     * groups to choose between the list and the empty layout. Lines' own chosen flags are not
     * touched. Example: groups holding 2 and 0 lines give count 2, so the list shows; with no
     * groups the loop never runs, the footer is left as it was and clearCart shows the empty
     * layout.
     */
    private void setCartNum() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            group.setChoosed(false);
            allCheckBox.setChecked(false);
            totalPrice.setText(getString(R.string.YZero));
            goPay.setText(getString(R.string.settlement));
            for (ShopCartBean.ObjBean.GoodsCartsBean shopcartgood : group.getGoodsCarts()) {
                // One increment per cart line, so count is the number of lines, not the number of
                // units.
                count++;
            }
        }
        if (count == 0) {
            clearCart();
        } else {
            right.setVisibility(View.VISIBLE);
            llCart.setVisibility(View.VISIBLE);
            empty_shopcart.setVisibility(View.GONE);
        }

    }

    /**
     * 清空购物车布局
     */
    private void clearCart() {
        // Hides the edit button too, so edit mode cannot be toggled while the cart is empty.
        right.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * 获取购物车
     */
    private void getShopCarNet() {
        // The request carries no parameters, so the body is the JSON of an empty map.
        Map<String, Object> params = new HashMap<>();
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                // If the response is not a ShopCartBean, groups keeps the list the old adapter
                // shows (or an empty list before any fetch). groups must be assigned before
                // initEvents, which builds the adapter from it.
                if (groups == null) {
                    groups = new ArrayList<>();
                }
                if (json instanceof ShopCartBean) {
                    ShopCartBean shopCartBean = (ShopCartBean) json;
                    // The server's list replaces groups; the old adapter still points to the
                    // previous list until initEvents replaces it.
                    groups = shopCartBean.getObj();
                    initEvents();
                    adapter.notifyDataSetChanged();
                    // Runs after initEvents, so the adapter and groups agree before the group
                    // flags are reset and totals are recomputed from the lines' chosen flags.
                    setCartNum();// 设置购物车商品数量
                    calculate();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/list"), getActivity(), JSON.toJSONString(params), ShopCartBean.class, "3", true, 0);

    }

    /**
     * 单个商家的全选框
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every line in the group to isChecked, then sets the all checkbox from each group's
        // own chosen flag. Example: if any group is still unchosen, the all checkbox is cleared.
        ShopCartBean.ObjBean shopcart01 = groups.get(groupPosition);
        List<ShopCartBean.ObjBean.GoodsCartsBean> childs = shopcart01.getGoodsCarts();
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 全选框的全选
     */
    private boolean isCheckAll() {
        // Returns true only when every group is chosen; an empty list also returns true.
        for (ShopCartBean.ObjBean group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Returns early when the cart is empty, before groups.get would be reached.
        if (groups.size() == 0) {
            return;
        }
        ShopCartBean.ObjBean group = groups.get(groupPosition);
        // 是否全部一致
        boolean flag = true;
        List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() != isChecked) {
                flag = false;
                break;
            }
        }
        // The group is chosen only when all its lines match isChecked. Example: lines [true, true]
        // with isChecked true choose the group, while [true, false] leave it unchosen. When
        // isChecked is false, both branches clear it.
        if (flag) {
            group.setChoosed(isChecked);
        } else {
            group.setChoosed(false);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 商品增加
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView,
                           boolean isChecked) {
        // Only the local count and display change here (the adapter then saves the count on the
        // server), and there is no upper bound.
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        // The line is read from the adapter, and the display is updated in place. Example: count 3
        // becomes 4, the view shows 4, and calculate then recomputes the totals.
        int currentCount = goodsInfo.getCount();
        currentCount++;
        goodsInfo.setCount(((currentCount)));
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 商品减少
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = goodsInfo.getCount();
        // A count of 1 is the floor: the call returns with nothing changed, so a line never
        // reaches 0 here; removal goes through childDelete.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        goodsInfo.setCount((currentCount));
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 商品删除
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Deletes a single line by sending a one-element idlist to the delete endpoint; the local
        // list is left as is until the refetch.
        List<ShopCartBean.ObjBean.GoodsCartsBean> group00 = groups.get(groupPosition).getGoodsCarts();
        final ArrayList cartIds = new ArrayList();
        Map<String, Object> params = new HashMap<>();
        // The cart id is sent as a string.
        cartIds.add(group00.get(childPosition).getCartId() + "");
        params.put("idlist", cartIds);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                if (json instanceof StringBean) {
                    StringBean delsta = (StringBean) json;
                    // A state of 1 marks success; any other state or response type leaves the cart
                    // and the mode unchanged.
                    if (delsta.getState() == 1) {
                        // Leaves edit mode, resets the selection view, then refetches the cart so
                        // the list matches the server.
                        flag = false;
                        setVisiable();
                        setCartNum();
                        getShopCarNet();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/del"), getActivity(), JSON.toJSONString(params), StringBean.class, null, true, 0);
    }

    /**
     * 商品修改  每增加1件商品或者减少1件商品会触发商品的修改效果,
     *
     * @param groupPosition
     * @param childPosition
     * @param showCountView
     * @param isChecked
     */
    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Changes no count; it only copies the line's current count into its view and recomputes
        // the totals.
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = goodsInfo.getCount();
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void groupEditor(int groupPosition) {
        // The totals are recomputed whenever a group's edit state changes.
        calculate();
    }

    /**
     * 删除购物车
     */
    private void doDelete() {
        // Collects the cart id of every chosen line in every group into one delete request. Of the
        // lists built here, only cartIds goes into the request.
        List<ShopCartBean.ObjBean> toBeDeleteGroups = new ArrayList<>();
        final ArrayList cartIds = new ArrayList();
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<ShopCartBean.ObjBean.GoodsCartsBean> toBeDeleteProducts = new ArrayList<>();
            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    toBeDeleteProducts.add(childs.get(j));
                    cartIds.add(childs.get(j).getCartId() + "");
                }
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("idlist", cartIds);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object json) {
                if (json instanceof StringBean) {
                    StringBean delsta = (StringBean) json;
                    // On success the cart is refetched, edit mode is left and the selection view
                    // is reset, as in childDelete.
                    if (delsta.getState() == 1) {
                        getShopCarNet();
                        flag = false;
                        setVisiable();
                        setCartNum();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/del"), getActivity(), JSON.toJSONString(params), StringBean.class, null, true, 0);
    }

    /**
     * The ViewBinding class attaches this method to the four views listed here.
     */
    @OnClick({R.id.all_checkBox, R.id.day_pv, R.id.geren_btn, R.id.sheng_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_checkBox:
                doCheckAll();
                break;
            case R.id.geren_btn:
                // mtotalCount comes from the last calculate call; 0 means nothing is selected, so
                // checkout stops with a toast.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_goods));
                    return;
                }
                for (int i = 0; i < groups.size(); i++) {
                    ShopCartBean.ObjBean group = groups.get(i);
                    if (group.isChoosed()) {
                    }
                }
                // The confirm text is built from the selected line count and the price formatted
                // by StringUtils.getPriceOrder.
                MyDialog.dialogShow(getActivity(), getString(R.string.total) + mtotalCount + getString(R.string.class_goods) + StringUtils.getPriceOrder(mtotalPrice) + getString(R.string.yuan), getString(R.string.cancel), getString(R.string.settlements), new MyDialog.DialogBtnListener() {

                    @Override
                    public void yesClick() {
                        // The ids are gathered again at the moment of confirmation, from the
                        // chosen flags of the lines.
                        List<ShopCartBean.ObjBean> toBeBuyGroups = new ArrayList<>();
                        final ArrayList cartIds = new ArrayList();
                        for (int i = 0; i < groups.size(); i++) {
                            ShopCartBean.ObjBean group = groups.get(i);
                            if (group.isChoosed()) {
                                toBeBuyGroups.add(group);
                            }
                            List<ShopCartBean.ObjBean.GoodsCartsBean> toBeBuyProducts = new ArrayList<>();
                            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
                            for (int j = 0; j < childs.size(); j++) {
                                if (childs.get(j).isChoosed()) {
                                    toBeBuyProducts.add(childs.get(j));
                                    cartIds.add(childs.get(j).getCartId() + "");
                                }
                            }
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("idlist", cartIds);
                        // No request is sent when no line is chosen.
                        if (cartIds.size() != 0) {
                            new HttpConnect(new HttpListener() {
                                @Override
                                public void loadHttp(Object json) {
                                    if (json instanceof ShopCarSubmitBean) {
                                        ShopCarSubmitBean shopCarSubmitBean = (ShopCarSubmitBean) json;
                                        // On success, the order screen receives both the server's
                                        // calculation and the ids it was made for.
                                        if (shopCarSubmitBean.getState() == 1) {
                                            Intent intent = new Intent(getActivity(), ConfirmOrder.class);
                                            intent.putExtra("orderData", shopCarSubmitBean);
                                            // putStringArrayListExtra needs a list of strings,
                                            // which is why each id was added as a string.
                                            intent.putStringArrayListExtra("idList", cartIds);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }).jsonPost(BaseUrl.getUrl("/online/cart/calc"), getActivity(), JSON.toJSONString(params), ShopCarSubmitBean.class, null, true, 0);
                        }
                    }

                    @Override
                    public void noClick() {

                    }
                });

                break;
            case R.id.day_pv:
                // Deleting needs at least one selected line, judged by the same count as checkout.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_delete_goods));
                    return;
                }
                MyDialog.dialogShow(mcontext, getString(R.string.activity_shopcar_delete_goods_1), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        doDelete();
                    }

                    @Override
                    public void noClick() {
                    }
                });
                break;
            case R.id.sheng_phone://修改和完成按钮
                // Before the first fetch, or after onDestroy cleared the adapter, the edit button
                // does nothing.
                if (groups == null || adapter == null) {
                    break;
                }
                // Toggles edit mode, flips each group's editor flag and swaps the footer panels,
                // in that order.
                flag = !flag;
                setActionBarEditor();
                setVisiable();
                break;
        }
    }

    /**
     * title点击编辑时的全选和反选
     */
    private void setActionBarEditor() {
        // Flips each group's flag independently, so all groups stay in step only if they started
        // with equal flags.
        ShopCartBean.ObjBean group;
        for (int i = 0; i < groups.size(); i++) {
            group = groups.get(i);
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 全选和反选
     */
    private void doCheckAll() {
        // Reads the checkbox after the click has already toggled it, and applies that state to
        // every group and every line.
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // The counters are reset first, so every call computes the totals from scratch.
        mtotalCount = 0;
        mtotalPrice = 0.00f;
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
            for (int j = 0; j < childs.size(); j++) {
                ShopCartBean.ObjBean.GoodsCartsBean product = childs.get(j);
                if (product.isChoosed()) {
                    mtotalCount++;
                    // Example: a selected line priced 12.5 with count 2 adds 25.0 to the price and
                    // 1 to mtotalCount.
                    mtotalPrice += product.getCartPrice() * product.getCount();
                }
            }
        }
        totalPrice.setText(StringUtils.getPriceOrder(mtotalPrice));
        // The label is the settlement text followed by the count and a closing parenthesis.
        goPay.setText(getString(R.string.activity_shopcar_settlement) + mtotalCount + ")");

        // 没有选中任何商品
        if (mtotalCount == 0) {
            // With nothing selected, setCartNum resets the footer and chooses between the list and
            // the empty layout. setCartNum does not call calculate back, so this cannot recurse.
            setCartNum();
        }
    }

    /**
     * 设置edittext和TextView是否显示
     */
    private void setVisiable() {
        // Edit mode hides the order panel and shows the delete panel, and the toolbar button text
        // changes to match.
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.complete));//toolbar的编辑变成完成
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.edit));
            shareInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 数据清空
        adapter = null;
        if (groups != null) {
            // Empties the list in place; the list may be the one held by the fetched bean.
            groups.clear();
        }
        mtotalPrice = 0.00f;
        mtotalCount = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void lazyLoad() {
        // Both conditions are needed: isPrepared guards against unbound views, and isVisible is
        // state from BaseFragment. Each visible load leaves edit mode before it refetches.
        if (isPrepared && isVisible) {
            flag = false;
            setVisiable();
            getShopCarNet();
        } else {
            return;
        }
    }

}
