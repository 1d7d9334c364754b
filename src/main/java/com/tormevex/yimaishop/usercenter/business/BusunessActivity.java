/*
 * Gates merchant onboarding behind identity verification: on creation it asks the server for the
 * user's authentication state. Only when that state is 1 does it fetch the online store status
 * and, once that reply arrives, the physical merchant status, labelling the two buttons from each
 * reply. The states are kept in fields that the click handler reads to pick the next screen or
 * message, and clicks made before authentication is confirmed re-run the authentication check
 * instead. A failed store request sets the error flag, which makes the next click retry the store
 * chain rather than navigate. Back closes the screen directly while authentication is not 1.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

/**
 * 入驻成为商家
 */
@Route(path = "/user/BusunessActivity")
public class BusunessActivity extends BaseHeadActivity {
    @BindView(R.id.bussiness_enter_btn)
    SuperTextView bunesssEnterBtn;

    @BindView(R.id.bussiness_line_btn)
    SuperTextView bunesssLineBtn;
    /**
     * Online store status copied from the store reply's obj; onViewClicked reads it to choose the
     * next screen or toast.
     */
    private int businessState = 0;
    /**
     * Last online store reply, kept so its message can be passed on when the status is 3.
     */
    private IntBean businessBean;
    /**
     * Physical merchant status from the second reply; its default 0 is handled like -1 in the
     * click handler, opening the first application step.
     */
    private int entityBusinessState;
    /**
     * Set by either status request's error callback and cleared when a physical merchant reply
     * arrives; while true, any click re-runs getNet instead of navigating.
     */
    private boolean error = false;
    /**
     * Authentication state from the first request; it defaults to 0, so until a reply sets it to
     * 1, clicks re-run initData and Back finishes the screen.
     */
    private int authState;
    /**
     * Last physical merchant reply, kept for its message when the status is 3.
     */
    private IntBean mEntityStoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bussiness);
        ButterKnife.bind(this);
        setTitle(getString(R.string.business_entry_application));
        // Starts the chain: the authentication check comes first, and the store status requests
        // only follow from a result of 1.
        initData();

    }

    /**
     * Requests the authentication state and acts on obj only when the reply state is 1. Values -1
     * and 2 show a dialog whose confirm opens AccountSafeActivity and whose cancel closes this
     * screen. Value 0 shows a toast and closes, 1 moves on to getNet, and any other value only
     * shows a toast.
     */
    private void initData() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    IntBean mBean = (IntBean) data;
                    if (mBean.getState() == 1) {
                        if (mBean.getState() == 1) {
                            authState = mBean.getObj();
                            if (authState == -1) {
                                MyDialog.dialogShow(mActivity, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        //去认证
                                        startActivity(new Intent(mActivity, AccountSafeActivity.class));
                                    }

                                    @Override
                                    public void noClick() {
                                        finish();
                                    }
                                });
                            } else if (authState == 0) {
                                toast(getString(R.string.authenticationing));
                                // Closing here means no store status is loaded while
                                // authentication is in progress.
                                finish();
                            } else if (authState == 1) {
                                // Only this branch leads to the store requests, so the button
                                // labels stay unset for every other authentication state.
                                getNet();
                            } else if (authState == 2) {
                                MyDialog.dialogShow(mActivity, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        startActivity(new Intent(mActivity, AccountSafeActivity.class));
                                    }

                                    @Override
                                    public void noClick() {
                                        finish();
                                    }
                                });
                            } else {
                                toast(getString(R.string.true_authentication));
                            }
                        }
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"), mActivity, IntBean.class, null, false, 0);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the online store reply. It stores obj in businessState and sets the first button's
     * label for -1, 1, 2, 3, 4 and -2, where -2 shows the server message. It then starts the
     * physical merchant request, so the second request is made only after a store reply whose
     * state is 1.
     */
    public class GetNet implements HttpListener {
        @Override
        public void loadHttp(Object data) {
            if (data instanceof IntBean) {
                businessBean = (IntBean) data;
                if (businessBean.getState() == 1) {
                    businessState = businessBean.getObj();
                    if (businessBean.getObj() == -1) {
                        bunesssEnterBtn.setText("申请入驻云端商城");
                    } else if (businessBean.getObj() == 1) {
                        bunesssEnterBtn.setText("查看云端商城审批进度");
                    } else if (businessBean.getObj() == 2) {
                        bunesssEnterBtn.setText("我的云端商城");
                    } else if (businessBean.getObj() == 3) {
                        bunesssEnterBtn.setText(getString(R.string.look_shop_apply_close));
                    } else if (businessBean.getObj() == 4) {
                        bunesssEnterBtn.setText("店铺违规关闭，请联系示例客服");
                    } else if (businessBean.getObj() == -2) {
                        bunesssEnterBtn.setText(businessBean.getMsg());
                    }
                    // Chained here so the physical merchant status is requested after the store
                    // status has been recorded.
                    getLineNet();
                }
            }
        }
    }

    /**
     * Requests the online store status; the error callback sets error so the next click retries
     * from here.
     */
    private void getNet() {
        new HttpConnect(new GetNet(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                error = true;
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/storesettled/hasStore"), mContext, IntBean.class, null, true, 0);
    }

    /**
     * Requests the physical merchant status and labels the second button the same way GetNet does,
     * except that 0 is shown like -1. A reply of the expected type clears error even when its
     * state is not 1.
     */
    private void getLineNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof IntBean) {
                    error = false;
                    mEntityStoreBean = (IntBean) data;
                    if (mEntityStoreBean.getState() == 1) {
                        entityBusinessState = mEntityStoreBean.getObj();
                        if (mEntityStoreBean.getObj() == -1) {
                            bunesssLineBtn.setText("申请入驻实体商家");
                        } else if (mEntityStoreBean.getObj() == 0) {
                            bunesssLineBtn.setText("申请入驻实体商家");
                        } else if (mEntityStoreBean.getObj() == 1) {
                            bunesssLineBtn.setText("查看实体商家审批进度");
                        } else if (mEntityStoreBean.getObj() == 2) {
                            bunesssLineBtn.setText("我的实体商家");
                        } else if (mEntityStoreBean.getObj() == 3) {
                            bunesssLineBtn.setText(getString(R.string.look_shop_apply_close));
                        } else if (mEntityStoreBean.getObj() == 4) {
                            bunesssLineBtn.setText("店铺违规关闭，请联系示例客服");
                        } else if (mEntityStoreBean.getObj() == -2) {
                            bunesssLineBtn.setText(mEntityStoreBean.getMsg());
                        }
                    }
                }
            }
        }, new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                error = true;
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/shnagjiasettled/hasStore"), mContext, IntBean.class, null, true, 9);
    }

    /**
     * Both rows share this handler. Example: with error false, authState 1 and businessState 3, a
     * tap on the online row opens BusinessStep01 with storeState 3 and the stored reply's message
     * as storeStopMsg.
     */
    @OnClick({R.id.bussiness_enter_rl, R.id.bussiness_line_rl})
    public void onViewClicked(View view) {
        // A pending request error takes priority over the tapped row, and the retry restarts from
        // the store request rather than from authentication.
        if (error) {
            getNet();
            return;
        }
        switch (view.getId()) {
            case R.id.bussiness_enter_rl:
                // Users who are not yet verified get the authentication check again instead of
                // navigating.
                if (authState != 1) {
                    initData();
                    return;
                }
                if (businessState == -1) {
                    startActivity(new Intent(mContext, BusinessStep01.class));
                } else if (businessState == -2) {
                    Intent intent = new Intent(mContext, BusinessResult.class);
                    intent.putExtra("storeState", businessState);
                    startActivity(intent);
                } else if (businessState == 1) {
                    toast(getString(R.string.audit_wait));
                } else if (businessState == 2) {
                    Intent intent = new Intent(mContext, BusinessResult.class);
                    intent.putExtra("storeState", businessState);
                    startActivity(intent);
                } else if (businessState == 3) {
                    Intent intent = new Intent(mContext, BusinessStep01.class);
                    intent.putExtra("storeState", businessState);
                    // businessBean is non-null here, because businessState can only be 3 after a
                    // reply was stored in it.
                    intent.putExtra("storeStopMsg", businessBean.getMsg());
                    startActivity(intent);
                } else {
                    // Reached for 4 and for any unlisted value, including the initial 0.
                    toast("店铺违规关闭，请联系示例客服");
                }
                break;
            case R.id.bussiness_line_rl:
                if (authState != 1) {
                    initData();
                    return;
                }
                // Unlike the online row, a value not listed here does nothing. -1 and 0 both open
                // the first application step, while 2 and -2 open the data view with the state
                // attached.
                switch (entityBusinessState) {
                    case -1:
                        startActivity(new Intent(mContext, EntityBusinessStep1Activity.class));
                        break;
                    case 0:
                        startActivity(new Intent(mContext, EntityBusinessStep1Activity.class));
                        break;
                    case 1:
                        toast(getString(R.string.audit_wait));
                        break;
                    case 2:
                        Intent intent = new Intent(mContext, EntityBusinessLookDataActivity.class);
                        intent.putExtra("storeState", entityBusinessState);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(mContext, EntityBusinessStep1Activity.class);
                        intent2.putExtra("storeState", entityBusinessState);
                        // mEntityStoreBean is set before entityBusinessState can become 3, since
                        // both come from the same reply.
                        intent2.putExtra("storeStopMsg", mEntityStoreBean.getMsg());
                        startActivity(intent2);
                        break;
                    case 4:
                        toast("店铺违规关闭，请联系示例客服");
                        break;
                    case -2:
                        Intent intent3 = new Intent(mContext, EntityBusinessLookDataActivity.class);
                        intent3.putExtra("storeState", entityBusinessState);
                        startActivity(intent3);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back press while authentication is not 1 is consumed here, closing the screen;
        // every other key event goes to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){//使用按钮和事件结合
            if(authState !=1){
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
