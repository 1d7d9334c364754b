/*
 * Binds store rows into a compact list showing name, score with a star bar, address, distance,
 * coupon names and logo, and routes row taps to a store screen. classifyType, set through
 * setClassifyType, is read at bind time and again at tap time. At bind time it decides whether
 * storeType 1 rows show start price and delivery fee, and at tap time it picks the destination
 * screen. The adapter registers itself as its own row click listener.
 */
package com.tormevex.yimaishop.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.libcomm.view.StarBar;
import com.tormevex.libline.store.StoreDetail;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HomeStoreBean;
import com.tormevex.yimaishop.shopstore.MerchantStore;

public class ZTStoreAdapter extends BaseQuickAdapter<HomeStoreBean.ObjBean.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Starts with no rows and registers itself so that row taps reach onItemClick.
     */
    public ZTStoreAdapter() {
        super(R.layout.item_store_zt_item, null);
        setOnItemClickListener(this);
    }

    private int classifyType = 2;


    public void setClassifyType(int type){
        classifyType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final HomeStoreBean.ObjBean.RowsBean item) {
        // 店铺名字
        helper.setText(R.id.store_name,item.getShopname());

        int storeType = item.getStoreType();

        helper.setVisible(R.id.sale_out_text,storeType == 1);


        // Hidden on every bind because row views are recycled. Only classifyType 1 with storeType
        // 1 shows it again below.
        helper.setGone(R.id.near_store_ll,false);

        // 分数
        helper.setText(R.id.start_count,item.getScore() + "分");

        ((StarBar)helper.getView(R.id.star_bar)).setStarMark(item.getScore());

        helper.setText(R.id.location_text,item.getShopaddress());

        helper.setText(R.id.distance_text, "距离 " + StringUtils.getDistance(item.getShopDistance()));

        if (classifyType == 1) {
            if (storeType == 1) {
                helper.setGone(R.id.near_store_ll, true);

                // 起送金额
                helper.setText(R.id.start_out_text, "起送" + StringUtils.getPriceRMB("" + item.getStartPrice()));
                // 配送费 使用StringUtils后显示
                helper.setText(R.id.pei_out_text, "配送费" + StringUtils.getPriceRMB("" + item.getDeliveryPrice()));

            }
        }


        // 默认优惠券要赋值
        StringBuilder sb = new StringBuilder();
        // Names are joined with a full-width comma, e.g. A and B give "A，B". The strip is hidden
        // when the list is null or empty or the joined text is empty.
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


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // classifyType 1 or storeType 2 opens StoreDetail with the id as a String, and any other
        // storeType opens MerchantStore with getId() unchanged. The receiving screens therefore
        // read different extra types.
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
