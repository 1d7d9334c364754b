/*
 * Shows the user's bound bank cards and lets them add a card, unbind one, or pick one for a
 * caller. Each time the screen resumes, it first loads the bank background table into objBeanList
 * and only then loads the card list into cards. The table must come first because the adapter
 * matches every card against it, and each card response rebuilds the whole list. With the status
 * extra at 1, a tapped card is returned to the caller; otherwise the tap opens BankDeleteActivity.
 * The title button checks real-name state before it opens AddBankActivity.
 */
package com.tormevex.yimaishop.usercenter.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.entity.BankBgBean;
import com.tormevex.yimaishop.entity.BankListBean;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.usercenter.setting.AccountSafeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡列表
 */
@Route(path="/user/BankCardListActivity")
public class BankCardListActivity extends BaseHeadActivity {
    @BindView(R.id.bank_card_list)
    RecyclerView mList;
    /**
     * Recreated by every call to initView, so it always wraps the most recently loaded cards list.
     */
    private BankCardAdapter bankCardAdapter;
    /**
     * Launch mode read from the "status" extra: 1 makes a tapped card go back to the caller as a
     * result, and any other value (default 0) opens the unbind screen.
     */
    private int status = 0;
    /**
     * Cards from the last successful list request; each reload replaces the list rather than
     * merging into it, and the item click handler reads it by position.
     */
    private List<BankListBean.ObjBean> cards;
    /**
     * Bank background entries with name, image and icon. convert matches cards against them by
     * name, and the click handler reads them through each row's tag index, so this must be set
     * before the adapter draws.
     */
    private List<BankBgBean.ObjBean> objBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        ButterKnife.bind(this);
        setTitle(getString(R.string.my_bank_card));
        setTitleRight(null,getResources().getDrawable(R.mipmap.wallet_add));
        status = getIntent().getIntExtra("status",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so returning from adding or unbinding a card
        // reloads the list.
        getBankBg();
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        getNetCheckName();
    }
    /**
     * 获取实名认证状态，状态为1时可添加银行卡
     */
    private void  getNetCheckName(){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if(obj instanceof IntBean){
                    IntBean intBean = (IntBean)obj;
                    if (intBean.getState() == 1){
                        if(intBean.getState() == 1){
                            // The server's auth state picks the branch: -1 and 2 both offer a
                            // dialog leading to AccountSafeActivity, 0 only shows a pending-review
                            // toast, 1 opens AddBankActivity, and any other value shows a generic
                            // toast.
                            int authState = intBean.getObj();
                            if(authState == -1){
                                MyDialog.dialogShow(BankCardListActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        startActivity(new Intent(BankCardListActivity.this, AccountSafeActivity.class));
                                    }
                                });
                            }else if(authState == 0){
                                toast(getString(R.string.true_authentication_examine));
                            }else if(authState == 1){
                                Intent intent = new Intent(BankCardListActivity.this, AddBankActivity.class);
                                startActivity(intent);
                            }else if(authState == 2){
                                MyDialog.dialogShow(BankCardListActivity.this, getString(R.string.true_authentication_message), getString(R.string.cancel), getString(R.string.OK), new MyDialog.YesDialogBtnListener() {
                                    @Override
                                    public void yesClick() {
                                        startActivity(new Intent(BankCardListActivity.this, AccountSafeActivity.class));
                                    }
                                });
                            }else{
                                toast(getString(R.string.true_authentication));
                            }
                        }
                    }
                }
            }
        }).jsonGet(BaseUrl.getUrl("/user/center/authentication/has"),this, IntBean.class,null,true,0);
    }



    private void getBankBg(){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if(obj instanceof BankBgBean){
                    BankBgBean bankBgBean = (BankBgBean)obj;
                    objBeanList = bankBgBean.getObj();
                    // Chained here rather than called from onResume, so the card list is requested
                    // only after a background response has set objBeanList.
                    getBankList();
                }
            }
        }).jsonGet(BaseUrl.getUrl("/base/bankcard/bg"),this,BankBgBean.class,null,false,0);
    }



    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        //创建脚布局
        View fv = LayoutInflater.from(this).inflate(R.layout.foot_bank_list,null);
        initFoot(fv);
        //添加银行卡适配器
        bankCardAdapter = new BankCardAdapter();
        // The footer is not a data item, so the click position below indexes cards only.
        bankCardAdapter.addFooterView(fv);
        // Binding attaches this new adapter to mList, taking the place of the one built by any
        // earlier load.
        bankCardAdapter.bindToRecyclerView(mList);
        bankCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection mode hands the bank name, the card number and the id as a string to
                // the caller under result code 1618, then closes.
                if(status == 1){
                    Intent i=new Intent();
                    i.putExtra("cardBank",cards.get(position).getOpeningBank());
                    i.putExtra("cardId",cards.get(position).getCardNo());
                    i.putExtra("bankcard",cards.get(position).getId()+"");
                    setResult(1618,i);
                    finish();
                }else {
                    // The tag is the objBeanList index that convert chose for this row, so the
                    // unbind screen shows the same background and icon as the list.
                    Object tag = view.findViewById(R.id.bank_card_ll).getTag();
                    if(tag == null){
                        return;
                    }
                    int tagint = (int) tag;
                    Intent intent = new Intent(BankCardListActivity.this,BankDeleteActivity.class);
                    intent.putExtra("id",cards.get(position).getId());
                    intent.putExtra("name",cards.get(position).getOpeningBank());
                    intent.putExtra("num",cards.get(position).getCardNo());
                    intent.putExtra("type",cards.get(position).getCardType());
                    intent.putExtra("img",objBeanList.get(tagint).getImg());
                    intent.putExtra("icon",objBeanList.get(tagint).getIcon());
                    startActivity(intent);
                }
            }
        });
    }

    private void initFoot(View fv) {
        View cardAdd = fv.findViewById(R.id.bank_card_list_add);
        cardAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the title button, the footer's add entry opens AddBankActivity directly,
                // without the real-name check.
                startActivity(new Intent(BankCardListActivity.this,AddBankActivity.class));
            }
        });
    }

    /**
     * 获取银行卡列表数据
     */
    private void getBankList(){
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object obj) {
                if(obj instanceof BankListBean){
                    final BankListBean bankListBean = (BankListBean)obj;
                    if(bankListBean.getState() == 1){
                        cards = new ArrayList<>();
                        cards = bankListBean.getObj();
                        // Each successful response rebuilds the layout manager, footer and adapter
                        // from scratch instead of updating the old adapter.
                        initView();
                        if(cards.size() == 0){
                            // An empty card list shows the empty_bank layout in place of rows.
                            bankCardAdapter.setEmptyView(R.layout.empty_bank);
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/member/bcard/list"),this,null,BankListBean.class,null,true,0);
    }

    /**
     * Built over cards as it is at construction time, so it is created only after cards is assigned.
     */
    private class BankCardAdapter extends BaseQuickAdapter<BankListBean.ObjBean,BaseViewHolder>{

        public BankCardAdapter() {
            super(R.layout.bank_list_item,cards);
        }

        @Override
        protected void convert(BaseViewHolder helper, BankListBean.ObjBean item) {
            helper.setText(R.id.bank_card_name,item.getOpeningBank());//银行卡名字
            helper.setText(R.id.bank_card_num,item.getCardNo());//银行卡号
            helper.setText(R.id.bank_card_style,item.getCardType());//银行卡类型
            LinearLayout view = helper.getView(R.id.bank_card_ll);//item布局
            ImageView logo = helper.getView(R.id.bank_card_logo);//银行logo
            RelativeLayout bgView = helper.getView(R.id.bank_card_rl_bg);//背景
            boolean isShow = false;
            // Scans every entry without stopping. A card matches when the entry's name contains
            // the card's bank name, and the last match wins. For example, with "X Bank" at index 0
            // and "X Bank Card" at index 1, a card from "X Bank" matches both and ends with index
            // 1's images and tag 1.
            for(int i = 0;i<objBeanList.size();i++){
                if(objBeanList.get(i).getName().contains(item.getOpeningBank())){
                    ImageUtils.LoadImgToBackground(BankCardListActivity.this,objBeanList.get(i).getImg(),bgView);
                    ImageUtils.ImgLoder(BankCardListActivity.this,objBeanList.get(i).getIcon(),logo);
                    view.setTag(i);
                    isShow = true;
                }
            }
            // With no match, the row falls back to entry 0's background, clears the logo and sets
            // tag 0, so a recycled row does not keep the previous card's icon or tag.
            if(!isShow){
                ImageUtils.LoadImgToBackground(BankCardListActivity.this,objBeanList.get(0).getImg(),bgView);
                logo.setImageDrawable(null);
                view.setTag(0);
            }
        }
    }
}
