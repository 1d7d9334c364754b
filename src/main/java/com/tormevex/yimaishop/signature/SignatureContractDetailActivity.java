/*
 * Shows one contract's signing detail, lets the user add a drawn signature and submits the signed
 * page for audit. onCreate sets the title and configures the image viewer and webview, then posts
 * the id to /contract/detail, and the reply's audit status decides which views show, whether the
 * signing action appears, or which dialog opens. Returning from SignatureActivity with RESULT_OK
 * puts a signature bitmap into logo and enables save. Tapping save renders signatureContractRoot
 * to a bitmap and uploads it as base64 to /upload/img, and only that upload's reply triggers
 * /contract/save with the returned URL and the same id. The fields id, signatureBitmap and
 * fileUpBean carry state between these steps.
 */
package com.tormevex.yimaishop.signature;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.FileUitl;
import com.tormevex.libcomm.utils.ImageCompressFormat;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.utils.WebViewUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.FileUpBean;
import com.tormevex.yimaishop.entity.SignatureDetailBean;
import com.tormevex.yimaishop.utils.SignatureView;

import java.util.HashMap;
import java.util.Map;

/**
 * 签署详情页
 */
public class SignatureContractDetailActivity extends BaseHeadActivity {
    @BindView(R.id.signature_contract_root)
    RelativeLayout signatureContractRoot;
    @BindView(R.id.ignature_save)
    TextView save;
    @BindView(R.id.signature_contract_ok)
    SubsamplingScaleImageView contractOk;
    @BindView(R.id.signature_title)
    TextView signatureTitle;
    /**
     * Contract id from the intent extra "id", or -1 when the extra is absent; it is sent as a
     * string in both the detail and save requests.
     */
    private int id;
    private FileUpBean fileUpBean;
    /**
     * Request code used by both onRightClick and the signature_right click; onActivityResult acts
     * only on results carrying this code.
     */
    private int INTENT_CODE_TO_SIGNATURE = 200;
    Bitmap signatureBitmap;
    @BindView(R.id.signature_contract_logo)
    ImageView logo;
    @BindView(R.id.signature_contract_webview)
    WebView webview;
    SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_contract);
        ButterKnife.bind(this);
        String signatureName = getIntent().getStringExtra("content");
        // Names longer than 15 characters are cut to their first 15, so a 20-character name shows
        // characters 0 to 14.
        if (signatureName.length() > 15) {
            setTitle(signatureName.substring(0, 15));
        } else {
            setTitle(signatureName);
        }
        // initData must run before getNet, because getNet reads id and initData fills it from the
        // intent.
        initData();
        getNet();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        id = getIntent().getIntExtra("id", -1);
        contractOk.setZoomEnabled(true);//可缩放
        contractOk.setQuickScaleEnabled(true);// 图片双击
        //屏蔽webview的滑动事件
        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true only for ACTION_MOVE consumes drags so the webview does not
                // scroll, while down and up events still reach it.
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        Intent intent = new Intent(this, SignatureActivity.class);
        startActivityForResult(intent, INTENT_CODE_TO_SIGNATURE);
    }

    private void getNet() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // Replies of any other type are ignored, which leaves the page in its initial
                // layout.
                if (o instanceof SignatureDetailBean) {
                    SignatureDetailBean result = ((SignatureDetailBean) o);
                    SignatureDetailBean.ObjBean objBean = result.getObj();
                    WebViewUtils webViewUtils = new WebViewUtils();
                    // The contract HTML is loaded before the status switch; statuses 0, 1 and 3
                    // then hide the webview and show contractImage in contractOk instead.
                    webViewUtils.initWebView(webview, null, objBean.getContractContent());
                    switch (result.getObj().getAuditStatus()) {
                        // Not yet signed: only the right-hand signing action is offered.
                        case -1:
                            setTitleRight(getString(R.string.to_signature), null);
                            break;
                        case 0://等待审核(审核中)
                            webview.setVisibility(View.GONE);
                            save.setText(getString(R.string.auditing));
                            // In statuses 0 and 1, save serves as a status label that cannot be
                            // clicked.
                            save.setClickable(false);
                            save.setVisibility(View.VISIBLE);
                            ImageUtils.ImgDownloadOnly(SignatureContractDetailActivity.this, objBean.getContractImage(), contractOk);
                            contractOk.setVisibility(View.VISIBLE);
                            break;
                        // Status 3 shows the stored image with a dialog whose confirm button opens
                        // the dialer and whose cancel button closes the page; the same dialog
                        // appears when a save returns 3.
                        case 3:
                            webview.setVisibility(View.GONE);
                            ImageUtils.ImgDownloadOnly(SignatureContractDetailActivity.this, objBean.getContractImage(), contractOk);
                            contractOk.setVisibility(View.VISIBLE);
                            MyDialog.dialogShow(SignatureContractDetailActivity.this, "申请次数超限\n请联系客服：4001234567-8", getString(R.string.cancel), getString(R.string.contact_us), new MyDialog.DialogBtnListener() {
                                @Override
                                public void yesClick() {
                                    // 用intent启动拨打电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:4001234567-8"));
                                    startActivity(intent);
                                }

                                @Override
                                public void noClick() {
                                    finish();
                                }
                            });
                            break;
                        case 1:// 1=审核通过
                            webview.setVisibility(View.GONE);
                            save.setText(getString(R.string.audit_ok_1));
                            save.setClickable(false);
                            save.setVisibility(View.VISIBLE);
                            ImageUtils.ImgDownloadOnly(SignatureContractDetailActivity.this, objBean.getContractImage(), contractOk);
                            contractOk.setVisibility(View.VISIBLE);
                            break;
                        case 2:// 2=审核失败
                            // On rejection the server's reason is shown, and cancel closes the
                            // page while confirm only dismisses the dialog; the webview, the
                            // signing action and save stay visible so the user can sign again.
                            MyDialog.dialogShow(SignatureContractDetailActivity.this, result.getObj().getAuditReason(), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                                @Override
                                public void yesClick() {
                                }

                                @Override
                                public void noClick() {
                                    finish();
                                }
                            });
                            setTitleRight(getString(R.string.to_signature), null);
                            save.setVisibility(View.VISIBLE);
                            break;
                        // Any other status value leaves the layout unchanged.
                        default:
                            break;
                    }
                }
            }
        };
        // The class argument matches the instanceof check in loadHttp above.
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/contract/detail"), this,
                JSON.toJSONString(params), SignatureDetailBean.class, null, true, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the signature state untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == INTENT_CODE_TO_SIGNATURE) {
                // onClick later checks signatureBitmap, which is read here from a new
                // SignatureView and then shown in logo.
                signatureBitmap = new SignatureView(this).getSignatureImageView();
                logo.setImageBitmap(signatureBitmap);
                logo.setVisibility(View.VISIBLE);
                save.setVisibility(View.VISIBLE);
                save.setClickable(true);
            }
        }
    }

    @OnClick(R.id.ignature_save)
    public void onClick() {
        // save is disabled before the check, and within this class only onActivityResult makes it
        // clickable again.
        save.setClickable(false);
        signatureView = new SignatureView(this);
        // A null signatureBitmap means no signature has come back from SignatureActivity, so the
        // user is asked to sign instead of an upload starting.
        if (signatureBitmap == null || signatureBitmap.toString().length() == 0) {//判断是否为无效签名
            toast(getString(R.string.please_complete_sign));
        } else {
            upFile();
        }
    }

    //上传图片到服务端
    private void upFile() {
        // The whole signatureContractRoot layout is rendered to one bitmap, and a null result ends
        // the upload with no message.
        Bitmap bitmap2 = new SignatureView(this).makeView2Bitmap(signatureContractRoot);
        if (bitmap2 == null) {
            return;
        }
        Map<String, String> fileMap = new HashMap<>();
        // The upload body is type "4" plus the compressed image encoded as base64.
        fileMap.put("type", "4");
        fileMap.put("base64", "" + FileUitl.fileToBase64(ImageCompressFormat.compressImage(bitmap2)));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof FileUpBean) {
                    // fileUpBean must be set before saveSignature runs, because saveSignature
                    // reads getObj().getFullUrl() from it.
                    fileUpBean = ((FileUpBean) o);
                    saveSignature();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(fileMap), FileUpBean.class,
                null, true, 0);
    }

    //保存签名(提交审核)
    private void saveSignature() {
        Map<String, String> params = new HashMap<>();
        // The uploaded image's full URL is submitted together with the contract id.
        params.put("contractImage", fileUpBean.getObj().getFullUrl());
        params.put("id", "" + id);
        HttpListener listener = new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof SignatureDetailBean) {
                    SignatureDetailBean result = ((SignatureDetailBean) o);
                    // If the save returns status 3, the page stays open with the limit dialog
                    // until a button is chosen; any other status shows the server message and
                    // closes the page.
                    if (result.getObj().getAuditStatus() == 3) {
                        MyDialog.dialogShow(SignatureContractDetailActivity.this, "申请次数超限\n请联系客服：4001234567-8", getString(R.string.cancel), getString(R.string.contact_us), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                // 用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:4001234567-8"));
                                startActivity(intent);
                            }

                            @Override
                            public void noClick() {
                                finish();
                            }
                        });
                    } else {
                        toast(result.getMsg());
                        finish();
                    }
                }
            }
        };
        new HttpConnect(listener).jsonPost(BaseUrl.getUrl("/contract/save"), this,
                JSON.toJSONString(params), SignatureDetailBean.class, null, true, 0);
    }

    @OnClick({R.id.signature_back, R.id.signature_right})
    public void onClick(View view) {
        // Handles the page's own header buttons; signature_right does the same as onRightClick.
        switch (view.getId()) {
            case R.id.signature_back:
                finish();
                break;
            case R.id.signature_right:
                Intent intent = new Intent(this, SignatureActivity.class);
                startActivityForResult(intent, INTENT_CODE_TO_SIGNATURE);
                break;
        }
    }
}
