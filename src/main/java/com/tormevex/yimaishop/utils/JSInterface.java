/*
 * Bridges JavaScript in a WebView to native screens. The page calls the @JavascriptInterface
 * methods, either the JSON dispatcher KwebViewAction or one of the single-purpose methods, to open
 * activities, read the token or user id, save screenshots or open a share popup. Bridge methods
 * run on a WebView background thread, so work that touches windows, dialogs or the activity's
 * lifecycle is posted to the supplied Handler. The share popup's click listener reads mBean from
 * the latest KwebViewAction call and dismisses the popup held in mPopwindow.
 */
package com.tormevex.yimaishop.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.JSBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.good.spec.PurchaseDialog;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.ActivityTitleWebView;
import com.tormevex.yimaishop.main.ActivityWebView;
import com.tormevex.yimaishop.main.LookPictureActivity;
import com.tormevex.yimaishop.shopstore.MerchantStore;
import com.tormevex.yimaishop.usercenter.wallet.NewMyBalanceActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class JSInterface {
    private Activity mContext;
    private WebView mWeb;
    private Handler mHandler;
    /**
     * Replaced by JSRunnable each time the share popup opens; itemsOnClick dismisses this
     * instance.
     */
    private RewritePopwindow mPopwindow;
    /**
     * Overwritten on every KwebViewAction call, so the share buttons use the data of the latest
     * call.
     */
    private JSBean mBean;

    /**
     * 将View保存到相册
     *
     * @param v
     */
    private void saveImage(View v) {
        Bitmap bitmap;
        // Draws the view at its current laid-out size and inserts the bitmap into the system
        // gallery with an empty title and description.
        bitmap = createViewBitmap(v);
        MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, "", "");
    }

    /**
     * 获取一个 View 的缓存视图
     */
    private Bitmap createViewBitmap(View v) {
        // Width and height come from the last layout; a view that is not laid out yet has a size
        // of 0, and createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    private static Bitmap getWebViewBitmap(WebView webView) {
        // getContentHeight is in CSS pixels, so it is multiplied by the scale to cover the whole
        // page in screen pixels, not just the visible part.
        int height = (int) (webView.getContentHeight() * webView.getScale());
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);//这里画完了
        return bitmap;
    }

    public JSInterface(Activity context, WebView web, Handler handler) {
        this.mContext = context;
        this.mWeb = web;
        this.mHandler = handler;
    }

    /**
     * H5页面JSON回调
     *
     * @param JsonData
     */
    @JavascriptInterface
    public String KwebViewAction(String JsonData) {
        // JSBean supplies an integer index that selects the action below. Indexes 10 and 14 return
        // a string to the page; every other path returns null.
        mBean = JSON.parseObject(JsonData, JSBean.class);
        switch (mBean.getIndex()) {
            case 0: //跳转登录
                // Object's default toString is "class name@hash", so the part before '@' tells
                // LoginActivity which activity asked for login.
                mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("contextTips", mContext.toString().split("@")[0]));
                break;
            case 1: //跳转商品详情
                mContext.startActivity(new Intent(mContext, GoodDetail.class).putExtra("goodsId", mBean.getData().getGoodsId()));
                break;
            case 2: //跳转商铺首页
                // The store id arrives as a string and is parsed to int; a non-numeric value
                // throws NumberFormatException out of the bridge call.
                mContext.startActivity(new Intent(mContext, MerchantStore.class).putExtra("storeId", Integer.parseInt(mBean.getData().getStoreId())));
                break;
            case 3: //跳转首页
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                break;
            case 4: //跳转到我的钱包
                mContext.startActivity(new Intent(mContext,NewMyBalanceActivity.class));
                break;

            case 6: //跳转购物车
                toast("跳转购物车 JSInterface");
                break;

            case 7: //跳转到H5页面 获有标题的
                mContext.startActivity(new Intent(mContext, ActivityTitleWebView.class).putExtra("jumpActivityUrl",mBean.getData().getUrl()));
                break;


            case 8: //调转到分区商品
                mContext.startActivity(new Intent(mContext, GoodList.class).putExtra("gcId",mBean.getData().getGoodsId()).putExtra("contentId",mBean.getData().getContentId()));
                break;

            case 9:   //立即购买
                // Copied to a local so the posted step uses this call's bean even if a later call
                // replaces mBean before it runs.
                final JSBean buyBean = mBean;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        buyNowNet(buyBean);
                    }
                });
                break;

            case 10:
               return new HttpConnect().haveToken(mContext);

            case 11: //弹出分享窗口
                   // The popup is built on the handler's thread instead of the bridge thread.
                   // Index 11 shares a link card, while index 16 opens the same popup but shares
                   // only the goods image.
                   mHandler.postDelayed(new JSRunnable(mWeb), 0);
                break;
            case 12: //长按保存截屏事件
                try {
                    // Exceptions from capturing or inserting the image are caught, and their
                    // message is shown as a toast.
                    MediaStore.Images.Media.insertImage(mContext.getContentResolver(), viewShot(mWeb), "", "");
                    toast("截屏成功");
                }catch (Exception e){
                    e.printStackTrace();
                    toast(e.getMessage());
                }

                break;

            case 13: //关闭当前页面
                // finish touches the activity lifecycle, so it is posted rather than called on the
                // bridge thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mContext.finish();
                    }
                });
                break;
            case 14:
                // A null stored login maps to an empty string for the page.
                LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
                if (objBean == null)
                    return "";
                else
                    return objBean.getUserId();
            case 15: //查看大图
                // The cast to ArrayList is needed for putStringArrayListExtra; any other List
                // implementation throws ClassCastException.
                mContext.startActivity(new Intent(mContext, LookPictureActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) mBean.getData().getImgs()).putExtra("currentPosition", mBean.getData().getCurrent()));
                break;
            case 16:
                mHandler.postDelayed(new JSRunnable(mWeb), 0);
                break;

            case 17: //点击下单
                String goodsUrl = "";
                if (!TextUtils.isEmpty(mBean.getData().getGoodsData().getGoodsCoupons().getCouponUrl())){//优惠链接存在
                    goodsUrl = mBean.getData().getGoodsData().getGoodsCoupons().getCouponUrl();
                }else {//直接用商品链接
                    goodsUrl = mBean.getData().getGoodsData().getGoodsUrl();
                }
                break;

            default:
                break;
        }
        return null;
    }

    /**
     * 将view转换为bitmap
     */
    public Bitmap viewShot(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the view report its full desired size rather than its on-screen
        // size, so the bitmap can be larger than the visible area.
        view.measure(widthSpec, heightSpec);
        // If the view measures to zero in either dimension, null is returned, and callers must
        // handle that.
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // On OutOfMemoryError, a garbage collection is requested and the allocation is
                // tried once more; a second failure returns null.
                System.gc();
                try {
                    bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e2) {
                    return null;
                }
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
            view.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Closes the popup first, then shares the fields of mBean according to the tapped button.
     */
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(mContext, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    // Index 16 shares only the goods image to WeChat Moments; any other index
                    // shares a link card built from the name, description, image and share URL.
                    if(mBean.getIndex()==16){
                        ShareUtils.showShareFileImg(mContext, SHARE_MEDIA.WEIXIN_CIRCLE,mBean.getData().getGoodsImgUrl());

                    }else {
                        ShareUtils.showShare(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, mBean.getData().getGoodsName(),mBean.getData().getDesc(),mBean.getData().getGoodsImgUrl(), mBean.getData().getShareUrl());
                    }

                    break;
                case R.id.qqhaoyou:   // 现将链接复制到粘贴板
                {
                    ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText(null, mBean.getData().getShareUrl()));
                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }
                }
                toast("已复制到粘贴板");
                    break;
            }
        }
    };

    /**
     * Creates the purchase dialog, then posts the goods id and activeState as a JSON body to the
     * SKU endpoint. On success, it re-serializes the result to JSON and hands it with the int
     * goods id to the dialog before showing it. A non-numeric goods id throws
     * NumberFormatException inside the callback.
     */
    private void buyNowNet(JSBean bean) {
        PurchaseDialog dialog = new PurchaseDialog(mContext, 1, bean.getData().getActiveState());
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getData().getGoodsId());
        map.put("activeState", bean.getData().getActiveState() + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                String jsonData = JSON.toJSONString(result);
                int id = Integer.parseInt(bean.getData().getGoodsId());
                dialog.create(jsonData, id);
                dialog.show();
            }
        }).jsonPost(BaseUrl.getUrl("/online/goods/selectGoodsSku"), mContext, JSON.toJSONString(map), null, null, true, 0);
    }

    @JavascriptInterface
    public void downloadPic(ArrayList list) {
        Toast.makeText(mContext, "123131231313", Toast.LENGTH_SHORT);
    }

    @JavascriptInterface
    public String downloadPic() {
        Toast.makeText(mContext, "1111", Toast.LENGTH_SHORT);
        return "";
    }


    /**
     * 跳转详情
     */
    @JavascriptInterface
    public void jumpActivityGoods(int goodsId) {
        // Here goodsId is put as an int extra, whereas index 1 of KwebViewAction puts the string
        // from JSBean.
        Intent intent = new Intent(mContext, GoodDetail.class);
        intent.putExtra("goodsId", goodsId);
        mContext.startActivity(intent);
    }

    /**
     * 跳转店铺
     */
    @JavascriptInterface
    public void jumpActivityStore(int storeId) {
        Intent intent = new Intent(mContext, MerchantStore.class);
        intent.putExtra("storeId", storeId);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpActivity(int activityId) {
    }

    /**
     * JavascriptInterface
     * 跳转H5页面
     */
    @JavascriptInterface
    public void jumpActivityH5(String URL) {

        Intent intent = new Intent(mContext, ActivityWebView.class);
        intent.putExtra("jumpUrl", URL);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public String getToken() {
        return new HttpConnect().haveToken(mContext);
    }

    @JavascriptInterface
    public void jumpLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("contextTips", mContext.toString().split("@")[0]);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public String getUserId() {
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(mContext, false);
        if (objBean == null) return "";
        else return objBean.getUserId();
    }


    @JavascriptInterface
    public void goShopCar() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("jumpActivity", 3);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpActivityClass(int gcId, int contentId) {
        Intent intent = new Intent(mContext, GoodList.class);
        intent.putExtra("gcId", gcId + "");//分区id
        intent.putExtra("contentId", contentId + "");//后台定义的id
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void saveImageClick() {
        // Nothing happens when no WebView was supplied. Otherwise the WebView is saved at its
        // current size, and a toast confirms.
        if (mWeb != null) {
            saveImage(mWeb);
            toast("保存成功");
        }
    }

    @JavascriptInterface
    public void back() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mContext.finish();
            }
        });
    }

    @JavascriptInterface
    public void shareGoods(String JsonData) {
        Log.v("JsonData", JsonData);
        // Empty data is ignored. Any other payload is only logged and opens the share popup, whose
        // buttons then share the content held in mBean.
        if (TextUtils.isEmpty(JsonData)) return;
        if (mWeb != null) {
            mHandler.postDelayed(new JSRunnable(mWeb), 0);
        }

    }

    private void toast(String msg) {
        // ToastCompat catches a BadTokenException raised when the window is already gone, and the
        // empty listener ignores it.
        ToastCompat.makeText(mContext, msg, Toast.LENGTH_SHORT).setBadTokenListener(new BadTokenListener() {
            @Override
            public void onBadTokenCaught(@NonNull Toast toast) {
            }
        }).show();
    }


    /**
     * Opens the share popup at the bottom centre of the given view and stores it in mPopwindow so
     * that itemsOnClick can dismiss it. Exceptions while showing it are printed and swallowed.
     */
    private class JSRunnable implements Runnable {
        private View mView;

        JSRunnable(View v) {
            this.mView = v;
        }

        public void run() {
            try {
                mPopwindow = new RewritePopwindow(mContext, itemsOnClick);
                mPopwindow.showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
