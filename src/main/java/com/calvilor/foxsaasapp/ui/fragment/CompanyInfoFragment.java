/*
 * Shows one company's details on a tab hosted by CompanyActivity, and turns taps into follow-up
 * screens, a phone call or a clipboard copy. A static FragmentHost, set through getInstance,
 * supplies the activity. onViewCreated registers the fragment with the host and triggers the
 * activity's data load. The data then arrives in setCompanyInfoData and is kept in
 * mCustomerDetailBean for later taps. The participant and edit screens are started for a result,
 * and onActivityResult either redraws the participant line or reapplies a returned detail bean to
 * both this fragment and the activity. Calling goes through a permission helper, which gets the
 * system's answer via onRequestPermissionsResult.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import app.ui.listener2.CompanyInfoCallPhonePermissions;
import app.ui.dialog2.BottomMenuPopup;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FindContactsShareEmployeeBean;
import com.calvilor.foxsaasapp.model.MyCustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.ManageMembersActivity;

import java.util.List;

public class CompanyInfoFragment extends Fragment implements View.OnClickListener {
    public static final String SOURCE = "COMPANYINFO_FRAGMENT";
    /**
     * Static, so one host is shared by every instance; getInstance must run before any instance
     * reaches onViewCreated, and a later getInstance call replaces the host for all of them.
     */
    public static FragmentHost mPresenter;
    /**
     * Last detail shown, null until setCompanyInfoData runs; the participant and visit-report taps
     * check it for null, while the edit tap passes it on as it is.
     */
    public MyCustomerDetailBean mCustomerDetailBean;
    public Unbinder unbinder;
    public TextView mType;
    public TextView mRegion;
    public TextView mAddress;
    public TextView mPhone;
    public TextView mUrl;
    public TextView mStaffSize;
    public TextView mTvParticipant;
    public BottomMenuPopup mPopupWindow;
    public CompanyActivity mActivity;
    /**
     * Phone number from the last detail; it starts empty so a tap on the phone row before data
     * arrives does nothing.
     */
    public String mPhoneNumber = "";
    /**
     * Request code for starting the edit screen, and also the result code that onActivityResult
     * treats as a returned detail.
     */
    public static final int RETURN_DETAIL = 0;

    public CompanyInfoFragment() {
    }


    public static CompanyInfoFragment getInstance(FragmentHost presenter) {
        mPresenter = presenter;
        return new CompanyInfoFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers with the host first, then casts its activity to CompanyActivity (any other
        // activity type throws ClassCastException) and triggers the activity's data load;
        // mActivity must be set here because setCompanyInfoData reads a string through it.
        mPresenter.attachCompanyInfo(this);
        mActivity = (CompanyActivity) mPresenter.getActivity();
        mActivity.getCompanyInfoData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_companyinfo, container, false);
        // Fills the TextView fields and click listeners through CompanyInfoFragment_ViewBinding;
        // the Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so a setCompanyInfoData call after this point would write to
        // null fields.
        unbinder.unbind();
    }

    public void setCompanyInfoData(MyCustomerDetailBean beanData) {
        this.mCustomerDetailBean = beanData;
        MyCustomerDetailBean.DetailBean bean = beanData.getDetail();
        // Industry falls back to the broader field only when the detail is an empty string, not
        // when it is null; if the result is null or empty, the TextView keeps its old text, unlike
        // the address, phone, site and staff rows, which show "-".
        String type = bean.getIndustryDetail();
        if (type != null && type.isEmpty())
            type = bean.getIndustry();
        if (type != null && !type.isEmpty())
            mType.setText(type);
        String region = bean.getCity();
        // Same rule for region: a city of "" with province "X" shows "X".
        if (region != null && region.isEmpty())
            region = bean.getProvince();
        if (region != null && !region.isEmpty())
            mRegion.setText(region);

        // These four getters are dereferenced directly, so the bean must carry non-null strings
        // for them.
        mAddress.setText(bean.getAddress().isEmpty() ? "-" : bean.getAddress());
        mPhoneNumber = bean.getPhone();
        mPhone.setText(mPhoneNumber.isEmpty() ? "-" : mPhoneNumber);
        mUrl.setText(bean.getWebsite().isEmpty() ? "-" : bean.getWebsite());
        mStaffSize.setText(bean.getEmployeeNumber().isEmpty() ? "-" : bean.getEmployeeNumber());
        List<MyCustomerDetailBean.DetailBean.CustomerShareListBean> participants = bean.getCustomerShareList();
        // Joins participant names with a bare comma, so "A" and "B" give "A,B"; an empty list
        // shows the participant_authority string instead.
        StringBuilder nameBuilder = new StringBuilder();
        for (int i = 0; i < participants.size(); i++) {
            nameBuilder.append(participants.get(i).getUserName());
            if (i < participants.size() - 1) {
                nameBuilder.append(",");
            }
        }
        if (nameBuilder.toString().isEmpty())
            nameBuilder.append(mActivity.getString(R.string.participant_authority));
        mTvParticipant.setText(nameBuilder.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on the result code alone; 2 comes back from the members screen together with the
        // updated participant list.
        if (resultCode == 2) {
            @SuppressWarnings("unchecked")
            List<FindContactsShareEmployeeBean> participants = (List<FindContactsShareEmployeeBean>) data.getSerializableExtra("MANAGEMEMBERSACTIVITY_PARTICIPANT");
            StringBuilder nameBuilder = new StringBuilder();
            for (int i = 0; i < participants.size(); i++) {
                nameBuilder.append(participants.get(i).getUserName());
                if (i < participants.size() - 1) {
                    // Here names are joined with a comma and a space ("A, B"), unlike the bare
                    // comma used when data first loads.
                    nameBuilder.append(", ");
                }
            }
            if (nameBuilder.toString().isEmpty())
                nameBuilder.append(mActivity.getString(R.string.participant_authority));
            mTvParticipant.setText(nameBuilder.toString());
        } else if (resultCode == RETURN_DETAIL) {
            // 0 is also Activity.RESULT_CANCELED, so a cancelled edit that returns no data leaves
            // the screen as it was.
            if (data == null)
                return;
            MyCustomerDetailBean bean = (MyCustomerDetailBean) data.getSerializableExtra("COMPANY_DETAIL");
            setCompanyInfoData(bean);
            // The returned detail is pushed to the activity as well, so both hold the same company
            // data.
            mActivity.setCompanyInfoData(bean);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.companyInfo_rlPhone:
                if (mPhoneNumber.isEmpty())
                    return;
                // The popup is built once and reused on later taps; it is wired so its call, copy
                // and cancel buttons come back to this same onClick.
                if (mPopupWindow == null) {
                    mPopupWindow = new BottomMenuPopup(mPresenter.getActivity(), R.layout.information_phone_popup)
                            .bindClickListeners(this)
                            .reset()
                            .show();
                } else
                    mPopupWindow.show();
                break;
            case R.id.companyInfo_participant:
                // Only a loaded detail with the right flag opens member management; otherwise a
                // toast is shown.
                if (mCustomerDetailBean != null && mCustomerDetailBean.isHasRight()) {
                    intent = new Intent(mActivity, ManageMembersActivity.class);
                    intent.putExtra("SOURCE", CompanyInfoFragment.SOURCE);
                    intent.putExtra("COMPANY_DETAIL", mCustomerDetailBean);
                    startActivityForResult(intent, 2);
                } else {
                    AppUtils.showToast(R.string.has_no_right);
                }
                break;
            case R.id.companyInfo_modify_info:
                intent = new Intent(mActivity, EditCompanyActivity.class);
                intent.putExtra("COMPANY_DETAIL", mCustomerDetailBean);
                startActivityForResult(intent, RETURN_DETAIL);
                break;
            case R.id.companyInfo_add_visit_report:
                intent = new Intent(mPresenter.getActivity(), AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                // Without loaded data, the report screen still opens, just without the customer
                // name and id extras.
                if (mCustomerDetailBean != null) {
                    intent.putExtra("CustomerName", mCustomerDetailBean.getDetail().getCustomerName());
                    intent.putExtra("CustomerId", mCustomerDetailBean.getDetail().getCustomerId());
                }
                startActivity(intent);
                break;
            case R.id.information_popup_call:
                // The permission helper handles the call-permission check; the popup is closed
                // right after, whatever the outcome.
                CompanyInfoCallPhonePermissions.callPhoneWithPermission(this, mPhoneNumber);
                mPopupWindow.dismiss();
                break;
            case R.id.information_popup_cancel:
                mPopupWindow.dismiss();
                break;
            // Copies the number as plain text under the label "Label", confirms with a toast, then
            // closes the popup.
            case R.id.information_popup_copy:
                //noinspection ConstantConditions
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
                //noinspection ConstantConditions
                cm.setPrimaryClip(ClipData.newPlainText("Label", mPhoneNumber));
                AppUtils.showToast(R.string.copy_success);
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands the system's answer to the permission helper together with this fragment.
        CompanyInfoCallPhonePermissions.handlePermissionResult(this,
                requestCode, grantResults);
    }

    public void showNeverAskForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }

    public void showDeniedForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }

    public void callPhone(String phone) {
        Intent intent = new Intent();
        // ACTION_CALL dials at once, with no confirm screen, and needs the CALL_PHONE permission
        // granted; phone "12345" becomes the URI "tel:12345".
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

}
