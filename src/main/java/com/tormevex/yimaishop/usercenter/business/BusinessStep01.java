/*
 * Drives the first page of a merchant entry form: it collects contact, store, type, class and
 * region details, validates them, and forwards them in a StoreMsgSubmitBean to BusinessStep02
 * together with the storeState it was started with. Depending on storeState it either fetches a
 * previously submitted store and prefills every field, or only fetches the bound mobile number and
 * locks the phone field. Store type and store class come from server dictionaries shown as bottom
 * sheets, and the region comes back from SelecAddressActivity. The chosen ids are kept in int
 * fields and copied into the bean only on submit.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseBean;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.SelecAddressActivity;
import com.tormevex.yimaishop.entity.BusinessResultBean;
import com.tormevex.yimaishop.entity.StoreMsgSubmitBean;
import com.tormevex.yimaishop.entity.StoreStyleBean;
import com.tormevex.yimaishop.entity.UserNameBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessStep01 extends BaseHeadActivity {

    @BindView(R.id.busubness_step01_sumbit)
    SuperTextView sumbit;
    @BindView(R.id.busubness_step01_name)
    EditText name;
    @BindView(R.id.busubness_step01_phone)
    EditText phone;
    @BindView(R.id.busubness_step01_store_name)
    EditText storeName;
    @BindView(R.id.busubness_step01_postcode)
    EditText postcode;
    @BindView(R.id.busubness_step01_detail_address)
    EditText detailAddress;
    @BindView(R.id.busubness_step01_style_tv)
    TextView style;
    @BindView(R.id.busubness_step01_content_tv)
    TextView content;
    @BindView(R.id.busubness_step01_address_tv)
    TextView address;
    @SuppressLint("StaticFieldLeak")
    public static BusinessStep01 instance;
    /**
     * Collects data from two sources: setShopData fills the document fields, and the submit click
     * fills the rest just before the bean is handed to the next step.
     */
    private StoreMsgSubmitBean mStoreMsgSubmitBean;
    /**
     * Read from the intent extra; 3 loads the stored submission, and any other value, including
     * the default 0 when the extra is absent, only fetches the mobile number. It is also forwarded
     * to BusinessStep02.
     */
    private int storeState;
    /**
     * Latest type dictionary; sheet positions index into it, so it must be the same list the sheet
     * was built from.
     */
    private List<StoreStyleBean.ObjBean> storeStyleBeans;
    /**
     * Latest class dictionary, indexed by position in the first-level class sheet.
     */
    private List<StoreStyleBean.ObjBean> storeContentBeans;
    /**
     * Sub-entries of the class picked in the first sheet, read by the second sheet's click
     * handler.
     */
    private List<StoreStyleBean.ObjBean.LowerDicBean> mLowerDicList;
    /**
     * Dictionary ids of the chosen type, class and region; they stay 0 until a selection or
     * setShopData sets them, and are sent as decimal strings on submit.
     */
    private int storeStyleId;
    private int storeContentId;
    private int areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busubness_step01);
        // Binding must come before initView, because the network callbacks write into the bound
        // views.
        ButterKnife.bind(this);
        setTitle(getString(R.string.business_entry_application));
        instance = this;
        initView();
    }

    private void initView() {
        //状态为3时加载已提交的店铺信息，否则只读取手机号
        storeState = getIntent().getIntExtra("storeState", 0);
        mStoreMsgSubmitBean = new StoreMsgSubmitBean();
        if (storeState == 3) {
            getNet();
        } else {
            getBoundMobile();
        }
    }

    private void getNet() {
        // The response is parsed as a BusinessResultBean and handled by getNetListener.
        HttpConnect httpConnect = new HttpConnect(new getNetListener());
        httpConnect.jsonGet(BaseUrl.getUrl("/user/center/storesettled/getStore"), this, BusinessResultBean.class, null, true, 0);
    }

    private void getBoundMobile() {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof UserNameBean) {
                    UserNameBean userNameBean = (UserNameBean) object;
                    // Only with state 1 and a non-empty mobile is the phone field filled and
                    // disabled, so the user cannot change the number this page submits.
                    if (userNameBean.getState() == 1) {
                        String mobile = userNameBean.getObj().getMobile();
                        if (!mobile.isEmpty()) {
                            phone.setText(mobile);
                            phone.setEnabled(false);
                        }
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null, true, 0);
    }

    /**
     * Handles the stored-submission response. It shows a non-cancelable dialog with the
     * storeStopMsg extra, then prefills the form behind it. Close ends the activity, while the
     * edit button only dismisses the dialog and leaves the user on the filled form.
     */
    public class getNetListener implements HttpListener {

        @Override
        public void loadHttp(Object object) {
            if (!(object instanceof BusinessResultBean)) return;
            BusinessResultBean businessResultBean = (BusinessResultBean) object;
            View view = View.inflate(mContext, R.layout.dialog_bussiness, null);
            TextView tv = view.findViewById(R.id.dialog_bussiness_content);
            tv.setText(getIntent().getStringExtra("storeStopMsg"));
            AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogstyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            dialog.show();
            view.findViewById(R.id.dialog_bussiness_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            view.findViewById(R.id.dialog_bussiness_btn_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Runs right after show() without waiting for the user, so the fields are already
            // filled when the dialog is dismissed.
            setShopData(businessResultBean.getObj());
        }
    }

    /**
     * Copies a stored submission into the form and the submit bean; a null object leaves
     * everything untouched.
     */
    public void setShopData(BusinessResultBean.ObjBean objBean) {
        if (objBean == null) return;
        name.setText(objBean.getTrueName());
        phone.setText(objBean.getTelephone());
        storeName.setText(objBean.getStoreName());
        postcode.setText(objBean.getPostalCode());
        detailAddress.setText(objBean.getAddress());

        style.setText(objBean.getStoreGradeName());
        content.setText(objBean.getStoreClassName());
        address.setText(objBean.getAreaName());

        // The ids arrive as strings, and Integer.parseInt throws NumberFormatException if one is
        // null or not a decimal number. For example, "12" becomes 12 but "" fails, and every
        // assignment after the failing one is skipped.
        areaId = Integer.parseInt(objBean.getAreaId());
        storeStyleId = Integer.parseInt(objBean.getStoreGradeId());
        storeContentId = Integer.parseInt(objBean.getStoreClassId());

        // These document fields have no inputs on this page, so they are carried in the bean to
        // the next step unchanged.
        mStoreMsgSubmitBean.setLogo(objBean.getLogo());
        mStoreMsgSubmitBean.setIDcard(objBean.getIDcard());
        mStoreMsgSubmitBean.setLisence(objBean.getLisence());
        mStoreMsgSubmitBean.setSpecLisence(objBean.getSpecLisence());
    }


    /**
     * Checks the fields in order and stops at the first failure with a single toast. Style,
     * content and address are judged by their displayed text, not by the stored ids.
     */
    private boolean isCheck() {
        String phoneText = phone.getText().toString();
        if (name.getText().toString().isEmpty()) {
            toast(getString(R.string.shop_name_not_empty));
            return false;
        } else if (phoneText.isEmpty()) {
            toast(getString(R.string.phone_not_empty));
            return false;
        } else if (!phoneText.matches(RuleUtils.getCoutry())) {
            toast(getString(R.string.phone_format_error));
            return false;
        } else if (storeName.getText().toString().isEmpty()) {
            toast(getString(R.string.store_name_not_empty));
            return false;
        } else if (style.getText().toString().isEmpty()) {
            toast(getString(R.string.store_type_not_empty));
            return false;
        } else if (content.getText().toString().isEmpty()) {
            toast(getString(R.string.store_class_not_empty));
            return false;
        } else if (address.getText().toString().isEmpty()) {
            toast(getString(R.string.store_region_not_empty));
            return false;
        } else if (postcode.getText().toString().isEmpty()) {
            toast(getString(R.string.code_empty));
            return false;
        } else if (postcode.getText().toString().length() != 6) {
            toast(getString(R.string.code_error));
            return false;
        } else if (detailAddress.getText().toString().isEmpty()) {
            toast(getString(R.string.address_not_empty));
            return false;
        }
        return true;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 66 is the request code used when opening SelecAddressActivity; a picker that returns no
        // data is ignored.
        if (requestCode == 66 && data != null) {
            String provincename = data.getStringExtra("provincename");
            String city = data.getStringExtra("cityname");
            String addrname = data.getStringExtra("addrname");
            // When the city equals the province it is dropped so the name is not repeated:
            // province "A", city "A" and area "B" give "AB" instead of "AAB".
            if (city != null && city.equals(provincename)) {
                city = "";
            }
            String to = provincename + city + addrname;
            // Concatenating a null extra yields the text "null", so a missing province, city or
            // area name discards the whole result and keeps the previous region and id.
            if (to.contains("null")) {
                return;
            }
            // A missing addrid extra gives 0.
            areaId = data.getIntExtra("addrid", 0);
            address.setText(provincename + city + addrname);
        }
    }

    @OnClick({R.id.busubness_step01_address, R.id.busubness_step01_sumbit, R.id.busubness_step01_style, R.id.busubness_step01_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //申请入驻商家
            case R.id.busubness_step01_sumbit:
                // After validation the final values are copied in; + "" turns each one into a
                // String, so a storeContentId of 12 is sent as "12".
                if (isCheck()) {
                    mStoreMsgSubmitBean.setStoreName(storeName.getText().toString() + "");//商家名称
                    mStoreMsgSubmitBean.setPostalCode(postcode.getText().toString() + "");//邮编
                    mStoreMsgSubmitBean.setTrueName(name.getText().toString() + "");//联系人
                    mStoreMsgSubmitBean.setTelephone(phone.getText().toString() + "");//手机号
                    mStoreMsgSubmitBean.setStoreClassId(storeContentId + "");
                    mStoreMsgSubmitBean.setStoreGradeId(storeStyleId + "");
                    mStoreMsgSubmitBean.setAreaId(areaId + "");
                    mStoreMsgSubmitBean.setAddress(detailAddress.getText().toString() + "");//详细地址
                    // The bean and storeState travel as extras, and this activity is not finished
                    // here.
                    Intent intent = new Intent(mContext, BusinessStep02.class);
                    intent.putExtra("storeSubmit", mStoreMsgSubmitBean);
                    intent.putExtra("storeState", storeState);
                    startActivity(intent);
                }
                break;
            //跳转选择地址
            case R.id.busubness_step01_address:
                Intent intent = new Intent(mContext, SelecAddressActivity.class);
                startActivityForResult(intent, 66);
                break;
            //商家类型
            case R.id.busubness_step01_style:
                // Each click fetches the type dictionary again and replaces storeStyleBeans before
                // the sheet is built, which keeps sheet positions aligned with the list.
                HttpConnect styleHttp = new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (!(object instanceof StoreStyleBean)) return;
                        StoreStyleBean styleBean = (StoreStyleBean) object;
                        if (styleBean.getObj() == null) return;
                        storeStyleBeans = styleBean.getObj();
                        List<TieBean> tieBeanList = new ArrayList<TieBean>();
                        for (int i = 0; i < styleBean.getObj().size(); i++) {
                            tieBeanList.add(new TieBean(storeStyleBeans.get(i).getDicName()));
                        }
                        DialogUIUtils.showSheet(mContext, tieBeanList, getString(R.string.cancel), Gravity.BOTTOM, true, true,
                                new DialogUIItemListener() {
                                    @Override
                                    @SuppressLint("SetTextI18n")
                                    public void onItemClick(CharSequence text, int position) {
                                        style.setText(storeStyleBeans.get(position).getDicName() + "");
                                        // Choosing a type immediately posts a gradeCheck request
                                        // for the new id.
                                        storeStyleId = storeStyleBeans.get(position).getDicId();
                                        checkStoreType(storeStyleId + "");
                                    }

                                    @Override
                                    public void onBottomBtnClick() {
                                        DialogUIUtils.dismiss();
                                    }
                                }).show();
                    }
                });
                styleHttp.jsonGet(BaseUrl.getUrl("/user/center/storesettled/gradeDic"), mContext, StoreStyleBean.class, null, true, 0);
                break;
            case R.id.busubness_step01_content:
                // Same pattern for the store class, except that the sheet is built by
                // dialogShowStoreOneNames.
                HttpConnect contentHttp = new HttpConnect(new HttpListener() {
                    @Override
                    public void loadHttp(Object object) {
                        if (!(object instanceof StoreStyleBean)) return;
                        StoreStyleBean styleBean = (StoreStyleBean) object;
                        if (styleBean.getObj() == null) return;
                        storeContentBeans = styleBean.getObj();
                        List<TieBean> tieBeanList = new ArrayList<TieBean>();
                        for (int i = 0; i < styleBean.getObj().size(); i++) {
                            tieBeanList.add(new TieBean(storeContentBeans.get(i).getDicName()));
                        }
                        dialogShowStoreOneNames(tieBeanList);
                    }
                });
                contentHttp.jsonGet(BaseUrl.getUrl("/user/center/storesettled/classDic"), mContext, StoreStyleBean.class, null, true, 0);
                break;
        }
    }

    /**
     * First level of the class picker. Picking an entry sets the class text and id, and if the
     * entry has sub-entries a second sheet opens whose choice overrides both. Cancelling the
     * second sheet keeps the first-level choice.
     */
    private void dialogShowStoreOneNames(List<TieBean> tieBeanList) {
        //展示底部分类标签
        DialogUIUtils.showSheet(mContext, tieBeanList, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(CharSequence text, int position) {
                content.setText(storeContentBeans.get(position).getDicName() + "");
                storeContentId = storeContentBeans.get(position).getDicId();
                if (!storeContentBeans.get(position).getLowerDic().isEmpty()) {
                    mLowerDicList = storeContentBeans.get(position).getLowerDic();
                    List<TieBean> tieBeanList = new ArrayList<TieBean>();
                    for (int i = 0; i < mLowerDicList.size(); i++) {
                        tieBeanList.add(new TieBean(mLowerDicList.get(i).getDicName()));
                    }
                    dialogShowStoreTwoNames(tieBeanList);
                }
            }

            @Override
            public void onBottomBtnClick() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }

    /**
     * 切换商家类型时 验证商家信息
     */
    private void checkStoreType(String storeGraderType) {
        // Sends {"gradeId": id} as JSON to gradeCheck; the listener ignores the response, so the
        // form is not changed by it.
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", storeGraderType);
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/user/center/storesettled/gradeCheck"), this, JSON.toJSONString(params), BaseBean.class, null, false, 0);
    }

    /**
     * Second level of the class picker; positions index into mLowerDicList, which
     * dialogShowStoreOneNames sets just before opening this sheet.
     */
    private void dialogShowStoreTwoNames(List<TieBean> tieBeanList) {
        DialogUIUtils.showSheet(mContext, tieBeanList, getString(R.string.cancel), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(CharSequence text, int position) {
                content.setText(mLowerDicList.get(position).getDicName() + "");
                storeContentId = mLowerDicList.get(position).getDicId();
            }

            @Override
            public void onBottomBtnClick() {
                DialogUIUtils.dismiss();
            }
        }).show();
    }
}
