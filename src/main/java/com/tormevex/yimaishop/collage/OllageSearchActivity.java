/*
 * Shows the stored group-buy search history in a RecyclerView between a header and a footer.
 * Submitting from the keyboard or the button records the term, opens SearchGroupGoodsListActivity
 * with the term and classId, and closes this page. Tapping a history row searches that term, and
 * its delete icon removes it and rewrites the stored history. The footer's clear button wipes the
 * stored key after a confirmation dialog. historyTitle and clear are shown only while stored
 * history exists.
 */
package com.tormevex.yimaishop.collage;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.HistoryFile;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团搜索页
 */
public class OllageSearchActivity extends BaseActivity {

    @BindView(R.id.search_ollage_history_list)
    RecyclerView mList;
    @BindView(R.id.search_ollage_history_input)
    ClearEditText search_Input;

    /**
     * Key under which HistoryFile stores this page's history; the same key is removed through
     * getSp when clearing.
     */
    private static final String KEY_OLLAGE = "keyOllage";
    private TextView clear;
    private LinearLayout historyTitle;
    private HistoryAdapter historyAdapter;
    private List<String> historyList;
    /**
     * Category id from the launching intent, -1 when absent; it is forwarded unchanged with every
     * search.
     */
    private int classId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ollage_search);
        ButterKnife.bind(this);
        initData();
        //获取分类id
        classId = getIntent().getIntExtra("classId", -1);
    }

    private void initData() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        View headView = LayoutInflater.from(this).inflate(R.layout.head_search, null);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.bottom_search, null);
        // initHeader and initBottom assign historyTitle and clear, which historyVisible uses, so
        // both must run before it.
        initHeader(headView);
        initBottom(bottomView);
        // Read once here; the adapter wraps this same list, so removing rows from it changes what
        // is displayed.
        historyList = HistoryFile.readHistory(this, KEY_OLLAGE);
        historyAdapter = new HistoryAdapter();
        historyAdapter.addHeaderView(headView);
        historyAdapter.addFooterView(bottomView);
        historyAdapter.bindToRecyclerView(mList);
        historyVisible();
        search_Input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false for
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏虚拟键盘
                    ((InputMethodManager) search_Input.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(OllageSearchActivity.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent();
                    return true;
                }
                return false;
            }
        });
    }

    private void initHeader(View headView) {
        TagFlowLayout hotSearch = (TagFlowLayout) headView.findViewById(R.id.search_hot_search);
        historyTitle = (LinearLayout) headView.findViewById(R.id.history_title);
        TabLayout mTitle = (TabLayout) headView.findViewById(R.id.search_tab);
        // The tab strip from the shared header layout is hidden on this page.
        mTitle.setVisibility(View.GONE);
    }

    private void historyVisible() {
        // Checks storage rather than historyList, so it reflects the state after a clear or a
        // rewrite.
        if (HistoryFile.readHistory(this, KEY_OLLAGE).size() == 0) {
            historyTitle.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        }
    }

    private void initBottom(View bottomView) {
        clear = (TextView) bottomView.findViewById(R.id.item_search_clean);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialog.dialogShow(OllageSearchActivity.this, getString(R.string.clear_all_history), getString(R.string.cancel), getString(R.string.ok), new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        // Removes the stored key, re-checks visibility against the now-empty
                        // storage, and empties the adapter.
                        OllageSearchActivity.this.getSp().remove(OllageSearchActivity.this, KEY_OLLAGE);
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

    @OnClick({R.id.search_ollage_history_back, R.id.search_ollage_history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_ollage_history_back:
                finish();
                break;
            case R.id.search_ollage_history_btn:
                searchContent();
                break;

        }
    }

    /**
     * 搜索跳转相关内容
     */
    private void searchContent() {
        HistoryFile.setHistoryLength(this);
        // The term is saved to history before leaving, so it appears the next time this page
        // opens.
        HistoryFile.insertCollageHistory(this, KEY_OLLAGE, search_Input.getText().toString());
        Intent intent = new Intent(OllageSearchActivity.this, SearchGroupGoodsListActivity.class);
        intent.putExtra("searchContent", search_Input.getText().toString() + "");
        intent.putExtra("classId", classId);
        startActivity(intent);
        // Finishing this page means going back from the results skips the search page.
        finish();
    }

    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

        HistoryAdapter() {
            super(R.layout.item_search_history, historyList);
            setOnItemClickListener(this);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_search_history, item);
            helper.getView(R.id.item_search_history_delete).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.item_search_history_delete);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(OllageSearchActivity.this, SearchGroupGoodsListActivity.class);
            // The term is read from storage at the tapped position, which relies on the stored
            // order matching the displayed list.
            intent.putExtra("searchContent", HistoryFile.readHistory(OllageSearchActivity.this, KEY_OLLAGE).get(position)
                    + "");
            intent.putExtra("classId", classId);
            startActivity(intent);
            finish();
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            switch (view.getId()) {
                case R.id.item_search_history_delete:
                    // Removes the row from memory, clears the stored key, then re-inserts each
                    // remaining term in list order, e.g. [a, b, c] with b deleted gives [a, c]
                    // written back as a then c.
                    historyList.remove(position);
                    getSp().remove(OllageSearchActivity.this, KEY_OLLAGE);
                    for (int i = 0; i < historyList.size(); i++) {
                        HistoryFile.insertCollageHistory(OllageSearchActivity.this, KEY_OLLAGE, historyList.get(i));
                    }
                    // Deleting the last entry hides the history title and the clear button.
                    if (historyList.isEmpty()) {
                        historyTitle.setVisibility(View.GONE);
                        clear.setVisibility(View.GONE);
                    }
                    // Redraws all rows, since the removed row shifts every later position.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
