package com.tormevex.libcomm.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.tormevex.libcomm.R;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.utils.VibratorUtil;

public class InputSensorDialog {

    private SensorManager sensorManager;
    private EditText editText;
    private AlertDialog serverDialog;
    private Activity mContext;
    private boolean isPlayMusicOk = false;

    /**
     * Display labels for the list. Each index matches the same index in serverIp, which the item
     * handler reads.
     */
    private String[] serverIpAndName = {"192.168.60.202:9010    测试地址", "203.0.113.46:9010   外网地址"};
    private String[] serverIp = {"192.168.60.202:9010", "203.0.113.46:9010"};
    /**
     * Shared by every player created on a shake. It releases that player, clears the flag so the
     * next shake is accepted again, and calls VibratorUtil with 100.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            isPlayMusicOk = false;
            mp.release();
            VibratorUtil.Vibrate(mContext, 100);
        }
    };

    public InputSensorDialog init(@NonNull Activity context) {
        mContext = context;
        initView();
        return this;
    }

    private void toast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    //注册加速度传感器监听
    private void initView() {

        // SENSOR_SERVICE is the static Context constant, reached here through the instance.
        sensorManager = (SensorManager) mContext.getSystemService(mContext.SENSOR_SERVICE);

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(eventListener, sensor, SensorManager.SENSOR_DELAY_GAME);

    }

    /**
     * sensorManager is set only by initView, so calling this before init throws a
     * NullPointerException.
     */
    public void unregisterListener() {
        sensorManager.unregisterListener(eventListener);
    }

    SensorEventListener eventListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            int sensorType = event.sensor.getType();
            //values[0]:X轴，values[1]：Y轴，values[2]：Z轴
            float[] values = event.values;


            if (sensorType == Sensor.TYPE_ACCELEROMETER) {

                // Fires when the absolute value on any axis is at least 30. For example, values
                // {2.1, 31.5, 9.8} trigger through the Y axis, while {10, 10, 29.9} do not.
                if ((Math.abs(values[0]) >= 30 || Math.abs(values[0]) <= -30) || (Math.abs(values[1]) >= 30 || Math.abs(values[1]) <= -30) || (Math.abs(values[2]) >= 30 || Math.abs(values[2]) <= -30)) {


                    // While a sound is playing, further triggering events are ignored until the
                    // completion listener resets the flag.
                    if (!isPlayMusicOk) {
                        isPlayMusicOk = true;
                        final MediaPlayer mPlayer = MediaPlayer.create(mContext, R.raw.wxyaoyiyao);
                        mPlayer.setOnCompletionListener(completionListener);
                        mPlayer.start();

                        // The sound still plays here; only the dialog is skipped, so no window is
                        // opened on an activity that is going away.
                        if (mContext.isDestroyed() || mContext.isFinishing()) return;

                        // Closes a dialog left open from an earlier shake before building a new
                        // one.
                        if (serverDialog != null && serverDialog.isShowing()) {
                            serverDialog.dismiss();
                        }
                        // A new field is made for each dialog, and the positive-button handler
                        // reads the editText field, which always points at the newest one.
                        editText = new EditText(mContext);
                        editText.setGravity(Gravity.CENTER);
                        editText.setText(BaseApplication.getSpUtil().getString("serviceIp", "").replace("http://", ""));
                        serverDialog = new AlertDialog.Builder(mContext)
                                .setView(editText)
                                .setItems(serverIpAndName, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();

                                        String serverIpAdd = i == 0 ? "http://" + serverIp[i] : "http://" + serverIp[i];
                                        // Saved under the same serviceIp key that the prefill
                                        // above reads, then applied to BaseUrl.
                                        BaseApplication.getSpUtil().putString("serviceIp", serverIpAdd);

                                        BaseUrl.setUrl(serverIpAdd);
                                        Toast.makeText(mContext, "更换服务器地址成功!请重新进入!" + serverIpAdd, Toast.LENGTH_SHORT).show();

                                    }
                                })
                                .setPositiveButton("确定!", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // The typed host:port is used as entered. Only an empty
                                        // field is rejected, with a toast, and nothing is saved in
                                        // that case.
                                        String ip = editText.getText().toString();
                                        if (ip.isEmpty()) {
                                            toast("你还没有输入服务器IP地址!");
                                            return;
                                        }
                                        String serverIpAdd = "http://" + ip;
                                        BaseApplication.getSpUtil().putString("serviceIp", serverIpAdd);

                                        BaseUrl.setUrl(serverIpAdd);
                                        toast("更换服务器地址成功" + serverIpAdd);
                                    }
                                }).show();
                    }
                } else {
                    return;
                }


            }
        }
    };
}
