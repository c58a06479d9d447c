/*
 * Shows the user's ticket balance, a three-column grid of ticket price options and a choice
 * between WeChat and Alipay, and starts a payment for the chosen option. initView reads the
 * starting balance from the intent and sets up the grid. Each onResume asks the presenter for
 * prices, which come back through setTicketPriceSet and preselect the third option. The pay button
 * passes the selected ticket type to the presenter; requestWeChatPay and requestAliPay take order
 * data and hand it to the payment SDK. The activity and the adapter's view holders share selection
 * state through mList, mSelectPos and mTicketType.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.RechargePresenter;
import app.ui.listener.AlipayPayRunnable;
import app.ui.listener.NoScrollGridLayoutManager;
import app.ui.listener.PayResultHandler;
import app.ui.listener.RechargePayCallbackAdapter;

import app.util.StatusBarUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.TicketPriceSetBean;
import com.calvilor.foxsaasapp.model.UserTicketBean;
import com.calvilor.foxsaasapp.model.WeChatOrderBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {

    /**
     * View fields are public because RechargeActivity_ViewBinding fills them, and its unbind sets
     * them back to null.
     */
    public TextView mMyBalance;
    public XRecyclerView mRecyclerView;
    public ImageView mIvWeChatBtn;
    public RelativeLayout mRlWeChat;
    public ImageView mAliPayBtn;
    public RelativeLayout mRlAliPay;

    /**
     * Price options shown in the grid. setTicketPriceSet replaces this list as a whole, and each
     * item's select flag decides how its cell is drawn.
     */
    public List<TicketPriceSetBean> mList = new ArrayList<>();

    /**
     * Activity reference used by the view holders to resolve colors.
     */
    public RechargeActivity mActivity = this;

    /**
     * Chosen payment method, either WECHAT or ALIPAY. It starts as WECHAT, so the pay button works
     * even if neither row is tapped.
     */
    public int mPaymentMethod = 1;
    public final int WECHAT = 1, ALIPAY = 2;

    /**
     * Ticket type of the selected option, sent to the presenter when paying. While it is empty,
     * the pay button only shows a toast.
     */
    public String mTicketType = "";

    public RechargeTicketAdapter mAdapter;

    /**
     * Index in mList of the last selected option, or -1 before any selection. Deselecting an item
     * does not reset it.
     */
    public int mSelectPos = -1;

    public static final int SDK_PAY_FLAG = 1;

    /**
     * Trade number of the last WeChat order. It is static so getOrderStr can read it without an
     * activity instance.
     */
    public static String mOrderStr;

    public RechargePresenter mPresenter;

    /**
     * Balance shown at the top. It is set once in initView and raised by showSuccessful.
     */
    public int mMyTicket;

    /**
     * Intent extra key for a plain int balance, read only when no UserTicketBean extra is passed.
     */
    public static final String TICKET_BALANCE = "TICKET_BALANCE";

    @Override
    public Object getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        // The balance comes from a serialized UserTicketBean extra when one is present, otherwise
        // from the TICKET_BALANCE int extra, which defaults to 0.
        UserTicketBean userTicket = (UserTicketBean) getIntent()
                .getSerializableExtra("USER_TICKET_BEAN");
        if (userTicket != null) {
            mMyTicket = userTicket.getUsefulTicket();
        } else {
            mMyTicket = getIntent().getIntExtra(TICKET_BALANCE, 0);
        }
        setTicket();
        // Paging and pull-to-refresh are turned off because the price list arrives in one piece.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        NoScrollGridLayoutManager glm = new NoScrollGridLayoutManager(this, this, 3);
        mRecyclerView.setLayoutManager(glm);
        // onResume calls the presenter, so it must be created here before the first onResume.
        mPresenter = new RechargePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prices reload every time the screen returns, so setTicketPriceSet can run many times and
        // reselects the third item on each run.
        mPresenter.loadTicketPrice();
    }

    /**
     * Single click handler for the views wired in RechargeActivity_ViewBinding, dispatched by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.recharge_record:
                startActivity(new Intent(this, RechargeRecordActivity.class));
                break;
            case R.id.recharge_rlWeChat:
                // The two icons are swapped so that exactly one shows as selected, and the method
                // is recorded.
                mIvWeChatBtn.setImageResource(R.drawable.pay_select);
                mAliPayBtn.setImageResource(R.drawable.pay_unselect);
                mPaymentMethod = WECHAT;
                break;
            case R.id.recharge_rlAliPay:
                mIvWeChatBtn.setImageResource(R.drawable.pay_unselect);
                mAliPayBtn.setImageResource(R.drawable.pay_select);
                mPaymentMethod = ALIPAY;
                break;
            case R.id.recharge_tvPayBtn:
                // With no option selected, the user is asked to pick an amount and no order is
                // requested.
                if (mTicketType.isEmpty()) {
                    AppUtils.showToast(R.string.please_select_amount);
                    return;
                }
                // The installed-app check runs before any order is requested, so no server order
                // is made for an app that is not on the device.
                if (mPaymentMethod == WECHAT) {
                    if (AppUtils.isWeChatInstalled()) {
                        mPresenter.loadWeChatOrder(mTicketType);
                    } else {
                        AppUtils.showToast(R.string.not_installed_weChat);
                    }
                } else if (mPaymentMethod == ALIPAY) {
                    if (AppUtils.isAliPayInstalled()) {
                        mPresenter.loadAliPayOrder(mTicketType);
                    } else {
                        AppUtils.showToast(R.string.not_installed_aliPay);
                    }
                }
                break;
            default:
                break;
        }
    }

    public static String getOrderStr() {
        return mOrderStr;
    }

    /**
     * Runs the Alipay payment on a new thread through AlipayPayRunnable with the order info
     * string. The install check is repeated here; if the app is missing, a message is shown
     * instead.
     */
    public void requestAliPay(String info) {
        if (AppUtils.isAliPayInstalled()) {
            Runnable payRunnable = new AlipayPayRunnable(this, info);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            AppUtils.showMessage(MyApplication.mContext.getString(R.string.not_installed_aliPay));
        }
    }

    /**
     * PayResultHandler is built around this activity when the field initializes, so it exists
     * before any payment thread starts.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new PayResultHandler(this);

    /**
     * Builds a WeChat PayReq from the order's payParam fields and sends it through the WeChat SDK.
     * A null order or a null payParam returns silently without a message.
     */
    public void requestWeChatPay(WeChatOrderBean orderBean) {
        if (AppUtils.isWeChatInstalled()) {
            if (orderBean == null) {
                return;
            }
            if (orderBean.getPayParam() == null) {
                return;
            }
            // The trade number is stored before the request is sent, so getOrderStr can read it
            // back afterwards.
            mOrderStr = orderBean.getOutTradeNo();
            IWXAPI apis = WXAPIFactory.createWXAPI(this, "");
            apis.registerApp("");
            PayReq req = new PayReq();
            req.appId = orderBean.getPayParam().getAppid();
            req.partnerId = orderBean.getPayParam().getPartnerid();
            req.prepayId = orderBean.getPayParam().getPrepayid();
            req.packageValue = orderBean.getPayParam().getPackageX();
            req.nonceStr = orderBean.getPayParam().getNoncestr();
            req.timeStamp = orderBean.getPayParam().getTimestamp();
            req.sign = orderBean.getPayParam().getSign();
            apis.sendReq(req);
        } else {
            AppUtils.showMessage(MyApplication.mContext.getString(R.string.not_installed_weChat));
        }
    }

    /**
     * Keeps the list passed in rather than copying it. With three or more options, index 2 is
     * marked selected and its ticket type becomes the pay target. For example, with five options
     * the third one is highlighted and mSelectPos becomes 2.
     */
    public void setTicketPriceSet(List<TicketPriceSetBean> list) {
        mList = list;
        if (mList.size() > 2) {
            TicketPriceSetBean t = mList.get(2);
            t.setSelect(true);
            mSelectPos = 2;
            mTicketType = t.getTicketType();
        }
        // The adapter is created only once. Later loads just notify it, because it reads mList
        // directly.
        if (mAdapter == null) {
            mAdapter = new RechargeTicketAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the course_price string with the balance and styles it with a span from index 0 to
     * length minus 2. For example, a 6-character text gets characters 0 to 3 styled.
     */
    private void setTicket() {
        String txtContext = String.format(getString(R.string.course_price), mMyTicket);
        mMyBalance.setText(txtContext);
        AppUtils.setSpanText(mMyBalance, mMyTicket + "", false, R.color._212121, 0, txtContext.length() - 2, 22, null);
    }

    /**
     * Adds the price of each option whose ticket type matches mTicketType to the balance, then
     * redraws it. For example, a balance of 10 with a selected option priced 30 shows 40.
     */
    public void showSuccessful() {
        for (int i = 0; i < mList.size(); i++) {
            TicketPriceSetBean bean = mList.get(i);
            if (TextUtils.equals(bean.getTicketType(), mTicketType)) {
                int price = bean.getPrice();
                mMyTicket += price;
            }
        }
        setTicket();
    }

    /**
     * Grid adapter over the activity's mList. It keeps no list of its own, so every change to
     * mList must be followed by a notify.
     */
    public class RechargeTicketAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder gets a RechargePayCallbackAdapter wrapping this adapter, which its click
            // handler casts back to reach the activity and refresh the grid.
            return new TicketViewHolder(LayoutInflater.from(MyApplication.mContext)
                    .inflate(R.layout.recharge_ticket_item, parent, false), new RechargePayCallbackAdapter(this));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TicketViewHolder) holder).bindData(mList.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class TicketViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final TextView amountView, priceView;
            public final ImageView selectIcon;
            public final TicketSelectListener listener;

            public TicketViewHolder(View itemView, TicketSelectListener listener) {
                super(itemView);
                this.listener = listener;
                amountView = itemView.findViewById(R.id.ticket_item_tvAmount);
                priceView = itemView.findViewById(R.id.ticket_item_tvPrice);
                selectIcon = itemView.findViewById(R.id.ticket_item_ivSelect);
                // Both the whole cell and the amount text react to clicks, so tapping the text
                // also toggles the selection.
                itemView.setOnClickListener(this);
                amountView.setOnClickListener(this);
            }

            /**
             * Draws a selected cell in orange with the tick visible, and an unselected one in grey
             * with the tick gone. Colors and visibility are set in both branches so a recycled
             * cell never keeps its old look.
             */
            public void bindData(TicketPriceSetBean bean, int position) {
                if (bean.isSelect()) {
                    amountView.setTextColor(ContextCompat.getColor(mActivity, R.color.FF6300));
                    priceView.setTextColor(ContextCompat.getColor(mActivity, R.color.FF6300));
                    selectIcon.setVisibility(View.VISIBLE);
                    String txtContext = String.format(getString(R.string.course_price), bean.getTicketCount());
                    AppUtils.setSpanText(amountView, txtContext, false, R.color.FF6300, 0, txtContext.length() - 2, 20, null);
                    priceView.setText(String.format(getString(R.string.recharge_price), bean.getPrice()));
                } else {
                    amountView.setTextColor(ContextCompat.getColor(mActivity, R.color._868A96));
                    priceView.setTextColor(ContextCompat.getColor(mActivity, R.color._868A96));
                    selectIcon.setVisibility(View.GONE);
                    String txtContext = String.format(getString(R.string.course_price), bean.getTicketCount());
                    AppUtils.setSpanText(amountView, txtContext, false, R.color._52546A, 0, txtContext.length() - 2, 20, null);
                    priceView.setText(String.format(getString(R.string.recharge_price), bean.getPrice()));
                }
            }

            @Override
            public void onClick(View v) {
                // The list has a header row, so the item index is one less than the layout position
                int position = getLayoutPosition() - 1;
                // Activity state is reached through the callback object rather than the enclosing
                // adapter.
                RechargePayCallbackAdapter callback = (RechargePayCallbackAdapter) listener;
                TicketPriceSetBean bean = callback.callback.getActivity().mList.get(position);
                // Tapping a different item clears the old selection, so at most one item is
                // selected. Tapping the selected item again deselects it and empties mTicketType.
                // For example, with item 2 selected, tapping item 0 clears item 2, selects item 0
                // and sets mSelectPos to 0.
                if (callback.callback.getActivity().mSelectPos > -1
                        && callback.callback.getActivity().mSelectPos != position) {
                    callback.callback.getActivity().mList.get(callback.callback.getActivity().mSelectPos).setSelect(false);
                }
                if (bean.isSelect()) {
                    bean.setSelect(false);
                    callback.callback.getActivity().mTicketType = "";
                } else {
                    bean.setSelect(true);
                    callback.callback.getActivity().mSelectPos = position;
                    callback.callback.getActivity().mTicketType = bean.getTicketType();
                }
                // Every cell is redrawn because both the old and the new selection change.
                callback.callback.notifyDataSetChanged();
            }

        }

        // Gives the selection callback access to the hosting activity
        final RechargeActivity getActivity() {
            return RechargeActivity.this;
        }

    }

    /**
     * Marker type for the holder's listener. It declares no methods, so the holder casts it to
     * RechargePayCallbackAdapter to use it.
     */
    public interface TicketSelectListener {
    }
}
