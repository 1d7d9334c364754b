/*
 * Turns account status codes into yes/no answers, and for real-name verification also into
 * on-screen prompts. isCheckName returns true only for states other than -2, -1, 0 and 2, such as
 * 1; for those four it first shows a toast or a dialog explaining why, and the dialog's OK opens
 * AccountSafeActivity. The binding checks compare plain ints: a phone/email state of 3 counts as
 * both bound, 1 as phone only, 2 as email only, and 0 as neither.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import me.drakeet.support.toast.BadTokenListener;
import me.drakeet.support.toast.ToastCompat;

public class StateUtils {

    /**
     * 是否进行了实名认证   true 有   false 没有
     *
     * @param context
     * @param state   认证状态   -1 未进行 0 审核中 1 通过  2 拒绝 -2 用户信息中的名字缺少
     * @return
     */
    public boolean isCheckName(final Context context, int state) {
        boolean return_value;
        // States -1 and 2 both offer the same dialog leading to AccountSafeActivity, while -2 and
        // 0 only show a toast.
        switch (state) {
            case -2:
                return_value = false;
                toast(context, context.getString(R.string.true_ame_empty));
                break;
            case -1:
                return_value = false;
                MyDialog.dialogShow(context, context.getString(R.string.true_authentication_message)
                        , context.getString(R.string.cancel),
                        context.getString(R.string.OK),
                        new MyDialog.YesDialogBtnListener() {
                            @Override
                            public void yesClick() {
                                context.startActivity(new Intent(context, AccountSafeActivity.class));
                            }
                        });

                break;
            case 0:
                toast(context, context.getString(R.string.true_authentication_examine));
                return_value = false;
                break;
            case 2:
                MyDialog.dialogShow(context, context.getString(R.string.true_authentication_message)
                        , context.getString(R.string.cancel),
                        context.getString(R.string.OK),
                        new MyDialog.YesDialogBtnListener() {
                            @Override
                            public void yesClick() {
                                context.startActivity(new Intent(context, AccountSafeActivity.class));
                            }
                        });
                return_value = false;
                break;
            // Any unlisted value, not only 1, counts as verified.
            default:
                return_value = true;
                break;
        }
        return return_value;
    }

    /**
     * 提示
     *
     * @param context
     * @param s
     */
    private void toast(Context context, String s) {
        // Toast helper for the name-missing and under-review messages. The empty bad-token
        // listener drops a toast whose window is gone instead of failing.
        ToastCompat.makeText(context, s, Toast.LENGTH_SHORT)
                .setBadTokenListener(new BadTokenListener() {
                    @Override
                    public void onBadTokenCaught(@NonNull Toast toast) {
                    }
                })
                .show();
    }

    /**
     * 是否有微信
     *
     * @param context
     * @param isBundle -1 或 0 或 1
     * @return
     */
    public boolean isBundleWeiXin(Context context, int isBundle) {
        boolean return_bundle;
        // Only 1 means bound; -1 and 0 both give false.
        if (isBundle == 1) {
            return_bundle = true;
        } else {
            return_bundle = false;
        }
        return return_bundle;
    }

    /**
     * 是否有QQ
     *
     * @param context
     * @param isBundle -1 或 0 或 1
     * @return
     */
    public boolean isBundleQQ(Context context, int isBundle) {
        boolean return_bundle;
        // Same rule as isBundleWeiXin: true only for 1.
        if (isBundle == 1) {
            return_bundle = true;
        } else {
            return_bundle = false;
        }
        return return_bundle;
    }

    /**
     * 是否绑定了微信 和 QQ   true   没绑定
     *
     * @param context
     * @param isBundle isBundleWeiXin  isBundleQQ
     * @return
     */
    public boolean isBundleWeiXinQQIsEmpty(Context context, int isBundle) {
        boolean return_value;
        // Answers the opposite question: true means neither account is bound, and it holds only
        // for 0. So -1 gives false both here and in the single checks.
        if (isBundle == 0) {
            return_value = true;
        } else {
            return_value = false;
        }
        return return_value;
    }


    /**
     * 是否绑定了邮箱
     *
     * @param context
     * @param bundle  绑定状态，2 或 3 为已绑定邮箱
     * @return
     */
    public boolean isBundleEmail(Context context, int bundle) {
        boolean return_value;
        // With 1 for phone and 2 for email, 3 means both: bundle 3 passes this check and
        // isBundlePhone.
        if (bundle == 2 || bundle == 3) {
            return_value = true;
        } else {
            return_value = false;
        }
        return return_value;
    }


    /**
     * 是否绑定了手机
     *
     * @param context
     * @param bundle  绑定状态，1 或 3 为已绑定手机
     * @return
     */
    public boolean isBundlePhone(Context context, int bundle) {
        boolean return_value;
        if (bundle == 1 || bundle == 3) {
            return_value = true;
        } else {
            return_value = false;
        }
        return return_value;
    }

    /**
     * 判断是否 绑定了邮箱 或 绑定了手机
     *
     * @param context
     * @param who_bundle 绑定状态
     * @return true 两者都没有绑定
     */
    public boolean isBundlePhoneEmailIsEmpty(Context context, int who_bundle) {
        boolean return_status = false;
        // 0 is the only value for neither. For 3, both isBundlePhone and isBundleEmail are true
        // and this is false.
        if (who_bundle == 0) {
            return_status = true;
        } else {
            return_status = false;
        }
        return return_status;
    }


}
