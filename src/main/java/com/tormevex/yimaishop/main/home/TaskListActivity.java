/*
 * Shows a pull-to-refresh list of reward tasks loaded by a POST to /homePage/taskList, and styles
 * each row's button by its task status. A button tap acts on status: status 1 opens a screen
 * chosen by task type, status 2 posts a claim to /homePage/getTaskAward and then reloads the list,
 * and status 3 only shows a toast. The field taskBeanList and the adapter are shared between the
 * view setup and the network callbacks. For that reason, views must be bound and the adapter built
 * before the first request is sent.
 */
package com.tormevex.yimaishop.main.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.TaskBean;
import com.tormevex.yimaishop.usercenter.business.IdCardAdd;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：任务列表页面</p>
 */
@Route(path = "/main/TaskListActivity")
public class TaskListActivity extends BaseHeadActivity {

    @BindView(R.id.homepage_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.homepage_swipeRefreshLayout)
    SmartRefreshLayout mSwipeRefreshLayout;

    /**
     * Starts empty so the adapter has a list before any response arrives; each successful load
     * replaces this reference with the server's list instead of filling it.
     */
    private List<TaskBean.ObjBean> taskBeanList = new ArrayList<>();
    BaseRVAdapter<TaskBean.ObjBean> baseRVAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_refresh_recyclerview);

        // Must run before initView, because it fills mRecyclerView and mSwipeRefreshLayout, and
        // initView dereferences both.
        ButterKnife.bind(this);

        setTitle("任务奖励");
        initView();
        // Comes after initView because the response callback calls baseRVAdapter.setNewData, which
        // would fail on a null adapter.
        initNetData();
    }


    private void initNetData() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                // Stops the refresh animation on every callback, including one whose data is not a
                // TaskBean; the same method serves the first load and each pull-to-refresh.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.finishRefresh();
                }
                // A null or differently typed result fails this check, so the list on screen is
                // left as it was.
                if (data instanceof TaskBean) {
                    TaskBean taskBeanResult = (TaskBean) data;  //得到基础数据
                    taskBeanList = taskBeanResult.getObj();
                    baseRVAdapter.setNewData(taskBeanList);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/taskList"), mContext, null, TaskBean.class, null, true, 0);
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down re-runs the same request; the new list replaces the old one rather
                // than appending to it.
                initNetData();
            }
        });
        RVUtils.setLinearLayout(mRecyclerView, mContext);
        baseRVAdapter = new BaseRVAdapter<TaskBean.ObjBean>(R.layout.item_task_list, taskBeanList) {

            @Override
            public void getView(BaseViewHolder helper, TaskBean.ObjBean item) {
                //1-等待去完成，2-已完成等待领取，3-已领取
                //设置数据
                helper.setText(R.id.task_desc_text, item.getMark());
                helper.setText(R.id.task_name_text, item.getTaskName());
                ImageView task_img = (ImageView) helper.getView(R.id.task_img);
                ImageUtils.ImgLoder(mContext, item.getTaskIcon(), task_img);
                SuperTextView task_finish_btn = (SuperTextView) helper.getView(R.id.task_finish_btn);
                // Registers the button so its taps reach the child-click listener set below, and
                // not a whole-row click.
                helper.addOnClickListener(R.id.task_finish_btn);
                // Statuses 1 and 2 share the theme colour and differ only in label; status 3 turns
                // the button gray.
                if (item.getTaskStatus() == 1) {
                    task_finish_btn.setSolid(getResources().getColor(R.color.color_theme));
                    task_finish_btn.setText("去完成");
                } else if (item.getTaskStatus() == 2) {
                    task_finish_btn.setSolid(getResources().getColor(R.color.color_theme));
                    task_finish_btn.setText("已完成");
                } else if (item.getTaskStatus() == 3) {
                    task_finish_btn.setSolid(getResources().getColor(R.color.gray));
                    task_finish_btn.setText("已领取");
                }
            }
        };
        baseRVAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data, which is the list last passed to setNewData,
                // so position lines up with the rows shown.
                List<TaskBean.ObjBean> listData = adapter.getData();
                TaskBean.ObjBean objBean = listData.get(position);
                int taskStatus = objBean.getTaskStatus();
                int taskType = objBean.getTaskType();
                // Only the finish button was registered for child clicks, so that is the only id
                // handled here.
                switch (view.getId()) {
                    case R.id.task_finish_btn:
                    {
                        if (taskStatus == 1) {
                            jumpDoTaskNow(taskType);
                        } else if (taskStatus == 2) {
                            receiveTask(objBean.getTaskId(), taskType);
                        } else if (taskStatus == 3) {
                            toast("已经领取");
                        }
                    }
                    break;
                }
            }
        });

        mRecyclerView.setAdapter(baseRVAdapter);
    }

    private void jumpDoTaskNow(int type) {
        // Types 2 and 4 just close this page; any type outside 1 to 5 does nothing.
        switch (type) {
            case 1:
                // Type 1 opens the main screen and passes jumpActivity "2" for that screen to
                // read.
                ARouter.getInstance().build("/main/MainActivity")
                        .withString("jumpActivity", "2").navigation();
                break;
            case 2:
                finish();
                break;
            case 3:     //转盘抽奖
                ARouter.getInstance().build("/main/DSWebViewActivity")
                        .withString("webUrl", "https://m.shop.example/luck").navigation();
                break;
            case 4:
                finish();
                break;
            case 5:     //实名认证
                launch(IdCardAdd.class);
                break;
        }
    }

    /**
     * Both numbers are sent as strings; for example, taskId 7 and type 3 give the body
     * {"taskId":"7","type":"3"}.
     */
    private void receiveTask(int taskId, int type) {
        Map<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("taskId", taskId + "");
        requestBodyMap.put("type", type + "");
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object data) {
                if (data instanceof BaseBean) {
                    BaseBean baseBean = (BaseBean) data;
                    // Appending "" makes a null message show as the text "null" instead of
                    // throwing.
                    toast(baseBean.getMsg() + "");
                    // Fetches the whole list again so the claimed row shows whatever status the
                    // server now reports.
                    initNetData();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/homePage/getTaskAward"), mContext, JSON.toJSONString(requestBodyMap), BaseBean.class, null, true, 0);
    }

}
