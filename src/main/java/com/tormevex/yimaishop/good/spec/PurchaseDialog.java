/*
 * Shows a dialog anchored to the bottom of the screen where the user picks a product's
 * specification and quantity, then submits it to the cart, an instant order or a group order,
 * depending on the status passed to the constructor. create parses the product JSON into spec
 * groups (mDatas) and a map from joined value-id keys to per-SKU data, then builds nested lists.
 * Each tap updates selectItemId, and the rows rebind so findCurrentCanSelect greys out values that
 * no SKU key allows. Once every group has a choice, notifyDialogData looks up the SKU and
 * refreshes price, stock, skuId and skudate, which the submit methods read. Server replies close
 * the dialog or open the order confirmation screen.
 */
package com.tormevex.yimaishop.good.spec;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AmountView02;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.ToastUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageDetails;
import com.tormevex.yimaishop.entity.ShopCarSubmitBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.tormevex.yimaishop.shopcar.ConfirmOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品规格弹窗类
 */
public class PurchaseDialog extends Dialog {
    private RecyclerView rvUnit;
    /**
     * Spec groups in display order; each index matches the same index in selectItemId and the same
     * underscore-separated part of every key in skuDataBeanHashMap.
     */
    private List<JsonBean> mDatas;
    //规格组合key -> 规格数据
    private LinkedHashMap<String, SKUDataBean> skuDataBeanHashMap;
    private TextView tvPrice, tvDataCount, tvMsg;
    private ImageView ivPhoto;
    private BaseQuickAdapter<JsonBean, BaseViewHolder> outAdapter;
    private BaseQuickAdapter<JsonBean.StandardInfoListBean, BaseViewHolder> innerAdapter;
    /**
     * One entry per spec group, holding the chosen attribute value id as text, or "" when that
     * group has no choice; joined with "_" they form the SKU lookup key, so {"12","21"} becomes
     * "12_21".
     */
    private String[] selectItemId;
    /**
     * Key of the last SKU that fully matched; it stays "" until a match and is not cleared when a
     * value is later deselected.
     */
    private String skudate = "";
    /**
     * Readable summary of the chosen values, built in notifyDialogData; the default submit branch
     * stores it.
     */
    private String msg;
    /**
     * proId is the id passed to create; skuId is the product id of the matched SKU, which is sent
     * as specId.
     */
    private int proId, skuId;
    private String minPrice;
    /**
     * Stock for the current selection: the product-level figure from initData, then the SKU's
     * stock or presale stock; every submit branch refuses a quantity above it.
     */
    private int count = 1;
    private Context context;
    /**
     * Chooses the submit action: 0 cart, 1 and 4 instant order, 2 and 3 group order, any other
     * value saves the choice locally.
     */
    private int status;
    /**
     * -1 leaves mdouBuyType out of the instant-order request.
     */
    private int mdouBuyType = -1;//魔豆抵扣方式
    private AmountView02 amountView;//购物车加减按钮控件

    private static int ACTIVITY_STATE;
    public static final int ACTIVITY_DEFAULT_STATE = 0;
    public static final int ACTIVITY_GROUP_STATE = 1;
    public static final int ACTIVITY_OUT_BUY_STATE = 2;
    public static final int ACTIVITY_BARGAIN_STATE = 6;
    /**
     * activeState starts from the product JSON and is replaced by the matched SKU's status in
     * notifyDialogData; a value of 5 adds activityType 9 to cart requests. The activityType field
     * is only stored.
     */
    private int activeState, activityType;//0:普通商品，1：团购，4：预售商品
    /**
     * openId -1 means no existing group to join: toCollages then omits openGroupId, and toBuyNet
     * leaves the group details screen open. groupId is sent as it is, including -1.
     */
    private int openId = -1, groupId = -1;

    public PurchaseDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Only the constructors that take status set context, which create and all submit paths use.
     */
    public PurchaseDialog(@NonNull Context context, int status, int activityType) {
        // Uses the dialog_exit theme, which the other two constructors do not apply.
        super(context, R.style.dialog_exit);
        this.context = context;
        this.status = status;
        this.activityType = activityType;
    }

    /**
     * Variant for group buying that also supplies the ids toCollages sends.
     */
    public PurchaseDialog(@NonNull Context context, int status, int activityType, int openId, int groupId) {
        super(context, R.style.dialog_exit);
        this.context = context;
        this.status = status;
        this.activityType = activityType;
        this.openId = openId;
        this.groupId = groupId;
    }

    public PurchaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns this so the call can be chained before create; only toBuy reads the value.
     */
    public PurchaseDialog setMdouBuyType(int mdouBuyType) {
        this.mdouBuyType = mdouBuyType;
        return this;
    }

    /**
     * Ignores layoutResID and always sets dialog_purchase; create passes a View instead, so it
     * goes through the View overload and not this one.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.dialog_purchase);
    }

    /**
     * Builds the view from the server reply inData, whose obj field holds the product data, and
     * records id as the product id. A JSONException, including one thrown by initData, is caught
     * here; setContentView and the window sizing come after parsing, so they are then skipped.
     */
    public void create(String inData, int id) {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase, null);
            ivPhoto = view.findViewById(R.id.ivPhoto);
            tvPrice = view.findViewById(R.id.tvPrice);
            rvUnit = view.findViewById(R.id.rvUnit);
            tvDataCount = view.findViewById(R.id.tvDataCount);
            tvMsg = view.findViewById(R.id.tvMsg);
            view.findViewById(R.id.detail_goods_spec_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.spec_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submission needs a value in every group; with no spec groups selectItemId is
                    // empty and the check passes at once.
                    if (selectComplete()) {
                        switch (status) {
                            case 1:
                                // Every branch compares the quantity with count, the stock of the
                                // current selection, before sending.
                                if (amountView.getNum() > count) {
                                    new ToastUtils(context).makeText(context.getString(R.string.sku_null), ToastUtils.State.ICON_FAIL).show();
                                    return;
                                }
                                toBuy();
                                break;
                            case 3:
                                if (amountView.getNum() > count) {
                                    new ToastUtils(context).makeText(context.getString(R.string.sku_null), ToastUtils.State.ICON_FAIL).show();
                                    Toast.makeText(context, context.getString(R.string.sku_null), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                toCollages();
                                break;
                            case 0://加入购物车
                                if (amountView.getNum() > count) {
                                    new ToastUtils(context).makeText(context.getString(R.string.sku_null), ToastUtils.State.ICON_FAIL).show();
                                    return;
                                }
                                addShopcar();
                                break;
                            case 4://立即购买
                                if (amountView.getNum() > count) {
                                    new ToastUtils(context).makeText(context.getString(R.string.sku_null), ToastUtils.State.ICON_FAIL).show();
                                    return;
                                }
                                toBuy();
                                break;
                            case 2:
                                if (amountView.getNum() > count) {
                                    new ToastUtils(context).makeText(context.getString(R.string.sku_null), ToastUtils.State.ICON_FAIL).show();
                                    return;
                                }
                                toCollages();
                                break;
                            // Any other status value does not call the server; it stores the
                            // chosen key and description in shared preferences and closes.
                            default:
                                // These hold the last full match, or "" and null if no SKU was
                                // ever matched.
                                BaseApplication.getSpUtil().putString("goods_spec_ids", skudate);
                                BaseApplication.getSpUtil().putString("spec_info", msg);
                                dismiss();
                                break;
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.please_select_sku), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            proId = id;
            amountView = view.findViewById(R.id.good_detail_spec_amount_view);
            // The control itself allows up to 9999; the real stock limit is checked against count
            // when submitting.
            amountView.setDefaultNum(1);
            amountView.setGoods_storage(9999);
            JSONObject jsonObject = new JSONObject(inData);
            // initData fills the views found above and attaches the adapters before the view is
            // set as content.
            initData(jsonObject.getJSONObject("obj"));
            //透明背景
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setBackgroundResource(Color.TRANSPARENT);
            setContentView(view);
            //设置大小
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // This height is replaced below by 80% of the screen height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            Screen.initScreen(getContext());
            int width = Screen.getInstance().widthPixels;
            int height = Screen.getInstance().heightPixels;
            layoutParams.width = width;
            // For example, a screen 1920 pixels high gives a dialog 1536 pixels high; the width is
            // the full screen width.
            layoutParams.height = (int) (height * 0.8);
            getWindow().setAttributes(layoutParams);
            setCanceledOnTouchOutside(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 处理数据
     */
    @SuppressLint("SetTextI18n")
    private void initData(JSONObject jsonObject) throws JSONException {
        // Rebuilt on every call, so a second create replaces all spec data.
        skuDataBeanHashMap = new LinkedHashMap<>();
        JSONArray jsonArray = new JSONArray();
        // siftKey and skuDate may arrive as empty strings instead of an array or object, which
        // leaves an empty group list or SKU map; a missing key makes get throw.
        if (jsonObject.get("siftKey").toString().length() != 0) {
            jsonArray = jsonObject.getJSONArray("siftKey");
        }
        JSONObject jsonObjectArray = new JSONObject();
        if (jsonObject.get("skuDate").toString().length() != 0) {
            jsonObjectArray = jsonObject.getJSONObject("skuDate");
        }
        // Each skuDate entry becomes one SKUDataBean stored under its joined-id key, in server
        // order.
        Iterator iterator = jsonObjectArray.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            SKUDataBean skuDataBean = JSON.parseObject(jsonObjectArray.getString(key), SKUDataBean.class);
            skuDataBeanHashMap.put(key, skuDataBean);
        }
        mDatas = JSON.parseArray(jsonArray.toString(), JsonBean.class);
        // Every group starts with "", so findCurrentCanSelect first offers every value that
        // appears in a key.
        selectItemId = new String[mDatas.size()];
        for (int i = 0; i < selectItemId.length; i++) {
            selectItemId[i] = "";
        }
        // Failures in the adapter, image, price or stock setup are only logged, so parsing still
        // reaches activeState; if minId is not an integer, count keeps its default of 1.
        try {
            initAdapter();
            ImageUtils.ImgLoder(getContext(), jsonObject.getString("img"), ivPhoto);
            tvPrice.setText(context.getString(R.string.Y) + String.valueOf(jsonObject.getDouble("minPrice")));
            tvDataCount.setText(context.getString(R.string.kc) + jsonObject.getString("minId"));
            minPrice = String.valueOf(jsonObject.getDouble("minPrice"));
            count = Integer.valueOf(jsonObject.getString("minId"));
            // The hint depends on whether the product has any spec groups.
            if (jsonArray.length() != 0) {
                tvMsg.setText(context.getString(R.string.please_select_sku));
            } else {
                tvMsg.setText(context.getString(R.string.this_goods_no_sku));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Read outside the inner try, so a missing activeState ends create through its
        // JSONException handler.
        activeState = jsonObject.getInt("activeState");
        switch (activeState) {
            // The presale price shows two lines, the deposit (minPrice) and the presale price, so
            // the text is made smaller and moved right by a 90-pixel left margin.
            case 4://预售
                Paint paint = new Paint();
                paint.setTypeface(Typeface.DEFAULT);
                tvPrice.getPaint().set(paint);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPrice.getLayoutParams();
                layoutParams.setMargins(90, 0, 0, 0);
                tvPrice.setLayoutParams(layoutParams);
                tvPrice.setText("定金" + context.getString(R.string.Y) + jsonObject.getString("minPrice") + "\n预售价" +
                        context.getString(R.string.Y) + jsonObject.getString("presalePrice"));
                break;
            // States 1, 3 and 5 reprint minPrice as the raw JSON text rather than through
            // getDouble; any other state keeps the text set earlier.
            case 1:
                tvPrice.setText(context.getString(R.string.Y) + jsonObject.getString("minPrice"));
                break;
            case 3:
                tvPrice.setText(context.getString(R.string.Y) + jsonObject.getString("minPrice"));
                break;
            case 5:
                tvPrice.setText(context.getString(R.string.Y) + jsonObject.getString("minPrice"));
                break;
        }
    }

    /**
     * Two-level list: each outer row is one spec group and holds a horizontal list of that group's
     * values.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvUnit.setLayoutManager(layoutManager);
        outAdapter = new BaseQuickAdapter<JsonBean, BaseViewHolder>(R.layout.item_sku, mDatas) {
            @Override
            protected void convert(final BaseViewHolder helper, final JsonBean item) {
                helper.setText(R.id.tvTypeName, item.getStandardListName());
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rvType);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // A row that already has an inner adapter is given this group's list again, since a
                // recycled row may have shown another group before.
                if (recyclerView.getAdapter() == null) {
                    // helper is the outer row's holder, so helper.getLayoutPosition() gives the
                    // group index used for selectItemId and mDatas at bind and click time.
                    recyclerView.setAdapter(new BaseQuickAdapter<JsonBean.StandardInfoListBean, BaseViewHolder>(R.layout.item_select, item.getStandardInfoList()) {
                        @Override
                        protected void convert(final BaseViewHolder helper2, final JsonBean.StandardInfoListBean item2) {
                            final TextView textView = (TextView) helper2.getView(R.id.tvTypeInner);
                            textView.setText(item2.getStandardName());
                            // The chosen look comes from the bean's isImageChosen flag, which the
                            // click handler keeps in step with selectItemId.
                            boolean select = item2.isImageChosen();
                            //设置背景
                            if (select) {
                                textView.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
                                textView.setBackground(getContext().getResources().getDrawable(R.drawable.flow_select_bg));
                            } else {
                                textView.setTextColor(getContext().getResources().getColor(R.color.colorBlack));
                                textView.setBackground(getContext().getResources().getDrawable(R.drawable.flowlayout_bg));
                            }
                            boolean hasStandardInfoList = false;
                            // A value is clickable only if some SKU key has it in this group's
                            // position while matching every other group's current choice. Example:
                            // with keys 11_21, 11_22 and 12_21 and 12 chosen in group 0, only 21
                            // stays enabled in group 1.
                            for (int i = 0; i < findCurrentCanSelect(helper.getLayoutPosition()).size(); i++) {
                                if (findCurrentCanSelect(helper.getLayoutPosition()).get(i).equals(String.valueOf(item2.getAttrValueId()))) {
                                    hasStandardInfoList = true;
                                    break;
                                }
                            }
                            if (hasStandardInfoList) {
                                textView.setClickable(true);
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the chosen value again clears the group; tapping
                                        // another value replaces the choice.
                                        if (!TextUtils.equals(selectItemId[helper.getLayoutPosition()], String.valueOf(item2.getAttrValueId()))) {
                                            selectItemId[helper.getLayoutPosition()] = String.valueOf(item2.getAttrValueId());
                                        } else {
                                            selectItemId[helper.getLayoutPosition()] = "";
                                        }
                                        // The flag becomes true if any group is still empty, so
                                        // the SKU lookup runs only once every group has a value.
                                        boolean isCompleteItemSelect = false;
                                        for (String item : selectItemId) {
                                            if (TextUtils.isEmpty(item)) {
                                                isCompleteItemSelect = true;
                                            }
                                        }
                                        if (!isCompleteItemSelect) {
                                            notifyDialogData();
                                        }
                                        // All chosen flags in this group are reset and at most one
                                        // is set again, mirroring the toggle in selectItemId.
                                        List<JsonBean.StandardInfoListBean> standardInfoList = mDatas.get(helper.getLayoutPosition()).getStandardInfoList();
                                        if (standardInfoList.get(helper2.getLayoutPosition()).isImageChosen()) {
                                            for (int i = 0; i < standardInfoList.size(); i++) {
                                                standardInfoList.get(i).setImageChosen(false);
                                            }
                                            standardInfoList.get(helper2.getLayoutPosition()).setImageChosen(false);
                                        } else {
                                            for (int i = 0; i < standardInfoList.size(); i++) {
                                                standardInfoList.get(i).setImageChosen(false);
                                            }
                                            standardInfoList.get(helper2.getLayoutPosition()).setImageChosen(true);
                                        }
                                        // Rebinding every row reruns findCurrentCanSelect, so
                                        // values in the other groups are enabled or greyed out for
                                        // the new choice.
                                        outAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                // A value that no SKU allows is greyed and loses its listener; its
                                // chosen background, if any, is kept.
                                textView.setClickable(false);
                                textView.setTextColor(getContext().getResources().getColor(R.color.gray));
                                textView.setOnClickListener(null);
                            }
                        }
                    });
                } else {
                    ((BaseQuickAdapter) recyclerView.getAdapter()).setNewData(item.getStandardInfoList());
                }
            }
        };
        rvUnit.setAdapter(outAdapter);
    }


    /**
     * 购物车
     */
    private void addShopcar() {
        // Sends count, goodsId and specId as strings to the cart endpoint; AddCarNet handles the
        // reply.
        Map<String, Object> pMap = new HashMap<>();
        //数量
        pMap.put("count", "" + amountView.getNum());
        //商品id
        pMap.put("goodsId", "" + proId);
        // specId carries skuId only after a full SKU match whose key has no "null" part; otherwise
        // an empty specId is sent, as for products with no specs.
        if (!skudate.contains("null") && !skudate.isEmpty()) {
            pMap.put("specId", "" + skuId);
        } else {
            pMap.put("specId", "");
        }
        // activeState here may come from the product JSON or from the matched SKU's status.
        if (activeState == 5) {
            pMap.put("activityType", "9");
        }
        HttpConnect httpget = new HttpConnect(new AddCarNet());
        httpget.jsonPost(BaseUrl.getUrl("/online/cart/add"),
                context, JSON.toJSONString(pMap),
                StringBean.class, null, true, 0);
    }

    /**
     * 立即下单
     */
    private void toBuy() {
        // Same fields as the cart request plus the optional mdouBuyType; the reply goes to
        // toBuyNet.
        Map<String, Object> map = new HashMap<>();
        //数量
        map.put("count", "" + amountView.getNum());
        //商品id
        map.put("goodsId", "" + proId);
        //魔豆购买方式
        if (mdouBuyType != -1) {
            map.put("mdouBuyType", "" + mdouBuyType);
        }
        //规格id
        if (!skudate.contains("null") && !skudate.isEmpty()) {
            map.put("specId", "" + skuId);
        } else {
            map.put("specId", "");
        }
        HttpConnect httpget = new HttpConnect(new toBuyNet());
        httpget.jsonPost(BaseUrl.getUrl("/online/cart/instance"),
                context, JSON.toJSONString(map),
                ShopCarSubmitBean.class, null, true, 0);

    }

    /**
     * 拼团下单
     */
    private void toCollages() {
        // Group order request: groupId is always sent and openGroupId only when joining an
        // existing group. It shares toBuyNet with toBuy.
        Map<String, Object> map = new HashMap<>();
        //数量
        map.put("count", "" + amountView.getNum());
        //商品id
        map.put("goodsId", "" + proId);
        map.put("groupId", "" + groupId);
        if (openId != -1) {
            map.put("openGroupId", "" + openId);
        }
        if (!skudate.contains("null") && !skudate.isEmpty()) {
            map.put("specId", "" + skuId);
        } else {
            map.put("specId", "");
        }
        HttpConnect httpget = new HttpConnect(new toBuyNet());
        httpget.jsonPost(BaseUrl.getUrl("/online/cart/group"),
                context, JSON.toJSONString(map),
                ShopCarSubmitBean.class, null, true, 0);
    }

    /**
     * 同步Dialog刷新数据
     */
    @SuppressLint("SetTextI18n")
    private void notifyDialogData() {
        // Joins the choices in group order, turning {"12","21"} into "12_21", the format of the
        // skuDate keys.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectItemId.length; i++) {
            builder.append(selectItemId[i]);
            if (i != selectItemId.length - 1) {
                builder.append("_");
            }
        }
        SKUDataBean skuDataBean = skuDataBeanHashMap.get(builder.toString());
        // A combination without an SKU leaves price, stock, count, skuId and skudate as they were.
        if (skuDataBean == null) {
            return;
        }
        tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getStocksNumber());
        // The SKU status replaces activeState: 1 shows the deposit and the presale price; 2, 3, 5,
        // 6 and 9 show the presale price; 0 shows the regular price. All of these except 0 take
        // stock from the presale inventory.
        activeState = skuDataBean.getStatus();
        switch (activeState) {
            case 1:
                tvPrice.setText("定金" + context.getString(R.string.Y) + skuDataBean.getDeposit() + "\n预售价"
                        + StringUtils.getPriceOrder(skuDataBean.getPresalePrice()));
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 2:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPresalePrice());
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 3:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPresalePrice());
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 5:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPresalePrice());
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 9:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPresalePrice());
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 6:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPresalePrice());
                tvDataCount.setText(context.getString(R.string.kc) + skuDataBean.getPreSaleInventory());
                break;
            case 0:
                tvPrice.setText(context.getString(R.string.Y) + skuDataBean.getPrice());
                break;
        }
        boolean preSaleStock = activeState == 1 || activeState == 2 || activeState == 3 || activeState == 5 || activeState == 6 || activeState == 9;
        // The limit checked on submit follows the same rule: presale inventory for those statuses,
        // otherwise the ordinary stock number, which also covers unlisted statuses.
        count = Integer.parseInt(String.valueOf(preSaleStock ? skuDataBean.getPreSaleInventory() : skuDataBean.getStocksNumber()));
        // The SKU's product id is what the submit methods send as specId.
        skuId = skuDataBean.getProductId();
        skudate = builder.toString();

        // Builds a label per group, such as "Color：Red Size：L ", by matching each chosen id
        // against that group's values; parseInt always gets a non-empty value here, since this
        // runs only when every group has a choice.
        msg = "";
        for (int i = 0; i < mDatas.size(); i++) {
            for (int j = 0; j < mDatas.get(i).getStandardInfoList().size(); j++) {
                if (mDatas.get(i).getStandardInfoList().get(j).getAttrValueId() == Integer.parseInt(selectItemId[i])) {
                    msg += mDatas.get(i).getStandardListName() + "：" + mDatas.get(i)
                            .getStandardInfoList().get(j).getStandardName() + " ";
                }
            }
        }
        tvMsg.setText(msg + "");
    }

    /**
     * 解析出key的值
     */
    private List<String> findCurrentCanSelect(int currPosition) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, SKUDataBean> entry : skuDataBeanHashMap.entrySet()) {
            boolean isCanAdd = true;
            for (int i = 0; i < selectItemId.length; i++) {
                if (i != currPosition && !selectItemId[i].equals(entry.getKey().split("_")[i]) &&
                        !TextUtils.isEmpty(selectItemId[i])) {
                    isCanAdd = false;
                }
            }
            if (isCanAdd) {
                list.add(entry.getKey().split("_")[currPosition]);
            }
        }
        return list;
    }

    /**
     * 判断规格选择是否完整
     */
    private boolean selectComplete() {
        for (String item : selectItemId) {
            if (TextUtils.isEmpty(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 购物车加入返回
     */
    private class AddCarNet implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            // Only a StringBean reply shows its message and closes the dialog; any other reply is
            // ignored.
            if (data instanceof StringBean) {
                StringBean bean = (StringBean) data;
                new ToastUtils(context).makeText(bean.getMsg(), ToastUtils.State.ICON_OK).show();
                dismiss();
            }

        }
    }

    /**
     * 跳转确认订单
     */
    private class toBuyNet implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof ShopCarSubmitBean) {
                ShopCarSubmitBean bean = (ShopCarSubmitBean) data;
                // State 1 opens order confirmation with the whole reply, passing the cart id of
                // the first item in the first store as the only id.
                if (bean.getState() == 1) {
                    Intent intent = new Intent(getContext(), ConfirmOrder.class);
                    intent.putExtra("orderData", bean);
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add("" + bean.getObj().getStoreList().get(0).getGoodsCarts().get(0).getCartId());
                    intent.putStringArrayListExtra("idList", ids);
                    context.startActivity(intent);
                    // After joining an existing group, the group details screen held in
                    // CollageDetails.instance is finished and the reference is cleared.
                    if (openId != -1) {
                        CollageDetails.instance.finish();
                        CollageDetails.instance = null;
                    }
                    dismiss();
                }
            }
        }
    }
}
