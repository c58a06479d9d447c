/*
 * Shows one potential customer's details: a swipeable page per contact, a row of indicator bars,
 * and text fields for company data. The activity, presenter and detail bean are passed to the
 * constructor. ButterKnife binds the views in onCreateView, and onViewCreated then fills them
 * through initView. updateData swaps in a new bean and runs initView again, so it is only valid
 * while the view is bound. onDestroyView unbinds, which nulls all the view fields.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.AllCustomerDetailPresenter;
import app.ui.listener2.ContactCallClickListener;
import app.ui.listener2.ContactPageChangeListener;

import app.util.AppUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The lint suppression is needed because the main constructor takes arguments.
 */
@SuppressLint("ValidFragment")
public class PotentialCustomerDetailFragment extends Fragment {

    public Unbinder unbinder;

    /**
     * Used for inflating, for building indicator views and for loading drawables. It must be
     * non-null before onCreateView runs.
     */
    public AllCustomerDetailActivity mContext;
    public AllCustomerDetailPresenter mPresenter;
    /**
     * initView reads it without a null check, so it must be set before the view is created or
     * updateData is called.
     */
    public CustomerDetailBean mDetailBean;

    public ViewPager mVpDetailContact;
    public LinearLayout mLlIndicatorContainer;
    public TextView mTvCustomerName;
    public TextView mTvCustomerArea;
    public TextView mTvCustomerIndustryType;
    public TextView mTvCustomerPhone;
    public TextView mTvStaffSize;
    public TextView mTvRegisteredCapital;
    public TextView mTvRegisteredTime;
    public TextView mTvCustomerAddress;
    public TextView mTvCustomerIntroduction;
    public TextView mTvSource;
    public TextView mTvUpdateTime;

    public PotentialCustomerDetailFragment(AllCustomerDetailActivity context, AllCustomerDetailPresenter presenter,
            CustomerDetailBean detailBean) {
        mContext = context;
        mPresenter = presenter;
        mDetailBean = detailBean;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public PotentialCustomerDetailFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates through mContext with a null parent. The container is not used, so layout
        // params from it are not applied to the root.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_potential_customer_detail, null);
        // The returned Unbinder is kept so onDestroyView can clear the bindings. The view fields
        // stay null until this line runs.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Any initView or updateData call after this point would hit
        // null views.
        unbinder.unbind();
    }

    /**
     * Replaces the bean and rebuilds the whole screen from it. It requires the view to be bound,
     * because initView writes straight to the bound fields.
     */
    public void updateData(CustomerDetailBean detailBean) {
        mDetailBean = detailBean;
        initView();
    }

    private void initView() {
        CustomerDetailBean.CustomerInfoBean customerInfoBean = mDetailBean.getCustomerInfo();
        final List<CustomerDetailBean.CustomerInfoBean.ResContactsListBean> resContactsList = customerInfoBean
                .getResContactsList();

        // The company's main contact is appended as the last page
        CustomerDetailBean.CustomerInfoBean.ResContactsListBean contactsBean = new CustomerDetailBean
                .CustomerInfoBean.ResContactsListBean();
        // The synthetic entry takes the company's contact name, mobile number, first company phone
        // if any, and position.
        contactsBean.setContactsName(customerInfoBean.getContactsName());
        contactsBean.setMobilePhone(customerInfoBean.getContactsMobile());
        List<String> phones = customerInfoBean.getPhones();
        if (phones != null && phones.size() > 0) {
            contactsBean.setPhone(phones.get(0));
        }
        contactsBean.setPosition(customerInfoBean.getContactsPosition());
        // The entry is added to the bean's own list, so the bean passed in still holds it after
        // this method returns.
        resContactsList.add(contactsBean);

        // Clears the old indicators so that rebuilding does not leave extra bars behind.
        mLlIndicatorContainer.removeAllViews();
        final ArrayList<View> views = new ArrayList<>();
        // Builds one indicator and one page per contact in the same pass, so indicator i matches
        // page i. With two contacts plus the added one there are three bars, and only the first
        // starts as selected.
        for (int i = 0; i < resContactsList.size(); i++) {
            View indicator = new View(mContext);
            indicator.setBackground(ContextCompat.getDrawable(mContext, R.drawable.indicator_selector));
            indicator.setSelected(i == 0);

            // Each bar is 10 by 2 dp with a 5 dp gap to its right, converted to pixels through
            // AppUtils.dp.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(AppUtils.dp(10), AppUtils.dp(2));
            param.rightMargin = AppUtils.dp(5);
            mLlIndicatorContainer.addView(indicator, param);

            View view = createContactView(resContactsList.get(i));
            views.add(view);
        }

        // A new adapter replaces any earlier one, and the pager shows the freshly built page list.
        mVpDetailContact.setAdapter(new ContactPagerAdapter(views));
        mVpDetailContact.addOnPageChangeListener(new ContactPageChangeListener(this));

        mTvCustomerName.setText(customerInfoBean.getCustomerName());

        String province = customerInfoBean.getProvince();
        String city = customerInfoBean.getCity();
        String area = "";
        // Combines province and city through StringUtils.join when a city exists; otherwise the
        // province is shown alone.
        if (!TextUtils.isEmpty(city)) {
            area = StringUtils.join(province, "", city);
        } else {
            area = province;
        }
        mTvCustomerArea.setText(area);

        String industryType = customerInfoBean.getIndustryType();
        String industryDetail = customerInfoBean.getIndustryDetail();
        // The industry detail is joined onto the industry type only when a detail is present.
        if (!TextUtils.isEmpty(industryDetail)) {
            industryType = StringUtils.join(industryType, "", industryDetail);
        }
        mTvCustomerIndustryType.setText(industryType);

        StringBuilder sb = new StringBuilder();
        if (phones != null && phones.size() > 0) {
            // Puts "; " between numbers but not after the last one. For example, three numbers a,
            // b and c become "a; b; c". A null or empty list leaves the field empty.
            for (int i = 0; i < phones.size(); i++) {
                String phone = phones.get(i);
                sb.append(phone);
                if (i < phones.size() - 1) {
                    sb.append("; ");
                }
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            sb.append("");
        }
        mTvCustomerPhone.setText(sb.toString());

        String employeeNumber = customerInfoBean.getEmployeeNumber();
        // A staff count of exactly "0" is shown as blank rather than as zero.
        if (TextUtils.equals(employeeNumber, "0")) {
            employeeNumber = "";
        }
        mTvStaffSize.setText(employeeNumber);

        String re_capital = String.valueOf(customerInfoBean.getCapital());
        if (TextUtils.isEmpty(re_capital)) {
            re_capital = "";
        } else {
            re_capital = StringUtils.clean(re_capital, "");
        }
        mTvRegisteredCapital.setText(re_capital);

        // Formats in the device's default time zone and locale. The same formatter serves both
        // dates below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long establishedTime = customerInfoBean.getEstablishedTime();
        String setMillis = "";
        // Negative times leave the field blank. Zero is still formatted, as the epoch date in the
        // local zone; in UTC, for example, 86400000 becomes 1970-01-02.
        if (establishedTime >= 0) {
            setMillis = sdf.format(new Date(establishedTime));
        }
        mTvRegisteredTime.setText(setMillis);

        String address = customerInfoBean.getAddress();
        // Null or empty address, description and source are each shown as empty text.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        mTvCustomerAddress.setText(address);
        String description = customerInfoBean.getDescription();
        if (TextUtils.isEmpty(description)) {
            description = "";
        }
        mTvCustomerIntroduction.setText(description);
        String source = customerInfoBean.getSource();
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        mTvSource.setText(source);

        long updateTime = customerInfoBean.getUpdateTime();
        String setMillis1 = "";
        if (updateTime >= 0) {
            setMillis1 = sdf.format(new Date(updateTime));
        }
        mTvUpdateTime.setText(setMillis1);
    }

    @SuppressLint("InflateParams")
    private View createContactView(CustomerDetailBean.CustomerInfoBean.ResContactsListBean contactsBean) {
        // Built without a parent; the pager adapter attaches the view when its page is created.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.detail_contact_view, null, false);
        TextView tvProfile = inflate.findViewById(R.id.tv_contact_profile);
        TextView tvContactName = inflate.findViewById(R.id.tv_contact_name);
        TextView tvContactPhone = inflate.findViewById(R.id.tv_contact_phone);
        TextView tvContactPosition = inflate.findViewById(R.id.tv_contact_position);
        ImageView ivCall = inflate.findViewById(R.id.iv_call);

        String contactsName = contactsBean.getContactsName();
        if (!TextUtils.isEmpty(contactsName)) {
            // Avatar text: the last two characters of the name
            if (contactsName.length() >= 2) {
                // For a name of two or more characters the avatar shows the last two, so "abcd"
                // gives "cd". A one-character name shows that character.
                tvProfile.setText(contactsName.substring(contactsName.length() - 2));
            } else {
                tvProfile.setText(String.valueOf(contactsName.charAt(0)));
            }
            tvContactName.setText(contactsName);
        }

        String mobilePhone = contactsBean.getMobilePhone();

        // Falls back to the landline when there is no mobile number. For the appended main
        // contact, that landline is the first company phone.
        if (TextUtils.isEmpty(mobilePhone)) {
            mobilePhone = contactsBean.getPhone();
        }

        // The call icon only gets a listener when a number exists. The listener receives this
        // fragment and the phone text view.
        if (!TextUtils.isEmpty(mobilePhone)) {
            tvContactPhone.setText(mobilePhone);
            ivCall.setOnClickListener(new ContactCallClickListener(this, tvContactPhone));
        }

        String position = contactsBean.getPosition();
        if (!TextUtils.isEmpty(position)) {
            tvContactPosition.setText(position);
        }
        return inflate;
    }

    /**
     * Serves a fixed list of prebuilt views. Each view is its own page key, and views are re-added
     * rather than inflated again when a page returns.
     */
    static class ContactPagerAdapter extends PagerAdapter {
        public ArrayList<View> views;

        public ContactPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the very view it added, so identity is the
            // match test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. It stays in the list, so instantiateItem can attach it again
            // later.
            container.removeView(views.get(position));
        }
    }
}
