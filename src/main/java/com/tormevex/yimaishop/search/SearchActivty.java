/*
 * Search screen that sends a query to either the goods list or the store list. The selected tab
 * sets curPosition. The search button, the keyboard's search action and a tap on a history row
 * each open GoodList or StoreList with a searchContent extra and then finish this screen. History
 * is kept through HistoryFile under the key history and shown in a RecyclerView. The list's header
 * holds the tabs, hot-search tags and history title, and its footer holds the clear button.
 * historyVisible reads storage again to show or hide that title and button.
 */
package com.tormevex.yimaishop.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.good.GoodList;
import com.tormevex.yimaishop.shopstore.StoreList;
import com.tormevex.yimaishop.utils.HistoryFile;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/SearchActivty")
public class SearchActivty extends BaseActivity{

    @BindView(R.id.search_history_list)
    RecyclerView mList;
    @BindView(R.id.search_history_back)
    ImageView back;
    @BindView(R.id.search_history_input)
    ClearEditText search_Input;
    @BindView(R.id.search_history_btn)
    SuperTextView searchBtn;

    private LinearLayout historyTitle;
    /**
     * Fixed hot-search labels. It must be filled before initData, because initHeader builds the
     * tag adapter from this array.
     */
    private String[] mVals=null;
    private HistoryAdapter historyAdapter;
    /**
     * Rows shown by HistoryAdapter; deleting a row edits this list and then rewrites storage from
     * it.
     */
    private List<String> historyList;
    private TextView clear;
    /**
     * Index of the selected tab: 0 for goods and 1 for shop, matching the order the tabs are added
     * in initHeader. It starts at 0 because the first tab added is selected by default.
     */
    private int curPosition=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mVals = new String[]
                { getString(R.string.mens_wear_ladies), getString(R.string.exquisite_ornaments),
                        getString(R.string.everyone_likes_the_dried_tofu),getString(R.string.beancurd_cube),
                        getString(R.string.cheap_iqiyi_members)};

        initData();

    }

    private void initData() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        mList.setLayoutManager(manager);

        View headerView = LayoutInflater.from(this).inflate(R.layout.head_search, null);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_search, null);
        // initHeader and initBottom assign historyTitle and clear, so they must run before
        // historyVisible uses those views.
        initHeader(headerView);
        initBottom(bottomView);
        // Read before the adapter is built, because the HistoryAdapter constructor passes
        // historyList to its superclass.
        historyList = HistoryFile.readHistory(this, "history");

        historyAdapter = new HistoryAdapter();

        historyAdapter.addHeaderView(headerView);
        historyAdapter.addFooterView(bottomView);
        historyAdapter.bindToRecyclerView(mList);

        historyVisible();

        search_Input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search_Input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏显示历史界面
     * 当无历史记录时隐藏，有历史记录显示
     */
    private void historyVisible(){
        // Checks storage rather than historyList, so after the clear-all removal it sees an empty
        // history.
        if (HistoryFile.readHistory(this, "history").size() == 0){
            historyTitle.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
        }else {
            historyTitle.setVisibility(View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部布局
     */
    private void initBottom(View bottomView){
        clear = bottomView.findViewById(R.id.item_search_clean);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(SearchActivty.this, getString(R.string.clear_all_history),
                        getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                // Removing the key empties storage, historyVisible then hides the
                                // title and clear button, and the adapter is given an empty list.
                                getSp().remove(SearchActivty.this,"history");
                                historyVisible();
                                historyAdapter.setNewData(new ArrayList<>());
                            }

                            @Override
                            public void noClick() {

                            }
                        });
            }
        });
    }

    /**
     * 头布局
     * 热搜和搜索历史
     */
    private void initHeader(View headerView){
        TagFlowLayout flowLayout = headerView.findViewById(R.id.search_hot_search);
        historyTitle = headerView.findViewById(R.id.history_title);
        TabLayout tab = headerView.findViewById(R.id.search_tab);
        tab.addTab(tab.newTab().setText(getString(R.string.goods)));
        tab.addTab(tab.newTab().setText(getString(R.string.shop)));
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        /*
        热搜数据加载
         */
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // The tags only display text; no tag click listener is set here, so tapping a hot-search
        // label runs no search.
        flowLayout.setAdapter(new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Inflating with the flow layout as parent but without attaching gives the tag its
                // layout params and leaves adding the view to the layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }


    @OnClick({R.id.search_history_back, R.id.search_history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_history_back:
                finish();
                break;
            case R.id.search_history_btn:
                searchContent();
                break;
        }
    }

    /**
     * 搜索内容
     */
    private void searchContent(){
        // History is updated before the intent is built. The text is not checked, so an empty
        // query is stored and sent as an empty searchContent.
        HistoryFile.setHistoryLength(this);
        HistoryFile.insertHistory(this,search_Input.getText().toString());
        Intent intent = null;
        if (curPosition==0){
            intent = new Intent(SearchActivty.this, GoodList.class);
        }else{
            intent = new Intent(SearchActivty.this, StoreList.class);
        }
        intent.putExtra("searchContent", search_Input.getText().toString()+"");
        startActivity(intent);
        // Finishing here means going back from the results skips this screen.
        finish();
    }
    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener{

        /**
         * Adapter for the history rows that also serves as its own row and child click listener.
         */
        HistoryAdapter() {
            super(R.layout.item_search_history, historyList);

            setOnItemClickListener(this);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_search_history,item);
            helper.getView(R.id.item_search_history_delete).setVisibility(View.VISIBLE);
            // Registering the delete icon as a child click target routes its taps to
            // onItemChildClick instead of onItemClick.
            helper.addOnClickListener(R.id.item_search_history_delete);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = null;
            if (curPosition==0){
                intent = new Intent(SearchActivty.this, GoodList.class);
            }else{
                intent = new Intent(SearchActivty.this, StoreList.class);
            }
            // The query is re-read from storage at the tapped position rather than taken from
            // historyList.
            intent.putExtra("searchContent", HistoryFile.readHistory(
                    SearchActivty.this, "history").get(position)+"");
            startActivity(intent);
            finish();
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.item_search_history_delete:
                    // Deleting one entry wipes the stored key and reinserts the remaining entries
                    // from the last up, as each goes in front. For example, deleting b from a, b, c leaves
                    // storage holding a then c.
                    historyList.remove(position);
                    getSp().remove(SearchActivty.this,"history");
                    for (int index = historyList.size() - 1; index >= 0; index--) {
                        HistoryFile.insertHistory(SearchActivty.this, historyList.get(index));
                    }
                    // When the last entry is removed, the title and clear button are hidden
                    // directly here instead of through historyVisible.
                    if (historyList.isEmpty()){
                        historyTitle.setVisibility(View.GONE);
                        clear.setVisibility(View.GONE);
                    }
                    notifyDataSetChanged();
                    break;
            }

        }
    }
}
