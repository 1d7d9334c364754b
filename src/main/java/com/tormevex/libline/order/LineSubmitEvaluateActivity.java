/*
 * Screen for rating and reviewing an order or a store, with star ratings, text, an anonymity
 * checkbox and up to five uploaded photos. onCreate reads orderId and evaluateType from the
 * intent. Type 3 builds the list without a footer and submits to the store-comment endpoint. Other
 * types add a footer with the shop name and a service rating, fetch the order detail, and submit
 * to the order-evaluate endpoint. EvaAdapter shows one row whose GridAdapter draws listImg. Photos
 * come back from ImagePicker through onActivityResult, and uploadPhoto sends them one at a time
 * into listImg and fullImgUrls, which the grid and the submit calls both read.
 */
package com.tormevex.libline.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.FileUitl;
import com.tormevex.libcomm.utils.ImageCompressFormat;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.NonScrollGridView;
import com.tormevex.libline.R;
import com.tormevex.libline.bean.LineFileUpBean;
import com.tormevex.libline.bean.LineOrderDetailBean;
import com.tormevex.libline.bean.LineSubmitEvaluateBean;
import com.tormevex.libline.store.StoreDetail;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineSubmitEvaluateActivity extends BaseActivity implements View.OnClickListener {


    ImageView back;
    RecyclerView mList;
    CheckBox check;
    TextView submit;
    private TextView title;
    /**
     * 底部的信息
     */
    //展示的商家的名称
    private TextView shopName;
    //服务星级
    private XLHRatingBar rating;
    //描述星级
    private XLHRatingBar descscoreBar;
    //描述文字评价
    private EditText evaluate_desc;

    //网络请求需要的数据
    //订单Id

    private String orderId;
    //评价的类型
    private int evaluateType;
    //评价列表的适配器
    private EvaAdapter evaAdapter;
    //评价的分数
    private int descscore = 5;

    /**
     * Belongs to this instance; initView sets it to a fresh list on each onCreate.
     */
    private ArrayList<String> listImg;
    /**
     * Full URLs returned by uploads, kept at the same indexes as listImg; this is the list sent as
     * imgs or imgList when submitting.
     */
    private ArrayList<String> fullImgUrls;
    /**
     * Request code passed to the picker screen; onActivityResult ignores results that carry any
     * other code.
     */
    private final int REQUEST_CODE_SELECT = 100;
    /**
     * Set to the list row position of the grid that opened the picker.
     */
    private int curPos;
    /**
     * Stays empty unless evaluateType is 3, where it is read from the intent and sent as
     * shangjiaId.
     */
    private String storeId = "";
    /**
     * Holds one map, so the evaluation list always has exactly one row at position 0, which
     * getEvaluateData relies on; convert never reads the map's values.
     */
    public static List<Map<String, Object>> getDataClass() {
        List<Map<String, Object>> listClass = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < 1; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", "https://img.alicdn.com/tps/i4/TB1GfN.apTM8KJjSZFlSuuO8FXa.jpg");
            map.put("text", "购物商城");
            listClass.add(map);
        }
        return listClass;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind and initView, since both look up views
        // inside it.
        setContentView(R.layout.activity_line_submit_evaluate);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        // Defaults to 0 when the extra is absent, so anything other than 3 takes the order path.
        evaluateType = getIntent().getIntExtra("evaluateType",0);
        if (evaluateType == 3){
            storeId = getIntent().getStringExtra("storeId");
            // No footer is inflated on this path, so shopName and rating stay null;
            // lineSubmitOrderNet, the only submit used for type 3, reads neither.
            storeDetailData();
        } else {
            // The list is built at once, and evaOrder rebuilds it again if the detail request
            // returns state 1.
            initData();
            evaOrder();
        }

    }

    private void storeDetailData() {
        title.setText(getResources().getString(R.string.evaluate));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        evaAdapter = new EvaAdapter();
        evaAdapter.bindToRecyclerView(mList);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.line_submit_edit_evaluate_nav_back);
        mList = (RecyclerView) findViewById(R.id.line_submit_edit_evaluate_mlist);
        check = (CheckBox) findViewById(R.id.line_submit_edit_evaluate_check);
        submit = (TextView) findViewById(R.id.line_submit_edit_evaluate_submit);
        title = (TextView) findViewById(R.id.line_submit_edit_evaluate_title);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);
        // Both lists are created here, before any adapter is built, so the grid and the uploads
        // never see null.
        listImg = new ArrayList<>();
        fullImgUrls = new ArrayList<>();

    }

    @Override
    public void onClick(View v) {
        if (R.id.line_submit_edit_evaluate_nav_back == v.getId()) {
            finish();
        } else if (v.getId() == R.id.line_submit_edit_evaluate_submit) {
            // This must run before the text check, because evaluate_desc is only assigned here
            // from the views of row 0.
            getEvaluateData();
            //判断文字是否已经填写
            if (evaluate_desc.getText().toString().isEmpty()) {
                toast(getString(R.string.please_input_content));
                return;
            }
            if (evaluateType == 3){
                lineSubmitOrderNet();
            }else {
                getNet();
            }

        }

    }

    private void getEvaluateData() {
        // The views are fetched again on every submit from row 0, the list's single data row.
        evaluate_desc = (EditText) evaAdapter.getViewByPosition(0, R.id.line_edit_evaluate_desc_edit);
        descscoreBar = (XLHRatingBar) evaAdapter.getViewByPosition(0, R.id.line_edit_evaluate_desc_rating_bar);
    }

    /**
     * Order path: posts the order id, the row's rating as descscore, the footer's rating as
     * servicescore, the comment, the anonym flag and the full image URLs. The screen closes only
     * when the response state is 1; any other response leaves it open.
     */
    private void getNet() {
        HashMap<String, Object> map = new HashMap<>();
        //订单Id
        map.put("id", orderId);
        //描述相符
        map.put("descscore", descscoreBar.getCountSelected() + "");
        //商家服务
        map.put("servicescore", rating.getCountSelected() + "");
        map.put("comment", evaluate_desc.getText().toString());
        map.put("anonym", check.isChecked() ? "1" : "0");
        map.put("imgs", fullImgUrls);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof LineSubmitEvaluateBean) {
                    LineSubmitEvaluateBean evaluateBean = (LineSubmitEvaluateBean) obj;
                    if (evaluateBean.getState() == 1) {
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/evaluate"), this,
                JSON.toJSONString(map), LineSubmitEvaluateBean.class, null, false, 0);
    }

    /**
     * Store path: uses the keys orderId, storeScore, imgList and shangjiaId and sends no service
     * score.
     */
    private void lineSubmitOrderNet() {
        HashMap<String, Object> map = new HashMap<>();
        //订单Id
        map.put("orderId", orderId);
        //描述相符
        map.put("storeScore", descscoreBar.getCountSelected() + "");
        map.put("comment", evaluate_desc.getText().toString());
        map.put("anonym", check.isChecked() ? "1" : "0");
        map.put("imgList", fullImgUrls);
        map.put("shangjiaId", storeId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof LineSubmitEvaluateBean) {
                    LineSubmitEvaluateBean evaluateBean = (LineSubmitEvaluateBean) obj;
                    if (evaluateBean.getState() == 1) {
                        // Any open StoreDetail screen is finished through its static reference,
                        // and then a new one is started for the same storeId.
                        if (StoreDetail.mActivity != null) {
                            StoreDetail.mActivity.finish();
                        }
                        Intent intent2 = new Intent(LineSubmitEvaluateActivity.this, StoreDetail.class);
                        intent2.putExtra("storeId", storeId);
                        startActivity(intent2);
                        finish();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/submitOrderComment"), this,
                JSON.toJSONString(map), LineSubmitEvaluateBean.class, null, false, 0);
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);

        // The footer holds the shop name and service rating and is inflated with no parent.
        View vi = LayoutInflater.from(this).inflate(R.layout.line_item_submit_eva_bottom, null);
        initBottom(vi);
        evaAdapter = new EvaAdapter();
        // The footer is attached before binding to the RecyclerView.
        evaAdapter.addFooterView(vi);
        evaAdapter.bindToRecyclerView(mList);
    }

    private void initBottom(View vi) {
        shopName = (TextView) vi.findViewById(R.id.line_bottom_edit_evaluate_name);
        shopName.setText(getIntent().getStringExtra("storeName") + "");
        rating = (XLHRatingBar) vi.findViewById(R.id.line_bottom_evaluate_service_rating_bar);

    }

    /**
     * Posts the order id to the detail endpoint. On state 1 it calls initData again, which
     * inflates a new footer and binds a new adapter, so shopName, rating and evaAdapter then point
     * at the new views.
     */
    private void evaOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",orderId);
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof LineOrderDetailBean){
                    LineOrderDetailBean lineOrderDetailBean = (LineOrderDetailBean) obj;
                    if (lineOrderDetailBean.getState() == 1){
                        initData();
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/offline/order/deatil"),this, JSON.toJSONString(map),LineOrderDetailBean.class, null, false, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果resultCode不等于 1004  返回
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) return;
        //如果data==null 返回
        if (data == null) return;
        //如果请求码不是 100
        if (requestCode != REQUEST_CODE_SELECT) return;

        //发送图片到网络
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        // A null or empty list is handled in uploadPhoto.
        uploadPhoto(images);

    }

    /***
     * 选择图片后上传
     *
     */
    private void uploadPhoto(ArrayList<ImageItem> images) {
        // This empty check ends the upload chain. Each successful response removes the first image
        // and calls this method again, so three picked images mean three requests sent one after
        // another. A response that is not a LineFileUpBean stops the chain and leaves the rest
        // unsent.
        if (images == null || images.isEmpty()) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "4");
        try {
            // If reading or compressing the file throws, no request is sent and the chain ends.
            map.put("base64", FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(images.get(0).path))) + "");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if (obj instanceof LineFileUpBean) {
                    LineFileUpBean lineFileUpBean = (LineFileUpBean) obj;
                    // The short URL feeds the grid display and the full URL feeds the submit, so
                    // both lists grow at the same index.
                    listImg.add(lineFileUpBean.getObj().getUrl());
                    fullImgUrls.add(lineFileUpBean.getObj().getFullUrl());
                    // Rebinding the row makes convert build a fresh GridAdapter that shows the new
                    // image.
                    evaAdapter.notifyDataSetChanged();
                    images.remove(0);
                    uploadPhoto(images);
                }
            }
        }).jsonPost(BaseUrl.getUrl("/upload/img"), this,
                JSON.toJSONString(map), LineFileUpBean.class, null, true, 0);

    }

    /**
     * Single-row adapter whose row shows the description image, the description field and rating
     * bar read by getEvaluateData, and the photo grid.
     */
    private class EvaAdapter extends BaseQuickAdapter<Map<String,Object>, BaseViewHolder> {


        public EvaAdapter() {
            super(R.layout.line_eva_item, getDataClass());
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, Object> item) {
            NonScrollGridView lineEvaGird = helper.getView(R.id.line_edit_evaluate_gird);
            ImageView desImg = (ImageView) helper.getView(R.id.line_edit_evaluate_desc_img);
            // The image shown beside the description comes from the evaImg intent extra on every
            // bind.
            ImageUtils.ImgLoder(LineSubmitEvaluateActivity.this,getIntent().getStringExtra("evaImg"), desImg);
            // A new GridAdapter is made on each bind over listImg itself, so uploads and deletions
            // change what the grid shows.
            GridAdapter adapter = new GridAdapter(LineSubmitEvaluateActivity.this, lineEvaGird, listImg, helper.getLayoutPosition());
            lineEvaGird.setAdapter(adapter);


        }
    }


    /**
     * Photo grid with a delete icon on each photo and, while fewer than five are chosen, a
     * trailing camera cell that opens the picker.
     */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        //需要知道选中的图片的paths
        private final ArrayList<String> selectedImgs;
        //设置一个常量，定义最大的能够选中的图片张数
        private final int MaxImgCount = 5;
        private final LayoutInflater inflater;
        private final Activity context;
        private final int curPosition;

        //需要一个构造函数
        public GridAdapter(Activity context, GridView gridView, ArrayList<String> selectedImgs, int position) {
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.selectedImgs = selectedImgs;
            gridView.setOnItemClickListener(this);
            curPosition = position;
        }

        @Override
        public int getCount() {
            //已选满(5)时只显示已选图片
            //否则多出一格用于添加图片
            if (selectedImgs.size() == MaxImgCount)
                return selectedImgs.size();
            else
                return selectedImgs.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return selectedImgs.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.line_item_img, null);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.line_img_item);
                holder.img = (ImageView) convertView.findViewById(R.id.line_img_delete);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            //不是最后一格时显示已选的图片
            if (position != getCount() - 1)
                {holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(selectedImgs.get(position)).into(holder.image);
                }else {
                // This is true only when an add cell exists (fewer than 5 photos); otherwise the
                // last cell holds the fifth photo.
                if (selectedImgs.size() < this.getCount()) {
                    holder.img.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.camera).into(holder.image);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context).load(selectedImgs.get(position)).into(holder.image);//已选满5张时最后一格显示图片
                }
            }
            // The listener is set again on each getView because a recycled view can show a
            // different position. A delete removes the same index from both URL lists, which keeps
            // them aligned, then rebuilds the row.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listImg.remove(position);
                    fullImgUrls.remove(position);
                    evaAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            public ImageView image;
            public ImageView img;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Only the last cell reacts, and only while fewer than 5 photos are chosen; with 3
            // chosen the picker limit becomes 2.
            if (position == adapterView.getCount() - 1) {
                if (selectedImgs.size() < MaxImgCount) {
                    System.out.println("当前的数据为" + curPosition);
                    int selectCount = MaxImgCount - selectedImgs.size();
                    ImagePicker.getInstance().setSelectLimit(selectCount);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    curPos = curPosition;
                    // The activity starts the picker, so its result returns to onActivityResult
                    // under REQUEST_CODE_SELECT.
                    context.startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }

        }
    }





}
