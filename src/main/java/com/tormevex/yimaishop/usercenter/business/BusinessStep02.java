/*
 * Drives the second screen of the store entry application. It collects ID card, business licence,
 * logo and attachment images through child screens, then posts the whole store record as JSON. One
 * StoreMsgSubmitBean, taken from the launching Intent, is the shared state. onActivityResult
 * writes each returned image path into it and sets a matching done flag. onViewClicked hands the
 * current paths back to child screens and, on submit, checks the flags before sending. A
 * successful reply closes step one and this screen and opens step three.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.StoreMsgSubmitBean;
import com.tormevex.yimaishop.login.AboutUsActivity;

import java.util.ArrayList;
import java.util.List;

public class BusinessStep02 extends BaseHeadActivity {

    @BindView(R.id.busubness_step02_sumbit)
    SuperTextView sumbit;
    @BindView(R.id.busubness_step02_text)
    TextView text;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell which child screen returned.
     */
    public static final int ID_CARD_CODE = 0X00A6;
    public static final int LISENCE_CODE = 0X010A;
    public static final int LOGO_CODE = 0X016E;
    private static final int PACT_CODE = 0X0102;
    @BindView(R.id.busubness_step02_id_card_status)
    TextView idCardStatus;
    @BindView(R.id.busubness_step02_bussiness_pic_name_status)
    TextView bussinessStatus;
    @BindView(R.id.busubness_step02_logo_status)
    TextView logoStatus;
    @BindView(R.id.busubness_step02_check)
    CheckBox check;
    @BindView(R.id.entity_busubness_step02_bussiness_in_pact_status)
    TextView entityInPactStatus;
    /**
     * Completion flags, 0 or 1, for the three required uploads; submit refuses to post while any
     * of them is 0. The attachment list has no flag and is optional.
     */
    private int idCardDone = 0;
    private int licenceDone = 0;
    private int logoDone = 0;

    private StoreMsgSubmitBean storeMsgSubmitBean;
    /**
     * Read from the Intent with a default of 0; only the value 3 changes how the screen starts, in
     * initView.
     */
    private int storeState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busubness_step02);
        ButterKnife.bind(this);
        setTitle(getString(R.string.business_entry_application));
        // Builds the agreement sentence with the guide title in red between 《 》 and the rest in
        // grey; Html.fromHtml turns the font tags into colour spans.
        text.setText(Html.fromHtml("<font color='#666666'>" + getString(R.string.i_have_read_it) + "</font>" +
                "<font color='#fa4a40'>《" + getString(R.string.entry_guide) + "》</font>" +
                "<font color='#666666'>" + getString(R.string.online_protocol) + "</font>"));
        // Every later step reads and changes this object, so the launching Intent must carry it
        // under "storeSubmit".
        storeMsgSubmitBean = getIntent().getParcelableExtra("storeSubmit");
        storeState = getIntent().getIntExtra("storeState",0);
        initView();
    }

    private void initView() {
        // When storeState is 3 the three required items show completed and their flags are set, so
        // submit passes without new uploads. The attachment row shows completed only if its list
        // is non-null and non-empty.
        if(storeState==3){
            idCardStatus.setText(getString(R.string.completed));
            bussinessStatus.setText(getString(R.string.completed));
            logoStatus.setText(getString(R.string.completed));
            if(storeMsgSubmitBean.getSpecLisence()==null||storeMsgSubmitBean.getSpecLisence().isEmpty()){
                entityInPactStatus.setText(getString(R.string.not_complete));
            }else {
                entityInPactStatus.setText(getString(R.string.completed));
            }
            idCardDone = 1;
            licenceDone = 1;
            logoDone = 1;
        }
        // Replaces the listener bound to this view during ButterKnife.bind, since a view keeps one
        // click listener. It opens the same article screen, with articleType 2, as the
        // onViewClicked case.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,AboutUsActivity.class);
                intent.putExtra("articleType",2);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Any non-null result Intent for a known request code stores
        // the returned paths and marks that item completed; a null Intent leaves everything
        // unchanged.
        if (data!=null){
            if (requestCode == ID_CARD_CODE) {
                // Index 0 holds img01full and index 1 holds img02full. The ID card click reads
                // these same two indices back, so this list must keep both entries.
                List<String> imgIdCards = new ArrayList<>();
                String img01full = data.getStringExtra("img01full");
                String img02full = data.getStringExtra("img02full");
                imgIdCards.add(img01full);
                imgIdCards.add(img02full);
                storeMsgSubmitBean.setIDcard(imgIdCards);
                idCardStatus.setText(getString(R.string.completed));
                idCardDone = 1;
            }else if (requestCode==LISENCE_CODE){
                List<String> imgLisen = new ArrayList<>();
                imgLisen.add(data.getStringExtra("imgLisen"));
                storeMsgSubmitBean.setLisence(imgLisen);
                bussinessStatus.setText(getString(R.string.completed));
                licenceDone = 1;
            }else if (requestCode==LOGO_CODE){
                storeMsgSubmitBean.setLogo(data.getStringExtra("imgLogo"));
                logoStatus.setText(getString(R.string.completed));
                logoDone = 1;
            }else if (requestCode == PACT_CODE) {
                ArrayList<String> imgPact = new ArrayList<>(data.getStringArrayListExtra("imgPact"));
                storeMsgSubmitBean.setSpecLisence(imgPact);
                entityInPactStatus.setText(getString(R.string.completed));
            }
        }
    }

    /**
     * Each upload row opens its child screen for a result and pre-fills it with the bean's current
     * value, so earlier choices show again.
     */
    @OnClick({R.id.busubness_step02_id_card, R.id.busubness_step02_bussiness_pic, R.id.busubness_step02_logo, R.id.busubness_step02_sumbit, R.id.busubness_step02_text,
            R.id.entity_busubness_step02_in_pact_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.busubness_step02_id_card:
                Intent IdCardIntent = new Intent(new Intent(mContext,IdCardAdd.class));
                // A non-null list is read at indices 0 and 1, which relies on onActivityResult
                // having stored two entries.
                if (storeMsgSubmitBean.getIDcard()!=null){//判空
                    IdCardIntent.putExtra("img01full", storeMsgSubmitBean.getIDcard().get(0));
                    IdCardIntent.putExtra("img02full", storeMsgSubmitBean.getIDcard().get(1));
                }
                startActivityForResult(IdCardIntent, ID_CARD_CODE);
                break;
            case R.id.busubness_step02_bussiness_pic:
                Intent businessIntent = new Intent(new Intent(mContext,BusinessAdd.class));
                if (storeMsgSubmitBean.getLisence()!=null){//判空
                    businessIntent.putExtra("imgLisen",storeMsgSubmitBean.getLisence().get(0));
                }
                startActivityForResult(businessIntent, LISENCE_CODE);
                break;
            case R.id.busubness_step02_logo:
                Intent logoIntent = new Intent(new Intent(mContext,LogoAdd.class));
                // An empty logo string is treated like no logo, so the child screen opens without
                // an image.
                if (storeMsgSubmitBean.getLogo()!=null&&storeMsgSubmitBean.getLogo().length()!=0){//判空
                    logoIntent.putExtra("imgLogo", storeMsgSubmitBean.getLogo());
                }
                startActivityForResult(logoIntent, LOGO_CODE);
                break;
            case R.id.busubness_step02_sumbit:
                // Checks run in a fixed order: ID card, licence, logo, then the agreement box. The
                // first failure shows its toast and stops, so one tap gives one message.
                if (idCardDone == 0) {
                    toast(getString(R.string.please_id_uploaded));
                    return;
                }
                if (licenceDone == 0) {
                    toast(getString(R.string.please_complete_upload));
                    return;
                }
                if (logoDone == 0) {
                    toast(getString(R.string.please_upload_shop));
                    return;
                }
                if (!check.isChecked()) {
                    toast(getString(R.string.businessstep02_xieyi));
                    return;
                }

                //判断值是否为文件路径
                if (storeMsgSubmitBean.getIDcard().get(0).contains(BaseUrl.HTTP)){//判断是否是网络图片
                    storeMsgSubmitBean.getIDcard().set(0,storeMsgSubmitBean.getIDcard().get(0));
                }
                if (storeMsgSubmitBean.getIDcard().get(1).contains(BaseUrl.HTTP)){
                    storeMsgSubmitBean.getIDcard().set(1,storeMsgSubmitBean.getIDcard().get(1));
                }
                if (storeMsgSubmitBean.getLisence().get(0).contains(BaseUrl.HTTP)){
                    storeMsgSubmitBean.getLisence().set(0,storeMsgSubmitBean.getLisence().get(0));
                }
                if (storeMsgSubmitBean.getLogo().contains(BaseUrl.HTTP)){
                    storeMsgSubmitBean.setLogo(storeMsgSubmitBean.getLogo());
                }
                // Rebuilds the attachment list without empty strings before the bean is
                // serialised; for example, ["a", "", "b"] becomes ["a", "b"].
                ArrayList<String> paths = new ArrayList<>();
                for (int i=0;i<storeMsgSubmitBean.getSpecLisence().size();i++){
                    if (storeMsgSubmitBean.getSpecLisence().get(i).contains(BaseUrl.HTTP)){
                        storeMsgSubmitBean.getSpecLisence().set(i,storeMsgSubmitBean.getSpecLisence().get(i));
                    }
                    if (!storeMsgSubmitBean.getSpecLisence().get(i).isEmpty()){
                        paths.add(storeMsgSubmitBean.getSpecLisence().get(i));
                    }
                }
                storeMsgSubmitBean.setSpecLisence(paths);
                System.out.println("json数据为"+JSON.toJSONString(storeMsgSubmitBean));
                //提交
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (object instanceof BaseBean && ((BaseBean) object).getState() == 1) {
                            // Closes the step-one screen through its static instance, opens step
                            // three, then finishes this screen so back navigation skips the
                            // completed form.
                            BusinessStep01.instance.finish();
                            startActivity(new Intent(mContext, BusinessStep03.class));
                            finish();
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/user/center/storesettled/saveStore"),
                        mContext, JSON.toJSONString(storeMsgSubmitBean), BaseBean.class, null, true, 0);
                break;
            case R.id.busubness_step02_text:
                Intent intent=new Intent(mContext,AboutUsActivity.class);
                intent.putExtra("articleType",2);
                startActivity(intent);
                break;
            case R.id.entity_busubness_step02_in_pact_rl:
                //上传附件
                Intent in = new Intent(this, EntityBusinessPactPictureListActivity.class);
                // Existing attachment paths are passed only when the list is non-empty; otherwise
                // the child screen starts empty.
                if (!storeMsgSubmitBean.getSpecLisence().isEmpty()) {
                    in.putExtra("imgPact", storeMsgSubmitBean.getSpecLisence());
                }
                startActivityForResult(in, PACT_CODE);
                break;
            default:
                break;
        }

    }
}
