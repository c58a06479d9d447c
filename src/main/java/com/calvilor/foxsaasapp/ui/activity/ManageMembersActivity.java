/*
 * Shows and edits the list of employees sharing either a contact or a customer record. initView
 * reads the SOURCE extra and picks one of two parallel modes, contacts or customer, and that mode
 * decides which bean, presenter call, list field and adapter are used from then on. Participant
 * lists reach the screen through setContactsParticipate or setCustomerParticipate, and the
 * adapters read the activity's list fields directly rather than keeping copies. Adding members
 * opens AddMemberActivity for a result, and the returned selection replaces the list and may set a
 * change flag. The right toolbar button either sends a full record update through the presenter or
 * hands the list back to the calling screen.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.ManageMembersPresenter;
import common.main.app.ui.listener.ContactsDeleteClickListener;
import common.main.app.ui.listener.CustomerDeleteClickListener;

import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.model.FindCustomerShareEmployeeBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields below are filled by ManageMembersActivity_ViewBinding, and that must happen
 * before initView, which writes to mTvLeader, mRecyclerView and the other views straight away.
 */
public class ManageMembersActivity extends com.calvilor.foxsaasapp.ui.base.BaseActivity {

    /**
     * Extra key used twice: to send the current participant list to AddMemberActivity, and to
     * return the list to the caller in the result intent.
     */
    public static final String PARTICIPANT = "MANAGEMEMBERSACTIVITY_PARTICIPANT";

    /**
     * Serves as the request code when opening AddMemberActivity and as the result code this screen
     * sets. onActivityResult compares only the result code with it.
     */
    public static final int MANAGE_MEMBERS = 2;

    public TextView mTvLeader;

    public TextView mTvAdd;

    public XRecyclerView mRecyclerView;

    public View mEmptyView;

    public TextView mTvEmptyMsg;

    public RelativeLayout mToolbarLeft;

    /**
     * Once any returned selection differs from the current list, this flag stays true for the life
     * of the activity, even if a later selection restores the original list. It is sent to the
     * server as isUpdateShare.
     */
    public boolean mIsUpdateShare;

    /**
     * Copied from the record bean's hasRight in initView and used to show or hide the add label
     * and each row's delete icon. onClick checks the bean's own flag again instead of this copy.
     */
    public boolean mHasRight;

    /**
     * The two linkman sources select contacts mode and the two company sources select customer
     * mode. Any other value leaves both beans and both lists null, and the right toolbar button
     * then only returns an empty result.
     */
    public String mSource;

    public ManageMembersPresenter mPresenter;

    public LinkmanDetailBean mLinkmanDetailBean;
    /**
     * Filled only in contacts mode. ContactsAdapter reads this field directly, so it must be
     * replaced before the adapter is notified.
     */
    public List<FindContactsShareEmployeeBean> mContactsParticipant;

    /**
     * Filled only in customer mode and read directly by CustomerAdapter.
     */
    public List<FindCustomerShareEmployeeBean> mCustomerParticipant;
    public LinkmanDetailBean.DetailBean mLinkmanDetail;

    public ContactsAdapter mContactsAdapter;

    public MyCustomerDetailBean mCustomerDetailBean;
    public MyCustomerDetailBean.DetailBean mCompanyDetail;
    public CustomerAdapter mCustomerAdapter;
    public VisitReportDetailBean mVisitReportDetailBean;
    
    @Override
    public void initView(final Bundle savedInstanceState) {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        Intent intent = getIntent();
        mSource = intent.getStringExtra("SOURCE");
        HashMap<String, String> map = new HashMap<>();
        mPresenter = new ManageMembersPresenter(this);
        // Stays empty when the source matches neither mode, so the leader view then shows blank
        // text.
        String chargeUserName = "";
        // The matching detail extra must be present, because its bean is dereferenced at once.
        if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT")
                || TextUtils.equals(mSource, "EDITLINKMANACTIVITY")) {
            mLinkmanDetailBean = (LinkmanDetailBean) intent.getSerializableExtra("LINKMAN_DETAIL");
            mLinkmanDetail = mLinkmanDetailBean.getDetail();
            chargeUserName = mLinkmanDetail.getChargeUserName();
            String contactsId = mLinkmanDetail.getContactsId();
            mHasRight = mLinkmanDetailBean.isHasRight();
            map.put("contactsId", contactsId);
            // Requests the sharing list for this contact. The map carries only contactsId.
            mPresenter.loadContactsShareEmployee(map);
        } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT")
                || TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")) {
            mCustomerDetailBean = (MyCustomerDetailBean) intent.getSerializableExtra("COMPANY_DETAIL");
            mCompanyDetail = mCustomerDetailBean.getDetail();
            chargeUserName = mCompanyDetail.getChargeUserName();
            String customerId = mCompanyDetail.getCustomerId();
            mHasRight = mCustomerDetailBean.isHasRight();
            map.put("customerId", customerId);
            // Same request for a customer, keyed only by customerId.
            mPresenter.loadCustomerShareEmployee(map);
        }
        mTvLeader.setText(chargeUserName);

        // Pull refresh and load-more are turned off, so the list shows only what the set methods
        // supply. An empty or missing list shows mEmptyView with a "no other participants"
        // message.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setEmptyView(mEmptyView);
        mTvEmptyMsg.setText("没有其他参与人员");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        // With no matching source, mHasRight stays false and the add label is hidden.
        mTvAdd.setVisibility(mHasRight ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the list and binds it. The first call creates the adapter and attaches it; later
     * calls only notify, because the adapter reads mContactsParticipant itself. A null list gives
     * zero rows.
     */
    public void setContactsParticipate(List<FindContactsShareEmployeeBean> data) {
        mContactsParticipant = data;
        if (mContactsAdapter == null) {
            mContactsAdapter = new ContactsAdapter();
            mRecyclerView.setAdapter(mContactsAdapter);
        } else {
            mContactsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Customer-mode counterpart of setContactsParticipate, with the same create-once-then-notify
     * rule.
     */
    public void setCustomerParticipate(List<FindCustomerShareEmployeeBean> data) {
        mCustomerParticipant = data;
        if (mCustomerAdapter == null) {
            mCustomerAdapter = new CustomerAdapter();
            mRecyclerView.setAdapter(mCustomerAdapter);
        } else {
            mCustomerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that returns 2 is handled here.
        // data must then be non-null and must carry a SELECT_PARTICIPANT list.
        if (resultCode == MANAGE_MEMBERS) {
            // Unchecked cast of the selected company users. Each one is converted below, and only
            // userId and name are copied.
            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT")
                    || TextUtils.equals(mSource, "EDITLINKMANACTIVITY")) {
                List<FindContactsShareEmployeeBean> contacts = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    FindCompanyUserBean bean = list.get(i);
                    FindContactsShareEmployeeBean contactsBean = new FindContactsShareEmployeeBean();
                    contactsBean.setUserId(bean.getUserId());
                    contactsBean.setUserName(bean.getName());
                    contacts.add(contactsBean);
                }
                //判断是否有改动
                mIsUpdateShare = mIsUpdateShare || !AppUtils.isSameList(contacts, mContactsParticipant);
                mContactsParticipant = contacts;
                setContactsParticipate(contacts);
            } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT")
                    || TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")) {
                List<FindCustomerShareEmployeeBean> customers = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    FindCompanyUserBean bean = list.get(i);
                    FindCustomerShareEmployeeBean customerBean = new FindCustomerShareEmployeeBean();
                    customerBean.setUserId(bean.getUserId());
                    customerBean.setUserName(bean.getName());
                    customers.add(customerBean);
                }
                //判断是否有改动
                mIsUpdateShare = mIsUpdateShare || !AppUtils.isSameList(customers, mCustomerParticipant);
                mCustomerParticipant = customers;
                setCustomerParticipate(customers);
            }
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_manage_members;
    }

    @Override
    public void onBackPressed() {
        // Routes Back through the click listener on the toolbar's left view, so Back and the
        // toolbar arrow take one path.
        mToolbarLeft.callOnClick();
    }

    /**
     * Dispatches the three bound views by id. What the right toolbar button does depends on the
     * exact source: the two fragment sources save the whole record now, while the edit-activity
     * sources return the list to the caller.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                // Finishes without setting a result, so the caller gets RESULT_CANCELED and no
                // participant list.
                finish();
                break;
            case R.id.white_toolbar_tvRight:
                // Opened from the contact info screen. This builds the complete contact update
                // from mLinkmanDetail, adds the current participant ids and the change flag, and
                // shows a toast instead of sending if the bean lacks rights.
                if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT")) {
                    //编辑联系人
                    if (!mLinkmanDetailBean.isHasRight()) {
                        AppUtils.showToast("没有操作权限");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("contactsId", mLinkmanDetail.getContactsId());
                    map.put("customerId", mLinkmanDetail.getCustomerId());
                    map.put("customerName", mLinkmanDetail.getCustomerName());
                    // customerSearchKey is sent with the same value as customerName.
                    map.put("customerSearchKey", mLinkmanDetail.getCustomerName());
                    map.put("department", mLinkmanDetail.getDepartment());
                    map.put("email", mLinkmanDetail.getEmail());
                    // Sent as the string "true" or "false".
                    map.put("isUpdateShare", String.valueOf(mIsUpdateShare));

                    //手机号码,有多个手机号码是逗号分隔
                    List<String> mobiles = mLinkmanDetail.getMobiles();
                    // Joins with commas and no trailing separator: ["a","b","c"] gives "a,b,c", a
                    // single entry gives "a", and a null or empty list gives "".
                    StringBuilder sbMobilePhone = new StringBuilder();
                    if (mobiles != null) {
                        for (int i = 0; i < mobiles.size(); i++) {
                            sbMobilePhone.append(mobiles.get(i));
                            if (i < mobiles.size() - 1) {
                                sbMobilePhone.append(",");
                            }
                        }
                    }
                    map.put("mobiles", sbMobilePhone.toString());
                    map.put("name", mLinkmanDetail.getName());

                    //固定电话,有多个固定电话是逗号分隔
                    List<String> phones = mLinkmanDetail.getPhones();
                    // Same comma join as for mobiles.
                    StringBuilder sbPhone = new StringBuilder();
                    if (phones != null) {
                        for (int i = 0; i < phones.size(); i++) {
                            sbPhone.append(phones.get(i));
                            if (i < phones.size() - 1) {
                                sbPhone.append(",");
                            }
                        }
                    }
                    map.put("phones", sbPhone.toString());
                    map.put("position", mLinkmanDetail.getPosition());

                    map.put("qq", mLinkmanDetail.getQq());
                    map.put("remark", mLinkmanDetail.getRemark());

                    //参与人员,是多个userId用逗号分隔
                    StringBuilder sbParticipate = new StringBuilder();
                    // The null check in the loop condition leaves toUserIds empty before any list
                    // has loaded. Users with ids 7 and 9 give "7,9".
                    for (int i = 0; mContactsParticipant != null && i < mContactsParticipant.size(); i++) {
                        sbParticipate.append(mContactsParticipant.get(i).getUserId());
                        if (i < mContactsParticipant.size() - 1) {
                            sbParticipate.append(",");
                        }
                    }
                    map.put("toUserIds", sbParticipate.toString());
                    mPresenter.updateLinkman(map);
                } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT")) {
                    //编辑客户
                    if (!mCustomerDetailBean.isHasRight()) {
                        AppUtils.showToast("没有操作权限");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    MyCustomerDetailBean.DetailBean detail = mCustomerDetailBean.getDetail();
                    map.put("customerId", detail.getCustomerId());//客户编号
                    map.put("address", detail.getAddress());//详细地址
                    // area is always sent empty; it is not read from the detail.
                    map.put("area", "");//区
                    map.put("city", detail.getCity());//城市
                    map.put("customerName", detail.getCustomerName());//客户名称
                    map.put("customerType", detail.getCustomerType());
                    map.put("description", detail.getDescription());
                    map.put("employeeNumber", detail.getEmployeeNumber());
                    map.put("industry", detail.getIndustry());
                    map.put("industryDetail", detail.getIndustryDetail());
                    map.put("isUpdateShare", String.valueOf(mIsUpdateShare));//参与人是否更改
                    map.put("phone", detail.getPhone());//公司电话
                    map.put("province", detail.getProvince());//省份
                    map.put("roleType", detail.getRoleType());
                    StringBuilder sbParticipate = new StringBuilder();
                    for (int i = 0; mCustomerParticipant != null && i < mCustomerParticipant.size(); i++) {
                        sbParticipate.append(mCustomerParticipant.get(i).getUserId());
                        if (i < mCustomerParticipant.size() - 1) {
                            sbParticipate.append(",");
                        }
                    }
                    map.put("toUserIds", sbParticipate.toString());//参与人
                    map.put("website", detail.getWebsite());//公司网址
                    mPresenter.updateCustomer(map);
                } else {
                    intent = new Intent();
                    if (TextUtils.equals(mSource, "EDITLINKMANACTIVITY")
                            || TextUtils.equals(mSource, "INFORMATION_FRAGMENT")) {
                        intent.putExtra(PARTICIPANT, (Serializable) mContactsParticipant);
                    } else if (TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")
                            || TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT")) {
                        intent.putExtra(PARTICIPANT, (Serializable) mCustomerParticipant);
                    }
                    setResult(MANAGE_MEMBERS, intent);
                    finish();
                }
                break;
            case R.id.manage_members_rlAdd:
                if (TextUtils.equals(mSource, "INFORMATION_FRAGMENT")
                        || TextUtils.equals(mSource, "EDITLINKMANACTIVITY")) {
                    // Without rights the tap is silently ignored, unlike the save button, which
                    // shows a toast.
                    if (!mLinkmanDetailBean.isHasRight()) {
                        return;
                    }
                    intent = new Intent(this, AddMemberActivity.class);
                    // Both modes send the same action string. The SOURCE extra is what tells them
                    // apart.
                    intent.setAction("EditLinkmanActivity_ADD");
                    intent.putExtra("SOURCE", mSource);
                    intent.putExtra(PARTICIPANT, (Serializable) mContactsParticipant);
                    // The selection comes back through onActivityResult.
                    startActivityForResult(intent, MANAGE_MEMBERS);
                } else if (TextUtils.equals(mSource, "COMPANYINFO_FRAGMENT")
                        || TextUtils.equals(mSource, "EDITCOMPANYACTIVITY")) {
                    if (!mCustomerDetailBean.isHasRight()) {
                        return;
                    }
                    intent = new Intent(this, AddMemberActivity.class);
                    intent.setAction("EditLinkmanActivity_ADD");
                    intent.putExtra("SOURCE", mSource);
                    intent.putExtra(PARTICIPANT, (Serializable) mCustomerParticipant);
                    startActivityForResult(intent, MANAGE_MEMBERS);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen without setting a result. It is public so it can be invoked from outside
     * the activity.
     */
    public void editSuccess() {
        finish();
    }

    /**
     * Binds rows from the enclosing activity's mContactsParticipant, not from a copy, so the
     * activity must notify after replacing that list.
     */
    public class ContactsAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates the shared row layout with the application context and without attaching
            // it, as RecyclerView requires.
            View v = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_manage_members_item, parent, false);
            return new ContactsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContactsViewHolder h = (ContactsViewHolder) holder;
            FindContactsShareEmployeeBean bean = mContactsParticipant.get(position);
            h.nameView.setText(bean.getUserName());
            // The delete icon is shown only with rights, but a listener is attached to it in both
            // cases.
            if (mHasRight) {
                h.deleteView.setVisibility(View.VISIBLE);
            } else {
                h.deleteView.setVisibility(View.GONE);
            }
            // The listener receives this adapter, the row's bean and the activity.
            h.deleteView.setOnClickListener(new ContactsDeleteClickListener(this, bean, ManageMembersActivity.this));
        }

        @Override
        public int getItemCount() {
            // Reports zero rows until a list has been set.
            return mContactsParticipant != null ? mContactsParticipant.size() : 0;
        }

        /**
         * Holds one row's name text and delete icon, looked up once when the holder is created.
         */
        class ContactsViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;
            private final ImageView deleteView;

            public ContactsViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.manage_members_item_name);
                deleteView = itemView.findViewById(R.id.manage_members_ivDelete);
            }
        }
    }

    /**
     * Customer-mode twin of ContactsAdapter. It reads mCustomerParticipant and uses the same row
     * layout and the same visibility rule for the delete icon.
     */
    public class CustomerAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.activity_manage_members_item, parent, false);
            return new CustomerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CustomerViewHolder h = (CustomerViewHolder) holder;
            FindCustomerShareEmployeeBean bean = mCustomerParticipant.get(position);
            h.nameView.setText(bean.getUserName());
            if (mHasRight) {
                h.deleteView.setVisibility(View.VISIBLE);
            } else {
                h.deleteView.setVisibility(View.GONE);
            }
            // Attaches a customer-specific delete listener that gets this adapter, the row's bean
            // and the activity.
            h.deleteView.setOnClickListener(new CustomerDeleteClickListener(this, bean, ManageMembersActivity.this));
        }

        @Override
        public int getItemCount() {
            return mCustomerParticipant != null ? mCustomerParticipant.size() : 0;
        }

        class CustomerViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameView;
            private final ImageView deleteView;

            public CustomerViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.manage_members_item_name);
                deleteView = itemView.findViewById(R.id.manage_members_ivDelete);
            }
        }
    }
}
