/*
 * Hosts a DSBridge web page whose URL comes from routing or an intent extra, handing every header
 * view to JsApi so page calls can change them. Photo picking is a round trip: a MSG_CHOOSE_PHOTO
 * message on handlerMain opens a one-image picker, and onActivityResult reads the chosen file,
 * Base64-encodes it and returns path and text through jsApi.chooseSuccess. The header arrow and
 * the back key both walk the page history before finishing.
 */
package com.tormevex.yimaishop.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.JsApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import wendu.dsbridge.DWebView;

/**
 * H5页面（DSBridge）：加载extra "webUrl"，页面经JsApi调用原生功能并设置标题栏（MHSetNavInfo）
 */
@Route(path = "/main/DSWebViewActivity")
public class DSWebViewActivity extends BaseActivity {

    /**
     * JsApi.choosePhoto 发给 handlerMain 的消息
     */
    private static final int MSG_CHOOSE_PHOTO = 101;
    /**
     * Request code for the picker; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_CODE_PHOTO = 102;

    /**
     * Marked for ARouter injection; onCreate replaces it with the "webUrl" intent extra whenever
     * that extra is not null.
     */
    @Autowired
    String webUrl;

    private DWebView mWebView;
    private TextView titleTv;
    private JsApi jsApi;

    @SuppressLint("HandlerLeak")
    private final Handler handlerMain = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_CHOOSE_PHOTO) {
                // Set on the shared ImagePicker singleton each time, so this picker returns at
                // most one image.
                ImagePicker.getInstance().setSelectLimit(1);
                startActivityForResult(new Intent(DSWebViewActivity.this, ImageGridActivity.class), REQUEST_CODE_PHOTO);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_ds_webview);
        if (getIntent().getStringExtra("webUrl") != null) {
            webUrl = getIntent().getStringExtra("webUrl");
        }
        mWebView = findViewById(R.id.app_ds_web);
        titleTv = findViewById(R.id.app_ds_title);
        ImageView titleBack = findViewById(R.id.app_ds_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // JsApi gets the frame, header texts, back and more buttons, side list and toolbar; it
        // must exist before addJavascriptObject registers it.
        jsApi = new JsApi(this, mWebView, handlerMain,
                (FrameLayout) findViewById(R.id.app_ds_web_frame),
                (TextView) findViewById(R.id.app_ds_title_left), titleTv,
                (TextView) findViewById(R.id.app_ds_title_right), titleBack,
                (ImageView) findViewById(R.id.app_ds_title_more),
                (RecyclerView) findViewById(R.id.app_ds_right_list),
                (Toolbar) findViewById(R.id.base_tool_view));
        // A null namespace exposes JsApi's methods to the page without a prefix.
        mWebView.addJavascriptObject(jsApi, null);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each new page title overwrites titleTv, including any text JsApi put there
                // earlier.
                titleTv.setText(title);
            }
        });
        // Appending an empty string turns a null webUrl into the text "null".
        mWebView.loadUrl(webUrl + "");
    }

    /**
     * Target of the header arrow: page history first, then finish.
     */
    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while there is page history; otherwise the base class handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选图的结果交回网页：本地路径与文件的base64
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                // Only the first image is used, in line with the select limit of one.
                String path = images.get(0).path;
                jsApi.chooseSuccess(path, toBase64(path));
            }
        }
    }

    /**
     * Reads the whole file into an array sized from File.length, repeating read because one call
     * may return fewer bytes, and stops early if the stream ends. Encodes with NO_WRAP so the
     * result has no line breaks; a 3-byte file gives 4 characters. On an IOException it returns an
     * empty string, so the page still receives the path.
     */
    private static String toBase64(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
