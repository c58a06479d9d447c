/*
 * Shows one contact's detail fields and turns row taps into calls, clipboard copies and screens
 * for editing, sharing and visit reports. Creation goes through getInstance, which stores the host
 * in a static field; onViewCreated then attaches to that host, casts its activity to
 * LinkmanDetailActivity and asks it for data, which comes back through setInformationData. The
 * displayed text doubles as state, because "-" marks an empty field and onClick reads the mobile
 * and phone numbers back from their TextViews. One bottom popup serves both number rows, and
 * mPhoneNumber holds whichever number was tapped last until a popup button uses it.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.view.FragmentHost;
import app.ui.listener2.CallPhonePermissions;
import app.ui.dialog2.BottomMenuPopup;
import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

import java.util.List;

/**
 * @Description: 信息fragment
 */
public class InformationFragment extends Fragment implements View.OnClickListener {

    public TextView mDepartment;
    public TextView mPosition;
    public TextView mMobile;
    public TextView mPhone;
    public TextView mEmail;
    public TextView mWechat;
    public TextView mQQ;
    public TextView mTvParticipant;

    public Unbinder unbinder;

    /**
     * Written by the mobile and phone row taps and read by the popup's call and copy buttons.
     */
    public String mPhoneNumber; //拨打的电话号码

    public static final String SOURCE = "INFORMATION_FRAGMENT";

    public BottomMenuPopup mPopupWindow;

    public LinkmanDetailActivity mActivity;
    public LinkmanDetailBean.DetailBean mDetailBean;
    public LinkmanDetailBean mLinkmanDetailBean;

    /**
     * Static, so every instance shares the host passed to the most recent getInstance, including
     * instances the system recreates through the no-argument constructor.
     */
    public static FragmentHost mPresenter;

    /**
     * The presenter must be stored here before the fragment's view is created, because
     * onViewCreated uses it straight away.
     */
    public static InformationFragment getInstance(FragmentHost presenter) {
        //注意这里特殊处理给Presenter赋值
        mPresenter = presenter;

        return new InformationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter.attachInformation(this);
        // The host's activity must be a LinkmanDetailActivity, or this cast throws.
        mActivity = (LinkmanDetailActivity) mPresenter.getActivity();
        mActivity.getInformationData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every getter here must return a non-null string, since isEmpty is called on each; empty
     * values show "-", which onClick treats as "no number". Participant names are joined with ",
     * ", so names A and B become "A, B"; an empty list shows the participant_authority string
     * instead.
     */
    public void setInformationData(LinkmanDetailBean data) {
        mLinkmanDetailBean = data;
        mDetailBean = data.getDetail();
        String department = mDetailBean.getDepartment();
        mDepartment.setText(department.isEmpty() ? "-" : department);
        String position = mDetailBean.getPosition();
        mPosition.setText(position.isEmpty() ? "-" : position);
        String mobile = mDetailBean.getMobile();
        mMobile.setText(mobile.isEmpty() ? "-" : mobile);
        String phone = mDetailBean.getPhone();
        mPhone.setText(phone.isEmpty() ? "-" : phone);
        String email = mDetailBean.getEmail();
        mEmail.setText(email.isEmpty() ? "-" : email);
        String wechat = mDetailBean.getWechat();
        mWechat.setText(wechat.isEmpty() ? "-" : wechat);
        String qq = mDetailBean.getQq();
        mQQ.setText(qq.isEmpty() ? "-" : qq);

        List<LinkmanDetailBean.DetailBean.ContactsShareListBean> shareList = mDetailBean.getContactsShareList();
        StringBuilder share = new StringBuilder();
        for (int i = 0; i < shareList.size(); i++) {
            share.append(shareList.get(i).getUserName());
            if (i < shareList.size() - 1) {
                share.append(", ");
            }
        }
        String shareString = share.toString();
        // Uses mActivity, so this method must run after onViewCreated has assigned it.
        mTvParticipant.setText(shareString.isEmpty() ? mActivity.getString(R.string.participant_authority) : shareString);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results are passed back to CallPhonePermissions, which issues the request in
        // the popup's call case.
        CallPhonePermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    public void showNeverAskForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }

    public void showDeniedForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }


    /**
     * ACTION_CALL dials straight away without a confirmation screen, so the CALL_PHONE permission
     * must already be granted or startActivity throws a SecurityException.
     */
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL); //系统自带的打电话
        intent.setData(Uri.parse("tel:" + phoneNumber));

        startActivity(intent);
    }

    /**
     * Request code used for the edit screen; the participant screen uses the literal 2.
     */
    public static final int RETURN_DETAIL = 0;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.information_rlMobile:
                mPhoneNumber = mMobile.getText().toString();
                // "-" is the placeholder from setInformationData, so rows without a number open no
                // popup.
                if (!mPhoneNumber.equals("-")) {
                    if (mPopupWindow == null) {
                        // Built on the first tap and kept; later taps on either number row show
                        // the same popup, and only mPhoneNumber changes.
                        mPopupWindow = new BottomMenuPopup(mActivity, R.layout.information_phone_popup)
                                .bindClickListeners(this)
                                .reset()
                                .show();
                    } else {
                        mPopupWindow.show();
                    }
                }
                break;

            case R.id.information_rlPhone:
                mPhoneNumber = mPhone.getText().toString();
                if (!mPhoneNumber.equals("-")) {
                    if (mPopupWindow == null) {
                        mPopupWindow = new BottomMenuPopup(mActivity, R.layout.information_phone_popup)
                                .bindClickListeners(this)
                                .reset()
                                .show();
                    } else {
                        mPopupWindow.show();
                    }
                }
                break;

            case R.id.information_rlEmail:

                break;

            case R.id.information_participant:
                //权限判断
                if (mLinkmanDetailBean == null || !mLinkmanDetailBean.isHasRight()) {
                    AppUtils.showToast(R.string.has_no_right);
                } else {
                    intent = new Intent(mActivity, ManageMembersActivity.class);
                    intent.putExtra("SOURCE", SOURCE);
                    intent.putExtra("LINKMAN_DETAIL", mLinkmanDetailBean);

                    startActivityForResult(intent, 2);
                }

                break;

            case R.id.information_modify_info:
                intent = new Intent(mActivity, EditLinkmanActivity.class);
                intent.setAction("EditLinkmanActivity_EDIT");
                intent.putExtra("LINKMAN_DETAIL", mLinkmanDetailBean);
                startActivityForResult(intent, RETURN_DETAIL);

                break;

            case R.id.information_add_visit_report:
                intent = new Intent(mPresenter.getActivity(), AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                // Before data has loaded, the report screen opens without the customer and contact
                // extras.
                if (mLinkmanDetailBean != null) {
                    intent.putExtra("CustomerName", mLinkmanDetailBean.getDetail().getCustomerName());
                    intent.putExtra("CustomerId", mLinkmanDetailBean.getDetail().getCustomerId());
                    intent.putExtra("Name", mLinkmanDetailBean.getDetail().getName());
                    intent.putExtra("ContactsId", mLinkmanDetailBean.getDetail().getContactsId());
                }
                startActivity(intent);
                break;

            case R.id.information_popup_call:  //打开拨打电话的系统url
                // The popup is dismissed whether or not the call goes ahead; the permission helper
                // decides whether callPhone runs.
                CallPhonePermissions.callPhoneWithPermission(this, mPhoneNumber);
                mPopupWindow.dismiss();
                break;

            case R.id.information_popup_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", mPhoneNumber);
                // 将ClipData内容放到系统剪贴板里
                cm.setPrimaryClip(mClipData);
                AppUtils.showToast(R.string.copy_success);
                mPopupWindow.dismiss();
                break;

            case R.id.information_popup_cancel:
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
