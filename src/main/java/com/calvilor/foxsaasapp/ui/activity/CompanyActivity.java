/*
 * Shows one customer company, with a header card for name, person in charge, shared members, level
 * and role, and three tabs in a ViewPager: contacts, information and follow-ups. Two tab strips,
 * one in the body and one in the toolbar, share one select listener, and changeTitleStyle keeps
 * their bold title in step with the page. Each onResume asks the presenter for the detail, the
 * contacts and the follow-up list again. The set* methods take those results, fill the header and
 * pass the data on to a fragment only while it is visible. The right toolbar icon opens a popup
 * with a delete item, which asks for confirmation in a dialog; deleteSuccess then closes the page.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.StringUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import app.presenter.CompanyPresenter;
import app.ui.listener.CompanyPageChangeListener;
import app.ui.listener.CompanyLayoutRunnable;
import app.ui.listener.CompanyScrollListener;
import app.ui.listener.CompanyTabSelectListener;
import app.ui.listener.CompanyQuickPopConfirmClick;
import app.ui.listener.CompanyDismissListener;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.util.LoadingViewHelper;
import app.util.StatusBarUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.model.FollowUpBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean.DetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean.DetailBean.CustomerShareListBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;
import com.calvilor.foxsaasapp.ui.view.MyScrollView;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description：客户(公司)页面<br/>
 */
public class CompanyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key; initView reads the customer id under it, and every load below is keyed by
     * that id.
     */
    public static final String CUSTOMERID = "CUSTOMERID";
    /**
     * Request code for the label editor; onActivityResult only calls super, so the refresh after
     * returning comes from onResume.
     */
    public static final int DELETE_CONTACT = 1;
    public WhiteToolBar mToolbar;
    public ImageView mIcon;
    public TextView mName;
    public TextView mLeader;
    public TextView mMember;
    public TextView mCardLevel;
    public TextView mCardType;
    public CommonTabLayout mTabLayout;
    public CommonTabLayout mToolbarTabLayout;
    public ViewPager mViewpager;
    public RelativeLayout mLinkman_content;
    public RelativeLayout mRlAdd_visit_report;
    public MyScrollView mScrollView;
    /**
     * The order is also the tab order: 0 contacts, 1 information, 2 follow-ups. The adapter and
     * changeTitleStyle both index into this list.
     */
    public ArrayList<Fragment> mFragments;

    public CompanyPresenter mPresenter;

    public String mCustomerId;
    public LinkmanFragment mLinkmanFragment;
    public CompanyInfoFragment mCompanyInfoFragment;
    public FollowUpFragment mFollowUpFragment;
    public int mToolbarTabLayoutPositionY;
    /**
     * Holds the latest menu popup, so that its delete item can route back into onClick.
     */
    public ConfigurablePopup mQuickPop;
    /**
     * Null until setCompanyInfoData runs; the menu and delete branches return early while it is
     * null.
     */
    public MyCustomerDetailBean mCustomerDetailBean;
    /**
     * Handed to FollowUpFragment as its source tag.
     */
    public static final String SOURCE = "COMPANYACTIVITY";
    /**
     * One instance is shared by both tab strips, so either strip drives the same selection.
     */
    public OnTabSelectListener tabSelectListener = new CompanyTabSelectListener(this);

    /**
     * May return null before the first detail load has finished.
     */
    public MyCustomerDetailBean getDetailBean() {
        return mCustomerDetailBean;
    }

    public void deleteSuccess() {
        finish();
    }

    /**
     * Dispatches by view id. Besides the bound views, it also receives the popup's menu_delete
     * item, because mQuickPop registers this activity for it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.white_toolbar_ivLeft:      //左边图像
                finish();
                break;
            case R.id.company_card_rlLabel:     //标签
                Intent intent = new Intent(this, EditCompanyLabelActivity.class);
                // The value is Class.toString(), which is "class " followed by the fully qualified
                // name, not the bare class name.
                intent.putExtra("SOURCE", CompanyActivity.class.toString());
                intent.putExtra("COMPANY_DETAIL", mCustomerDetailBean);
                startActivityForResult(intent, DELETE_CONTACT);
                break;
            case R.id.white_toolbar_ivRight:      //右边图像
                if (mCustomerDetailBean == null) return;
                // The menu is inflated fresh on each tap; only its delete label is changed to the
                // customer wording.
                View inflate = View.inflate(this, R.layout.activity_detail_menu, null);
                TextView tvMenuDelete = (TextView) inflate.findViewById(R.id.menu_delete);
                tvMenuDelete.setText(R.string.delete_customer);
                ConfigurablePopup popup = new ConfigurablePopup(this);
                PopupParams params = new PopupParams();
                params.contentView = inflate;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                popup.setupFromParams(params);
                popup.setupFromParams(params);
                mQuickPop = popup;
                mQuickPop.setClickListener(R.id.menu_delete, this);
                // Anchors below the icon, shifted 10dp to the left and 10dp down.
                mQuickPop.showAsDropDown(v, -AppUtils.dp2px(10), AppUtils.dp2px(10));
                break;

            case R.id.menu_delete:
                if (mCustomerDetailBean == null) return;
                CenterDialog centerDialog = new CenterDialog(this);
                centerDialog.build();
                centerDialog.setMessage(getString(R.string.is_confirm_delete));
                // Cancel and confirm each get their own listener object bound to this activity.
                centerDialog.setNegativeButton(R.string.str_cancel, new CompanyDismissListener(this));
                centerDialog.setPositiveButton(R.string.delete, new CompanyQuickPopConfirmClick(this));
                centerDialog.show();
                break;

            case R.id.company_add_visit_report:      //添加拜访计划
                // Built from the presenter's activity reference rather than this.
                Intent intent2 = new Intent(mPresenter.activity, AddReportsActivity.class);
                intent2.setAction("VISIT_REPORT");
                // Before the detail has loaded, the report screen opens with no customer name or
                // id.
                if (mCustomerDetailBean != null) {
                    intent2.putExtra("CustomerName", mCustomerDetailBean.getDetail().getCustomerName());
                    intent2.putExtra("CustomerId", mCustomerDetailBean.getDetail().getCustomerId());
                }
                CompanyActivity.this.startActivity(intent2);
                break;
        }
    }


    /**
     * Serves pages straight from mFragments by position, so the page count always matches that
     * list's size.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        public FragmentsAdapter(FragmentManager fm, CompanyPageChangeListener pageChangeListener) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_company;
    }

    /**
     * Order matters here. The presenter must exist before the fragments, because each getInstance
     * takes it, and mFragments must be filled before setAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, 0, null);
        // The loading view covers the content until setCompanyInfoData removes it.
        LoadingViewHelper.showLoading(mLinkman_content);
        ArrayList<CustomTabEntity> directionTeams = new ArrayList<CustomTabEntity>();
        directionTeams.add(new TabEntity(getString(R.string.contact)));
        directionTeams.add(new TabEntity(getString(R.string.information)));
        directionTeams.add(new TabEntity(getString(R.string.follow_up)));

        mFragments = new ArrayList();

        mPresenter = new CompanyPresenter(this);

        mLinkmanFragment = LinkmanFragment.getInstance(mPresenter);
        mFragments.add(mLinkmanFragment);

        mCompanyInfoFragment = CompanyInfoFragment.getInstance(mPresenter);
        mFragments.add(mCompanyInfoFragment);

        mFollowUpFragment = FollowUpFragment.getInstance(mPresenter, SOURCE);
        mFragments.add(mFollowUpFragment);

        mTabLayout.setTabData(directionTeams);
        mToolbarTabLayout.setTabData(directionTeams);


        // Three pages have at most two neighbours, so a limit of 3 keeps all three fragments alive
        // once created.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), null));
        // Bolds the information title first, to match the page selected further down.
        StringUtils.setTabSelected(mTabLayout, 1, true);
        StringUtils.setTabSelected(mToolbarTabLayout, 1, true);

        mTabLayout.setOnTabSelectListener(tabSelectListener);
        mToolbarTabLayout.setOnTabSelectListener(tabSelectListener);
        mViewpager.addOnPageChangeListener(new CompanyPageChangeListener(this));
        mCustomerId = getIntent().getStringExtra(CUSTOMERID);
        // The strips and the pager all start on index 1, so the information tab is the first one
        // shown.
        mTabLayout.setCurrentTab(1);
        mToolbarTabLayout.setCurrentTab(1);
        mViewpager.setCurrentItem(1);


        // Posting defers CompanyLayoutRunnable until the toolbar has gone through layout.
        mToolbar.post(new CompanyLayoutRunnable(this));
        mScrollView.setOnScrollChangedListener(new CompanyScrollListener(this));
    }

    /**
     * Clears the bold on every title in both strips, then bolds only position. With position 2,
     * titles 0 and 1 end up plain and title 2 bold. The loop bound relies on there being as many
     * tabs as fragments.
     */
    public final void changeTitleStyle(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            StringUtils.setTabSelected(mTabLayout, i, false);
            mToolbarTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
        }
        StringUtils.setTabSelected(mTabLayout, position, true);
        StringUtils.setTabSelected(mToolbarTabLayout, position, true);
    }

    public void getCompanyInfoData() {
        mPresenter.loadCustomerDetail(mCustomerId);
    }

    /**
     * Storing the bean enables the menu, delete and add-contact paths, which all read
     * mCustomerDetailBean.
     */
    public void setCompanyInfoData(MyCustomerDetailBean bean) {
        mCustomerDetailBean = bean;
        LoadingViewHelper.removeLoading(mLinkman_content);
        mRlAdd_visit_report.setVisibility(View.VISIBLE);

        DetailBean detail = bean.getDetail();
        mName.setText(detail.getCustomerName());
        // An empty name for the person in charge is shown as "---".
        mLeader.setText(detail.getChargeUserName().isEmpty() ? "---" : detail.getChargeUserName());

        List<CustomerShareListBean> customerShareList = detail.getCustomerShareList();
        StringBuilder sb = new StringBuilder();
        // Joins the share names with a comma only between entries; for users A, B and C the text
        // is "A,B,C". An empty list leaves the builder empty and hides the view.
        for (int i = 0; i < customerShareList.size(); i++) {
            sb.append(customerShareList.get(i).getUserName());
            if (i < customerShareList.size() - 1) {
                sb.append(",");
            }
        }

        if (sb.toString().isEmpty()) {
            mMember.setVisibility(View.GONE);
        } else {
            mMember.setVisibility(View.VISIBLE);
            mMember.setText(sb.toString());
        }

        if (detail.getCustomerType().isEmpty()) {
            mCardLevel.setVisibility(View.GONE);
        } else {
            mCardLevel.setVisibility(View.VISIBLE);
            String str = detail.getCustomerType();
            // 去掉末尾两个字符
            String substring = str.substring(0, str.length() - 2);
            mCardLevel.setText(substring);
        }

        if (detail.getRoleType().isEmpty()) {
            mCardType.setVisibility(View.GONE);
        } else {
            mCardType.setVisibility(View.VISIBLE);
            String roleType = detail.getRoleType();
            // Only CLIENT and PROVIDER set a label; any other value leaves the view visible with
            // whatever text it already had.
            if (TextUtils.equals(roleType, "CLIENT")) {
                mCardType.setText(R.string.customer);
            } else if (TextUtils.equals(roleType, "PROVIDER")) {
                mCardType.setText(R.string.supplier);
            }
        }

        // An invisible fragment does not receive the bean from here.
        if (mCompanyInfoFragment.isVisible()) {
            mCompanyInfoFragment.setCompanyInfoData(bean);
        }
    }

    public void getContactData() {
        mPresenter.loadCustomer(mCustomerId);
    }

    /**
     * Contacts reach the fragment only while it is visible.
     */
    public void setContactData(List<FindByCustomerBean> bean) {
        if (mLinkmanFragment.isVisible()) {
            mLinkmanFragment.setContactData(bean);
        }
    }

    /**
     * Sends the customer id as "id" with "type" set to "0".
     */
    public void getFollowUpData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mCustomerId);
        params.put("type", String.valueOf(0));
        mPresenter.loadCustomerOrContacts(params);
    }

    public void setFollowUpData(List<FollowUpBean> bean) {
        if (mFollowUpFragment.isVisible()) {
            mFollowUpFragment.setFollowUpData(bean);
        }
    }

    /**
     * The detail extra is null if the detail has not loaded yet.
     */
    public void addContact() {
        Intent intent = new Intent(this, EditLinkmanActivity.class);
        intent.setAction("EditLinkmanActivity_ADD");
        intent.putExtra("COMPANY_DETAIL", mCustomerDetailBean);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads all three data sets each time the page returns to the front, so changes made in the
     * label, contact or report screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCompanyInfoData();
        getContactData();
        getFollowUpData();
    }

}
