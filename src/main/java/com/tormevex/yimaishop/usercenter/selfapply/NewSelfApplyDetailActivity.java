/*
 * Shows one application passed in by the list screen: its name, add time, audit time and reason,
 * plus a status label and colour chosen from the (orderType, status) pair. The same pair decides
 * whether the reason text is hidden and whether the submit button is made visible. onClick uses
 * orderType alone to choose the next screen. initData must run after ButterKnife.bind, since it
 * writes to the bound views.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.NewSelfApplyBean;
import com.tormevex.yimaishop.usercenter.business.BusunessActivity;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

public class NewSelfApplyDetailActivity extends BaseHeadActivity {

    @BindView(R.id.new_selfapply_detail_name)
    TextView name;
    @BindView(R.id.new_selfapply_detail_apply_time)
    TextView applyTime;
    @BindView(R.id.new_selfapply_detail_examine_time)
    TextView examineTime;
    @BindView(R.id.new_selfapply_detail_apply_desc)
    TextView applyDesc;
    @BindView(R.id.new_selfapply_detai_desc)
    TextView desc;
    @BindView(R.id.new_selfapply_detail_state)
    TextView detail_state_tv;
    @BindView(R.id.new_selfapply_sumbit)
    SuperTextView newSelfapplySumbit;

    /**
     * Read from the intent in initData and used again by onClick; null until initData runs.
     */
    private NewSelfApplyBean.ObjBean newselfapplyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_selfapply_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.apply_detail));

        initData();
    }

    private void initData() {
        // Requires the extra under the key the list screen writes. If it is absent, this is null
        // and the next line throws.
        newselfapplyBean = getIntent().getParcelableExtra("newselfapplyBean");
        name.setText(newselfapplyBean.getProjectName());
        applyTime.setText(newselfapplyBean.getAddTime());
        examineTime.setText(newselfapplyBean.getAuditTime());
        desc.setText(newselfapplyBean.getReason());

        // For example, type 1 status 2 shows shenghe_failed in yellow and makes the button
        // visible, while type 1 status 1 shows yishenghe in green and hides the reason. Cases that
        // set no colour, such as type 2 status 3, keep the layout's colour. Pairs not listed leave
        // applyDesc as the layout had it. The button is only ever made visible here, never hidden,
        // so without a VISIBLE case it keeps its layout visibility.
        if (newselfapplyBean.getOrderType() == 1) {
            switch (newselfapplyBean.getStatus()) {
                case -2:
                    applyDesc.setText(getString(R.string.time_limit));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;

                case 0:
                    applyDesc.setText(getString(R.string.auditing));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    applyDesc.setText(getString(R.string.yishenghe));
                    applyDesc.setTextColor(getResources().getColor(R.color.color_23B900));
                    // INVISIBLE rather than GONE, so the reason view still keeps its space in the
                    // layout.
                    desc.setVisibility(View.INVISIBLE);
                    break;

                case 2:
                    applyDesc.setText(getString(R.string.shenghe_failed));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;
            }
        }else if(newselfapplyBean.getOrderType() == 2){
            switch (newselfapplyBean.getStatus()){
                case -2:
                    applyDesc.setText(getString(R.string.time_limit));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    break;
                case -1:
                    applyDesc.setText(getString(R.string.in_apply));
                    applyDesc.setTextColor(getResources().getColor(R.color.color_23B900));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    applyDesc.setText(getString(R.string.audit_ok));
                    applyDesc.setTextColor(getResources().getColor(R.color.color_23B900));
                    desc.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    applyDesc.setText(getString(R.string.look_shop_apply_close));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    // Literal text, unlike the other labels, and this case sets no colour.
                    applyDesc.setText("店铺违规关闭");
                    break;
            }


        }else if(newselfapplyBean.getOrderType() == 3){
            switch (newselfapplyBean.getStatus()){
                case -2:
                    applyDesc.setText(getString(R.string.time_limit));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    break;

                case -1:
                    //正在申请
                    applyDesc.setText(getString(R.string.in_apply));
                    applyDesc.setTextColor(getResources().getColor(R.color.color_23B900));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;

                case 0:
                    //申请店铺
                    applyDesc.setText(getString(R.string.in_entity_shop_apply));
                    applyDesc.setTextColor(getResources().getColor(R.color.color_23B900));
                    break;

                case 2:
                    //通过
                    applyDesc.setText(getString(R.string.audit_ok));
                    desc.setVisibility(View.INVISIBLE);
                    break;

                case 3:
                    applyDesc.setText(getString(R.string.look_shop_apply_close));
                    applyDesc.setTextColor(getResources().getColor(R.color.colorYellow));
                    newSelfapplySumbit.setVisibility(View.VISIBLE);
                    break;

            }


        }
    }

    /**
     * Bound to the submit button. Type 1 opens AccountSafeActivity, types 2 and 3 both open
     * BusunessActivity, and any other type does nothing. It relies on initData having already set
     * newselfapplyBean.
     */
    @OnClick(R.id.new_selfapply_sumbit)
    public void onClick() {
        if (newselfapplyBean.getOrderType() == 1) {
            startActivity(new Intent(this, AccountSafeActivity.class));

        }else if(newselfapplyBean.getOrderType() == 2){
            startActivity(new Intent(this, BusunessActivity.class));

        }else if(newselfapplyBean.getOrderType() == 3){
            startActivity(new Intent(this, BusunessActivity.class));
        }
    }
}
