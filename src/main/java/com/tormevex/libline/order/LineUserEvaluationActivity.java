/*
 * Shows a store's user evaluations as a paged list. onCreate reads the store id from the intent,
 * finds the views and requests page 1. The network callback for page 1 works out the page count,
 * keeps the rows and only then builds the adapter, so the adapter wraps that first list. Later
 * pages come from the load-more listener, which raises cur and requests again until cur reaches
 * total; those rows are appended. Each row shows the avatar, rating, comment, date, name, merchant
 * reply and an image grid whose taps open a photo viewer activity.
 */
package com.tormevex.libline.order;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.libcomm.view.SquareImageView;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.LineStoreEvalBean;
import com.tormevex.libline.bean.LineStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 用户评价列表页
 */
public class LineUserEvaluationActivity extends BaseHeadActivity {

    private RecyclerView mList;
    private SmartRefreshLayout mRefresh;
    /**
     * First-page rows; the adapter is built on this list, so it must be set before initData runs.
     */
    private List<LineStoreEvalBean.ObjBean.RowsBean> rowsBeans;
    private EvaListAdapter evaListAdapter;
    /**
     * Store id from the launching intent; 0 when the extra is absent.
     */
    private int storeId;
    /**
     * Number of pages, derived from the server's total and rp on the first response.
     */
    private int total;
    /**
     * Page size sent as pageSize with every request.
     */
    private final int rp=30;
    /**
     * 1-based page number of the most recent request; the callback uses it to tell the first page
     * from appended pages.
     */
    private int cur=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_user_evaluation);
        setTitle(getString(R.string.user_evaluation));
        storeId= getIntent().getIntExtra("storeId",0);
        initView();
        getNet();
    }

    private void initView() {
        mRefresh=findViewById(R.id.line_user_evaluation_swiperefreshlayout);
        mList=findViewById(R.id.line_user_evaluation_list_recyclerView);
    }

    /**
     * Runs from the first-page callback, not from onCreate, because the adapter's constructor
     * takes rowsBeans.
     */
    private void initData() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        mList.setLayoutManager(mLayoutManager1);
        evaListAdapter=new EvaListAdapter();
        evaListAdapter.bindToRecyclerView(mList);
        // Pull-to-refresh is turned off; only load-more paging is used.
        mRefresh.setEnableRefresh(false);

        evaListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 3, the first two triggers request pages 2 and 3; on the
                // third, cur equals total, so the list is marked as ended.
                if (cur < total) {
                    evaListAdapter.setEnableLoadMore(true);
                    cur=cur+1;
                    getNet();
                } else {
                    evaListAdapter.loadMoreEnd();
                }
            }
        },mList);
    }

    /**
     * Sends a page request built from cur, storeId, rp and the packageId extra; the callback
     * branches on whether cur is 1.
     */
    private void getNet(){
            Map<String,String> params=new HashMap<>();
            params.put("currentPage",cur+"");
            params.put("id",storeId+"");
            params.put("pageSize",rp+"");
            params.put("packageId",getIntent().getStringExtra("packageId"));
            // Responses that are not a LineStoreEvalBean are ignored.
            HttpConnect connect=new HttpConnect(new HttpListener() {
                @Override
                public void loadHttp(Object data) {
                    if ((data instanceof  LineStoreEvalBean)){
                        LineStoreEvalBean bean= (LineStoreEvalBean) data;
                        if (cur ==1){
                            bean.getObj().getRows();
                            // Computes the page count only on the first page; later responses
                            // reuse this value.
                            total= StringUtils.getPages(bean.getObj().getTotal(),rp);
                            rowsBeans=bean.getObj().getRows();
                          initData();
                            if (rowsBeans.size()==0){
                                // An empty first page shows the empty-content layout in place of
                                // rows.
                                evaListAdapter.setEmptyView(R.layout.line_empty_content);
                            }
                            mRefresh.finishRefresh();
                        }else {
                            // Pages after the first are appended to the existing adapter, then the
                            // load-more state is reset so the next trigger can fire.
                            evaListAdapter.addData(bean.getObj().getRows());
                            evaListAdapter.loadMoreComplete();
                        }
                    }
                }
            });
            // The params map is serialized to a JSON string and the response is parsed into
            // LineStoreEvalBean; the flag passed in is true only for the first page.
            connect.jsonPost(BaseUrl.getUrl("/offline/store/eval/list"), this, JSON.toJSONString(params), LineStoreEvalBean.class, null,cur ==1,0);

    }


    /**
     * Binds one evaluation per row from the list it is given at construction.
     */
    private class EvaListAdapter extends BaseQuickAdapter<LineStoreEvalBean.ObjBean.RowsBean, BaseViewHolder> {

        EvaListAdapter() {
            super(R.layout.line_item_evaluate, rowsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, LineStoreEvalBean.ObjBean.RowsBean obj) {


            ImageView headImg = (ImageView) helper.getView(R.id.line_item_line_evaluate_img);
            ImageUtils.ImgLoder(LineUserEvaluationActivity.this, obj.getHeadimgurl(), headImg);
            XLHRatingBar stars=helper.getView(R.id.line_item_line_evaluate_ratingBar);
            stars.setCountSelected(obj.getStoreScore());
            helper.setText(R.id.item_line_evaluate_content, obj.getComment());
            helper.setText(R.id.item_line_evaluate_date, obj.getAddTime());
            TextView name = helper.getView(R.id.item_line_evaluate_name);
            LineStringUtils.changeShow(obj.getName(), name);
            NonScrollGridView gridView = helper.getView(R.id.item_line_evaluate_grid);
            // The merchant reply is prefixed with a fixed label; the view is hidden below when the
            // reply text is empty.
            helper.setText(R.id.item_line_evaluate_content02,"商家回复："+obj.getContent());
            SuperTextView superTv=helper.getView(R.id.item_line_evaluate_content02);
            superTv.setVisibility(obj.getContent().length()==0?View.GONE:View.VISIBLE);
            // The grid adapter is assigned when the row has images and cleared otherwise.
            if (obj.getImgs() != null) {
                ImageAdapter adapter = new ImageAdapter(obj.getImgs(), LineUserEvaluationActivity.this);
                gridView.setAdapter(adapter);
            } else {
                gridView.setAdapter(null);
            }
            // Set on every bind so the click opens the images of the row currently bound, not a
            // recycled row's.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // The viewer is addressed by class name within this app's package, and gets
                    // the row's image list, avatar, name and comment.
                    intent.setComponent(new ComponentName(LineUserEvaluationActivity.this, "com.tormevex.yimaishop.main.PhotoView"));
                    intent.putStringArrayListExtra("imgs", obj.getImgs());
                    intent.putExtra("headimg", obj.getHeadimgurl());
                    intent.putExtra("name", obj.getName());
                    intent.putExtra("content", obj.getComment());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 评论图片适配器
     */
    private class ImageAdapter extends BaseAdapter {
        final Activity activity;
        final List<String> list;

        /**
         * Keeps the given list as is; the grid reflects it through getCount and getItem.
         */
        ImageAdapter(List<String> list, Activity activity) {
            this.list = list;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they stay stable only while the list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell and caches its image view in a tag the first time; recycled cells
            // reuse the cached holder and only reload the image.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(LineUserEvaluationActivity.this).inflate(R.layout.line_item_store_list_grid, null);
                holder.image = convertView.findViewById(R.id.line_item_store_list_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ImageUtils.ImgLoder(activity, getItem(position), holder.image);
            return convertView;
        }

        class ViewHolder {
            public SquareImageView image;
        }
    }
}
