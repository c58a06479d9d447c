/*
 * Shows the detail of one visit report held in a VisitReportDetailBean and lets its participant
 * list be changed and saved. initView reads the bean from mParams and fills the labels, copying
 * the share list into mParticipants; setParams reloads the same way. A click opens a
 * ParticipantPopup seeded with mParticipants. Its select action starts AddMemberActivity with
 * request code 1, and the result replaces mParticipants and refreshes the popup. Commit rebuilds
 * the report's fields with the new participant ids and sends them through VisitReportUpdater;
 * mParticipants is the state shared by the popup, the picker and the save.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.presenter.BasePresenter;
import app.ui.listener2.FollowupRecordSaveObserver;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class FollowupRecordDetailFragment extends Fragment implements ParticipantPopup.ParticipantListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and unusable after onDestroyView.
     */
    public TextView mTvPrincipalProfile;
    public TextView mTvPrincipalName;
    public TextView mTvPrincipalPosition;
    public TextView mTvTitle;
    public TextView mTvStatus;
    public TextView mTvCustomerName;
    public TextView mTvFollowupTime;
    public TextView mTvFollowupType;
    public TextView mTvContact;
    public TextView mTvParticipate;
    public TextView mTvVisitContent;
    public TextView mTvReviewer;
    public TextView mTvCcTo;
    public TextView mTvFounder;
    public TextView mTvCreatedDate;
    public RelativeLayout mRlPrincipalCard;

    /**
     * Serves as inflater context, popup owner and intent context, so it must be set before the
     * view is built.
     */
    public Activity mContext;
    /**
     * Holds the report under the key "VisitReportDetailBean"; initView shows nothing when this map
     * or that entry is null.
     */
    public HashMap<String, Object> mParams;
    public Unbinder unbinder;
    /**
     * Working participant list, filled from the share list and replaced by the picker result or a
     * popup commit; onCommit sends it as shareArray.
     */
    public List<ParticipantBean> mParticipants = new ArrayList<>();
    public ParticipantPopup mChangeParticipantPopup;
    public VisitReportDetailBean mDetailBean;

    /**
     * The params may also be given or replaced later through setParams.
     */
    public FollowupRecordDetailFragment(Activity context, HashMap<String, Object> params) {
        mContext = context;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public FollowupRecordDetailFragment() {
    }


    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root params are not applied; the fragment
        // manager still places the returned view in the container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_followup_record_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so setParams must not run after this point.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        if (mParams != null) {
            mDetailBean =  (VisitReportDetailBean) mParams.get("VisitReportDetailBean");
            if (mDetailBean != null) {
                VisitReportDetailBean.ClickCommBean clickComm = mDetailBean.getClickComm();
                if (clickComm != null) {
                    String createByName = clickComm.getCreateByName();
                    if (createByName != null) {
                        // The profile badge shows the last two characters of the creator's name,
                        // e.g. "ABCD" gives "CD"; a one-character name is shown whole.
                        if (createByName.length() >= 2) {
                            mTvPrincipalProfile.setText(createByName.substring(createByName.length() - 2));
                        } else {
                            mTvPrincipalProfile.setText(String.valueOf(createByName.charAt(0)));
                        }
                        mTvPrincipalName.setText(createByName);
                        mTvPrincipalPosition.setText(getString(R.string.founder));
                    }

                    mTvTitle.setText(clickComm.getTheme());
                    String status = "";
                    boolean canChangeParticipant = false;
                    // Status 0 and 1 leave the principal card clickable so participants can be
                    // changed; any other status shows the third label and makes it unclickable.
                    switch (clickComm.getCommStatus()) {
                        case 0:
                            status = "草稿";
                            canChangeParticipant = true;
                            break;
                        case 1:
                            status = "未审阅";
                            canChangeParticipant = true;
                            break;
                        default:
                            status = "已审阅";
                            break;
                    }
                    canChangeParticipant(canChangeParticipant);
                    mTvStatus.setText(status);

                    mTvCustomerName.setText(clickComm.getCustomerName());

                    // E.g. date value D, start 09:00 and end 10:30 give "D 09:00-10:30".
                    String followupTime = clickComm.getDateValue() + " " + clickComm.getStartTime() + "-" + clickComm.getEndTime();
                    mTvFollowupTime.setText(followupTime);//日期 + 时间段
                    mTvFollowupType.setText(clickComm.getCommType());
                    mTvContact.setText(clickComm.getContactsName());
                    mTvVisitContent.setText(clickComm.getContentValue());

                    // Cleared first so a reload through setParams does not append the share list
                    // twice.
                    mParticipants.clear();
                    List<VisitReportDetailBean.ShareListBean> shareList = mDetailBean.getShareList();
                    StringBuilder participantsName = new StringBuilder();
                    for (int i = 0; i < shareList.size(); i++) {
                        VisitReportDetailBean.ShareListBean shareListBean = shareList.get(i);
                        ParticipantBean participantBean = new ParticipantBean();
                        participantBean.setUserId(shareListBean.getUserId());
                        participantBean.setUserName(shareListBean.getUserName());
                        mParticipants.add(participantBean);
                        participantsName.append(shareListBean.getUserName());
                        // The separator goes only between names, so [Li, Wang] gives "Li,Wang" and
                        // an empty list gives an empty label.
                        if (i < shareList.size() - 1) {
                            participantsName.append(",");
                        }
                    }
                    mTvParticipate.setText(participantsName.toString());

                    // Reviewer and copy-to labels are joined the same way from the audit and send
                    // lists.
                    List<VisitReportDetailBean.AuditListBean> auditList = mDetailBean.getAuditList();
                    StringBuilder reviewNames = new StringBuilder();
                    for (int i = 0; i < auditList.size(); i++) {
                        VisitReportDetailBean.AuditListBean auditListBean = auditList.get(i);
                        reviewNames.append(auditListBean.getUserName());
                        if (i < auditList.size() - 1) {
                            reviewNames.append(",");
                        }
                    }
                    mTvReviewer.setText(reviewNames.toString());

                    List<VisitReportDetailBean.SendListBean> sendList = mDetailBean.getSendList();
                    StringBuilder ccToNames = new StringBuilder();
                    for (int i = 0; i < sendList.size(); i++) {
                        VisitReportDetailBean.SendListBean sendListBean = sendList.get(i);
                        ccToNames.append(sendListBean.getUserName());
                        if (i < sendList.size() - 1) {
                            ccToNames.append(",");
                        }
                    }
                    mTvCcTo.setText(ccToNames.toString());

                    mTvFounder.setText(clickComm.getCreateByName());
                    // The creation time is shown as date plus hours and minutes.
                    mTvCreatedDate.setText(AppUtils.formatDate(clickComm.getCreateTime(), "yyyy-MM-dd HH:mm"));
                }
            }
        }
    }

    /**
     * Only switches whether the principal card takes clicks; the popup itself is opened from
     * onClick.
     */
    public void canChangeParticipant(boolean canChange) {
        if (canChange) {
            mRlPrincipalCard.setClickable(true);
        } else {
            mRlPrincipalCard.setClickable(false);
        }
    }

    /**
     * Reruns initView at once, so call this only while the view fields are bound.
     */
    public void setParams(HashMap<String, Object> params) {
        mParams = params;
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches onSelect. A result is read only with result code 1; any other
        // leaves the participants unchanged.
        if (requestCode == 1 && resultCode == 1) {
            // The picker returns FindCompanyUserBean objects, and each one's getName becomes a
            // participant's user name.
            List<FindCompanyUserBean> users = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            if (users != null) {
                mParticipants.clear();
                for (int i = 0; i < users.size(); i++) {
                    FindCompanyUserBean itemFindCompanyUserBean = users.get(i);
                    ParticipantBean participantBean = new ParticipantBean();
                    participantBean.setUserId(itemFindCompanyUserBean.getUserId());
                    participantBean.setUserName(itemFindCompanyUserBean.getName());
                    mParticipants.add(participantBean);
                }
                // Refreshes an existing popup with the new list; with no popup yet, onClick shows
                // the list when it creates one.
                if (mChangeParticipantPopup != null) {
                    Map<String, Object> data1 = new HashMap<>();
                    data1.put("participants", mParticipants);
                    mChangeParticipantPopup.refreshParticipants(data1);
                }
            }
        }
    }

    /**
     * Replaces the working list and the participant label, and sets a fresh ArrayList copy of the
     * detail bean's send list back on it.
     */
    public void setParticipant(List<ParticipantBean> participants) {
        mParticipants = participants;
        if (mDetailBean != null) {
            ArrayList<VisitReportDetailBean.SendListBean> sendList = new ArrayList<>(mDetailBean.getSendList());
            for (ParticipantBean participant : participants) {
                participant.getUserId();
                participant.getUserName();
            }
            mDetailBean.setSendList(sendList);
        }
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            params.append(participants.get(i).getUserName());
            if (i < participants.size() - 1) {
                // Names here are joined with the full-width comma "，".
                params.append("，");
            }
        }
        mTvParticipate.setText(params.toString());
    }

    /**
     * Needs mDetailBean and its click-comm as initView leaves them. The popup is built once, with
     * this fragment as both listener and commit listener, and later clicks refresh it with the
     * current participants and principal name.
     */
    public void onClick(View view) {
        Map<String, Object> data = new HashMap<>();
        data.put("modularType", "跟进记录");
        data.put("principalName", mDetailBean.getClickComm().getCreateByName());//负责人姓名
        data.put("participants", mParticipants);
        if (mChangeParticipantPopup == null) {
            mChangeParticipantPopup = new ParticipantPopup(mContext, data, this);
            mChangeParticipantPopup.setOnCommitListener(this);
        } else {
            mChangeParticipantPopup.refreshParticipants(data);
        }
        mChangeParticipantPopup.showPopup(view);
    }

    @Override
    public void onSelect() {
        // The picked users come back in onActivityResult under the same SELECT_PARTICIPANT key.
        Intent intent = new Intent(mContext, AddMemberActivity.class);
        ArrayList<FindCompanyUserBean> users = new ArrayList<>();
        if (mParticipants != null) {
            for (int i = 0; i < mParticipants.size(); i++) {
                if (i < mParticipants.size() - 1) {
                    ParticipantBean participantBean = mParticipants.get(i);
                    FindCompanyUserBean userBean = new FindCompanyUserBean();
                    userBean.setUserId(participantBean.getUserId());
                    userBean.setName(participantBean.getUserName());
                    users.add(userBean);
                }
            }
        }
        intent.putExtra("SELECT_PARTICIPANT", users);
        // Started from the fragment, so the result reaches this fragment's onActivityResult with
        // request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onCommit(List<ParticipantBean> users) {
        mParticipants = users;
        // setParticipant also updates the label before the request is sent.
        setParticipant(users);
        /*
         * 只更改参与人
         * 所以把除参与人外的其他东西照提交
         */

        HashMap<String, String> params = new HashMap<>();

        // Every other report field is taken unchanged from mDetailBean; commTime is reformatted to
        // yyyy-MM-dd.
        params.put("commTime", AppUtils.formatDate(mDetailBean.getClickComm().getCommTime(), "yyyy-MM-dd"));
        params.put("commType", mDetailBean.getClickComm().getCommType());
        params.put("content", mDetailBean.getClickComm().getContentValue());
        // customerId and customerName are sent only when present, and contactsId goes only with a
        // non-null contactsName.
        if (mDetailBean.getClickComm().getCustomerId() != null) {
          params.put("customerId", mDetailBean.getClickComm().getCustomerId());
        }
        if (mDetailBean.getClickComm().getCustomerName() != null) {
          params.put("customerName", mDetailBean.getClickComm().getCustomerName());
        }
        params.put("startTime", mDetailBean.getClickComm().getStartTime());
        params.put("endTime", mDetailBean.getClickComm().getEndTime());

        params.put("theme", mDetailBean.getClickComm().getTheme());

        StringBuilder shareArray = new StringBuilder();
        // Ids are joined with commas, e.g. users 7 and 9 give "7,9"; an empty selection sends an
        // empty shareArray.
        for (int i = 0; i < users.size(); i++) {
            shareArray.append(users.get(i).getUserId());
            if (i < users.size() - 1) {
                shareArray.append(",");
            }
        }
        params.put("shareArray", shareArray.toString());

        if (mDetailBean.getClickComm().getContactsName() != null) {
          params.put("contactsName", mDetailBean.getClickComm().getContactsName());
          params.put("contactsId", mDetailBean.getClickComm().getContactsId());
        }

        // Reviewer and copy-to ids are resent from the detail bean in the same comma-joined form.
        List<VisitReportDetailBean.AuditListBean> reviewer = mDetailBean.getAuditList();
        StringBuilder reviewerIds = new StringBuilder();
        for (int i = 0; i < reviewer.size(); i++) {
            VisitReportDetailBean.AuditListBean participantBean = reviewer.get(i);
            reviewerIds.append(participantBean.getUserId());
            if (i < reviewer.size() - 1) {
                reviewerIds.append(",");
            }
        }
        params.put("auditIds", reviewerIds.toString());

        List<VisitReportDetailBean.SendListBean> ccTo = mDetailBean.getSendList();
        StringBuilder ccToIds = new StringBuilder();
        for (int i = 0; i < ccTo.size(); i++) {
            VisitReportDetailBean.SendListBean participantBean = ccTo.get(i);
            ccToIds.append(participantBean.getUserId());
            if (i < ccTo.size() - 1) {
                ccToIds.append(",");
            }
        }
        params.put("sendIds", ccToIds.toString());
        // The id names the record being updated.
        params.put("id", mDetailBean.getClickComm().getId());

        //单独修改参与人
        VisitReportUpdater updater = new VisitReportUpdater();
        // ApiParams.buildUserParams turns the params into the request map, and the observer
        // receives the save result together with the updater.
        Map<String, String> args = ApiParams.buildUserParams(params);
        updater.subscribe(updater.apiService.updateVisitReport(args), new FollowupRecordSaveObserver(updater, mContext));
    }

    /**
     * A BasePresenter subclass that onCommit uses to reach apiService and subscribe for the save;
     * it keeps a reference to this fragment.
     */
    public class VisitReportUpdater extends BasePresenter {
        public final FollowupRecordDetailFragment fragment = FollowupRecordDetailFragment.this;

    }
}
