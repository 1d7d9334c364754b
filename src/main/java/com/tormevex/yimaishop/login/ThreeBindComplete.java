/*
 * Confirmation screen shown after a WeChat or QQ account is bound to a shop account. initUI reads
 * the platform, nickname and account from the Intent, sets the title, icon and message, and starts
 * a 3000 ms timer on the submit button whose timerOver opens MainActivity. Back, the submit button
 * and onDestroy each cancel that one timer.
 */
package com.tormevex.yimaishop.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.MainActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.TimeTaskUtils;

/**
 * 功能描述：第三方绑定成功页面
 */

public class ThreeBindComplete extends BaseHeadActivity {
    @BindView(R.id.three_login_complete_platform)
    ImageView platform;
    @BindView(R.id.three_login_complete_msg)
    TextView completeMsg;
    @BindView(R.id.three_login_complete_submit)
    SuperTextView submit;

    /**
     * Created in initUI; the null checks cover exits reached before it exists.
     */
    TimeTaskUtils mTimeTaskUtils;
    private int platformType;
    private String nickName, account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_bind_complete);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    public void back() {
        super.back();
        // CLEAR_TOP closes the activities above an existing MainActivity, including this one,
        // instead of stacking a new main screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (mTimeTaskUtils != null) {
            mTimeTaskUtils.cancel();
        }
    }

    private void initUI() {
        // A missing extra defaults to WeChat (1), and any other value is treated as QQ. The extras
        // read are "platform", "nikename" and "phone".
        platformType = getIntent().getIntExtra("platform", 1);
        nickName = getIntent().getStringExtra("nikename");
        account = getIntent().getStringExtra("phone");
        if (platformType == 1) {
            setTitle("微信登录");
            platform.setImageResource(R.mipmap.wechat_100);
            if(account.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")){
                completeMsg.setText(nickName + "微信账号\n与" + account + "账号绑定成功！");
            }else {
                completeMsg.setText(nickName + "微信账号\n与" + changeShow(account) + "账号绑定成功！");
            }

        } else {
            setTitle("QQ登录");
            platform.setImageResource(R.mipmap.qq_100);
            if(account.matches("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")){
                completeMsg.setText(nickName + "QQ账号\n与" + account + "账号绑定成功！");
            }else {
                completeMsg.setText(nickName + "QQ账号\n与" + changeShow(account) + "账号绑定成功！");
            }
        }
        mTimeTaskUtils=new TimeTaskUtils(this);
      // TimeTaskUtils gets the 3000 ms duration and the submit view. Only timerOver acts; the
      // per-tick callback is empty.
      mTimeTaskUtils.runTime2(3000,submit).setOnChangeListenerDHMS(new TimeTaskUtils.OnTimerOneChangeListener() {
          @Override
          public void timerOver() {
              // Same CLEAR_TOP return to the existing main screen as back and the submit button.
              Intent intent = new Intent(ThreeBindComplete.this, MainActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              startActivity(intent);
          }

          @Override
          public void timerChange(long day, long hour, long minute, long second) {

          }
      });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here covers exits that bypass back and the submit button.
        if (mTimeTaskUtils != null) {
            mTimeTaskUtils.cancel();
        }
    }

    /**
     * 隐藏部分手机号码
     */
    private String changeShow(String str) {
        String s1 = null;
        StringBuilder s = new StringBuilder();
        int len = str.length();
        if (len < 11) {
            return s1;
        } else {
            if (!TextUtils.isEmpty(str)) {
                for (int i = 0; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    if (i >= 3 && i <= str.length() - 5) {
                        s.append('*');
                    } else {
                        s.append(ch);
                    }
                }
                s1 = s.toString();

            }
            return s1;
        }

    }

    @OnClick(R.id.three_login_complete_submit)
    public void onViewClicked() {
        Intent intent=new Intent(this,MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Cancelling stops timerOver from firing after the user has already left by tapping.
        if (mTimeTaskUtils != null) {
            mTimeTaskUtils.cancel();
        }
    }
}
