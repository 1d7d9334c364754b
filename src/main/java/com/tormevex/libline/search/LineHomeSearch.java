/*
 * Lets the user type a query or pick a past one, then opens either the shop search or the goods
 * search screen with it. The history rows come from HistoryFile under the "history_line" key, and
 * the adapter gets a header with the shop/goods tabs and hot-search tags and a footer with the
 * clear button. The selected tab is kept in curPosition, which both the search button and history
 * taps read to choose the next screen. Each search is saved to history before leaving, and
 * deleting a row rewrites the stored history from the in-memory list.
 */
package com.tormevex.libline.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libline.R;
import com.tormevex.libline.main.SearchGoodsActivity;
import com.tormevex.libline.main.SearchShopActivity;
import com.tormevex.libline.utils.HistoryFile;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LineHomeSearch extends BaseActivity {

    @BindView(R.id.line_search_history_back) ImageView back;
    @BindView(R.id.line_search_history_list) RecyclerView mList;
    @BindView(R.id.line_search_history_btn) SuperTextView searchBtn;
    @BindView(R.id.line_search_history_input) EditText search_Input;

    private List<String> historyList;
    private HistoryAdapter historyAdapter;
    private LinearLayout historyTitle;
    private TextView clear;
    /**
     * Tab index matches this value because the business tab is added before the goods tab in
     * initHeader.
     */
    int curPosition = 0;//当前tab，0觅要店铺 1觅要产品

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_search_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);

        // Header and footer are set up before historyVisible runs, since it uses historyTitle from
        // the header and clear from the footer.
        View head = LayoutInflater.from(this).inflate(R.layout.head_search, null);
        View foot = LayoutInflater.from(this).inflate(R.layout.bottom_search, null);
        initHeader(head);
        initBottom(foot);
        // historyList must be read before HistoryAdapter is built, because its constructor uses
        // this list as the adapter data.
        historyList = HistoryFile.readHistory(LineHomeSearch.this, "history_line");
        historyAdapter = new HistoryAdapter();
        historyAdapter.addHeaderView(head);
        historyAdapter.addFooterView(foot);
        historyAdapter.bindToRecyclerView(mList);
        historyVisible();
    }

    private void historyVisible() {
        // Reads the stored history again instead of using historyList, so the result matches what
        // is saved after a clear.
        int historySize = HistoryFile.readHistory(LineHomeSearch.this, "history_line").size();
        if( historySize == 0) {
            historyTitle.setVisibility(View.GONE);//历史搜索
            clear.setVisibility(View.GONE);//清空记录
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            historyTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initBottom( View view) {
        clear = view.findViewById(R.id.item_search_clean);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(LineHomeSearch.this, getString(R.string.clear_record), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // Removes the saved history, then updates the heading and clear button
                        // visibility and empties the shown list.
                        getSp().remove(LineHomeSearch.this, "history_line");//清空记录
                        historyVisible();
                        historyAdapter.setNewData(new ArrayList<String>());
                    }

                    @Override
                    public void noClick() {
                    }
                });
            }
        });
    }

    /**
     * Fixed tags shown in the hot-search flow layout; no click handling is attached to them here.
     */
    private String[] mVals = { "男装女装", "精美饰品", "人人都爱吃的豆干", "豆腐块", "超便宜的爱奇艺会员" };
    private void initHeader(View head) {
        final TagFlowLayout flowLayout = (TagFlowLayout) head.findViewById(R.id.search_hot_search);
        historyTitle = head.findViewById(R.id.history_title);
        final TabLayout tabLayout = head.findViewById(R.id.search_tab);

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.business)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.goods)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
          public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

    }

    /**
     * Clicks on both the back and search views arrive here and are told apart by view id.
     */
    @OnClick({2131493372, 2131493373})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.line_search_history_back) {
            finish();
        } else if (id == R.id.line_search_history_btn) {
            searchContent();
        }
    }

    //发起搜索
    private void searchContent() {
        //保留最近6条历史记录
        HistoryFile.setHistoryLength(LineHomeSearch.this,  "history_line", 6);
        // The history limit of 6 is set just before the query is inserted; the text is saved as
        // typed, with no check for empty input.
        HistoryFile.insertHistory(LineHomeSearch.this,  "history_line", search_Input.getText().toString());

        Intent intent = null;
        if (curPosition == 0) {
            intent = new Intent(LineHomeSearch.this, SearchShopActivity.class);
        } else {
            intent = new Intent(LineHomeSearch.this, SearchGoodsActivity.class);
        }
        // The target screen reads the query under the "searchContent" key.
        intent.putExtra("searchContent", "" + search_Input.getText().toString());
        startActivity(intent);
        // Closing the search screen means pressing back on the results does not return here.
        finish();
    }

    /**
     * 首页历史搜索列表
     */
    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

        HistoryAdapter() {
            // Built over historyList, which is why onItemChildClick edits that list and then calls
            // notifyDataSetChanged.
            super(R.layout.item_search_history, historyList);
            setOnItemClickListener(this);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_search_history, item);
            // The delete icon is shown on every row and registered as a child click, so taps on it
            // reach onItemChildClick instead of onItemClick.
            helper.getView(R.id.item_search_history_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_search_history_delete);
        }

        //搜索历史左侧点击：跳转到二级页面
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = null;
            if (curPosition == 0) {//0是商家或者店铺
                intent = new Intent(LineHomeSearch.this, SearchShopActivity.class);
            } else {
                intent = new Intent(LineHomeSearch.this, SearchGoodsActivity.class);
            }
            // The tapped entry is sent as the query to whichever screen the current tab selects.
            intent.putExtra("searchContent", historyList.get(position));
            startActivity(intent);
            finish();
        }

        //搜索历史右侧点击：删除历史搜索
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (view.getId() == R.id.item_search_history_delete) {
                // After the entry is removed, the stored history is deleted and rebuilt by
                // inserting each remaining entry in list order; for example, deleting b from [a,
                // b, c] stores a, then c.
                historyList.remove(position);
                getSp().remove(LineHomeSearch.this,  "history_line");
                for (int i = 0; i < historyList.size(); i++) {
                    HistoryFile.insertHistory(LineHomeSearch.this, "history_line", historyList.get(i));
                }
                // When the last entry is removed, the heading and clear button are hidden here
                // directly.
                if (historyList.isEmpty()) {
                    historyTitle.setVisibility(View.GONE);
                    clear.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }
        }

    }

}
