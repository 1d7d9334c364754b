/*
 * Shows a merchant's submitted store details as read-only text, images and two image lists.
 * onCreate shows an approval message when the intent's storeState is 2, then starts a GET request
 * for the store. GetNet fills the views from the response and stores the photo and contract lists
 * in fields. initData runs only after that, because both adapters take those fields in their
 * constructors.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.EntityBusinessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * *********************************************************************************
 * file      : EntityBusinessLookDataActivity：
 * description:实体商户查看资料页面
 * <p>
 * <p>
 * ***********************************************************************************
 */
public class EntityBusinessLookDataActivity extends BaseHeadActivity {
    @BindView(R.id.busubness_step01_store_name)
    TextView busuStoreName;
    @BindView(R.id.look_business_bussiness_name)
    TextView lookName;
    @BindView(R.id.look_business_bussiness_phone)
    TextView lookPhone;                                   //联系人电话
    @BindView(R.id.look_business_bussiness_store)
    TextView lookStore;                                   //公司名称
    @BindView(R.id.look_business_bussiness_shop)
    TextView lookShop;
    @BindView(R.id.look_business_bussiness_card_1)
    ImageView card1;                                      //身份证正面
    @BindView(R.id.look_business_bussiness_card_2)
    ImageView card2;                                      //身份证反面
    @BindView(R.id.look_business_picture_iv)
    ImageView pictureIv;                                  //营业执照
    @BindView(R.id.ivSpecialList)
    RecyclerView ivSpecialList;                           //合同
    @BindView(R.id.look_business_shop_logo_iv)
    ImageView shopLogo;                                   //品牌logo
    @BindView(R.id.look_business_shop_logo_list)
    RecyclerView mList;                                  //品牌列表图
    @BindView(R.id.look_business_bussiness_message_rl)
    RelativeLayout message_rl;
    @BindView(R.id.look_business_bussiness_message)
    TextView shopMessageTv;
    @BindView(R.id.look_business_bussiness_shop_type)
    TextView shop_type;                                       //所属分类
    @BindView(R.id.look_business_bussiness_shop_address)
    TextView shop_address;                                    //所属地区

    /**
     * Set from the response in GetNet just before initData, so BusinessAdapter gets the server's
     * list.
     */
    private List<String> imgPictureList;                                       //品牌列表图片
    /**
     * Set at the same time for ContractAdapter.
     */
    private ArrayList<String> contractList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_business_look_data);
        ButterKnife.bind(this);
        setTitle(getString(R.string.entitybusinesslookdata));
        initView();
        getNet();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // With the default of 0, the message row stays hidden unless the caller passes storeState
        // 2.
        if (getIntent().getIntExtra("storeState", 0) == 2) {
            message_rl.setVisibility(View.VISIBLE);
            shopMessageTv.setText(getString(R.string.shop_examine_ok) + "\nhttp://shop.example");
        }
    }

    /**
     * Must run only after GetNet has set imgPictureList and contractList; the adapters read those
     * fields when they are built.
     */
    private void initData() {
        //品牌列表图
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mList.setLayoutManager(llm);
        BusinessAdapter mAdapter = new BusinessAdapter();
        mAdapter.bindToRecyclerView(mList);
        //签订合同
        LinearLayoutManager myLLM = new LinearLayoutManager(this);
        ivSpecialList.setLayoutManager(myLLM);
        ContractAdapter mConAdapter = new ContractAdapter();
        mConAdapter.bindToRecyclerView(ivSpecialList);
    }

    /**
     * The response is parsed into EntityBusinessBean and delivered to GetNet.loadHttp.
     */
    private void  getNet(){
        new HttpConnect(new GetNet())
                .jsonGet(BaseUrl.getUrl("/user/center/shnagjiasettled/getStore"),this,EntityBusinessBean.class,null,true,0);
    }

    public class GetNet implements HttpListener{

        @Override
        public void loadHttp(Object o) {
            // A response of another type, or one whose state is not 1, leaves every view empty and
            // never builds the lists.
            if (o instanceof EntityBusinessBean){
                EntityBusinessBean result = (EntityBusinessBean) o;
                if (result.getState() == 1){
                    lookName.setText(result.getObj().getTrueName());
                    lookPhone.setText(result.getObj().getTelephone());
                    lookStore.setText(result.getObj().getStoreName());
                    shop_address.setText(result.getObj().getAreaName());
                    lookShop.setText(result.getObj().getIntroduction());
                    shop_type.setText(result.getObj().getStoreClassName());
                    // The ID card list is read at indices 0 and 1, the front and back images.
                    ImageUtils.ImgLoder(EntityBusinessLookDataActivity.this,result.getObj().getIDcard().get(0),card1);
                    ImageUtils.ImgLoder(EntityBusinessLookDataActivity.this,result.getObj().getIDcard().get(1),card2);
                    ImageUtils.ImgLoder(EntityBusinessLookDataActivity.this,result.getObj().getLisence(),pictureIv);
                    ImageUtils.ImgLoder(EntityBusinessLookDataActivity.this,result.getObj().getLogo(),shopLogo);

                    // The lists are assigned before initData so the adapters built there receive
                    // them.
                    contractList = result.getObj().getContract();
                    imgPictureList = result.getObj().getPhoto();
                    initData();
                }
            }
        }
    }

    /**
     * Loads each brand photo URL with Glide into the shared item layout.
     */
    private class BusinessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        BusinessAdapter() {
            super(R.layout.item_entity_business_photo, imgPictureList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.entity_business_photo);
            Glide.with(EntityBusinessLookDataActivity.this).load(item).into(img);
        }
    }

    /**
     * Uses the same item layout and image id as BusinessAdapter, but over the contract image list.
     */
    private class ContractAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        ContractAdapter() {
            super(R.layout.item_entity_business_photo, contractList);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView img = helper.getView(R.id.entity_business_photo);
            Glide.with(EntityBusinessLookDataActivity.this).load(item).into(img);
        }
    }
}
