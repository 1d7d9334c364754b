/*
 * Edits an existing delivery address. onCreate fills the form from intent extras, then fetches the
 * whole area tree to turn the area id passed as "code" into a province/city/area label. The user
 * can pick a new area in SelecAddressActivity, whose result updates both the label and mAreaId.
 * Submit runs the field checks in isCheck, then posts every form value plus id and mAreaId to the
 * modify endpoint, closing the screen only when the server answers with state 1. mAreaId is the
 * one value shared by the lookup, the picker result and the submit.
 */
package com.tormevex.yimaishop.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.CheckUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.AddressThreeBean;
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

public class EditAddress extends BaseHeadActivity {

    @BindView(R.id.add_address_name)
    EditText name;
    @BindView(R.id.add_address_phone)
    EditText phone;
    @BindView(R.id.add_address_address01)
    TextView address01;
    @BindView(R.id.add_address_postal_code)
    EditText postalCode;
    @BindView(R.id.add_address_postal_address03)
    EditText address03;

    /**
     * Area id sent as "areaId". It starts from the "code" extra (0 when absent) and is replaced
     * only by a complete picker result.
     */
    private int mAreaId;
    /**
     * Sent as "id" on submit; 0 when the "id" extra is missing.
     */
    private int id;                     //地址id
    private String locationAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        initView();
        // Read after initView but before getAddress, because the lookup callback compares every
        // leaf area against it.
        mAreaId = getIntent().getIntExtra("code",0);
        getAddress();

        initData();
    }

    /**
     * The callback compares the id of every area k in city j of province i with mAreaId and on a
     * match sets the label to "province city area". When city and province names are equal the
     * city is blanked, so province "P", city "P", area "A" gives "P  A" with two spaces. If no
     * area matches, address01 keeps its current text.
     */
    private void getAddress() {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void loadHttp(Object beanData) {

                if (beanData instanceof AddressThreeBean){
                    AddressThreeBean bean = (AddressThreeBean) beanData;

                    for (int i = 0; i < bean.getObj().getChilds().size(); i++) {
                        for (int j = 0; j < bean.getObj().getChilds().get(i).getChilds().size(); j++) {
                            for (int k = 0; k <bean.getObj().getChilds().get(i).getChilds().get(j).getChilds().size(); k++) {
                                if (bean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getId() == mAreaId) {
                                    String provinceName = bean.getObj().getChilds().get(i).getName();
                                    String cityName = bean.getObj().getChilds().get(i).getChilds().get(j).getName();
                                    String areaName = bean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getName();
                                    if (cityName.equals(provinceName))
                                        cityName = "";
                                    address01.setText(provinceName + " " + cityName + " " + areaName);
                                }
                            }
                        }
                    }
                }
            }
        });
        // Posts with no body and has the response parsed into AddressThreeBean; the remaining
        // arguments are handed to HttpConnect as they are.
        httpConnect.jsonPost(BaseUrl.getUrl("/base/area/cascade"), this, null, AddressThreeBean.class, null, true, 0);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        /*填入之前的数据*/
        name.setText(stringExtra("name"));
        phone.setText(stringExtra("phone"));
        address01.setText(stringExtra("areaBase"));
        postalCode.setText(stringExtra("postCode"));
        address03.setText(stringExtra("addr"));
        id = getIntent().getIntExtra("id", 0);

    }

    /**
     * Returns "" instead of null, so a missing extra leaves the field empty rather than passing
     * null to setText.
     */
    private String stringExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private void initView() {
        setTitle(getString(R.string.edit_address));
    }

    @OnClick({R.id.add_address_address01, R.id.add_address_address02, R.id.add_address_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_address_address01:
                // The request code must match the check in onActivityResult, or the picked area is
                // ignored.
                startActivityForResult(new Intent(EditAddress.this, SelecAddressActivity.class), AddAddress.ADDRESS_SELECT_CODE);
                break;
            case R.id.add_address_address02:
                break;
            case R.id.add_address_sumbit:
                ChangeAddressNet();
                break;
        }
    }

    //修改地址
    private void ChangeAddressNet() {
        // Nothing is sent unless every check passes.
        if (!isCheck()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Every value goes out as a string; id and mAreaId are converted with + "", so an absent
        // id is sent as "0".
        map.put("id", id + "");
        map.put("areaInfo", address03.getText().toString() + "");
        map.put("mobile", phone.getText().toString() + "");
        map.put("truename", name.getText().toString() + "");
        map.put("zip", postalCode.getText().toString() + "");
        map.put("areaId", mAreaId + "");
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object beanData) {
                if (beanData instanceof StringBean) {
                    // Only state 1 shows the success message and closes the screen; any other
                    // response leaves the form open with no message from here.
                    if (((StringBean) beanData).getState() == 1) {
                        toast(getString(R.string.change_address_success));
                        finish();
                    }
                }
            }
        });
        connect.jsonPost(BaseUrl.getUrl("/member/delivery/address/modify"), EditAddress.this, JSON.toJSONString(map), StringBean.class, null, true, 0);
    }


    //验证校验
    private boolean isCheck() {
        // The && chain stops at the first check that returns false, so the user sees only that
        // check's message and this order decides which message wins; the phone is tested for
        // emptiness before its format rule.
        return CheckUtils.checkFormatNull(name, this, getString(R.string.goods_receipt_null)) &&
                        CheckUtils.checkFormatNull(phone, this, getString(R.string.phone_null)) &&
                        CheckUtils.checkFormatRule(phone, this, getString(R.string.phone_error), RuleUtils.getCoutry()) &&
                        CheckUtils.checkFormatNull(address01, this, getString(R.string.province_null)) &&
                        CheckUtils.checkFormatNull(postalCode, this, getString(R.string.postcode_null)) &&
                        CheckUtils.checkFormatNull(address03, this, getString(R.string.detail_address_null));
    }

    /**
     * 获得回传数据成功
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is used only when the returned intent is non-null.
        if (requestCode == AddAddress.ADDRESS_SELECT_CODE) {
            if (intent != null) {
                String provinceName = intent.getStringExtra("provincename");
                String cityName = intent.getStringExtra("cityname");
                String addrName = intent.getStringExtra("addrname");
                // Null-safe comparison: a null city is left as it is and is caught by the check
                // below.
                if (cityName != null && cityName.equals(provinceName))
                    cityName = "";
                String result = provinceName + cityName + addrName;
                // Concatenating a null part produces the text "null", so the update is skipped
                // when any of the three names is missing; e.g. province "P", city null, area "A"
                // gives "PnullA", and neither mAreaId nor the label changes. Unlike the lookup,
                // the parts are joined without spaces.
                if (!result.contains("null")) {
                    mAreaId = intent.getIntExtra("addrid", 0);
                    address01.setText(provinceName + cityName + addrName);
                }
            }
        } else if (requestCode == AddAddress.ADDRESS_location_CODE) {
            if (intent != null) {
                // Reads the "locationAddress" extra, the same key LatLogActivity puts in its
                // result.
                locationAddress = intent.getStringExtra("locationAddress");
            }
        }
    }

}
