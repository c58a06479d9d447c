/*
 * Shows one contact's details and participant list, and lets the user change participants through
 * a popup and a member picker. The hosting screen passes the detail bean inside a params map.
 * onViewCreated reads that bean, creates the inner ContactPresenter and fills the views in
 * initView, which also requests the participant list. Choosing participants runs from the popup to
 * onSelect, then AddMemberActivity, then onActivityResult, which refreshes the popup. onCommit
 * then shows the new names and sends a full contact update with the new participant ids.
 * updateDetail lets the host swap in a fresh bean and redraw once the view exists.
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
import app.ui.listener2.ContactDetailParticipantSubscriber;
import app.ui.listener2.ContactDetailMessageSubscriber;
import app.ui.popup2.ParticipantPopup;
import app.util.ApiParams;

import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.ParticipantBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ContactDetailFragment extends Fragment implements ParticipantPopup.ParticipantListener {

    public RelativeLayout mRlContactCard;
    public TextView mTvPrincipalProfile;
    public TextView mTvPrincipalName;
    public TextView mTvRelatedCustomer;
    public TextView mTvDepartment;
    public TextView mTvPosition;
    public TextView mTvMobile;
    public TextView mTvPhone;
    public TextView mTvEmail;
    public TextView mTvWechat;
    public TextView mTvQq;
    public TextView mTvImportance;
    public TextView mTvRemark;
    public TextView mTvFounder;
    public TextView mTvCreatedDate;
    /**
     * Map from the host; it must hold a LinkmanDetailBean under the key "LinkmanDetailBean".
     */
    public Map<String, Object> mParams;
    public LinkmanDetailBean mDetailBean;
    public ContactPresenter mPresenter;
    public ParticipantPopup mChangeParticipantPopup;
    /**
     * Current participants, replaced by setParticipant and onCommit and rebuilt by
     * onActivityResult.
     */
    public List<ParticipantBean> mParticipants;
    public TextView mTvParticipant;
    public TextView mTvContactName;
    /**
     * Activity from the constructor; it is used for inflation, the popup, the picker intent and
     * the subscribers, so it is null for an instance built with the empty constructor.
     */
    public Activity mContext;
    public String mType;
    public Unbinder unbinder;


    /**
     * For normal use: the host passes its activity, a type string kept in mType, and the params
     * map read in onViewCreated.
     */
    public ContactDetailFragment(Activity context, String type, Map<String, Object> params) {
        this.mContext = context;
        this.mType = type;
        this.mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public ContactDetailFragment() {
    }

    private void initView() {
        // Needs mDetailBean, mPresenter and the bound views already set; it is reached from
        // onViewCreated and from updateDetail.
        LinkmanDetailBean.DetailBean data = mDetailBean.getDetail();

        //负责人
        String principalName = data.getChargeUserName();
        if (!TextUtils.isEmpty(principalName)) {
            // The avatar shows the name's last two characters, so "abcd" gives "cd"; a
            // one-character name shows that character.
            if (principalName.length() >= 2) {
                mTvPrincipalProfile.setText(principalName.substring(principalName.length() - 2));
            } else {
                mTvPrincipalProfile.setText(String.valueOf(principalName.charAt(0)));
            }
            mTvPrincipalName.setText(principalName);
        }

        //联系人名称
        mTvContactName.setText(data.getName());
        //关联客户
        mTvRelatedCustomer.setText(data.getCustomerName());
        //部门
        mTvDepartment.setText(data.getDepartment());
        //职位
        mTvPosition.setText(data.getPosition());
        //手机
        mTvMobile.setText(data.getMobile());
        //座机
        mTvPhone.setText(data.getPhone());
        //邮箱
        mTvEmail.setText(data.getEmail());
        //微信
        mTvWechat.setText(data.getWechat());
        //QQ
        mTvQq.setText(data.getQq());
        //重要程度
        mTvImportance.setText(data.getImportant());
        //备注
        mTvRemark.setText(data.getRemark());
        //创建人
        mTvFounder.setText(data.getCreateByName());
        //创建日期
        String createTimeStr = data.getCreateTime();
        if (!TextUtils.isEmpty(createTimeStr)) {
            String timeFormat = "yyyy/MM/dd HH:mm:ss";
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
            // The stored time is a string of epoch milliseconds, formatted in the device's default
            // time zone; a non-numeric value throws NumberFormatException.
            Date date = new Date(Long.parseLong(createTimeStr));
            String d = dateFormat.format(date);
            mTvCreatedDate.setText(String.valueOf(d));
        }
        // Each render also reloads the participant list for this contact's id.
        Map<String, String> params = new HashMap<>();
        params.put("contactsId", data.getContactsId());
        mPresenter.loadParticipants(params);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the picker started by onSelect, and result code 1 marks a confirmed
        // selection.
        if (requestCode == 1 && resultCode == 1) {
            @SuppressWarnings("unchecked")
            List<FindCompanyUserBean> participants = (List<FindCompanyUserBean>) data.getSerializableExtra("SELECT_PARTICIPANT");
            if (participants != null) {
                // Rebuilt from the picker's users, copying each id and name; the popup, if it
                // exists, is then refreshed with the new list.
                mParticipants.clear();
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
     * Not an override; only the contact card id is handled, and it opens the participant popup
     * anchored to the tapped view.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_contact_card:
                Map<String, Object> params = new HashMap<>();
                params.put("modularType", "联系人");
                params.put("principalName", mDetailBean.getDetail().getChargeUserName());
                params.put("participants", mParticipants);
                // The popup is created once, with this fragment as both its participant listener
                // and commit listener; later taps refresh it with the current principal and list.
                if (mChangeParticipantPopup == null) {
                    mChangeParticipantPopup = new ParticipantPopup(mContext, params, this);
                    mChangeParticipantPopup.setOnCommitListener(this);
                } else {
                    mChangeParticipantPopup.refreshParticipants(params);
                }
                mChangeParticipantPopup.showPopup(v);
                break;
        }


    }

    @Override
    public void onCommit(List<ParticipantBean> participants) {
        mParticipants = participants;
        setParticipant(mParticipants);
        HashMap<String, String> oldParams = new HashMap<>();
        LinkmanDetailBean.DetailBean detailBean = mDetailBean.getDetail();
        oldParams.put("customerName", detailBean.getCustomerName());
        oldParams.put("customerSearchKey", detailBean.getSearchValue());
        oldParams.put("department", detailBean.getDepartment());
        oldParams.put("email", detailBean.getEmail());
        // Lists are flattened by stripping the brackets from Arrays.toString: ["111","222"] gives
        // "[111, 222]" and then "111, 222", an empty list gives "[]" and then "", and a null list
        // gives "".
        String mobiles;
        if (detailBean.getMobiles() != null) {
            mobiles = Arrays.toString(detailBean.getMobiles().toArray());
            if (!mobiles.isEmpty()) {
                int temp = mobiles.length();
                mobiles = mobiles.substring(1, temp - 1);
            }
        } else
            mobiles = "";
        oldParams.put("mobiles", mobiles);
        oldParams.put("name", detailBean.getName());
        String phones;
        if (detailBean.getPhones() != null) {
            phones = Arrays.toString(detailBean.getPhones().toArray());
            if (!phones.isEmpty()) {
                int temp = phones.length();
                phones = phones.substring(1, temp - 1);
            }
        } else
            phones = "";
        oldParams.put("phones", phones);
        oldParams.put("position", detailBean.getPosition());
        oldParams.put("qq", detailBean.getQq());
        oldParams.put("remark", detailBean.getRemark());

        // Ids are joined with a bare comma, so users 3 and 7 give "3,7".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mParticipants.size(); i++) {
            sb.append(mParticipants.get(i).getUserId());
            if (i < mParticipants.size() - 1) {
                sb.append(",");
            }
        }
        oldParams.put("toUserIds", sb.toString());
        oldParams.put("wechat", detailBean.getWechat());
        oldParams.put("customerId", detailBean.getCustomerId());
        oldParams.put("contactsId", detailBean.getContactsId());
        // Every field is sent again from the current detail together with the new participant ids,
        // with isUpdateShare set to "true".
        oldParams.put("isUpdateShare", "true");
        mPresenter.updateContact(oldParams);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's inflater and no parent, so the root's layout_ attributes
        // from the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_contact_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSelect() {
        Intent intent = new Intent(mContext, AddMemberActivity.class);
        List<FindCompanyUserBean> participantList = new ArrayList<>();
        // Only entries before the last are copied as the picker's preselection, so three
        // participants give a list of the first two.
        for (int i = 0; i < mParticipants.size(); i++) {
            int temp = mParticipants.size() - 1;
            if (i < temp) {
                ParticipantBean bean = mParticipants.get(i);
                FindCompanyUserBean userBean = new FindCompanyUserBean();
                userBean.setUserId(bean.getUserId());
                userBean.setName(bean.getUserName());
                participantList.add(userBean);
            }
        }
        intent.putExtra("SELECT_PARTICIPANT", (Serializable) participantList);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The bean and the presenter must both be set before initView runs.
        mDetailBean = (LinkmanDetailBean) mParams.get("LinkmanDetailBean");
        mPresenter = new ContactPresenter();
        initView();
    }


    public void setParticipant(List<ParticipantBean> participants) {
        mParticipants = participants;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mParticipants.size(); i++) {
            sb.append(mParticipants.get(i).getUserName());
            if (i < mParticipants.size() - 1) {
                // Names here use a full-width comma as separator, and an empty list shows the
                // participant string instead.
                sb.append("，");
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append(getString(R.string.participant));
        }
        mTvParticipant.setText(sb.toString());
    }

    /**
     * Needs the view and presenter from onViewCreated, because initView writes the TextViews and
     * loads participants through mPresenter.
     */
    public void updateDetail(Map<String, Object> params) {
        this.mParams = params;
        mDetailBean = (LinkmanDetailBean) mParams.get("LinkmanDetailBean");
        initView();

    }

    /**
     * Presenter tied to this fragment instance; its fragment field exposes the enclosing fragment.
     */
    public class ContactPresenter extends BasePresenter {
        public final ContactDetailFragment fragment = ContactDetailFragment.this;
        public void loadParticipants(Map<String, String> params) {
            // Adds the user fields via ApiParams.buildUserParams, wraps the request with
            // StringUtils.wrap, and subscribes with a handler built from this presenter and the
            // host activity.
            params = ApiParams.buildUserParams(params);
            addSubscription(StringUtils.wrap(this, apiService.getContactsParticipant(params)),
                    new ContactDetailParticipantSubscriber(this, ContactDetailFragment.this.mContext));
        }

        public void updateContact(Map<String, String> params) {
            params = ApiParams.buildUserParams(params);
            // The update request gets the same user fields but is subscribed without wrapping, and
            // its response goes to a message subscriber.
            addSubscription(apiService.linkmanUpdate(params),
                    new ContactDetailMessageSubscriber(this, ContactDetailFragment.this.mContext));
        }
    }
}
