/*
 * Second step of physical-store onboarding: it completes the application object received from step
 * one with five kinds of image, then posts the whole object as JSON. Each row click launches a
 * picker with the current value. onActivityResult writes the returned value into shopSubmit by
 * request code, and showStatus redraws the five done/not-done labels from that same object.
 * shopSubmit is the single shared state and is read by every method; onCreate takes it from the
 * intent without a null check. On success the step-one screen is closed through its static
 * instance and the completion page opens.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.EntityBusinessSubmitBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体商家入驻第二步：在第一步的表单（extra "entitystoreSubmit"）上补身份证、营业执照、Logo、
 * 店内照片和合同照片，然后提交。前三项必填；重新提交时表单里已有的图片算作完成
 */
public class EntityBusinessStep2Activity extends BaseHeadActivity implements View.OnClickListener {

    /**
     * Request codes that pair each picker launch in onClick with its branch in onActivityResult;
     * they only need to differ from one another.
     */
    private static final int ID_CARD_CODE = 0X00A6;
    private static final int LISENCE_CODE = 0X010A;
    private static final int LOGO_CODE = 0X016E;
    private static final int PHOTO_CODE = 0X0104;
    private static final int PACT_CODE = 0X0102;

    /**
     * The application form built across both steps; it is changed in place and serialized as it
     * stands on submit.
     */
    private EntityBusinessSubmitBean shopSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_business_step2);
        setTitle(getString(R.string.entitybusinessstep));
        shopSubmit = (EntityBusinessSubmitBean) getIntent().getSerializableExtra("entitystoreSubmit");
        int[] rows = {R.id.entity_business_step2_id_card, R.id.entity_business_step2_license, R.id.entity_business_step2_logo,
                R.id.entity_business_step2_photo, R.id.entity_business_step2_contract, R.id.entity_business_step2_submit};
        // The submit button shares this listener with the five image rows; onClick tells them
        // apart by view id.
        for (int id : rows) {
            findViewById(id).setOnClickListener(this);
        }
        showStatus();
    }

    /**
     * 每一项有图片就显示已完成
     */
    private void showStatus() {
        // The ID card row counts as done only with exactly two entries, so a list of one or three
        // entries still shows not complete.
        setStatus(R.id.entity_business_step2_id_card_status, shopSubmit.getIDcard() != null && shopSubmit.getIDcard().size() == 2);
        setStatus(R.id.entity_business_step2_license_status, !isEmpty(shopSubmit.getLisence()));
        setStatus(R.id.entity_business_step2_logo_status, !isEmpty(shopSubmit.getLogo()));
        // Photo and contract are judged after blank paths are dropped, so a list such as ["", ""]
        // still shows not complete.
        setStatus(R.id.entity_business_step2_photo_status, !getImgs(shopSubmit.getPhoto()).isEmpty());
        setStatus(R.id.entity_business_step2_contract_status, !getImgs(shopSubmit.getContract()).isEmpty());
    }

    private void setStatus(int id, boolean done) {
        ((TextView) findViewById(id)).setText(done ? getString(R.string.completed) : getString(R.string.not_complete));
    }

    private static boolean isEmpty(String img) {
        return img == null || img.isEmpty();
    }

    /**
     * 去掉空的图片位，例如["a.jpg", "", "b.jpg"]得到["a.jpg", "b.jpg"]
     */
    private static ArrayList<String> getImgs(List<String> imgs) {
        // A null input list gives an empty list, never null, so callers can test isEmpty or put
        // the result straight into an intent.
        ArrayList<String> paths = new ArrayList<>();
        if (imgs != null) {
            for (String img : imgs) {
                if (!isEmpty(img)) {
                    paths.add(img);
                }
            }
        }
        return paths;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.entity_business_step2_id_card:
                intent = new Intent(this, IdCardAdd.class);
                // Existing images are passed to the picker only when both are present; otherwise
                // the picker starts without them.
                if (shopSubmit.getIDcard() != null && shopSubmit.getIDcard().size() == 2) {
                    intent.putExtra("img01full", shopSubmit.getIDcard().get(0));
                    intent.putExtra("img02full", shopSubmit.getIDcard().get(1));
                }
                startActivityForResult(intent, ID_CARD_CODE);
                break;
            case R.id.entity_business_step2_license:
                intent = new Intent(this, EntityBusinessPactPictureActivity.class);
                // The license uses the pact picker screen under its own request code; the extra is
                // null until a license has been set.
                intent.putExtra("imgPact", shopSubmit.getLisence());
                startActivityForResult(intent, LISENCE_CODE);
                break;
            case R.id.entity_business_step2_logo:
                intent = new Intent(this, LogoAdd.class);
                intent.putExtra("imgLogo", shopSubmit.getLogo());
                startActivityForResult(intent, LOGO_CODE);
                break;
            case R.id.entity_business_step2_photo:
                intent = new Intent(this, EntityBusinessInSceneryPictureActivity.class);
                // Photos are handed over unfiltered, blanks included, and only when the list has
                // entries. Contracts below are always passed, filtered, even when the list is
                // empty.
                if (shopSubmit.getPhoto() != null && !shopSubmit.getPhoto().isEmpty()) {
                    intent.putStringArrayListExtra("imgPicture", new ArrayList<>(shopSubmit.getPhoto()));
                }
                startActivityForResult(intent, PHOTO_CODE);
                break;
            case R.id.entity_business_step2_contract:
                intent = new Intent(this, EntityBusinessPactPictureListActivity.class);
                intent.putStringArrayListExtra("imgPact", getImgs(shopSubmit.getContract()));
                startActivityForResult(intent, PACT_CODE);
                break;
            case R.id.entity_business_step2_submit:
                // Photo and contract images are optional; only the three checks in isCheck decide
                // whether submission happens.
                if (isCheck()) {
                    submit();
                }
                break;
        }
    }

    /**
     * 各图片页返回的结果码不同（166、0x016e、366、RESULT_OK），这里只看有没有返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data leaves shopSubmit untouched and skips the status
        // refresh.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case ID_CARD_CODE:
                // Replaces the whole ID card list with the two returned paths, so picking again
                // overwrites both images.
                List<String> idCards = new ArrayList<>();
                idCards.add(data.getStringExtra("img01full"));
                idCards.add(data.getStringExtra("img02full"));
                shopSubmit.setIDcard(idCards);
                break;
            case LISENCE_CODE:
                shopSubmit.setLisence(data.getStringExtra("imgPact"));
                break;
            case LOGO_CODE:
                shopSubmit.setLogo(data.getStringExtra("imgLogo"));
                break;
            case PHOTO_CODE:
                shopSubmit.setPhoto(data.getStringArrayListExtra("imgPicture"));
                break;
            case PACT_CODE:
                shopSubmit.setContract(data.getStringArrayListExtra("imgPact"));
                break;
        }
        // Redrawn after every result that carries data, so each label matches shopSubmit.
        showStatus();
    }

    private boolean isCheck() {
        // The checks run in this order and stop at the first failure, so only one missing item is
        // reported: ID card, then license, then logo.
        if (shopSubmit.getIDcard() == null || shopSubmit.getIDcard().size() != 2) {
            toast(getString(R.string.please_id_uploaded));
            return false;
        }
        if (isEmpty(shopSubmit.getLisence())) {
            toast(getString(R.string.please_complete_upload));
            return false;
        }
        if (isEmpty(shopSubmit.getLogo())) {
            toast(getString(R.string.please_upload_shop));
            return false;
        }
        return true;
    }

    private void submit() {
        // Blank slots are stripped before serializing; for example, a photo list ["a.jpg", ""] is
        // sent as ["a.jpg"].
        shopSubmit.setPhoto(getImgs(shopSubmit.getPhoto()));
        shopSubmit.setContract(getImgs(shopSubmit.getContract()));
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // 成功后关掉第一步，进入提交完成页
                if (object instanceof BaseBean && ((BaseBean) object).getState() == 1) {
                    // If step one is already gone, only this screen is finished before the
                    // completion page starts.
                    if (EntityBusinessStep1Activity.instance != null) {
                        EntityBusinessStep1Activity.instance.finish();
                    }
                    startActivity(new Intent(EntityBusinessStep2Activity.this, BusinessStep03.class));
                    finish();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/center/shnagjiasettled/saveStore"), this, JSON.toJSONString(shopSubmit), BaseBean.class, null, true, 0);
    }
}
