/*
 * Shows a paged list of recommended themes, six per request, each drawn as an image whose height
 * is half the width TestWh reports, and opens WarmHeartActivity for a tapped entry. onCreate only
 * requests page 1. The adapter and the click, refresh and load-more listeners are set up in
 * initData, which runs from the response handler each time page 1 arrives. The request, its
 * callbacks and the listeners share three fields: cur is the page being fetched, total is the page
 * limit, and objBeans is the list the adapter was built on.
 */
package com.tormevex.libline.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.RoundImageView;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.SubjectBean;
import com.tormevex.libline.utils.TestWh;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeRecommendActivity extends BaseHeadActivity {
    @BindView(R2.id.theme_recom_list_recyclerView)
    RecyclerView mList;
    @BindView(R2.id.theme_recom_list_swipeRefreshLayout)
    SmartRefreshLayout mRefresh;
    /**
     * Page number sent to the server; 1 means a first load or refresh, which the response and
     * error handlers treat differently from later pages.
     */
    private int cur = 1;
    /**
     * Compared with cur by load-more; set only from a page-1 response.
     */
    private int total;
    private List<SubjectBean.ObjBean.ListBean> objBeans;
    private ThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_recooend);
        ButterKnife.bind(this);
        setTitle(getString(R.string.recommend));
        getSubject();
    }

    /**
     * Must not run before the first page has arrived, because the adapter is built over objBeans
     * and the item listener indexes into it.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);
        themeAdapter = new ThemeAdapter();
        themeAdapter.bindToRecyclerView(mList);
        themeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ThemeRecommendActivity.this, WarmHeartActivity.class);
                // Type 1 entries pass their classId and others their own id, both under the
                // classID key; WarmHeartActivity picks clsId or subjectid from the type extra sent
                // alongside.
                if (objBeans.get(position).getType() == 1) {
                    intent.putExtra("classID",objBeans.get(position).getClassId());
                } else {
                    intent.putExtra("classID",objBeans.get(position).getId());
                }
                intent.putExtra("type", objBeans.get(position).getType());
                intent.putExtra("subName",objBeans.get(position).getName());// 1-类别 2-专题
                startActivity(intent);

            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cur = 1;
                objBeans = new ArrayList<>(objBeans);
                getSubject();
            }
        });

        themeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, pages 2 and 3 are requested in turn, and the next
                // load-more at cur 3 ends paging.
                if (cur < total) {
                    themeAdapter.setEnableLoadMore(true);
                    cur = cur + 1;
                    getSubject();
                } else {
                    themeAdapter.loadMoreEnd();
                }

            }
        });
    }

    private void getSubject() {
        Map<String, String> mapBody = new HashMap<>();
        mapBody.put("cur", String.valueOf(cur));
        // The page size here and the 6 passed to getPages below must match for total to count
        // pages of this size.
        mapBody.put("rp", "6");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof SubjectBean) {
                    SubjectBean subjectBean = (SubjectBean) result;
                    // A page-1 reply replaces the list and rebuilds the adapter through initData;
                    // later pages are appended to the existing adapter and close the pending
                    // load-more.
                    if (cur == 1) {
                        total = StringUtils.getPages(subjectBean.getObj().getTotal(), 6);
                        objBeans = subjectBean.getObj().getList();
                        initData();
                        if (objBeans.size() == 0) {
                            themeAdapter.setEmptyView(R.layout.line_empty_content);
                        }
                        mRefresh.finishRefresh();
                    } else {
                        themeAdapter.addData(subjectBean.getObj().getList());
                        themeAdapter.loadMoreComplete();
                    }
                }

            }
        }, new HttpErrorConnnet() {
            // A failed state or request (cache mode 6 reports both) only ends the pending refresh
            // or load-more.
            @Override
            public void loadHttpError(int code) {
                if (cur == 1) {
                    mRefresh.finishRefresh();
                } else {
                    // cur is stepped back so the next load-more asks for the same page again.
                    cur = cur - 1;
                    themeAdapter.loadMoreFail();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/off/subject/list"), this, JSON.toJSONString(mapBody), SubjectBean.class, null, false,6);
    }

    private class ThemeAdapter extends BaseQuickAdapter<SubjectBean.ObjBean.ListBean, BaseViewHolder> {
        public ThemeAdapter() {
            // The adapter renders objBeans as it stood when the adapter was built.
            super(R.layout.item_theme_recom, objBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, SubjectBean.ObjBean.ListBean item) {
            RoundImageView img = helper.getView(R.id.theme_recom_img);
            ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
            // Height is set on every bind to half of TestWh.getWidth, e.g. 540 for a width of
            // 1080.
            layoutParams.height = (int) ((TestWh.getWidth(ThemeRecommendActivity.this) * 0.5));
            img.setLayoutParams(layoutParams);
            ImageUtils.ImgLoder(ThemeRecommendActivity.this, item.getImg(), img);
        }
    }
}
