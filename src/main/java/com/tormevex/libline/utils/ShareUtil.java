/*
 * Shows the share sheet at the bottom of a root view and routes each choice. The link is baseUrl
 * with the logged-in user's id appended as a userid parameter, which is empty when nobody is
 * logged in. The WeChat chat and moments entries pass the link, name and image to
 * ShareUtils.showShare. The QQ-friend entry copies the link to the clipboard and shows a toast.
 * mPopwindow holds the sheet so the shared listener can close it.
 */
package com.tormevex.libline.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libline.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtil {

    private RewritePopwindow mPopwindow;

    public void setPopwindow(final Activity context, View rootView, final String baseUrl, final String name, final String imgUrl) {


        mPopwindow = new RewritePopwindow(context, new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(context, false);
                String userId = "";
                if (objBean != null) {
                    userId = objBean.getUserId();
                }
                // baseUrl must already contain a query string, because "&" is appended: "p?id=7"
                // with user 42 becomes "p?id=7&userid=42".
                String url = baseUrl + "&userid=" + userId;

                // The sheet is closed and the window alpha restored before the share screen or
                // toast appears.
                mPopwindow.dismiss();
                mPopwindow.backgroundAlpha(context, 1f);
                if (v.getId() == R.id.weixinghaoyou) {
                    ShareUtils.showShare(context, SHARE_MEDIA.WEIXIN, name, "", imgUrl, url);
                    Log.v("LogShare______线下微信", url);
                } else if (v.getId() == R.id.pengyouquan) {
                    ShareUtils.showShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, name, "", imgUrl, url);
                    Log.v("LogShare______线下微信朋友圈", url);
                } else if (v.getId() == R.id.qqhaoyou) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is null; only the plain-text link matters.
                    cm.setPrimaryClip(ClipData.newPlainText(null, url));
                    Log.v("LogShare______线下粘贴板", url);

                    if (cm.hasPrimaryClip()) {
                        cm.getPrimaryClip().getItemAt(0).getText();
                    }

                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_SHORT).show();

                }
            }
        });
        // mPopwindow is assigned before it is shown, and clicks can only arrive after showing, so
        // the listener's reference to it is set by then.
        mPopwindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
