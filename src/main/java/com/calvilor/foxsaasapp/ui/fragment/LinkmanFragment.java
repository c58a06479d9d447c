/*
 * Shows one customer's contacts as a list inside CompanyActivity, with buttons to add a contact or
 * start a visit report for that customer. getInstance stores the presenter in a static field.
 * onCreateView binds the views. onViewCreated registers the fragment with the presenter, takes the
 * host activity, sets up the list and asks the activity for contact data. The activity later
 * pushes the data back through setContactData. Each row shows name, company, position, phone and
 * remark; call requests end in callPhone, and permission results come back through
 * onRequestPermissionsResult.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.view.FragmentHost;
import app.ui.listener2.CallPhonePermissionHelper;
import app.ui.listener2.LinkmanDetailClickListener;
import app.ui.listener2.LinkmanPhoneClickListener;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindByCustomerBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人 Fragment
 */
public class LinkmanFragment extends Fragment {

    /**
     * Set by the view binding when the view is bound and cleared to null when it is unbound in
     * onDestroyView.
     */
    public XRecyclerView mRecyclerView;

    public ContactsAdapter mContactsAdapter;
    public Unbinder unbinder;
    /**
     * Static, so every instance shares the presenter from the most recent getInstance call.
     */
    public static FragmentHost mPresenter;
    /**
     * Replaced as a whole by setContactData. The adapter reads this field directly, so it sees a
     * new list without being rebuilt.
     */
    public List<FindByCustomerBean> mCustomerBeanList = new ArrayList<>();
    /**
     * Null until onViewCreated casts the presenter's activity, so onClick and onViewCreated rely
     * on the host being a CompanyActivity.
     */
    public CompanyActivity mActivity;

    /**
     * The presenter goes into the static field rather than into fragment arguments, so it must be
     * passed before the new fragment's view is created.
     */
    public static LinkmanFragment getInstance(FragmentHost presenter) {
        mPresenter = presenter;
        return new LinkmanFragment();
    }

    /**
     * Dispatches by view id for the two buttons wired in the view binding; any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linkman_fragment_add_contact:
                mActivity.addContact();
                break;
            case R.id.linkman_fragment_add_visit_report:
                Intent intent = new Intent(mPresenter.getActivity(), AddReportsActivity.class);
                // The action string marks this launch as a visit report. Customer name and id are
                // added only when the activity already holds detail data; otherwise the report
                // opens without them.
                intent.setAction("VISIT_REPORT");
                if (mActivity.getDetailBean() != null) {
                    intent.putExtra("CustomerName", mActivity.getDetailBean().getDetail().getCustomerName());
                    intent.putExtra("CustomerId", mActivity.getDetailBean().getDetail().getCustomerId());
                }
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linkman, container, false);
        // Binding fills mRecyclerView and attaches the button listeners. The returned Unbinder is
        // kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mRecyclerView is null until a new view is created.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes only the request code and grant results, not the permission names, to the helper
        // together with this fragment.
        CallPhonePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registering first lets the presenter reach this fragment before the activity is asked
        // for data at the end of this method.
        mPresenter.attachLinkman(this);
        mActivity = (CompanyActivity) mPresenter.getActivity();
        // Both paging and pull-to-refresh are turned off, so the list shows only what
        // setContactData supplies.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        // Runs last, so the list is already configured when contact data arrives.
        mActivity.getContactData();
    }

    /**
     * The first call creates the adapter and attaches it. Later calls only notify it, because it
     * reads mCustomerBeanList from the fragment. A null list gives zero rows.
     */
    public void setContactData(List<FindByCustomerBean> pBeanList) {
        mCustomerBeanList = pBeanList;
        if (mContactsAdapter == null) {
            mContactsAdapter = new ContactsAdapter();
            mRecyclerView.setAdapter(mContactsAdapter);
        } else {
            mContactsAdapter.notifyDataSetChanged();
        }
    }

    public class ContactsAdapter extends RecyclerView.Adapter {
        /**
         * Gives code that holds only the adapter a handle on the enclosing fragment. The row
         * listeners are constructed with the adapter.
         */
        public final LinkmanFragment fragment = LinkmanFragment.this;

        @Override
        public int getItemCount() {
            return mCustomerBeanList != null ? mCustomerBeanList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pViewHolder, int pI) {
            // The cast holds because onCreateViewHolder returns only ContactViewHolder.
            ContactViewHolder holder = (ContactViewHolder) pViewHolder;
            FindByCustomerBean bean = mCustomerBeanList.get(pI);

            holder.nameView.setText(bean.getName());
            holder.companyView.setText(bean.getCustomerName());
            // Visibility is set in both branches because holders are recycled. Without that, a row
            // hidden for an earlier bean would stay hidden.
            if (bean.getPosition().isEmpty()) {
                holder.mPosition.setVisibility(View.GONE);
            } else {
                holder.mPosition.setVisibility(View.VISIBLE);
                holder.mPosition.setText(bean.getPosition());
            }
            // The mobile number wins. The landline is used only when the mobile is empty, and the
            // call button shows only if one of the two is non-empty.
            String phone = bean.getMobile();
            if (phone.isEmpty()) {
                phone = bean.getPhone();
            }
            if (phone.isEmpty()) {
                holder.callView.setVisibility(View.GONE);
                // Text is cleared so a recycled row does not keep the previous contact's number.
                holder.mobileView.setText("");
            } else {
                holder.callView.setVisibility(View.VISIBLE);
                holder.mobileView.setText(phone);
                // A new listener on each bind captures this row's number and replaces the one left
                // by the recycled row.
                holder.callView.setOnClickListener(new LinkmanPhoneClickListener(this, phone));
            }
            if (bean.getRemark().isEmpty()) {
                holder.remarkView.setVisibility(View.GONE);
            } else {
                holder.remarkView.setVisibility(View.VISIBLE);
                holder.remarkView.setText(bean.getRemark());
            }
            // The whole row opens the detail for this bean, and the listener is replaced on every
            // bind.
            holder.itemView.setOnClickListener(new LinkmanDetailClickListener(this, bean));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup pViewGroup, int pI) {
            // Inflated with the parent but not attached, so the item layout receives the list's
            // layout params.
            return new ContactViewHolder(LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_contacts_item, pViewGroup, false));
        }

        class ContactViewHolder extends RecyclerView.ViewHolder {

            public final TextView nameView;
            public final TextView mPosition;
            public final TextView mobileView;
            public final TextView companyView;
            public final TextView callView;
            public final TextView remarkView;

            public ContactViewHolder(View view) {
                super(view);
                ImageView profileView = (ImageView) view.findViewById(R.id.contacts_item_profile_photo);
                nameView = (TextView) view.findViewById(R.id.contacts_item_name);
                mPosition = (TextView) view.findViewById(R.id.contacts_item_position);
                mobileView = (TextView) view.findViewById(R.id.contacts_item_mobile);
                companyView = (TextView) view.findViewById(R.id.contacts_item_company);
                callView = (TextView) view.findViewById(R.id.contacts_item_call);
                remarkView = (TextView) view.findViewById(R.id.contacts_item_remark);
            }
        }
    }

    /**
     * ACTION_CALL dials straight away without showing the dialer, so the CALL_PHONE runtime
     * permission must already be granted.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Both denial outcomes show the same toast through the presenter's activity.
     */
    public void showNeverAskForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }

    public void showDeniedForCallPhone() {
        AppUtils.showToast(mPresenter.getActivity(), "拨打电话");
    }
}
