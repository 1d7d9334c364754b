/*
 * Shows the shopping cart as an expandable list of groups, each holding cart lines, and keeps the
 * selection, the chosen-line count and the total price in step with it. lazyLoad fetches the cart
 * list from the server into groups, builds a fresh ShopcatAdapter and expands every group. The
 * adapter then calls back through the check, count and group-editor interfaces; each callback
 * updates flags or counts on the beans and ends in calculate. calculate recomputes mtotalCount and
 * mtotalPrice from the chosen children, and those values gate the delete and checkout buttons.
 * Deletes post the chosen cart ids and refetch on success, and checkout posts them for calculation
 * and opens ConfirmOrder with the result.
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

/*
* 商品购物车
* */
@Route(path = "/main/ShopCarActivity")
public class ShopCarFragment extends BaseFragment implements View.OnClickListener, ShopcatAdapter.CheckInterface, ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    @BindView(R.id.listView)
    ExpandableListView listView;//商品数据显示容器ListView
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;//全选
    @BindView(R.id.total_price)
    TextView totalPrice;//总价
    @BindView(R.id.go_pay)
    TextView goPay;//结算
    @BindView(R.id.order_info)
    LinearLayout orderInfo;//订单信息
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.ll_cart)
    LinearLayout llCart; //购物车布局
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.shop_car_title)
    TextView title;
    @BindView(R.id.shop_car_right)
    TextView right;

    /**
     * Rebuilt on every successful cart fetch in initEvents; null until the first response arrives,
     * which onClick checks before toggling edit mode.
     */
    private ShopcatAdapter adapter;
    /**
     * Holds the server's groups as returned; the callbacks edit the children's chosen flags and
     * counts in place, and calculate reads them back. Null until loadHttp first runs.
     */
    private List<ShopCartBean.ObjBean> groups;//组元素数据列表
    /**
     * Rebuilt from zero in calculate as the sum of cartPrice times count over chosen children. Two
     * chosen lines, 12.5 x 2 and 3.0 x 1, give 28.0.
     */
    private float mtotalPrice = 0.00f;// 购买的商品总价格
    /**
     * Counts chosen cart lines, not the sum of their quantities: two chosen lines with counts 3
     * and 1 give 2. Zero blocks both delete and checkout in onClick.
     */
    private int mtotalCount = 0;// 购买的商品总数目
    /**
     * True while in edit mode: setVisiable then hides the order bar, shows the delete bar and sets
     * the right title button to complete.
     */
    private boolean flag = false;//"编辑"和"完成"状态切换
    private Context mcontext;

    /**
     * Set once the views are bound; lazyLoad needs it, together with isVisible from BaseFragment,
     * before it fetches.
     */
    private boolean isPrepared;//控件是否初始化

    private SuperTextView textView01;
    private SuperTextView textView02;
    /**
     * Handle returned by ButterKnife.bind; its unbind nulls the bound views and detaches their
     * click listeners.
     */
    private Unbinder unbinder;
    /**
     * Shown in place of llCart when no group holds any line.
     */
    private LinearLayout empty_shopcart;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_shopcar, container, false);
        // Must run before title and right are used below, since they are null until bound.
        unbinder = ButterKnife.bind(this, view);
        title.setText(getString(R.string.shopping_cart));
        right.setText(getString(R.string.edit));
        // Both buttons of the empty-cart layout open the goods list.
        empty_shopcart = view.findViewById(R.id.layout_empty_shopcart);
        textView01 = empty_shopcart.findViewById(R.id.shopcar_empty_contact_buy);
        textView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GoodList.class);
                startActivity(intent);
            }
        });
        textView02 = empty_shopcart.findViewById(R.id.shopcar_empty_to_store);
        textView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GoodList.class);
                startActivity(intent);
            }
        });
        // mcontext and isPrepared are set last, so lazyLoad can reach the views and start the
        // fetch; it still skips the fetch unless the fragment is visible.
        mcontext = getActivity();
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /*
     * 初始化数据
     * */
    private void initEvents() {
        // A new adapter is built over the current groups list each time data arrives. Registering
        // this fragment for all three callbacks routes checkbox, count and group-edit events back
        // here.
        adapter = new ShopcatAdapter(groups, mcontext);
        adapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
        adapter.setModifyCountInterface(this); // 关键步骤2,设置数量增减接口
        adapter.setGroupEditorListener(this);
        // Hides the default expand and collapse arrow.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Every group starts expanded, so all lines are visible at once.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);// 关键步骤3,初始化时，将ExpandableListView以展开模式呈现
        }
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int position = view.getFirstVisiblePosition();
                View v = view.getChildAt(firstVisibleItem);
                int top = (v == null) ? 0 : v.getTop();
            }
        });
    }

    /*
     * 重置选中状态，并按商品数量显示购物车或空购物车布局
     * */
    private void setCartNum() {
        // Counts the children across all groups while clearing each group's chosen flag and
        // resetting the select-all box, the total text and the settle text.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean beans = groups.get(i);
            // Only the group flags are reset here; child flags are left unchanged, and calculate
            // still reads them.
            beans.setChoosed(false);
            allCheckBox.setChecked(false);
            totalPrice.setText(getString(R.string.YZero));
            goPay.setText(getString(R.string.settlement));
            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = beans.getGoodsCarts();
            for (ShopCartBean.ObjBean.GoodsCartsBean goodsInfo : childs) {
                count++;
            }
        }

        // With no lines in any group, including an empty groups list, the empty layout replaces
        // the cart and the edit button is hidden; otherwise the cart view and the edit button are
        // shown again.
        if (count == 0) {
            clearCart();
        } else {
            right.setVisibility(View.VISIBLE);
            llCart.setVisibility(View.VISIBLE);
            empty_shopcart.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空购物车布局
     */
    private void clearCart() {
        right.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /*
     * 商品数据获取
     * */
    private void getShopCarNet() {
        // The request body is an empty JSON object.
        HashMap<String, List<String>> hashMap = new HashMap<>();
        HttpConnect json = new HttpConnect(new HttpListener() {

            @Override
            public void loadHttp(Object obj) {
                // The list is replaced, not merged. The items come only from the latest response.
                // Any other response keeps the list the old adapter shows (or an empty list before
                // any fetch).
                if (groups == null) {
                    groups = new ArrayList<>();
                }
                // Only a ShopCartBean response updates the screen, in this order: groups is
                // replaced, initEvents builds an adapter over it, setCartNum resets the group
                // flags and picks the visible layout, and calculate recomputes the totals.
                if (obj instanceof ShopCartBean) {
                    ShopCartBean bean = (ShopCartBean) obj;
                    //组元素
                    groups = bean.getObj();
                    initEvents();

                    //将组元素添加
                    adapter.notifyDataSetChanged();
                    setCartNum();
                    calculate();
                }
            }
        });
        // Posts to the cart-list endpoint; loadHttp above acts only when the object it receives is
        // a ShopCartBean.
        json.jsonPost(BaseUrl.getUrl("/online/cart/list"), getActivity(), JSON.toJSONString(hashMap), ShopCartBean.class, "3", true, 0);
    }

    /*
     * 复选框接口实现
     * */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Applies the group's new state to every child, then syncs the select-all box, which is
        // checked only when isCheckAll finds every group chosen.
        List<ShopCartBean.ObjBean.GoodsCartsBean> childs = groups.get(groupPosition).getGoodsCarts();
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

    /*
     * 全选判断
     * */
    private boolean isCheckAll() {
        // Returns false at the first group that is not chosen; an empty groups list gives true.
        boolean flag = true;
        for (ShopCartBean.ObjBean group : groups) {
            if (!group.isChoosed()) {
                flag = false;
                return flag;
            }
        }
        return flag;
    }

    /*
     * 子项复选框接口
     * */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean checked) {
        // An empty list has no group at groupPosition, so the call returns before get would throw.
        if (groups.size() == 0) {
            return;
        }
        boolean isAllChildSelected = true;
        ShopCartBean.ObjBean group = groups.get(groupPosition);
        List<ShopCartBean.ObjBean.GoodsCartsBean> childs = group.getGoodsCarts();
        // 判断组中所有子项是否已经被选中
        for (int i = 0; i < childs.size(); i++) {
            // Each child is compared with the new value, not with true. If every child now equals
            // checked, the group takes that value, and any mismatch leaves the group unchosen.
            // Example: children true and false with checked false is a mismatch, so the group
            // becomes false.
            if (childs.get(i).isChoosed() != checked) {
                isAllChildSelected = false;
                break;
            }
        }
        if (isAllChildSelected) {
            group.setChoosed(checked);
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

    /*
     * 进行增加或减去商品
     * 增加商品
     * */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Reads the count from the adapter's child, writes count + 1 back to it and to the count
        // view, then recalculates. No upper limit is applied here.
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int count = goodsInfo.getCount();
        int mcount = count + 1;
        goodsInfo.setCount(mcount);
        ((TextView) showCountView).setText(String.valueOf(mcount));
        adapter.notifyDataSetChanged();
        calculate();
    }

    /*
     * 减去商品
     * */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = goodsInfo.getCount();
        // At exactly 1 the decrease is dropped without recalculating: 2 becomes 1, then 1 stays 1.
        if (currentCount == 1)
            return;
        int mcount = currentCount - 1;
        goodsInfo.setCount(mcount);
        ((TextView) showCountView).setText(mcount + "");
        adapter.notifyDataSetChanged();
        calculate();
    }

    /*
     * 删除商品
     * */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Deletes one line by its cartId, sent as a string in a one-element idlist. The local list
        // is not edited; the screen is refreshed from the server instead.
        List<ShopCartBean.ObjBean.GoodsCartsBean> child = groups.get(groupPosition).getGoodsCarts();
        List<String> idlist = new ArrayList<>();
        HashMap<String, List<String>> hashMap = new HashMap<>();
        idlist.add(child.get(childPosition).getCartId() + "");
        hashMap.put("idlist", idlist);
        HttpConnect json = new HttpConnect(new HttpListener() {

            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof StringBean) {
                    StringBean bean = (StringBean) obj;
                    // On state 1, edit mode is left and the layout reset before the refetch.
                    // setCartNum runs on the old list, because the new one arrives later.
                    if (bean.getState() == 1) {
                        flag = false;
                        setVisiable();
                        setCartNum();
                        getShopCarNet();
                    }
                }
            }
        });
        json.jsonPost(BaseUrl.getUrl("/online/cart/del"), getActivity(), JSON.toJSONString(hashMap), StringBean.class, null, true, 0);
    }

    /*
     * 刷新商品数量显示
     * */
    @Override
    public void doUpdate(int groupPosition, int childPosition, View countView, boolean isChecked) {
        // Writes the child's stored count to countView without changing it, then recalculates.
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getChild(groupPosition, childPosition);
        int count = goodsInfo.getCount();
        ((TextView) countView).setText(String.valueOf(count));
        adapter.notifyDataSetChanged();
        calculate();
    }

    /*
     * 分组编辑后重新计算
     * */
    @Override
    public void groupEditor(int groupPosition) {
        calculate();
    }

    /*
     * 删除按钮操作
     * */
    private void doDelete() {
        // Collects the cartId of every chosen child in every group, whether or not its group is
        // chosen, into a single idlist.
        List<ShopCartBean.ObjBean> toBeDeleteGroups = new ArrayList<>();
        List<String> toBeDeleteIds = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            List<ShopCartBean.ObjBean.GoodsCartsBean> toBeDeleteChilds = new ArrayList<>();
            List<ShopCartBean.ObjBean.GoodsCartsBean> child = group.getGoodsCarts();
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).isChoosed()) {
                    toBeDeleteChilds.add(child.get(j));
                    toBeDeleteIds.add(child.get(j).getCartId() + "");
                }
            }
        }

        HashMap<String, List<String>> hashMap = new HashMap<>();
        hashMap.put("idlist", toBeDeleteIds);
        HttpConnect json = new HttpConnect(new HttpListener() {

            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof StringBean) {
                    StringBean bean = (StringBean) obj;
                    // On success the refetch is started first and edit mode is left after it. The
                    // fetch answers later, so setCartNum here still sees the old list.
                    if (bean.getState() == 1) {
                        getShopCarNet();
                        flag = false;
                        setVisiable();
                        setCartNum();
                    }
                }
            }
        });
        json.jsonPost(BaseUrl.getUrl("/online/cart/del"), getActivity(), JSON.toJSONString(hashMap), StringBean.class, null, true, 0);
    }

    @OnClick({R.id.shop_car_right, R.id.del_goods, R.id.go_pay, R.id.all_checkBox})
    @Override
    public void onClick(View v) {
        // The four ids reach this method through the click listeners that the ViewBinding class
        // sets.
        switch (v.getId()) {
            case R.id.shop_car_right:
                // Edit mode cannot be toggled before the first fetch has built groups and adapter.
                if (groups == null || adapter == null)
                    break;
                // Flips flag, then each group's edit flag, then the bottom bars.
                flag = !flag;
                setActionBarEditor();
                setVisiable();
                break;
            case R.id.all_checkBox:
                // The box has already toggled when the click arrives, so doCheckAll copies its new
                // state.
                doCheckAll();
                break;
            case R.id.del_goods: //商品删除
                // mtotalCount comes from the last calculate. With no line chosen only a toast
                // shows; otherwise a confirm dialog runs doDelete on yes.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_delete_goods));
                } else {
                    MyDialog.dialogShow(mcontext, getString(R.string.activity_shopcar_delete_goods_1), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                        @Override
                        public void yesClick() {
                            doDelete();
                        }

                        @Override
                        public void noClick() {

                        }
                    });
                }
                break;
            case R.id.go_pay:   //商品结算
                // return here has the same effect as break, since nothing follows the switch.
                if (mtotalCount == 0) {
                    toast(getString(R.string.activity_shopcar_goods));
                    return;
                }
                // 商品结算
                List<ShopCartBean.ObjBean> goodsAll = new ArrayList<>();
                for (int i = 0; i < groups.size(); i++) {
                    ShopCartBean.ObjBean goodsA = groups.get(i);
                    boolean choosed = goodsA.isChoosed();
                    if (choosed) {
                        goodsAll.add(goodsA);
                    }
                }
                // The message joins the total label, the chosen-line count, the price formatted by
                // StringUtils.getPriceOrder and the currency unit, for example 2 lines and 28.0.
                MyDialog.dialogShow(getActivity(), getString(R.string.total) + mtotalCount + getString(R.string.class_goods) + StringUtils.getPriceOrder(mtotalPrice) + getString(R.string.yuan), getString(R.string.cancel), getString(R.string.settlements), new MyDialog.DialogBtnListener() {

                            @Override
                            public void yesClick() {

                                // The ids are gathered again when the user confirms, from the
                                // chosen flags as they are at that moment.
                                List<ShopCartBean.ObjBean> toBeBuyGroups = new ArrayList<>();
                                final List<String> cartIds = new ArrayList<>();
                                for (int i = 0; i < groups.size(); i++) {
                                    ShopCartBean.ObjBean group = groups.get(i);
                                    if (group.isChoosed()) {
                                        toBeBuyGroups.add(group);
                                    }
                                    List<ShopCartBean.ObjBean.GoodsCartsBean> toBeBuyChilds = new ArrayList<>();
                                    List<ShopCartBean.ObjBean.GoodsCartsBean> child = group.getGoodsCarts();
                                    for (int j = 0; j < child.size(); j++) {
                                        if (child.get(j).isChoosed()) {
                                            toBeBuyChilds.add(child.get(j));
                                            cartIds.add(child.get(j).getCartId() + "");
                                        }
                                    }
                                }

                                HashMap<String, List<String>> map = new HashMap<>();
                                map.put("idlist", cartIds);
                                // An empty id list posts nothing, so confirming with no chosen
                                // child does nothing.
                                if (cartIds.size() != 0) {
                                    HttpConnect json = new HttpConnect(new HttpListener() {

                                        @Override
                                        public void loadHttp(Object obj) {
                                            if (obj instanceof ShopCarSubmitBean) {
                                                ShopCarSubmitBean bean = (ShopCarSubmitBean) obj;
                                                // Only state 1 opens ConfirmOrder; other states and
                                                // other response types are ignored without notice.
                                                if (bean.getState() == 1) {
                                                    Intent intent = new Intent(getActivity(), ConfirmOrder.class);
                                                    // putExtra accepts bean only through its
                                                    // Serializable or Parcelable overload, so
                                                    // ShopCarSubmitBean must be one of these.
                                                    intent.putExtra("orderData", bean);
                                                    // The cast holds because cartIds is created as an
                                                    // ArrayList. ConfirmOrder receives both the server's
                                                    // calculation and the ids it was based on.
                                                    intent.putStringArrayListExtra("idList", (ArrayList<String>) cartIds);
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    });
                                    // The calc endpoint takes the same idlist shape as the delete
                                    // endpoint.
                                    json.jsonPost(BaseUrl.getUrl("/online/cart/calc"), getActivity(), JSON.toJSONString(map), ShopCarSubmitBean.class, null, true, 0);
                                }
                            }

                            @Override
                            public void noClick() {

                            }
                        }
                );

                break;
            default:
                break;
        }
    }

    /*
     * 切换各组的编辑状态
     * */
    private void setActionBarEditor() {

        // Inverts each group's edit flag on its own, so groups that differ before the toggle still
        // differ after it.
        for (int i = 0; i < groups.size(); i++) {
            ShopCartBean.ObjBean group = groups.get(i);
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }

        }
        adapter.notifyDataSetChanged();
    }

    /*
     * 全选操作
     * */
    private void doCheckAll() {
        // Guards against a click before the first fetch; after that, every group and child takes
        // the select-all box's current state.
        if (groups == null)
            return;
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

    /*
     * 计算价格和商品数量
     * */
    private void calculate() {
        // Both totals start from zero on each call, so repeated calls never add up.
        mtotalPrice = 0.00f;
        mtotalCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            List<ShopCartBean.ObjBean.GoodsCartsBean> childs = groups.get(i).getGoodsCarts();
            for (int j = 0; j < childs.size(); j++) {
                ShopCartBean.ObjBean.GoodsCartsBean child = childs.get(j); // 获取结算的商品信息
                if (child.isChoosed()) {
                    mtotalCount++;
                    // Quantity times price is added only for chosen lines and is summed in float.
                    mtotalPrice += child.getCartPrice() * child.getCount();
                }
            }
        }
        totalPrice.setText(StringUtils.getPriceOrder(mtotalPrice));
        goPay.setText(getString(R.string.activity_shopcar_settlement) + mtotalCount + ")");
        // With nothing chosen, setCartNum also swaps in the empty layout when the cart has no
        // lines. It does not call calculate back, so the two methods do not loop.
        if (mtotalCount == 0) {
            setCartNum();
        }
    }

    /*
     * 设置购物车显示界面效果
     * */
    private void setVisiable() {
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.complete));
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            right.setText(getString(R.string.edit));
            shareInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the adapter, empties groups in place and zeroes the totals.
        adapter = null;
        if (groups != null) {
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

    /**
     * 刷新
     */
    @Override
    protected void lazyLoad() {
        // Runs only once the views are bound and the fragment is visible. Each call leaves edit
        // mode and refetches the cart, so the server's data replaces the local selections and
        // counts.
        if (!isPrepared || !isVisible) {
            return;
        }
        flag = false;
        setVisiable();
        getShopCarNet();
    }

}
