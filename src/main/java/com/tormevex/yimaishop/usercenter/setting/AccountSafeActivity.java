/*
 * Shows the account and security settings: real-name verification state, trade-password state,
 * bound phone and bound email, and sends taps on each row to the screen that sets or changes it.
 * Each onResume starts a chain of four requests in which each callback starts the next one, so
 * status, passStatus and isBundleState are filled in that order and the labels update as responses
 * arrive. The click handler reads those fields. Rows that depend on the binding state ignore taps
 * while isBundleState is still -1. Results from the password and verification screens update the
 * fields locally in onActivityResult.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.UserNameBean;
import com.tormevex.yimaishop.usercenter.selfapply.ChangeBindEmailActivity;
import com.tormevex.yimaishop.utils.StateUtils;

/**
 * ARouter registers this activity under the path string, so other modules can open it by route
 * instead of by class.
 */
@Route(path = "/main/AccountSafeActivity")
public class AccountSafeActivity extends BaseHeadActivity {

    @BindView(R.id.safe_data_true_name)
    TextView trueName;
    @BindView(R.id.safe_data_ps)
    TextView safeDataPs;
    @BindView(R.id.safe_data_true_name_re)
    RelativeLayout button;
    /**
     * Request code for SetPassWordActivity; an OK result for it marks the trade password as set.
     */
    private final int CODE_PASS_ISEMPTY = 55;
    @BindView(R.id.safe_data_account_manage_re)
    RelativeLayout account_manage_re;
    @BindView(R.id.safe_data_phone_number)
    TextView safeDataPhoneNumber;
    @BindView(R.id.safe_data_email_number)
    TextView safeDataEmailNumber;
    @BindView(R.id.safe_data_set_ps)
    TextView safeDataSetPs;
    @BindView(R.id.safe_data_true_name_arrow)
    TextView nameArrow;
    @BindView(R.id.safe_data_email_number_arrow)
    TextView safeDataEmailNumberArrow;
    @BindView(R.id.safe_data_phone_number_arrow)
    TextView safeDataPhoneNumberArrow;
    /**
     * Supplies the isBundlePhone and isBundleEmail checks that the phone and email rows make
     * against isBundleState.
     */
    private StateUtils stateUtils;
    /**
     * Verification state from the server, with the codes listed in getNet. It starts at 0, which
     * the true-name row treats like "pending", so that row ignores taps until the server reports
     * another value.
     */
    private int status = 0;
    /**
     * Becomes 1 once the trade password is known to be set, either from pwstat or from a returning
     * activity; nothing in this class sets it back to 0.
     */
    private int passStatus = 0;
    /**
     * Binding state from /user/mobile/stat; -1 means no successful answer has arrived yet. The
     * true-name and password rows treat 1 and 3 as a bound phone.
     */
    private int isBundleState = -1;
    /**
     * Request code for TrueNameActivity; an OK result moves status to 0.
     */
    private static final int REQUEST_TRUE_NAME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accout_safe_data);
        ButterKnife.bind(this);
        setTitle(getString(R.string.accout_and_safe));
        stateUtils = new StateUtils();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so changes made in child screens, such as binding a phone,
        // show up when the user comes back.
        getNet();
    }

    /**
     * First step of the chain: fetches the verification state, sets the label and arrow, then
     * calls getPassNet. The chain continues only if the response is an IntBean; a state other than
     * 1 leaves status and the label unchanged but still continues.
     */
    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof IntBean) {
                    IntBean intBean = (IntBean) object;
                    if (intBean.getState() == 1) {
                        //-1:还没有实名认证 0:待审核 1：已审核 2:审核不通过 -2 今日提交次数超限
                        status = intBean.getObj();
                        // The arrow is made visible for -1, 0 and 2. For 1 and -2 its visibility
                        // is left as it was.
                        if (status == -1) {
                            trueName.setText(getString(R.string.to_set));
                            nameArrow.setVisibility(View.VISIBLE);
                        } else if (status == 0) {
                            status = 0;
                            trueName.setText(getString(R.string.no_shenghe));
                            nameArrow.setVisibility(View.VISIBLE);
                        } else if (status == 1) {
                            status = 1;
                            trueName.setText(getString(R.string.yishenghe));
                        } else if (status == 2) {
                            status = 2;
                            trueName.setText(getString(R.string.shenghe_failed));
                            nameArrow.setVisibility(View.VISIBLE);
                        } else if (status == -2) {
                            status = -2;
                            trueName.setText(getString(R.string.time_limit));
                        }
                    }
                    // Calling the next request from inside this callback makes the requests run
                    // one after another, never in parallel.
                    getPassNet();
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), this, IntBean.class, null, false, 0);
    }

    // 实名认证已通过时返回 true，否则给出提示并返回 false
    private boolean isCheckName(final int status) {
        boolean isStatus = false;
        // For 0, 2 and -1 a confirm dialog offers TrueNameActivity for REQUEST_TRUE_NAME and the
        // method returns false; only the -1 case passes the "status" extra. For -2 a toast is
        // shown and the result is false. Example: status 2 shows the dialog and returns false, so
        // the password row stops there.
        switch (status) {
            case 0://待审核
            {
                MyDialog.dialogShow(this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        startActivityForResult(new Intent(AccountSafeActivity.this, TrueNameActivity.class), REQUEST_TRUE_NAME);

                    }
                });
                isStatus = false;
            }
            break;
            case 1:
                isStatus = true;

                break;
            case 2: {

                MyDialog.dialogShow(this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        startActivityForResult(new Intent(AccountSafeActivity.this, TrueNameActivity.class), REQUEST_TRUE_NAME);

                    }
                });
                isStatus = false;
            }
            break;
            case -1: {
                MyDialog.dialogShow(this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                    @Override
                    public void yesClick() {
                        Intent intent = new Intent(AccountSafeActivity.this, TrueNameActivity.class);
                        // This reads the field, not the parameter; when called from onViewClicked
                        // both hold the same value.
                        intent.putExtra("status", AccountSafeActivity.this.status);
                        startActivityForResult(intent, REQUEST_TRUE_NAME);

                    }
                });
                isStatus = false;
            }
            break;
            case -2: {
                toast(getString(R.string.true_ame_empty));
                isStatus = false;
            }
            break;
            default:
                // Any code outside the known set lets the caller proceed as if verification had
                // passed.
                isStatus = true;
                break;
        }
        return isStatus;
    }

    //得到支付密码的状态
    private void getPassNet() {
        /**
         * 交易密码状态
         * 地址：/user/trade/pwstat
         * 方式：post
         * obj 为 1 表示已设置
         */
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof IntBean) {
                    IntBean intBean = (IntBean) object;
                    if (intBean.getState() == 1) {
                        int obj = intBean.getObj();
                        // Only obj 1 changes anything. Any other value leaves passStatus and the
                        // label as they were.
                        if (obj == 1) {
                            passStatus = 1;
                            safeDataPs.setText(getString(R.string.to_change));
                        }
                    }
                }
                // Called whatever the response type, so the chain reaches the binding request even
                // when this response is not an IntBean.
                getBundlePhone();
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/user/trade/pwstat"), this, null, IntBean.class, null, false, 0);
    }

    /**
     * Third step: records the phone/email binding state and then asks for the login name.
     */
    private void getBundlePhone() {
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof IntBean) {
                    IntBean bean = (IntBean) object;
                    if (bean.getState() == 1) {
                        // Only a successful state records the value; otherwise isBundleState keeps
                        // its previous value, which is -1 on first load. getUserName still runs
                        // for any IntBean response.
                        isBundleState = bean.getObj();
                    }
                    getUserName();
                }
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/user/mobile/stat"), this, null, IntBean.class, null, true, 0);
    }

    /**
     * 获取用户登录名
     */
    private void getUserName() {
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof UserNameBean) {
                    UserNameBean bean = (UserNameBean) object;
                    // Mobile and email are each shown as text, or as the to_set label when the
                    // string is empty; the phone goes through StringUtils.phoneFormat before
                    // display.
                    String phone = bean.getObj().getMobile();
                    if (!phone.isEmpty()) {
                        safeDataPhoneNumber.setText(StringUtils.phoneFormat(phone));
                    } else {
                        safeDataPhoneNumber.setText(getResources().getString(R.string.to_set));
                    }

                    String email = bean.getObj().getEmail();
                    if (!email.isEmpty()) {
                        safeDataEmailNumber.setText(email);
                    } else {
                        safeDataEmailNumber.setText(getResources().getString(R.string.to_set));
                    }
                }
            }
        };
        // Last step; nothing is chained after this request.
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null, false, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            // Request code 58 gets the same handling as CODE_PASS_ISEMPTY: both mark the trade
            // password as set.
            if (58 == requestCode) {
                passStatus = 1;
                safeDataPs.setText(getString(R.string.to_change));
            } else if (CODE_PASS_ISEMPTY == requestCode) {
                passStatus = 1;
                safeDataPs.setText(getString(R.string.to_change));
            } else if (requestCode == REQUEST_TRUE_NAME) {
                // Setting status to 0 makes the true-name row ignore taps. onActivityResult runs
                // before onResume, so the getNet chain that follows refetches the state and may
                // replace this value.
                trueName.setText(getString(R.string.no_shenghe));
                status = 0;
            }
        }
    }

    @OnClick({R.id.safe_data_account_manage_re, R.id.safe_data_set_ps_rl, R.id.safe_data_ps_re, R.id.safe_data_set_phone_rl, R.id.safe_data_set_email_rl, R.id.safe_data_true_name_re})
    public void onViewClicked(View view) {
        // One handler serves all six rows listed in @OnClick and switches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.safe_data_set_ps_rl:
                startActivity(new Intent(this, ChangePassword.class));
                break;
            case R.id.safe_data_true_name_re:
                // 0 covers both "pending review" and the initial value before getNet has answered.
                if (status == 0) {
                    return;
                }

                //绑定状态还未获取到
                if (isBundleState == -1) {
                    return;
                }
                //还未绑定手机号
                if (isBundleState != 1 && isBundleState != 3) {
                    // Any binding value other than 1 or 3 (for example 0 or 2) counts as no phone.
                    // A dialog offers BindPhoneNumberActivity and the row does nothing else.
                    MyDialog.dialogShow(this, "没有绑定手机号码？现在去绑定么?", getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                        @Override
                        public void yesClick() {
                            startActivity(new Intent(AccountSafeActivity.this, BindPhoneNumberActivity.class));
                        }
                    });
                    return;
                }

                // This does not act on the cached status; it fetches the state again and acts on
                // the fresh value. -1 and 2 open TrueNameActivity with the status extra, while 0,
                // 1 and -2 only show a toast. The field is updated, but the label is not refreshed
                // here.
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof IntBean) {
                            IntBean intBean = (IntBean) object;
                            if (intBean.getState() == 1) {
                                //-1:还没有实名认证 0:待审核 1：已审核 2:审核不通过 -2 今日提交次数超限
                                status = intBean.getObj();
                                if (status == -1) {
                                    Intent intent = new Intent(AccountSafeActivity.this, TrueNameActivity.class);
                                    intent.putExtra("status", status);
                                    startActivityForResult(intent, REQUEST_TRUE_NAME);
                                } else if (status == 0) {
                                    toast(getString(R.string.please_sh_reasult));
                                } else if (status == 1) {
                                    toast(getString(R.string.true_name_true));
                                } else if (status == 2) {
                                    Intent intent = new Intent(AccountSafeActivity.this, TrueNameActivity.class);
                                    intent.putExtra("status", status);
                                    startActivityForResult(intent, REQUEST_TRUE_NAME);
                                } else if (status == -2) {
                                    toast(getString(R.string.number_limit));
                                }
                            }
                        }
                    }
                }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), this, IntBean.class, null, true, 0);

                break;

            case R.id.safe_data_ps_re: {
                //绑定状态还未获取到
                if (isBundleState == -1) {
                    return;
                }
                if (isBundleState != 1 && isBundleState != 3) {
                    MyDialog.dialogShow(this, "没有绑定手机号码？现在去绑定么?", getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                        @Override
                        public void yesClick() {
                            startActivity(new Intent(AccountSafeActivity.this, BindPhoneNumberActivity.class));
                        }
                    });
                    return;
                }
                // isCheckName gates this row on verification. passStatus then chooses between
                // setting a new password, which returns a result, and the password record list.
                if (isCheckName(status)) {
                    if (passStatus == 0) {
                        startActivityForResult(new Intent(this, SetPassWordActivity.class), CODE_PASS_ISEMPTY);
                    } else {
                        //支付密码操作记录
                        startActivity(new Intent(this, PayPassWordListActivity.class));
                    }
                }

            }
            break;
            case R.id.safe_data_set_phone_rl: {
                if (isBundleState == -1) {
                    return;
                }
                // stateUtils decides from isBundleState whether a phone is bound. An unbound user
                // goes to binding; a bound user sees a toast and then the change screen.
                if (!stateUtils.isBundlePhone(this, isBundleState)) {
                    startActivity(new Intent(this, BindPhoneNumberActivity.class));
                } else {
                    toast("你已经绑定过手机了");
                    startActivity(new Intent(this, ChangeBindPhoneNumberActivity.class));
                }
            }
            break;
            case R.id.safe_data_set_email_rl: {
                if (isBundleState == -1) {
                    return;
                }

                // Same rule as the phone row, but using the email check and the email binding
                // screens.
                if (!stateUtils.isBundleEmail(this, isBundleState)) {
                    startActivity(new Intent(this, BindEmailActivity.class));
                } else {
                    toast("你已经绑定过邮箱了");
                    startActivity(new Intent(this, ChangeBindEmailActivity.class));
                }
            }
            break;
            case R.id.safe_data_account_manage_re: {
                // This row needs no server state, so it skips the isBundleState check.
                startActivity(new Intent(this, AccoutManageActivity.class));
            }
            break;
        }
    }


}
