/*
 * Turns an integer order status into a row display and into a detail-screen launch. setTextShow
 * sets a red dot and a status string. The three intent builders share one shape: pick the target
 * activity, add "jumpType" 2 when the caller is a ReturnListActivity, pass orderId as a string and
 * the raw OrderStatus, then translate OrderStatus into a small "ReturnStatus" code through a
 * switch before starting the activity. The status groups in setTextShow line up with the groups in
 * the builders. For example, 210, 305 and 600 all show return_list_money_success and give
 * ReturnStatus 1 in setReturnMoneyIntent.
 */
package com.tormevex.yimaishop.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;

/**
 * Stateless helpers with package-private static methods, called from the order screens in this
 * package.
 */
public class OrderStatusShowUtils {
    /**
     * Every matched case sets the same red dot, and only the string resource differs between
     * groups. A status with no case, such as 795 or 391, leaves both the image and the text
     * unchanged. The context is used only to resolve string resources.
     */
    static void setTextShow(BaseActivity context, ImageView mImage, TextView mText, int OrderStatus) {
        switch (OrderStatus) {
            case 210:
            case 305:
            case 600:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.return_list_money_success));
                break;
            case 220:
            case 310:
            case 610:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.bareturn_list_money_success04));
                break;
            case 230:
            case 315:
            case 620:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.return_list_money_success01));
                break;
            case 240:
            case 320:
            case 630:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.bareturn_list_money_success02));
                break;
            case 250:
            case 325:
            case 640:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.bareturn_list_money_success03));
                break;
            case 260:
            case 330:
            case 373:
            case 650:
            case 737:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.orderdetail_shensu_ing));
                break;
            case 270:
            case 660:
            case 740:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.orderdetail_shensu_success));
                break;
            // This group shows the same orderdetail_shensu_success text as 270/660/740 and
            // 382/760. setReturnShellIntent still tells the three groups apart with ReturnStatus
            // 2, 5 and 4.
            case 280:
            case 340:
            case 680:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.orderdetail_shensu_success));
                break;
            case 290:
            case 345:
            case 379:
            case 670:
            case 750:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.orderdetail_shensu_fail));
                break;
            case 355:
            case 700:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_wait_do));
                break;
            case 360:
            case 710:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_cancle));
                break;
            case 365:
            case 720:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_fail));
                break;
            case 367:
            case 730:
            case 385:
            case 770:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_success));
                break;
            case 370:
            case 733:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_cancle));
                break;
            case 382:
            case 760:
                mImage.setImageResource(R.mipmap.dot_red);
                mText.setText(context.getString(R.string.orderdetail_shensu_success));
                break;
            case 388:
            case 780:
            case 790:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_success));
                break;
            // 394 has a case of its own but the same image and text as the 388/780/790 group.
            case 394:
                mImage.setImageResource(R.drawable.dot_red);
                mText.setText(context.getString(R.string.orderdetail_return_good_success));
                break;
        }
    }

    /**
     * Opens RefundMoneyDetailActivity for the refund-money statuses that setTextShow lists first.
     */
    static void setReturnMoneyIntent(Activity context, int OrderStatus, int orderId) {
        Intent refundIntent = new Intent(context, RefundMoneyDetailActivity.class);
        // jumpType 2 records that the screen was opened from the return list.
        // RefundGoodActivity.back reads the same key that way, and the default is 1 when it is
        // absent.
        if (context instanceof ReturnListActivity) {
            refundIntent.putExtra("jumpType", 2);
        }
        // Concatenating with "" sends the id as a String, for example 42 becomes "42", so the
        // receiver must read it with getStringExtra, as RefundGoodActivity does.
        refundIntent.putExtra("orderId", orderId + "");
        refundIntent.putExtra("OrderStatus", OrderStatus);
        // There are five groups of three codes each. For example, OrderStatus 315 gives
        // ReturnStatus 2. Any status outside these groups still starts the activity, but without a
        // ReturnStatus extra.
        switch (OrderStatus) {
            case 210:
            case 305:
            case 600:
                refundIntent.putExtra("ReturnStatus", 1);
                break;
            case 220:
            case 310:
            case 610:
                refundIntent.putExtra("ReturnStatus", 5);
                break;
            case 230:
            case 315:
            case 620:
                refundIntent.putExtra("ReturnStatus", 2);
                break;
            case 240:
            case 320:
            case 630:
                refundIntent.putExtra("ReturnStatus", 3);
                break;
            case 250:
            case 325:
            case 640:
                refundIntent.putExtra("ReturnStatus", 4);
                break;
        }
        context.startActivity(refundIntent);
    }

    /**
     * Opens ReturnGoodDetailActivity for the return-goods statuses, with the same jumpType and
     * orderId handling as setReturnMoneyIntent.
     */
    static void setReturnGoodIntent(Activity context, int OrderStatus, int OrderId) {
        Intent refundIntent = new Intent(context, ReturnGoodDetailActivity.class);
        if (context instanceof ReturnListActivity) {
            refundIntent.putExtra("jumpType", 2);
        }
        refundIntent.putExtra("orderId", OrderId + "");
        refundIntent.putExtra("OrderStatus", OrderStatus);
        // There are six ReturnStatus values here, 1 to 6. 795 and 391 map to 5 here even though
        // setTextShow has no case for them. For example, 385 gives 2 and 710 gives 6.
        switch (OrderStatus) {
            case 355:
            case 700:
                refundIntent.putExtra("ReturnStatus", 1);
                break;
            case 367:
            case 730:
            case 385:
            case 770:
                refundIntent.putExtra("ReturnStatus", 2);
                break;
            case 370:
            case 733:
                refundIntent.putExtra("ReturnStatus", 4);
                break;
            case 365:
            case 720:
                refundIntent.putExtra("ReturnStatus", 3);
                break;
            case 360:
            case 710:
                refundIntent.putExtra("ReturnStatus", 6);
                break;
            case 388:
            case 780:
            case 790:
            case 795:
            case 391:
            case 394:
                refundIntent.putExtra("ReturnStatus", 5);
                break;
        }
        context.startActivity(refundIntent);
    }

    /**
     * Opens SellerRefundDetailActivity for the codes that setTextShow labels with the
     * orderdetail_shensu strings.
     */
    static void setReturnShellIntent(Activity context, int OrderStatus, int orderId) {
        Intent refundIntent = new Intent(context, SellerRefundDetailActivity.class);
        if (context instanceof ReturnListActivity) {
            refundIntent.putExtra("jumpType", 2);
        }
        refundIntent.putExtra("orderId", orderId + "");
        refundIntent.putExtra("OrderStatus", OrderStatus);
        // Codes map to ReturnStatus values 1 to 5. For example, 373 gives 1, 680 gives 2, 750
        // gives 3, 760 gives 4 and 740 gives 5. Unlisted codes start the activity with no
        // ReturnStatus extra.
        switch (OrderStatus) {
            case 330:
            case 373:
            case 260:
            case 650:
            case 737:
                refundIntent.putExtra("ReturnStatus", 1);
                break;
            case 340:
            case 680:
            case 280:
                refundIntent.putExtra("ReturnStatus", 2);
                break;
            case 345:
            case 670:
            case 379:
            case 750:
            case 290:
                refundIntent.putExtra("ReturnStatus", 3);
                break;
            case 270:
            case 660:
            case 740:
                refundIntent.putExtra("ReturnStatus", 5);
                break;
            case 382:
            case 760:
                refundIntent.putExtra("ReturnStatus", 4);
                break;
        }
        context.startActivity(refundIntent);
    }
}
