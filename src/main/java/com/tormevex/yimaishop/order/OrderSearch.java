/*
 * Runs an order search screen with a text box, a search button, a list of past search terms read
 * from HistoryFile under the "history" key, and a results list inside a swipe-refresh layout.
 * onCreate binds views and calls initData, which installs the text watcher, builds the history
 * adapter with a clear-history footer, sets up pull-to-refresh and fills the results list with
 * fixed sample rows. Pressing search records the term and switches from history to results, and
 * emptying the box switches back. The footer's clear button asks for confirmation before removing
 * the stored history.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.HistoryFile;

import java.util.ArrayList;
import java.util.List;

public class OrderSearch extends BaseActivity{

    @BindView(R.id.order_search_list_swipeRefreshLayout)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.order_search_list)
    RecyclerView mSearchList;
    @BindView(R.id.search_order_history_list)
    RecyclerView mHistoryList;
    @BindView(R.id.search_order_history_back)
    ImageView back;
    @BindView(R.id.search_order_history_head)
    RelativeLayout searchOrderHistoryHead;
    @BindView(R.id.search_order_history_input)
    EditText input;
    @BindView(R.id.search_order_history_btn)
    SuperTextView historyBtn;
    @BindView(R.id.search_order_history_view)
    View searchOrderHistoryView;
    @BindView(R.id.history_order_title)
    LinearLayout historyTitle;
    private HistoryAdapter historyAdapter;
    /**
     * Reassigned every time an order row is bound, so it only refers to the adapter of the most
     * recently bound row.
     */
    private GoodAdapter goodAdapter;
    /**
     * The footer's clear button is set by initBottom, which must run before historyVisible or that
     * method dereferences null.
     */
    private TextView clear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_search_activity);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.search_order_history_back, R.id.search_order_history_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_order_history_back:
                finish();
                break;
            // The history list and title are hidden and the results shown even when the input was
            // empty and searchContent only showed a toast.
            case R.id.search_order_history_btn:
                searchContent();
                mHistoryList.setVisibility(View.GONE);
                historyTitle.setVisibility(View.GONE);
                mRefresh.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void searchContent() {
        // An empty box only shows a prompt; whitespace-only text has a nonzero length and is
        // stored as a term.
        if (input.getText().toString().length() == 0) {
            Toast.makeText(this, getString(R.string.please_input_search_content), Toast.LENGTH_SHORT).show();
        } else {
            HistoryFile.setHistoryLength(this);
            HistoryFile.insertHistory(this, input.getText().toString());
        }
    }

    private void initData() {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the change to an empty box is handled; typing more characters leaves the
                // current lists as they are.
                if (s.toString().length() == 0) {
                    //展示历史记录
                    historyVisible();
                    mRefresh.setVisibility(View.GONE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mHistoryList.setLayoutManager(linearLayoutManager);
        // The clear button sits in this footer below the history rows.
        View inflate = LayoutInflater.from(OrderSearch.this).inflate(R.layout.bottom_search, null, false);
        // HistoryAdapter takes its rows from HistoryFile.readHistory when it is constructed.
        historyAdapter = new HistoryAdapter();
        initBottom(inflate);
        historyAdapter.addFooterView(inflate);
        historyAdapter.bindToRecyclerView(mHistoryList);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh only shows the spinner: a Handler on the main thread turns it off
                // after 2000 ms, and no data is reloaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        LinearLayoutManager orderSearch = new LinearLayoutManager(this);
        mSearchList.setLayoutManager(orderSearch);
        // The results list is filled from getData, three copies of a fixed store name, not from
        // the search text.
        OrderAdapter orderAdapter = new OrderAdapter();
        orderAdapter.bindToRecyclerView(mSearchList);
        // Sets the initial visibility of the history title and the clear button from what is
        // stored.
        historyVisible();
    }

    private void historyVisible() {
        // Title and clear button are shown only when at least one "history" entry exists.
        if (HistoryFile.readHistory(this, "history").size() == 0) {
            historyTitle.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        }
    }

    private void initBottom(View inflate) {
        clear = inflate.findViewById(R.id.item_search_clean);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(OrderSearch.this, getString(R.string.clease_history_record),
                        getString(R.string.cancel), getString(R.string.OK), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                // Removes the "history" entry through getSp and re-evaluates the
                                // title and button visibility through historyVisible; setNewData
                                // with an empty list then clears the rows already on screen.
                                getSp().remove(OrderSearch.this, "history");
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
     * Sample rows for the order results: three identical store-name strings.
     */
    private List<String> getData() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data.add("北京永辉超市");
        }
        return data;
    }

    /**
     * Sample image addresses for each order's goods list: two copies of one fixed image URL.
     */
    private List<String> getData01() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            data.add("https://g-search1.alicdn.com/img/bao/uploaded/i4/i2/183532452/TB2aOumXk2kJKJjSspcXXbS1pXa_!!183532452.gif_250x250.jpg");
        }
        return data;
    }

    /**
     * Each order row shows its store name, opens TransactionSuccess from its button, and gets a
     * nested goods list with its own LinearLayoutManager and GoodAdapter.
     */
    private class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public OrderAdapter() {
            super(R.layout.item_order_list, OrderSearch.this.getData());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.order_list_store_name, item);
            SuperTextView superTextView = helper.getView(R.id.confirm_order_store_list_btn01);
            superTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OrderSearch.this, TransactionSuccess.class));
                }
            });
            RecyclerView goodsList = helper.getView(R.id.confirm_order_store_List);
            // A new layout manager and adapter are created on every bind, including when a
            // recycled row is bound again.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderSearch.this);
            goodsList.setLayoutManager(linearLayoutManager);
            goodAdapter = new GoodAdapter();
            goodAdapter.bindToRecyclerView(goodsList);
        }
    }

    private class GoodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public GoodAdapter() {
            super(R.layout.confirmorder_second_list_item, getData01());
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView good = helper.getView(R.id.confirm_order_second_image);
            // Glide loads each string as an image address into the row's image view, tied to this
            // activity's lifecycle.
            Glide.with(OrderSearch.this).load(item).into(good);
        }
    }

    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HistoryAdapter() {
            // Rows come from the same "history" key that historyVisible checks and that the clear
            // action removes.
            super(R.layout.item_search_history, HistoryFile.readHistory(OrderSearch.this, "history"));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.item_search_history, item);
        }
    }
}
