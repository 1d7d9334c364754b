// Stand-in for yzq zxinglibrary's CaptureActivity (com.yzq.zxinglibrary.android), written for this
// project. Plain stand-in: the camera scanner is a device and is not rebuilt here.
package com.yzq.zxinglibrary.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * Scanner screen. Started with the extra "zxingConfig"; a scan would answer RESULT_OK with the text
 * under "codedContent". With no camera scanner here it closes at once with RESULT_CANCELED.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "扫码不可用", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
