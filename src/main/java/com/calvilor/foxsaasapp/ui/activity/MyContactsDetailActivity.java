/*
 * Runs one contact's detail screen. onCreate reads contactsId from the intent, registers with
 * EventBus and has the inner ContactPresenter load the detail with a flag marking the load as
 * initial. setDetail fills the header. When not refreshing, it builds six fragments and six
 * matching tabs in one transaction; when refreshing, it only hands the new bean to the
 * contact-info fragment. onClick handles back, two option pickers that are built lazily, and
 * calling, which first requests CALL_PHONE. An EventBus "refreshMyContactList" string reloads in
 * refresh mode, and onActivityResult transfers the contact to the first chosen participant.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;
import app.util.PermissionHelper;
import app.util.AppUtils;
import app.util.StringUtils;

import app.presenter.BasePresenter;
import app.ui.listener.ContactsActionPickerListener;
import app.ui.listener.DetailTabPageListener;
import app.ui.listener.MyContactsCallPermissionCallback;
import app.ui.listener.MyContactsDeleteSubscriber;
import app.ui.listener.MyContactsDetailSubscriber;
import app.ui.listener.MyContactsFinishSubscriber;
import app.ui.listener.MyContactsOptionsListener;
import app.util.ApiParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.ContactDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerContractFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerFollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的联系人详情界面
 */
public class MyContactsDetailActivity extends BaseActivity {

    /**
     * The order matches the tab order built in setDetail, so fragment i belongs to tab i.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public TextView mTvContactName;
    public TextView mTvContactPhone;
    public TextView mTvContactPosition;
    public CommonTabLayout mTabLayout;
    public TextView mTvMoreOperate;
    public TextView mTvContactHim;
    public LinearLayout mLlContactOperate;
    public FloatingActionButton mFabAddContact;

    /**
     * This activity is passed as context to every fragment and subscriber created here.
     */
    public MyContactsDetailActivity mContext = this;
    public LinkmanDetailBean mDetailBean;
    public String mContactsId;
    /**
     * Kept so a refresh can update this fragment in place instead of rebuilding all six.
     */
    public ContactDetailFragment mContactDetailFragment;
    public List<ParticipantBean> mParticipants;
    public ContactPresenter mPresenter;
    /**
     * Both pickers stay null until their button is first tapped, and are reused after that.
     */
    public OptionsPickerView<String> mFab_add_customerPV;
    public OptionsPickerView<String> mTv_more_operatePV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the first load adds the pages anew
        removeRestoredPages();
        // setContentView must come before ButterKnife.bind, because the binding looks up views
        // inside this layout.
        setContentView(R.layout.activity_my_contacts_detail);
        ButterKnife.bind(this);
        // EventBus keeps registered subscribers until they unregister, which happens in onDestroy.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        //获取上级页面传递过来的联系人id
        mContactsId = intent.getStringExtra("contactsId");
        // Only contactsId is set here; loadDetail adds the user parameters through
        // ApiParams.buildUserParams.
        Map<String, String> params = new HashMap<>();
        params.put("contactsId", mContactsId);
        mPresenter = new ContactPresenter();
        // false marks this as the initial load, not a refresh.
        mPresenter.loadDetail(params, false);
    }

    /**
     * 修改详情标签式样
     *
     * @param position 选项卡位置
     */
    public final void changeTitleStyle(int position) {
        // Example: with six tabs and position 2, tab 2 gets size 16 and is marked selected, while
        // tabs 0, 1, 3, 4 and 5 get size 14 and are unselected.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                StringUtils.setTabSelected(mTabLayout, i, true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                StringUtils.setTabSelected(mTabLayout, i, false);
            }
        }
    }

    /**
     * 拨打联系人电话
     *
     * @param mobile 联系人电话号码
     */
    public void callPhone(final String mobile) {
        // 申请应用拨打电话权限
        PermissionHelper.requestPermission(this, Config.RequestCode.PHONE, new String[]{
                        Manifest.permission.CALL_PHONE},
                new MyContactsCallPermissionCallback(this, mobile));
    }

    public List<ParticipantBean> getParticipants() {
        return mParticipants;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调选择人员数据返回处理
        if (requestCode == 1 && resultCode == 1) {
            Serializable serializable = data.getSerializableExtra("SELECT_PARTICIPANT");
            if (serializable != null) {
                // The unchecked cast assumes the extra is a List of FindCompanyUserBean.
                List<FindCompanyUserBean> selectParticipants = (List<FindCompanyUserBean>) serializable;
                // Only the first selected user is used. If three are picked, the contact goes to
                // the first of them.
                String toUserId = selectParticipants.get(0).getUserId();
                Map<String, String> params = new HashMap<>();
                params.put("contactsIds", mContactsId);
                params.put("toUserIds", toUserId);
                mPresenter.transferContacts(params);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新当前联系人详情页面
     *
     * @param tag 通信标识码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyContactList(String tag) {
        // Other strings posted on the bus are ignored. The id is read from the intent again, which
        // is the same source as mContactsId.
        if (TextUtils.equals("refreshMyContactList", tag)) {
            String contacts_id = getIntent().getStringExtra("contactsId");
            Map<String, String> params = new HashMap<>();
            params.put("contactsId", contacts_id);
            mPresenter.loadDetail(params, true);
        }
    }

    /**
     * 设置详情UI内容
     *
     * @param t 联系人详情响应数据实体
     * @param param 是否刷新页面
     */
    public void setDetail(LinkmanDetailBean t, boolean param) {
        // Assumes t and t.getDetail() are non-null.
        mDetailBean = t;
        LinkmanDetailBean.DetailBean detailBean = t.getDetail();
        String contactName = detailBean.getName();
        mTvContactName.setText(contactName);
        String contactPhone = detailBean.getMobile();
        if (TextUtils.isEmpty(contactPhone)) {
            contactPhone = detailBean.getMobile();
        }
        mTvContactPhone.setText(contactPhone);
        String contactPosition = detailBean.getPosition();
        // Example: position "经理" is shown as "职位: 经理", while an empty position is set as is,
        // without the prefix.
        if (!TextUtils.isEmpty(contactPosition)) {
            contactPosition = StringUtils.concat("职位: ", contactPosition);
        }
        mTvContactPosition.setText(contactPosition);
        // On refresh, mContactDetailFragment must already exist from an earlier non-refresh call,
        // or this throws.
        if (param) {
            HashMap<String, Object> map = StringUtils.buildMap("LinkmanDetailBean", mDetailBean);
            mContactDetailFragment.updateDetail(map);
        } else {
            ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

            // These titles are in the same order the fragments are added below, which keeps tab
            // index and fragment index in step.
            tabEntities.add(new TabEntity("联系人信息"));
            tabEntities.add(new TabEntity("客户信息"));
            tabEntities.add(new TabEntity("跟进记录"));
            tabEntities.add(new TabEntity("销售商机"));
            tabEntities.add(new TabEntity("合同订单"));
            tabEntities.add(new TabEntity("任务日程"));


            // One map object is passed to every fragment, and keys are added between
            // constructions. By the end it holds LinkmanDetailBean, customerId, dataId and
            // modularId.
            HashMap<String, Object> map = new HashMap<>();
            map.put("LinkmanDetailBean", mDetailBean);

            mContactDetailFragment = new ContactDetailFragment(mContext, "contacts", map);

            mFragments.add(mContactDetailFragment);

            map.put("customerId", detailBean.getCustomerId());
            mFragments.add(new CustomerDetailFragment(mContext, "contacts", map));

            // dataId and, later, modularId both carry the contact's id.
            map.put("dataId", detailBean.getContactsId());
            mFragments.add(new CustomerFollowUpFragment(mContext, "contacts", map));

            mFragments.add(new CustomerSalesOpportunityFragment(mContext, "contacts", map));

            mFragments.add(new CustomerContractFragment(mContext, "contacts", map));

            map.put("modularId", detailBean.getContactsId());
            // Unlike the others, this constructor takes no "contacts" tag.
            mFragments.add(new CustomerTaskFragment(mContext, map));


            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();


            // All six fragments go into fl_contact_detail, and every one except index 0 is hidden,
            // so the first tab's fragment is the one shown.
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment mFragment = mFragments.get(i);
                transaction.add(R.id.fl_contact_detail, mFragment);
                if (i > 0) {
                    transaction.hide(mFragment);
                }
            }

            transaction.commit();
            mTabLayout.setTabData(tabEntities);

            // Highlights tab 0 so the tab strip matches the fragment left visible.
            changeTitleStyle(0);
            // The listener gets the same FragmentManager that added the fragments.
            mTabLayout.setOnTabSelectListener(new DetailTabPageListener(this, supportFragmentManager));
        }
    }

    /**
     * Dispatches on the view id; an id not listed falls through and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.fab_add_contact: //添加按钮
                if (mFab_add_customerPV == null) {
                    // The option order sets the index the listener sees: 0 follow-up, 1
                    // opportunity, 2 contract, 3 task.
                    ArrayList<String> addOptionList = new ArrayList<>();
                    addOptionList.add("跟进记录");
                    addOptionList.add("销售商机");
                    addOptionList.add("合同订单");
                    addOptionList.add("任务日程");
                    MyContactsOptionsListener listener =
                            new MyContactsOptionsListener(this, addOptionList);
                    com.bigkoo.pickerview.configure.PickerOptions builder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    builder.context = MyContactsDetailActivity.this;
                    builder.optionsSelectListener = listener;
                    mFab_add_customerPV = new OptionsPickerView<>(builder);
                    mFab_add_customerPV.setPicker(addOptionList, null, null);
                }
                mFab_add_customerPV.show();
                break;
            case R.id.tv_more_operate: //更多操作按钮
                if (mTv_more_operatePV == null) {
                    // Index 0 is edit, 1 is transfer and 2 is delete, in the order passed to
                    // ContactsActionPickerListener.
                    ArrayList<String> options = new ArrayList<>();
                    options.add("编辑联系人");
                    options.add("转移联系人");
                    options.add("删除联系人");
                    ContactsActionPickerListener listener =
                            new ContactsActionPickerListener(this, options);
                    com.bigkoo.pickerview.configure.PickerOptions pvBuilder = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    pvBuilder.context = MyContactsDetailActivity.this;
                    pvBuilder.optionsSelectListener = listener;
                    mTv_more_operatePV = new OptionsPickerView<>(pvBuilder);
                    mTv_more_operatePV.setPicker(options, null, null);
                }
                mTv_more_operatePV.show();
                break;
            case R.id.tv_contact_him: //联系他通话
                // The call needs the detail to have loaded and a non-empty mobile. Before the
                // first load, tapping shows the toast.
                if (mDetailBean != null && !TextUtils.isEmpty(mDetailBean.getDetail().getMobile())) {
                    callPhone(mDetailBean.getDetail().getMobile());
                } else {
                    AppUtils.showToast("暂无手机可拨打");
                }
                break;
        }
    }

    /**
     * 修改状态栏颜色
     */
    @Override
    public void setStatusColor() {
        // The color is set first, then the bar is made transparent, then light status-bar mode is
        // applied, in that order.
        AppUtils.setStatusBarColor(MyContactsDetailActivity.this,
                ContextCompat.getColor(this, R.color._0E9162), 0);
        AppUtils.setStatusBarTransparent(this);
        AppUtils.setLightStatusBar(this);
    }

    /**
     * An inner class so it can reach mContext and the activity. Each request method adds user
     * parameters through ApiParams.buildUserParams before calling the api.
     */
    public class ContactPresenter extends BasePresenter {
        public final MyContactsDetailActivity activity = MyContactsDetailActivity.this;

        /**
         * 获取联系人详情请求方法
         *
         * @param params 联系人id
         * @param isRefresh 是否刷新页面
         */
        public void loadDetail(Map<String, String> params, boolean isRefresh) {
            params = ApiParams.buildUserParams(params);
            // Only the detail request is wrapped by StringUtils.applySchedulers; transfer and
            // delete pass the api call to subscribe directly.
            subscribe(StringUtils.applySchedulers(this, api.linkmanDetail(params)),
                    new MyContactsDetailSubscriber(this, mContext, isRefresh));
        }

        /**
         * 转移联系人请求方法
         *
         * @param params 转移联系人id
         */
        public void transferContacts(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // The transfer result is handled by MyContactsFinishSubscriber, built with this
            // presenter and the activity.
            subscribe(api.transferContacts(params), new MyContactsFinishSubscriber(this, mContext));
        }

        /**
         * 《我的联系人详情》删除联系人列表数据
         * @param params 用于删除联系人id
         */
        public void deleteContacts(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // The delete result is handled by MyContactsDeleteSubscriber, built with this
            // presenter and the activity.
            subscribe(api.deleteContacts(params), new MyContactsDeleteSubscriber(this, mContext));
        }
    }
}
