/*
 * Fetches the user's invitation data from the shareCode endpoint and shows each returned image as
 * a page in a ViewPager. Each page overlays the invite code and either a loaded image or a QR code
 * generated on the device. A load runs when the fragment becomes visible if there is no user id or
 * the id differs from the one cached in userId. An UpdateUserCenterEvent with reloadPage 0 clears
 * that cache so the next visibility triggers a load. The poster button shares the current page
 * either as a mini-program share or as a bitmap sent to WeChat, chosen by invitationType.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.coorchice.library.SuperTextView;
import com.google.zxing.WriterException;
import com.tormevex.libcomm.base.BaseFragmentLazy;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.ZxingUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.InviteBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.utils.ZoomOutPageTransformer;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/InviteFriendFragment")
public class InviteFriendFragment extends BaseFragmentLazy {
    @BindView(R.id.invitation_code_root)
    LinearLayout linearLayout;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.code_share_3d_view_pager)
    ViewPager viewPager;
    /**
     * Holds the image URLs from the last response. It is replaced whole on each reply and handed
     * to the adapter by reference.
     */
    private List<String> mImg = new ArrayList<>();
    private boolean shareMini = true;//分享小程序二维码:true,app版本二维码：false
    private ViewPager3D pager3D;
    /**
     * Loaded as an image in mini mode, or encoded as a QR code in app mode.
     */
    private String invitationCodeUrl;
    private String inviteCode;
    /**
     * Stores the user id of the last load. For example, with cached 42 and current 42 nothing
     * reloads, while current 57 reloads and stores 57. The empty string makes any non-empty id
     * count as changed.
     */
    private String userId = "";
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onFirstUserVisible() {
        // With no user id there is nothing to compare, so every call reloads. Otherwise a request
        // is sent only when the id differs from the cached one.
        if (StringUtils.isEmpty(getUserId())) {
            initData();
        } else {
            if (!getUserId().equals(userId)) {
                userId = getUserId();
                initData();
            }
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Applies the same reload rule as onFirstUserVisible each time the screen becomes visible
        // again.
        if (StringUtils.isEmpty(getUserId())) {
            initData();
        } else {
            if (!getUserId().equals(userId)) {
                userId = getUserId();
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserCenterEvent event) {
        // Only reloadPage 0 clears the cache. Any other value leaves the reload decision to the id
        // comparison alone.
        if (event.getReloadPage() == 0) {
            userId = "";
        }
    }

    @Override
    public void permissionAgree() {
        super.permissionAgree();
    }

    /**
     * AndPermission calls this when the permissions requested under REQUEST_CODE_PERMISSION_MULTI
     * are granted.
     */
    @PermissionYes(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiYes(@NonNull List<String> grantedPermissions) {
        permissionAgree();
    }


    @PermissionNo(REQUEST_CODE_PERMISSION_MULTI)
    private void getMultiNo(@NonNull List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, REQUEST_CODE_SETTING)
                    .setMessage("您拒绝了应用的必要权限将无法继续操作，请先去权限中心开启对应权限")
                    .setPositiveButton("好的")
                    .setNegativeButton("不用了", null)
                    .show();
        }
        // permissionRefuse runs whether or not the settings dialog was shown.
        permissionRefuse();
    }

    private void initData() {
        // Posts to the shareCode endpoint and expects an InviteBean reply. On error the nodata
        // view is shown, and tapping it calls this method again.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // The no-data view is hidden on any reply, even one that is not an InviteBean or
                // has no images.
                nodata.setVisibility(View.GONE);
                if (data instanceof InviteBean) {
                    InviteBean inviteBean = (InviteBean) data;
                    invitationCodeUrl = inviteBean.getObj().getInvitationCodeUrl();
                    inviteCode = inviteBean.getObj().getInviteCode();
                    mImg = inviteBean.getObj().getInvitationCodeImgs();
                    // invitationType 1 selects mini-program sharing, and any other value selects
                    // the app QR mode.
                    shareMini = inviteBean.getObj().getInvitationType() == 1;
                    // A null or empty image list leaves the pager as it was and only shows a
                    // toast.
                    if (mImg != null && mImg.size() > 0) {  //获取到图片url
                        init3dViewPager();
                    } else {
                        toast("暂无邀请数据");
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int type) {
                nodata.setVisibility(View.VISIBLE);
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/shareCode"), getActivity(), null, InviteBean.class, null, false, 0);
    }

    private void init3dViewPager() {
        // A new adapter is built on every load with images. Its pages read inviteCode, shareMini
        // and invitationCodeUrl when they are created, so they show the latest reply.
        pager3D = new ViewPager3D(mContext, mImg);
        viewPager.setAdapter(pager3D);
        // The offscreen limit equals the image count, for example 5 for five images. Pages are
        // then kept rather than destroyed and re-inflated while swiping.
        viewPager.setOffscreenPageLimit(mImg.size());
        // A negative margin of 100 pixels makes neighbouring pages overlap the edges of the
        // current one.
        viewPager.setPageMargin(-100);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // The previous listener is removed first so repeated loads do not stack listeners on the
        // same pager.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the selected position as an Integer tag on the pager.
                viewPager.setTag(Integer.valueOf(position));
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @OnClick({R.id.nodata, R.id.code_share_poster, R.id.code_share_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nodata:
                initData();
                break;
            case R.id.code_share_poster:
                //分享图片
                View view = viewPager.getChildAt(viewPager.getCurrentItem());
                if (shareMini) {
                    // Mini mode passes the page view, a caption containing the user id, and
                    // mini-program parameters built from the user id.
                    ShareUtils.shareMiniProgram(mContext, view, "我的邀请码：" + getUserId(), ShareUtils.getMiniAppsJsonPamas(getUserId(), "", 0));
                } else {
                    // App mode renders the page into a bitmap and shares it as an image to WeChat.
                    ShareUtils.showShareFileImg(mActivity, SHARE_MEDIA.WEIXIN, makeView2Bitmap(view));
                }
                break;
            case R.id.code_share_link:  //分享链接
                break;
        }
    }

    /**
     * view转化为bitmap
     */
    public Bitmap makeView2Bitmap(View view) {
        // The bitmap matches the view's current size, so the view must already be laid out. A
        // width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing onto the canvas copies the view's current look, children included, into the
        // bitmap.
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fg_invite_friend;
    }

    /**
     * Inflates one page per image URL. The count comes from the list given at construction, not
     * from the fragment's current mImg.
     */
    class ViewPager3D extends PagerAdapter {
        private Context mContext;
        private List<String> mImg = new ArrayList<>();

        ViewPager3D(Context context, List<String> mImg) {
            this.mContext = context;
            this.mImg = mImg;
        }

        @Override
        public int getCount() {
            return mImg.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_code_img, container, false);
            SuperTextView imageView = view.findViewById(R.id.img_item_img);
            ImageView imageViewLogo = view.findViewById(R.id.img_item_logo);
            TextView inviteCodeView = view.findViewById(R.id.code_share_number);
            inviteCodeView.setText("" + inviteCode);
            imageView.setUrlImage(mImg.get(position));
            // Mini mode loads invitationCodeUrl into the logo slot. Otherwise that URL is encoded
            // as a 100 by 100 QR code, with the launch logo bitmap passed to the encoder.
            if (shareMini) {
                ImageUtils.ImgLoder(mContext, invitationCodeUrl, imageViewLogo);
            } else {
                try {
                    imageViewLogo.setImageBitmap(ZxingUtils.createQRCode(invitationCodeUrl, 100, 100, BitmapFactory.decodeResource(getResources(), R.mipmap.launch_logo)));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            // The inflated view itself is returned as the page key, which isViewFromObject
            // compares by identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
