/*
 * Shows one store's goods categories as a vertical list in which each category row holds a
 * two-column grid of its subcategories. Each time the screen resumes, getStoreClasses posts the
 * store id to the server and GetNet receives the reply. A reply with state 1 is kept in bean
 * before GoodsClassListAdapter is built, because that adapter's constructor reads its data from
 * bean. Tapping a category name or a subcategory cell opens NewGoodListActivity with the store id
 * and that class's id, both as strings. The right title icon opens a popup anchored on view.
 */
package com.tormevex.yimaishop.shopstore;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.utils.ToolUtils;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodClassBean;
import com.tormevex.yimaishop.good.NewGoodListActivity;
import com.tormevex.yimaishop.utils.PopUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des : 商品分类
 */
public class GoodsClass extends BaseHeadActivity {

    @BindView(R.id.goods_class_list)
    RecyclerView mList;     //商品分类列表

    /**
     * Anchor view handed to PopUtils.headPopShow01 when the right title icon is tapped.
     */
    @BindView(R.id.good_class_view)
    View view;      //弹出显示的View

    /**
     * Holds the last reply whose state was 1; GoodsClassListAdapter's constructor reads getObj()
     * from it, so it must be set before that adapter is created.
     */
    private GoodClassBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_class);
        ButterKnife.bind(this);
        setTitle(getString(R.string.goods_class));
        // Sets only an icon on the right side of the title bar; tapping it reaches onRightClick.
        setTitleRight(null,getResources().getDrawable(R.mipmap.more001));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onRightClick() {
        super.onRightClick();
        PopUtils.headPopShow01(this, view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs in onResume rather than onCreate, so the categories are fetched again
        // and a new adapter is bound each time the screen comes back to the foreground.
        getStoreClasses();
    }

    //获取店内分类信息
    private void getStoreClasses() {
        Map<String, String> params = new HashMap<>();
        // The store id arrives as an int extra, with 1 used when it is absent, and is sent as
        // text; for example, 25 becomes {"id":"25"}.
        params.put("id", ""+getIntent().getIntExtra("storeID",1));
        // The reply is parsed into GoodClassBean and delivered to GetNet.loadHttp.
        new HttpConnect(new GetNet()).jsonPost(
                BaseUrl.getUrl("/online/store/goods/cat"), this,
                JSON.toJSONString(params), GoodClassBean.class, null, false, 0);
    }

    private class GetNet implements HttpListener {
        @Override
        public void loadHttp(Object obj) {
            // Replies of another type, or with a state other than 1, are ignored, and the list
            // keeps whatever it showed before.
            if (obj instanceof GoodClassBean) {
                GoodClassBean classBean = (GoodClassBean) obj;
                if (classBean.getState() == 1) {
                    LinearLayoutManager manager = new LinearLayoutManager(GoodsClass.this);
                    mList.setLayoutManager(manager);
                    // Assigned before the adapter is constructed on the next line, because the
                    // constructor reads bean.getObj().
                    bean = classBean;
                    GoodsClassListAdapter adapter = new GoodsClassListAdapter();
                    adapter.bindToRecyclerView(mList);
                }

            }
        }
    }

    //商品分类列表适配器
    private class GoodsClassListAdapter extends BaseQuickAdapter<GoodClassBean.ObjBean, BaseViewHolder> {
        public GoodsClassListAdapter() {
            // Each top-level category in the reply's obj list becomes one row of good_class_child.
            super(R.layout.good_class_child, bean.getObj());
        }

        @Override
        protected void convert(BaseViewHolder helper, final GoodClassBean.ObjBean item) {
            helper.setText(R.id.goods_class_good_class_name, item.getClassName());
            // Every convert call gives the nested list a fresh two-column grid manager and a fresh
            // child adapter built from this category's lowerLevel list.
            RecyclerView listView = helper.getView(R.id.goods_class_child_list);
            listView.setLayoutManager(new GridLayoutManager(GoodsClass.this, 2));

            GoodsClassChildListAdapter adapter = new GoodsClassChildListAdapter(item.getLowerLevel());
            helper.getView(R.id.goods_class_good_class_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GoodsClass.this, NewGoodListActivity.class);
                    // The extra key is spelled "stroeId" and holds the incoming storeID as a
                    // string, the same form MerchantStore's search button sends.
                    intent.putExtra("stroeId", ""+getIntent().getIntExtra("storeID",1));
                    intent.putExtra("innerClsId", ""+item.getGcId());
                    startActivity(intent);
                }
            });
            // Binds the child adapter to the nested RecyclerView; the item click listener is
            // attached to that same adapter on the next statement.
            adapter.bindToRecyclerView(listView);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(GoodsClass.this, NewGoodListActivity.class);
                    intent.putExtra("stroeId", ""+getIntent().getIntExtra("storeID",1));
                    // The position indexes item.getLowerLevel(), which is the same list the child
                    // adapter was built from, so it always points at the subcategory that was
                    // tapped.
                    intent.putExtra("innerClsId", ""+item.getLowerLevel().get(position).getGcId());
                    startActivity(intent);
                }
            });
        }
    }

    //商品分类列表内部Item适配器
    private class GoodsClassChildListAdapter extends BaseQuickAdapter<GoodClassBean.ObjBean.LowerLevelBean, BaseViewHolder> {
        public GoodsClassChildListAdapter(List<GoodClassBean.ObjBean.LowerLevelBean> data) {
            super(R.layout.item_goods_class, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodClassBean.ObjBean.LowerLevelBean item) {

            LinearLayout goodsClassLinear = helper.getView(R.id.goods_class_linear);
            // The cast relies on the cell's parent being the nested grid RecyclerView, whose
            // layout params are GridLayoutManager.LayoutParams.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) goodsClassLinear.getLayoutParams();
            // Even positions are the left column and odd positions the right. Each cell gets 6dp
            // on its outer side and 3dp on its inner side, so the gap between the two columns is
            // also 6dp. Position 0, for example, gets left 6, top 6, right 3 and bottom 0.
            if (helper.getLayoutPosition() % 2 == 0) {
                params.setMargins(ToolUtils.dip2px(GoodsClass.this, 6), ToolUtils.dip2px(GoodsClass.this, 6),
                        ToolUtils.dip2px(GoodsClass.this, 3), ToolUtils.dip2px(GoodsClass.this, 0));
            } else {
                params.setMargins(ToolUtils.dip2px(GoodsClass.this, 3), ToolUtils.dip2px(GoodsClass.this, 6),
                        ToolUtils.dip2px(GoodsClass.this, 6), ToolUtils.dip2px(GoodsClass.this, 0));
            }
            helper.setText(R.id.goods_class_goods_name, item.getClassName());
        }
    }
}
