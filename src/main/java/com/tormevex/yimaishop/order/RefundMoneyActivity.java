/*
 * Refund application screen: it loads the order detail for the intent's orderId and then builds a
 * list of the order's goods. Below the goods sits a footer form with a goods-status sheet, a
 * reason picker opened for result, remarks, the paid price and a photo grid. Each photo picked
 * through ImagePicker is appended to imagePaths with a null slot in listUrl, uploaded on its own,
 * and its URL is written into that slot. On confirm the form is checked and posted with the
 * non-null URLs. On state 1 the screen opens the refund detail screen and finishes. imagePaths and
 * listUrl must stay index-aligned, so deleting a photo removes the same index from both.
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
import android.widget.LinearLayout;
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
import com.tormevex.yimaishop.entity.OrderDetailBean;
import com.tormevex.yimaishop.entity.StringBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款界面
 */
public class RefundMoneyActivity extends BaseHeadActivity {
    /**
     * Filled by the generated binding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.refund_list)
    RecyclerView mList;

    private EditText refund_bottom_remarks;
    /**
     * Set from the detail response before initData, because RefundAdapter hands this list to its
     * super constructor when it is created.
     */
    private List<OrderDetailBean.ObjBean.OrderInfoBean.ListBean> goodsBeans;
    /**
     * Stays 0 until the status sheet is used; the sheet sets it to 1 or 2.
     */
    private int goodsStatus;
    /**
     * Reason text view; an empty text blocks submission, and it is filled from the reason screen's
     * result.
     */
    private TextView selectBot;
    /**
     * Sent to the reason screen on each launch and read back from its result.
     */
    private int checkPosition;
    private String orderId;
    private OrderDetailBean.ObjBean objBean;
    /**
     * Sent as refundDeclare; it is 0 if the reason screen returned no checkId.
     */
    private int reasonId;
    private final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_REFUNDSCAUSE = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);
        setTitle(getString(R.string.apply_return_moneys));

        orderId = getIntent().getStringExtra("orderId");
        // Both lists must exist before getOrderDetail, because its callback builds the photo grid
        // around imagePaths and uploads fill their slots in listUrl.
        listUrl = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // The request is asynchronous, so the list and footer are built later, in its callback.
        getOrderDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePicker reports picked items with its own result code rather than RESULT_OK, so that
        // code is checked here.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //添加图片展示部分
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Adding a null for each image keeps listUrl the same length as imagePaths; with 1
                // photo already held and 2 picked, both lists reach size 3 and slots 1 and 2 are
                // null.
                for (int i = 0; i < images.size(); i++) {
                    imagePaths.add(images.get(i).path);
                    listUrl.add(null);
                }
                // Each photo is compressed, base64-encoded and uploaded on its own. Its URL
                // fills its slot in listUrl only when that upload responds, so the slot stays null
                // until that callback has returned.
                for (int i = 0; i < images.size(); i++) {
                    final String path = images.get(i).path;
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "4");
                    try {
                        // If compression or encoding throws IOException, the base64 key is left
                        // out and the upload is still sent.
                        map.put("base64", "" + FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(images.get(i).path))));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object object) {
                            if (object instanceof FileUpBean) {
                                FileUpBean bean = (FileUpBean) object;
                                // The index can't be captured, since a deletion shifts positions
                                // before the response arrives, so the first null slot with the
                                // same path is filled; if the same path is picked twice, the
                                // responses fill its slots in order.
                                for (int j = 0; j < imagePaths.size(); j++) {
                                    if (imagePaths.get(j).equals(path) && listUrl.get(j) == null) {
                                        listUrl.set(j, bean.getObj().getFullUrl());
                                        break;
                                    }
                                }
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
                }


                // Stays null until initBottom runs after the order detail loads.
                if (mGridAdapter != null) {
                    mGridAdapter.notifyDataSetChanged();
                }

            }
        }
        // The reason screen returns its position, id and text; all three are kept for the submit
        // and the next launch.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_REFUNDSCAUSE) {
            checkPosition = data.getIntExtra("checkPosition", 0);
            reasonId = data.getIntExtra("checkId", 0);
            selectBot.setText(data.getStringExtra("checkMessage"));
        }

    }

    /**
     * Called only from the order detail callback, because initBottom reads objBean.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        View bottomView = LayoutInflater.from(this).inflate(R.layout.activity_refund_bottom, null);
        initBottom(bottomView);
        RefundAdapter mAdapter = new RefundAdapter();
        // The form is a footer so that it scrolls after the goods rows.
        mAdapter.addFooterView(bottomView);
        mAdapter.bindToRecyclerView(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private GridAdapter mGridAdapter;
    private ArrayList<String> imagePaths;
    /**
     * Parallel to imagePaths: the same index is the same photo, and a slot holds null until its
     * upload responds.
     */
    ArrayList<String> listUrl;

    private void initBottom(View view) {
        selectBot = view.findViewById(R.id.refund_bottom_good_status01);
        LinearLayout refund_bottom_good_status_ll = view.findViewById(R.id.refund_bottom_good_status_ll);
        final TextView textView = view.findViewById(R.id.refund_bottom_good_status);
        // The status row is hidden when orderStatus is below 300; submit skips the status check in
        // that case, so goodsStatus is sent as 0.
        refund_bottom_good_status_ll.setVisibility(objBean.getOrderInfo().getOrderStatus() < 300 ? View.GONE : View.VISIBLE);
        refund_bottom_good_status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean(getString(R.string.good_staus_yishou)));
                strings.add(new TieBean(getString(R.string.good_staus_yishou02)));
                DialogUIUtils.showSheet(RefundMoneyActivity.this, strings, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Sheet position 0 gives 1 and position 1 gives 2.
                        goodsStatus = position + 1;
                        textView.setText(strings.get(position).getTitle());
                    }

                    @Override
                    public void onBottomBtnClick() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        refund_bottom_remarks = view.findViewById(R.id.refund_bottom_remarks);
        TextView refund_bottom_money = view.findViewById(R.id.refund_bottom_money);
        NonScrollGridView refund_bottom_gird = view.findViewById(R.id.refund_bottom_gird);
        // Shows the pay price prefixed by the R.string.Y text.
        refund_bottom_money.setText(getString(R.string.Y) + objBean.getOrderInfo().getPayPrice());
        view.findViewById(R.id.refund_bottom_good_status01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RefundMoneyActivity.this, RefundsCauseActivity.class);
                intent.putExtra("checkPosition", checkPosition);
                startActivityForResult(intent, REQUEST_CODE_REFUNDSCAUSE);


            }
        });
        findViewById(R.id.refund_bottom_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: status, only when orderStatus is 300 or more, then reason;
                // remarks and photos are optional.
                if (objBean.getOrderInfo().getOrderStatus() >= 300) {
                    if (textView.getText().toString().isEmpty()) {
                        toast(getString(R.string.please_select_good_status));
                        return;
                    }
                }

                if (selectBot.getText().toString().isEmpty()) {
                    toast(getString(R.string.pelase_input_return_reason));
                    return;
                }

                refundOrder();
            }
        });
        // The adapter holds the same imagePaths list object, so paths added in onActivityResult
        // show after notifyDataSetChanged.
        mGridAdapter = new GridAdapter(this, refund_bottom_gird, imagePaths);
        refund_bottom_gird.setAdapter(mGridAdapter);
    }

    /**
     * Null slots are skipped, so photos still uploading are left out; with 3 photos and the second
     * not yet answered, imgUrl holds 2 URLs.
     */
    private void refundOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsStatus", goodsStatus);
        map.put("orderId", orderId);
        map.put("reason", refund_bottom_remarks.getText().toString());
        ArrayList<String> urls = new ArrayList<>();
        for (String url : listUrl) {
            if (url != null) {
                urls.add(url);
            }
        }
        map.put("imgUrl", urls);
        map.put("refundDeclare", reasonId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof StringBean) {
                    StringBean bean = (StringBean) object;
                    // Only state 1 moves on; any other response leaves the form open with nothing
                    // shown here.
                    if (bean.getState() == 1) {
                        toast(bean.getMsg());
                        Intent intent = new Intent(RefundMoneyActivity.this, RefundMoneyDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/applyrefund"), this, JSON.toJSONString(map), StringBean.class, null, false, 0);
    }

    /**
     * Goods rows for the order; the list is read from goodsBeans at construction.
     */
    private class RefundAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public RefundAdapter() {
            super(R.layout.item_refund_money_goods, goodsBeans);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            ImageView refund_money_image = helper.getView(R.id.refund_money_image);
            ImageUtils.ImgLoder(RefundMoneyActivity.this, item.getImg() + "", refund_money_image);
            helper.setText(R.id.refund_money_goods_name, item.getName());
            helper.setText(R.id.refund_money_goods_color, item.getSpecInfo() + "");
            // Concatenating a null spec gives the text "null", so an empty or null spec is
            // overwritten with the no-spec string.
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.refund_money_goods_color, getString(R.string.no_good_msg));
            }
        }
    }

    /**
     * Photo grid holding up to 4 photos, plus a trailing camera tile while fewer than 4 are held.
     */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final int MaxImgCount = 4;
        private final LayoutInflater inflater;
        private final ArrayList<String> list;
        private final Activity context;

        GridAdapter(Activity context, GridView gridView, ArrayList<String> list) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
            gridView.setOnItemClickListener(this);
        }


        @Override
        public int getCount() {
            // With 2 photos the count is 3 and the last cell is the camera; with 4 photos the
            // count is 4 and there is no camera.
            if (list.size() == MaxImgCount) {
                return list.size();
            }
            return list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_img, null);
                holder = new ViewHolder();
                holder.image = convertView.findViewById(R.id.img_item);
                holder.img = convertView.findViewById(R.id.img_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The last cell is the camera tile only while the list is shorter than the count, that
            // is, below 4 photos.
            if (position == getCount() - 1) {
                if (list.size() < getCount()) {
                    holder.img.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.camera).into(holder.image);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position)).into(holder.image);
                }
            } else {
                holder.img.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position)).into(holder.image);
            }
            // Removes the same index from both lists to keep them aligned; on the camera tile the
            // delete icon is hidden, so this can't be clicked there.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    imagePaths.remove(position);
                    listUrl.remove(position);
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the camera tile opens the picker, limited to the remaining slots; 1 photo held
            // gives a limit of 3.
            if (position == parent.getCount() - 1 && list.size() < MaxImgCount) {

                ImagePicker.getInstance().setSelectLimit(MaxImgCount - list.size());
                Intent intent = new Intent(context, ImageGridActivity.class);
                context.startActivityForResult(intent, REQUEST_CODE_SELECT);
            }

        }

        private class ViewHolder {
            public ImageView image;
            public ImageView img;
        }
    }

    /**
     * On state 1 it stores the order, sets goodsBeans and builds the screen; other states leave it
     * empty.
     */
    private void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof OrderDetailBean) {
                    OrderDetailBean bean = (OrderDetailBean) object;
                    if (bean.getState() == 1) {
                        objBean = bean.getObj();
                        goodsBeans = bean.getObj().getOrderInfo().getList();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(map), OrderDetailBean.class, null, false, 0);

    }
}
