/*
 * Drives a return-goods request screen. onCreate fetches the order detail, and its success
 * callback runs initData and then initBottom. Those build the goods list, a footer with a reason
 * picker, remarks, refund amount and an image grid capped at four. The activity and GridAdapter
 * share one imagePaths list. onActivityResult appends the chosen paths and uploads each image
 * separately, collecting URLs in listUrl and urlByPath. A grid delete removes the path and its
 * URL. refundOrder posts the order id, remarks, collected URLs and reason id. On success it opens
 * ReturnGoodDetailActivity and finishes.
 */
package com.tormevex.yimaishop.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.FileUitl;
import com.tormevex.libcomm.utils.ImageCompressFormat;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.FileUpBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.ReturnMoneyReasonBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退货页
 */
public class RefundGoodActivity extends BaseHeadActivity {

    /**
     * Filled by RefundGoodActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.refund_list)
    RecyclerView mList;
    /**
     * Set from the order-detail response before RefundAdapter is built, because the adapter's
     * constructor hands this list to its superclass.
     */
    private List<OrderDetailBean.ObjBean.OrderInfoBean.ListBean> goodsBeans;
    /**
     * Stays 0 until a reason is chosen in the bottom sheet, and is sent to the server as paraId.
     */
    private int reasonId;
    /**
     * Read as a String extra. It is sent in both the detail and commit requests and forwarded to
     * ReturnGoodDetailActivity.
     */
    private String orderId;
    /**
     * Set by the order-detail callback. initBottom reads the pay price from it, so initBottom must
     * not run before that callback.
     */
    private OrderDetailBean.ObjBean objBean;

    /**
     * getOrderDetail runs before the image lists are created. initBottom hands imagePaths to
     * GridAdapter only from the order-detail response, so both lists must exist before that
     * response is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        setTitle(getString(R.string.apply_return_moneys));
        orderId = getIntent().getStringExtra("orderId");
        getOrderDetail();
        listUrl = new ArrayList<>();
        imagePaths = new ArrayList<>();
    }

    /**
     * With jumpType 2, this reopens ReturnListActivity using FLAG_ACTIVITY_CLEAR_TOP, which clears
     * the activities above an existing instance in the task. Otherwise the screen just finishes.
     */
    @Override
    public void back() {
        super.back();
        if (getIntent().getIntExtra("jumpType", 1) == 2) {
            Intent orderIntent = new Intent(RefundGoodActivity.this, ReturnListActivity.class);
            orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(orderIntent);
        }
        finish();
    }

    /**
     * The same code is used by startActivityForResult in GridAdapter.onItemClick and checked in
     * onActivityResult, so only picker results are handled here.
     */
    private final int REQUEST_CODE_SELECT = 100;
    //需要提交的图片List
    ArrayList<String> listUrl;
    /**
     * Uploaded URL for each local path, so a deleted image removes its own URL from listUrl.
     */
    private final Map<String, String> urlByPath = new HashMap<>();
    /**
     * Local file paths shown in the preview grid; urlByPath pairs each with its uploaded URL.
     */
    private ArrayList<String> imagePaths;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            for (int i = 0; i < images.size(); i++) {
                imagePaths.add(images.get(i).path);
            }
            // Each image is compressed, Base64-encoded and uploaded in its own request. listUrl
            // only grows when a response arrives, so until then it is shorter than imagePaths. If
            // encoding throws, the image is dropped from the grid and not posted.
            for (int i = 0; i < images.size(); i++) {
                // Captured as final so each upload callback can match its response to its own
                // path.
                final String path = images.get(i).path;
                Map<String, Object> params = new HashMap<>();
                params.put("type", "4");
                try {
                    params.put("base64", "" + FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(path))));
                } catch (IOException e) {
                    e.printStackTrace();
                    imagePaths.remove(path);
                    continue;
                }

                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object returnObj) {
                        if (returnObj instanceof FileUpBean) {
                            FileUpBean bean = (FileUpBean) returnObj;
                            // Skips images deleted before their response arrives, so a removed
                            // image never gets a URL added back.
                            if (imagePaths.contains(path)) {
                                String url = bean.getObj().getFullUrl();
                                urlByPath.put(path, url);
                                listUrl.add(url);
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(params)
                        , FileUpBean.class, null, true, 0);
            }
            // Runs right after the uploads are started, so the grid shows the new paths while
            // their URLs are still pending.
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called only from the successful order-detail callback, once goodsBeans and objBean are set.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        View viewBot = LayoutInflater.from(this).inflate(R.layout.activity_refund_bottom, null);
        // initBottom runs before the footer is added, so the footer's listeners and grid adapter
        // are in place when the list first shows it.
        initBottom(viewBot);
        RefundAdapter refundAdapter = new RefundAdapter();
        refundAdapter.addFooterView(viewBot);
        refundAdapter.bindToRecyclerView(mList);
        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private GridAdapter mGridAdapter;
    private EditText refund_bottom_remarks;
    /**
     * The price line is the R.string.Y prefix followed by getPayPrice. For example, a pay price of
     * 59.9 would show the prefix and then 59.9.
     */
    private void initBottom(View viewBot) {
        final TextView selectBot = viewBot.findViewById(R.id.refund_bottom_good_status01);
        refund_bottom_remarks = viewBot.findViewById(R.id.refund_bottom_remarks);
        final TextView refund_money = viewBot.findViewById(R.id.refund_bottom_money);
        final NonScrollGridView refund_bottom_gird = viewBot.findViewById(R.id.refund_bottom_gird);
        refund_money.setText(getString(R.string.Y) + objBean.getOrderInfo().getPayPrice());
        // Each tap fetches the reason list again and shows it as a bottom sheet. The sheet appears
        // only when the response state is 1.
        viewBot.findViewById(R.id.refund_bottom_good_status01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object returnObj) {
                        if (returnObj instanceof ReturnMoneyReasonBean) {
                            final ReturnMoneyReasonBean moneyReasonBean = (ReturnMoneyReasonBean) returnObj;
                            if (moneyReasonBean.getState() == 1) {
                                List<TieBean> tie = new ArrayList<>();
                                for (int i = 0; i < moneyReasonBean.getObj().size(); i++) {
                                    tie.add(
                                            new TieBean(moneyReasonBean.getObj().get(i).getReason())
                                    );
                                }
                                DialogUIUtils.showSheet(RefundGoodActivity.this, tie, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                                    @Override
                                    public void onItemClick(CharSequence text, int position) {
                                        // position indexes the same list that the sheet rows were
                                        // built from, so the stored id and the shown text belong
                                        // to the same reason.
                                        reasonId = moneyReasonBean.getObj().get(position).getReasonId();
                                        selectBot.setText(moneyReasonBean.getObj().get(position).getReason());
                                    }

                                    @Override
                                    public void onBottomBtnClick() {
                                        DialogUIUtils.dismiss();
                                    }
                                }).show();
                            }
                        }
                    }
                }).jsonPost(BaseUrl.getUrl("/order/return/reasons"), RefundGoodActivity.this,
                        null, ReturnMoneyReasonBean.class, null, false, 0);
            }
        });
        findViewById(R.id.refund_bottom_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the reason text is checked. refundOrder sends whatever listUrl holds at
                // that moment, so uploads still in flight are not included.
                if (selectBot.getText().toString().isEmpty()) {
                    toast(getString(R.string.pelase_input_return_reason));
                } else {
                    refundOrder();
                }
            }
        });
        // The adapter keeps a reference to imagePaths itself, so activity-side adds and removes
        // appear after notifyDataSetChanged.
        mGridAdapter = new GridAdapter(this, refund_bottom_gird, imagePaths);
        refund_bottom_gird.setAdapter(mGridAdapter);
    }

    /**
     * The server result is handled only when it parses as an IntBean. State 1 replaces this screen
     * with the return detail, and any other state shows the server message as a toast.
     */
    private void refundOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("content", refund_bottom_remarks.getText().toString());
        params.put("imgUrls", listUrl);
        params.put("paraId", reasonId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object returnObj) {
                if (returnObj instanceof IntBean) {
                    IntBean intBean = (IntBean) returnObj;
                    if (intBean.getState() == 1) {
                        Intent intent = new Intent(RefundGoodActivity.this, ReturnGoodDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    } else {
                        toast(intBean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/order/return/commit"), this,
                JSON.toJSONString(params), IntBean.class, null, false, 0);
    }

    /**
     * Rows come from goodsBeans, one per ordered item, showing its image, name and spec.
     */
    private class RefundAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        RefundAdapter() {
            super(R.layout.item_refund_money_goods, goodsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            final ImageView goodImage = helper.getView(R.id.refund_money_image);
            ImageUtils.ImgLoder(RefundGoodActivity.this, item.getImg() + "", goodImage);
            helper.setText(R.id.refund_money_goods_name, item.getName());
            helper.setText(R.id.refund_money_goods_color, item.getSpecInfo() + "");
            // setText above turns a null spec into the text "null". This branch replaces it, and
            // an empty spec, with no_good_msg.
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.refund_money_goods_color, getString(R.string.no_good_msg));
            }
        }
    }

    /**
     * The grid shows one cell per image plus a trailing camera cell until MaxImgCount images
     * exist. The grid's own item clicks go to onItemClick.
     */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final int MaxImgCount = 4;
        private ArrayList<String> images;
        private final LayoutInflater inflater;
        private final Activity context;

        GridAdapter(Activity context, GridView gridView, ArrayList<String> images) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.images = images;
            gridView.setOnItemClickListener(this);
        }

        @Override
        public int getCount() {
            // For example, 2 images give 3 cells, the last being the camera. 4 images give exactly
            // 4 cells and no camera.
            if (images.size() == MaxImgCount) {
                return images.size();
            } else {
                return images.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            return images.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.item_img, null);
                holder = new ViewHolder();
                holder.image = view.findViewById(R.id.img_item);
                holder.img = view.findViewById(R.id.img_delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The last cell is the camera only while images is shorter than the cell count. When
            // the grid is full, it shows the fourth image with its delete button.
            if (position == getCount() - 1) {
                if (images.size() < getCount()) {
                    // The delete icon is hidden on the camera cell, so its listener cannot be
                    // tapped there.
                    holder.img.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.camera)
                            .into(holder.image);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(images.get(position))
                            .into(holder.image);
                }
            } else {
                holder.img.setVisibility(View.VISIBLE);
                Glide.with(context).load(images.get(position))
                        .into(holder.image);
            }
            // Removes the entry from imagePaths and, if its upload has finished, its own URL from
            // listUrl.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the cell is bound. remove(int) returns the removed
                    // path, which is used to find its URL.
                    String path = imagePaths.remove(position);
                    String url = urlByPath.remove(path);
                    if (url != null) {
                        listUrl.remove(url);
                    }
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the trailing cell reacts, and only below the cap.
            if (position == parent.getCount() - 1) {
                if (images.size() < MaxImgCount) {
                    //打开图片选择器
                    ImagePicker.getInstance().setSelectLimit(MaxImgCount - images.size());
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    context.startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        }

        private class ViewHolder {
            public ImageView image;
            public ImageView img;
        }
    }

    /**
     * Only a response with state 1 builds the list. Any other response leaves the screen without
     * goods rows or footer.
     */
    private void getOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object returnObj) {
                if (returnObj instanceof OrderDetailBean) {
                    OrderDetailBean orderDetailBean = (OrderDetailBean) returnObj;
                    if (orderDetailBean.getState() == 1) {
                        objBean = orderDetailBean.getObj();
                        goodsBeans = orderDetailBean.getObj().getOrderInfo().getList();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/detail"), RefundGoodActivity.this,
                JSON.toJSONString(params), OrderDetailBean.class, null, false, 0);
    }

}
