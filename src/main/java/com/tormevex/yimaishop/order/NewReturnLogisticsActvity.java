/*
 * Collects return shipping details for the order named by the "orderId" extra: it loads the order,
 * lists its goods, and puts a form below them for a courier company, a tracking number and up to
 * four proof images. Control runs from onCreate to getOrderDetail, whose successful response sets
 * goodsBeans and calls initData, which builds the list, the form and mGridAdapter. Each picked
 * image is compressed and posted as base64 on its own, and its returned URL is kept in urlByPath
 * and listUrl, keyed by the local path held in imagePaths. The bottom button posts everything to
 * the return logistics endpoint and, on state 1, moves to ReturnGoodDetailActivity.
 */
package com.tormevex.yimaishop.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.tormevex.yimaishop.entity.EcBean;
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

public class NewReturnLogisticsActvity extends BaseHeadActivity {

    @BindView(R.id.refund_list)
    RecyclerView mList;
    @BindView(R.id.refund_bottom_ok)
    Button mRefundBottomOk;
    /**
     * Set only from a successful order detail response; RefundAdapter takes this list as its data.
     */
    private List<OrderDetailBean.ObjBean.OrderInfoBean.ListBean> goodsBeans;
    private OrderDetailBean.ObjBean objBean;
    private String orderId;
    /**
     * Found in initBottom, so it is null until the order detail has loaded.
     */
    private EditText logisticsNum;
    /**
     * Local paths of the chosen images, in grid order; GridAdapter holds this same list, so
     * changes here show after notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths;
    private TextView company_name;
    /**
     * Set from the courier sheet; a later pick overwrites it.
     */
    private int companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_return_logistics);
        ButterKnife.bind(this);
        setTitle(getString(R.string.return_logistics));
        orderId = getIntent().getStringExtra("orderId");
        // Both lists must exist before getOrderDetail: initBottom later hands imagePaths to
        // GridAdapter, which keeps that same list instance.
        listUrl = new ArrayList<>();
        imagePaths = new ArrayList<>();
        getOrderDetail();
    }

    private GridAdapter mGridAdapter;
    /**
     * Ties the picker launched in GridAdapter.onItemClick to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    /**
     * Uploaded image URLs, sent as imgUrls; each is added in its own response callback, so the
     * order follows when responses arrive, not the grid order.
     */
    ArrayList<String> listUrl;
    /**
     * Maps a local path to its uploaded URL so that deleting a grid cell can also drop that URL
     * from listUrl.
     */
    private final Map<String, String> urlByPath = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with ImagePicker's item result code, this request code and non-null data
        // are handled; anything else is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // All picked paths are appended before any upload starts, so the grid refresh
                // below shows every one of them.
                for (int i = 0; i < images.size(); i++) {
                    ImageItem imageItem = images.get(i);
                    imagePaths.add(imageItem.path);
                }
                // 上传本次选中的图片
                for (int i = 0; i < images.size(); i++) {
                    Map<String, String> requestParams = new HashMap<>();
                    requestParams.put("type", "4");
                    Bitmap compressImage = null;
                    try {
                        // If encoding throws IOException, the stack trace is printed, the image
                        // is taken off the grid and no request is sent for it.
                        compressImage = ImageCompressFormat.compressImage(FileUitl.decodeFile(images.get(i).path));
                        String base64 = FileUitl.fileToBase64(compressImage);
                        requestParams.put("base64", base64 + "");
                    } catch (IOException e) {
                        e.printStackTrace();
                        // lastIndexOf removes the latest copy of the path, which is the one from
                        // this pick, so an earlier pick of the same file keeps its cell.
                        imagePaths.remove(imagePaths.lastIndexOf(images.get(i).path));
                        continue;
                    }
                    // Each callback captures its own path, so a response is matched to its image
                    // even when responses come back out of order.
                    final String path = images.get(i).path;
                    new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object o) {
                            // The contains check skips a URL whose image was deleted from the grid
                            // before its upload answered, so that image's URL is not kept.
                            if (o instanceof FileUpBean && imagePaths.contains(path)) {
                                FileUpBean fileUpBean = (FileUpBean) o;
                                urlByPath.put(path, fileUpBean.getObj().getFullUrl());
                                listUrl.add(fileUpBean.getObj().getFullUrl());
                            }
                        }
                    }).jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(requestParams), FileUpBean.class, null, true, 0);
                }
                // The grid is refreshed from imagePaths right away and does not wait for the
                // uploads.
                mGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the goods list with the form as its footer; it runs from each successful order detail
     * response.
     */
    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);

        // Inflated with no parent, so the layout params of the footer's root in XML are not
        // applied.
        View bottom = LayoutInflater.from(this).inflate(R.layout.item_new_return_buttom, null);
        initBottom(bottom);
        // RefundAdapter reads goodsBeans in its constructor, which is why initData is called only
        // after getOrderDetail's response has set it.
        RefundAdapter mAdapter = new RefundAdapter();
        mAdapter.addFooterView(bottom);
        mAdapter.bindToRecyclerView(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Wires the form: tapping the company row loads the courier list, and the grid adapter is
     * built over imagePaths so any images already chosen show at once.
     */
    private void initBottom(View bottom) {
        bottom.findViewById(R.id.refund_money_pay_logistics_company_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShipNet();
            }
        });
        logisticsNum = bottom.findViewById(R.id.refund_money_pay_logistics_num);
        company_name = bottom.findViewById(R.id.refund_money_pay_logistics_company_name);
        final NonScrollGridView mGridView = bottom.findViewById(R.id.refund_bottom_gird);
        mGridAdapter = new GridAdapter(this, mGridView, imagePaths);
        mGridView.setAdapter(mGridAdapter);
    }

    private void submitLogistics() {
        Map<String, Object> requestParams = new HashMap<>();
        // The body carries orderId, the tracking number typed into logisticsNum, the
        // uploaded image URLs, and the chosen company id as "paraId". That id stays 0 if no
        // company was picked.
        requestParams.put("orderId", orderId);
        requestParams.put("content", logisticsNum.getText().toString());
        // listUrl is sent as it stands at this moment, so an image whose upload has not yet
        // answered is not included.
        requestParams.put("imgUrls", listUrl);
        requestParams.put("paraId", companyId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                // State 1 opens ReturnGoodDetailActivity for the same order and finishes this
                // screen; any other state shows the server's message as a toast, and a response of
                // another type does nothing.
                if (o instanceof StringBean) {
                    StringBean stringBean = (StringBean) o;
                    if (stringBean.getState() == 1) {
                        Intent intent = new Intent(NewReturnLogisticsActvity.this, ReturnGoodDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        NewReturnLogisticsActvity.this.startActivity(intent);
                        NewReturnLogisticsActvity.this.finish();
                    } else {
                        toast(stringBean.getMsg());
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/order/return/logistics"), this, JSON.toJSONString(requestParams), StringBean.class, null, false, 0);
    }

    /**
     * Posts the order id, and only for a response with state 1 stores the order and its goods and
     * builds the screen; any other response leaves the list empty.
     */
    private void getOrderDetail() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("orderId", orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof OrderDetailBean) {
                    OrderDetailBean orderDetailBean = (OrderDetailBean) o;
                    if (orderDetailBean.getState() == 1) {
                        objBean = orderDetailBean.getObj();
                        goodsBeans = orderDetailBean.getObj().getOrderInfo().getList();
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(requestParams), OrderDetailBean.class, null, false, 0);
    }

    /**
     * Loads the courier companies each time the company row is tapped and shows their names in a
     * bottom sheet.
     */
    private void getShipNet() {
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof EcBean) {
                    final EcBean ecBean = (EcBean) o;
                    if (ecBean.getState() == 1) {
                        List<TieBean> companyNames = new ArrayList<>();
                        // Names are added in response order, so a sheet position is also the index
                        // into ecBean.getObj(), e.g. position 2 picks the third company's id and
                        // name.
                        for (int i = 0; i < ecBean.getObj().size(); i++) {
                            companyNames.add(new TieBean(ecBean.getObj().get(i).getName()));
                        }
                        DialogUIUtils.showSheet(NewReturnLogisticsActvity.this, companyNames, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                                    @Override
                                    public void onItemClick(CharSequence text, int position) {
                                        companyId = ecBean.getObj().get(position).getId();
                                        company_name.setText(ecBean.getObj().get(position).getName());
                                    }

                                    @Override
                                    public void onBottomBtnClick() {
                                        // The cancel button only dismisses the sheet and leaves
                                        // companyId and the shown name unchanged.
                                        DialogUIUtils.dismiss();
                                    }
                                }
                        ).show();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/base/ec/list"), this, null, EcBean.class, null, false, 0);
    }

    /**
     * Bound by ButterKnife to the bottom button in the activity layout.
     */
    @OnClick(R.id.refund_bottom_ok)
    public void onClick() {
        submitLogistics();
    }

    //物品适配器
    private class RefundAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        RefundAdapter() {
            super(R.layout.item_refund_money_goods, goodsBeans);
        }

        /**
         * Shows the image, name and spec of each order item; a null or empty spec shows
         * R.string.no_good_msg instead.
         */
        @Override
        protected void convert(BaseViewHolder helper, OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            ImageView img = (ImageView) helper.getView(R.id.refund_money_image);
            ImageUtils.ImgLoder(NewReturnLogisticsActvity.this, "" + item.getImg(), img);
            helper.setText(R.id.refund_money_goods_name, item.getName());
            helper.setText(R.id.refund_money_goods_color, "" + item.getSpecInfo());
            if (item.getSpecInfo() == null || item.getSpecInfo().length() == 0) {
                helper.setText(R.id.refund_money_goods_color, getString(R.string.no_good_msg));
            }
        }
    }

    //凭证图片适配器
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final LayoutInflater inflater;
        private final ArrayList<String> list;
        private final Activity context;
        /**
         * Upper limit on proof images; once it is reached, the add cell is no longer shown.
         */
        private final int MaxImgCount = 4;

        /**
         * Keeps the caller's list object rather than a copy, and registers itself as the grid's
         * click listener.
         */
        GridAdapter(Activity context, GridView mGridView, ArrayList<String> list) {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            this.list = list;
            mGridView.setOnItemClickListener(this);
        }

        /**
         * Adds one cell for the camera until the limit is reached, e.g. 2 images give 3 cells, and
         * 4 images give 4 cells with no add cell.
         */
        @Override
        public int getCount() {
            if (list.size() == MaxImgCount) {
                return list.size();
            } else {
                return list.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder vh;
            if (view == null) {
                view = inflater.inflate(R.layout.item_img, null);
                // 使用一个类来保存这个组件
                vh = new ViewHolder();
                vh.image = view.findViewById(R.id.img_item);
                vh.img = view.findViewById(R.id.img_delete);
                view.setTag(vh);//通过setTag将ViewHolder和convertView绑定
            } else {
                vh = (ViewHolder) view.getTag();
            }
            if (position == this.getCount() - 1) {//最后一格在图片未满时显示添加图片的相机图标
                // True only when the add cell exists, e.g. 3 images and 4 cells; with 4 images the
                // last cell is an ordinary image.
                if (list.size() < this.getCount()) {
                    vh.img.setVisibility(View.GONE);//隐藏删除按钮
                    Glide.with(context).load(R.mipmap.camera).into(vh.image);
                } else {
                    vh.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(list.get(position)).into(vh.image);
                }
            } else {
                vh.img.setVisibility(View.VISIBLE);
                Glide.with(context).load(list.get(position)).into(vh.image);
            }
            // The listener is set on every bind, so a recycled view's delete button always acts on
            // the current position.
            vh.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting removes the image and its uploaded URL, if any, and redraws the grid.
                    String url = urlByPath.remove(imagePaths.remove(position));
                    if (url != null) listUrl.remove(url);
                    GridAdapter.this.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Holds the picture view and the delete button of one cell, so recycled views skip
         * findViewById.
         */
        private class ViewHolder {
            public ImageView image;
            public ImageView img;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the trailing add cell opens the picker.
            if (position == parent.getCount() - 1&&list.size() < MaxImgCount) {
                // Limits the shared picker to the free slots, e.g. with 1 image chosen, up to 3
                // more can be picked.
                ImagePicker.getInstance().setSelectLimit(MaxImgCount - list.size());
                Intent intent = new Intent(context, ImageGridActivity.class);
                // Started from the activity, so the result reaches its onActivityResult with
                // REQUEST_CODE_SELECT.
                context.startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        }
    }
}
