/*
 * Lists the user's companies page by page and lets the user search or filter them by customer
 * level and role. A CustomerManagementPresenter, stored statically through setPresenter, loads the
 * data and calls showCompanies, which appends each page to mList and records the page number for
 * the next load. Further pages are requested through the load-more listener attached in
 * onViewCreated. Filter choices made in a bottom popup are kept as lists of quoted strings and
 * flattened into comma-separated arguments whenever loading restarts from page 1, on confirming
 * the filter or in onReView. setPresenter has to run before onViewCreated, which dereferences the
 * presenter.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.mvp.view.InformationView;
import app.presenter.CustomerManagementPresenter;
import app.ui.listener2.CompaniesRefreshListener;
import app.ui.listener2.CompanyItemClickListener;
import app.ui.dialog2.BottomMenuPopup;
import app.util.LoadingViewHelper;

import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import com.calvilor.foxsaasapp.ui.view.SelectTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CompaniesFragment extends Fragment implements InformationView, View.OnClickListener {
    /**
     * Passed by the cancel button to clickRole and clickLevel as the id to toggle.
     */
    public static final int DETAIL = 0;
    public XRecyclerView mRecyclerView;
    public RelativeLayout mContainer;
    public Unbinder unbinder;
    public BottomMenuPopup mPopupWindow;
    /**
     * Accumulates rows from every page loaded so far; cleared only when loading restarts from page
     * 1.
     */
    public ArrayList<FindMyCustomersBean.PageInfoBean.ListBean> mList = new ArrayList<>();
    public CompaniesAdapter mAdapter;
    public CustomerManagementActivity mActivity;
    /**
     * Static, so the presenter set through setPresenter is shared by every instance of this
     * fragment; onViewCreated also registers the current instance on it as companiesFragment.
     */
    public static CustomerManagementPresenter mPresenter;

    /**
     * Selected customer levels, each built as the option text plus the customer string plus a
     * trailing single quote; toggled by clickLevel.
     */
    public List<String> mCustomerTypes = new ArrayList<>();
    /**
     * Selected roles, 'CLIENT' and/or 'PROVIDER' with their quotes, in the order they were picked;
     * toggled by clickRole.
     */
    public List<String> mRoleTypes = new ArrayList<>();
    public String mSearchKey = "";
    /**
     * Next page to request; reset to 1 on reload and moved to the server's next page in
     * showCompanies.
     */
    public int mPage = 1;
    public int mPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_companies, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The loading view stays until showCompanies removes it.
        LoadingViewHelper.showLoading(mContainer);

        // Registers this fragment with the presenter so that results can be delivered to it;
        // mPresenter must already be set at this point.
        mPresenter.companiesFragment = this;
        mActivity = mPresenter.activity;

        // Pull-to-refresh is off, so new rows arrive only through the load-more listener set below
        // or a reload from page 1.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.loading_no_more));
        mRecyclerView.setLoadingListener(new CompaniesRefreshListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Restarts loading from page 1 with the current search key and filters. List.toString gives
     * "[a, b]" and the substring drops the brackets, so roles 'CLIENT' and 'PROVIDER' become
     * "'CLIENT', 'PROVIDER'" and an empty list becomes an empty string. mContainer and mAdapter
     * are null-checked because they exist only once the view is bound and the first page has
     * arrived.
     */
    public void onReView() {
        if (mContainer != null) LoadingViewHelper.showLoading(mContainer);
        mList.clear();
        mPage = 1;
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        mPresenter.loadCustomers(String.valueOf(mPage), mSearchKey,
                mCustomerTypes.toString().substring(1, mCustomerTypes.toString().length() - 1),
                mRoleTypes.toString().substring(1, mRoleTypes.toString().length() - 1));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.companies_search:
                Intent intent = new Intent(mPresenter.activity, SearchActivity.class);
                intent.putExtra("SOURCE", "COMPANIES");
                startActivity(intent);
                break;
            case R.id.companies_filter:
                // The popup is built once and then reused, so both its visible selections and the
                // contents of mCustomerTypes and mRoleTypes carry over between openings.
                if (mPopupWindow == null) {
                    mPopupWindow = new BottomMenuPopup(mPresenter.activity, R.layout.fragment_companies_filter)
                            .bindClickListeners(this).reset().show();
                } else {
                    mPopupWindow.show();
                }
                break;
            case R.id.companies_filter_cancel:
                mPopupWindow.dismiss();
                clickRole(DETAIL);
                clickLevel(DETAIL);
                break;
            case R.id.companies_filter_determine:
                //筛选之后重置页数
                mPage = 1;
                // Clearing the old rows before requesting page 1 keeps filtered results from being
                // appended to the unfiltered ones.
                mList.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                String customer = mCustomerTypes.toString();
                String customerTypes = customer.substring(1, customer.length() - 1);
                String roleTypes = mRoleTypes.toString().substring(1, mRoleTypes.toString().length() - 1);
                mPresenter.loadCustomers(String.valueOf(mPage), mSearchKey, customerTypes, roleTypes);
                mPopupWindow.dismiss();
                break;
            case R.id.companies_filter_none:
            case R.id.companies_filter_important:
            case R.id.companies_filter_general:
            case R.id.companies_filter_normal:
                // Level and role options only toggle the selection; nothing is loaded until the
                // filter is confirmed.
                clickLevel(v.getId());
                break;
            case R.id.companies_filter_customer:
            case R.id.companies_filter_supplier:
                clickRole(v.getId());
            default:
                break;
        }
    }

    /**
     * 点击客户分类
     *
     * @param id 点击的ID
     */
    private void clickLevel(@IdRes int id) {
        // Walks every child of the level row and toggles the one whose id matches, so every child
        // must be a SelectTextView or the cast fails. Selecting adds the built string and
        // deselecting removes one equal copy, keeping mCustomerTypes in step with what is shown.
        LinearLayout linearLayout = (LinearLayout) mPopupWindow.findView(R.id.companies_filter_llType);

        String mCustomer = mActivity.getString(R.string.customer);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            SelectTextView textView = (SelectTextView) linearLayout.getChildAt(i);
            /*
             * 客户分类为 分类文字 + 客户字符串, 末尾加上单引号
             */
            String customer = StringUtils.newBuilder("").append(textView.getText()).append(mCustomer).append("'").toString();
            if (id == textView.getId()) {
                if (textView.isSelect()) {
                    textView.setSelect(false);
                    mCustomerTypes.remove(customer);
                } else {
                    textView.setSelect(true);
                    mCustomerTypes.add(customer);
                }
            }
        }
    }

    /**
     * 点击角色类型
     *
     * @param id 点击的ID
     */
    private void clickRole(@IdRes int id) {
        // An id other than the two role buttons changes nothing.
        SelectTextView mCustomer = (SelectTextView) mPopupWindow.findView(R.id.companies_filter_customer);
        SelectTextView mSupplier = (SelectTextView) mPopupWindow.findView(R.id.companies_filter_supplier);

        if (id == R.id.companies_filter_customer) {
            if (mCustomer.isSelect()) {
                mRoleTypes.remove("'CLIENT'");
                mCustomer.setSelect(false);
            } else {
                mRoleTypes.add("'CLIENT'");
                mCustomer.setSelect(true);
            }
        } else if (id == R.id.companies_filter_supplier) {
            if (mSupplier.isSelect()) {
                mRoleTypes.remove("'PROVIDER'");
                mSupplier.setSelect(false);
            } else {
                mRoleTypes.add("'PROVIDER'");
                mSupplier.setSelect(true);
            }
        }
    }

    public void showCompanies(FindMyCustomersBean bean) {
        // When the server reports another page, mPage jumps to its next page number and load-more
        // stays on; otherwise load-more is turned off and the footer shows the no-more hint set in
        // onViewCreated. loadMoreComplete ends the footer's loading state in both cases.
        LoadingViewHelper.removeLoading(mContainer);
        FindMyCustomersBean.PageInfoBean mBeanList = bean.getPageInfo();
        boolean hasNextPage = mBeanList.isHasNextPage();
        if (hasNextPage) {
            mPage = mBeanList.getNextPage();
            mRecyclerView.setLoadingMoreEnabled(true);
            mRecyclerView.setNoMore(false);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
            //设置没有更多数据
            mRecyclerView.setNoMore(true);
        }
        mRecyclerView.loadMoreComplete();
        List<FindMyCustomersBean.PageInfoBean.ListBean> pageInfo = mBeanList.getList();
        // New rows are appended and never replace earlier pages; the adapter is created on the
        // first result and only refreshed afterwards.
        mList.addAll(pageInfo);
        if (mAdapter == null) {
            mAdapter = new CompaniesAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showContacts(FindMyContactsBean bean) {

    }

    @Override
    public void setPresenter(CustomerManagementPresenter presenter) {
        // Writes the static field, replacing the presenter for all instances.
        mPresenter = presenter;
    }

    public class CompaniesAdapter extends RecyclerView.Adapter {
        public CompaniesFragment fragment = CompaniesFragment.this;
        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            CompaniesItemHolder itemHolder = (CompaniesItemHolder) holder;
            final FindMyCustomersBean.PageInfoBean.ListBean mBean = mList.get(position);
            //客户名字
            itemHolder.nameView.setText(mBean.getCustomerName());

            //客户等级
            String customerType = mBean.getCustomerType();
            // getCustomerType must not return null, since isEmpty is called on it directly.
            if (customerType.isEmpty()) {
                itemHolder.levelView.setVisibility(View.GONE);
            } else {
                // A non-empty level is shown without its last two characters, so a six-character
                // value shows its first four; values must therefore have at least two characters.
                itemHolder.levelView.setVisibility(View.VISIBLE);
                /*
                 * 去掉客户等级的最后两个字符
                 */
                itemHolder.levelView.setText(customerType.substring(0, customerType.length() - 2));
            }

            //负责人的名字
            String chargeUserName = mBean.getChargeUserName();
            //客户类型
            String roleType = getRoleType(mBean.getRoleType());
            // chargeUserName must also be non-null; an empty name hides the leader view.
            if (chargeUserName.isEmpty()) {
                itemHolder.leaderView.setVisibility(View.GONE);
            } else {
                itemHolder.leaderView.setVisibility(View.VISIBLE);
                itemHolder.leaderView.setText(chargeUserName);
            }

            //客户类型
            if (roleType.isEmpty()) {
                itemHolder.typeView.setVisibility(View.GONE);
            } else {
                itemHolder.typeView.setVisibility(View.VISIBLE);
                itemHolder.typeView.setText(roleType);
            }

            // The divider between leader and type is shown only when both of them are present.
            if (chargeUserName.isEmpty() || roleType.isEmpty()) {
                itemHolder.dividingLine.setVisibility(View.GONE);
            } else {
                itemHolder.dividingLine.setVisibility(View.VISIBLE);
            }

            // The listener captures the bound position and bean; a new one is set on every bind
            // because holders are recycled.
            itemHolder.itemView.setOnClickListener(new CompanyItemClickListener(this, position, mBean));
        }

        class CompaniesItemHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView levelView;
            public final TextView leaderView;
            public final TextView typeView;
            public final View dividingLine;

            public CompaniesItemHolder(View itemView) {
                super(itemView);
                ImageView logoIcon = (ImageView) itemView.findViewById(R.id.companies_item_logo);
                nameView = (TextView) itemView.findViewById(R.id.companies_item_name);
                levelView = (TextView) itemView.findViewById(R.id.companies_item_level);
                ImageView profilePhoto = (ImageView) itemView.findViewById(R.id.companies_item_profile_photo);
                leaderView = (TextView) itemView.findViewById(R.id.companies_item_leader);
                typeView = (TextView) itemView.findViewById(R.id.companies_item_type);
                dividingLine = itemView.findViewById(R.id.companies_item_dividing_line);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the application context and without attaching to parent, leaving
            // RecyclerView to attach the item.
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_companies_item, parent, false);
            return new CompaniesItemHolder(view);
        }
    }

    /**
     * Maps the server's role code to display text: CLIENT to the customer string, PROVIDER to the
     * supplier string, and anything else, null included, to an empty string, which hides the type
     * view.
     */
    private String getRoleType(String type) {
        String roleType = "";
        if (TextUtils.equals(type, "CLIENT")) roleType = getString(R.string.customer);
        else if (TextUtils.equals(type, "PROVIDER")) roleType = getString(R.string.supplier);
        return roleType;
    }
}
