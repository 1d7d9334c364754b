/*
 * Lists contracts fetched from the server and allows opening one only when an authentication check
 * passes. onCreate binds the list view and calls getNet, which posts to the contract-list
 * endpoint. Its callback stores the returned items, builds the adapter over them and then calls
 * getNetCheckName. That second request stores the returned state in accountState and shows a
 * dialog or toast chosen by the returned code. Tapping a row opens SignatureContractDetailActivity
 * with the row's id and number only when accountState is 1; until that response arrives, taps only
 * show a toast.
 */
package com.tormevex.yimaishop.signature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.EntryContractListBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import java.util.List;

/**
 * @desc 入驻协议列表
 */
@Route(path = "/user/EntryContractListActivity")
public class EntryContractListActivity extends BaseHeadActivity {

    @BindView(R.id.logistics_state_list)
    RecyclerView mList;
    private EntryContractAdapter entryAdapter;
    /**
     * onItemClick indexes into this list by the tapped position, relying on it matching the
     * adapter's rows.
     */
    private List<EntryContractListBean.ObjBean> listBeanObj;
    /**
     * State from the authentication check. It stays 0 until that response arrives, and onItemClick
     * allows opening a contract only when it is 1.
     */
    private int accountState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        ButterKnife.bind(this);
        setTitle(getString(R.string.working_agreement));
        // Starts the chained requests: the contract list first, then the authentication check from
        // inside its callback.
        getNet();
    }

    private void getNet(){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                // If the result is not a list bean, no adapter is created, yet the authentication
                // check below still runs.
                if (object instanceof EntryContractListBean){
                    EntryContractListBean listBean = (EntryContractListBean) object;
                    listBeanObj = listBean.getObj();
                    // initData must run after listBeanObj is set, because the adapter constructor
                    // reads that field.
                    initData();
                }
                getNetCheckName();
            }
        }).jsonPost(BaseUrl.getUrl("/contract/list"),this,null, EntryContractListBean.class,null,false, 0);
    }

    private void initData(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        entryAdapter = new EntryContractAdapter();
        entryAdapter.bindToRecyclerView(mList);
    }

    private void getNetCheckName(){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object object) {
                if (object instanceof IntBean){
                    IntBean bean = (IntBean) object;
                    // Stored before the checks below, so the tap gate sees the state even when no
                    // dialog or toast is shown.
                    accountState = bean.getState();
                    if (bean.getState() == 1){
                        if (bean.getState() == 1){
                            // obj carries the authentication code. Codes -1 and 2 show a dialog
                            // whose OK opens AccountSafeActivity, 0 toasts the authenticationing
                            // string, 1 shows nothing, and any other value toasts
                            // true_authentication.
                            int code = bean.getObj();
                            if (code == -1){
                                MyDialog.dialogShow(EntryContractListActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK),
                                        new MyDialog.YesDialogBtnListener() {
                                            @Override
                                            public void yesClick() {
                                                startActivity(new Intent(EntryContractListActivity.this,AccountSafeActivity.class));
                                            }
                                        });
                            }else if (code == 0){
                                toast(getString(R.string.authenticationing));
                            }else if (code == 1){
                            }else if (code == 2){
                                MyDialog.dialogShow(EntryContractListActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK),
                                        new MyDialog.YesDialogBtnListener() {
                                            @Override
                                            public void yesClick() {
                                                startActivity(new Intent(EntryContractListActivity.this,AccountSafeActivity.class));
                                            }
                                        });
                            }else {
                                toast(getString(R.string.true_authentication));
                            }
                        }
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"),this,IntBean.class,null,false,0);
    }


    /**
     * Adapter over listBeanObj that also serves as its own item-click listener.
     */
    private class EntryContractAdapter extends BaseQuickAdapter<EntryContractListBean.ObjBean,BaseViewHolder> implements OnItemClickListener{

        EntryContractAdapter() {
            super(R.layout.item_helper, listBeanObj);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder holder, EntryContractListBean.ObjBean obj) {
            // Each row shows only the item's number.
            holder.setText(R.id.item_helper_tv,obj.getNumber());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Any state other than 1, including the default 0 before the check answers, blocks
            // opening and shows a toast instead.
            if (accountState != 1){
                toast(getString(R.string.true_authentication));
                return;
            }
            // Position i indexes listBeanObj directly, the same list the adapter was built from.
            EntryContractListBean.ObjBean obj = listBeanObj.get(i);
            Intent intent = new Intent(EntryContractListActivity.this,SignatureContractDetailActivity.class);
            // The detail screen receives the item id under "id" and its number under "content".
            intent.putExtra("id",obj.getId());
            intent.putExtra("content",obj.getNumber());
            startActivity(intent);
        }
    }

}
