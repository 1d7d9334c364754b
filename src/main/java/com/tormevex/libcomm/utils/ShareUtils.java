/*
 * Shares web pages, images and mini-program cards through the WeChat open SDK to a chat or the
 * timeline, and opens mini programs. Web-page shares and URL image shares first load a bitmap
 * through Glide. Glide calls back later with the bitmap or with null, and that callback builds a
 * WXMediaMessage and passes it to send. send creates an IWXAPI, chooses the scene from the
 * SHARE_MEDIA value and shows a toast if the request is not accepted. Mini-program cards are built
 * at once from a snapshot of a view.
 */
package com.tormevex.libcomm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.global.StaticString;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wendu.dsbridge.CompletionHandler;

/**
 * 微信分享与小程序：网页链接、图片和小程序卡片经微信开放SDK发给好友（WEIXIN）或朋友圈（WEIXIN_CIRCLE）
 */
public class ShareUtils {

    /**
     * 缩略图边长（像素），微信限制缩略图不超过32KB
     */
    private static final int THUMB_SIZE = 120;
    /**
     * 小程序卡片封面宽度（像素），微信限制不超过128KB
     */
    private static final int MINI_COVER_WIDTH = 300;

    /**
     * 打开微信小程序
     */
    public static void launchMiniProgram(Context context, String path, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, StaticString.WX_KEY);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName identifies the mini program to open and path the page inside it; both are
        // passed on unchanged.
        req.userName = userName;
        req.path = path;
        api.sendReq(req);
    }

    /**
     * 分享网页链接：标题、描述、缩略图（imageUrl，加载失败时不带缩略图）和链接地址
     */
    public static void showShare(Activity activity, SHARE_MEDIA media, String title, String desc, String imageUrl, String url) {
        // A null handler makes the callback skip the completion report.
        showShare(activity, media, title, desc, imageUrl, url, null);
    }

    /**
     * 同上；发出后handler收到"1"（已交给微信）或"0"（未能交给微信）
     */
    public static void showShare(final Activity activity, final SHARE_MEDIA media, final String title, final String desc,
                                 String imageUrl, final String url, final CompletionHandler<String> handler) {
        // Glide loads a bitmap bounded by THUMB_SIZE on each side; the message is built only once
        // loading ends, so this method returns before anything is sent.
        loadBitmap(activity, imageUrl, THUMB_SIZE, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap thumb) {
                WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
                message.title = title;
                message.description = desc;
                if (thumb != null) {
                    // The loaded bitmap is scaled again so both sides fit within THUMB_SIZE while
                    // keeping the aspect ratio: 240x180 gives scale min(0.5, 0.667) = 0.5, so the
                    // thumb is 120x90.
                    float scale = Math.min((float) THUMB_SIZE / thumb.getWidth(), (float) THUMB_SIZE / thumb.getHeight());
                    // Math.max(1, ...) keeps each side at least one pixel, since
                    // createScaledBitmap rejects zero sizes; a 1000x2 strip scales by 0.12 and its
                    // height rounds to 0.
                    message.setThumbImage(Bitmap.createScaledBitmap(thumb, Math.max(1, Math.round(thumb.getWidth() * scale)),
                            Math.max(1, Math.round(thumb.getHeight() * scale)), true));
                }
                // sent reflects only whether sendReq accepted the request, and that is what the
                // handler receives.
                boolean sent = send(activity, message, media, "webpage");
                if (handler != null) {
                    handler.complete(sent ? "1" : "0");
                }
            }
        });
    }

    /**
     * 分享一张图片
     */
    public static void showShareFileImg(Activity activity, SHARE_MEDIA media, Bitmap bitmap) {
        // A null bitmap arrives here when the URL overload failed to load its image, so the user
        // gets a toast instead of an empty share.
        if (bitmap == null) {
            Toast.makeText(activity, "图片生成失败，无法分享", Toast.LENGTH_SHORT).show();
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumb is THUMB_SIZE wide and its height follows the aspect ratio in integer math,
        // e.g. 1080x1920 gives 120x213. The inner max guards against a zero width and the outer
        // one against a zero height.
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true));
        send(activity, message, media, "img");
    }

    /**
     * 分享网络图片：先加载图片，再按图片分享
     */
    public static void showShareFileImg(final Activity activity, final SHARE_MEDIA media, String imageUrl) {
        // Size 0 loads the image at its original size; that bitmap becomes the shared image, and
        // the Bitmap overload derives the thumbnail from it.
        loadBitmap(activity, imageUrl, 0, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                showShareFileImg(activity, media, bitmap);
            }
        });
    }

    /**
     * 以小程序卡片分享给微信好友：封面为view当前的画面，打开小程序首页并带上pamas（getMiniAppsJsonPamas）；
     * 不支持小程序的微信打开邀请页（启动时下发的invitationCodeURL）
     */
    public static void shareMiniProgram(Context context, View view, String title, String params) {
        WXMiniProgramObject mini = new WXMiniProgramObject();
        mini.userName = StaticString.MINI_APPS_ID;
        // params is appended as given after pamas=; getMiniAppsJsonPamas builds the JSON that is
        // expected here.
        mini.path = StaticString.MINI_APPS_PATH + "?pamas=" + params;
        // An empty string is used when no invitation URL has been saved.
        mini.webpageUrl = BaseApplication.getSpUtil().getString("invitationCodeURL", "");
        // The release type opens the published mini program rather than a development or trial
        // build.
        mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(mini);
        message.title = title;
        // A view that has not been laid out has zero size; the card is then sent without a cover
        // instead of failing in createBitmap.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            // RGB_565 uses two bytes per pixel, half of ARGB_8888, and drops transparency, which
            // keeps the snapshot small.
            Bitmap cover = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            view.draw(new Canvas(cover));
            // The cover is scaled to MINI_COVER_WIDTH with a proportional height, e.g. a 750x600
            // view gives 300x240.
            message.setThumbImage(Bitmap.createScaledBitmap(cover, MINI_COVER_WIDTH,
                    Math.max(1, MINI_COVER_WIDTH * cover.getHeight() / cover.getWidth()), true));
        }
        // Mini-program cards always go to a chat session.
        send(context, message, SHARE_MEDIA.WEIXIN, "miniProgram");
    }

    /**
     * 小程序参数（JSON）：邀请人、商品id（没有时为空串）和类型
     */
    public static String getMiniAppsJsonPamas(String userId, String goodsId, int type) {
        JSONObject json = new JSONObject();
        json.put("userid", userId);
        json.put("goodsId", goodsId);
        json.put("type", type);
        // The keys are userid, goodsId and type, with type written as a JSON number.
        return json.toJSONString();
    }

    private static boolean send(Context context, WXMediaMessage message, SHARE_MEDIA media, String type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, StaticString.WX_KEY);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins the share type with the current millisecond count, so each request
        // gets its own tag that also names its kind.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only WEIXIN_CIRCLE goes to the timeline; any other value, including null, goes to a chat
        // session.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false return from sendReq triggers the toast, and the same boolean is returned to the
        // caller.
        boolean sent = api.sendReq(req);
        if (!sent) {
            Toast.makeText(context, "分享失败，请确认已安装微信", Toast.LENGTH_SHORT).show();
        }
        return sent;
    }

    /**
     * One callback covers both outcomes, so each caller handles success and failure in one method.
     */
    private interface BitmapCallback {
        /**
         * 加载失败时bitmap为null
         */
        void onBitmap(Bitmap bitmap);
    }

    /**
     * 加载网络图片；size大于0时按该边长缩小，否则原尺寸
     */
    private static void loadBitmap(Activity activity, String url, int size, final BitmapCallback callback) {
        // Target.SIZE_ORIGINAL asks Glide not to downsample; a positive size bounds both sides by
        // size.
        int side = size > 0 ? size : Target.SIZE_ORIGINAL;
        // Glide.with(activity) ties the load to the activity's lifecycle, so a load still running
        // when the activity is destroyed is cleared and the callback may never run.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>(side, side) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onBitmap(null);
            }

            // This target keeps no reference to the bitmap after passing it on, so there is
            // nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
