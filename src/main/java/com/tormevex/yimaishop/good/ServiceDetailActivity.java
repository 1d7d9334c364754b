/*
 * Shows the guarantee tags of one good as a vertical list inside a window sized to its content.
 * onCreate binds views, adds a RecyclerView built in code and posts the good's ids to the detail
 * endpoint. Only when the reply parses as GoodDetailBean does the callback store the guarantee
 * list and call initData, which attaches a layout manager and an adapter built on that list and
 * shows the close icon; clicking it finishes the activity.
 */
package com.tormevex.yimaishop.good;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.GoodDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailActivity extends BaseActivity {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.right_img)
    ImageView right_img;
    private RecyclerView mList;
    private List<GoodDetailBean.ObjBean.GuaranteeBean> guaranteeList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        // Full width but only as tall as the content needs.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows nothing until initData gives it a layout manager and adapter after the reply
        // arrives.
        mList = new RecyclerView(this);
        frameLayout.addView(mList);
        getGoodDetail();
    }

    @OnClick({R.id.right_img})
    public void onClick() {
        finish();
    }
    private void initData(){
        right_img.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        // Must run after guaranteeList is assigned, because the adapter's constructor reads that
        // field.
        ServiceAdapter serviceAdapter = new ServiceAdapter();
        serviceAdapter.bindToRecyclerView(mList);
    }

    //获取商品详情接口
    private void getGoodDetail() {
        Map<String, String> paths = new HashMap<>();

        // timesId is sent only when the extra exists and is not -1; id is always sent, as "-1" if
        // missing. For id 42 without timesId the body is {"id":"42"}.
        if (getIntent().getIntExtra("timesId",-1)!=-1){
            paths.put("timesId", getIntent().getIntExtra("timesId",-1)+"");
        }
        paths.put("id", getIntent().getIntExtra("id",-1)+"");

        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Any other result is ignored, so the list stays empty and the close icon is not
                // made visible here.
                if (o instanceof GoodDetailBean) {
                    GoodDetailBean goodDetailBean = (GoodDetailBean) o;
                    guaranteeList = goodDetailBean.getObj().getGuarantee();
                    initData();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/basis"), this,
                JSON.toJSONString(paths),
                GoodDetailBean.class, null, false, 0);
    }

    private class ServiceAdapter extends BaseQuickAdapter<GoodDetailBean.ObjBean.GuaranteeBean, BaseViewHolder> {

        public ServiceAdapter() {
            super(R.layout.item_service, guaranteeList);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodDetailBean.ObjBean.GuaranteeBean item) {
            // Each row shows only the guarantee entry's tag name.
            helper.setText(R.id.item_service_title,item.getTag_name());
        }
    }
}
