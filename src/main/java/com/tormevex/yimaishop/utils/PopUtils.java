/*
 * Builds the header drop-down menu and shows it below a header view. setPop inflates pop_header
 * and wires its three entries: home opens MainActivity, messages opens MessageList only when a
 * stored login exists (otherwise it shows a toast), and help opens HelpListActivity. headPopShow
 * attaches a toggling click listener to an image, so one popup is built on the first click and
 * reused after that. headPopShow01 builds a new popup on each call and keeps none.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dou361.dialogui.utils.ToolUtils;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.CommonPopupWindow;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;
import com.tormevex.yimaishop.usercenter.setting.HelpListActivity;

import me.drakeet.support.toast.ToastCompat;

public class PopUtils {

    /**
     * Wires spinner so that the first click builds the menu; each click shows it under headerView
     * or closes it.
     */
    public static void headPopShow(ImageView spinner, final Context context, final View headerView) {
        spinner.setOnClickListener(new View.OnClickListener() {
            // Kept in the anonymous listener, so each spinner has its own popup; because it
            // survives between clicks, a second click finds it showing and dismisses it.
            private CommonPopupWindow popupWindow;

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                if (popupWindow == null) {
                    popupWindow = new CommonPopupWindow.Builder(context)
                            .setView( setPop(context))
                            .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setBackGroundLevel(1f)
                            .setOutsideTouchable(true)
                            .create();
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The 15 dp horizontal offset is converted to pixels for this screen's
                    // density, and the drop-down is aligned to headerView's right edge.
                    popupWindow.showAsDropDown(headerView, ToolUtils.dip2px(context,15), 0, Gravity.RIGHT);
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void headPopShow01(final Context context, final View headerView) {

                // A local window, so nothing links successive calls: unlike headPopShow, a later
                // call cannot reach or dismiss the popup an earlier call showed.
                CommonPopupWindow popupWindow;
                popupWindow = new CommonPopupWindow.Builder(context)
                        .setView(setPop(context))
                        .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setBackGroundLevel(1f)
                        .setOutsideTouchable(true)
                        .create();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(headerView, ToolUtils.dip2px(context,15), 0, Gravity.RIGHT);
                }


    }



    private  static View setPop(final Context context ){
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_header, null);

        popupView.findViewById(R.id.header_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP finishes any activities sitting above an existing MainActivity in the
                // task, so going home unwinds the stack rather than piling on top of it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        popupView.findViewById(R.id.header_back_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginBean.ObjBean mLoginBean;
                // The message list needs a signed-in user. A null result from the stored login
                // means none, so only a toast is shown; the home and help entries have no such
                // check.
                mLoginBean = UserBeanPersistenceUtils.readGoLoad(context,false);
                if (mLoginBean == null) {
                    ToastCompat.makeText(context, "请先完成登录操作", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, MessageList.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });
        popupView.findViewById(R.id.header_back_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HelpListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });

        return popupView;
    }


}
