/*
 * Binds store rows into a list where each row shows name, score, coupon names, logo and a nested
 * three-column grid of the store's goods, and routes taps to store or goods detail screens. Each
 * row's layout depends on two values: the row's storeType and the adapter-wide classifyType.
 * convert reads classifyType at bind time and onItemClick reads it at tap time. The adapter is its
 * own row click listener, while each bind builds a fresh inner adapter whose click listener
 * captures that row's item.
 */
package com.tormevex.yimaishop.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.libcomm.view.StarBar;
import com.tormevex.libline.main.GoodsDetailActivity;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.utils.ScreenUtils;

public class StoreAdapter extends BaseQuickAdapter<HomeStoreBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Starts with no rows, which are supplied later through the base adapter. Registering itself
     * here is what routes row taps to onItemClick below.
     */
    public StoreAdapter() {
        super(R.layout.item_store_item, null);
        setOnItemClickListener(this);
    }

    /**
     * Defaults to 2, so without a call to setClassifyType every row takes the star-bar branch in
     * convert and the storeType-based routing in onItemClick.
     */
    private int classifyType = 2;


    /**
     * Only stores the value. Rows already on screen keep their old layout until the adapter
     * rebinds them, so set it before binding data.
     */
    public void setClassifyType(int type){
        classifyType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final HomeStoreBean.ObjBean.RowsBean item) {
        // 店铺名字
        helper.setText(R.id.store_name,item.getShopname());

        int storeType = item.getStoreType();

        // setVisible hides with INVISIBLE, so sale_out_text keeps its space; it shows only for
        // storeType 1.
        helper.setVisible(R.id.sale_out_text,storeType == 1);


        // 默认进来 后面三个是隐藏。
        helper.setGone(R.id.near_store_ll,false);
        // 显示评分
        helper.setGone(R.id.star_bar,false);
        // setGone(id, false) hides with GONE and true shows. All three sections are reset on every
        // bind because row views are recycled, so a row can't inherit a section shown for an
        // earlier row.
        helper.setGone(R.id.near_location_ll,false);

        // 下面的是公共布局
        // 分数
        helper.setText(R.id.start_count,item.getScore() + "分");

        // With classifyType 1, storeType 1 shows start price, delivery fee and distance, and any
        // other storeType shows the address. Any other classifyType shows only the star bar,
        // filled from the same score as the text above.
        if (classifyType == 1) {
            if (storeType == 1) {
                helper.setGone(R.id.near_store_ll, true);

                // 起送金额
                helper.setText(R.id.start_out_text, "起送" + StringUtils.getPriceRMB("" + item.getStartPrice()));
                // 配送费 使用StringUtils后显示
                helper.setText(R.id.pei_out_text, "配送费" + StringUtils.getPriceRMB("" + item.getDeliveryPrice()));
                // 距离
                helper.setText(R.id.arrive_out_text, "距离 " + StringUtils.getDistance(item.getShopDistance()));
            } else {


                // 地址
                helper.setGone(R.id.near_location_ll, true);
                helper.setText(R.id.location_text, "地址" + item.getShopaddress());

            }
        }else {
            // 评分
            helper.setGone(R.id.star_bar,true);
            ((StarBar)helper.getView(R.id.star_bar)).setStarMark(item.getScore());

        }



        // 默认优惠券要赋值
        StringBuilder sb = new StringBuilder();
        // Coupon names are joined with a full-width comma, e.g. coupons A, B and C give "A，B，C".
        // The strip is hidden when the list is null or empty or the joined text is empty, and it
        // is hidden explicitly on each path because of view recycling.
        if (item.getCouponList() != null && item.getCouponList().size() > 0) {
            int size = item.getCouponList().size();
            for (int i = 0; i < size; i++) {
                sb.append(item.getCouponList().get(i).getName());
                if (i < size - 1) {
                    sb.append("，");
                }
            }

            if (StringUtils.isEmpty(sb.toString()))
                helper.setGone(R.id.hui_ll,false);
            else {
                helper.setGone(R.id.hui_ll, true);
                helper.setText(R.id.hui_text, sb.toString());
            }
        } else {
            helper.setGone(R.id.hui_ll, false);

        }


        RoundImageView roundImageView =  helper.getView(R.id.store_logo);
        ImageUtils.ImgLoder(mContext,item.getStoreLogo(),roundImageView);



        RecyclerView mRecycler = helper.getView(R.id.hRecyclerView);
        // Keeps the inner goods grid from scrolling on its own, so scroll gestures go to the outer
        // list.
        mRecycler.setNestedScrollingEnabled(false);


        // 设置3列的网格
        RVUtils.setGridLayout(mRecycler,mContext,3);


        // A new inner adapter is built on every bind and replaces the previous one on this
        // recycled RecyclerView at setAdapter below.
        BaseRVAdapter<HomeStoreBean.ObjBean.RowsBean.GoodsListBean> adapterNew =
                new BaseRVAdapter<HomeStoreBean.ObjBean.RowsBean.GoodsListBean>(R.layout.item_foods,item.getGoodsList()) {
                    @Override
                    public void getView(BaseViewHolder holder, HomeStoreBean.ObjBean.RowsBean.GoodsListBean subItem) {
                        LinearLayout llSet = holder.getView(R.id.img_height_ll);
                        ViewGroup.LayoutParams lp = llSet.getLayoutParams();
                        // Each goods image box is a third of the screen width minus 20, to match
                        // the three columns; a width of 1080 gives 1080/3 - 20 = 340.
                        lp.height = ScreenUtils.getScreenWidth(mContext)/3 - 20;
                        llSet.setLayoutParams(lp);

                        RoundImageView imageView = holder.getView(R.id.goods_img);
                        ImageUtils.ImgLoder(mContext,subItem.getMainImg(),imageView);

                        holder.setText(R.id.goods_price, StringUtils.getPrice(subItem.getPrice()));
                        holder.setText(R.id.goods_name,""+subItem.getName());

                    }
                };


        // 监听
        adapterNew.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent;
                // position indexes the captured row's goods list, the same list given to the inner
                // adapter. Only storeType 2 opens GoodsDetailActivity, with the key "goodId";
                // every other type opens GoodDetail with "goodsId", so each screen reads its own
                // key.
                HomeStoreBean.ObjBean.RowsBean.GoodsListBean goodsListBean = item.getGoodsList().get(position);
                if (item.getStoreType() == 3) {
                    intent = new Intent(mContext, GoodDetail.class);
                    intent.putExtra("goodsId",goodsListBean.getId());
                }else if (item.getStoreType() == 2){
                    intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodId",goodsListBean.getId());
                }else {
                    intent = new Intent(mContext, GoodDetail.class);
                    intent.putExtra("goodsId",goodsListBean.getId());
                }
                mContext.startActivity(intent);
            }
        });

        mRecycler.setAdapter(adapterNew);



    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // With classifyType 1 every row opens StoreDetail. Otherwise storeType 2 opens StoreDetail
        // and every other type opens MerchantStore. StoreDetail receives the id as a String built
        // by concatenation, while MerchantStore receives getId() unchanged.
        HomeStoreBean.ObjBean.RowsBean rowsBean = (HomeStoreBean.ObjBean.RowsBean) adapter.getData().get(position);
        Intent intent;


        if (classifyType == 1){
            intent = new Intent(mContext, StoreDetail.class);
            intent.putExtra("storeId",""+rowsBean.getId());
            mContext.startActivity(intent);
        }else {
            if (rowsBean.getStoreType() == 3){
                intent = new Intent(mContext, MerchantStore.class);
                intent.putExtra("storeId",rowsBean.getId());
                mContext.startActivity(intent);
            }else if (rowsBean.getStoreType() == 2){
                intent = new Intent(mContext, StoreDetail.class);
                intent.putExtra("storeId",""+rowsBean.getId());
                mContext.startActivity(intent);
            }else {
                intent = new Intent(mContext, MerchantStore.class);
                intent.putExtra("storeId",rowsBean.getId());
                mContext.startActivity(intent);
            }
        }
    }

}
