/*
 * Runs the start screen by requesting a set of runtime permissions through AndPermission, and the
 * result decides the next step on the StartView. On grant the view is asked to load its
 * background. On denial the view gets the refused list and then PermissionPass. getBg posts to the
 * app-start endpoint, stores the returned flags and share URLs in shared preferences, sets the
 * returned image as the layout background and makes a tap open a goods page, a goods list or a web
 * page. The isClick flag is shared by the click handler, both request listeners and
 * PermissionPassRunnable.
 */
package com.tormevex.yimaishop.main.mpresenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.bean.AppInfoBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.AppInfoUtils;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.SPUtils;
import com.tormevex.yimaishop.entity.StartBean;
import com.tormevex.yimaishop.good.GoodDetail;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.main.MyWebView;
import com.tormevex.yimaishop.main.mview.StartView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class StartPresenter{

    /**
     * Links the request in getPerMission to the two annotated result methods below; AndPermission
     * matches them by this code, so all three must use the same value.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Package-private so PermissionPassRunnable can reach the view; set once in the constructor.
     */
    StartView mStartView;

    public StartPresenter(StartView startView) {
        mStartView = startView;
    }

    /**
     * Sends the app-start request. Only a StartBean response with state 1 is acted on, and only
     * that path or the error path calls PermissionPass.
     */
    public void getBg(BaseActivity baseActivity, RelativeLayout startLayout){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(final Object obj) {
                if (obj instanceof StartBean) {
                    StartBean startBean = (StartBean) obj;
                    if (startBean.getState() == 1) {
//                        加载app信息
                        AppInfoBean.ObjBean appBean = new AppInfoBean.ObjBean();
                        // Copies the three image ids into an AppInfoBean so AppInfoUtils can load
                        // the shared app images.
                        appBean.setAppGoodsImg(startBean.getObj().getGoodsImageId());
                        appBean.setAppHeadimg(startBean.getObj().getMemberIconId());
                        appBean.setAppLogo(startBean.getObj().getStoreImageId());
                        AppInfoUtils.loadAppinfoImg(appBean);
                        // Each value is written as text through + "", so a number 1 is stored as
                        // "1" and readers must parse these strings.
                        getSp().putString("showG", startBean.getObj().getIsShowG() + "");
                        getSp().putString("isShowGSymbol", startBean.getObj().getIsShowGSymbol() + "");
                        getSp().putString("showHouse", startBean.getObj().getIsShowDigitalHouse() + "");
                        getSp().putString("showIM", startBean.getObj().getIsShowIm() + "");
                        // Stored as a boolean, unlike its neighbours: true only when the server
                        // sends exactly 1, so 0 or 2 both give false.
                        getSp().putBoolean("isShowSales", startBean.getObj().getIsShowSales()==1);
                        getSp().putString("isShowLoveHelp", startBean.getObj().getIsShowLoveHelp() + "");
                        getSp().putString("invitationCodeURL", startBean.getObj().getInvitationCodeURL() + "");
                        getSp().putString("shareOfflineGoodsURL", startBean.getObj().getShareOfflineGoodsURL() + "");
                        getSp().putString("shareOfflineStoreURL", startBean.getObj().getShareOfflineStoreURL() + "");
                        getSp().putString("shareOnlineGoodsURL", startBean.getObj().getShareOnlineGoodsURL() + "");
                        getSp().putString("shareOnlineStoreURL", startBean.getObj().getShareOnlineStoreURL() + "");
                        getSp().putString("showDigitalHouseURL", startBean.getObj().getShowDigitalHouseURL() + "");
                        getSp().putString("showImURL", startBean.getObj().getShowImURL() + "");
                        getSp().putString("personalCenterImageId", startBean.getObj().getPersonalCenterImageId() + "");
                        getSp().putString("memberIconId", startBean.getObj().getMemberIconId() + "");
                        // Guarded with TextUtils.isEmpty so a null or empty URL is stored as the
                        // empty string rather than through concatenation.
                        getSp().putString("appH5URL", TextUtils.isEmpty(startBean.getObj().getAppH5URL()) ? "" :
                                startBean.getObj().getAppH5URL());


//                        设置背景
                        ImageUtils.LoadImgToBackground(baseActivity, startBean.getObj().getImgUrl(), startLayout);
//                        图片点击事件
                        final int type = startBean.getObj().getType();
                        // type is read once and captured, so each tap uses the value from this
                        // response; a type other than 1, 2 or 3 leaves the tap with no effect.
                        startLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (type) {
                                    case 1:
                                        // Each branch sets isClick before starting its target
                                        // activity and passes jumpType 2 along.
                                        isClick = true;
                                        Intent intent = new Intent(baseActivity, GoodDetail.class);
                                        intent.putExtra("goodsId", startBean.getObj().getRelateId());
                                        intent.putExtra("jumpType", 2);
                                        baseActivity.startActivity(intent);
                                        break;
                                    case 2:
                                        isClick = true;
                                        Intent intent1 = new Intent(baseActivity, GoodList.class);
                                        // The category id is sent as a String here, while case 1
                                        // passes getRelateId's value as it is.
                                        intent1.putExtra("gcId", startBean.getObj().getRelateId() + "");
                                        intent1.putExtra("jumpType", 2);
                                        baseActivity.startActivity(intent1);
                                        break;
                                    case 3:
                                        isClick = true;
                                        Intent intentHelpWeb = new Intent(baseActivity, MyWebView.class);
                                        intentHelpWeb.putExtra("jumpUrl", startBean.getObj().getLinkUrl() + "");
                                        intentHelpWeb.putExtra("title", "活动");
                                        intentHelpWeb.putExtra("jumpType", 2);
                                        baseActivity.startActivity(intentHelpWeb);
                                        break;
                                }
                            }

                        });
                        // Passes the flag's value at this moment; the listener above only changes
                        // it on a later tap.
                        mStartView.PermissionPass(isClick);
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // Any error code leads straight to PermissionPass, so the view still moves on when
                // the start request fails.
                mStartView.PermissionPass(isClick);
            }
        }).jsonPost(BaseUrl.getUrl("/base/appstart"), baseActivity, null, StartBean.class, null, false, 6);
    }

    /**
     * Only ever set to true in this class, by a tap on the start image; read by getBg, the error
     * path and PermissionPassRunnable.
     */
    boolean isClick = false;

    /**
     * Fetches the shared preferences helper from BaseApplication on each call instead of keeping a
     * reference.
     */
    protected SPUtils getSp() {
        return BaseApplication.getSpUtil();
    }

    /**
     * Asks for storage, camera, location, phone-state and wake-lock permissions in one request;
     * callback(this) makes AndPermission deliver the result to the annotated methods on this
     * presenter.
     */
    public void getPerMission(final BaseActivity baseActivity){
        AndPermission.with(baseActivity)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.READ_PHONE_STATE", "android.permission.WAKE_LOCK")
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shows the library's rationale dialog whenever AndPermission asks for an
                        // explanation before asking again.
                        AndPermission.rationaleDialog(baseActivity, rationale).show();
                    }
                })
                .start();
    }

    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        // On grant the view is only asked for its background; PermissionPass follows later from
        // getBg's listeners.
        mStartView.getBackGround();
    }

    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // On denial the refused list reaches the view first, then PermissionPass runs at once on
        // this thread, so no start request is sent from here.
        mStartView.PermissionRefuse(deniedPermissions);
        new PermissionPassRunnable(this).run();
    }
}
