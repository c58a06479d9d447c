/*
 * Shows a customer's contacts as a list, opens a contact's detail on a row tap, and offers a call
 * button for rows that have a number. Once the view exists, the inner presenter requests the
 * contacts for the "dataId" from the constructor's params together with the given type, and
 * setContacts puts a returned list on screen. The same request runs again whenever the string
 * "refreshMyContactList" is posted on the default EventBus. The adapter is created on the first
 * non-empty result and then reused with new items, and callPhone starts a permission request for
 * placing a call.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.presenter.BasePresenter;
import app.ui.listener2.CallPhonePermissionListener;
import app.ui.listener2.CustomerContactsSubscriber;
import app.ui.listener2.CustomerPhoneClickListener;
import app.util.PermissionHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.model.CustomerContactsBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is silenced because the page gets its context, type and params through a
 * constructor with arguments; a page built by the no-argument constructor has all three null.
 */
@SuppressLint("ValidFragment")
public class CustomerContactsFragment extends Fragment {

    public RecyclerView mRvList;

    public Unbinder unbinder;
    public Activity mContext;
    public String mType;
    /**
     * Must hold a String under "dataId", since it is cast to String before every request.
     */
    public Map<String, Object> mParams;
    public ContactsPresenter mPresenter;
    public CustomerContactsAdapter mMyAdapter;

    public CustomerContactsFragment(Activity context, String type, Map<String, Object> params) {
        mContext = context;
        mType = type;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerContactsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through mContext and with no parent, so the root's layout attributes are not
        // taken from a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.unbindView(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = new ContactsPresenter();
        Map<String, String> contactsParams = new HashMap<>();
        contactsParams.put("dataId", ((String) mParams.get("dataId")));
        contactsParams.put("type", mType);
        mPresenter.loadContacts(contactsParams);

        // Registering after the first load starts means refresh only sees events posted from here
        // on.
        EventBus.getDefault().register(this);
    }

    /**
     * Receives every String posted on the bus on the main thread, but only "refreshMyContactList"
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        if (TextUtils.equals(action, "refreshMyContactList")) {
            Map<String, String> contactsParams = new HashMap<>();
            contactsParams.put("dataId", ((String) mParams.get("dataId")));
            contactsParams.put("type", mType);
            mPresenter.loadContacts(contactsParams);
        }
    }

    /**
     * Asks for the CALL_PHONE permission under the PHONE request code, handing the number to the
     * listener together with this page.
     */
    public void callPhone(String number) {
        PermissionHelper.requestPermissions(mContext, Config.RequestCode.PHONE, new String[]{android.Manifest.permission.CALL_PHONE},
                new CallPhonePermissionListener(this, number));
    }

    /**
     * A null or empty result is ignored, so rows already shown stay; the first non-empty result
     * builds the adapter, and later ones replace its items and redraw every row.
     */
    public void setContacts(List<CustomerContactsBean> contacts) {
        if (contacts != null && contacts.size() > 0) {
            if (mMyAdapter == null) {
                mMyAdapter = new CustomerContactsAdapter(contacts);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));
                mRvList.setAdapter(mMyAdapter);
            } else {
                mMyAdapter.items = contacts;
                mMyAdapter.notifyDataSetChanged();
            }
        }
    }

    public class ContactsPresenter extends BasePresenter {
        public final CustomerContactsFragment fragment = CustomerContactsFragment.this;

        public void loadContacts(Map<String, String> params) {
            params = StringUtils.putParam(params, "userId", params);

            addSubscription(StringUtils.prepareRequest(this, apiService.getCustomerContacts(params)),
                    new CustomerContactsSubscriber(this));
        }
    }

    public class CustomerContactsAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        /**
         * Exposes the outer page to code that is handed the adapter, as the call button's listener
         * is.
         */
        public CustomerContactsFragment fragment = CustomerContactsFragment.this;

        public List<CustomerContactsBean> items;

        public CustomerContactsAdapter(List<CustomerContactsBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContactsViewHolder itemViewHolder = (ContactsViewHolder) holder;

            CustomerContactsBean contact = items.get(position);
            // The bind position is stored as the row's tag so the shared click handler can find
            // the contact.
            itemViewHolder.itemView.setTag(position);

            itemViewHolder.name.setText(contact.getName());

            // The mobile number is preferred, and the other phone field is used when it is null or
            // empty. For example, mobile "" with phone "555" shows "555" with the call button
            // visible.
            String contactsPhone = contact.getMobile();
            if (TextUtils.isEmpty(contactsPhone)) {
                contactsPhone = contact.getPhone();
            }

            // With no number at all, the text is cleared and the button hidden, because a reused
            // row would otherwise still show the previous contact's number.
            if (TextUtils.isEmpty(contactsPhone)) {
                itemViewHolder.call.setVisibility(View.GONE);
                itemViewHolder.phone.setText("");
            } else {
                itemViewHolder.call.setVisibility(View.VISIBLE);
                itemViewHolder.phone.setText(contactsPhone);

                // A new listener is made on each bind so the button always carries the number of
                // the row now shown.
                itemViewHolder.call
                        .setOnClickListener(new CustomerPhoneClickListener(this, contactsPhone));
            }

            // Concatenation shows a null customer name as the text "null".
            String relatedText = mContext.getString(R.string.related_customer)
                    + ": " + contact.getCustomerName();
            itemViewHolder.relatedCustomer.setText(relatedText);

            itemViewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the tag set during binding and indexes the current items with it.
            int position = (int) v.getTag();
            CustomerContactsBean contact = items.get(position);
            Intent intent = new Intent(mContext, MyContactsDetailActivity.class);
            intent.putExtra("contactsId", contact.getContactsId());
            // The detail screen receives the contact's contactsId, and startActivity is the
            // enclosing fragment's method.
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ContactsViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.customer_contacts_list_item_view, parent, false));
        }

        class ContactsViewHolder extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView phone;
            public final TextView relatedCustomer;
            public final TextView call;

            public ContactsViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_contact_name);
                phone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
                relatedCustomer = (TextView) itemView.findViewById(R.id.tv_related_customer);
                call = (TextView) itemView.findViewById(R.id.tv_item_call);
            }
        }
    }

}
