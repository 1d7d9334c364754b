/*
 * Shows the city passed in, loads the province and city tree once, and lists every city name in
 * one flat list. The request answer is read as a raw JSONObject and flattened by getCities into
 * the adapter's data, so list positions map straight to names. A tap writes the chosen name to the
 * shared preferences and closes the screen; leaving without a tap changes nothing.
 */
package com.tormevex.libline.city;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：列出各省下的城市，选中的城市存为"cityName"，线下首页和搜索都按它查询。
 * 城市取自省市区树/base/area/cascade，按JSON读取，线下模块不依赖主模块的实体类
 */
public class PickCityActivity extends BaseHeadActivity {

    private BaseQuickAdapter<String, BaseViewHolder> cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_city);
        setTitle("选择城市");
        String cityName = getIntent().getStringExtra("cityName");
        ((TextView) findViewById(R.id.pick_city_current)).setText("当前城市：" + (TextUtils.isEmpty(cityName) ? "未定位" : cityName));
        RecyclerView mList = findViewById(R.id.pick_city_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, which BaseQuickAdapter turns into an empty list, so the list
        // stays blank until the answer arrives.
        cityAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pick_city, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.pick_city_item_name, item);
            }
        };
        cityAdapter.bindToRecyclerView(mList);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the flattened list, so the saved value is the city's name only,
                // without its province.
                getSp().putString("cityName", cityAdapter.getItem(position));
                finish();
            }
        });
        getNet();
    }

    private void getNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // Any other result type is ignored, leaving the list empty.
                if (object instanceof JSONObject) {
                    cityAdapter.setNewData(getCities((JSONObject) object));
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/area/cascade"), this, null, JSONObject.class, null, true, 0);
    }

    /**
     * obj是根，childs为省，省的childs为城市；按省的顺序取出城市名
     */
    private List<String> getCities(JSONObject result) {
        // For two provinces holding 3 and 2 cities the result has 5 names, with the first
        // province's 3 first. A province without childs adds none, and a missing obj or childs
        // yields an empty list. The same name in different provinces is kept as separate entries.
        List<String> cities = new ArrayList<>();
        JSONObject root = result.getJSONObject("obj");
        JSONArray provinces = root == null ? null : root.getJSONArray("childs");
        if (provinces == null) {
            return cities;
        }
        for (int i = 0; i < provinces.size(); i++) {
            JSONArray citys = provinces.getJSONObject(i).getJSONArray("childs");
            for (int j = 0; citys != null && j < citys.size(); j++) {
                cities.add(citys.getJSONObject(j).getString("name"));
            }
        }
        return cities;
    }
}
