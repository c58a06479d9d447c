/*
 * Shows one customer's details and lets the user change its co-participants. onViewCreated either
 * fills the views from the bean in mParams or requests it by customerId; setDetail then requests
 * the participant list. Tapping the customer card opens a ParticipantPopup that is created once
 * and refreshed afterwards; choosing members goes through AddMemberActivity, whose result replaces
 * mParticipants and refreshes the popup. Committing shows the new names and sends them to the
 * server. mParticipants is the list shared by the popup, onSelect and onActivityResult, and every
 * step replaces it rather than editing it.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.BasePresenter;
import app.ui.listener2.CustomerDetailParticipantSubscriber;
import app.ui.listener2.CustomerDetailSubscriber;
import app.ui.listener2.CustomerDetailToastSubscriber;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户信息：客户详情页的第一个tab，也是联系人、商机、合同、售后详情里的“客户信息”tab。
 * Context, type and params arrive through the constructor. On the customer screen params hold the
 * loaded AllCustomerDetailBean under "customerDetailBean"; the other screens pass only
 * "customerId" and the customer is loaded here.
 */
@SuppressLint("ValidFragment")
public class CustomerDetailFragment extends Fragment implements ParticipantPopup.ParticipantListener {

    public TextView mTvPrincipalProfile;
    public TextView mTvPrincipalName;
    public TextView mTvPrincipalPosition;
    public TextView mTvPrincipalFollowTime;
    public TextView mTvCustomerName;
    public TextView mTvCustomerTypes;
    public TextView mTvCustomerRole;
    public TextView mTvCustomerIndustryType;
    public TextView mTvCustomerPhone;
    public TextView mTvCustomerArea;
    public TextView mTvCustomerAddress;
    public TextView mTvCustomerIntroduction;
    public TextView mTvCustomerUrl;
    public TextView mTvCustomerSource;
    public TextView mTvCustomerStaffSize;
    public TextView mTvCustomerRemark;
    public TextView mTvCustomerFounder;
    public TextView mTvCustomerCreatedDate;
    public TextView mTvCustomerParticipant;
    public RelativeLayout mRlCustomerCard;

    public Activity mContext;
    public String mType;
    public Map<String, Object> mParams;
    public AllCustomerDetailBean mDetailBean;
    public DetailPresenter mPresenter;
    public ParticipantPopup mChangeParticipantPopup;
    /**
     * Starts empty so the card tap and onSelect can use it before the server list arrives.
     */
    public List<ParticipantBean> mParticipants = new ArrayList<>();
    public Unbinder unbinder;

    public CustomerDetailFragment(Activity context, String type, Map<String, Object> params) {
        this.mContext = context;
        this.mType = type;
        this.mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the constructor's activity and no parent; the framework adds the returned
        // view to the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; code that runs after this must not touch them.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new DetailPresenter();
        mDetailBean = (AllCustomerDetailBean) mParams.get("customerDetailBean");
        // A bean passed in means no detail request; only the participant request from setDetail is
        // sent.
        if (mDetailBean != null) {
            setDetail();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("customerId", (String) mParams.get("customerId"));
            mPresenter.loadDetail(params);
        }
    }

    /**
     * The customer screen pushes a reloaded bean here after an edit.
     */
    public void updateData(HashMap<String, Object> params) {
        // Replaces the whole params map, so keys from the old map not present in the new one are
        // lost.
        this.mParams = params;
        mDetailBean = (AllCustomerDetailBean) mParams.get("customerDetailBean");
        setDetail();
    }

    /**
     * Fills every field from mDetailBean, then reloads the participants.
     */
    public void setDetail() {
        //负责人
        String principalName = mDetailBean.getChargeUserName();
        // An empty or null name leaves whatever the avatar and name views already show.
        if (!TextUtils.isEmpty(principalName)) {
            // The avatar shows the last two characters of the name.
            if (principalName.length() >= 2) {
                // A name "ABCD" shows "CD" in the avatar.
                mTvPrincipalProfile.setText(principalName.substring(principalName.length() - 2));
            } else {
                mTvPrincipalProfile.setText(principalName);
            }
            mTvPrincipalName.setText(principalName);
        }
        //最近跟进时间
        mTvPrincipalFollowTime.setText(AppUtils.formatDateTime(mDetailBean.getFinalCommTime()));
        mTvCustomerName.setText(mDetailBean.getCustomerName());
        mTvCustomerTypes.setText(mDetailBean.getCustomerType());
        mTvCustomerRole.setText(mDetailBean.getRoleType());
        String industry = mDetailBean.getIndustry();
        if (!TextUtils.isEmpty(mDetailBean.getIndustryDetail())) {
            // The detail is joined with "/" only when non-empty, so an industry without detail is
            // shown unchanged.
            industry = StringUtils.concat(industry, "/", mDetailBean.getIndustryDetail());
        }
        mTvCustomerIndustryType.setText(industry);
        mTvCustomerPhone.setText(mDetailBean.getPhone());
        String area = mDetailBean.getProvince();
        if (!TextUtils.isEmpty(mDetailBean.getCity())) {
            area = StringUtils.concat(area, "/", mDetailBean.getCity());
        }
        mTvCustomerArea.setText(area);
        mTvCustomerAddress.setText(mDetailBean.getAddress());
        mTvCustomerIntroduction.setText(mDetailBean.getDescription());
        mTvCustomerUrl.setText(mDetailBean.getWebsite());
        mTvCustomerSource.setText(mDetailBean.getSource());
        mTvCustomerStaffSize.setText(mDetailBean.getEmployeeNumber());
        mTvCustomerRemark.setText(mDetailBean.getRemark());
        mTvCustomerFounder.setText(mDetailBean.getCreateByName());
        // A zero or negative time leaves the created-date view as it was.
        if (mDetailBean.getCreateTime() > 0) {
            mTvCustomerCreatedDate.setText(AppUtils.formatDate(mDetailBean.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
        }
        Map<String, String> params = new HashMap<>();
        params.put("customerId", mDetailBean.getCustomerId());
        // Reloaded on every setDetail, including after updateData, using the bean's own
        // customerId.
        mPresenter.loadParticipants(params);
    }

    /**
     * Names are joined with a full-width comma. An empty list shows the participant text instead.
     */
    public void setParticipant(List<ParticipantBean> participants) {
        mParticipants = participants;
        StringBuilder sb = new StringBuilder();
        // The separator is skipped after the last name, so A, B and C become "A，B，C".
        for (int i = 0; i < mParticipants.size(); i++) {
            sb.append(mParticipants.get(i).getUserName());
            if (i < mParticipants.size() - 1) {
                sb.append("，");
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(getString(R.string.participant));
        }
        mTvCustomerParticipant.setText(sb.toString());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_customer_card:
                // Nothing to show until the customer has loaded.
                if (mDetailBean == null) {
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("modularType", "客户");
                params.put("principalName", mDetailBean.getChargeUserName());
                params.put("participants", mParticipants);
                // The fragment is passed as the listener to the constructor and set again as the
                // commit listener.
                if (mChangeParticipantPopup == null) {
                    mChangeParticipantPopup = new ParticipantPopup(mContext, params, this);
                    mChangeParticipantPopup.setOnCommitListener(this);
                } else {
                    // A reused popup gets the current principal and participants each time it is
                    // opened.
                    mChangeParticipantPopup.refreshParticipants(params);
                }
                mChangeParticipantPopup.showPopup(v);
                break;
        }
    }

    @Override
    public void onSelect() {
        Intent intent = new Intent(mContext, AddMemberActivity.class);
        List<FindCompanyUserBean> participantList = new ArrayList<>();
        // The popup keeps an empty "add" entry at the end of the list; it is not a participant.
        for (int i = 0; i < mParticipants.size() - 1; i++) {
            ParticipantBean bean = mParticipants.get(i);
            FindCompanyUserBean userBean = new FindCompanyUserBean();
            userBean.setUserId(bean.getUserId());
            userBean.setName(bean.getUserName());
            participantList.add(userBean);
        }
        // The cast holds because ArrayList is Serializable.
        intent.putExtra("SELECT_PARTICIPANT", (Serializable) participantList);
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 1 come from AddMemberActivity, started in onSelect.
        if (requestCode == 1 && resultCode == 1) {
            // A missing extra gives null, which the next check skips.
            List<FindCompanyUserBean> participants = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            if (participants != null) {
                // A fresh list, so the list the popup was given earlier is not edited; the shown
                // text changes only on commit.
                mParticipants = new ArrayList<>();
                for (int i = 0; i < participants.size(); i++) {
                    FindCompanyUserBean temp = participants.get(i);
                    ParticipantBean bean = new ParticipantBean();
                    bean.setUserId(temp.getUserId());
                    bean.setUserName(temp.getName());
                    mParticipants.add(bean);
                }
                if (mChangeParticipantPopup != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("participants", mParticipants);
                    mChangeParticipantPopup.refreshParticipants(params);
                }
            }
        }
    }

    /**
     * Sends the chosen participants as the customer's share list; ids are joined with a comma.
     */
    @Override
    public void onCommit(List<ParticipantBean> participants) {
        // mDetailBean is set here because the popup only opens after the customer has loaded.
        setParticipant(participants);
        Map<String, String> params = new HashMap<>();
        params.put("customerIds", mDetailBean.getCustomerId());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            sb.append(participants.get(i).getUserId());
            if (i < participants.size() - 1) {
                sb.append(",");
            }
        }
        // Ids 7 and 9 are sent as "7,9"; an empty list sends an empty string.
        params.put("toUserIds", sb.toString());
        mPresenter.updateParticipants(params);
    }

    /**
     * An inner class so the subscribers can reach this fragment. Each request sends the map
     * returned by buildUserParams.
     */
    public class DetailPresenter extends BasePresenter {
        public CustomerDetailFragment fragment = CustomerDetailFragment.this;

        // 客户详情
        public void loadDetail(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.wrap(this, apiService.getAllCustomerDetail(params)),
                    new CustomerDetailSubscriber(this));
        }

        // 客户的共同参与人
        public void loadParticipants(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.wrap(this, apiService.getCustomerParticipant(params)),
                    new CustomerDetailParticipantSubscriber(this));
        }

        // 修改共同参与人
        public void updateParticipants(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // Sent directly, without the StringUtils.wrap step the two load requests use.
            addSubscription(apiService.updateParticipant(params),
                    new CustomerDetailToastSubscriber(this, CustomerDetailFragment.this.mContext));
        }
    }
}
