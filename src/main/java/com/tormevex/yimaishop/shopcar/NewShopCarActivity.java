/*
 * Runs the shopping cart screen. Each time the screen resumes, it posts to /online/cart/list,
 * builds a new ShopcatAdapter over the returned groups and recomputes the totals. The adapter
 * calls back through the check, count and group-editor interfaces. Each callback changes the
 * choosed or count fields on the shared groups list, notifies the adapter and calls calculate().
 * The right title button toggles flag, which swaps the bottom area between orderInfo and
 * shareInfo. Deleting posts the chosen cart ids to /online/cart/del and fetches the list again;
 * settling posts them to /online/cart/calc and opens ConfirmOrder with the reply.
 */
package com.tormevex.yimaishop.shopcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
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
 * This is the cart screen. It shows cart lines grouped in an expandable list, with select-all, an
 * edit mode for deleting and a settlement step. The totals are always recomputed by calculate()
 * from the choosed flags and are never updated by increments.
 */
@Route(path = "/main/NewShopCarActivity")
public class NewShopCarActivity extends BaseActivity implements View.OnClickListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.del_goods)
    TextView delGoods;
    private float mtotalPrice = 0.00f;//购买的商品总价
    /**
     * calculate() adds one for each chosen line, whatever that line's count is, so this counts
     * lines rather than units.
     */
    private int mtotalCount = 0;//购买的商品总数量
    private Context mcontext;
    /**
     * True while the cart is in edit mode. The right title button flips it; onResume() and a
     * successful delete set it back to false.
     */
    private boolean flag = false;

    private boolean isPrepared;

    /**
     * Null until the first list response arrives. Each later response replaces the whole list
     * instead of merging into it, and the callbacks and calculate() expect it to be set.
     */
    private List<ShopCartBean.ObjBean> groups;//组元素
    /**
     * initEvents() creates a new instance on every list response.
     */
    private ShopcatAdapter adapter;

    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.shop_car_nav_back)
    ImageView imgBack;
    @BindView(R.id.shop_car_title)
    TextView title;
    @BindView(R.id.shop_car_right)
    TextView right;

    @BindView(R.id.ll_cart)
    LinearLayout llCart;

    private Unbinder unbinder;

    /**
     * Shown in place of llCart when the cart has no lines. Both of its buttons open GoodList.
     */
    private LinearLayout empty_shopcart;

    private SuperTextView textView01, textView02;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcar);

        // Must run before any bound field below is used, because it fills those fields from the
        // layout just set.
        ButterKnife.bind(this);

        title.setText(getString(R.string.shopping_cart));
        right.setText(getString(R.string.eait_all));
        // The empty-cart views are looked up inside empty_shopcart with findViewById rather than
        // bound through ButterKnife.
        empty_shopcart = findViewById(R.id.layout_empty_shopcart);
        textView01 = empty_shopcart.findViewById(R.id.shopcar_empty_contact_buy);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewShopCarActivity.this, GoodList.class));
            }
        });
        textView02 = empty_shopcart.findViewById(R.id.shopcar_empty_to_store);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewShopCarActivity.this, GoodList.class));
            }
        });
        mcontext = this;
        imgBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaving edit mode and fetching again on every resume means the bottom bar starts in
        // settlement mode and cart changes made on other screens appear.
        flag = false;
        setVisiable();
        getShopCarNet();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initEvents() {
        // A new adapter is built on each fetch, so all three listeners must be set again each
        // time; otherwise the new adapter would have no callbacks into this activity.
        adapter = new ShopcatAdapter(groups, mcontext);
        adapter.setCheckInterface(this);//关键步骤1,设置复选框接口
        adapter.setModifyCountInterface(this);//关键步骤2,设置数量增减接口
        adapter.setGroupEditorListener(this);
        // Passing null removes the default expand arrow; every group is expanded right after the
        // adapter is set.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);//关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int currentFirstVisiblePosition = view.getFirstVisiblePosition();
                View childAt = view.getChildAt(firstVisibleItem);
                if (childAt == null) {
                    return;
                }

                int top = childAt.getTop();
            }
        });
    }

    /**
     * 设置购物车中数量
     */
    private void setCartNum() {
        // Counts the lines in all groups. Along the way it clears each group's choosed flag and
        // resets the select-all box and both bottom labels; line flags are left as they are. E.g.
        // groups with 2 and 0 lines give a count of 2, and the cart stays visible. An empty groups
        // list skips the reset and shows the empty view.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean item = groups.get(i);
            item.setChoosed(false);
            allCheckBox.setChecked(false);
            totalPrice.setText(getString(R.string.YZero));
            goPay.setText(getString(R.string.settlement));
            List<ShopCartBean.ObjBean.GoodsCartsBean> children = item.getGoodsCarts();
            for (ShopCartBean.ObjBean.GoodsCartsBean child : children) {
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
     * 显示空购物车界面
     */
    private void clearCart() {
        right.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * 生成数据源
     */
    private void getShopCarNet() {
        // An empty map serializes to the JSON object {}, so the list request carries no fields.
        Map<String, Object> map = new HashMap<>();
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // A response of any other type keeps the list the old adapter shows (or an empty
                // list before any fetch).
                if (groups == null) {
                    groups = new ArrayList<ShopCartBean.ObjBean>();
                }
                if (obj instanceof ShopCartBean) {
                    ShopCartBean carBean = (ShopCartBean) obj;
                    // Replaces the list as a whole, so choosed and edit flags set on the old list
                    // are dropped with it.
                    groups = carBean.getObj();
                    // Must come before notifyDataSetChanged(), because this call creates the
                    // adapter that the next line notifies.
                    initEvents();
                    adapter.notifyDataSetChanged();
                    // setCartNum() runs before calculate(). It settles the empty view and labels,
                    // and calculate() reads only the line flags, which setCartNum() leaves
                    // unchanged.
                    setCartNum();
                    calculate();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/list"), this, JSON.toJSONString(map), ShopCartBean.class, "3", true, 0);
    }

    /**
     * 复选框监听事件
     *
     * @param groupPosition 组位置
     * @param isChecked     是否选中
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Applies isChecked to every line in the group. The group's own flag is not set here, so
        // isCheckAll() reads whatever value the flag already holds.
        List<ShopCartBean.ObjBean.GoodsCartsBean> children = groups.get(groupPosition).getGoodsCarts();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setChoosed(isChecked);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);//全选
        } else {
            allCheckBox.setChecked(false);//反选
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * Reads only the group flags and returns true when every one is set, which also makes it true
     * for an empty list.
     */
    private boolean isCheckAll() {
        for (ShopCartBean.ObjBean group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 复选框监听事件
     *
     * @param groupPosition 组位置
     * @param childPosition 组的第几个孩子
     * @param isChecked     是否选中
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // With no groups there is nothing to reconcile, and the get() below would have nothing to
        // return.
        if (groups.size() == 0) {
            return;
        }
        ShopCartBean.ObjBean group = groups.get(groupPosition);
        List<ShopCartBean.ObjBean.GoodsCartsBean> children = group.getGoodsCarts();
        // Compares each line's current flag with isChecked. If all of them match, the group takes
        // isChecked; any mismatch leaves the group unchosen. E.g. flags true, true, true with
        // isChecked true mark the group chosen, while true, false, true with isChecked false leave
        // it unchosen.
        boolean allChildChecked = true;
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isChoosed() != isChecked) {
                allChildChecked = false;
                break;
            }
        }
        if (allChildChecked) {
            group.setChoosed(isChecked);//全选
        } else {
            group.setChoosed(false);//反选
        }

        if (isCheckAll()) {
            allCheckBox.setChecked(true);//全选
        } else {
            allCheckBox.setChecked(false);//反选
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 增加操作
     *
     * @param groupPosition 组位置
     * @param childPosition 组的第几个孩子
     * @param showCountView 文本框
     * @param isChecked     复选框是否选中
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The new count is changed locally and has no upper limit. The adapter then saves it on
        // the server.
        GoodsInfo product = (GoodsInfo) adapter.getChild(groupPosition,
                childPosition);
        int currentCount = product.getCount();
        currentCount++;
        product.setCount(currentCount);
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calculate();

    }

    /**
     * 删减操作
     *
     * @param groupPosition 组位置
     * @param childPosition 组的第几个孩子
     * @param showCountView 文本框控件
     * @param isChecked     复选框是否选中
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GoodsInfo product = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = product.getCount();
        // A count never drops below 1 here; removing a line goes through childDelete() or
        // doDelete(). E.g. 3 becomes 2, while 1 returns with nothing changed.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void childDelete(final int groupPosition, int childPosition) {
        List<ShopCartBean.ObjBean.GoodsCartsBean> children = groups.get(groupPosition).getGoodsCarts();
        // Sends the single line's cart id as a one-element idlist to the same endpoint that
        // doDelete() uses.
        List<String> idList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        idList.add(children.get(childPosition).getCartId() + "");
        map.put("idlist", idList);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof StringBean) {
                    StringBean stringBean = (StringBean) obj;
                    // Only state 1 counts as success. The local list is not edited, so the rows
                    // change only once the fetched list arrives.
                    if (stringBean.getState() == 1) {
                        flag = false;
                        setVisiable();
                        setCartNum();
                        getShopCarNet();
                    }
                }
            }

        }).jsonPost(BaseUrl.getUrl("/online/cart/del"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
          /*
      商品数量更新后的事件处理
       */
        GoodsInfo product = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        // Nothing is changed here: the product's stored count is shown in the view and the totals
        // are recomputed.
        int currentCount = product.getCount();
        ((TextView) showCountView).setText(String.valueOf(currentCount));

        adapter.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void groupEditor(int groupPosition) {
          /*
      商店的编辑按钮事件的处理
       */
        calculate();
    }

    /**
     * Collects the cart id of every chosen line across all groups into one idlist and posts it to
     * /online/cart/del. The guard in onClick() has already checked that calculate() counted at
     * least one chosen line.
     */
    private void doDelete() {
        List<ShopCartBean.ObjBean> toBeDeleteGroups = new ArrayList<>();//待删除的组元素
        List<String> cartIds = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<ShopCartBean.ObjBean.GoodsCartsBean> toBeDeleteProducts = new ArrayList<>();//待删除的子元素
            List<ShopCartBean.ObjBean.GoodsCartsBean> children = group.getGoodsCarts();
            for (int j = 0; j < children.size(); j++) {
                if (children.get(j).isChoosed()) {
                    toBeDeleteProducts.add(children.get(j));
                    cartIds.add(children.get(j).getCartId() + "");

                }
            }
        }

        //删除
        Map<String, Object> map = new HashMap<>();
        map.put("idlist", cartIds);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof StringBean) {
                    StringBean stringBean = (StringBean) obj;
                    if (stringBean.getState() == 1) {
                        // The fetch is asynchronous, so setCartNum() below still runs on the old
                        // list; the list response then rebuilds the screen.
                        getShopCarNet();

                        flag = false;
                        setVisiable();
                        setCartNum();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/cart/del"), this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }

    @Override
    @OnClick({R.id.all_checkBox, R.id.del_goods,R.id.shop_car_right, R.id.go_pay, R.id.shop_car_nav_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_checkBox:
                // A CheckBox has already toggled by the time its click listener runs, so
                // doCheckAll() reads the new state.
                doCheckAll();
                break;
            case R.id.del_goods:
                // mtotalCount comes from the last calculate() and counts the chosen lines.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_delete_goods));
                    return;
                }

                MyDialog.dialogShow(mcontext, getString(R.string.activity_shopcar_delete_goods_1),
                        getString(R.string.cancel), getString(R.string.ok),
                        new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                doDelete();
                            }

                            @Override
                            public void noClick() {
                                return;
                            }
                        });

                break;
            case R.id.go_pay:
                // Uses the same guard as delete: with no chosen lines, no dialog opens.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_goods));
                    return;
                }
                boolean isChoosed = false;
                for (int i = 0; i < groups.size(); i++) {
                    ShopCartBean.ObjBean group = groups.get(i);
                    isChoosed = group.isChoosed();
                }

                // The message shows mtotalCount and mtotalPrice as calculate() last left them.
                MyDialog.dialogShow(this, getString(R.string.total) + mtotalCount + getString(R.string.class_goods) + StringUtils.getPriceOrder(mtotalPrice) + getString(R.string.yuan), getString(R.string.cancel), getString(R.string.settlements),
                        new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {



                                // The selection is collected again on confirm, so it reflects the
                                // flags at that moment rather than when the dialog opened.
                                List<ShopCartBean.ObjBean> toBeBuyGroups = new ArrayList<>();
                                List<String> cartIds = new ArrayList<>();
                                for (int i = 0; i < groups.size(); i++) {
                                    ShopCartBean.ObjBean group = groups.get(i);
                                    if (group.isChoosed()) {
                                        toBeBuyGroups.add(group);
                                    }
                                    List<ShopCartBean.ObjBean.GoodsCartsBean> toBeBuyProducts = new ArrayList<>();
                                    List<ShopCartBean.ObjBean.GoodsCartsBean> children = group.getGoodsCarts();
                                    for (int j = 0; j < children.size(); j++) {
                                        if (children.get(j).isChoosed()) {
                                            toBeBuyProducts.add(children.get(j));
                                            cartIds.add(children.get(j).getCartId() + "");
                                        }
                                    }
                                }

                                Map<String, Object> map = new HashMap<>();
                                map.put("idlist", cartIds);
                                // The calc request is skipped when no line is chosen, so an empty
                                // idlist is never sent to /online/cart/calc.
                                if (cartIds.size() != 0) {
                                    new HttpConnect(new HttpListener() {
                                        @Override
                                        public void loadHttp(Object obj) {
                                            if (obj instanceof ShopCarSubmitBean) {
                                                ShopCarSubmitBean submitBean = (ShopCarSubmitBean) obj;
                                                // Only state 1 opens ConfirmOrder; any other reply
                                                // leaves the user on the cart screen.
                                                if (submitBean.getState() == 1) {
                                                    Intent intent = new Intent(NewShopCarActivity.this, ConfirmOrder.class);
                                                    intent.putExtra("orderData", submitBean);
                                                    // The calc result and the same ids go to
                                                    // ConfirmOrder. The cast holds because cartIds was
                                                    // created as an ArrayList.
                                                    intent.putStringArrayListExtra("idList", (ArrayList<String>) cartIds);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    }).jsonPost(BaseUrl.getUrl("/online/cart/calc"), NewShopCarActivity.this, JSON.toJSONString(map), ShopCarSubmitBean.class, null, true, 0);
                                }

                            }

                            @Override
                            public void noClick() {
                                return;
                            }
                        });
                break;
            case R.id.shop_car_nav_back:
                finish();
                break;
            case R.id.shop_car_right:
                // Toggles edit mode, flips every group's edit flag and swaps the bottom panels to
                // match.
                flag = !flag;
                setActionBarEditor();
                setVisiable();
                break;
        }
    }

    private void setActionBarEditor() {
        // There is nothing to toggle before the first list response.
        if (groups == null) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            // Each group's flag is flipped on its own, so groups whose flags differed before the
            // toggle still differ after it.
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void doCheckAll() {
        if (groups == null) {
            return;
        }
        // Gives every group and every line the select-all box's state, so the following
        // calculate() counts either all lines or none.
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            List<ShopCartBean.ObjBean.GoodsCartsBean> children = group.getGoodsCarts();
            for (int j = 0; j < children.size(); j++) {
                ShopCartBean.ObjBean.GoodsCartsBean product = children.get(j);
                product.setChoosed(allCheckBox.isChecked());

            }
        }
        adapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 统计操作
     */
    private void calculate() {
        // Starts from zero on each call, then adds price times count for each chosen line, while
        // the count grows by one per chosen line. E.g. a chosen line at 2.5 with count 2 and an
        // unchosen line at 10 give a total of 5.0 and a count of 1.
        mtotalPrice = 0.00f;
        mtotalCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<ShopCartBean.ObjBean.GoodsCartsBean> children = groups.get(i).getGoodsCarts();
            for (int j = 0; j < children.size(); j++) {
                ShopCartBean.ObjBean.GoodsCartsBean product = children.get(j);

                if (product.isChoosed()) {
                    mtotalCount++;
                    mtotalPrice += product.getCartPrice() * product.getCount();
                }
            }

        }
        totalPrice.setText(StringUtils.getPriceOrder(mtotalPrice));
        // Only the closing bracket is appended here; the text before the count comes from the
        // string resource.
        goPay.setText(getString(R.string.activity_shopcar_settlement) + mtotalCount + ")");

        // With nothing chosen, setCartNum() resets the labels and switches to the empty view if
        // the cart has no lines at all.
        if (mtotalCount == 0) {
            setCartNum();
        }
    }

    /**
     * 编辑状态的切换
     */
    private void setVisiable() {
        // When flag is true (edit mode), orderInfo is hidden, shareInfo is shown and the right
        // button reads complete; false restores the settlement layout.
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.complete));
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.eait_all));
            shareInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        // groups is still null if no list response arrived before the screen was destroyed.
        if (groups != null) {
            groups.clear();
        }
        mtotalPrice = 0.00f;
        mtotalCount = 0;
    }
}
