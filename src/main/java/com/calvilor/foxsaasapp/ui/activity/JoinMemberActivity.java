/*
 * Screen for buying or renewing a personal or team membership. initView sets the titles, creates
 * the presenter and asks it for either team or personal page data, depending on the intent action.
 * showPageData fills a RecyclerView through MemberAdapter. Row selection, the team-size stepper
 * and the payment radio rows write shared fields: mSwitchType, mTeam_member_count and mSwitchPay.
 * The pay button reads those fields and hands them to the presenter. requestWeChatPay and
 * requestAliPay take the order data it returns and start the WeChat SDK request or a background
 * Alipay thread; showSuccessful sets mIsPay, which the back button uses to post a refresh event.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.JoinMemberPresenter;
import app.ui.listener.AlipayPaymentRunnable;
import app.ui.listener.DismissDialogClickListener;
import app.ui.listener.JoinMemberCallbackAdapter;
import app.ui.listener.JoinMemberPayHandler;
import app.ui.listener.JoinMemberRunnable;
import app.ui.listener.JoinMemberWebViewClient;
import app.ui.dialog2.SuccessDialog;
import app.ui.dialog2.loading.LoadingDialog;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.StatsReporter;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.AppRefresh;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.JoinMemberBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.WeChatOrderBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class JoinMemberActivity extends BaseActivity implements View.OnClickListener {

    public JoinMemberPresenter mPresenter;

    public WhiteToolBar mMemberToolbar;
    public TextView mTv_member_type;
    public TextView mTv_member_introduction;
    public RecyclerView mRv_member_level_container;

    public LinearLayout mMemberTypeContainer;
    public TextView mMember_username;
    public TextView mMember_company_name;
    public TextView mTv_member_level;

    public MemberAdapter mAdapter;

    public TextView mMember_payment_amount;
    public RelativeLayout mRl_member_payment;
    public RelativeLayout mRl_member_vip_coupon;
    public TextView mTv_member_vip_coupon_offer;
    public TextView mTv_member_vip_coupon_count;
    /**
     * Number of people in a team purchase. It starts at the page's minimum (set in showPageData),
     * is changed by the row's less and plus buttons, and is sent with every pay request.
     */
    public int mTeam_member_count;
    public RelativeLayout mMemberAliPay;
    public ImageView mMemberAliPayRadioButton;
    public RelativeLayout mMemberWeChatPay;
    public ImageView mMemberWeChatRadioButton;
    public TextView mMemberPayBtn;
    public WebView mMemberWebView;
    /**
     * Values stored in mSwitchPay. mSwitchPay stays 0 until showPageData defaults it to WECHAT, so
     * a pay click before page data arrives matches neither branch.
     */
    public final int WECHAT = 1;
    public final int ALIPAY = 2;
    public int mSwitchPay;
    /**
     * Goods type of the selected row. It is empty until a selected row is bound, and the pay click
     * does nothing while it is empty.
     */
    public String mSwitchType = "";//用户选择的会员类型，支付时使用
    /**
     * HTML shown in the privilege popup. It stays empty until showPageData copies it from the page
     * data.
     */
    public String mVipRight = "";
    public String mDescription;
    /**
     * Intent action read in initView. It equals GROUP_MEMBER for the team flow, which changes the
     * loader, the row layout and the price calculation.
     */
    public String mAction;
    public static final String GROUP_MEMBER = "GROUP_MEMBER";
    public LoadingDialog mLoadingDialog;//加载dialog

    /**
     * 设置WebView
     *
     * @param webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void getMemberWebView(WebView webView) {
        // Called each time the privilege popup opens, so every new popup WebView gets these
        // settings and the current mVipRight.
        WebSettings settings = webView.getSettings();
        // 适配内容大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启javascript
        settings.setJavaScriptEnabled(true);
        // 适配分辨率
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 关联webView
        webView.setWebChromeClient(new WebChromeClient());
        // JoinMemberWebViewClient receives this activity, so page events in the popup can reach
        // back to the screen.
        webView.setWebViewClient(new JoinMemberWebViewClient(this));

        // This second layout algorithm call replaces the SINGLE_COLUMN value set above, so
        // TEXT_AUTOSIZING is the one in effect.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);//缩小字体
        // The HTML is passed from the loaded data with UTF-8 declared in the MIME type. loadData
        // reads data that is not base64 as a URL, so '%' and '#' are escaped.
        webView.loadData(mVipRight == null ? "" : mVipRight.replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_join_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each report call sends the intent's "source" extra along with the action name.
        report("enter_UMP");
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, -1, 0);

        // A current member sees renew wording, and anyone else sees upgrade wording.
        // showSuccessful makes the same split for its dialog text.
        if (AppUtils.isMember()) {//续费
            mMemberToolbar.setTitle(R.string.renew_membership);
            mMemberPayBtn.setText(R.string.member_renew_fee);
        } else {//升级
            mMemberToolbar.setTitle(R.string.upgrade_membership);
            mMemberPayBtn.setText(R.string.member_join_now);
        }

        mPresenter = new JoinMemberPresenter(this);

        mAction = getIntent().getAction();
        // The team flow loads team goods and shows the team introduction later. Any other action,
        // including none, loads the personal page.
        if (GROUP_MEMBER.equals(mAction)) {
            mTv_member_type.setText(R.string.group_member);
            mPresenter.loadTeamMember();
        } else {
            mTv_member_type.setText(R.string.individual_member);
            mPresenter.loadMemberPage();
        }

        // Assumes a login result with user info already exists before this screen opens.
        LoginBean.LoginResultBean.UserInfoBean userInfo = AppUtils.loginResult.getUserInfo();
        mMember_username.setText(userInfo.getName());
        mMember_company_name.setText(userInfo.getCompanyName());

        // First maps the grade string to an index, then maps the index to a display label. Any
        // grade not listed gets -1 and the free-user label.
        int statusId = 0;
        String type = String.valueOf(userInfo.getVipGrade());
        switch (type) {
            case "BASE_MEMBER":
                statusId = 0;
                break;
            case "BASE_MEMBER_VIP":
                statusId = 1;
                break;
            case "FIRST_USER":
                statusId = 2;
                break;
            case "SUPER_MEMBER":
                statusId = 3;
                break;
            case "ORDINARY_MEMBER":
                statusId = 4;
                break;
            default:
                statusId = -1;
                break;
        }
        String userType = "";
        switch (statusId) {
            case 0:
                userType = "入门会员";
                break;
            case 1:
                userType = "基础会员";
                break;
            case 2:
                userType = "体验会员";
                break;
            case 3:
                userType = "超级会员";
                break;
            case 4:
                userType = "VIP会员";
                break;
            default:
                userType = "免费用户";
                break;
        }
        int status = userInfo.getVipStatus();
        // A vip status of 2 replaces whatever grade label was chosen with the expired-member
        // label.
        if (status == 2) {
            userType = "过期会员";
        }
        mTv_member_level.setText(userType);
    }

    /**
     * 根据TextView的父布局的宽度调整TextView的文字大小
     *
     * @param tv   TextView
     * @param warp 父布局的宽度
     */
    private void adjustTvTextSize(TextView tv, int warp, String value) {
        // Example: warp 300 with 20 px padding on each side gives 300 - 20 - 20 - 10 = 250 px
        // available.
        final int padding = 10;//预留padding，使文本和TextView的边缘间隔一点距离
        int containerWidth = warp - tv.getPaddingLeft() - tv.getPaddingRight() - padding;
        if (containerWidth <= 0) {
            return;
        }
        //获取画笔
        TextPaint textPaintClone = new TextPaint(tv.getPaint());
        // Works on a copy of the paint, so the TextView is only changed once, by the final
        // setTextSize. The size is lowered 1 px at a time until the text measures within the
        // width. getTextSize is in pixels, which is why the result is applied with
        // COMPLEX_UNIT_PX.
        float trySize = textPaintClone.getTextSize();

        while (textPaintClone.measureText(value) > containerWidth) {
            trySize--;
            textPaintClone.setTextSize(trySize);
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_member_privilege:
            case R.id.white_toolbar_tvRight:
                // A new popup view and WebView are inflated on every click, so each opening shows
                // the privilege HTML held at that moment.
                final View view = View.inflate(this, R.layout.member_privilege_layout, null);
                ConfigurablePopup popup = new ConfigurablePopup(this);
                PopupParams params = new PopupParams();
                params.contentView = view;
                params.width = AppUtils.dpToPx(320);
                params.height = AppUtils.dpToPx(500);
                getMemberWebView((WebView) view.findViewById(R.id.wv_member_privilege));//初始化会员权益的WebView界面
                popup.setupFromParams(params);
                popup.showAtLocation(mMemberToolbar, Gravity.CENTER, 0, 0);
                // The listener is attached after showAtLocation. It receives both the activity and
                // the popup so the OK button can dismiss it.
                popup.setClickListener(R.id.tv_member_privilege_ok, new DismissDialogClickListener(this, popup));
                break;

            case R.id.member_weChat_Pay:
            case R.id.member_weChat_radioButton:
                //微信支付
                mSwitchPay = WECHAT;
                mMemberAliPay.setSelected(false);
                mMemberWeChatPay.setSelected(true);
                mMemberWeChatRadioButton.setImageResource(R.drawable.pay_select);
                mMemberAliPayRadioButton.setImageResource(R.drawable.pay_unselect);
                break;

            case R.id.member_aliPay:
            case R.id.member_AliPay_radioButton:
                //支付宝支付
                mSwitchPay = ALIPAY;
                mMemberAliPay.setSelected(true);
                mMemberWeChatPay.setSelected(false);
                mMemberWeChatRadioButton.setImageResource(R.drawable.pay_unselect);
                mMemberAliPayRadioButton.setImageResource(R.drawable.pay_select);
                break;

            case R.id.member_pay_btn2:
            case R.id.member_pay_btn:
                // Nothing can be paid before a row has been bound as selected, because mSwitchType
                // is only filled in onBindViewHolder.
                if (TextUtils.isEmpty(mSwitchType)) {
                    return;
                }
                report("clickPay_UMP");
                // The current team count is sent in both branches. For personal purchases it keeps
                // the minPerson value copied in showPageData.
                if (mSwitchPay == WECHAT) {
                    if (AppUtils.isWeChatInstalled()) {
                        mPresenter.requestWeChatPay(mSwitchType, mTeam_member_count);
                    } else {
                        AppUtils.showToast(R.string.not_installed_weChat);
                    }
                } else if (mSwitchPay == ALIPAY) {
                    if (AppUtils.isAliPayInstalled()) {
                        mPresenter.requestAliPay(mSwitchType, mTeam_member_count);
                    } else {
                        AppUtils.showToast(R.string.not_installed_aliPay);
                    }
                }

                break;

            case R.id.white_toolbar_ivLeft:
                // mIsPay is only set by showSuccessful. The AppRefresh event is posted only after
                // a payment in this session, so other screens are not refreshed for nothing.
                if (mIsPay) {
                    EventBus.getDefault().post(new AppRefresh());
                }
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * 显示界面数据
     */

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void showPageData(JoinMemberBean joinMemberBean) {
        // Both null checks leave the screen unchanged. This matters because MemberAdapter reads
        // goodList without checking it.
        if (joinMemberBean == null) {
            return;
        }
        if (joinMemberBean.getGoodList() == null) {
            return;
        }
        // WeChat is preselected on every load, so the pay button always has a method once data is
        // shown.
        mSwitchPay = WECHAT;//默认微信支付
        mMemberWeChatPay.setSelected(true);
        mMemberWeChatRadioButton.setImageResource(R.drawable.pay_select);

        mVipRight = joinMemberBean.getVipRight();
        // The team count is reset to the page's minimum each time data is shown, discarding
        // earlier plus or minus clicks.
        mTeam_member_count = joinMemberBean.getMinPerson();
        mDescription = joinMemberBean.getDescription();

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv_member_level_container.setLayoutManager(manager);
        // Nested scrolling is turned off so the list scrolls together with its enclosing layout
        // instead of on its own.
        mRv_member_level_container.setHasFixedSize(true);
        mRv_member_level_container.setNestedScrollingEnabled(false);
        mAdapter = new MemberAdapter(joinMemberBean);
        mRv_member_level_container.setAdapter(mAdapter);

        if (GROUP_MEMBER.equals(mAction)) {
            mTv_member_introduction.setVisibility(View.VISIBLE);
            mTv_member_introduction.setText(joinMemberBean.getGoodsRemark());
        }
    }

    /**
     * Shows the purchasable goods and keeps the "selected" flag on the beans themselves. Binding a
     * selected bean pushes its type and amount into the activity fields that the pay button reads.
     */
    public class MemberAdapter extends RecyclerView.Adapter {

        public List<JoinMemberBean.GoodListBean> goodList;
        public JoinMemberBean joinMemberBean;

        public MemberAdapter(JoinMemberBean joinMemberBean) {
            goodList = joinMemberBean.getGoodList();
            this.joinMemberBean = joinMemberBean;
            // Marks each SUPER_MEMBER item as recommended, and marks each ORDINARY_MEMBER item as
            // free and preselected, so that type's row is bound as the initial choice.
            for (int i = 0; i < goodList.size(); i++) {
                JoinMemberBean.GoodListBean bean = goodList.get(i);
                if ("SUPER_MEMBER".equals(bean.getGoodsType())) {
                    bean.setRecommend(true);
                }
                if ("ORDINARY_MEMBER".equals(bean.getGoodsType())) {
                    bean.setGetFree(true);
                    bean.setSelected(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            return goodList != null ? goodList.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            if (GROUP_MEMBER.equals(mAction)) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.team_member_item_layout, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.member_item_layout, parent, false);
            }
            // Each holder gets a JoinMemberCallbackAdapter around this adapter. The holder's click
            // handler later casts it back to reach the list.
            return new MemberViewHolder(itemView, new JoinMemberCallbackAdapter(this));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MemberViewHolder myHolder = (MemberViewHolder) holder;
            JoinMemberBean.GoodListBean bean = goodList.get(position);
            // Team rows wire the stepper buttons and compute the price from the team count.
            // Personal rows take the item amount directly as the total.
            if (GROUP_MEMBER.equals(mAction)) {
                myHolder.lessButton.setOnClickListener(myHolder);
                myHolder.plusButton.setOnClickListener(myHolder);
                myHolder.updatePaymentInfo();
                myHolder.commendImage.setVisibility(bean.isRecommend() ? View.VISIBLE : View.GONE);
            } else {
                if ("SUPER_MEMBER".equals(bean.getGoodsType())) {
                    myHolder.introductionText.setText(Html.fromHtml(getString(
                            R.string.super_member_item_introduction, String.valueOf(bean.getExportCount()))));
                } else {
                    myHolder.introductionText.setText(Html.fromHtml(getString(
                            R.string.member_item_introduction, String.valueOf(bean.getExportCount()))));
                }

                myHolder.getFreeText.setVisibility(bean.isGetFree() ? View.VISIBLE : View.GONE);
                // A deleted item is covered by the layer view and shows the expired badge instead
                // of the recommend badge. Its row click is ignored in MemberViewHolder.onClick.
                if (bean.isIsDelete()) {
                    myHolder.layerView.setVisibility(View.VISIBLE);
                    myHolder.commendImage.setImageResource(R.drawable.member_expired);
                    myHolder.commendImage.setVisibility(View.VISIBLE);
                } else {
                    myHolder.layerView.setVisibility(View.GONE);
                    myHolder.commendImage.setImageResource(R.drawable.member_commend);
                    myHolder.commendImage.setVisibility(bean.isRecommend() ? View.VISIBLE : View.GONE);
                }
                myHolder.totalAmount = bean.getAmount();
            }
            myHolder.layout.setSelected(bean.isSelected());
            myHolder.selectedImage.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
            myHolder.nameText.setText(bean.getDescribe());
            String price = String.format(getString(R.string.member_price),
                    String.valueOf(bean.getAmount()), bean.getRemarks());
            myHolder.priceText.setText(price);
            // Only the selected row writes the payment total and mSwitchType, so rebinding after a
            // selection change moves both to the new choice.
            if (bean.isSelected()) {
                mMember_payment_amount.setText(getString(R.string.member_amount, myHolder.totalAmount));
                mSwitchType = bean.getGoodsType();//选中的商品类型，在接口中使用
            }
        }

        class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final RelativeLayout layout;
            public final ImageView commendImage;
            public final TextView getFreeText;
            public final ImageView selectedImage;
            public final TextView nameText;
            public final TextView priceText;

            public final TextView introductionText;
            public final Button lessButton;
            public final TextView countText;
            public final Button plusButton;
            public final View layerView;

            public final OnItemSelectListener listener;
            /**
             * Amount shown for this row when it is selected. It is set by updatePaymentInfo in
             * team mode and from the bean amount in personal mode.
             */
            public int totalAmount;

            public MemberViewHolder(View itemView, OnItemSelectListener callback) {
                super(itemView);
                layout = itemView.findViewById(R.id.rl_member_item_layout);
                commendImage = itemView.findViewById(R.id.iv_member_item_commend);
                getFreeText = itemView.findViewById(R.id.tv_member_get_free);
                selectedImage = itemView.findViewById(R.id.iv_member_item_selected);
                nameText = itemView.findViewById(R.id.tv_member_item_name);
                priceText = itemView.findViewById(R.id.tv_member_item_price);
                introductionText = itemView.findViewById(R.id.tv_member_item_introduction);
                lessButton = itemView.findViewById(R.id.btn_member_item_less);
                countText = itemView.findViewById(R.id.tv_member_item_count);
                plusButton = itemView.findViewById(R.id.btn_member_item_plus);
                layerView = itemView.findViewById(R.id.v_member_item_layer);

                listener = callback;
                // Only the row layout gets its click listener here. The less and plus buttons are
                // wired in onBindViewHolder, and only in team mode.
                layout.setOnClickListener(this);
            }

            /**
             * Team price is the base amount plus the team price for each person above minPerson.
             * Example: amount 1000, minPerson 5, teamPrice 100 and count 7 give 1000 + (7 - 5) *
             * 100 = 1200. It also rewrites the payment total on screen.
             */
            public final void updatePaymentInfo() {
                countText.setText(getString(R.string.member_item_count, mTeam_member_count));
                int basePrice = goodList.get(getLayoutPosition()).getAmount();
                int unitPrice = joinMemberBean.getTeamPrice();
                int countPrice = (mTeam_member_count - joinMemberBean.getMinPerson()) * unitPrice;
                totalAmount = basePrice + countPrice;
                mMember_payment_amount.setText(getString(R.string.member_amount, totalAmount));
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_member_item_layout:
                        // Deleted items cannot be selected. For any other row, every bean's
                        // selected flag is set to whether it is the clicked position, and then the
                        // whole list is rebound.
                        JoinMemberBean.GoodListBean bean = goodList.get(getLayoutPosition());
                        if (!bean.isIsDelete()) {
                            // 只选中被点击的一项
                            JoinMemberCallbackAdapter callbackAdapter = (JoinMemberCallbackAdapter) listener;
                            int layoutPosition = getLayoutPosition();
                            for (int i = 0; i < callbackAdapter.callback.goodList.size(); i++) {
                                callbackAdapter.callback.goodList.get(i).setSelected(i == layoutPosition);
                            }
                            callbackAdapter.callback.notifyDataSetChanged();
                        }
                        break;
                    case R.id.btn_member_item_less:
                        // The count never goes below 5 through this button. Example: 6 becomes 5,
                        // and 5 stays 5. A count under 5 is raised to 5.
                        if (mTeam_member_count > 5) {
                            mTeam_member_count--;
                        } else {
                            mTeam_member_count = 5;
                        }
                        updatePaymentInfo();
                        break;
                    case R.id.btn_member_item_plus:
                        // There is no upper bound, and the total is recalculated at once.
                        mTeam_member_count++;
                        updatePaymentInfo();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // When the system font scale is not 1, the configuration is replaced with defaults. This
        // resets every field, not only fontScale, so text sizes ignore the user's font setting.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called here for its side effect of resetting the font scale before the
        // superclass handles the change.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static final int SDK_PAY_FLAG = 1;

    /**
     * Static, so getOrderStr can return the trade number of the latest WeChat order without an
     * activity instance. It is only set by requestWeChatPay.
     */
    public static String mOrderStr;

    public static String getOrderStr() {
        return mOrderStr;
    }

    //微信支付逻辑
    public void requestWeChatPay(WeChatOrderBean orderBean) {

        // Returns without a request or a message if either the order or its pay parameters are
        // missing.
        if (orderBean == null) {
            return;
        }
        if (orderBean.getPayParam() == null) {
            return;
        }

        mOrderStr = orderBean.getOutTradeNo();

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Each field of the WeChat PayReq is copied directly from the server's pay parameters,
        // including the sign.
        PayReq request = new PayReq();
        request.appId = orderBean.getPayParam().getAppid();
        request.partnerId = orderBean.getPayParam().getPartnerid();
        request.prepayId = orderBean.getPayParam().getPrepayid();
        request.packageValue = orderBean.getPayParam().getPackageX();
        request.nonceStr = orderBean.getPayParam().getNoncestr();
        request.timeStamp = orderBean.getPayParam().getTimestamp();
        request.sign = orderBean.getPayParam().getSign();

        msgApi.sendReq(request);
    }

    //支付宝支付逻辑
    public void requestAliPay(String payParam) {
        // The Alipay request runs on a new thread, so it does not block the main thread, and this
        // method returns at once.
        Runnable payRunnable = new AlipayPaymentRunnable(this, payParam);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new JoinMemberPayHandler(this);
    public boolean mIsPay;

    public void showSuccessful() {
        // Renewing members get the renew message, and others get the dialog's default text. After
        // that the VIP status is updated to 1 and mIsPay is set for the back button.
        if (AppUtils.isMember()) {
            SuccessDialog SuccessDialog = new SuccessDialog(this);
            SuccessDialog.message = MyApplication.mContext.getString(R.string.renew_successful);
            SuccessDialog.show();
        } else {
            new SuccessDialog(this).show();
        }
        AppUtils.updateVipStatus(this, 1);
        mIsPay = true;
        StatsReporter.reportEvent("2");
    }

    private void refreshStatus() {
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍候...");

        // A Handler created without arguments uses the calling thread's looper. JoinMemberRunnable
        // then runs on that thread 2000 ms later, while mLoadingDialog is the dialog it can reach
        // through the activity.
        Handler handler = new Handler();
        handler.postDelayed(new JoinMemberRunnable(this), 2000L);
    }

    public interface OnItemSelectListener {
    }

    private void report(String action) {
        // The source extra may be missing, in which case a null value is put into the map.
        String source = getIntent().getStringExtra("source");
        HashMap<String, String> map = new HashMap<>();
        map.put("source", source);
        StatsReporter.reportOperation(action, map);
    }
}
