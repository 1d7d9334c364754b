/*
 * Shows the details of one self-service application, identified by an int "id" extra. initView
 * posts the id as JSON to the details endpoint and fills the time, reason and type label from the
 * response. Nothing is shown unless the response is an ApplyDetailBean with state 1.
 */
package com.tormevex.yimaishop.usercenter.selfapply;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.ApplyDetailBean;

import java.util.HashMap;
import java.util.Map;

public class ApplyDetailActiviyt extends BaseHeadActivity {

    @BindView(R.id.apply_detail_name)
    TextView name;
    @BindView(R.id.apply_detail_time)
    TextView time;
    @BindView(R.id.apply_detail_detail)
    TextView detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_detail);
        ButterKnife.bind(this);

        setTitle(getString(R.string.apply_detail));

        initView();
    }

    private void initView() {
        Map<String, String> params = new HashMap<>();
        // A missing extra becomes 0, and the int is turned into a string, so id 42 is sent as
        // {"id":"42"} after JSON.toJSONString.
        params.put("id", "" + getIntent().getIntExtra("id", 0));

        // The listener receives the parsed response; the request itself is sent by the chained
        // jsonPost call, with ApplyDetailBean as the type to parse into.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                // Any other result object, or a state other than 1, leaves all three views
                // unchanged, with no message to the user.
                if (obj instanceof ApplyDetailBean) {
                    ApplyDetailBean b = (ApplyDetailBean) obj;
                    if (b.getState() == 1) {
                        // Concatenating with "" turns the value into text whatever its type.
                        time.setText("" + b.getObj().getAddtime());
                        detail.setText("" + b.getObj().getApplyReason());
                        // Maps the numeric type to a label, for example type 3 shows
                        // bank_card_change; type 7 and any value outside 1 to 8 share the same
                        // othre label.
                        switch (b.getObj().getApplyType()) {
                            case 1:
                                name.setText(getString(R.string.account_add));
                                break;
                            case 2:
                                name.setText(getString(R.string.phone_change));
                                break;
                            case 3:
                                name.setText(getString(R.string.bank_card_change));
                                break;
                            case 4:
                                name.setText(getString(R.string.zz));
                                break;
                            case 5:
                                name.setText(getString(R.string.tx_to_bank));
                                break;
                            case 6:
                                name.setText(getString(R.string.change_store));
                                break;
                            case 7:
                                name.setText(getString(R.string.othre));
                                break;
                            case 8:
                                name.setText(getString(R.string.g_transfer_balance));
                                break;
                            default:
                                name.setText(getString(R.string.othre));
                                break;
                        }
                    }
                }

            }
        }).jsonPost(BaseUrl.getUrl("/selfApply/details"), this, JSON.toJSONString(params), ApplyDetailBean.class, null, false, 0);
    }
}
