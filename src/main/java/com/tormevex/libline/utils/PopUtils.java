/*
 * Builds the header "more" popup. setPop inflates a menu whose three entries navigate through
 * ARouter to the home, message list and help screens. The two show methods wrap that menu in a
 * CommonPopupWindow placed below an anchor view. headPopShow attaches this to a button's click,
 * while headPopShow01 builds and shows the popup at once. Both use the gravity-taking
 * showAsDropDown overload, and both dismiss the popup if it is showing and show it otherwise.
 */
package com.tormevex.libline.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.utils.DiverLine;
import com.tormevex.libline.R;

public class PopUtils {


    /**
     * 更多
     * @param header_btn_more
     */
    public static void headPopShow(ImageView header_btn_more, final Context context, final View anchor) { //顶部栏右边按钮
        header_btn_more.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                // A new menu and a new popup are built on every click, so nothing from an earlier
                // click is reused.
                CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(context)
                        .setView(setPop(context))
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackGroundLevel(1f)
                        .setOutsideTouchable(true)
                        .create();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The four-argument showAsDropDown needs API 19, hence KITKAT. The popup sits
                    // 15 dp right of the anchor.
                    popupWindow.showAsDropDown(anchor, DiverLine.dip2px(context,15), 0, Gravity.RIGHT);
                }
            }
        });
    }

   /**
    * Shows the same popup as headPopShow right away, for callers that handle the click themselves;
    * the annotation covers the API 19 showAsDropDown overload.
    */
   @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void headPopShow01(final Context context, final View anchor) { //顶部栏右边按钮
        CommonPopupWindow popupWindow = new CommonPopupWindow.Builder(context)
                .setView(setPop(context))
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setOutsideTouchable(true)
                .create();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // dip2px turns 15 dp into pixels so the horizontal gap scales with screen density; a y
            // offset of 0 places the popup flush under the anchor.
            popupWindow.showAsDropDown(anchor, DiverLine.dip2px(context,15), 0, Gravity.RIGHT);
        }

    }



    /**
     * pop内容
     * @param context
     * @return
     */
    private static View setPop(Context context){
        // Inflated with a null parent, so layout params on the XML root are not applied and the
        // popup's size comes from setWidthAndHeight.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_header,null); //顶部栏右边更多
        //回到首页
        layout.findViewById(R.id.header_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is by route path string, so this module needs no compile-time
                // reference to the target activity classes.
                ARouter.getInstance().build("/main/MainActivity").navigation();
            }
        });
        //消息列表
        layout.findViewById(R.id.header_back_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/MessageList").navigation();
            }
        });
        //帮助
        layout.findViewById(R.id.header_back_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/HelpListActivity").navigation();
            }
        });
        return layout;
    }


}
