/*
 * Shows the share sheet at the bottom of the screen and turns a row click into a share of url.
 * Each setPopwindow call builds a new RewritePopwindow and keeps it in mPopwindow, which the click
 * listener reads to dismiss it. On a click the listener appends the stored user id, closes the
 * sheet and restores full window alpha. It then shares to WeChat chat or WeChat Moments through
 * ShareUtils, or copies the link to the clipboard for the QQ friend row.
 */
package com.tormevex.yimaishop.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class ShareUtil {
    private RewritePopwindow mPopwindow;
    public void setPopwindow(final Activity context, View parent, final String url, final String title, final String smallImg) {
        mPopwindow = new RewritePopwindow(context, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //分享链接加上 userid 参数
                LoginBean.ObjBean mLoginBean ;
                mLoginBean = UserBeanPersistenceUtils.readGoLoad(context, false);
                String share_url_director = "";
                if (mLoginBean != null){
                    share_url_director = mLoginBean.getUserId();
                }
                // The id is joined with &, so url must already carry a query string. For example,
                // "x?id=5" with user 12 becomes "x?id=5&userid=12"; with no stored login the
                // parameter goes out empty, as "x?id=5&userid=".
                share_url_director = url+"&userid="+share_url_director;

                mPopwindow.dismiss();
                mPopwindow.backgroundAlpha(context,1f);
                if(v.getId() == R.id.weixinghaoyou){
                    ShareUtils.showShare(context,SHARE_MEDIA.WEIXIN, title, "", smallImg,share_url_director);
                    Log.v("LogShare______线上微信", share_url_director);
                } else if(v.getId() == R.id.pengyouquan){
                    ShareUtils.showShare(context,SHARE_MEDIA.WEIXIN_CIRCLE, title, "", smallImg,share_url_director);
                    Log.v("LogShare______线上微信朋友圈", share_url_director);
                } else if (v.getId() == R.id.qqhaoyou){
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText(null, share_url_director);
                    cm.setPrimaryClip(mClipData);
                    Log.v("LogShare______线上粘贴板", share_url_director);

                    if (cm.hasPrimaryClip())
                        cm.getPrimaryClip().getItemAt(0).getText();

                    // The empty bad-token listener drops the toast instead of failing when the
                    // window it would attach to is gone.
                    ToastCompat.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT)
                            .setBadTokenListener(new BadTokenListener() {
                                @Override
                                public void onBadTokenCaught(@NonNull Toast toast) {
                                }
                            })
                            .show();
                }
            }
        });
        mPopwindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


}
