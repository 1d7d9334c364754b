/*
 * Lets the user pick a refund reason from a list fetched from the server and returns the choice to
 * the calling activity. onCreate sizes the window to full width and content height, adds a
 * RecyclerView created in code to frameLayout, reads the preselected index and calls getNet. Only
 * a successful reply stores objBeans and calls initData, which builds the adapter from that list.
 * Tapping a row finishes with RESULT_OK carrying the row's position, reason text and reason id.
 * The back arrow finishes without setting a result.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ReturnMoneyReasonBean;

import java.util.List;

public class RefundsCauseActivity extends BaseActivity {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.select_Re)
    RelativeLayout selectRe;
    private RecyclerView mList;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private List<ReturnMoneyReasonBean.ObjBean> objBeans;
    /**
     * Index of the currently chosen reason, from the "checkPosition" extra. It is 0 when the extra
     * is missing, so the first row is marked when the caller passes nothing.
     */
    private int checkPosition;
    @BindView(R.id.left_back)
    ImageView leftBack;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_detail);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        centerTitle.setText("退款原因");
        mList = new RecyclerView(this);
        frameLayout.addView(mList);
        leftBack.setVisibility(View.VISIBLE);
        checkPosition = getIntent().getIntExtra("checkPosition", 0);
        getNet();


    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        RefundsCauseAdapter adapter = new RefundsCauseAdapter();
        adapter.bindToRecyclerView(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("checkPosition", position);
                // The position is used directly as an index into objBeans. No header is added to
                // this adapter, so the two line up.
                intent.putExtra("checkMessage", objBeans.get(position).getReason());
                intent.putExtra("checkId", objBeans.get(position).getReasonId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.left_back)
    public void onClick() {
        finish();
    }

    private class RefundsCauseAdapter extends BaseQuickAdapter<ReturnMoneyReasonBean.ObjBean, BaseViewHolder> {


        public RefundsCauseAdapter() {
            // Uses objBeans as its data list, so it must be constructed after getNet has stored
            // the reply.
            super(R.layout.item_refunds_cause, objBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnMoneyReasonBean.ObjBean item) {
            ImageView imageLogo = helper.getView(R.id.iv_logo);
            // Only the row whose position equals checkPosition gets choose1; every other row gets
            // choose2. With checkPosition 2, the third row is marked.
            if (checkPosition == helper.getAdapterPosition()) {
                ImageUtils.LoadImgToBackground(RefundsCauseActivity.this, R.mipmap.choose1, imageLogo);
            } else {
                ImageUtils.LoadImgToBackground(RefundsCauseActivity.this, R.mipmap.choose2, imageLogo);
            }
            helper.setText(R.id.tv_title, item.getReason());
        }
    }

    /**
     * 获取退款原因的数据
     */

    public void getNet() {
        // Posts with no request body. Any reply that is not a ReturnMoneyReasonBean with state 1
        // leaves the list empty.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonObject) {
                if (jsonObject instanceof ReturnMoneyReasonBean) {
                    ReturnMoneyReasonBean bean = (ReturnMoneyReasonBean) jsonObject;
                    if (bean.getState() == 1) {
                        objBeans = bean.getObj();
                        initData();
                    }

                }
            }
        }).jsonPost(BaseUrl.getUrl("/order/return/reasons"), this, null, ReturnMoneyReasonBean.class, null, false, 0);


    }
}
