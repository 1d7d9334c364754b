/*
 * Lets the user pick a country dialing code from a fixed three-entry list and returns it to the
 * caller. getData builds the list of maps before the adapter is created, and the adapter renders
 * each map's name and code. A row tap puts the code under "coun_num" in a result intent with
 * result code 2 and finishes. The click handler writes its codes separately from those in the
 * list, so both must change together.
 */
package com.tormevex.yimaishop.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCountry extends BaseHeadActivity{
    @BindView(R.id.lan_list)
    RecyclerView mList;
    /**
     * Each map holds "country" (a localized name) and "country_num" (a dialing code); list order
     * sets both the row order and the matching switch cases.
     */
    private List<Map<String, Object>> data;
    private StateAdapter stateAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coutry_layout);
        ButterKnife.bind(this);

        setTitle(getString(R.string.select_country_tips));

        initView();
    }

    private void initView(){
        // Must run before new StateAdapter(), whose constructor passes the current data list.
        getData();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(mLayoutManager);
        stateAdapter = new StateAdapter();
        stateAdapter.bindToRecyclerView(mList);

        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1 and 2 return "+86", "+82" and "+001"; any other position does
                // nothing and leaves the screen open.
                switch (position){
                    case 0:
                        Intent intentCh=new Intent();
                        intentCh.putExtra("coun_num","+86");
                        setResult(2,intentCh);
                        finish();
                        break;
                    case 1:
                        Intent intentKo=new Intent();
                        intentKo.putExtra("coun_num","+82");
                        setResult(2,intentKo);
                        finish();
                        break;
                    case 2:
                        Intent intentUs=new Intent();
                        intentUs.putExtra("coun_num","+001");
                        setResult(2,intentUs);
                        finish();
                        break;
                }
            }
        });
    }

    private void getData(){
        data = new ArrayList<>();

        Map<String, Object> mapC = new HashMap<>();
        mapC.put("country", getString(R.string.country_china));
        mapC.put("country_num", "+86");
        data.add(mapC);

        Map<String, Object> mapK = new HashMap<>();
        mapK.put("country", getString(R.string.country_ko));
        mapK.put("country_num", "+82");
        data.add(mapK);

        Map<String, Object> mapU = new HashMap<>();
        mapU.put("country", getString(R.string.getString_us));
        mapU.put("country_num", "+001");
        data.add(mapU);
    }

    /**
     * 适配器
     */
    private class StateAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
        public StateAdapter() {
            // item_country is the row layout; data is read from the outer activity, so getData
            // must already have filled it.
            super(R.layout.item_country,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            // toString throws NullPointerException if a map lacks either key.
            helper.setText(R.id.country_name, item.get("country").toString());
            helper.setText(R.id.country_num, item.get("country_num").toString());
        }
    }
}
