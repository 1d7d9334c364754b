/*
 * Builds the user account screen: avatar, masked user name, rank badges, invitation code, two rows
 * of order buttons with counts and icons, a grid of service shortcuts and a row of wallet
 * balances. The first time the fragment becomes visible, initData sets the cached avatar and the
 * pull-to-refresh listener, then getNet posts to the user-center endpoint. GetNet.loadHttp fills
 * every view from the NewUserInfoBean response, caches it, rebuilds both adapters and finally
 * calls getBindState, which may show the email-binding dialog. getNet runs again on
 * pull-to-refresh, on a tap on the no-data panel, and on an UpdateUserCenterEvent whose reloadPage
 * is 0. Views are bound in onCreateView and released in onDestroyView, and the EventBus
 * registration lasts from onViewCreated to onDestroyView.
 */
package com.tormevex.yimaishop.main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tormevex.libcomm.base.BaseFragmentLazy;
import com.tormevex.libcomm.base.BaseRVAdapter;
import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpErrorConnnet;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.http.LoginBean;
import com.tormevex.libcomm.utils.ImageUtils;
import com.tormevex.libcomm.utils.RVUtils;
import com.tormevex.libcomm.utils.RuleUtils;
import com.tormevex.libcomm.utils.UserBeanPersistenceUtils;
import com.tormevex.libcomm.view.MessageTagView;
import com.tormevex.libcomm.view.MyDialog;
import com.tormevex.libcomm.view.NotificationButton;
import com.tormevex.libline.order.OrderListActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.coupon.MyCouponActivity;
import com.tormevex.yimaishop.entity.IntBean;
import com.tormevex.yimaishop.entity.NewUserInfoBean;
import com.tormevex.yimaishop.entity.UserCenterIconBean;
import com.tormevex.yimaishop.entity.WalletBean;
import com.tormevex.yimaishop.entity.event.UpdateUserCenterEvent;
import com.tormevex.yimaishop.login.LoginActivity;
import com.tormevex.yimaishop.main.home.IntegralListActivity;
import com.tormevex.yimaishop.order.OrderActivity;
import com.tormevex.yimaishop.order.ReturnListActivity;
import com.tormevex.yimaishop.usercenter.agent.AgentCenterActivity;
import com.tormevex.yimaishop.usercenter.msessage.MessageList;
import com.tormevex.yimaishop.usercenter.setting.BindEmailActivity;
import com.tormevex.yimaishop.usercenter.setting.SettingActivity;
import com.tormevex.yimaishop.usercenter.wallet.NewGDetailActivity;
import com.tormevex.yimaishop.usercenter.wallet.NewMyBalanceActivity;
import com.tormevex.yimaishop.yimaibean.MyBeanRecordsListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the fragment under this path so it can be created through ARouter by path string.
 */
@Route(path = "/main/UserFragment")
public class UserFragment extends BaseFragmentLazy {
    @BindView(R.id.usercenter_head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.usercenter_head_phone)
    TextView mPhone;
    @BindView(R.id.usercenter_header_message)
    MessageTagView mMessage;
    /**
     * These five buttons get the shangjia counts and the offline-order icons in loadHttp, in the
     * order pay, use, eva, saleEnd, all.
     */
    @BindView(R.id.usercenter_online_order_wait_pay)
    NotificationButton mOnlineOrderWaitPay;
    @BindView(R.id.usercenter_online_order_wait_use)
    NotificationButton mOnlineOrderWaitUse;
    @BindView(R.id.usercenter_online_order_wait_eva)
    NotificationButton mOnlineOrderWaitEva;
    @BindView(R.id.usercenter_online_order_sale_end)
    NotificationButton mOnlineOrderSaleEnd;
    @BindView(R.id.usercenter_online_order_all)
    NotificationButton mOnlineOrderAll;
    /**
     * mWaitPay, mWaitSale, mWaitGet and mWaitEva get both a count and an icon from loadHttp, while
     * mUsermSaleBack gets only an icon and a title.
     */
    @BindView(R.id.usercenter_line_order_nopay)
    NotificationButton mWaitPay;//待支付
    @BindView(R.id.usercenter_line_order_wait_sale)
    NotificationButton mWaitSale;//待发货
    @BindView(R.id.usercenter_line_order_wait_get)
    NotificationButton mWaitGet;//待收货
    @BindView(R.id.usercenter_line_order_wait_eva)
    NotificationButton mWaitEva;//待评价
    @BindView(R.id.usercenter_line_order_wait_sale_back)
    NotificationButton mUsermSaleBack;//售后中
    /**
     * mRecyclerView holds the wallet row, and mRelativeLayout is an ImageView that takes the
     * header background image named by the cached personalCenterImageId.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;@BindView(R.id.upgrade_background_bg)
    ImageView mRelativeLayout;
    //刷新
    @BindView(R.id.usercenter_refresh)
    SmartRefreshLayout mRefresh;
    /**
     * Shown with the agent rank image only when agentRankSwitch is 1; tapping it opens
     * AgentCenterActivity.
     */
    @BindView(R.id.rank_agent_img)
    ImageView rankAgentImg;
    /**
     * Shown with the rank image only when userRankSwitch is 1, otherwise set to GONE.
     */
    @BindView(R.id.rank_name_text)
    ImageView rankNameImg;
    /**
     * Receives "ID:" followed by the invitation code from the response.
     */
    @BindView(R.id.invite_id_text)
    TextView inviteIdText;
    /**
     * Made visible when the request fails, hidden when a response arrives, and tapping it retries
     * getNet.
     */
    @BindView(R.id.nodata)
    LinearLayout nodata;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder1;
    /**
     * Service-shortcut grid, laid out in five columns and rebuilt on each response.
     */
    @BindView(R.id.fwRecyclerView)
    RecyclerView fwRecyclerView;


    /**
     * Both lists are replaced by the lists from each response instead of being filled in place.
     */
    List<UserCenterIconBean> centerIconBeans=new ArrayList<>();
    List<WalletBean> walletBeanList=new ArrayList<>();
    /**
     * A new adapter is created on each response and then attached to its RecyclerView.
     */
    BaseRVAdapter<UserCenterIconBean> baseRVAdapter;
    BaseRVAdapter<WalletBean> beanBaseRVAdapter;
    /**
     * Set from each response that reaches the shared part of loadHttp.
     */
    private String yiMaiCollegeUrl;
    @Override
    protected int getContentLayout() {
        // The base class inflates this layout; onCreateView then binds the fields to it.
        return R.layout.fg_usercenter_new;
    }

    /**
     * Left empty; setup happens in initData on first visibility instead.
     */
    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onEvent is only delivered while
        // the view exists.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops event-driven reloads from starting once the bound
        // views are released.
        EventBus.getDefault().unregister(this);
        unbinder1.unbind();
    }

    @Override
    protected void onFirstUserVisible() {
        // initData must run first because it installs the refresh listener and the avatar before
        // the first request is sent.
        initData();
        getNet();
    }

    /**
     * MAIN delivers the event on the UI thread, so getNet and its callbacks may touch views; any
     * reloadPage other than 0 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateUserCenterEvent event) {
        if (event.getReloadPage() == 0) {
            getNet();
        }
    }

    private void initData() {
        // Uses the avatar URL cached under memberIconId for an immediate picture; an empty or
        // missing value shows the placeholder until the response arrives.
        String  newHeadImgURL = getSp().getString("memberIconId", "");
        if (!TextUtils.isEmpty(newHeadImgURL)) {
            ImageUtils.ImgLoderUser(getActivity(), newHeadImgURL, mHeadImg);
        }else {
            mHeadImg.setImageResource(R.mipmap.placeholder_5);
        }
        //刷新监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNet();
            }
        });
    }

    private void getNet() {
        LoginBean.ObjBean objBean = UserBeanPersistenceUtils.readGoLoad(getActivity(), false);
        int i = 0;
        String imUserName = "";
        if (objBean != null) {
            imUserName = objBean.getiMusername();
        }
        if (imUserName != null) {
            i = imUserName.length();
        }
        // The header background changes only when a cached id exists; with an empty value the
        // current image is kept.
        String centerImage=getSp().getString("personalCenterImageId", "");
        if (!centerImage.isEmpty()){
            ImageUtils.ImgLoder(getActivity(),centerImage,mRelativeLayout);
        }
        // Posts with no request body, parsing into NewUserInfoBean; success goes to GetNet and
        // failure shows the no-data panel.
        new HttpConnect(new GetNet(), new HttpErrorConnnet() {
            @Override
            public void loadHttpError(int code) {
                // The null checks let this callback run even when the bound views are no longer
                // available.
                if (nodata!=null)
                nodata.setVisibility(View.VISIBLE);
                if (mRefresh != null) {
                    mRefresh.finishRefresh();
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/center/userCenter"), getActivity(), null, NewUserInfoBean.class, null, true,6);
    }

    /**
     * Keeps the latest parsed response.
     */
    private NewUserInfoBean newUserInfoBean;
    /**
     * Handles the user-center response in two parts: profile, ranks and online orders only when
     * state is 1, then offline orders, services, wallet and the binding check for any state as
     * long as obj is not null.
     */
    public class GetNet implements HttpListener {
        @SuppressLint("SetTextI18n")
        @Override
        public void loadHttp(Object result) {
            // A null nodata means the views are not bound, so the method exits before touching any
            // of them.
            if (nodata == null) {
                return;
            }
            nodata.setVisibility(View.GONE);
            mRefresh.finishRefresh();
            if (result instanceof NewUserInfoBean) {
                newUserInfoBean = (NewUserInfoBean) result;
                // With state 1 but a null obj the method returns here, skipping the cache write
                // and everything after it, including the offline section.
                if (newUserInfoBean.getState() == 1) {
                    //显示头像
                    if (newUserInfoBean.getObj() == null) {
                        // Returning here skips the cache write.
                        return;
                    }
                    // Stores the whole response under USER_CENTER_INFO, only for state 1 with a
                    // non-null obj.
                    getSp().putObject("USER_CENTER_INFO", newUserInfoBean);
                    mRefresh.finishRefresh();
                    ImageUtils.ImgLoderUser(getActivity(), newUserInfoBean.getObj().getHeadImg(), mHeadImg);
                    String phone = newUserInfoBean.getObj().getUserName();
                    mPhone.setText(""+phone);
                    // When the name matches the pattern from RuleUtils.getCoutry(), changeShow
                    // overwrites the text just set with a masked form.
                    if (newUserInfoBean.getObj().getUserName().matches(RuleUtils.getCoutry())){
                        changeShow(newUserInfoBean.getObj().getUserName(),mPhone);
                    }
                    // A value of 1 shows the badge and loads its image; any other value hides it.
                    int userRankSwitch = newUserInfoBean.getObj().getUserRankSwitch();
                    if (userRankSwitch == 1) {//显示普通用户等级
                        rankNameImg.setVisibility(View.VISIBLE);
                        ImageUtils.ImgLoder(mContext, newUserInfoBean.getObj().getRankImg(), rankNameImg);
                    } else {//隐藏普通用户等级
                        rankNameImg.setVisibility(View.GONE);
                    }
                    inviteIdText.setText("ID:"+newUserInfoBean.getObj().getInvitationCode());
                    int agentRankSwitch = newUserInfoBean.getObj().getAgentRankSwitch();
                    if (agentRankSwitch == 1) {//显示代理等级
                        rankAgentImg.setVisibility(View.VISIBLE);
                        ImageUtils.ImgLoder(mContext, newUserInfoBean.getObj().getAgenRankImg(), rankAgentImg);
                    } else {//隐藏代理等级
                        rankAgentImg.setVisibility(View.GONE);
                    }
                    // Counts for four of the five online buttons; the after-sale button gets no
                    // number here.
                    mWaitPay.setNotificationNumber(newUserInfoBean.getObj().getNoPayCount());
                    mWaitSale.setNotificationNumber(newUserInfoBean.getObj().getNoShipCount());
                    mWaitGet.setNotificationNumber(newUserInfoBean.getObj().getShippingCount());
                    mWaitEva.setNotificationNumber(newUserInfoBean.getObj().getNoEvaluateCount());

                    // Icons are assigned by index to a fixed button order, and each size check
                    // prevents reading past the list. For example, with size 3 only pay, sale and
                    // get are updated, the eva and after-sale buttons keep their previous image
                    // and title, and entries past index 4 are ignored.
                    List<UserCenterIconBean> onlineOrderIcons = newUserInfoBean.getObj().getOnlineOrderIcons();
                    int size = onlineOrderIcons.size();
                    if (size>0){
                        ImageUtils.LoadImgToBackground(mActivity, onlineOrderIcons.get(0).getImgUrl(), mWaitPay);
                        orderNopayText.setText(onlineOrderIcons.get(0).getTitle());
                    }
                    if (size>1){
                        ImageUtils.LoadImgToBackground(mActivity, onlineOrderIcons.get(1).getImgUrl(), mWaitSale);
                        orderWaitSaleText.setText(onlineOrderIcons.get(1).getTitle());
                    }
                    if (size>2){
                        ImageUtils.LoadImgToBackground(mActivity, onlineOrderIcons.get(2).getImgUrl(), mWaitGet);
                        orderWaitGetText.setText(onlineOrderIcons.get(2).getTitle());
                    }
                    if (size>3){
                        ImageUtils.LoadImgToBackground(mActivity, onlineOrderIcons.get(3).getImgUrl(), mWaitEva);
                        orderWaitEvaText.setText(onlineOrderIcons.get(3).getTitle());
                    }
                    if (size>4){
                        ImageUtils.LoadImgToBackground(mActivity, onlineOrderIcons.get(4).getImgUrl(), mUsermSaleBack);
                        orderWaitSaleBackText.setText(onlineOrderIcons.get(4).getTitle());
                    }
                }
                // Reached for every state value; a null obj ends handling here.
                if (newUserInfoBean.getObj() == null) {
                    return;
                }
                // Each shangjia count maps to one button in order, from pay through the refund
                // count.
                mOnlineOrderWaitPay.setNotificationNumber(newUserInfoBean.getObj().getShangjiaNoPayCount());
                mOnlineOrderWaitUse.setNotificationNumber(newUserInfoBean.getObj().getShangjiaNoUseCount());
                mOnlineOrderWaitEva.setNotificationNumber(newUserInfoBean.getObj().getShangjiaNoConfirm());
                mOnlineOrderSaleEnd.setNotificationNumber(newUserInfoBean.getObj().getShangjiaNoEvalCount());
                mOnlineOrderAll.setNotificationNumber(newUserInfoBean.getObj().getShangjiaRefundCount());//售后中 线下订单之数量

                //线下图标和文字
                List<UserCenterIconBean> offlineOrderIcons = newUserInfoBean.getObj().getOfflineOrderIcons();
                // Same index-to-button mapping as the online list, here for the five offline
                // buttons and their title labels.
                int size=offlineOrderIcons.size();
                if (size>0){
                    ImageUtils.LoadImgToBackground(mActivity, offlineOrderIcons.get(0).getImgUrl(), mOnlineOrderWaitPay);
                    offlineOrderWaitPayText.setText(offlineOrderIcons.get(0).getTitle());
                }
                if (size>1){
                    ImageUtils.LoadImgToBackground(mActivity, offlineOrderIcons.get(1).getImgUrl(), mOnlineOrderWaitUse);
                    offlineOrderIconUnuseText.setText(offlineOrderIcons.get(1).getTitle());
                }
                if (size>2){
                    ImageUtils.LoadImgToBackground(mActivity, offlineOrderIcons.get(2).getImgUrl(), mOnlineOrderWaitEva);
                    offlineOrderWaitEvaText.setText(offlineOrderIcons.get(2).getTitle());
                }
                if (size>3){
                    ImageUtils.LoadImgToBackground(mActivity, offlineOrderIcons.get(3).getImgUrl(), mOnlineOrderSaleEnd);
                    offlineOrderSaleEndText.setText(offlineOrderIcons.get(3).getTitle());
                }
                if (size>4){
                    ImageUtils.LoadImgToBackground(mActivity, offlineOrderIcons.get(4).getImgUrl(), mOnlineOrderAll);
                    offlineOrderTuikuangText.setText(offlineOrderIcons.get(4).getTitle());
                }

                yiMaiCollegeUrl = newUserInfoBean.getObj().getYiMaiCollegeUrl();
                /*针对服务区*/
                centerIconBeans= newUserInfoBean.getObj().getIcons();
                // Turning off nested scrolling lets the grid move with the page instead of
                // scrolling on its own.
                fwRecyclerView.setNestedScrollingEnabled(false);
                // Fixed at five columns, so for example seven icons take two rows.
                RVUtils.setGridLayout(fwRecyclerView,getContext(),5);
                // Each item shows its image and title; building a fresh adapter replaces any
                // earlier data completely.
                baseRVAdapter=new BaseRVAdapter<UserCenterIconBean>(R.layout.item_user_center_icon,centerIconBeans) {
                    @Override
                    public void getView(BaseViewHolder helper, UserCenterIconBean item) {
                        ImageView view = helper.getView(R.id.homepage_img);
                        ImageUtils.ImgLoder(mContext,item.getImgUrl(),view);
                        helper.setText(R.id.homepage_head_grid_text, item.getTitle());
                    }
                };
                fwRecyclerView.setAdapter(baseRVAdapter);
                // Reads the clicked item from the adapter's own data and routes to its Android
                // route URL.
                baseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        UserCenterIconBean centerIconBean= (UserCenterIconBean) adapter.getData().get(position);
                        JumpConfigUtil.ArouterJump(centerIconBean.getAndroidRouteUrl());
                    }
                });

                walletBeanList=newUserInfoBean.getObj().getWalletCurrencyList();
                // The column count equals the number of wallet entries, so every entry fits on one
                // row; four entries give four columns.
                RVUtils.setGridLayout(mRecyclerView,getContext(),walletBeanList.size());
                beanBaseRVAdapter=new BaseRVAdapter<WalletBean>(R.layout.item_usercenter_wallet,walletBeanList) {
                    @Override
                    public void getView(BaseViewHolder helper, WalletBean item) {
                        // Concatenating with an empty string turns the amount into text for
                        // setText.
                        helper.setText(R.id.wallet_count_text,""+item.getCurrencyAmount());
                        helper.setText(R.id.wallet_name_text,item.getCurrencyName());
                    }
                };
                mRecyclerView.setAdapter(beanBaseRVAdapter);
                beanBaseRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Each type value listed below opens its own activity; any other type only
                        // shows a toast.
                        WalletBean walletBean= (WalletBean) adapter.getData().get(position);
                        //1:I米币 2:亿米豆 3:余额 4:亿米积分 5:优惠券
                        if (walletBean.getCurrencyType()==1){
                            launch(NewGDetailActivity.class);
                        }else if (walletBean.getCurrencyType()==2){
                            launch(MyBeanRecordsListActivity.class);
                        }else if (walletBean.getCurrencyType()==3){
                            launch(NewMyBalanceActivity.class);
                        }else if (walletBean.getCurrencyType()==4){
                            launch(IntegralListActivity.class);
                        }else if (walletBean.getCurrencyType()==5){
                            launch(MyCouponActivity.class);
                        }else {
                            toast("未配置");
                        }
                    }
                });
                // The binding check runs only after a response has passed all the steps above.
                getBindState();
            }
        }
    }


    /**
     * Masks the middle of the name, keeping the first three and last four characters. For
     * "13812345678" (length 11) the indices 3 to 6 become stars, giving "138****5678". A
     * 7-character name is shown unmasked, because 3 is greater than length-5 = 2. An empty or null
     * name leaves the view unchanged.
     */
    private void changeShow(String phone, TextView mobile) {
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char selStr = phone.charAt(i);
                if (i >= 3 && i <= phone.length() - 5)
                    stringBuilder.append('*');
                else
                    stringBuilder.append(selStr);
            }
            mobile.setText(stringBuilder.toString());
        }
    }

    /**
     * Prompts the user to bind an email: the confirm button opens BindEmailActivity and the other
     * button only closes the dialog.
     */
    public void isShowBindEmail() {
        MyDialog.dialogShow(getActivity(),"您尚未进行邮箱绑定，完成绑定将确保您正常购物流程，请及时完善～", "暂不绑定", "前去绑定",
                new MyDialog.DialogBtnListener() {
                    @Override
                    public void yesClick() {
                        startActivity(new Intent(getActivity(), BindEmailActivity.class));
                    }
                    @Override
                    public void noClick() {
                    }
                });
    }

    private void getBindState() {//0:未绑  1:已绑
        // No error listener is passed, so a failed request shows nothing; the dialog appears only
        // when state is 1 and obj is 0.
        new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object result) {
                if (result instanceof IntBean) {
                    IntBean intBean = (IntBean) result;
                    if (intBean.getState()==1){
                        if (intBean.getObj()==0){//未绑
                            isShowBindEmail();
                        }
                    }
                }
            }
        }).jsonPost(BaseUrl.getUrl("/user/mobile/stat"), getActivity(), null, IntBean.class, null,false,0);

    }

    /**
     * One handler for all listed ids, each routed by a case below; unlisted ids are ignored.
     */
    @OnClick({R.id.usercenter_head_img, R.id.usercenter_header_message, R.id.usercenter_line_order_nopay_ll, R.id.usercenter_line_order_wait_sale_ll,
            R.id.usercenter_line_order_wait_get_ll, R.id.usercenter_line_order_wait_eva_ll, R.id.usercenter_line_order_wait_sale_back_ll,
            R.id.usercenter_line_look_all_order, R.id.usercenter_online_order_wait_pay_ll, R.id.usercenter_online_order_wait_use_ll, R.id.usercenter_online_order_wait_eva_ll,
            R.id.usercenter_online_order_sale_end_ll, R.id.usercenter_online_order_all_ll, R.id.usercenter_online_look_all_order, R.id.usercenter_setting, R.id.rank_agent_img,R.id.nodata})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.usercenter_head_img:
                // The avatar and the settings entry behave the same: SettingActivity when logged
                // in, otherwise LoginActivity.
                if (isLogin()){
                    launch(SettingActivity.class);
                }else {
                    launch(LoginActivity.class);
                }
                break;
            case R.id.usercenter_header_message:
                Intent intent2 = new Intent(getActivity(), MessageList.class);
                startActivity(intent2);
                break;
            // With no orderFlag extra, OrderActivity opens on its default list.
            case R.id.usercenter_line_look_all_order:
                Intent intentallOrder = new Intent(getActivity(), OrderActivity.class);
                startActivity(intentallOrder);
                break;
            // The four order buttons pass orderFlag 1 to 4 in the order pay, ship, receive,
            // evaluate.
            case R.id.usercenter_line_order_nopay_ll:
                Intent intentNoPay = new Intent(getActivity(), OrderActivity.class);
                intentNoPay.putExtra("orderFlag", 1);
                startActivity(intentNoPay);
                break;
            case R.id.usercenter_line_order_wait_sale_ll:
                Intent intentNoSale = new Intent(getActivity(), OrderActivity.class);
                intentNoSale.putExtra("orderFlag", 2);
                startActivity(intentNoSale);
                break;
            case R.id.usercenter_line_order_wait_get_ll:
                Intent intentNoGet = new Intent(getActivity(), OrderActivity.class);
                intentNoGet.putExtra("orderFlag", 3);
                startActivity(intentNoGet);
                break;
            case R.id.usercenter_line_order_wait_eva_ll:
                Intent intentWaitEva = new Intent(getActivity(), OrderActivity.class);
                intentWaitEva.putExtra("orderFlag", 4);
                startActivity(intentWaitEva);
                break;
            // After-sale opens ReturnListActivity instead of passing a flag.
            case R.id.usercenter_line_order_wait_sale_back_ll:
                Intent returnbackList = new Intent(getActivity(), ReturnListActivity.class);
                startActivity(returnbackList);
                break;
            // These entries open OrderListActivity with orderFlag 1 to 5 in the order pay, use,
            // eva, saleEnd, all; "look all" sends no flag.
            case R.id.usercenter_online_order_wait_pay_ll:
                Intent intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("orderFlag", 1);
                startActivity(intent);
                break;
            case R.id.usercenter_online_order_wait_use_ll:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("orderFlag", 2);
                startActivity(intent);
                break;
            case R.id.usercenter_online_order_wait_eva_ll:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("orderFlag", 3);
                startActivity(intent);
                break;
            case R.id.usercenter_online_order_sale_end_ll:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("orderFlag", 4);
                startActivity(intent);
                break;
            case R.id.usercenter_online_order_all_ll:
                intent = new Intent(getActivity(), OrderListActivity.class);
                intent.putExtra("orderFlag", 5);
                startActivity(intent);
                break;
            case R.id.usercenter_online_look_all_order:
                intent = new Intent(getActivity(), OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.usercenter_setting:
                if (isLogin()){
                    launch(SettingActivity.class);
                }else {
                    launch(LoginActivity.class);
                }
                break;
            case R.id.rank_agent_img:
                launch(AgentCenterActivity.class);
                break;
            // Lets the user retry after a failed load.
            case R.id.nodata:
                getNet();
                break;
        }
    }
    /**
     * These labels get titles from offline icon entries 0 to 4 in loadHttp.
     */
    @BindView(R.id.offline_order_wait_pay_text)
            TextView offlineOrderWaitPayText;
    @BindView(R.id.offline_order_icon_unuse_text)
            TextView offlineOrderIconUnuseText;
    @BindView(R.id.offline_order_wait_eva_text)
            TextView offlineOrderWaitEvaText;
    @BindView(R.id.offline_order_sale_end_text)
            TextView offlineOrderSaleEndText;
    @BindView(R.id.offline_order_tuikuang_text)
            TextView offlineOrderTuikuangText;
    /**
     * These labels get titles from online icon entries 0 to 4 in loadHttp.
     */
    @BindView(R.id.order_nopay_text)
            TextView orderNopayText;

    @BindView(R.id.order_wait_sale_text)
            TextView orderWaitSaleText;
    @BindView(R.id.order_wait_get_text)
            TextView orderWaitGetText;
    @BindView(R.id.order_wait_eva_text)
            TextView orderWaitEvaText;
    @BindView(R.id.order_wait_sale_back_text)
            TextView orderWaitSaleBackText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class inflates the layout makes the fields ready before
        // onViewCreated and onFirstUserVisible use them.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

}
