/*
 * Shows one contact's detail page: a header card with name, phone, company and remark, plus two
 * tabbed pages for information and follow-up records held in a ViewPager. initView builds both
 * fragments around one shared presenter and links the two tab bars and the pager. onResume asks
 * the presenter for the detail and the follow-up list, and the results come back through
 * setInformationData and setFollowUpData. onClick routes taps from the card, toolbar and popup
 * menu, and most branches do nothing until the detail bean has arrived.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.LinkmanDetailPresenter;
import app.ui.listener.LinkmanDetailAddClick;
import app.ui.listener.LinkmanDetailDismissClick;
import app.ui.listener.LinkmanDetailPageListener;
import app.ui.listener.PageChangeListener;
import app.ui.listener.ScrollChangedListener;
import app.ui.listener.ToolbarPostTask;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.LoadingViewHelper;
import app.util.StringUtils;
import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FollowUpBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LinkmanDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final int DELETE_CONTACT = 0x1;
    /**
     * Key of the intent extra whose value initView reads as the contact id.
     */
    public static String CONTACTSID = "CUSTOMERID";
    /**
     * Key under which the detail bean is handed to AddRemarkActivity.
     */
    public static final String LINKMAN_DETAIL = "LINKMAN_DETAIL";
    /**
     * Tag handed to FollowUpFragment.getInstance.
     */
    public static final String SOURCE = "LINKMANDETAILACTIVITY";
    /**
     * View fields from here to mToolbarTabLayout are assigned by LinkmanDetailActivity_ViewBinding
     * and nulled by its unbind, so they are usable only between those two calls.
     */
    public WhiteToolBar mToolbar;
    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;
    public ImageView mProfilePhoto;
    public TextView mCardName;
    public TextView mCardPhone;
    public ImageView mCardCompanyLogo;
    public TextView mCardCompanyTv;
    public TextView mCardTvRemark;
    public RelativeLayout mLinkman_content;
    public RelativeLayout mAdd_visit_report;
    public TextView mCardRemarkTv;
    public MyScrollView mScrollView;
    public CommonTabLayout mToolbarTabLayout;
    /**
     * Pages in tab order: index 0 is information and index 1 is follow-up. changeTitleStyle also
     * uses the list's size as the tab count.
     */
    public ArrayList<Fragment> mFragments;
    public InformationFragment mInformationFragment;
    public FollowUpFragment mFollowUpFragment;
    public LinkmanDetailPresenter mPresenter;
    public String mContactsId;
    public ConfigurablePopup mQuickPop;
    /**
     * Null until the first setInformationData. The onClick branches that need contact data check
     * this first.
     */
    public LinkmanDetailBean mLinkmanDetailBean;
    public int mToolbarTabLayoutPositionY;
    /**
     * A single listener instance shared by both tab bars, so either bar reacts to selection the
     * same way.
     */
    public OnTabSelectListener mOnTabSelectListener = new LinkmanDetailPageListener(this);

    @Override
    public Object getLayout() {
        return R.layout.activity_linkman;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the loading overlay on the content area. It stays until setInformationData removes
        // it.
        StatusBarUtils.setTranslucent(this, 0, null);
        LoadingViewHelper.showLoading(mLinkman_content);
        // If the extra is missing, mContactsId is null and is passed to the presenter as it is.
        mContactsId = getIntent().getStringExtra(CONTACTSID);
        // Both tab bars get this same two-entry list, so tab i in either bar matches page i of the
        // pager.
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        tabList.add(new TabEntity(getString(R.string.information)));
        tabList.add(new TabEntity(getString(R.string.follow_up)));
        mPresenter = new LinkmanDetailPresenter(this);
        mFragments = new ArrayList<>();
        mInformationFragment = InformationFragment.getInstance(mPresenter);
        mFragments.add(mInformationFragment);
        mFollowUpFragment = FollowUpFragment.getInstance(mPresenter,SOURCE);
        mFragments.add(mFollowUpFragment);
        mTabLayout.setTabData(tabList);
        mToolbarTabLayout.setTabData(tabList);
        // The adapter reads pages from mFragments, so both fragments must be added before this
        // line.
        mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), null));
        // Tab 0 starts out bold in both bars, matching the pager's first page.
        StringUtils.setTabTitleBold(mTabLayout, 0, true);
        StringUtils.setTabTitleBold(mToolbarTabLayout, 0, true);
        mTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        mToolbarTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        mViewpager.addOnPageChangeListener(new PageChangeListener(this));
        // View.post defers the task to a later turn of the UI thread's message queue, after this
        // setup has finished.
        mToolbar.post(new ToolbarPostTask(this));
        mScrollView.setOnScrollChangedListener(new ScrollChangedListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        getInformationData();
        getFollowUpData();
    }

    /**
     * 获取详情信息
     */
    public void getInformationData() {
        mPresenter.loadLinkmanDetail(mContactsId);
    }

    public LinkmanDetailBean getDetailBean() {
        return mLinkmanDetailBean;
    }

    /**
     * 获取跟进记录
     */
    public void getFollowUpData() {
        // The follow-up query sends the contact id as "id" and a "type" value of the string "1".
        HashMap<String, String> followupParams = new HashMap<>();
        followupParams.put("id", mContactsId);
        followupParams.put("type", String.valueOf(1));
        mPresenter.loadFollowUpList(followupParams);
    }

    /**
     * 加载详情页信息界面
     *
     * @param bean 人脉信息bean
     */
    public void setInformationData(LinkmanDetailBean bean) {
        // The bean is stored first, so the onClick guards pass from here on and getDetailBean
        // returns it.
        mLinkmanDetailBean = bean;
        LoadingViewHelper.removeLoading(mLinkman_content);
        mAdd_visit_report.setVisibility(View.VISIBLE);
        LinkmanDetailBean.DetailBean detail = bean.getDetail();
        mCardName.setText(detail.getName());

        // Falls back to the phone field when the mobile is empty. For example, mobile "" and phone
        // "12345" shows 12345; if both are empty, the phone line is hidden.
        String mobile = detail.getMobile();
        if (mobile.isEmpty()) {
            mobile = detail.getPhone();
        }
        if (mobile.isEmpty()) {
            mCardPhone.setVisibility(View.GONE);
        } else {
            mCardPhone.setVisibility(View.VISIBLE);
            mCardPhone.setText(mobile);
        }

        mCardCompanyTv.setText(detail.getCustomerName());
        // An empty remark shows "-" rather than a blank line.
        if (detail.getRemark().isEmpty()) {
            mCardRemarkTv.setText("-");
        } else {
            mCardRemarkTv.setText(detail.getRemark());
        }
        // The bean is pushed only when the information fragment is currently visible. Otherwise it
        // stays available through getDetailBean.
        if (mInformationFragment.isVisible()) mInformationFragment.setInformationData(mLinkmanDetailBean);

    }

    /**
     * 加载详情页跟进记录
     *
     * @param followUpList 跟进记录列表
     */
    public void setFollowUpData(List<FollowUpBean> followUpList) {
        // The list is not stored here, so if the follow-up fragment is not visible, this result is
        // not kept by the activity.
        if (mFollowUpFragment.isVisible()) mFollowUpFragment.setFollowUpData(followUpList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linkman_add_visit_report:
                Intent intent = new Intent(mPresenter.activity, AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                // Contact extras are added only once the detail has loaded. Before that,
                // AddReportsActivity starts with only the "VISIT_REPORT" action.
                if (mLinkmanDetailBean != null) {

                    intent.putExtra("CustomerName", mLinkmanDetailBean.getDetail().getCustomerName());
                    intent.putExtra("CustomerId", mLinkmanDetailBean.getDetail().getCustomerId());
                    intent.putExtra("Name", mLinkmanDetailBean.getDetail().getName());
                    intent.putExtra("ContactsId", mLinkmanDetailBean.getDetail().getContactsId());
                }
                startActivity(intent);
                break;
            case R.id.linkman_card_rlCompany:
                if (mLinkmanDetailBean == null) {
                    return;
                }
                Intent intent1 = new Intent(this, CompanyActivity.class);
                // CompanyActivity receives the customer id under the literal key "CUSTOMERID".
                intent1.putExtra("CUSTOMERID", mLinkmanDetailBean.getDetail().getCustomerId());
                startActivity(intent1);
                break;
            case R.id.white_toolbar_ivRight:
                if (mLinkmanDetailBean == null) {
                    return;
                }
                // Each tap inflates a fresh menu and creates a new popup. The delete item is given
                // this activity as its click listener, so its tap arrives in the menu_delete case
                // below. The drop-down is offset 10 dp left of and 10 dp below the anchor.
                View contentView = View.inflate(LinkmanDetailActivity.this, R.layout.activity_detail_menu, null);
                PopupParams params = new PopupParams();
                params.contentView = contentView;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                mQuickPop = new ConfigurablePopup(this);
                mQuickPop.setupFromParams(params);
                mQuickPop.setupFromParams(params);
                mQuickPop.setClickListener(R.id.menu_delete, this);
                mQuickPop.showAsDropDown(v, -AppUtils.dpToPx(10), AppUtils.dpToPx(10));
                break;
            case R.id.white_toolbar_ivLeft:
                finish();
                break;

            case R.id.menu_delete:
                if (mLinkmanDetailBean == null){
                    return;
                }
                // Only asks for confirmation here. What the cancel and delete buttons do is left
                // to the two listeners, each built with this activity.
                CenterDialog dialog = new CenterDialog(this);
                dialog.build();
                dialog.setMessage(getString(R.string.is_confirm_delete));
                dialog.setNegativeButton(R.string.str_cancel, new LinkmanDetailDismissClick(this));
                dialog.setPositiveButton(R.string.delete, new LinkmanDetailAddClick(this));
                dialog.show();
                break;
            case R.id.linkman_card_rlRemark:
                if (mLinkmanDetailBean == null) {
                    return;
                }
                Intent addRemarkIntent = new Intent(this, AddRemarkActivity.class);
                // Class.toString yields "class " plus the fully qualified name, here "class
                // com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity".
                addRemarkIntent.putExtra("SOURCE",LinkmanDetailActivity.class.toString());
                // The whole bean travels as an extra, which the putExtra overload accepts only for
                // a Parcelable or Serializable type.
                addRemarkIntent.putExtra(LINKMAN_DETAIL,mLinkmanDetailBean);
                startActivity(addRemarkIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the detail screen once a deletion is reported.
     */
    public void deleteSuccess(){
        finish();
    }

    /**
     * 改变标题的字体
     */
    public final void changeTitleStyle(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            StringUtils.setTabTitleBold(mTabLayout, i, false);
            mToolbarTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
        }
        StringUtils.setTabTitleBold(mTabLayout, position, true);
        StringUtils.setTabTitleBold(mToolbarTabLayout, position, true);
    }

    /**
     * Serves pages straight from mFragments by index. FragmentPagerAdapter calls getItem only for
     * a page whose fragment is not already held by the FragmentManager.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm, PageChangeListener pageListener) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
