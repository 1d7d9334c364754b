/*
 * Shows a sign-in screen: onCreate inflates the layout, binds views through ButterKnife, sets the
 * title and then builds a grid of placeholder cells. Clicks on the three buttons all reach one
 * onClick method, which switches on the view id.
 */
package com.tormevex.yimaishop.sign;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.yimaishop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
@Route(path = "/main/SignActivity")
public class SignActivity extends BaseHeadActivity {
    @BindView(R.id.sign_img_btn)
    ImageView signImgBtn;
    @BindView(R.id.text_sign_count)
    TextView textSignCount;
    @BindView(R.id.text_count)
    TextView textCount;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.sign_data_btn)
    TextView signDataBtn;
    @BindView(R.id.luck_draw_btn)
    TextView luckDrawBtn;

    /**
     * Held as a field so the adapter outlives initView along with the list it drives.
     */
    BaseRVAdapter<String> rvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; until it runs the annotated fields are null.
        ButterKnife.bind(this);
        setTitle("签到");
        // initView relies on recycleView already being bound.
        initView();
    }

    private void initView(){
        // 假数据
        List<String> dataList = new ArrayList<>();
        for(int i=0;i<6;i++)
            dataList.add("demo"+i);

        // Disables the list's own nested scrolling so it does not compete with an enclosing
        // scrolling parent.
        recycleView.setNestedScrollingEnabled(false);


        // getView fills in nothing, so each cell shows item_sign_list as laid out.
        rvAdapter = new BaseRVAdapter<String>(R.layout.item_sign_list,dataList) {
            @Override
            public void getView(BaseViewHolder helper, String item) {

            }
        };
        // Four columns over six items gives two rows: a full row of 4, then a row of 2.
        RVUtils.setGridLayout(recycleView,mContext,4);
        recycleView.setAdapter(rvAdapter);
    }

    /**
     * One handler serves all three buttons; the binding class attaches it and passes the tapped
     * view, whose id picks the case.
     */
    @OnClick({R.id.luck_draw_btn, R.id.sign_data_btn, R.id.sign_img_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_img_btn:
                break;
            case R.id.sign_data_btn:
                break;
            case R.id.luck_draw_btn:
                break;
        }
    }
}
