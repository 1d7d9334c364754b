/*
 * Shows the help-centre articles. onCreate starts a request for the article list. When a HelpBean
 * arrives, the listener picks the articles of the category whose class name contains "帮助中心" and
 * only then calls initData. initData builds the RecyclerView adapter over that list and opens
 * WebShow with the tapped article's title and content.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.HelpBean;
import com.tormevex.yimaishop.main.WebShow;

import java.util.List;

/**
 * 帮助列表
 */
@Route(path = "/main/HelpListActivity")
public class HelpListActivity extends BaseHeadActivity {
    @BindView(R.id.helper_list_recyclerView)
    RecyclerView mList;
    /**
     * Null until the first response sets it. The adapter and the item-click handler both read this
     * same list, so a row's position indexes the matching article.
     */
    private List<HelpBean.ObjBean.ChildsBean.ArticlesBean> beans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.help_center));
        getNet();
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        HelpAdapter adapter = new HelpAdapter();
        // A new adapter is created and attached on every response, replacing any earlier one.
        adapter.bindToRecyclerView(mList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HelpListActivity.this, WebShow.class);
                intent.putExtra("title", beans.get(position).getTitle());
                intent.putExtra("webContent", beans.get(position).getContent());
                startActivity(intent);
            }
        });
    }

    /**
     * 帮助list
     */
    private class HelpAdapter extends BaseQuickAdapter<HelpBean.ObjBean.ChildsBean.ArticlesBean, BaseViewHolder> {
        public HelpAdapter() {
            super(R.layout.item_helper, beans);
        }

        @Override
        protected void convert(BaseViewHolder helper, HelpBean.ObjBean.ChildsBean.ArticlesBean item) {
            helper.setText(R.id.item_helper_tv, item.getTitle());
        }
    }

    /**
     * 请求接口获取帮助
     */
    private void getNet() {
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof HelpBean) {
                    HelpBean bean = (HelpBean) obj;
                    // Every category is scanned without stopping. If several names contain the
                    // text, the last match wins; if none does, beans keeps its earlier value.
                    for (int i = 0; i < bean.getObj().getChilds().size(); i++) {
                        if (bean.getObj().getChilds().get(i).getClassName().contains("帮助中心")) {
                            beans = bean.getObj().getChilds().get(i).getArticles();
                        }
                    }
                    initData();
                }
            }
        });
        // No body is sent, and the reply is requested as a HelpBean.
        connect.jsonPost(BaseUrl.getUrl("/base/article/list"), this, null, HelpBean.class, null, true, 0);
    }
}
