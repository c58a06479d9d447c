/*
 * Shows one customer's detail screen: a ListView topped by a header, the inner HeaderHolder, which
 * holds contact, company, tag and remark views beneath a transparent title bar. initData reads
 * customerId and registers with EventBus, initView builds the header and the list, initNet shows
 * the loading state and asks CustomerDetailPresenter to load, and showDetail passes a loaded bean
 * to HeaderHolder.bindData. bindData stores that bean in the shared mData field. The tag clicks,
 * remark events and save-to-contacts path all work from mData, so they depend on a bean having
 * been bound. onDestroy unbinds the header and unregisters from EventBus.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import app.ui.adapter.BaseListAdapter;
import app.listener.RemarkClickListener;
import app.listener.RemarkHolder;
import app.listener.RemarkLoadMoreListener;
import app.presenter.CustomerDetailPresenter;
import app.ui.listener.CustomerShareClickListener;
import app.ui.listener.CustomerMoreMenuClickListener;
import app.ui.listener.CustomerDetailContactPermissionCallback;
import app.ui.listener.CustomerTextAdapter;
import app.ui.listener.CustomerDetailScrollListener;
import app.ui.listener.CustomerPhoneAdapter;
import app.ui.listener.OpenJoinMemberClickListener;
import app.ui.listener.OtherContactsAdapter;
import app.ui.base.BindableView;
import app.ui.popup.ConfigurablePopup;
import app.titlebar.TitleBar;
import app.ui.dialog2.JoinMemberDialog;
import com.calvilor.foxsaasapp.ui.view.popmenu.MenuItem;
import app.util.StatsReporter;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util.PermissionHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.adapter.RemarkAdapter;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.listener.RecyclerItemClickListener;
import com.calvilor.foxsaasapp.model.ChangeCustomerMarks;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.MyGridView;
import com.calvilor.foxsaasapp.ui.view.MyListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Also serves as the click listener for the items of the quick popup menu, which are handled in
 * onClick.
 */
public class CustomerDetailActivity extends AppActivity implements View.OnClickListener {

    @BindView(R.id.lv) public ListView mListView;

    @BindView(R.id.fl_load) public FrameLayout mFLLoad;
    @BindView(R.id.fl_child_title) public FrameLayout mFLChildTitle;

    @BindView(R.id.btn_join_member) public TextView mJoinMember;
    @BindView(R.id.rl_join_member) public RelativeLayout mJoinMemberRl;

    public boolean                          isSpread;
    /**
     * Scroll offset in pixels, equal to 150dp, that getScrollY reports once the header row is no
     * longer the first visible row.
     */
    public int                              distance;
    public CustomerDetailPresenter          mPresenter;
    /**
     * The bean most recently bound by HeaderHolder.bindData. Tag clicks and remark events read it,
     * and updateMemoInfo returns early while it is null.
     */
    public CustomerDetailBean               mData;
    public CustomerDetailActivity           mActivity;
    public String                           customerId;
    public ClipData                         mClipData;
    public ClipboardManager                 mClipboardManager;
    public HeaderHolder                     mHeaderHolder;
    /**
     * The popup whose item clicks arrive in onClick. Each handled case dismisses it, so it must be
     * assigned before those items can be clicked.
     */
    public ConfigurablePopup                mQuickPop;

    public CustomerDetailActivity() {
        // The presenter is created in the constructor, so it already exists when any lifecycle
        // hook or the header uses mPresenter.
        mPresenter = new CustomerDetailPresenter(CustomerDetailActivity.this);
    }

    @Override
    public void initData() {
        // Registration is required for onRemarkChange to receive ChangeCustomerMarks events, and
        // it is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Converts 150dp to pixels once, so getScrollY can return the value without recomputing
        // it.
        distance = AppUtils.dpToPx(150);
        mActivity = this;
        // The launching intent must carry extras, because getExtras is dereferenced directly. A
        // missing customerId key falls back to an empty string instead of null.
        Bundle extras = getIntent().getExtras();
        customerId = extras.getString("customerId", "");
    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        // The header is created before the list is configured so that its rootView exists to be
        // added as a header row.
        mHeaderHolder = new HeaderHolder(getAppActivity(), mListView);
        CustomerTextAdapter adapter = new CustomerTextAdapter(CustomerDetailActivity.this, getAppActivity(),
                R.layout.item_customer_detail);

        mListView.setAdapter(adapter);
        // The header becomes list position 0, which getScrollY relies on when it reads child 0 and
        // the first visible position.
        mListView.addHeaderView(mHeaderHolder.rootView);
        mListView.setOnScrollListener(new CustomerDetailScrollListener(CustomerDetailActivity.this));

        StatsReporter.reportOperation("enterCustomerDetail", null);
    }

    @Override
    public void initNet() {
        // The loading state is shown before the request is issued, so it covers the screen while
        // the presenter works.
        mLoadingLayout.statusHelper.showLoading();
        mPresenter.loadCustomerDetail(mLoadingLayout, customerId);
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, getString(R.string.customer_detail));
        // The title bar is made transparent over a translucent status bar. On API 19 and above,
        // the child title is padded down by the status bar height, so its contents start below the
        // status bar.
        titleBar.setBarBackgroundColor(Color.TRANSPARENT);
        AppUtils.setStatusBarTranslucent(this);
        if (mFLChildTitle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mFLChildTitle.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
            }
        }

        // Icons and listeners are paired by array index: share goes with
        // CustomerShareClickListener, and menu goes with CustomerMoreMenuClickListener.
        titleBar.addRightIcons(new int[] { R.drawable.share, R.drawable.menu },
                new View.OnClickListener[] { new CustomerShareClickListener(this), new CustomerMoreMenuClickListener(this) });
    }

    @Override
    public ViewGroup getTitleParent() {
        // Makes the base class place the title bar inside mFLChildTitle, the frame that setTitle
        // pads and getTargetView measures.
        return mFLChildTitle;
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped popup item. Each of the three handled ids ends by
        // dismissing mQuickPop, and any other id does nothing.
        switch (v.getId()) {
            case R.id.upgrade_membership:
                Intent intent = new Intent(CustomerDetailActivity.this, JoinMemberActivity.class);
                intent.putExtra("source", "customerDetail");
                startActivity(intent);
                mQuickPop.dismiss();
                break;
            case R.id.save_to_address_book:
                // Member status 1 goes straight to the contact permission request. Any other
                // status shows the join-member dialog instead, and the popup is dismissed in both
                // cases.
                if (AppUtils.getMemberStatus() == 1) {
                    judgmentContact();
                } else {
                    String s = MyApplication.mContext.getString(R.string.join_member_dialog_msg);
                    // Replaces a fixed marker in the message resource with the name of this action
                    // before the dialog shows it.
                    s = s.replace("标记X", "保存到通讯录");
                    JoinMemberDialog joinMemberDialog =
                            new JoinMemberDialog(mActivity, "customerDetail");
                    joinMemberDialog.textSize = 15;
                    joinMemberDialog.text = s;
                    joinMemberDialog.show();
                }
                mQuickPop.dismiss();
                break;
            case R.id.want_to_feedback:
                Intent intentFb = new Intent(CustomerDetailActivity.this,
                        FeedbackActivity.class);
                startActivity(intentFb);
                mQuickPop.dismiss();
                break;
        }
    }

    @Override
    public Object getTargetView() {
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0, so the title reports its
        // natural height even before layout has run. The loading frame's top margin is then set to
        // that height, which keeps the title visible above the loading view.
        mFLChildTitle.measure(0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFLLoad.getLayoutParams();
        lp.topMargin = mFLChildTitle.getMeasuredHeight();
        mFLLoad.setLayoutParams(lp);
        return mFLLoad;
    }

    /**
     * An inner, non-static class, so it reads and writes the activity's mData, mPresenter and
     * join-member views directly. Its view fields are assigned by
     * CustomerDetailActivity$HeaderHolder_ViewBinding, and the tag-row listeners receive it.
     */
    public class HeaderHolder extends BindableView {
        /**
         * A direct reference to the outer activity. It is separate from the BindableView activity
         * field that super.activity reads and that onDestroy clears.
         */
        public final CustomerDetailActivity activity = CustomerDetailActivity.this;

        public FrameLayout                    mLLCustomerTop;
        public MyListView                     mContactsListView;

        public ImageView                      mIvSpread;

        public TextView                       mTvOtherContacts;
        public TextView                       mTvArea;
        public TextView                       mTvIndustry;
        public TextView                       mTvCompany;
        public TextView                       mTvPosition;
        public TextView                       mTvName;
        public TextView                       mTvEmail;

        public LinearLayout                   mLl_next;
        public LinearLayout                   mLl_on_intention;
        public LinearLayout                   mLl_intention;

        public LinearLayout                   mLl_other_contacts;

        /**
         * Handles clicks on the three tag rows. Every call first resets all three icons to their
         * unselected images and re-enables all three rows. Only if checkMembership returns true
         * does it send the tapped tag to the presenter and show that row as selected and disabled.
         * The pairs are "1" with 529 for ll_intention, "2" with 530 for ll_on_intention and "3"
         * with 531 for ll_next; bindData maps the same codes back to the same visuals.
         */
        public void updateMemoInfo(View view) {

            // Returns before touching any view until a bean with customer info has been bound.
            if (mData == null || mData.getCustomerInfo() == null) {
                return;
            }

            mIvIntention.setImageResource(R.drawable.ic_intention_enable);
            mIvNoIntention.setImageResource(R.drawable.ic_no_intention);
            mIvNext.setImageResource(R.drawable.ic_follow_up);

            // Re-enabling every row first means that choosing a new tag releases whichever row was
            // disabled before. After a successful tap, exactly one row is disabled.
            mLl_intention.setEnabled(true);
            mLl_on_intention.setEnabled(true);
            mLl_next.setEnabled(true);

            switch (view.getId()) {
                case R.id.ll_intention:
                    if (checkMembership("")) {
                        mPresenter.setCustomerTag("1", 529, mData);
                        mIvIntention.setImageResource(R.drawable.ic_intention_disable);
                        mLl_intention.setEnabled(false);
                        mIv_badge.setImageResource(R.drawable.ic_contacts_intention);
                    }
                    break;
                case R.id.ll_on_intention:
                    if (checkMembership("")) {
                        mPresenter.setCustomerTag("2", 530, mData);
                        mIvNoIntention.setImageResource(R.drawable.ic_no_intention_enable);
                        mLl_on_intention.setEnabled(false);
                        mIv_badge.setImageResource(R.drawable.ic_contacts_on_intention);

                    }
                    break;
                case R.id.ll_next:
                    if (checkMembership("")) {
                        mPresenter.setCustomerTag("3", 531, mData);
                        mIvNext.setImageResource(R.drawable.ic_follow_up_enable);
                        mLl_next.setEnabled(false);
                        mIv_badge.setImageResource(R.drawable.ic_contacts_next);
                    }
                    break;
                default:
                    break;
            }
            mIv_badge.setVisibility(View.VISIBLE);
        }
        public ImageView                      mIvIntention;
        public ImageView                      mIvNoIntention;
        public ImageView                      mIvNext;
        public ImageView                      mIv_badge;
        public MyGridView                     mGridView;

        //企业公司规模
        public TextView                       mCompany_size;
        //注册资本
        public TextView                       mRegistered_capital;
        //注册时间
        public TextView                       mRegistered_time;
        //经营范围
        public TextView                       mBusiness_scope;

        public XRecyclerView                  mRv_remark_list;
        public ImageView                      mRemark_more_btn;

        public boolean                        spreadEnabled = true;
        public BaseListAdapter                contactsAdapter;

        public LinearLayoutManager            layoutManager;
        public RemarkAdapter                  remarkAdapter;

        /**
         * Kept so that the next bindData call can remove the previous touch listener before it
         * adds a new one.
         */
        public RecyclerItemClickListener      itemClickListener;

        public HeaderHolder(Activity context, ViewGroup parentView) {
            super(context, parentView);
        }

        @Override
        public void onViewCreated(View rootView) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLCustomerTop.getLayoutParams();
            // Pushes the top block below the title area. The margin is the title_height dimension
            // plus the status bar height, truncated to an int; for example, 48.0px plus 24px gives
            // 72px.
            int statusBarHeight = (int) (getResources().getDimension(R.dimen.title_height) + AppUtils.getStatusBarHeight(getAppActivity()));
            layoutParams.topMargin = statusBarHeight;
            mLLCustomerTop.setLayoutParams(layoutParams);
            // The contacts adapter is created once, when the view is created. bindData only clears
            // and refills its items, so this must run before bindData.
            contactsAdapter = new OtherContactsAdapter(this, getAppActivity(),
                    R.layout.item_list_other_contacts);
            mContactsListView.setAdapter(contactsAdapter);
        }

        /**
         * Fills the header from a loaded bean and stores it in the activity's mData. A null bean
         * changes nothing; a bean without customer info is stored but leaves the views untouched.
         * The method can run again with a new bean, because the contacts list is cleared before it
         * is refilled and the old remark touch listener is removed before a new one is added.
         */
        public void bindData(CustomerDetailBean data) {
            if (data == null) return;
            mData = data;
            CustomerDetailBean.CustomerInfoBean customerInfo = data.getCustomerInfo();
            if (customerInfo == null) {
                return;
            }
            //初始化标签
            mIvIntention.setImageResource(R.drawable.ic_intention_enable);
            mIvNoIntention.setImageResource(R.drawable.ic_no_intention);
            mIvNext.setImageResource(R.drawable.ic_follow_up);
            // All three icons are reset before the memo code restores one selected tag. Any code
            // other than 529, 530 or 531 leaves all three icons unselected and the badge
            // unchanged.
            switch (mData.getCustomerInfo().getMemoInfo()) {
                case 529:
                    mIvIntention.setImageResource(R.drawable.ic_intention_disable);
                    mLl_intention.setEnabled(false);
                    mIv_badge.setImageResource(R.drawable.ic_contacts_intention);
                    mIv_badge.setVisibility(View.VISIBLE);
                    break;
                case 530:
                    mIvNoIntention.setImageResource(R.drawable.ic_no_intention_enable);
                    mLl_on_intention.setEnabled(false);
                    mIv_badge.setImageResource(R.drawable.ic_contacts_on_intention);
                    mIv_badge.setVisibility(View.VISIBLE);
                    break;
                case 531:
                    mIvNext.setImageResource(R.drawable.ic_follow_up_enable);
                    mLl_next.setEnabled(false);
                    mIv_badge.setImageResource(R.drawable.ic_contacts_next);
                    mIv_badge.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            //基本信息
            setText(mTvName, customerInfo.getContactsName());
            String email = customerInfo.getContactsEmail().replace(";", "  ");
            setText(mTvEmail, email);
            if (TextUtils.isEmpty(email)) {
                setText(mTvEmail, "");
            }
            setText(mTvCompany, customerInfo.getCustomerName());
            setText(mTvPosition, customerInfo.getContactsPosition());

            //电话
            List<String> phoneList = new ArrayList<>();
            // Dashes are removed from each number, so "010-1234" is shown as "0101234". A null or
            // empty phone list produces an empty grid, because the adapter is still set with an
            // empty list.
            if (customerInfo.getPhones() != null && customerInfo.getPhones().size() > 0) {
                List<String> phones = customerInfo.getPhones();
                for (int i = 0; i < phones.size(); i++) {
                    String phone = phones.get(i);
                    if (phone.contains("-")) {
                        phone = phone.replace("-", "");
                    }
                    phoneList.add(phone);
                }
            }
            CustomerPhoneAdapter customerPhoneAdapter = new CustomerPhoneAdapter(this, getAppActivity(),
                    phoneList, R.layout.item_contacts_phones, customerInfo);
            mGridView.setAdapter(customerPhoneAdapter);
            // Province and city are joined with no separator, and so are industry type and detail
            // on the next line.
            setText(mTvArea, customerInfo.getProvince() + customerInfo.getCity());
            setText(mTvIndustry, customerInfo.getIndustryType() + customerInfo.getIndustryDetail());


            //添加公司规模
            if (!TextUtils.isEmpty(customerInfo.getEmployeeNumber())) {
                mCompany_size.setText(customerInfo.getEmployeeNumber());
            } else {
                mCompany_size.setText("");
            }
            //注册资本
            if (customerInfo.getCapital() != (float) 0.0) {
                // A capital of exactly 0 shows blank. Otherwise the "##.##" pattern keeps at most
                // two decimals and drops trailing zeros; for example, 1234.567f shows "1234.57"
                // and 100f shows "100".
                float capital = customerInfo.getCapital();
                DecimalFormat df = new DecimalFormat("##.##");
                String capitalString = df.format(capital) + "";
                mRegistered_capital.setText(capitalString);
            } else {
                mRegistered_capital.setText("");
            }
            //注册时间
            if (customerInfo.getEstablishedTime() != 0) {
                // Only the year of the established timestamp is shown. The timestamp is taken as
                // epoch milliseconds and read in the default Calendar time zone, and a value of 0
                // shows blank.
                Calendar cla = Calendar.getInstance();
                cla.setTimeInMillis(customerInfo.getEstablishedTime());
                mRegistered_time.setText(cla.get(Calendar.YEAR) + "");
            } else {
                mRegistered_time.setText("");
            }
            //经营范围
            String descriptionString = StringUtils.newStringBuilder("").append(customerInfo.getDescription()).toString();
            SpannableStringBuilder descriptionStringBuilder = new SpannableStringBuilder(descriptionString);
            // Paints up to the first two characters transparent, so they keep their space but
            // cannot be seen. For example, "abcd" shows only "cd" visibly, and a one-character
            // text is hidden entirely.
            descriptionStringBuilder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, Math.min(2, descriptionString.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBusiness_scope.setText(descriptionStringBuilder);

            // The remark list and its expand button are only ever shown here. With no remarks,
            // their visibility is left as it was; resetRecycleViewHeight is what hides them.
            if (data.getRemarks().size() > 0) {
                mRemark_more_btn.setVisibility(View.VISIBLE);
                mRv_remark_list.setVisibility(View.VISIBLE);
            }

            //获取Recyclerview的线性布局的管理器
            layoutManager = new LinearLayoutManager(super.activity);
            // A new layout manager and RemarkAdapter are built on every bind, using the list
            // returned by data.getRemarks(). onRemarkChange later edits the list that
            // mData.getRemarks() returns and then notifies this adapter.
            mRv_remark_list.setLayoutManager(layoutManager);
            //创建适配器，传入用户数据集合
            remarkAdapter = new RemarkAdapter(data.getRemarks(), CustomerDetailActivity.this);
            //设置适配器
            mRv_remark_list.setAdapter(remarkAdapter);

            // Pull-to-refresh and nested scrolling are turned off. Paging is left to
            // RemarkLoadMoreListener, which is given the list view, the adapter, the remarks list
            // and the presenter.
            mRv_remark_list.setNestedScrollingEnabled(false);
            mRv_remark_list.setPullRefreshEnabled(false);
            mRv_remark_list.setLoadingListener(new RemarkLoadMoreListener(mRv_remark_list, remarkAdapter, data.getRemarks(),
                    mPresenter));

            // Removing the previous listener stops repeated bindData calls from stacking several
            // touch listeners, each of which would handle the same remark tap.
            if (itemClickListener != null) {
                mRv_remark_list.removeOnItemTouchListener(itemClickListener);
            }

            RemarkHolder holder = new RemarkHolder(remarkAdapter);
            itemClickListener = new RecyclerItemClickListener(MyApplication.mContext, mRv_remark_list,
                    new RemarkClickListener(holder));

            // 设置点击监听
            mRv_remark_list.addOnItemTouchListener(itemClickListener);

            //其他联系人
            List resContactsList = customerInfo.getResContactsList();
            // A null or empty contacts list hides the whole block. Otherwise the old items are
            // cleared before the new ones are added, so a rebind does not duplicate rows, and the
            // count is shown as text in mTvOtherContacts.
            if (resContactsList != null && resContactsList.size() > 0) {
                contactsAdapter.clearItems();
                int size = resContactsList.size();
                if (size > 0) {
                    mLl_other_contacts.setVisibility(View.VISIBLE);
                    setText(mTvOtherContacts, size + "");
                    contactsAdapter.items.addAll(resContactsList);
                    contactsAdapter.notifyDataSetChanged();
                }
            } else {
                mLl_other_contacts.setVisibility(View.GONE);
            }

            // Member status 1 hides the join bar. Any other status shows it: status 2 switches the
            // button to the renew_membership text, and other statuses keep the layout's default
            // text.
            if (AppUtils.getMemberStatus() != 1) {
                mJoinMemberRl.setVisibility(View.VISIBLE);
                if (AppUtils.getMemberStatus() == 2) {
                    mJoinMember.setText(R.string.renew_membership);
                }
                mJoinMember.setOnClickListener(new OpenJoinMemberClickListener(this));
            } else {
                mJoinMemberRl.setVisibility(View.GONE);
            }
        }

        /**
         * Returns AppUtils.hasMembership(). When that is false, it also shows the join-member
         * dialog with text substituted into the message, so callers only need to act when the
         * result is true.
         */
        public boolean checkMembership(String text) {
            boolean isOpenMember = AppUtils.hasMembership();
            if (!isOpenMember) {
                String s = MyApplication.mContext.getString(R.string.join_member_dialog_msg);
                s = s.replace("标记X", text);
                JoinMemberDialog joinMemberDialog = new JoinMemberDialog(super.activity, "customerDetail");

                joinMemberDialog.textSize = 15;
                joinMemberDialog.text = s;
                joinMemberDialog.show();
            }

            return isOpenMember;
        }

        @Override
        public Object getLayoutSource() {
            return R.layout.layout_customer_header;
        }

        public final void setBusinessScopeLines(int businessScopeLines) {
            // Only the value 4 clamps the text to four lines with a trailing ellipsis. Any other
            // value, for example 3, removes the limit instead of applying it.
            if (businessScopeLines == 4) {
                mBusiness_scope.setMaxLines(businessScopeLines);
                mBusiness_scope.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                mBusiness_scope.setMaxLines(Integer.MAX_VALUE);
                mBusiness_scope.setEllipsize(null);
            }

        }

    }

    /**
     * Unbinds the header views, clears the holder's activity and root references, and drops the
     * holder. It then unregisters from EventBus before calling super. The unbinder field is nulled
     * after use, so this path cannot trigger the binding's "Bindings already cleared" exception.
     */
    @Override
    public void onDestroy() {
        if (mHeaderHolder != null) {
            Unbinder unbinder = mHeaderHolder.unbinder;
            if (unbinder != null) {
                unbinder.unbind();
                mHeaderHolder.unbinder = null;
            }
            ((BindableView) mHeaderHolder).activity = null;
            mHeaderHolder.rootView = null;
            mHeaderHolder = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Forwards to bindData, which also sets mData. mHeaderHolder must still exist, so this cannot
     * be called after onDestroy has nulled it.
     */
    public void showDetail(CustomerDetailBean detailBean) {
        mHeaderHolder.bindData(detailBean);
    }

    public void resetRecycleViewHeight() {
        // Shows or hides the remark list and its expand button according to the remark count. Only
        // visibility changes, and if mData or its remarks list is null, nothing changes.
        if (mData != null && mData.getRemarks() != null) {
            if (mData.getRemarks().size() > 0) {
                mHeaderHolder.mRemark_more_btn.setVisibility(View.VISIBLE);
                mHeaderHolder.mRv_remark_list.setVisibility(View.VISIBLE);
            } else {
                mHeaderHolder.mRemark_more_btn.setVisibility(View.GONE);
                mHeaderHolder.mRv_remark_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread. Action 0 copies the new content onto every remark with the same
     * remarksId and refreshes the adapter once per match. Action 1 inserts the event's remark at
     * the top and makes the list visible. Any other action is ignored. mData must be bound first,
     * because its remarks list is read without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkChange(ChangeCustomerMarks changeCustomerMarks) {
        CustomerRemarkBean customerRemarkBean = changeCustomerMarks.getCustomerRemarkBean();
        List<CustomerRemarkBean> remarks = mData.getRemarks();
        if (changeCustomerMarks.getAction() == 0) {
            for (int i = 0; i < remarks.size(); i++) {
                CustomerRemarkBean customerRemarkBean2 = remarks.get(i);
                if (TextUtils.equals(customerRemarkBean2.remarksId, customerRemarkBean.remarksId)) {
                    customerRemarkBean2.content = customerRemarkBean.content;
                    mHeaderHolder.remarkAdapter.notifyDataSetChanged();
                }
            }
        } else if (changeCustomerMarks.getAction() == 1) {
            remarks.add(0, changeCustomerMarks.getCustomerRemarkBean());
            mHeaderHolder.remarkAdapter.notifyDataSetChanged();
            mHeaderHolder.mRemark_more_btn.setVisibility(View.VISIBLE);
            mHeaderHolder.mRv_remark_list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断联系人权限
     */
    private void judgmentContact() {
        // Requests contact access under the CONTACT request code. The outcome is handled by
        // CustomerDetailContactPermissionCallback, which receives this activity.
        PermissionHelper.requestPermissions(mActivity, Config.RequestCode.CONTACT, new String[] {
        }, new CustomerDetailContactPermissionCallback(CustomerDetailActivity.this));
    }

    /**
     * 保存联系人
     */
    public final void saveContact(CustomerDetailBean.CustomerInfoBean customerInfo) {
        // Writes one new device contact through the contacts provider, then reports it to the
        // presenter. All inserts reuse one ContentValues object, which is cleared between the
        // different kinds of row.
        String name = customerInfo.getContactsName();//获取名
        String email = customerInfo.getEmail();//获取邮箱

        String company = customerInfo.getCustomerName();//公司名称
        String position = customerInfo.getContactsPosition();//职位

        ContentValues values = new ContentValues();
        //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
        Uri rawContactUri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentResolver resolver = mActivity.getContentResolver();
        // This insert is made while values is still empty. It creates a bare raw contact, parseId
        // reads the numeric id from the last segment of the returned Uri, and every data row below
        // is linked to that id through RAW_CONTACT_ID.
        Uri insert = resolver.insert(rawContactUri, values);
        long rawContactId = ContentUris.parseId(insert);
        //往Data表里写入姓名数据
        Uri dataUri = Uri.parse("content://com.android.contacts/data");//访问data表
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(dataUri, values);
        //往data表入电话数据
        values.clear();
        // values is not cleared between phones. Each pass overwrites the same four keys, so every
        // insert carries exactly one number. TYPE "2" is Phone.TYPE_MOBILE.
        List<String> phones = customerInfo.getPhones();
        for (int i = 0; i < phones.size(); i++) {
            String phone = phones.get(i);
            values.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.CommonDataKinds.Phone.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, "2");
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            resolver.insert(dataUri, values);
        }
        //往data表入Email数据
        values.clear();
        values.put(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.CommonDataKinds.Email.MIMETYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
        // TYPE "1" is Email.TYPE_HOME. A single email row is written with whatever getEmail
        // returned.
        values.put(ContactsContract.CommonDataKinds.Email.TYPE, "1");
        values.put(ContactsContract.CommonDataKinds.Email.DATA, email);
        resolver.insert(dataUri, values);
        //往data表插入公司名称，职位
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Organization.TITLE, position);
        values.put(ContactsContract.CommonDataKinds.Organization.COMPANY, company);
        resolver.insert(dataUri, values);

        values.clear();
        // The toast and the presenter call run only after every insert has returned. An exception
        // thrown by any insert skips both.
        AppUtils.showToast(R.string.contacts_save_successful);
        mPresenter.saveToContact(customerInfo.getResourceCustomerId());

    }

    /**
     * 图标菜单列表
     */
    private List<MenuItem> getIconMenuList() {
        // The first item's title depends on whether membership has expired. The items carry the
        // numbers 1 to 3 in menu order.
        List<MenuItem> iconMenuList = new ArrayList<>();
        int title = !AppUtils.isMemberExpired() ? R.string.upgrade_membership : R.string.renew_membership;
        iconMenuList.add(new MenuItem(R.drawable.upgrade_membership, 1, mActivity.getString(title)));
        iconMenuList.add(new MenuItem(R.drawable.save_to_address_book, 2, mActivity.getString(R.string.save_to_address_book)));
        iconMenuList.add(new MenuItem(R.drawable.want_to_feedback, 3, mActivity.getString(R.string.want_to_feedback)));
        return iconMenuList;
    }

    public final int getScrollY() {
        // Gives an approximate scroll offset for the list. With no children it returns 0. While
        // the header row is the first visible row, it returns how far that row's top has moved
        // above the list; for example, a top of -40 gives 40. Once any later row is first, it
        // returns the fixed distance.
        View c = mListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        if (firstVisiblePosition > 0) {
            return distance;
        } else {
            int top = -c.getTop();
            int height = c.getMeasuredHeight();
            return top + firstVisiblePosition * height;
        }

    }
}
