/*
 * Collects the first page of a physical-store application (owner name, phone, store name,
 * introduction, category, region and street address) and passes it to EntityBusinessStep2Activity
 * inside an EntityBusinessSubmitBean. On create, a storeState extra of 3 loads the saved
 * application and refills the form through setShopData. Any other value only fetches the bound
 * mobile number and locks the phone field. The category comes from a one- or two-level sheet built
 * from a server list, and the region comes from SelecAddressActivity's result. Text watchers keep
 * the submit button grey and unclickable until six fields have text, and isCheck checks again on
 * click before submit copies the form into shopSubmit.
 */
package com.tormevex.yimaishop.usercenter.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.address.SelecAddressActivity;
import com.tormevex.yimaishop.entity.EntityBusinessBean;
import com.tormevex.yimaishop.entity.EntityBusinessSubmitBean;
import com.tormevex.yimaishop.entity.StoreStyleBean;
import com.tormevex.yimaishop.entity.UserNameBean;

import java.util.ArrayList;
import java.util.List;

public class EntityBusinessStep1Activity extends BaseHeadActivity {

  @BindView(R.id.entity_business_step01_name)
  EditText entityName;
  @BindView(R.id.entity_business_step01_phone)
  EditText entityPhone;
  @BindView(R.id.entity_business_step01_store_name)
  EditText entityStoreName;
  @BindView(R.id.entity_business_detail)
  EditText entityDetail;
  @BindView(R.id.entity_business_step01_city)
  TextView entityCity;
  @BindView(R.id.entity_business_step01_style_tv)
  TextView entityStyle;
  @BindView(R.id.entity_business_step01_detail_address)
  EditText entityAddress;
  @BindView(R.id.entity_business_step01_sumbit)
  SuperTextView entitySumbit;

  /**
   * Request code that onActivityResult matches to recognise the address picker's reply.
   */
  private static final int ADDRESS_SELECT_CODE = 0x50;

  @SuppressLint("StaticFieldLeak")
  public static EntityBusinessStep1Activity instance = null;

  /**
   * Shared by setShopData, onActivityResult and submit, each filling part of it before it is sent
   * to step 2.
   */
  private EntityBusinessSubmitBean shopSubmit;
  /**
   * Id of the last chosen category, from setShopData or either selection sheet; submit sends it as
   * a string.
   */
  private int storeStyleId;
  /**
   * Positions in the first-level sheet index straight into this list, because the sheet's names
   * are built from it in order.
   */
  private List<StoreStyleBean.ObjBean> storeStyleBeans;
  /**
   * Sub-categories of the chosen first-level entry, indexed by position in the second-level sheet.
   */
  private List<StoreStyleBean.ObjBean.LowerDicBean> mLowerDicList;
  private List<TieBean> mTwoStoresArrays;
  /**
   * Starts as the intent extra (0 if absent) and is replaced by the server status in setShopData.
   */
  private int storeState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_entity_businessstep1);
    // Must run before initView, which dereferences the bound views.
    ButterKnife.bind(this);
    setTitle(getString(R.string.entitybusinessstep));
    storeState = getIntent().getIntExtra("storeState", 0);
    initView();
    instance = this;
  }

  private void initView() {
    entityName.addTextChangedListener(new InputTextWatcher());
    entityPhone.addTextChangedListener(new InputTextWatcher());
    entityStoreName.addTextChangedListener(new InputTextWatcher());
    entityDetail.addTextChangedListener(new InputTextWatcher());
    entityAddress.addTextChangedListener(new InputTextWatcher());
    entityCity.addTextChangedListener(new InputTextWatcher());
    // The watchers alone turn the button back on, once every watched field has text.
    entitySumbit.setClickable(false);
    // Created before either request is sent, so the response handlers always have a bean to fill.
    shopSubmit = new EntityBusinessSubmitBean();

    //根据店铺状态获取初始信息
    if (storeState == 3) {
      getNet();
    } else {
      getBoundMobile();
    }
  }

  private void getNet() {
    String url = BaseUrl.getUrl("/user/center/shnagjiasettled/getStore");
    // The response arrives in GetNet, parsed as EntityBusinessBean.
    new HttpConnect(new GetNet()).jsonGet(url, this, EntityBusinessBean.class, null, true, 0);
  }

  public class GetNet implements HttpListener {
    @Override public void loadHttp(Object data) {
      if (data instanceof EntityBusinessBean) {
        EntityBusinessBean bean = (EntityBusinessBean) data;
        // Any other response type or state leaves the form empty and shows no dialog.
        if (bean.getState() == 1) {
          //提示弹窗
          View inflate = View.inflate(EntityBusinessStep1Activity.this, R.layout.dialog_bussiness, null);
          TextView contentTv = inflate.findViewById(R.id.dialog_bussiness_content);
          String storeStopMsg = getIntent().getStringExtra("storeStopMsg");
          contentTv.setText(storeStopMsg);
          // Not cancelable, so the user must pick one of the two buttons: close ends the activity,
          // edit dismisses and keeps the refilled form.
          AlertDialog dialog = new AlertDialog.Builder(EntityBusinessStep1Activity.this, R.style.dialogstyle).setView(inflate).setCancelable(false).create();
          dialog.show();
          inflate.findViewById(R.id.dialog_bussiness_close).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              finish();
            }
          });
          inflate.findViewById(R.id.dialog_bussiness_btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
              dialog.dismiss();
            }
          });

          // Fills the form behind the dialog so it is ready once the user chooses edit.
          setShopData(bean.getObj());
        }
      }
    }
  }

  //动态获取认证绑定的手机号,并加入到店铺入驻申请中
  private void getBoundMobile() {
    new HttpConnect(new HttpListener() {
      @Override
      public void loadHttp(Object data) {
        if (data instanceof UserNameBean) {
          UserNameBean bean = (UserNameBean) data;
          if (bean.getState() == 1) {
            String tiePhone = bean.getObj().getMobile();
            // A non-empty bound number fills the field and disables it, so the application carries
            // that number; otherwise the field stays editable.
            if (!tiePhone.isEmpty()) {
              entityPhone.setText(tiePhone);
              entityPhone.setEnabled(false);
            }
          }
        }
      }
    }).jsonPost(BaseUrl.getUrl("/user/auth/name"), this, null, UserNameBean.class, null, true, 0);
  }

  /**
   * 回填已提交的店铺数据
   */
  public void setShopData(EntityBusinessBean.ObjBean objBean) {
    // A missing object leaves the form and bean unchanged.
    if (objBean == null)
      return;

    // Each setText fires the InputTextWatcher, so a complete saved record turns the submit button
    // on.
    entityName.setText(objBean.getTrueName());//真实姓名
    entityPhone.setText(objBean.getTelephone());//联系电话
    entityStoreName.setText(objBean.getStoreName());//店铺名称
    entityStyle.setText(objBean.getStoreClassName());//店铺类型
    // Integer.parseInt throws NumberFormatException unless the id is a plain integer; "12" gives
    // 12.
    storeStyleId = Integer.parseInt(objBean.getStoreClassId());//店铺类型ID
    entityCity.setText(objBean.getAreaName());//省市区
    entityDetail.setText(objBean.getIntroduction());//店铺简介
    entityAddress.setText(objBean.getAddress());//详细地址

    // These image references are not shown on this page; they are only carried in the bean to
    // later steps.
    shopSubmit.setIDcard(objBean.getIDcard());
    shopSubmit.setLisence(objBean.getLisence());
    shopSubmit.setLogo(objBean.getLogo());
    shopSubmit.setPhoto(objBean.getPhoto());
    shopSubmit.setContract(objBean.getContract());
    // The server status replaces the intent value, and this is what submit passes on to step 2.
    storeState = Integer.parseInt(objBean.getStatus());
    shopSubmit.setState(storeState);
    storeStyleId = Integer.parseInt(objBean.getStoreClassId());
    shopSubmit.setStoreClassId(objBean.getStoreClassId());
    // Copied so that resubmitting without picking a new region keeps the saved area id.
    shopSubmit.setAreaId(objBean.getAreaId());

  }

  @OnClick({ R.id.entity_business_step01_sumbit, R.id.entity_business_step01_style, R.id.entity_business_step01_city })
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.entity_business_step01_style://分类
        // Each tap fetches the category list again; nothing is cached between taps.
        new HttpConnect(new HttpListener() {
          @Override
          public void loadHttp(Object data) {
            if (data instanceof StoreStyleBean) {
              StoreStyleBean bean = (StoreStyleBean) data;
              // A null list means no sheet is shown and the current category stays.
              if (bean.getObj() != null) {
                storeStyleBeans = bean.getObj();
                List<TieBean> storeNames = new ArrayList<>();
                for (int i = 0; i < storeStyleBeans.size(); i++) {
                  storeNames.add(new TieBean(storeStyleBeans.get(i).getDicName()));
                }
                dialogShowStoreOneNames(storeNames);
              }
            }
          }
        }).jsonGet(BaseUrl.getUrl("/user/center/shnagjiasettled/classDic"), this, StoreStyleBean.class, null, true, 0);
        break;
      // The button may be tapped only after the watchers made it clickable, but isCheck still
      // decides.
      case R.id.entity_business_step01_sumbit://申请店铺 入驻

        if (isCheck()) {
          submit();
        }

        break;
      case R.id.entity_business_step01_city://选择地址
        intent = new Intent(this, SelecAddressActivity.class);
        // The picked region comes back in onActivityResult under ADDRESS_SELECT_CODE.
        startActivityForResult(intent, ADDRESS_SELECT_CODE);
        break;
    }

  }

  /**
   * 一级店铺分类
   */
  private void dialogShowStoreOneNames(List<TieBean> tieList) {
    DialogUIUtils.showSheet(this, tieList, null, Gravity.BOTTOM, true, true, new DialogUIItemListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onItemClick(CharSequence text, int position) {
        // A first-level pick sets label and id at once; if it has sub-categories the second sheet
        // opens, and a pick there overwrites both, so the id is the deepest level chosen.
        // Dismissing the second sheet keeps the first-level choice.
        entityStyle.setText("" + storeStyleBeans.get(position).getDicName());
        storeStyleId = storeStyleBeans.get(position).getDicId();

        if (!storeStyleBeans.get(position).getLowerDic().isEmpty()) {
          mLowerDicList = storeStyleBeans.get(position).getLowerDic();//二级分类名称
          // Rebuilt on every first-level pick so the second sheet only lists that entry's
          // children.
          mTwoStoresArrays = new ArrayList<>();
          for (int i = 0; i < mLowerDicList.size(); i++) {
            mTwoStoresArrays.add(new TieBean(mLowerDicList.get(i).getDicName()));
          }
          dialogShowStoreTwoNames(mTwoStoresArrays);
        }
      }

      @Override public void onBottomBtnClick() {

      }
    }).show();
  }

  /**
   * 二级店铺分类
   */
  private void dialogShowStoreTwoNames(List<TieBean> twoStoresArrays) {
    DialogUIUtils.showSheet(this, twoStoresArrays, null, Gravity.BOTTOM, true, true, new DialogUIItemListener() {
      @SuppressLint("SetTextI18n")
      @Override
      public void onItemClick(CharSequence text, int position) {
        entityStyle.setText("" + mLowerDicList.get(position).getDicName());
        storeStyleId = mLowerDicList.get(position).getDicId();
      }

      @Override public void onBottomBtnClick() {

      }
    }).show();
  }

  @SuppressLint("SetTextI18n")
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode is not checked; any reply with a data intent is used.
    if (requestCode == ADDRESS_SELECT_CODE) {//地址反馈
      if (data != null) {
        //省市区 名
        String provinceName = data.getStringExtra("provincename");
        String cityName = data.getStringExtra("cityname");
        String areaName = data.getStringExtra("addrname");
        // When city equals province it is blanked to avoid repeating it: province "A", city "A",
        // area "B" shows "AB".
        cityName = cityName != null && cityName.equals(provinceName) ? "" : cityName;
        // A missing extra concatenates as the text "null", so any absent name returns here without
        // changing the label or the area id.
        if ((provinceName + cityName + areaName).contains("null")) {
          return;
        }
        entityCity.setText(provinceName + cityName + areaName);

        //省市区 ids
        int areaId = data.getIntExtra("addrid", 0);
        shopSubmit.setAreaId(areaId + "");
      }
    }
  }

  /**
   * 检测信息 是否符合上传要求
   */
  private boolean isCheck() {
    // Checks run in order and the first failure shows its toast and returns false. The
    // introduction is not checked here, although the watchers require it.
    String phone = entityPhone.getText().toString();

    if (entityName.getText().toString().isEmpty()) {
      toast(getString(R.string.shop_name_not_empty));
      return false;
    }

    if (phone.isEmpty()) {
      toast(getString(R.string.phone_not_empty));
      return false;
    }

    // String.matches needs the whole number to fit the pattern from RuleUtils.getCoutry(), not
    // just part of it.
    if (!phone.matches(RuleUtils.getCoutry())) {
      toast(getString(R.string.phone_format_error));
      return false;
    }

    if (entityStoreName.getText().toString().isEmpty()) {
      toast(getString(R.string.store_name_not_empty));
      return false;
    }

    // The category label is not watched, so this is the only place an empty category is caught.
    if (entityStyle.getText().toString().isEmpty()) {
      toast(getString(R.string.store_type_not_empty));
      return false;
    }

    if (entityCity.getText().toString().isEmpty()) {
      toast(getString(R.string.store_address_not_empty));
      return false;
    }

    if (entityAddress.getText().toString().isEmpty()) {
      toast(getString(R.string.address_not_empty));
      return false;
    }

    return true;
  }

  /**
   * 满足上传要求,去进行下一步操作
   */
  private void submit() {
    // Reads the current field text, so edits made after setShopData replace the saved values.
    shopSubmit.setTrueName(entityName.getText().toString());//真实姓名
    shopSubmit.setTelephone(entityPhone.getText().toString());//联系电话
    shopSubmit.setStoreName(entityStoreName.getText().toString());//店铺名称
    shopSubmit.setIntroduction(entityDetail.getText().toString());//店铺简介
    shopSubmit.setAddress(entityAddress.getText().toString());//详细地址
    shopSubmit.setStoreClassId(storeStyleId + "");//店铺分类id
    shopSubmit.setProAddress(entityCity.getText().toString());//选择的省市区地址
    Intent intent = new Intent(this, EntityBusinessStep2Activity.class);
    intent.putExtra("entitystoreSubmit", shopSubmit);
    // Passes the intent value, or the server status if setShopData ran.
    intent.putExtra("storeState", storeState);
    startActivity(intent);
  }

  //输入文本监听事件
  public class InputTextWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    /**
     * Every change checks all six fields, whichever one changed. The first empty field greys the
     * button and makes it unclickable. If all have text, it turns yellow and clickable.
     */
    @Override public void afterTextChanged(Editable editable) {
      //条件查询
      if (entityName.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }
      if (entityPhone.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }
      if (entityStoreName.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }
      if (entityDetail.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }
      if (entityAddress.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }

      if (entityCity.getText().toString().isEmpty()) {
        entitySumbit.setSolid(getResources().getColor(R.color.defaultColor));
        entitySumbit.setClickable(false);
        return;
      }
      entitySumbit.setSolid(getResources().getColor(R.color.colorYellow));
      entitySumbit.setClickable(true);
    }

  }
}
