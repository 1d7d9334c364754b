/*
 * Shows one profit record that MyProfitActivity passes as a Parcelable under the key profit,
 * filling its order id, time, content and amount into four text views and revealing extra views
 * for pending records.
 */
package com.tormevex.yimaishop.usercenter.myprofit;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ProfitRecordBean;

public class ProfitDetailActivity extends BaseHeadActivity {

    @BindView(R.id.profit_order_number)
    TextView profitOrderNumber;
    @BindView(R.id.profit_time)
    TextView profitTime;
    @BindView(R.id.profit_type)
    TextView profitType;
    @BindView(R.id.profit_in_account)
    TextView profitInAccount;
    @BindView(R.id.profit_in_out_of_account)
    TextView ofaAccount;
    @BindView(R.id.profit_type_desc_rl)
    RelativeLayout descRl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.profitdetail));
        initData();
    }

    /**
     * The row is used without a null check, so whoever starts this screen must supply the profit
     * extra.
     */
    private void initData() {
        ProfitRecordBean.ObjBean.RowsBean rowsBean = getIntent().getParcelableExtra("profit");
        profitOrderNumber.setText(rowsBean.getOrderId());
        profitTime.setText(rowsBean.getAddtime());
        profitType.setText(rowsBean.getContent());
        // The amount is shown without the + or - sign that the list adds.
        profitInAccount.setText("" + rowsBean.getMoney());
        // Only a status 1 record shows the description row and its label; for other status values
        // both keep the visibility set in the layout.
        if (rowsBean.getStatus()==1){
            descRl.setVisibility(View.VISIBLE);
            ofaAccount.setVisibility(View.VISIBLE);
        }
    }
}
