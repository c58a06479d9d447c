/*
 * Loads one contact's detail by the id passed under CONTACTS_ID and shows all of it in a single
 * list header built by the inner HeaderHolder. initData reads the id and the scroll distance.
 * setTitle lays the transparent title bar over a translucent status bar. getTargetView places the
 * loading area under that title, initView attaches the header to a list with no rows, and initNet
 * starts the request. getTargetView measures mFLChildTitle, which only setTitle assigns, so
 * setTitle has to run first. showDetail hands a loaded ContactsDetailBean to HeaderHolder, which
 * keeps mData and customerId on the activity for the tag, edit and call actions.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.presenter.ContactsDetailPresenter;
import app.presenter.ContactsDetailSubscriber;
import app.titlebar.TitleBar;
import app.ui.adapter.BaseListAdapter;
import app.ui.base.BindableView;
import app.ui.listener.ContactsListAdapter;
import app.ui.listener.ContactsMenuClickListener;
import app.ui.listener.ContactsPhoneAdapter;
import app.ui.listener.ContactsRemarkLongClickListener;
import app.ui.listener.ContactsScrollListener;
import app.ui.listener.ContactsShareClickListener;
import app.ui.listener.RemarkListAdapter;
import app.ui.listener.RemarkStatusCallback;
import app.util.AppUtils;
import app.util.StatsReporter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.ContactsDetailBean;
import com.calvilor.foxsaasapp.model.RemarkBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.MyGridView;
import com.calvilor.foxsaasapp.ui.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏资源里的联系人详情：the contact's card (numbers, intent tags, remarks, the company's other
 * contacts) from /appContacts/detail. Works like CustomerDetailActivity: a list whose header is
 * the card, a title bar that turns opaque on scroll, share and menu icons.
 */
public class ContactsDetailActivity extends AppActivity {
    /**
     * Intent extra key under which callers pass the contact id that initData reads.
     */
    public static final String CONTACTS_ID = "contactsId";

    public ListView mListView;
    public FrameLayout mFLLoad;
    public FrameLayout mFLChildTitle;

    /**
     * Whether every remark is listed (true) or only the newest one.
     */
    public boolean isSpread;
    /**
     * The pixel value of 150dp, set in initData; getScrollY reports this value once the header has
     * left the screen.
     */
    public int distance;
    public ContactsDetailPresenter mPresenter = new ContactsDetailPresenter();
    /**
     * Assigned only by HeaderHolder.bindData after its null checks pass, so updateMemoInfo and
     * editorContacts see null until a complete detail has been shown.
     */
    public ContactsDetailBean mData;
    public String contactsId;
    /**
     * The contact's customer, against which calls are logged.
     */
    public String customerId;
    public HeaderHolder mHeaderHolder;

    @Override
    public void initData() {
        distance = AppUtils.dpToPx(150);
        // Null when the starter omits CONTACTS_ID; initNet passes it to the presenter unchanged.
        contactsId = getIntent().getStringExtra(CONTACTS_ID);
    }

    @Override
    public Object getLayout() {
        // Reuses the customer-detail layout; initView hides the part that does not apply to a
        // contact.
        return R.layout.activity_customer_detail;
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        mFLChildTitle = (FrameLayout) findViewById(R.id.fl_child_title);
        titleBar.setViewText(R.id.m_bar_tv_title, getString(R.string.contact));
        // The bar starts transparent so the top of the header card shows through it.
        titleBar.setBarBackgroundColor(Color.TRANSPARENT);
        AppUtils.setStatusBarTranslucent(this);
        // The status bar is translucent from KitKat on, so only there does the title need top
        // padding equal to the status bar height to keep it out from under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mFLChildTitle.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);
        }
        // The two arrays pair by index: the share icon with ContactsShareClickListener and the
        // menu icon with ContactsMenuClickListener.
        titleBar.addRightIcons(new int[]{R.drawable.share, R.drawable.menu},
                new View.OnClickListener[]{new ContactsShareClickListener(this), new ContactsMenuClickListener(this)});
    }

    @Override
    public ViewGroup getTitleParent() {
        return (ViewGroup) findViewById(R.id.fl_child_title);
    }

    @Override
    public Object getTargetView() {
        mFLLoad = (FrameLayout) findViewById(R.id.fl_child_load);
        // measure(0, 0) is an unspecified measure in both directions, which gives the title's
        // natural height, including the status bar padding, before any layout pass has run.
        mFLChildTitle.measure(0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFLLoad.getLayoutParams();
        // Starts the loading and error area below the title bar so they never cover it.
        lp.topMargin = mFLChildTitle.getMeasuredHeight();
        mFLLoad.setLayoutParams(lp);
        return mFLLoad;
    }

    @Override
    public void initView(View rootView, Bundle bundle) {
        mListView = (ListView) findViewById(R.id.list_view);
        // The shared layout's customer member row has no role on the contact screen.
        findViewById(R.id.customer_join_member_rl).setVisibility(View.GONE);
        // The holder inflates the header against mListView and builds its adapters in its
        // constructor.
        mHeaderHolder = new HeaderHolder(getAppActivity(), mListView);
        // Everything is in the header; the list itself has no rows.
        mListView.setAdapter(new ArrayAdapter<String>(this, 0, new ArrayList<String>()));
        mListView.addHeaderView(mHeaderHolder.rootView);
        // The listener drives the title bar from getScrollY.
        mListView.setOnScrollListener(new ContactsScrollListener(this));
        StatsReporter.reportOperation("enterContactDetail", null);
    }

    @Override
    public void initNet() {
        mLoadingLayout.statusHelper.showLoading();
        // The subscriber is handed mLoadingLayout as well as the activity, so it can replace the
        // loading state shown just before.
        mPresenter.loadContactsDetail(new ContactsDetailSubscriber(this, mLoadingLayout), contactsId);
    }

    public void showDetail(ContactsDetailBean data) {
        // bindData ignores null or incomplete data and leaves the earlier contents in place.
        mHeaderHolder.bindData(data);
    }

    @Override
    public void onDestroy() {
        // The holder is null if the activity is destroyed before initView ran. The unbinder is
        // nulled after use because a binding throws when unbound a second time.
        if (mHeaderHolder != null) {
            Unbinder unbinder = mHeaderHolder.unbinder;
            if (unbinder != null) {
                unbinder.unbind();
                mHeaderHolder.unbinder = null;
            }
            mHeaderHolder = null;
        }
        // super runs last, after the header's bindings have been released.
        super.onDestroy();
    }

    /**
     * How far the list has scrolled, capped at distance once the header is off screen; drives the
     * title bar colour.
     */
    public final int getScrollY() {
        // Child 0 is the first visible row, which is the header while list position 0 is on
        // screen. There is no child before the first layout, so 0 is returned.
        View c = mListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        // Any first position past 0 means the header is gone, so the full distance is reported.
        if (firstVisiblePosition > 0) {
            return distance;
        }
        // The header's top goes negative as it scrolls up. For example, a header moved 80px up has
        // top -80, and the method returns 80.
        return -c.getTop();
    }

    /**
     * Holds the header's views and adapters. Being an inner class, it writes the activity's mData
     * and customerId and calls mPresenter directly.
     */
    public class HeaderHolder extends BindableView {
        /**
         * Both fields point to the same enclosing activity, for the adapters and listeners that
         * are given this holder.
         */
        public final ContactsDetailActivity activity = ContactsDetailActivity.this;
        public final ContactsDetailActivity outer = ContactsDetailActivity.this;

        public FrameLayout mLLContactsTop;
        public TextView mTvName;
        public TextView mTvPosition;
        public TextView mTvCompany;
        public TextView mTvEmail;
        public TextView mTvArea;
        public TextView mTvIndustry;
        public MyGridView mGridView;
        public ImageView mIvBadge;
        public ImageView mIvSpread;
        public ImageView mIvIntention;
        public ImageView mIvNoIntention;
        public ImageView mIvNext;
        public LinearLayout mLlIntention;
        public LinearLayout mLlNoIntention;
        public LinearLayout mLlNext;
        public LinearLayout mLlOtherContacts;
        public TextView mTvOtherContacts;
        public MyListView mContactsListView;
        public MyListView mRemarksListView;

        /**
         * Created once in the constructor; bindData only clears and refills their items.
         */
        public ContactsListAdapter contactsAdapter;
        public BaseListAdapter<RemarkBean> remarksAdapter;

        public HeaderHolder(Activity context, ViewGroup parentView) {
            super(context, parentView);
            // The adapters read activity and outer, which are set only once super() has returned
            // (BindableView calls onViewCreated from its constructor).
            contactsAdapter = new ContactsListAdapter(this, getAppActivity(), R.layout.item_contacts_list);
            mContactsListView.setAdapter(contactsAdapter);
            remarksAdapter = new RemarkListAdapter(this, getAppActivity(), R.layout.item_remark_list);
            mRemarksListView.setAdapter(remarksAdapter);
            // Long clicks on a remark row go to ContactsRemarkLongClickListener, which is given
            // this holder.
            mRemarksListView.setOnItemLongClickListener(new ContactsRemarkLongClickListener(this));
        }

        @Override
        public Object getLayoutSource() {
            return R.layout.layout_contacts_header;
        }

        @Override
        public void onViewCreated(View rootView) {
            // Pushes the card below the title bar and status bar. For example, a 144px
            // title_height plus a 72px status bar gives a topMargin of 216px.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLLContactsTop.getLayoutParams();
            layoutParams.topMargin = (int) (getResources().getDimension(R.dimen.title_height) + AppUtils.getStatusBarHeight(getAppActivity()));
            mLLContactsTop.setLayoutParams(layoutParams);
        }

        public void bindData(ContactsDetailBean data) {
            // Returns before touching anything, so on bad data mData and customerId keep their
            // previous values.
            if (data == null || data.contactsInfo == null || data.contactsInfo.contacts == null) {
                return;
            }
            mData = data;
            ContactsDetailBean.ContactsInfoBean info = data.contactsInfo;
            ContactsBean contacts = info.contacts;
            customerId = contacts.customerId;

            setText(mTvName, contacts.name);
            setText(mTvPosition, contacts.position);
            setText(mTvCompany, contacts.customerName);
            setText(mTvEmail, contacts.email);
            setText(mTvArea, info.area);
            // Uses the detailed industry when present; an empty or null industryDetail falls back
            // to industry.
            setText(mTvIndustry, TextUtils.isEmpty(info.industryDetail) ? info.industry : info.industryDetail);

            //电话和手机
            List<String> phoneList = new ArrayList<>();
            // Mobiles come first, then landlines, in one list. For example, mobiles [a] and phones
            // [b, c] give [a, b, c]. A new adapter is built on each bind.
            if (contacts.mobiles != null) {
                phoneList.addAll(contacts.mobiles);
            }
            if (contacts.phones != null) {
                phoneList.addAll(contacts.phones);
            }
            mGridView.setAdapter(new ContactsPhoneAdapter(this, getAppActivity(), phoneList, R.layout.item_contacts_phones));

            updateMemoIcons(contacts.memoInfo);

            //备注
            remarksAdapter.clearItems();
            // After clearing, the adapter holds exactly marksList; a null list leaves it empty.
            if (info.marksList != null) {
                remarksAdapter.items.addAll(info.marksList);
            }
            // The expand arrow only shows when there is more than one remark to spread.
            mIvSpread.setVisibility(remarksAdapter.items.size() > 1 ? View.VISIBLE : View.GONE);
            remarksAdapter.notifyDataSetChanged();
            adjustRemarksListHeight();

            //同公司其他联系人
            contactsAdapter.clearItems();
            // The section is hidden for a null or empty list. Otherwise the count is shown as
            // text, so three contacts show "3".
            if (info.otherContactsList != null && info.otherContactsList.size() > 0) {
                mLlOtherContacts.setVisibility(View.VISIBLE);
                setText(mTvOtherContacts, String.valueOf(info.otherContactsList.size()));
                contactsAdapter.items.addAll(info.otherContactsList);
            } else {
                mLlOtherContacts.setVisibility(View.GONE);
            }
            // Notified in both branches, so a cleared list is also redrawn.
            contactsAdapter.notifyDataSetChanged();
        }

        public void setText(TextView view, String text) {
            // Null is turned into an empty string, so every field receives a non-null string.
            view.setText(text == null ? "" : text);
        }

        /**
         * Shows the tag the contact carries: 529 intent, 530 no intent, 531 follow up next time.
         */
        public void updateMemoIcons(String memoInfo) {
            // All three buttons are first reset to enabled with their default icons, and the badge
            // to visible, so nothing from an earlier tag survives a repeat call.
            mIvIntention.setImageResource(R.drawable.ic_intention_enable);
            mIvNoIntention.setImageResource(R.drawable.ic_no_intention);
            mIvNext.setImageResource(R.drawable.ic_follow_up);
            mLlIntention.setEnabled(true);
            mLlNoIntention.setEnabled(true);
            mLlNext.setEnabled(true);
            mIvBadge.setVisibility(View.VISIBLE);
            // The button for the current tag is disabled so the same tag can't be sent again, and
            // the badge takes that tag's icon. A null or unknown value hides the badge.
            if (TextUtils.equals(memoInfo, "529")) {
                mIvIntention.setImageResource(R.drawable.ic_intention_disable);
                mLlIntention.setEnabled(false);
                mIvBadge.setImageResource(R.drawable.ic_contacts_intention);
            } else if (TextUtils.equals(memoInfo, "530")) {
                mIvNoIntention.setImageResource(R.drawable.ic_no_intention_enable);
                mLlNoIntention.setEnabled(false);
                mIvBadge.setImageResource(R.drawable.ic_contacts_on_intention);
            } else if (TextUtils.equals(memoInfo, "531")) {
                mIvNext.setImageResource(R.drawable.ic_follow_up_enable);
                mLlNext.setEnabled(false);
                mIvBadge.setImageResource(R.drawable.ic_contacts_next);
            } else {
                mIvBadge.setVisibility(View.GONE);
            }
        }

        /**
         * Tags the contact from one of the three tag buttons; RemarkStatusCallback updates the icons
         * once the server accepts it.
         */
        public void updateMemoInfo(View view) {
            // The contact id comes from mData, so clicks made before a detail is bound do nothing.
            if (mData == null || mData.contactsInfo == null || mData.contactsInfo.contacts == null) {
                return;
            }
            String memoStatus;
            // Each button id maps to the same code that updateMemoIcons checks; any other id sends
            // nothing.
            switch (view.getId()) {
                case R.id.ll_intention:
                    memoStatus = "529";
                    break;
                case R.id.ll_on_intention:
                    memoStatus = "530";
                    break;
                case R.id.ll_next:
                    memoStatus = "531";
                    break;
                default:
                    return;
            }
            // Sends the contactsId from the loaded contact together with the chosen code.
            mPresenter.updateOperateType(new RemarkStatusCallback(this, getAppActivity(), memoStatus),
                    mData.contactsInfo.contacts.contactsId, memoStatus);
        }

        /**
         * 编辑联系人信息和备注
         */
        public void editorContacts() {
            if (mData == null || mData.contactsInfo == null || mData.contactsInfo.contacts == null) {
                return;
            }
            Intent intent = new Intent(getAppActivity(), ContactsEditorActivity.class);
            // The editor receives the loaded ContactsBean under the key "ContactsBean".
            intent.putExtra("ContactsBean", mData.contactsInfo.contacts);
            startActivity(intent);
        }

        /**
         * MyListView sizes itself to its rows, so a new row count only needs a relayout.
         */
        public void adjustRemarksListHeight() {
            mRemarksListView.requestLayout();
        }
    }
}
