/*
 * Shows the signed-in user's invitation page in a web view loaded from a stored base URL, and lets
 * the user share or save it. onCreate binds views, applies the web settings in initView and then
 * loads the page with the user id in its query. The title-bar menu and the bound buttons turn
 * either the invitation layout or the web view into a bitmap through createViewBitmap. That bitmap
 * then goes to a share popup, a share helper or the media store. The flag field is shared by both
 * save paths, so an image is written at most once per activity instance.
 */
package com.tormevex.yimaishop.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseFullHeadActivity;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.tormevex.yimaishop.utils.ShareSendUtils;
import com.tormevex.yimaishop.utils.X5WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other modules can open it by its route string.
 */
@Route(path = "/user/MyCodeActivity")
public class MyCodeActivity extends BaseFullHeadActivity {

    @BindView(R.id.my_invite_web)
    X5WebView webView;
    @BindView(R.id.my_invition_code_re)
    RelativeLayout myInvitationRl2;
    @BindView(R.id.my_invite_bg)
    ImageView myInviteBg;
    @BindView(R.id.my_invition_code_qr_code_ll)
    RelativeLayout relativeLayout;
    @BindView(R.id.my_invition_code_qr_code_2)
    ImageView myInvitionCodeQrCode2;
    @BindView(R.id.my_invition_code_tv)
    SuperTextView myInvitionCodeTv;
    /**
     * Rebuilt each time the share item is picked; itemsOnClick reads it, which works because the
     * popup is assigned before it is shown.
     */
    private RewritePopwindow mPopwindow;
    /**
     * Stays 0 until the first save to the media store, then becomes 1; both save paths check and
     * set it, so every later save is skipped.
     */
    private int flag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycodexml);
        ButterKnife.bind(this);

        setTitle(getString(R.string.mycode));
        setTitleRight(null, getResources().getDrawable(R.mipmap.more001));

        // When no login bean or no user id is stored, the id stays empty.
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(this, false);
        String id = "";
        if (objBean != null && objBean.getUserId() != null) {
            id = objBean.getUserId();
        }

        // The settings must be in place before loadUrl so that JavaScript and DOM storage apply to
        // the first load.
        initView();

        // The same id fills both query values: with base "B" and id "42" the request is
        // "B?userid=42&userName=42".
        webView.loadUrl(getSp().getString("invitationCodeURL", "")
                + "?userid=" + id
                + "&userName=" + id);

        // Runs setmToolbar(true, ...) 100 ms after creation; the my_text click and the bound click
        // handlers call it with false.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setmToolbar(true, mActivity);
            }
        }, 100);


        findViewById(R.id.my_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmToolbar(false, mActivity);
            }
        });


    }


    @Override
    protected void onRightClick() {
        super.onRightClick();
        // The item order fixes the positions seen in onItemClick: 0 is share, 1 is save.
        List<TieBean> items = new ArrayList<>();
        items.add(new TieBean(getString(R.string.immediate_sharing)));
        items.add(new TieBean(getString(R.string.save_photo)));
        DialogUIUtils.showSheet(this, items, getString(R.string.cancle),
                Gravity.BOTTOM, true, true,
                new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            mPopwindow = new RewritePopwindow(mActivity, itemsOnClick);

                            // Hides the QQ entry, leaving the WeChat targets that itemsOnClick
                            // handles.
                            mPopwindow.getContentView().findViewById(R.id.qqhaoyou).setVisibility(View.GONE);
                            mPopwindow.showAtLocation((View) findViewById(R.id.my_invition_code_re), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                                    0, 0);
                        } else {

                            // Only the first save writes the snapshot and shows the toast; a later
                            // pick of this item does nothing.
                            if (flag == 0) {
                                flag = 1;
                                // Snapshots the invitation layout, not the web view, and inserts
                                // it with an empty title and description.
                                MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), createViewBitmap(myInvitationRl2), "", "");
                                toast("保存成功!");
                                return;
                            }
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
    }

    /**
     * Wide viewport with overview mode fits the page to the screen width, and text zoom stays at
     * 100 percent. LOAD_NO_CACHE makes each load fetch from the network. The plain chrome and view
     * clients keep navigation inside this view, and JavaScript and DOM storage are enabled for the
     * page's scripts.
     */
    private void initView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setBuiltInZoomControls(true); // 支持缩放
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setSupportZoom(true);
        webSetting.setTextZoom(100); //缩放比例

        webView.getSettings().setBlockNetworkImage(false);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        webSetting.setJavaScriptEnabled(true);
    }

    //自定义按钮监听(使用自定义PopupWindow)
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Dismisses the popup and resets the window alpha to 1 before sharing, so the dimmed
            // background is undone even for ids that share nothing.
            mPopwindow.dismiss();

            mPopwindow.backgroundAlpha(mActivity, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou://点微信好友
                    // Shares a snapshot of the web view, unlike the save paths, which capture the
                    // invitation layout.
                    ShareUtils.showShareFileImg(mActivity, SHARE_MEDIA.WEIXIN, createViewBitmap(webView));
                    break;
                case R.id.pengyouquan://点微信朋友圈
                    ShareUtils.showShareFileImg(mActivity, SHARE_MEDIA.WEIXIN_CIRCLE, createViewBitmap(webView));
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap at 4 bytes per pixel,
     * so a 1080 by 1920 view takes about 8.3 MB. A view not yet laid out has zero size, which
     * Bitmap.createBitmap rejects with IllegalArgumentException.
     */
    private Bitmap createViewBitmap(View v) {
        //创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }


    /**
     * Clicks arrive through the binding class. The background and my_invite_ll call
     * setmToolbar(false, ...), 01 shares a snapshot of the invitation layout and 02 saves it.
     */
    @OnClick({R.id.my_invite_bg, R.id.my_invite_ll, R.id.my_invitioncode_01, R.id.my_invitioncode_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_invite_bg:
                setmToolbar(false, mActivity);
                break;
            case R.id.my_invite_ll:
                setmToolbar(false, mActivity);
                break;
            case R.id.my_invitioncode_01:
                ShareSendUtils sendTools = new ShareSendUtils();
                sendTools.sharePicture(this, createViewBitmap(myInvitationRl2));
                break;
            case R.id.my_invitioncode_02:

                // Shares flag with the sheet's save item, so whichever path saves first is the
                // only one that writes; the toast below is still shown on every tap.
                if (flag == 0) {
                    flag = 1;
                    MediaStore.Images.Media.insertImage(getContentResolver(), createViewBitmap(myInvitationRl2), "", "");
                }
                toast(getString(R.string.save_success));
                break;
        }
    }
}
