/*
 * Shows one sales-record detail and lets the user change its participants. Detail data comes
 * either from the params map given to the constructor or from a load by serviceId through the
 * inner presenter. setDetail then fills the views and requests the participant list. Participant
 * edits flow through several steps: ParticipantPopup, then optionally AddMemberActivity and
 * onActivityResult, then onCommit, which redraws the list and sends the joined user ids to the
 * server. mParticipants, mServiceId and mDetailBean are shared state across these callbacks, and
 * mServiceId must be set before setDetail runs.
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

import app.presenter.BasePresenter;
import app.ui.listener2.SalesRecordDetailParticipantSubscriber;
import app.ui.listener2.SalesRecordDetailParticipantListSubscriber;
import app.ui.listener2.SalesRecordDetailSubscriber;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;
import app.util.StringUtils;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint check that fragments need a public no-argument constructor, because the only
 * constructor here takes arguments.
 */
@SuppressLint("ValidFragment")
public class SalesRecordDetailFragment extends Fragment
    implements ParticipantPopup.ParticipantListener {

  public TextView mTvPrincipalProfile;
  public TextView mTvPrincipalName;
  public RelativeLayout mRlTitleCard;
  public TextView mTvTheme;
  public TextView mTvCustomerName;
  public TextView mTvRelatedContract;
  public TextView mTvStatus;
  public TextView mTvServiceStartTime;
  public TextView mTvServiceEndTime;
  public TextView mTvImportance;
  public TextView mTvServiceContent;
  public RecyclerView mRvAttachment;
  public TextView mTvParticipant;
  public TextView mTvFounder;
  public TextView mTvCreatedDate;
  public Unbinder unbinder;
  public SalesRecordDetailPresenter mPresenter;
  public ParticipantPopup mChangeParticipantPopup;
  public Activity mContext;
  public String mType;
  public SalesRecordDetailBean mDetailBean;
  /**
   * Current participant list, shared by the popup, onSelect, onCommit and setParticipant.
   * onActivityResult clears and refills it in place, while onCommit and setParticipant replace the
   * reference.
   */
  public List<ParticipantBean> mParticipants = new ArrayList<>();
  public String mServiceId;
  public Map<String, Object> mParams;

  /**
   * Stores values only; views do not exist yet, so all view work waits for onViewCreated.
   */
  public SalesRecordDetailFragment(Activity activity, String type, Map<String, Object> params) {
    mContext = activity;
    mType = type;
    mParams = params;
  }

  /**
   * Needs bound views and a non-null presenter, so it may only run after onViewCreated has
   * started. It ends by requesting participants for the current mServiceId.
   */
  public final void setDetail(SalesRecordDetailBean bean) {
    mDetailBean = bean;
    String userName = mDetailBean.getChargeUserName();
    if (!TextUtils.isEmpty(userName)) {
      // the profile badge shows the last two characters of the name
      if (userName.length() >= 2) {
        // For a name of length 5, substring(3) yields the characters at indexes 3 and 4. A
        // one-character name falls to the else branch.
        mTvPrincipalProfile.setText(userName.substring(userName.length() - 2));
      } else {
        mTvPrincipalProfile.setText(String.valueOf(userName.charAt(0)));
      }
      mTvPrincipalName.setText(userName);
    }
    mTvTheme.setText(bean.getTitle());
    mTvCustomerName.setText(bean.getCustomerName());
    mTvRelatedContract.setText(bean.getSaleName());
    mTvStatus.setText(bean.getStatus());
    mTvServiceStartTime.setText(bean.getPostDate());
    mTvServiceEndTime.setText(bean.getFinishDate());
    mTvImportance.setText(bean.getImportant());
    mTvServiceContent.setText(bean.getContent());
    mTvFounder.setText(mDetailBean.getCreateByName());
    // createTime must be a numeric string of milliseconds, or Long.parseLong throws
    // NumberFormatException.
    mTvCreatedDate.setText(AppUtils.formatDate(Long.parseLong(mDetailBean.getCreateTime())));

    Map<String, String> params = new HashMap<>();
    params.put("serviceId", mServiceId);
    mPresenter.loadParticipant(params);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 1:
        // Request code 1 matches the startActivityForResult call in onSelect. The picked users are
        // converted to ParticipantBean objects and pushed into an open popup, but they are not
        // committed yet.
        if (resultCode == 1) {
          List<FindCompanyUserBean> list =
              (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");

          if (list == null) return;
          mParticipants.clear();
          ParticipantBean p;
          for (int i = 0; i < list.size(); i++) {
            FindCompanyUserBean bean = list.get(i);
            p = new ParticipantBean();
            p.setUserId(bean.getUserId());
            p.setUserName(bean.getName());
            mParticipants.add(p);
          }

          if (mChangeParticipantPopup == null) return;
          Map<String, Object> params = new HashMap<>();
          params.put("participants", mParticipants);
          mChangeParticipantPopup.refreshParticipants(params);
        }
        break;
    }
  }

  /**
   * Creates the popup once and reuses it; later calls only refresh its principal and participant
   * data before showing it anchored to the tapped view.
   */
  public void onClick(View view) {
    Map<String, Object> params = new HashMap<>();
    params.put("modularType", "\u552e\u540e\u8bb0\u5f55");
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

  @Override
  public void onCommit(List<ParticipantBean> participants) {
    mParticipants = participants;
    setParticipant(mParticipants);
    Map<String, String> params = new HashMap<>();
    params.put("serviceIds", mServiceId);
    StringBuilder stringBuilder = new StringBuilder();
    for (int i = 0; i < participants.size(); i++) {
      stringBuilder.append(participants.get(i).getUserId());
      if (i < participants.size() - 1) {
        stringBuilder.append(",");
      }
    }
    params.put("toUserIds", stringBuilder.toString());
    mPresenter.updateParticipant(params);
  }

  @SuppressLint("InflateParams")
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates with a null root, so the container's layout params are not applied; the lint
    // warning for that is suppressed above.
    View v =
        LayoutInflater.from(mContext).inflate(R.layout.fragment_sales_record_detail, null);
    // The Unbinder is kept so onDestroyView can release the view references.
    unbinder = ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onSelect() {
    Intent intent = new Intent(mContext, AddMemberActivity.class);
    ArrayList<FindCompanyUserBean> selectList = new ArrayList<>();
    if (mParticipants != null) {
      FindCompanyUserBean bean;
      for (int i = 0; i < mParticipants.size(); i++){
        if (i < mParticipants.size() - 1){
          ParticipantBean p = mParticipants.get(i);
          bean = new FindCompanyUserBean();
          bean.setUserId(p.getUserId());
          bean.setName(p.getUserName());
          selectList.add(bean);
        }
      }
    }
    intent.putExtra("SELECT_PARTICIPANT", selectList);
    startActivityForResult(intent, 1);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The presenter is created here, so loadDetail and setDetail can only run from this point
    // onward.
    mPresenter = new SalesRecordDetailPresenter();
    mDetailBean = (SalesRecordDetailBean) mParams.get("salesRecordDetailBean");
    // If no bean was passed, the detail is loaded by serviceId, and nothing loads when that id is
    // also absent. Otherwise the serviceId is taken from the bean before setDetail needs it.
    if (mDetailBean == null) {
      mServiceId = (String) mParams.get("serviceId");
      if (mServiceId != null){
        Map<String, String> params = new HashMap<>();
        params.put("serviceId", mServiceId);
        mPresenter.loadDetail(params);
      }
    } else {
      mServiceId = mDetailBean.getServiceId();
      setDetail(mDetailBean);
    }
    // The title card is shown only when the type equals "service"; TextUtils.equals also treats a
    // null mType as not equal.
    if (!TextUtils.equals(mType, "service")){
      mRlTitleCard.setVisibility(View.GONE);
    } else {
      mRlTitleCard.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Joins the names with a full-width comma, for example "A，B", and shows the participant string
   * resource when the joined text is empty. It also copies the list into mDetailBean so the bean
   * stays in step.
   */
  public void setParticipant(List<ParticipantBean> participants) {
    mParticipants = participants;
    if (mDetailBean != null) {
      mDetailBean.setParticipants(participants);
    }
    StringBuilder participant = new StringBuilder();
    for (int i = 0; i < participants.size(); i++) {
      participant.append(participants.get(i).getUserName());
      if (i < participants.size() - 1) {
        participant.append("，");
      }
    }
    if (TextUtils.isEmpty(participant.toString())) {
      participant.append(getString(R.string.participant));
    }
    mTvParticipant.setText(participant.toString());
  }

  /**
   * Replaces the params and redraws only when they carry a bean. mServiceId keeps the value set in
   * onViewCreated.
   */
  public void updateData(Map<String, Object> params) {
    mParams = params;
    mDetailBean = (SalesRecordDetailBean) mParams.get("salesRecordDetailBean");
    if (mDetailBean != null){
      setDetail(mDetailBean);
    }
  }

  /**
   * Inner class that issues the network calls for this fragment. Each request's params go through
   * ApiParams.buildUserParams and are registered with add() alongside a subscriber that receives
   * this presenter.
   */
  public class SalesRecordDetailPresenter extends BasePresenter {
    /**
     * Lets subscribers, which receive the presenter, reach the enclosing fragment.
     */
    public final SalesRecordDetailFragment fragment = SalesRecordDetailFragment.this;

    public void loadDetail(Map<String, String> params) {
      Map<String, String> map = ApiParams.buildUserParams(params);
      add(StringUtils.compose(this, apiService.getSalesRecordDetail(map)), new SalesRecordDetailParticipantSubscriber(this));
    }

    public void loadParticipant(Map<String, String> params) {
      Map<String, String> map = ApiParams.buildUserParams(params);
      add(StringUtils.compose(this, apiService.getSalesRecordParticipant(map)), new SalesRecordDetailParticipantListSubscriber(this, mContext));
    }

    public void updateParticipant(Map<String, String> params) {
      Map<String, String> map = ApiParams.buildUserParams(params);
      add(apiService.updateSalesRecordParticipant(map), new SalesRecordDetailSubscriber(this, mContext));
    }

  }
}
