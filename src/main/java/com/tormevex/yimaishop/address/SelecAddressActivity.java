/*
 * Dialog-like screen that hosts an AddressSelector fed by MyAddressProvider, with the depth taken
 * from the "level" extra (default 4). When a selection completes, the listener stores ids and
 * names, and setData returns them with result code 66 and finishes. The back, close and image
 * buttons also call setData, returning the last stored values or the initial zeros. Names are
 * appended to "" before being sent, so an unset name arrives as the text "null".
 */
package com.tormevex.yimaishop.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.MyAddressProvider;

public class SelecAddressActivity extends BaseActivity {
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private int provinceid =0;
    private String cityname;
    private String provincename;
    private String addrname;
    private int cityid =0;
    private int addrid =0;
    private int level = 4;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        level = getIntent().getIntExtra("level",4);
        // The window spans the full width, and its height wraps the selector.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AddressSelector addressSelector = new AddressSelector(this);
        addressSelector.setAddressProvider(new MyAddressProvider(this, level));
        addressSelector.setOnAddressSelectedListener(new SelecAddressActivity.AddressSelectorListenter());
        frameLayout.addView(addressSelector.getView());
    }


    @OnClick({R.id.addr_back, R.id.select_Re, R.id.addr_img})
    public void onViewClicked(View view) {
        // All three ids end the same way: setData returns the current values and closes.
        switch (view.getId()) {
            case R.id.addr_back://关闭
                setData();
                break;
            case R.id.select_Re://关闭
                setData();
                break;
            case R.id.addr_img://关闭
                setData();
                break;
        }
    }

    private void setData() {
        Intent intent = new Intent();
        intent.putExtra("provinceid",provinceid);
        intent.putExtra("cityid", cityid);
        intent.putExtra("addrid", addrid);
        intent.putExtra("provincename", provincename+"");
        intent.putExtra("cityname", cityname+"");
        intent.putExtra("addrname", addrname+"");
        // Every exit path uses code 66, carrying the last selection's ids or 0 when nothing was
        // chosen.
        setResult(66, intent);
        finish();
    }

    private class AddressSelectorListenter implements OnAddressSelectedListener {


        @Override
        public void onAddressSelected(Province province, City city, County county, Street street) {
            // The city argument fills the province fields, county fills the city fields and street
            // fills the addr fields. The lower two are reset first, so a missing level leaves id 0
            // and an empty name.
            provinceid = city.id;
            provincename = city.name;
            cityid = 0;
            addrid = 0;
            cityname = "";
            addrname = "";
            // For these three ids the lower levels are never reported, even when a county or
            // street was chosen.
            if(provinceid == 710000||provinceid == 810000||provinceid == 820000){
                cityid = 0;
                addrid = 0;
                cityname = "";
                addrname = "";
            }else{
                if(county != null){
                    cityid = county.id;
                    cityname = county.name;
                }
                if(street != null){
                    addrid = street.id;
                    addrname = street.name;
                }
            }
            setData();
        }
    }
}
