/*
 * Search entry screen for the collage section. It shows saved search history from HistoryFile in a
 * list with a header title and a footer clear button. It starts SearchGroupGoodsListActivity with
 * either the typed text or a tapped history entry, and both paths finish this activity afterwards.
 * The clear button asks for confirmation, removes the stored history key and empties the list.
 * historyVisible hides the header title and the clear button whenever no history is stored.
 */
package com.tormevex.yimaishop.collage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.view.ClearEditText;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.HistoryFile;

import java.util.ArrayList;

public class CollageSearchActivity extends BaseActivity {

    @BindView(R.id.search_history_list)
    RecyclerView mList;
    @BindView(R.id.search_history_back)
    ImageView back;
    @BindView(R.id.search_history_input)
    ClearEditText search_Input;
    @BindView(R.id.search_history_btn)
    SuperTextView searchBtn;

    /**
     * These views live in the inflated header and footer, not the activity layout, so they are
     * found by hand in initHeader and initBottom rather than bound.
     */
    private LinearLayout historyTitle;
    private TextView clear;

    private HistoryAdapter historyAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        // Inflated with a null parent because the adapter attaches them as header and footer.
        View head = LayoutInflater.from(this).inflate(R.layout.head_search, null);
        View bottomQuery = LayoutInflater.from(this).inflate(R.layout.bottom_search, null);
        // Must run before historyVisible, which reads historyTitle and clear.
        initHeader(head);
        initBottom(bottomQuery);
        historyAdapter = new HistoryAdapter();
        historyAdapter.addHeaderView(head);
        historyAdapter.addFooterView(bottomQuery);
        historyAdapter.bindToRecyclerView(mList);
        historyVisible();
        search_Input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false lets other
                // actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search_Input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the focused view's window token before leaving the
                    // screen.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchContent();
                    return true;
                }
                return false;
            }
        });
    }
    private void historyVisible() {
        // Reads stored history on each call rather than the adapter's data, so it reflects
        // whatever was last saved or removed.
        if (HistoryFile.readHistory(this, HistoryFile.COLLAGE_HISTORY_KEY).size() == 0) {
            historyTitle.setVisibility(View.GONE);
            clear.setVisibility(View.GONE);
        } else {
            historyTitle.setVisibility(View.VISIBLE);
            clear.setVisibility(View.VISIBLE);
        }
    }

    private void initBottom(View item) {
        clear = item.findViewById(R.id.item_search_clean);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.dialogShow(CollageSearchActivity.this,
                        getString(R.string.clear_all_history),
                        getString(R.string.cancel),
                        getString(R.string.ok), new MyDialog.DialogBtnListener() {
                            @Override
                            public void yesClick() {
                                // Removes the history key through getSp(), then rechecks
                                // visibility and empties the adapter so the list and header agree.
                                getSp().remove(CollageSearchActivity.this, HistoryFile.COLLAGE_HISTORY_KEY);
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

    private void initHeader(View item) {
        historyTitle = item.findViewById(R.id.history_title);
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
            default:
                break;
        }
    }

    private void searchContent() {
        // setHistoryLength runs before the new text is inserted. The text is stored and sent as
        // typed, including an empty string.
        HistoryFile.setHistoryLength(this);
        HistoryFile.insertCollageHistory(this, HistoryFile.COLLAGE_HISTORY_KEY
                , search_Input.getText().toString());
        Intent intent = new Intent(this, SearchGroupGoodsListActivity.class);
        intent.putExtra("searchContent", "" + search_Input.getText().toString());
        startActivity(intent);
        // Finishing means that going back from the results returns to the screen before this one.
        finish();
    }

    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        HistoryAdapter() {

            // The data is the history list read at construction. It is not refreshed on later
            // saves, only replaced by setNewData after clearing.
            super(R.layout.item_search_history
                    , HistoryFile.readHistory(CollageSearchActivity.this, HistoryFile.COLLAGE_HISTORY_KEY));
            // The adapter is its own item click listener.
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.item_search_history, item);
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(CollageSearchActivity.this, SearchGroupGoodsListActivity.class);
            intent.putExtra("searchContent", ""
                    + HistoryFile.readHistory(CollageSearchActivity.this
                    , HistoryFile.COLLAGE_HISTORY_KEY).get(position));
            startActivity(intent);
            finish();
        }
    }
}
