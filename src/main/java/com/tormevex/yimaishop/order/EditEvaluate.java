/*
 * Lets a user rate and review a finished order. It loads the order detail using the intent's
 * "orderId" extra, then shows one row per goods item, with a footer for the store name and the
 * service and shipping rating bars. Each row has a description rating, review text and a grid of
 * up to five photos. Picked photos are shown at once from their local paths, while each is
 * compressed, base64-encoded and uploaded, and the returned URLs are kept per item and in upUrls
 * so a delete can drop both. Submit needs the detail loaded first, then posts every item's rating,
 * text and uploaded URLs along with the two footer ratings.
 */
package com.tormevex.yimaishop.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.EvaBean;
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

public class EditEvaluate extends BaseActivity {
    @BindView(R.id.edit_evaluate_nav_back)
    ImageView navBack;
    @BindView(R.id.edit_evaluate_title)
    TextView editEvaluateTitle;
    @BindView(R.id.edit_evaluate_more)
    ImageView more;
    @BindView(R.id.edit_evaluate_more_num)
    TextView moreNum;
    @BindView(R.id.edit_evaluate_head)
    RelativeLayout editEvaluateHead;

    @BindView(R.id.edit_evaluate_check)
    CheckBox evaluateCheck;
    @BindView(R.id.edit_evaluate_submit)
    TextView submit;
    @BindView(R.id.edit_evaluate_mlist)
    RecyclerView mList;
    private EvaAdapter evaAdapter;
    /**
     * Row index whose grid opened the image picker; set in onItemClick just before the picker
     * starts and read back in onActivityResult to know which item gets the photos.
     */
    private int curPos;
    /**
     * Null until the detail request returns state 1; the adapters read it and submit does nothing
     * while it is null.
     */
    private OrderDetailBean.ObjBean bean;
    private final int REQUEST_CODE_SELECT = 100;
    /**
     * Both live in the footer and are assigned in initBottom, which runs before submit can find a
     * loaded bean.
     */
    private XLHRatingBar serviceBar, shipBar;
    /**
     * Uploaded URL for each picked photo, keyed by item index and local path.
     */
    private final HashMap<String, String> upUrls = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_evaluate);
        ButterKnife.bind(this);

        evaOrder();
    }

    private void evaOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", "" + getIntent().getStringExtra("orderId"));
        HttpConnect connect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object o) {
                if (o instanceof OrderDetailBean) {
                    OrderDetailBean mBean = (OrderDetailBean) o;
                    // Any other state leaves bean null and the list empty, so the screen shows
                    // nothing to rate.
                    if (mBean.getState() == 1) {
                        bean = mBean.getObj();
                        // Each item keeps two lists. ImgBase64 holds the
                        // uploaded URLs that are submitted, and ImgBase holds local paths shown in
                        // the grid. Both start empty so later add and remove calls have a list to
                        // work on.
                        for (int i = 0; i < bean.getOrderInfo().getList().size(); i++) {
                            bean.getOrderInfo().getList().get(i).setImgBase64(new ArrayList<String>());
                            bean.getOrderInfo().getList().get(i).setImgBase(new ArrayList<String>());
                        }
                        initView();
                    }
                }
            }
        });
        // Sends {"orderId": ...} as JSON; the response is parsed into OrderDetailBean and handed
        // to the listener above.
        connect.jsonPost(BaseUrl.getUrl("/online/order/detail"), this, JSON.toJSONString(map), OrderDetailBean.class, null, false, 0);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(linearLayoutManager);
        View bottom = LayoutInflater.from(this).inflate(R.layout.eva_bottom, null);
        // The footer is filled and the rating bars are captured before the adapter is built, so
        // they exist by the time submit reads them.
        initBottom(bottom);
        evaAdapter = new EvaAdapter();
        evaAdapter.addFooterView(bottom);
        evaAdapter.bindToRecyclerView(mList);
    }

    private void initBottom(View view) {
        TextView name = (TextView) view.findViewById(R.id.edit_evaluate_name);
        name.setText("" + bean.getOrderInfo().getStoreName());
        serviceBar = (XLHRatingBar) view.findViewById(R.id.edit_evaluate_service_rating_bar);
        shipBar = (XLHRatingBar) view.findViewById(R.id.edit_evaluate_ship_rating_bar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the image picker opened with this screen's request code are handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Copied into a final local so the upload callbacks below still target the row
                // that opened the picker, even if curPos changes before they answer.
                final int pos = curPos;
                for (int i = 0; i < images.size(); i++) {
                    final String path = images.get(i).path;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "4");
                    try {
                        // The photo is decoded, compressed and base64-encoded, then sent with type
                        // "4". If this fails, the photo is dropped from images and i steps back so
                        // the next one, now at index i, is not skipped; with [a, b, c] and b
                        // failing, i goes 1 → 0 → 1 and c is read next. A dropped photo is neither
                        // uploaded nor shown.
                        map.put("base64", "" + FileUitl.fileToBase64(ImageCompressFormat.compressImage(FileUitl.decodeFile(images.get(i).path))));
                    } catch (IOException e) {
                        e.printStackTrace();
                        images.remove(i--);
                        continue;
                    }
                    HttpConnect connect = new HttpConnect(new HttpListener() {
                        @Override
                        public void loadHttp(Object o) {
                            if (o instanceof FileUpBean) {
                                FileUpBean fileUpBean = (FileUpBean) o;
                                // The URL is recorded only if the local path is still in the row's
                                // list; a photo deleted before its upload answers has its URL
                                // discarded.
                                if (bean.getOrderInfo().getList().get(pos).getImgBase().contains(path)) {
                                    bean.getOrderInfo().getList().get(pos).getImgBase64().add(fileUpBean.getObj().getFullUrl());
                                    // Key is the row index and local path, e.g. "0:/sdcard/a.jpg",
                                    // matching the lookup done when the photo is deleted.
                                    upUrls.put(pos + ":" + path, fileUpBean.getObj().getFullUrl());
                                }
                            }
                        }
                    });
                    connect.jsonPost(BaseUrl.getUrl("/upload/img"), this, JSON.toJSONString(map), FileUpBean.class, null, true, 0);
                }
                // Local paths are added after every upload has been started, so the photos show at
                // once without waiting for the server.
                for (int i = 0; i < images.size(); i++) {
                    bean.getOrderInfo().getList().get(pos).getImgBase().add(images.get(i).path);
                }
                // Refreshes the whole list; each row rebinds and gets a new GridAdapter over its
                // updated path list.
                evaAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.edit_evaluate_nav_back, R.id.edit_evaluate_more, R.id.edit_evaluate_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_evaluate_nav_back:
                finish();
                break;
            case R.id.edit_evaluate_more:
                break;
            case R.id.edit_evaluate_submit:
                if (bean == null) {
                    break;
                }
                EvaBean eva = new EvaBean();
                // Star counts from the footer bars are sent as the service and shipping scores.
                eva.setServiceEvaluate(serviceBar.getCountSelected());
                eva.setShipEvaluate(shipBar.getCountSelected());
                if (evaluateCheck.isChecked()) {
                    eva.setAnonymous("1");
                } else {
                    eva.setAnonymous("0");
                }
                List<EvaBean.DescriptionEvaluatesBean> ls = new ArrayList<>();
                for (int i = 0; i < bean.getOrderInfo().getList().size(); i++) {
                    EvaBean.DescriptionEvaluatesBean itemBean = new EvaBean.DescriptionEvaluatesBean();
                    itemBean.setDescriptionEvaluate(bean.getOrderInfo().getList().get(i).getDescriptionEvaluate());
                    // goodsDescribe stays null until the row's text watcher fires, so the fixed
                    // text is sent only for items whose text was never touched; a field typed in
                    // and then cleared sends an empty string.
                    itemBean.setEvaluateInfo(bean.getOrderInfo().getList().get(i).getGoodsDescribe() == null ? "此用户没有填写评价。" : bean.getOrderInfo().getList().get(i).getGoodsDescribe());
                    // Only URLs whose uploads have already answered are included; photos still
                    // uploading are not sent.
                    itemBean.setImgBase64(bean.getOrderInfo().getList().get(i).getImgBase64());
                    itemBean.setGoodsId(bean.getOrderInfo().getList().get(i).getGoodsId());
                    ls.add(itemBean);
                }
                eva.setDescriptionEvaluates(ls);
                eva.setOrderId(bean.getOrderInfo().getId());
                HttpConnect connect = new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object o) {
                        if (o instanceof StringBean) {
                            StringBean stringBean = (StringBean) o;
                            if (stringBean.getState() == 1) {
                                toast(getString(R.string.eva_success));
                                Intent mIntent=new Intent(EditEvaluate.this,OrderActivity.class);
                                // If an OrderActivity is already in the task, CLEAR_TOP finishes
                                // the activities above it, this one included, and brings it to the
                                // front.
                                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                            }
                        }
                    }
                });
                connect.jsonPost(BaseUrl.getUrl("/online/order/eval"), this, JSON.toJSONString(eva), StringBean.class, null, true, 0);
                break;
        }
    }

    /**
     * Rows are backed directly by bean's item list, so rating and text changes made in a row are
     * written straight into the objects that submit reads.
     */
    private class EvaAdapter extends BaseQuickAdapter<OrderDetailBean.ObjBean.OrderInfoBean.ListBean, BaseViewHolder> {
        public EvaAdapter() {
            // Needs bean loaded; it is only created from initView after a successful detail
            // response.
            super(R.layout.eva_item, bean.getOrderInfo().getList());
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderDetailBean.ObjBean.OrderInfoBean.ListBean item) {
            NonScrollGridView gview = (NonScrollGridView) helper.getView(R.id.edit_evaluate_gird);
            ImageView img = (ImageView) helper.getView(R.id.edit_evaluate_desc_img);
            ImageUtils.ImgLoder(EditEvaluate.this, item.getImg(), img);
            XLHRatingBar descBar = (XLHRatingBar) helper.getView(R.id.edit_evaluate_desc_rating_bar);
            // Set on every bind so the bar writes its rating to whichever item the recycled row is
            // now showing.
            descBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int currentRating) {
                    item.setDescriptionEvaluate(currentRating);
                }
            });
            EditText descEdit = (EditText) helper.getView(R.id.edit_evaluate_desc_edit);
            // Rows are recycled, so the watcher added at an earlier bind is stored as a tag and
            // removed here. Otherwise typing would also overwrite the text of the item the row
            // showed before.
            Object oldWatcher = descEdit.getTag(R.id.edit_evaluate_desc_edit);
            if (oldWatcher instanceof TextWatcher) {
                descEdit.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setGoodsDescribe(s.toString());
                }
            };
            descEdit.addTextChangedListener(watcher);
            descEdit.setTag(R.id.edit_evaluate_desc_edit, watcher);
            // The layout position serves as the item index; the list's only extra view is a footer
            // after all items, so the two match.
            gview.setAdapter(new GridAdapter(EditEvaluate.this, gview, item.getImgBase(), helper.getLayoutPosition()));
        }
    }

    /**
     * Shows one row's photo paths plus an add cell, opens the picker from the add cell and deletes
     * a photo through its delete icon.
     */
    private class GridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
        private final LayoutInflater inflater;
        private final Activity context;
        private final ArrayList<String> images;
        private final int MaxImgCount = 5;
        /**
         * Item index of the owning row, used to build upUrls keys and copied into curPos when the
         * picker opens.
         */
        private final int curPosition;

        public GridAdapter(Activity context, GridView gridView, ArrayList<String> images, int curPosition) {
            super();
            inflater = LayoutInflater.from(context);
            this.context = context;
            this.images = images;
            gridView.setOnItemClickListener(this);
            this.curPosition = curPosition;
        }

        // One extra cell for the add-image button until the limit is reached
        @Override
        public int getCount() {
            // For example, 2 photos give 3 cells (the last one is the add cell), while 5 photos
            // give exactly 5 photo cells.
            if (images.size() == MaxImgCount) {
                return images.size();
            }
            return (images.size() + 1);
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
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.item_img, null);
                holder = new ViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.img_item);
                holder.img = (ImageView) view.findViewById(R.id.img_delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The last cell is the add cell only while the list is under the limit. With 2 photos,
            // position 2 is last and 2 < 3, so it shows the camera icon and hides the delete icon;
            // with 5 photos the last cell is an ordinary photo.
            if (position == getCount() - 1) {
                if (images.size() < getCount()) {
                    holder.img.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(R.mipmap.camera)
                            .into(holder.image);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(images.get(position))
                            .into(holder.image);
                }
            } else {
                holder.img.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(images.get(position))
                        .into(holder.image);
            }
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo's uploaded URL, if any, is removed along with its local path.
                    String url = upUrls.remove(curPosition + ":" + images.get(position));
                    bean.getOrderInfo().getList().get(curPosition).getImgBase64().remove(url);
                    // Removed by cell position, which matches the index in the row's local path
                    // list.
                    bean.getOrderInfo().getList().get(curPosition).getImgBase().remove(position);
                    evaAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the last cell can open the picker, and only while under the limit.
            if (position == parent.getCount() - 1) {
                if (images.size() < MaxImgCount) {
                    // Lets the user pick only the remaining slots, e.g. 3 more when 2 photos are
                    // already there.
                    ImagePicker.getInstance().setSelectLimit(MaxImgCount - images.size());
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    curPos = curPosition;
                    context.startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        }

        private class ViewHolder {
            public ImageView image, img;
        }
    }
}
