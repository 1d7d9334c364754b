/*
 * Turns JPush broadcasts into navigation inside the shop app. onReceive switches on the intent
 * action. A tapped notification has its message id looked up over HTTP in getMessageDetail, and
 * the response is mapped to a screen. A custom message is shown as a local notification by
 * dealPushData, through a channel on Android 8.0 and later or through NotificationUtils before
 * that. Both paths end in getJumpIntent, which picks the activity and extras from a PushDataBean's
 * type, id and url; registration and plain received-notification broadcasts are only logged.
 */
package com.tormevex.yimaishop.push;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.MyLogger;
import com.tormevex.libcomm.utils.NotificationUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.collage.CollageHomepage;
import com.tormevex.yimaishop.coupon.HpGetCouponCenter;
import com.tormevex.yimaishop.coupon.OnTimeBuyActivity;
import com.tormevex.yimaishop.entity.PushDataBean;
import com.tormevex.yimaishop.entity.PushDetailBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.ActivityTitleWebView;
import com.tormevex.yimaishop.outbuying.OutBuyingMainActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;

public class JpushBroadCast extends BroadcastReceiver {

    private String TAG = "JpushBroadCast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every branch below reads from the extras, so a broadcast without them is dropped before
        // its action is even checked.
        if (bundle == null) {
            MyLogger.e(TAG, "bundle  is  null !!!!!!!");
            return;
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            MyLogger.e(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            MyLogger.e(TAG, "用户点击打开了通知");
            MyLogger.e(TAG, "Action:  ACTION_NOTIFICATION_OPENED" + "cn.jpush.android.intent.MESSAGE_RECEIVED");
            String messageID = bundle.getString("cn.jpush.android.MSG_ID");

            // Without a message id there is nothing to ask the server about, so tapping such a
            // notification opens nothing.
            if (StringUtils.isEmpty(messageID)) {
                MyLogger.e(TAG, "pushData  is  null !!!!!!!");
                return;
            }

            getMessageDetail(context, messageID);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            MyLogger.e(TAG, "接受到推送下来的通知");
            MyLogger.e(TAG, "Action:  " + "cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            MyLogger.e(TAG, "接受到推送下来的自定义消息");
            MyLogger.e(TAG, "Action:  ACTION_MESSAGE_RECEIVED " + "cn.jpush.android.intent.MESSAGE_RECEIVED");
            // The message text becomes the notification body; the tap target comes separately,
            // from the EXTRA key read in doBackData.
            String pushData = bundle.getString("cn.jpush.android.MESSAGE");
            if (StringUtils.isEmpty(pushData)) {
                MyLogger.e(TAG, "pushData  为空");
                return;
            }
            MyLogger.e(TAG, "pushData: " + pushData);

            dealPushData(context, bundle);
        }
    }


    /**
     * 处理推送的消息
     *
     * @param context
     * @param extras
     */
    private void dealPushData(Context context, Bundle extras) {
        //适配8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            createNotificationChannel(context);
            //发送通知
            sendSubscribeMsg(context, extras);
        } else {
            //普通通知栏
            NotificationUtils notificationUtils = new NotificationUtils(context);
            // Below Android 8.0 no channel is needed; the title is fixed and the tap intent comes
            // from the same doBackData used on newer versions.
            notificationUtils.sendNotification(context, "颐脉新零售"
                    , extras.getString("cn.jpush.android.MESSAGE")
                    , doBackData(context, extras));
        }
    }

    /**
     * 创建通知通道
     * (必须在8以上)
     *
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(Context context) {
        // The id subscribe must match the channel id given to the builder in sendSubscribeMsg.
        // This runs for every custom message, and recreating a channel with an existing id does
        // not add a second one.
        NotificationChannel channel = new NotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        //获取通知管理
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * 发送订阅的消息
     *
     * @param context
     */

    public void sendSubscribeMsg(Context context, Bundle extras) {
        //1.获取用户通知管理
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the fixed id 2 below, so each new message replaces the
        // previous one in the shade instead of stacking.
        System.out.println("极光" + extras.getString("cn.jpush.android.MSG_ID"));
        //2.创建用户构建器
        Notification notify = new NotificationCompat.Builder(context, "subscribe")
                .setContentTitle("颐脉新零售")
                .setContentText(extras.getString("cn.jpush.android.MESSAGE"))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.launch_logo)
                .setContentIntent(doBackData(context, extras))
                .setAutoCancel(true)
                .build();

        //3.发送用户通知
        notificationManager.notify(2, notify);
    }


    /**
     * 根据推送附加数据生成点击通知后跳转的PendingIntent
     */
    public PendingIntent doBackData(Context thisCxt, Bundle extras) {
        // The EXTRA string is parsed as JSON into a PushDataBean. Request code 0 with
        // FLAG_UPDATE_CURRENT means a PendingIntent matching an earlier one is reused, but with
        // the new extras.
        return PendingIntent.getActivity(thisCxt, 0,
                getJumpIntent(thisCxt, JSON.parseObject(extras.getString("cn.jpush.android.EXTRA"), PushDataBean.class)),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Maps a push payload to the screen a tap should open. A null bean gives MainActivity.
     * Otherwise type 1 opens goods detail, 2 a store, 3 a goods list, 4 a web page, 5 to 8 screens
     * that take no extras, and any other value MainActivity. For example, type 3 with id 42 gives
     * a GoodList intent whose gcId is the string 42, while types 1 and 2 pass the id as getID
     * returns it.
     */
    private Intent getJumpIntent(Context context, PushDataBean pushDataBean) {
        Intent i = new Intent(context, MainActivity.class);
        if (pushDataBean != null) {
            switch (pushDataBean.getType()) {
                case 1:
                    i = new Intent(context, GoodDetail.class);
                    i.putExtra("goodsId", pushDataBean.getID());
                    break;
                case 2:
                    i = new Intent(context, MerchantStore.class);
                    i.putExtra("storeId", pushDataBean.getID());
                    break;
                case 3:
                    i = new Intent(context, GoodList.class);
                    i.putExtra("gcId", pushDataBean.getID() + "");
                    break;
                case 4:
                    i = new Intent(context, ActivityTitleWebView.class);
                    i.putExtra("jumpActivityUrl", pushDataBean.getUrl() + "");
                    break;
                case 5:
                    i = new Intent(context, OnTimeBuyActivity.class);
                    break;
                case 6:
                    i = new Intent(context, HpGetCouponCenter.class);
                    break;
                case 7:
                    i = new Intent(context, CollageHomepage.class);
                    break;
                case 8:
                    i = new Intent(context, OutBuyingMainActivity.class);
                    break;
                default:
                    i = new Intent(context, MainActivity.class);
                    break;
            }
        }
        return i;
    }


    /**
     * 请求消息详情
     *
     * @param context
     * @param messageID
     */
    private void getMessageDetail(final Context context,
                                  String messageID) {

        // The request is asynchronous, so the activity is started from this listener once the
        // detail arrives, after onReceive has returned.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                Intent it = new Intent(context, MainActivity.class);
                // A result that is not a PushDetailBean starts nothing.
                if (object instanceof PushDetailBean) {
                    //url 为推送信息里点击的链接地址
                    PushDetailBean pushDetailBean = (PushDetailBean) object;
                    PushDataBean pushDataBean = new PushDataBean();
                    // relationId, classfy and url are copied into the same fields that custom
                    // messages fill, so both paths share one mapping; with no obj the bean keeps
                    // its defaults.
                    if (pushDetailBean.getObj() != null) {
                        pushDataBean.setID(pushDetailBean.getObj().getRelationId());
                        pushDataBean.setType(pushDetailBean.getObj().getClassfy());
                        pushDataBean.setUrl(pushDetailBean.getObj().getUrl());
                    }

                    // The context comes from a broadcast receiver rather than an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work.
                    context.startActivity(getJumpIntent(context, pushDataBean).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }).jsonGet(BaseUrl.getUrl("/jpush/message/detail") + "?messageId=" + messageID,
                context, PushDetailBean.class, "", false, 0);
    }


}
