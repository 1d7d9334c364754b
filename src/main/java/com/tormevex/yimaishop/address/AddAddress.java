/*
 * Screen for entering a new delivery address and posting it to the server. The region label is
 * filled only from SelecAddressActivity's result, which also sets areaId. LatLogActivity returns a
 * location string kept in locationAddress. On submit, isCheck validates the fields, the values are
 * posted as JSON, and on success the screen closes, first handing the address back to a caller
 * that opened it with jumpStyle 9.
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
import com.tormevex.yimaishop.entity.StringBean;

import java.util.HashMap;
import java.util.Map;

public class AddAddress extends BaseHeadActivity {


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
     * Request codes that let onActivityResult tell the region picker's result from the location
     * picker's.
     */
    public static final int ADDRESS_SELECT_CODE = 66;
    //获取经纬度的回调
    public static final int ADDRESS_location_CODE = 67;
    //保存地址信息
    private String locationAddress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // Binding must come after setContentView, since the bindings look the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        setTitle(getString(R.string.add_new_address));
    }

    /**
     * The && chain stops at the first failing check, so later checks don't run. The phone is
     * tested for emptiness before its format rule from RuleUtils.getCoutry().
     */
    private boolean isCheck(){
        return CheckUtils.checkFormatNull(name,this,getString(R.string.goods_receipt_null)) &&
                CheckUtils.checkFormatNull(phone,this,getString(R.string.phone_null)) &&
                CheckUtils.checkFormatRule(phone,this,getString(R.string.phone_error), RuleUtils.getCoutry()) &&
                CheckUtils.checkFormatNull(address01,this,getString(R.string.province_null)) &&
                CheckUtils.checkFormatNull(postalCode,this,getString(R.string.postcode_null)) &&
                CheckUtils.checkFormatNull(address03,this,getString(R.string.detail_address_null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a picker that returns no data leaves the current selection
        // unchanged.
        if (requestCode == ADDRESS_SELECT_CODE) {
            if (data != null) {
                String provincename = data.getStringExtra("provincename");
                String cityname = data.getStringExtra("cityname");
                String addrname = data.getStringExtra("addrname");

                // A city equal to its province is blanked so the name isn't repeated, e.g.
                // province X, city X, area Y shows "XY".
                if (cityname != null && cityname.equals(provincename))
                    cityname = "";
                // String concatenation turns a null extra into the text "null", so a result
                // missing any name is ignored and neither areaId nor the label changes.
                if (!(provincename + cityname + addrname).contains("null")) {
                    areaId = data.getIntExtra("addrid", 0);

                    address01.setText(provincename + cityname + addrname);
                }
            }
        }else if (requestCode == ADDRESS_location_CODE){
            if (data != null){
                locationAddress = data.getStringExtra("locationAddress");
            }
        }
    }

    /**
     * Stays 0 until a region result is accepted, and is sent as a String under "areaId".
     */
    private int areaId;


    // 新增地址
    private void submitNewAddr(){
        if (isCheck()){
            Map<String, Object> map = new HashMap<>();
            map.put("areaInfo",""+address03.getText().toString());
            map.put("mobile",""+phone.getText().toString());
            map.put("truename",""+name.getText().toString());
            map.put("zip",""+postalCode.getText().toString());
            map.put("areaId",""+areaId); //地址id
            HttpConnect httpConnect = new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object result) {

                    if (result instanceof StringBean){
                        StringBean bean = (StringBean) result;
                        // State 1 is treated as success. Any other state shows the server's
                        // message and keeps the screen open for correction.
                        if (bean.getState() == 1){

                            toast("新增地址成功");
                            int newAddrJump = getIntent().getIntExtra("jumpStyle", 0);
                            // Only a caller that passed jumpStyle 9 gets result code 999 with the
                            // entered values; addrID carries areaId, the picked region's id.
                            if (newAddrJump == 9){
                                Intent intent = new Intent();
                                intent.putExtra("addrID",areaId);
                                intent.putExtra("trueName",""+name.getText().toString());
                                intent.putExtra("addr",""+address03.getText().toString());
                                intent.putExtra("mobile",""+phone.getText().toString());

                                setResult(999,intent);
                            }
                            finish();

                        }else
                            toast(bean.getMsg());
                    }

                }
            });
            httpConnect.jsonPost(BaseUrl.getUrl("/member/delivery/address/add"),
                    this, JSON.toJSONString(map),StringBean.class,null,true,0);
        }

    }


    @OnClick({R.id.add_address_address01,R.id.add_address_address02,R.id.add_address_sumbit})
    public void onViewClicked(View pView) {
        switch (pView.getId()){
            case R.id.add_address_address01:
                startActivityForResult(new Intent(this,SelecAddressActivity.class),ADDRESS_SELECT_CODE);

                break;

            case R.id.add_address_address02:
                startActivityForResult(new Intent(this,LatLogActivity.class),ADDRESS_location_CODE);
                break;

            case R.id.add_address_sumbit:
                submitNewAddr();
                break;

        }
    }

}
