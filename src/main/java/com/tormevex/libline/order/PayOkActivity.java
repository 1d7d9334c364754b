/*
 * Shows the payment-success layout. onCreate sets the content and title, then initView looks up
 * that layout's line and text views into fields and attaches a click listener to the call button.
 * callPhone asks for confirmation in a dialog before opening the dialer with the given number.
 */
package com.tormevex.libline.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;

/**
 * Description：支付成功
 */
public class PayOkActivity extends BaseHeadActivity {

    private View payokline;
    private TextView payokshopaddress, payokshopname, payokordervaliditytime, payokorderg,
            orderdetailsumnumber, payokordersumprice, payokordertime, payokordercode, payokordernumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);

        setTitle(getString(R.string.pay_ok));
        initView();
    }

    /**
     * findViewById needs the layout in place, which onCreate ensures by calling this after
     * setContentView.
     */
    private void initView() {
        payokline = findViewById(R.id.pay_ok_line);
        payokshopaddress = (TextView) findViewById(R.id.pay_ok_shop_address);
        payokshopname = (TextView) findViewById(R.id.pay_ok_shop_name);
        payokordervaliditytime = (TextView) findViewById(R.id.pay_ok_order_validity_time);
        payokorderg = (TextView) findViewById(R.id.pay_ok_order_g);
        orderdetailsumnumber = (TextView) findViewById(R.id.order_detail_sum_number);
        payokordersumprice = (TextView) findViewById(R.id.pay_ok_order_sum_price);
        payokordertime = (TextView) findViewById(R.id.pay_ok_order_time);
        payokordercode = (TextView) findViewById(R.id.pay_ok_order_code);
        payokordernumber = (TextView) findViewById(R.id.pay_ok_order_number);

        findViewById(R.id.pay_ok_call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void callPhone(String phoneNum) {
        MyDialog.dialogShow(this, getString(R.string.seller_phone) + phoneNum,
                getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // but does not place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                    }

                    @Override
                    public void noClick() {

                    }
                });
    }
}
