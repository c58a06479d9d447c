/*
 * Binds one of four list kinds in a RecyclerView, chosen by the type string fixed at construction:
 * my customers, high-seas customers, potential customers or contacts. onCreateViewHolder picks the
 * layout, and ListItemViewHolder looks up only that layout's views. onBindViewHolder then casts
 * each data element to the bean class for the type and fills or hides fields. The call button and
 * delete icon carry their row's bean as a view tag and route clicks to this adapter's onClick,
 * which reads the tag back to dial a number or to open the feedback popup for deleting a potential
 * customer. The feedback reason list is loaded lazily from a saved file, falling back to a bundled
 * asset.
 */
package com.calvilor.foxsaasapp.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.StringUtils;
import app.crm.listener.CustomerFeedbackCallback;
import app.crm.listener.CustomerItemClickListener;
import app.listener.ItemClickCallback;
import app.presenter.FragmentListPresenter;
import app.util.FeedbackPopup;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;

import java.util.List;

/**
 * The adapter is its own click listener for the call button and the delete icon, so both handlers
 * live in onClick and dispatch on view id.
 */
public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ListItemViewHolder> implements View.OnClickListener {
    /**
     * Used both to inflate layouts and as the activity that dials through callPhone, so it must be
     * a CustomerActivity.
     */
    public CustomerActivity mContext;
    /**
     * Raw list whose element class must match mType. Use MyCustomerListBean.ListBean for the
     * customer and contact types, and PotentialClientListBean.PageInfoBean.ListBean for potential
     * customers; a mismatch fails with ClassCastException on bind or click.
     */
    public List mDataList;
    public ItemClickCallback mOnItemClickListener;
    /**
     * One of MY_CUSTOMERS, HIGH_SEAS_CUSTOMERS, POTENTIAL_CUSTOMERS or CONTACT. It drives layout
     * choice, view lookup, binding and click handling, so every switch on it must use the same
     * values.
     */
    public String mType;
    /**
     * Null until the first delete click, then filled by getFeedbackString.
     */
    public List<FeedBackBean.FeedbackListBean> mFeedbackList;
    /**
     * Created on the first delete click and reused for every later one.
     */
    public FeedbackPopup mFitPopupUtil;
    public FragmentListPresenter mPresenter;

    public CustomerListAdapter(CustomerActivity context, String type, List dataList, FragmentListPresenter presenter) {
        mContext = context;
        mType = type;
        mDataList = dataList;
        mPresenter = presenter;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so mDataList must be non-null whenever the RecyclerView asks for
        // the count, including after setList.
        return mDataList.size();
    }

    public void setOnItemClickListener(ItemClickCallback listener) {
        mOnItemClickListener = listener;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        // position indexes straight into mDataList, so the list must not change size without
        // setList or a notify call.
        Object object = mDataList.get(position);
        switch (mType) {
            case "MY_CUSTOMERS":
            case "HIGH_SEAS_CUSTOMERS":
                MyCustomerListBean.ListBean listBean = (MyCustomerListBean.ListBean) object;
                // String.valueOf turns a null name into the text "null" instead of throwing.
                ListItemViewHolder.getCustomerName(holder).setText(String.valueOf(listBean.getCustomerName()));
                // For these two types the contact-name view shows the person in charge rather than
                // a contact.
                ListItemViewHolder.getContactName(holder).setText(String.valueOf(listBean.getChargeUserName()));
                ListItemViewHolder.getContactPosition(holder).setVisibility(View.GONE);// 只有潜在拜访客户列表才有联系人和职位
                String industry = listBean.getIndustry();
                String industryDetail = listBean.getIndustryDetail();
                // Each branch sets visibility explicitly because holders are recycled; without the
                // VISIBLE call, a row hidden for one customer would stay hidden for the next. For
                // example, an industry of "IT" with an empty detail shows "IT", and both empty
                // hides the view.
                if (TextUtils.isEmpty(industry) && TextUtils.isEmpty(industryDetail)) {
                    ListItemViewHolder.getCustomerType(holder).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(industry)) {
                        if (!TextUtils.isEmpty(industryDetail)) {
                            industry = StringUtils.concat(industry, "", industryDetail);
                        }
                    } else {
                        industry = industryDetail;
                    }
                    ListItemViewHolder.getCustomerType(holder).setText(industry);
                    ListItemViewHolder.getCustomerType(holder).setVisibility(View.VISIBLE);
                }
                String province = listBean.getProvince();
                String cityName = listBean.getCity();
                // Location follows the same rule. It shows the province alone, the city alone, or
                // a builder seeded with the province and "/" with the city appended when both
                // exist; if neither exists, the view is hidden.
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(cityName)) {
                    ListItemViewHolder.getCity(holder).setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(listBean.getProvince())) {
                        province = listBean.getProvince();
                        if (!TextUtils.isEmpty(listBean.getCity())) {
                            province = StringUtils.joinedBuilder(province, "/").append(listBean.getCity()).toString();
                        }
                    } else {
                        province = cityName;
                    }
                    ListItemViewHolder.getCity(holder).setText(province);
                    ListItemViewHolder.getCity(holder).setVisibility(View.VISIBLE);
                }
                // The bean goes into the button's tag so onClick can find the number without
                // knowing the row position.
                if (TextUtils.isEmpty(listBean.getPhone())) {
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.GONE);
                } else {
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.VISIBLE);
                    ListItemViewHolder.getCallButton(holder).setTag(listBean);
                    ListItemViewHolder.getCallButton(holder).setOnClickListener(this);
                }
                // Only the potential-customer branch wires up the delete icon.
                ListItemViewHolder.getDeleteIcon(holder).setVisibility(View.GONE);
                break;
            case "POTENTIAL_CUSTOMERS":
                PotentialClientListBean.PageInfoBean.ListBean potentialListBean = (PotentialClientListBean.PageInfoBean.ListBean) object;
                ListItemViewHolder.getCustomerName(holder).setText(String.valueOf(potentialListBean.getCustomerName()));
                ListItemViewHolder.getContactName(holder).setText(String.valueOf(potentialListBean.getContactsName()));
                ListItemViewHolder.getContactPosition(holder).setText(String.valueOf(potentialListBean.getContactsPosition()));
                String industryType = potentialListBean.getIndustryType();
                String industryDetail1 = potentialListBean.getIndustryDetail();
                if (TextUtils.isEmpty(industryType) && TextUtils.isEmpty(industryDetail1)) {
                    ListItemViewHolder.getCustomerType(holder).setVisibility(View.GONE);
                } else {
                    String s = "";
                    if (!TextUtils.isEmpty(industryType)) {
                        s = industryType;
                        if (!TextUtils.isEmpty(industryDetail1)) {
                            s = StringUtils.concat(industryType, "", industryDetail1);
                        }
                    } else {
                        s = industryDetail1;
                    }
                    ListItemViewHolder.getCustomerType(holder).setText(s);
                    ListItemViewHolder.getCustomerType(holder).setVisibility(View.VISIBLE);
                }
                String potentialProvince = potentialListBean.getProvince();
                String potentialCity = potentialListBean.getCity();
                if (TextUtils.isEmpty(potentialProvince) && TextUtils.isEmpty(potentialCity)) {
                    ListItemViewHolder.getCity(holder).setVisibility(View.GONE);
                } else {
                    String city = "";
                    if (!TextUtils.isEmpty(potentialProvince)) {
                        city = potentialProvince;
                        if (!TextUtils.isEmpty(potentialCity)) {
                            city = StringUtils.concat(potentialProvince, "", potentialCity);
                        }
                    } else {
                        city = potentialCity;
                    }
                    ListItemViewHolder.getCity(holder).setText(city);
                    ListItemViewHolder.getCity(holder).setVisibility(View.VISIBLE);
                }
                // The button shows if either the contact's mobile or the company phone is present.
                // onClick tries the mobile first, so both rules must stay in step.
                if (!TextUtils.isEmpty(potentialListBean.getContactsMobile()) || !TextUtils.isEmpty(potentialListBean.getPhone())) {
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.VISIBLE);
                    ListItemViewHolder.getCallButton(holder).setTag(potentialListBean);
                    ListItemViewHolder.getCallButton(holder).setOnClickListener(this);
                } else {
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.GONE);
                }
                // The delete icon is not made visible here; because one adapter shows one type,
                // its visibility is left as inflated.
                ListItemViewHolder.getDeleteIcon(holder).setTag(potentialListBean);
                ListItemViewHolder.getDeleteIcon(holder).setOnClickListener(this);
                break;
            case "CONTACT":
                // Contact rows reuse the customer bean class but read the name, mobile and
                // customer name.
                MyCustomerListBean.ListBean contactBean = (MyCustomerListBean.ListBean) object;
                ListItemViewHolder.getContactNameLabel(holder).setText(contactBean.getName());
                if (TextUtils.isEmpty(contactBean.getMobile())) {
                    // Clearing the text stops a recycled row from showing the previous contact's
                    // number.
                    ListItemViewHolder.getContactPhone(holder).setText("");
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.GONE);
                } else {
                    ListItemViewHolder.getContactPhone(holder).setText(contactBean.getMobile());// 只有联系人列表才有电话
                    ListItemViewHolder.getCallButton(holder).setVisibility(View.VISIBLE);
                    ListItemViewHolder.getCallButton(holder).setTag(contactBean);
                    ListItemViewHolder.getCallButton(holder).setOnClickListener(this);
                }
                // 联系人关联客户信息
                String companyTitle = mContext.getString(R.string.associated_customers);
                // The label starts from the associated_customers string, and the customer name is
                // appended only when present, so a contact without a customer shows the bare
                // label.
                if (!TextUtils.isEmpty(contactBean.getCustomerName())) {
                    companyTitle = StringUtils.newBuilder(companyTitle).append(contactBean.getCustomerName()).toString();
                }
                ListItemViewHolder.getContactCompany(holder).setText(companyTitle);
                break;
        }

        // A new listener is built on each bind with this adapter and the position as bound at that
        // moment.
        holder.itemView.setOnClickListener(new CustomerItemClickListener(this, position));
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = null;
        // The three customer types share one layout and contacts use another; ListItemViewHolder
        // must look up views for the same choice.
        switch (mType) {
            case "MY_CUSTOMERS":
            case "POTENTIAL_CUSTOMERS":
            case "HIGH_SEAS_CUSTOMERS":
                inflate = LayoutInflater.from(mContext).inflate(R.layout.customer_item_view, parent, false);
                break;
            case "CONTACT":
                inflate = LayoutInflater.from(mContext).inflate(R.layout.contact_item_view, parent, false);
                break;
        }

        return new ListItemViewHolder(inflate, mType);
    }

    @Override
    public void onClick(View v) {
        // Only the call button and delete icon register this adapter, so the id tells which one
        // was tapped.
        switch (v.getId()) {
            case R.id.tv_item_call:
                // When AppUtils.isAllowed returns false, the tap is ignored and no number is read.
                if (!AppUtils.isAllowed("", mContext)) {
                    return;
                }
                String phoneNum = "";
                switch (mType) {
                    case "CONTACT":
                        // The tag set during bind is read back and cast according to mType, so the
                        // tag's class and mType must match.
                        MyCustomerListBean.ListBean contactBean = (MyCustomerListBean.ListBean) v.getTag();
                        phoneNum = contactBean.getMobile();
                        mContext.callPhone(phoneNum);
                        break;
                    case "MY_CUSTOMERS":
                    case "HIGH_SEAS_CUSTOMERS":
                        MyCustomerListBean.ListBean customerBean = (MyCustomerListBean.ListBean) v.getTag();
                        phoneNum = customerBean.getPhone();
                        mContext.callPhone(phoneNum);
                        break;
                    case "POTENTIAL_CUSTOMERS":
                        PotentialClientListBean.PageInfoBean.ListBean listBean = (PotentialClientListBean.PageInfoBean.ListBean) v.getTag();
                        // The mobile is tried first, with the company phone as fallback. Bind
                        // shows the button only when one of them is non-empty, so with unchanged
                        // data a number is found here.
                        phoneNum = listBean.getContactsMobile();
                        if (TextUtils.isEmpty(phoneNum)) {
                            phoneNum = listBean.getPhone();
                        }
                        mContext.callPhone(phoneNum);
                        break;
                }
                break;
            case R.id.iv_item_del:
                //删除潜在客户
                if (mFeedbackList == null) {
                    // The reason list is loaded before the popup is built. If loading yields
                    // nothing, the list stays null and loading is retried on the next delete
                    // click.
                    getFeedbackString();
                }
                // The popup and its CustomerFeedbackCallback are built once, with the view from
                // the first delete click; later clicks only pass their own view to show.
                if (mFitPopupUtil == null) {
                    mFitPopupUtil = new FeedbackPopup(mContext, mFeedbackList);
                    mFitPopupUtil.setOnCommitListener(new CustomerFeedbackCallback(this, v));
                }
                mFitPopupUtil.show(v);
                break;
        }
    }

    /**
     * A saved FEEDBACK file takes priority, and the bundled asset of the same name is parsed only
     * when reading the file returns null. If both return null, mFeedbackList is left unchanged.
     */
    private void getFeedbackString() {
        FeedBackBean feedBackBean = JsonFileUtils.readObjectFile(JsonFileUtils.getFile(mContext, "FEEDBACK"), FeedBackBean.class);
        if (feedBackBean == null) {
            String listString = JsonFileUtils.readAsset(mContext, "FEEDBACK");
            feedBackBean = JsonFileUtils.fromJson(listString, FeedBackBean.class);
        }
        if (feedBackBean != null) {
            mFeedbackList = feedBackBean.getFeedbackList();
        }
    }

    /**
     * Replaces the list reference rather than copying into it, then redraws every row.
     */
    public void setList(List data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Has fields for both layouts, but the constructor fills only the group for the given type.
     * The other group's fields stay null, so callers must only read views that belong to the
     * adapter's own type.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * customer list
         */
        public TextView customerName;
        public TextView contactName;
        public TextView contactPosition;
        public TextView customerType;
        public TextView city;
        public TextView callButton;
        public ImageView deleteIcon;
        /**
         * contact list
         */
        public TextView contactNameLabel;
        public TextView contactPhone;
        public TextView contactCompany;

        public ListItemViewHolder(View view, String type) {
            super(view);
            switch (type) {
                case "MY_CUSTOMERS":
                case "HIGH_SEAS_CUSTOMERS":
                case "POTENTIAL_CUSTOMERS":
                    customerName = view.findViewById(R.id.tv_item_customer_name);
                    contactName = view.findViewById(R.id.tv_item_contact_name);
                    contactName = view.findViewById(R.id.tv_item_contact_name);
                    contactPosition = view.findViewById(R.id.tv_item_contact_position);
                    customerType = view.findViewById(R.id.tv_item_customer_type);
                    city = view.findViewById(R.id.tv_item_city);
                    callButton = view.findViewById(R.id.tv_item_call);
                    deleteIcon = view.findViewById(R.id.iv_item_del);
                    break;
                case "CONTACT":
                    // The same id is the name view in both layouts; here it is stored in
                    // contactNameLabel instead of contactName.
                    contactNameLabel = view.findViewById(R.id.tv_item_contact_name);
                    contactPhone = view.findViewById(R.id.tv_contact_phone);
                    contactCompany = view.findViewById(R.id.tv_contact_company);
                    callButton = view.findViewById(R.id.tv_item_call);
                    break;
            }
        }

        /**
         * Each static getter returns the field from the given holder, which is null for views not
         * looked up for that holder's type.
         */
        public static TextView getCustomerName(ListItemViewHolder holder) {
            return holder.customerName;
        }

        public static TextView getContactName(ListItemViewHolder holder) {
            return holder.contactName;
        }

        public static TextView getContactPosition(ListItemViewHolder holder) {
            return holder.contactPosition;
        }

        public static TextView getCustomerType(ListItemViewHolder holder) {
            return holder.customerType;
        }

        public static TextView getCity(ListItemViewHolder holder) {
            return holder.city;
        }

        public static TextView getCallButton(ListItemViewHolder holder) {
            return holder.callButton;
        }

        public static ImageView getDeleteIcon(ListItemViewHolder holder) {
            return holder.deleteIcon;
        }

        public static TextView getContactNameLabel(ListItemViewHolder holder) {
            return holder.contactNameLabel;
        }

        public static TextView getContactPhone(ListItemViewHolder holder) {
            return holder.contactPhone;
        }

        public static TextView getContactCompany(ListItemViewHolder holder) {
            return holder.contactCompany;
        }
    }
}
