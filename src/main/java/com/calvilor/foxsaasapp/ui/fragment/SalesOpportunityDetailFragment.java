/*
 * Shows a sales opportunity's details and participants and lets the user change the participants.
 * The detail either comes ready in the params map or is fetched by opportunityId through the inner
 * presenter. setDetail fills the views and then requests the participants through subscriber
 * classes that receive that presenter. onClick opens a ParticipantPopup at the clicked view. The
 * popup's select action starts AddMemberActivity, and its result, handled in onActivityResult,
 * refreshes the popup. Its commit, handled in onCommit, shows the new names and sends the new ids
 * to the server.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.presenter.BasePresenter;
import app.ui.listener2.DetailSubscriber;
import app.ui.listener2.SalesOpportunityParticipantSubscriber;
import app.ui.listener2.ToastSubscriber;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class SalesOpportunityDetailFragment extends Fragment implements ParticipantPopup.ParticipantListener {
    public TextView mTvOpportunityName;
    public TextView mTvCompetitor;
    public TextView mTvProgress;
    public TextView mTvImportance;
    public TextView mTvTransactionDate;
    public TextView mTvFounder;
    public TextView mTvCreatedDate;
    public TextView mTvTransactionAmount;
    public TextView mTvCustomerName;
    public RecyclerView mRvAttachment;
    public TextView mTvParticipant;
    public RelativeLayout mRlTitleCard;

    public TextView mTvPrincipalProfile;
    public TextView mTvPrincipalName;

    public Unbinder unbinder;
    /**
     * Compared with the literal opportunity in onViewCreated; the title card is shown only on a
     * match.
     */
    public String mType;
    public Activity mContext;
    /**
     * Read for the keys salesOpportunityDetailBean and opportunityId; updateData replaces the
     * whole map.
     */
    public Map<String, Object> mParams;
    public String mOpportunityId;
    public SalesOpportunityDetailBean mDetailBean;
    public SalesOpportunityPresenter mPresenter;
    /**
     * Current participants, replaced by onActivityResult, setParticipant and onCommit. It starts
     * empty so onSelect and onClick work before any load.
     */
    public List<ParticipantBean> mParticipants = new ArrayList<>();

    public ParticipantPopup mChangeParticipantPopup;

    /**
     * Keeps the activity, type and params by reference; onCreateView inflates with this activity.
     */
    public SalesOpportunityDetailFragment(Activity activity, String type, Map<String, Object> params) {
        this.mContext = activity;
        this.mType = type;
        this.mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public SalesOpportunityDetailFragment() {
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's own root layout_ attributes are not applied; the
        // container gives the view default params when it is attached.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_sales_opportunity_detail, null);
        // bind init
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before either path below, since both end in a request:
        // getOpportunityDetail directly, or getParticipants through setDetail.
        mPresenter = new SalesOpportunityPresenter();
        mDetailBean = (SalesOpportunityDetailBean) mParams.get("salesOpportunityDetailBean");
        // Without a ready bean the detail is fetched by id; with neither bean nor id nothing is
        // requested and the views stay empty.
        if (mDetailBean == null) {
            mOpportunityId = (String) mParams.get("opportunityId");
            if (mOpportunityId != null) {
                Map<String, String> params = new HashMap<>();
                params.put("opportunityId", mOpportunityId);
                mPresenter.getOpportunityDetail(params);
            }
        } else {
            mOpportunityId = mDetailBean.getOpportunityId();
            setDetail(mDetailBean);
        }
        // TextUtils.equals treats null safely, so a null type hides the title card.
        if (TextUtils.equals(mType, "opportunity")) {
            mRlTitleCard.setVisibility(View.VISIBLE);
        } else {
            mRlTitleCard.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders only when the new map holds a bean. mOpportunityId keeps its value from
     * onViewCreated, so the participant request in setDetail still uses that id.
     */
    public void updateData(Map<String, Object> params) {
        mParams = params;
        mDetailBean = (SalesOpportunityDetailBean) mParams.get("salesOpportunityDetailBean");
        if (mDetailBean != null) {
            setDetail(mDetailBean);
        }
    }

    public final void setDetail(SalesOpportunityDetailBean detailBean) {
        this.mDetailBean = detailBean;

        // The avatar text is the last two characters of the principal's name: "abcde" gives "de",
        // and a one-character name gives that character. An empty or null name leaves both
        // principal views unchanged.
        String name = detailBean.getChargeUserName();
        if (!TextUtils.isEmpty(name)) {
            int length = name.length();
            if (length >= 2) {
                mTvPrincipalProfile.setText(name.substring(length - 2));
            } else {
                mTvPrincipalProfile.setText(String.valueOf(name.charAt(0)));
            }
            mTvPrincipalName.setText(name);
        }
        mTvOpportunityName.setText(detailBean.getOpportunityName());
        mTvCustomerName.setText(detailBean.getCustomerName());
        mTvProgress.setText(detailBean.getProgress());
        mTvImportance.setText(detailBean.getImportance());
        mTvCompetitor.setText(detailBean.getCompetitor());
        mTvTransactionDate.setText(detailBean.getClosingTime());
        mTvTransactionAmount.setText(detailBean.getTransactionAmount());
        mTvFounder.setText(detailBean.getCreateByUser());
        // createTime must be a decimal number string; otherwise Long.parseLong throws
        // NumberFormatException.
        mTvCreatedDate.setText(AppUtils.formatTime(Long.parseLong(detailBean.getCreateTime())));

        // Every render requests the participants again for the current id.
        Map<String, String> params = new HashMap<>();
        params.put("opportunityId", mOpportunityId);
        mPresenter.getParticipants(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches request code 1 from onSelect and result code 1; data is read only then, and a
        // null list leaves the participants unchanged.
        if (requestCode == 1 && resultCode == 1) {
            List<FindCompanyUserBean> list = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            if (list != null) {
                // Each selected user becomes a ParticipantBean with its id and name copied.
                // Nothing is sent here: the popup is refreshed if it exists, and the server update
                // waits for onCommit.
                mParticipants.clear();
                for (int i = 0; i < list.size(); i++) {
                    FindCompanyUserBean userBean = list.get(i);
                    ParticipantBean bean = new ParticipantBean();
                    bean.setUserId(userBean.getUserId());
                    bean.setUserName(userBean.getName());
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

    @Override
    public void onSelect() {
        Intent intent = new Intent(mContext, AddMemberActivity.class);
        ArrayList<FindCompanyUserBean> list = new ArrayList<>();
        if (mParticipants != null) {
            // With three participants only indices 0 and 1 are copied into the preselection list;
            // with one or none the list is empty.
            for (int i = 0; i < mParticipants.size(); i++) {
                // 不包含最后一个参与人
                if (i < mParticipants.size() - 1) {
                    ParticipantBean participantBean = mParticipants.get(i);
                    FindCompanyUserBean userBean = new FindCompanyUserBean();
                    userBean.setUserId(participantBean.getUserId());
                    userBean.setName(participantBean.getUserName());
                    list.add(userBean);
                }
            }
        }
        intent.putExtra("SELECT_PARTICIPANT", list);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    /**
     * Needs mDetailBean for the principal name. The popup is built on the first click with this
     * fragment as both participant listener and commit listener; later clicks only refresh it with
     * the current list.
     */
    public void onClick(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("modularType", "销售商机");
        params.put("principalName", mDetailBean.getChargeUserName());
        params.put("participants", mParticipants);
        if (mChangeParticipantPopup == null) {
            mChangeParticipantPopup = new ParticipantPopup(mContext, params, this);
            mChangeParticipantPopup.setOnCommitListener(this);
        } else {
            mChangeParticipantPopup.refreshParticipants(params);
        }
        mChangeParticipantPopup.showPopup(view);
    }

    /**
     * Also writes the list into mDetailBean. Names are joined with a full-width comma, so users a
     * and b give "a，b"; an empty list shows the participant string resource instead.
     */
    public void setParticipant(List<ParticipantBean> participants) {
        mParticipants = participants;
        if (mDetailBean != null) {
            mDetailBean.setParticipants(participants);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            ParticipantBean bean = participants.get(i);
            sb.append(bean.getUserName());
            if (i < participants.size() - 1) {
                sb.append("，");
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(getString(R.string.participant));
        }
        mTvParticipant.setText(sb.toString());
    }

    /**
     * Updates the view first, then sends the ids joined by commas: ids 7 and 9 give toUserIds
     * "7,9", and an empty list sends an empty string. The opportunity id goes under the key
     * opportunityIds.
     */
    @Override
    public void onCommit(List<ParticipantBean> participantBeans) {
        mParticipants = participantBeans;
        setParticipant(participantBeans);
        Map<String, String> params = new HashMap<>();
        params.put("opportunityIds", mOpportunityId);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < participantBeans.size(); i++) {
            sb.append(participantBeans.get(i).getUserId());
            if (i < participantBeans.size() - 1) {
                sb.append(",");
            }
        }
        params.put("toUserIds", sb.toString());
        mPresenter.updateParticipants(params);
    }

    /**
     * Inner presenter bound to this fragment; each call passes its map through
     * ApiParams.buildUserParams. The two reads are wrapped with StringUtils.bindLifecycle; the
     * update is not, and it reports through ToastSubscriber.
     */
    public class SalesOpportunityPresenter extends BasePresenter {
        public final SalesOpportunityDetailFragment fragment = SalesOpportunityDetailFragment.this;
        // 获取销售商机详情
        public void getOpportunityDetail(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.bindLifecycle(this, apiService.getSalesOpportunityDetail(map)),
                    new DetailSubscriber(this));
        }

        // 获取参与人
        public void getParticipants(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.bindLifecycle(this, apiService.getSalesOpportunityParticipant(map)),
                    new SalesOpportunityParticipantSubscriber(this, SalesOpportunityDetailFragment.this.mContext));
        }

        // 更新参与人
        public void updateParticipants(Map<String, String> params) {
            Map<String, String> map = ApiParams.buildUserParams(params);
            addSubscription(apiService.updateSalesOpportunityParticipant(map),
                    new ToastSubscriber(this, SalesOpportunityDetailFragment.this.mContext));
        }
    }
}
