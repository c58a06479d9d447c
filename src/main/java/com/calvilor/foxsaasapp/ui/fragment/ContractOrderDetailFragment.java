/*
 * Shows one contract order's details and its participants. It is built with the host activity, a
 * type string and a params map. onViewCreated takes a ready detail bean from the map or requests
 * the detail by saleId through the inner presenter. setDetail fills the views and then requests
 * the participant list, which setParticipant shows as one joined line. Participant edits go
 * through ParticipantPopup: onCommit sends the new user ids, and onSelect opens AddMemberActivity,
 * whose result rebuilds mParticipants. mDetailBean, mSaleId and mParticipants are the state these
 * steps share.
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
import app.ui.listener2.ContractOrderDetailSubscriber;
import app.ui.listener2.ContractOrderParticipantUpdateSubscriber;
import app.ui.listener2.ParticipantSubscriber;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment") public class ContractOrderDetailFragment extends Fragment
    implements ParticipantPopup.ParticipantListener {
  public Activity mContext;
  public String mType;
  /**
   * Keys read here are contractOrderDetailBean, which holds a ready detail, and saleId, which is
   * used only when no bean is present.
   */
  public Map<String, Object> mParams;

  public ContractOrderDetailFragment(Activity context, String type, Map<String, Object> params) {
    mContext = context;
    mType = type;
    mParams = params;
  }

  /**
   * For the system's restore only: the detail screen removes a restored page before its view is
   * built and adds its own once the detail has loaded.
   */
  public ContractOrderDetailFragment() {
  }

  public ContractOrderDetailPresenter mPresenter;

  @SuppressLint("InflateParams") @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated from mContext with no parent; the fragment manager attaches the returned view.
    View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_contract_order_detail, null);
    unbinder=ButterKnife.bind(this,view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    mPresenter = new ContractOrderDetailPresenter();
    // mParams must be non-null here, which only the three-argument constructor ensures.
    mDetailBean = (ContractOrderDetailBean)mParams.get("contractOrderDetailBean");
    if (mDetailBean == null) {
      mSaleId = (String)mParams.get("saleId");
      // With neither a bean nor a saleId, nothing is requested and the views stay empty.
      if (mSaleId != null) {
        Map<String, String> params = new HashMap<>();
        params.put("saleId", mSaleId);
        mPresenter.loadDetail(params);
      }
    } else {
      // mSaleId is set before setDetail because setDetail uses it for the participant request.
      mSaleId = mDetailBean.getSaleId();
      setDetail(mDetailBean);
    }
    // The title card shows only when mType is exactly "sales"; a null or any other type hides it.
    if (!TextUtils.equals(mType, "sales")) {
      mRlTitleCard.setVisibility(View.GONE);
    } else {
      mRlTitleCard.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
  //--------------------------------拿数据放数据------------------------------------//

  public final void setDetail(ContractOrderDetailBean bean) {
    // The profile badge shows the last two characters of the charge user's name: "Ann Lee" gives
    // "ee" and "Li" gives "Li". A one-character name shows that character. A null or empty name
    // leaves both principal views unchanged.
    mDetailBean = bean;
    String principalName = mDetailBean.getChargeUserName();
    if (!TextUtils.isEmpty(principalName)) {
      if (principalName.length() >= 2) {
        mTvPrincipalProfile.setText(principalName.substring(principalName.length() - 2));
      } else {
        mTvPrincipalProfile.setText(String.valueOf(principalName.charAt(0)));
      }
      mTvPrincipalName.setText(principalName);
    }
    mTvContractNumber.setText(mDetailBean.getSaleNo());//合同编号
    mTvContractName.setText(mDetailBean.getSaleName());//合同名称
    mTvCustomerName.setText(mDetailBean.getCustomerName());//客户名称
    mTvContact.setText(mDetailBean.getContactsName());//联系人
    mTvRelatedOpportunity.setText(mDetailBean.getOpportunityName());//机会
    mTvContractStatus.setText(mDetailBean.getProgress());//进展状态
    mTvSignatory.setText(mDetailBean.getSaleSignedUser());//签单人
    mTvSigningDate.setText(mDetailBean.getSaleTime());//签约时间
    mTvExpiryDate.setText(mDetailBean.getExpireTime());//失效时间
    mTvImportance.setText(mDetailBean.getImportant());//合同重要度
    // The amount is shown as String.valueOf of getTotalAmount, without formatting.
    mTvContractAmount.setText(String.valueOf(
        mDetailBean.getTotalAmount()));//合同金额
    mTvFounder.setText(mDetailBean.getCreateByName());//创建人
    mTvCreatedDate.setText(AppUtils.formatDate(mDetailBean.getCreateTime()));//创建时间
    //加载参与人
    Map<String, String> map = new HashMap<>();
    map.put("saleId", mSaleId);
    // Every setDetail call, including each one from updateData, also reloads the participants for
    // the current mSaleId.
    mPresenter.loadParticipants(map);
  }

  public void updateData(Map<String, Object> params) {
    mParams = params;
    // updateData replaces mParams and redisplays only when the new map holds a bean; mSaleId keeps
    // its earlier value.
    mDetailBean = (ContractOrderDetailBean)mParams.get("contractOrderDetailBean");
    if (mDetailBean != null) {
      setDetail(mDetailBean);
    }
  }

  //--------------------------------参与人数据------------------------------------//
  public List<ParticipantBean> mParticipants = new ArrayList<>();

  public void setParticipant(List<ParticipantBean> beans) {
    mParticipants = beans;
    if (mDetailBean != null) {
      mDetailBean.setParticipants(mParticipants);
    }
    // Names are joined with a full-width comma, so A and B give "A，B". An empty list shows the
    // participant string resource instead.
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < beans.size(); i++) {
      sb.append(beans.get(i).getUserName());
      if (i < beans.size() - 1) {
        sb.append("，");
      }
    }
    if (TextUtils.isEmpty(sb.toString())) {
      sb.append(getString(R.string.participant));
    }
    mTvParticipant.setText(sb.toString());
  }

  //--------------------------------参与人事件------------------------------------//
  public void onClick(View view) {
    Map<String, Object> map = new HashMap<>();
    map.put("modularType", "合同订单");
    // Reads mDetailBean, so the detail must be loaded before this click handler runs.
    map.put("principalName", mDetailBean.getChargeUserName());
    map.put("participants", mParticipants);
    // The popup is created once, with this fragment as both its listener and its commit listener.
    // Later clicks reuse it with refreshed participants.
    if (mChangeParticipantPopup == null) {
      mChangeParticipantPopup = new ParticipantPopup(mContext, map,
          ContractOrderDetailFragment.this);
      mChangeParticipantPopup.setOnCommitListener(ContractOrderDetailFragment.this);
    } else {
      mChangeParticipantPopup.refreshParticipants(map);
    }
    mChangeParticipantPopup.showPopup(view);
  }

  public ParticipantPopup mChangeParticipantPopup;

  @Override
  public void onCommit(List<ParticipantBean> beans) {
    // The new list is shown on screen before the server update is sent, so the display does not
    // wait for a reply.
    mParticipants = beans;
    setParticipant(beans);
    HashMap<String, String> params = new HashMap<>();
    params.put("saleIds", mSaleId);
    StringBuilder sb = new StringBuilder();
    // User ids are joined with plain commas, so ids 3 and 7 give toUserIds "3,7"; an empty list
    // sends "".
    for (int i = 0; i < beans.size(); i++) {
      sb.append(beans.get(i).getUserId());
      if (i < beans.size() - 1) {
        sb.append(",");
      }
    }
    params.put("toUserIds", sb.toString());
    mPresenter.updateParticipants(params);
  }

  @Override
  public void onSelect() {
    Intent intent = new Intent(mContext, AddMemberActivity.class);
    ArrayList<FindCompanyUserBean> conditions = new ArrayList<>();
    if (mParticipants != null) {
      for (int i = 0; i < mParticipants.size(); i++)
        if (i < mParticipants.size() - 1) {
          ParticipantBean participantBean = mParticipants.get(i);
          FindCompanyUserBean findCompanyUserBean = new FindCompanyUserBean();
          findCompanyUserBean.setUserId(participantBean.getUserId());
          findCompanyUserBean.setName(participantBean.getUserName());
          conditions.add(findCompanyUserBean);
        }
    }
    intent.putExtra("SELECT_PARTICIPANT", conditions);
    // Request code 1 is what onActivityResult checks to recognise this selection's result.
    startActivityForResult(intent, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 1 is accepted; any other result, or a missing list, leaves the participants
    // as they were.
    if (requestCode == 1 && resultCode == 1) {
      List<FindCompanyUserBean> beans = (List<FindCompanyUserBean>)data.getSerializableExtra(
          "SELECT_PARTICIPANT");
      if (beans != null) {
        // The current list is cleared and refilled in place; each selected user becomes a
        // ParticipantBean with the same id and name.
        mParticipants.clear();
        for (int i = 0; i < beans.size(); i++) {
          FindCompanyUserBean bean = beans.get(i);
          ParticipantBean participantBean = new ParticipantBean();
          participantBean.setUserId(bean.getUserId());
          participantBean.setUserName(bean.getName());
          mParticipants.add(participantBean);
        }
        if (mChangeParticipantPopup != null) {
          Map<String, Object> map = new HashMap<>();
          map.put("participants", mParticipants);
          // Only the participants key is passed, so the popup receives the new list.
          mChangeParticipantPopup.refreshParticipants(map);
        }
      }
    }
  }

  //--------------------------------presenter------------------------------------//
  public class ContractOrderDetailPresenter extends BasePresenter {
    /**
     * Gives holders of this presenter a reference to the enclosing fragment.
     */
    public final ContractOrderDetailFragment fragment = ContractOrderDetailFragment.this;

    public void loadDetail(Map<String, String> params) {
      // Each of the three requests first passes its map through ApiParams.buildUserParams and then
      // subscribes a handler built with this presenter.
      Map<String,String> map = ApiParams.buildUserParams(params);
      // The detail and participant loads are wrapped with StringUtils.bind; the update call
      // below is subscribed directly.
      subscribe(StringUtils.bind(this, apiService.getContractOrderDetail(map)),
          new ContractOrderDetailSubscriber(this));
    }

    public void loadParticipants(Map<String, String> params) {
      Map<String,String> map = ApiParams.buildUserParams(params);
      subscribe(StringUtils.bind(this, apiService.getContractOrderParticipant(map)),
          new ParticipantSubscriber(this, mContext));
    }

    public void updateParticipants(Map<String, String> params) {
      Map<String,String> map = ApiParams.buildUserParams(params);
      subscribe(apiService.updateContractOrderParticipant(map),
          new ContractOrderParticipantUpdateSubscriber(this, mContext));
    }
  }

  //--------------------------------控件------------------------------------//
  public Unbinder unbinder;
  /**
   * onViewCreated, setDetail and setParticipant write to these views, so they must be bound by
   * ButterKnife.bind in onCreateView before those methods run.
   */
  public RelativeLayout mRlTitleCard;
  public TextView mTvPrincipalProfile;
  public TextView mTvPrincipalName;
  public TextView mTvContractNumber;
  public TextView mTvContractName;
  public TextView mTvCustomerName;
  public TextView mTvContact;
  public TextView mTvRelatedOpportunity;
  public TextView mTvContractStatus;
  public TextView mTvParticipant;
  public TextView mTvSignatory;
  public TextView mTvSigningDate;
  public TextView mTvExpiryDate;
  public TextView mTvImportance;
  public TextView mTvContractAmount;
  public TextView mTvFounder;
  public TextView mTvCreatedDate;
  public RecyclerView mRvAttachment;
  //---------------------------------数据------------------------------------//
  public ContractOrderDetailBean mDetailBean;
  /**
   * The sale id used for both the participant load and the participant update.
   */
  public String mSaleId;
}
