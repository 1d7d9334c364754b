/*
 * Builds a product card for a group-buy item from intent extras (image, name, description, current
 * and old price, gift amount) and a QR code that encodes a product URL with the goods id and user
 * id. The card view, phototextshare_root, is turned into a bitmap by SignatureView whenever the
 * user saves it, shares it, or picks a WeChat target in the popup opened from the title bar's
 * right icon. initData runs in onCreate after binding, so the views and signatureView exist before
 * any click handler needs them.
 */
package com.tormevex.yimaishop.collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseApplication;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseFileUrl;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.FileUitl;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.ShareUtils;
import com.tormevex.libcomm.utils.ShowGUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.RewritePopwindow;
import com.tormevex.yimaishop.utils.ShareSendUtils;
import com.tormevex.yimaishop.utils.SignatureView;
import com.tormevex.libcomm.utils.ZxingUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @类说明:图文分享（拼团）
 */
public class PhotoTextShareActivity extends BaseHeadActivity {


    @BindView(R.id.phototextshare_head_iv)
    ImageView phototextshareHeadIv;
    @BindView(R.id.phototextshare_save_iv)
    ImageView phototextshareSaveIv;
    @BindView(R.id.phototextshare_goods_logo)
    ImageView goodsLogo;
    @BindView(R.id.phototextshare_yimai_logo)
    ImageView phototextshareYimaiLogo;
    @BindView(R.id.phototextshare_goods_name)
    TextView goodsNameTv;
    @BindView(R.id.phototextshare_goods_desc)
    TextView goodsDescTv;
    @BindView(R.id.phototextshare_goods_price)
    TextView goodsPriceTv;
    @BindView(R.id.phototextshare_goods_price_ll)
    LinearLayout phototextshareGoodsPriceLl;
    @BindView(R.id.phototextshare_goods_g)
    SuperTextView goodsGTv;
    @BindView(R.id.phototextshare_code_iv)
    ImageView phototextshareCodeIv;
    @BindView(R.id.phototextshare_code_tv)
    TextView phototextshareCodeTv;
    @BindView(R.id.goodsOldPrice)
    TextView goodsOldPrice_Tv;
    @BindView(R.id.phototextshare_goods_logo_rl)
    RelativeLayout phototextshareGoodsLogoRl;
    @BindView(R.id.phototextshare_root)
    RelativeLayout phototextshare_root;

    @BindView(R.id.phototextshare_share)
    SuperTextView phototextshareShare;
    private SignatureView signatureView;

    private RewritePopwindow mPopwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_text_share);
        // Binding must happen before initData, because initData writes into the bound views.
        ButterKnife.bind(this);
        setTitle("商品分享");
        setTitleRight(null,getResources().getDrawable(R.mipmap.share001));
        initData();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        mPopwindow = new RewritePopwindow(PhotoTextShareActivity.this,
                itemsOnClick);

        mPopwindow.getContentView().findViewById(R.id.qqhaoyou).setVisibility(View.GONE);

        //参数为1.View 2.gravity 3.x轴的偏移 4.y轴的偏移
        mPopwindow.showAtLocation((View) findViewById(R.id.phototextshare_save_iv), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initData() {
        //商品缩略图
        String goodsLogo_url = getIntent().getStringExtra("goodsLogo");
        if (!TextUtils.isEmpty(goodsLogo_url))
            ImageUtils.ImgLoder(this, goodsLogo_url, goodsLogo);

        //商品名字
        String goodsName = getIntent().getStringExtra("goodsName");
        //商品id
        String goodsId= getIntent().getStringExtra("goodsId");
        //商品描述
        String goodsDesc = getIntent().getStringExtra("goodsDesc");
        //商品现价
        String goodsPrice = getIntent().getStringExtra("goodsPrice");
        //商品原价
        String goodsOldPrice = getIntent().getStringExtra("goodsOldPrice");
        //商品G
        String goodsG = getIntent().getStringExtra("goodsG");
        goodsNameTv.setText(goodsName);
        goodsDescTv.setText(goodsDesc);
        // Float.parseFloat throws if the price extra is missing (null) or not numeric, so the
        // starting intent must carry goodsPrice and goodsOldPrice.
        goodsPriceTv.setText(StringUtils.getPriceOrder(Float.parseFloat(goodsPrice)));
        goodsOldPrice_Tv.setText(StringUtils.getPriceOrder(Float.parseFloat(goodsOldPrice)));
        // Strike-through is added to the existing flags, so anti-aliasing and others are kept.
        goodsOldPrice_Tv.getPaint().setFlags(goodsOldPrice_Tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        // For example, a goodsG extra of "5" shows the text "赠5".
        goodsGTv.setText(String.valueOf("赠"+goodsG));
        ShowGUtils.showGUtils(null,goodsGTv,"");

        // The decoded image is passed to ZxingUtils as the logo drawn in the QR code.
        Bitmap mLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.goods_groupscan);
        try {
            LoginBean.ObjBean userbean = UserBeanPersistenceUtils.readGoLoad(this,false);
            String userId = "";
            // If no user is stored, userId stays empty and the URL carries an empty userid
            // parameter.
            if (userbean != null)
                userId=userbean.getUserId();
            // The base URL comes from shared preferences under shareOnlineGoodsURL, or is empty if
            // that key is not set. With goodsId "12" and userId "7", the encoded text is base +
            // "?id=12&userid=7", drawn into a 200x200 bitmap.
            Bitmap mBitmap = ZxingUtils.createQRCode(BaseApplication.getSpUtil().getString("shareOnlineGoodsURL", "")+"?id="+goodsId+"&userid="+userId, 200, 200, mLogo);
            phototextshareCodeIv.setImageBitmap(mBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

       // signatureView is used only by makeView2Bitmap, which renders the card whenever it is
       // saved or shared.
       signatureView = new SignatureView(this);



    }

    @OnClick({R.id.phototextshare_save_iv, R.id.phototextshare_share})
    public void onClick(View view) {
        // Both buttons render phototextshare_root at the moment of the click and write it to
        // BaseFileUrl.URL as share_goods_discount.jpg, replacing the file from any earlier save.
        switch (view.getId()) {
            case R.id.phototextshare_save_iv:
                //保存
                Bitmap mBitmap = signatureView.makeView2Bitmap(phototextshare_root);
                FileUitl fileUitl2 = new FileUitl();
                // Save shows the result of savePicture as a success or failure toast.
                toast(fileUitl2.savePicture(mBitmap, BaseFileUrl.URL,"share_goods_discount.jpg") ? "保存成功" : "保存失败!");

                break;
            case R.id.phototextshare_share:
                mBitmap = signatureView.makeView2Bitmap(phototextshare_root);
                FileUitl fileUitl3 = new FileUitl();
                // The file is written first because sharePicture receives a path built from the
                // same folder and file name, not the bitmap itself.
                fileUitl3.savePicture(mBitmap, BaseFileUrl.URL,"share_goods_discount.jpg");
                ShareSendUtils.sharePicture(this,
                        BaseFileUrl.URL+"share_goods_discount.jpg", null, null, null);
                break;
        }
    }

    //为弹出窗口实现监听类
    private final View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {

            // The popup is closed and the background alpha is set back to 1 (fully opaque) before
            // any share begins.
            mPopwindow.dismiss();

            mPopwindow
                    .backgroundAlpha(PhotoTextShareActivity.this, 1f);

            int id = v.getId();
            if (id == R.id.pengyouquan) {
                // Moments and friend sharing both render the card again at click time and pass the
                // bitmap straight to ShareUtils without writing a file.
                ShareUtils.showShareFileImg(PhotoTextShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,signatureView.makeView2Bitmap(phototextshare_root));

            } else if (id == R.id.weixinghaoyou) {
                String shopName =getIntent().getStringExtra("goodsName");
                String goodsId =getIntent().getStringExtra("goodsId");

                ShareUtils.showShareFileImg(PhotoTextShareActivity.this, SHARE_MEDIA.WEIXIN,signatureView.makeView2Bitmap(phototextshare_root));
            }

        }

    };
}
