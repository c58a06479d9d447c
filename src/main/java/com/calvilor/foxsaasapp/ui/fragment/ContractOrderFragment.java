/*
 * Shows a paged, searchable and filterable list of contract orders inside a CustomerActivity.
 * onCreateView binds the views, registers with EventBus and calls initView. initView creates the
 * FragmentListPresenter, applies a cached filter definition read from a JSON file, and requests
 * the first page. showListData and updateFilter are the public entry points that take result pages
 * and filter definitions. Every request is built from mPage, mPageSize, mKeyword, mCreateSalesType
 * and mFilterMap, so paging, pull-to-refresh, filter commits and EventBus refresh messages all
 * share that state, and the nested adapter renders the rows and opens ContractOrderDetailActivity
 * for a tapped row.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.presenter.FragmentListPresenter;
import app.ui.listener2.ContractOrderSearchKeyListener;
import app.ui.listener2.ContractOrderSearchWatcher;
import app.ui.listener2.ContractOrderSalesTypeListener;
import app.ui.popup2.ContractFilterPopup;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.model.ContractOrderListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because of the constructor that takes an argument. When the
 * no-argument constructor is used instead, onCreateView takes the context from getActivity.
 */
@SuppressLint("ValidFragment")
public class ContractOrderFragment extends Fragment implements View.OnClickListener,
        ContractFilterPopup.OnCommitListener,
        XRecyclerView.LoadingListener {

    public TextView mTvSearchType;
    public RelativeLayout mRlSearchType;
    public EditText mEtSearch;
    public ImageView mIvClearInput;
    public XRecyclerView mRvList;
    public FloatingActionButton mFabAddBtn;
    public RelativeLayout mEmptyView;
    public LinearLayout mLlFilterContainer;

    /**
     * The host activity, set by the constructor or, if still null, in onCreateView. It is also the
     * context for the picker, the popup, layout inflation and colors.
     */
    public CustomerActivity mContext;
    public FragmentListPresenter mPresenter;
    /**
     * The filter definition, first read from the JSON cache and later replaced by updateFilter.
     * While it is null, no sales-type picker exists.
     */
    public ContractOrderFilterBean mContractOrderFilterBean;
    public ContractFilterPopup mContractOrderFilterPopup;

    /**
     * The 1-based page number sent as pageNo. It is reset to 1 by refresh, filter commit and the
     * refresh event, and incremented by onLoadMore.
     */
    public int mPage = 1;
    public int mPageSize = 20;
    /**
     * Starts empty and is sent as searchKey in every request, including filter commits.
     */
    public String mKeyword = "";
    public List<ContractOrderFilterBean.CreateSalesTypeBean> mCreateSalesTypes = new ArrayList<>();
    /**
     * Starts empty and is sent as createSalesType in every request.
     */
    public String mCreateSalesType = "";
    public OptionsPickerView<ContractOrderFilterBean.CreateSalesTypeBean> mOrderTypesPV;
    /**
     * The rows currently shown. The first page of a refresh replaces it and load-more appends to
     * it; the adapter reads it and row clicks index into it.
     */
    public List<ContractOrderListBean.ListBean> mListData = new ArrayList<>();
    public ContractOrderAdapter mAdapter;
    /**
     * The last result received. onLoadMore checks its isLastPage to decide whether another page
     * exists.
     */
    public ContractOrderListBean mListBean;
    public Unbinder unbinder;
    /**
     * Parameters stored by the last onCommit. getListData reads the charge users, importance,
     * progress and time-range entries from it, so later pages keep the same filter.
     */
    public Map<String, String> mFilterMap = new HashMap<>();

    public ContractOrderFragment(CustomerActivity context) {
        mContext = context;
    }

    public ContractOrderFragment() {
    }

    /**
     * Builds the request for page mPage and passes the two display flags to the presenter. For
     * example, after onLoadMore moves mPage from 1 to 2, this sends pageNo "2" and pageSize "20"
     * with the same keyword, sales type and stored filter. Fields this screen never sets, such as
     * customerName, go as empty strings.
     */
    public final void getListData(boolean showRefresh, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        params.put("opportunityName", "");
        params.put("createTimeType", "");
        params.put("pageNo", String.valueOf(mPage));
        params.put("chargeUsers", StringUtils.valueOrEmpty(mFilterMap, "chargeUsers"));
        params.put("customerName", "");
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("saleSignedUser", "");
        params.put("saleCreateTimeEnd", StringUtils.valueOrEmpty(mFilterMap, "saleCreateTimeEnd"));
        params.put("searchKey", mKeyword);
        params.put("importantTypes", StringUtils.valueOrEmpty(mFilterMap, "importantTypes"));
        params.put("progresses", StringUtils.valueOrEmpty(mFilterMap, "progresses"));
        params.put("createSalesType", mCreateSalesType);
        params.put("saleCreateTimeStart", StringUtils.valueOrEmpty(mFilterMap, "saleCreateTimeStart"));
        mPresenter.loadContractOrders(params, showRefresh, showLoading);
    }

    /**
     * Copies the sales-type options from the filter bean into the picker. The picker is built once
     * and reused; later calls only replace its options. Nothing happens while the bean is null.
     */
    private void initFilter() {
        if (null != mContractOrderFilterBean) {
            mCreateSalesTypes = mContractOrderFilterBean.getCreateSalesType();
            if (null == mOrderTypesPV) {
                mOrderTypesPV = new OptionsPickerBuilder(mContext,
                            new ContractOrderSalesTypeListener(ContractOrderFragment.this))
                        .build();
            }
            mOrderTypesPV.setPicker(mCreateSalesTypes, null, null);
        }
    }

    /**
     * Must run after binding because it wires listeners onto mEtSearch, and the presenter must
     * exist before getListData uses it. The cached filter is applied right away so the picker
     * works before loadContractOrderFilter is answered.
     */
    private void initView() {
        mPresenter = new FragmentListPresenter(this);
        mContractOrderFilterBean = JsonFileUtils.readObject("CONTRACT_ORDER_FILTER_FILE", ContractOrderFilterBean.class);
        initFilter();
        mEtSearch.setOnKeyListener(new ContractOrderSearchKeyListener(ContractOrderFragment.this));
        InputFilter emojiFilter = new EmojiInputFilter();
        // setFilters replaces the field's whole filter array, so the emoji filter becomes the only
        // one on the search field.
        mEtSearch.setFilters(new InputFilter[]{emojiFilter});
        mEtSearch.addTextChangedListener(new ContractOrderSearchWatcher(ContractOrderFragment.this));
        mPresenter.loadContractOrderFilter();
        // The first load uses the same flags as onRefresh: showRefresh true, showLoading false.
        getListData(true, false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_search_type) {
            // The picker exists only once a filter bean has been loaded; until then the tap is
            // ignored.
            if (null != mOrderTypesPV) {
                mOrderTypesPV.show();
            }
        } else if (i == R.id.iv_clear_input) {
            mEtSearch.setText("");
        } else if (i == R.id.tv_filter) {
            // The popup is created once and kept. The isShowing check stops a second show while it
            // is open.
            if (null == mContractOrderFilterPopup) {
                mContractOrderFilterPopup = new ContractFilterPopup(mContext);
                mContractOrderFilterPopup.setOnCommitListener(this);
            }
            if (!mContractOrderFilterPopup.isShowing()) {
                mContractOrderFilterPopup.show(mLlFilterContainer);
            }
        } else if (i == R.id.fab_add_btn) {
            Intent intent = new Intent(mContext, AddEditCustomerDataActivity.class);
            intent.setAction("新建");
            intent.putExtra("type", "合同订单");
            intent.putExtra("modularType", "3");
            startActivity(intent);
        }
    }

    /**
     * Turns the popup's selections into a fresh first-page request. Only the first entry of each
     * list is sent, and an empty list sends "": picking two statuses sends just
     * statusList.get(0).getValue(). The whole map is stored in mFilterMap so paging and refreshes
     * reuse these filters.
     */
    @Override
    public void onCommit(List<ContractOrderFilterBean.ProgressesBean> statusList,
                         List<ContractOrderFilterBean.ImportantTypesBean> importanceList,
                         List<ContractOrderFilterBean.ChargeUsersBean> principalList,
                         String startTime, String endTime) {
        mPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("opportunityName", "");
        params.put("createTimeType", "");
        params.put("pageNo", String.valueOf(mPage));
        params.put("chargeUsers", principalList.size() > 0 ? principalList.get(0).getChargeUserId() : "");
        params.put("customerName", "");
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("saleSignedUser", "");
        params.put("saleCreateTimeEnd", endTime);
        params.put("searchKey", mKeyword);
        params.put("importantTypes", importanceList.size() > 0 ? importanceList.get(0).getValue() : "");
        params.put("progresses", statusList.size() > 0 ? statusList.get(0).getValue() : "");
        params.put("createSalesType", mCreateSalesType);
        params.put("saleCreateTimeStart", startTime);
        mFilterMap = params;
        // Uses the same flags as a refresh, since the list restarts from page 1.
        mPresenter.loadContractOrders(params, true, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = (CustomerActivity) getActivity();
        }
        // Inflated with no parent and attachToRoot false; the fragment returns the view for the
        // framework to attach.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_contract_order, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refreshList receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page unless the last result was the final page, in which case the list
        // is told there is nothing more. It relies on mListBean, which is set by showListData.
        if (false == mListBean.isLastPage()) {
            mPage ++;
            getListData(false, true);
        } else {
            mRvList.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getListData(true, false);
    }

    /**
     * Runs on the main thread for any String posted to the default EventBus. Only the exact
     * message refreshContractOrder reloads from page 1; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String message) {
        if (TextUtils.equals(message, "refreshContractOrder")) { // 刷新数据
            mPage = 1;
            getListData(true, false);
        }
    }

    /**
     * Receives a page of results. Non-empty load-more pages are appended, and a non-empty refresh
     * replaces the rows and reconfigures the list. An empty load-more page only ends the loading
     * indicator, while an empty refresh swaps the list for the empty view.
     */
    public void showListData(ContractOrderListBean result, boolean isLoadMore) {
        mListBean = result;
        List<ContractOrderListBean.ListBean> list = result.getList();
        if (null != list && list.size() > 0) {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (isLoadMore) {
                mListData.addAll(list);
                mAdapter.items = mListData;
                mAdapter.notifyDataSetChanged();
                mRvList.loadMoreComplete();
            } else {
                mRvList.refreshComplete();
                // Load-more fires when 2 items remain. The loading listener and layout manager are
                // set only on a non-empty refresh, so paging starts once data exists.
                mRvList.setLimitNumberToCallLoadMore(2);
                mRvList.setLoadingListener(this);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));
                // The result's list itself becomes mListData, so later load-more pages are added
                // to that same list.
                mListData = list;
                // The adapter is created once; later refreshes only swap its items and notify.
                if (null == mAdapter) {
                    mAdapter = new ContractOrderAdapter(mListData);
                    mRvList.setAdapter(mAdapter);
                } else {
                    mAdapter.items = mListData;
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (isLoadMore) {
            mRvList.loadMoreComplete();
        } else {
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public void updateFilter(ContractOrderFilterBean filterBean) {
        mContractOrderFilterBean = filterBean;
        initFilter();
    }

    /**
     * Adapter over items, which showListData keeps equal to mListData. The adapter itself is also
     * every row's click listener.
     */
    class ContractOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public List<ContractOrderListBean.ListBean> items;

        public ContractOrderAdapter(List<ContractOrderListBean.ListBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            ContractOrderListBean.ListBean listBean = items.get(position);
            // The position is stored as the tag so onClick can find the row's data.
            viewHolder.itemView.setTag(position);
            viewHolder.tvContractNumber.setText("" + listBean.getSaleNo());
            viewHolder.tvContractDate.setText("" + listBean.getSaleTime());
            viewHolder.tvContractName.setText(listBean.getSaleName());
            viewHolder.tvContractCreator.setText(listBean.getSaleSignedUser());
            viewHolder.tvContractCustomer.setText(listBean.getCustomerName());
            String contractAmount;
            float temp = listBean.getTotalAmount();
            // Whole amounts drop the decimal part: 1500.0 shows as 1500, while 1500.5 shows as
            // 1500.5.
            if (temp % 1.0 == 0) {
                contractAmount = new StringBuilder("").append(String.valueOf((int) temp)).toString();
            } else {
                contractAmount = new StringBuilder("").append(String.valueOf(temp)).toString();
            }
            viewHolder.tvContractAmount.setText(contractAmount);
            String condition = listBean.getProgress();
            // Starting colors, kept if the switch below does not replace them; the default case
            // still hides the label.
            ColorStateList tagColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
            int processColor = ContextCompat.getColor(mContext, R.color._28B783);
            int visibilityFlag;
            // A null progress is treated as "" because switching on a null String throws. Each of
            // the four known progress values gets its own background tint and text color. Anything
            // else hides the label with INVISIBLE, which keeps its space, and blanks its text.
            switch (condition == null ? "" : condition) {
                case "\u7b7e\u7ea6":
                    tagColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
                    processColor = ContextCompat.getColor(mContext, R.color._28B783);
                    visibilityFlag = View.VISIBLE;
                    break;
                case "\u6267\u884c\u4e2d":
                    tagColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    processColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    visibilityFlag = View.VISIBLE;
                    break;
                case "\u5b8c\u6bd5":
                    tagColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
                    processColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                    visibilityFlag = View.VISIBLE;
                    break;
                case "\u7ec8\u6b62":
                    tagColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    processColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    visibilityFlag = View.VISIBLE;
                    break;
                default:
                    visibilityFlag = View.INVISIBLE;
                    condition = "";
                    break;
            }
            viewHolder.tvContractProcess.setVisibility(visibilityFlag);
            viewHolder.tvContractProcess.setText(condition);
            viewHolder.tvContractProcess.setBackgroundTintList(tagColor);
            viewHolder.tvContractProcess.setTextColor(processColor);
            viewHolder.itemView.setOnClickListener(ContractOrderFragment.ContractOrderAdapter.this);
        }

        @Override
        public void onClick(View v) {
            // Reads back the position tag set in onBindViewHolder and opens the detail screen with
            // that row's saleId.
            int position = (int) v.getTag();
            String saleId = mListData.get(position).getSaleId();
            Intent intent = new Intent(mContext, ContractOrderDetailActivity.class);
            intent.putExtra("saleId", saleId);
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params without being added to it here.
            return new ItemViewHolder(
                    LayoutInflater.from(mContext).inflate(
                            R.layout.customer_contract_list_item_view, parent, false));
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            public final TextView tvContractNumber;
            public final TextView tvContractDate;
            public final TextView tvContractName;
            public final TextView tvContractCreator;
            public final TextView tvContractCustomer;
            public final TextView tvContractProcess;
            public final TextView tvContractAmount;

            /**
             * Looks up the row's text views once, so binding does not repeat findViewById.
             */
            public ItemViewHolder(View itemView) {
                super(itemView);
                tvContractNumber = (TextView) itemView.findViewById(R.id.tv_contract_number);
                tvContractDate = (TextView) itemView.findViewById(R.id.tv_contract_date);
                tvContractName = (TextView) itemView.findViewById(R.id.tv_contract_name);
                tvContractCreator = (TextView) itemView.findViewById(R.id.tv_contract_creator);
                tvContractCustomer = (TextView) itemView.findViewById(R.id.tv_contract_customer);
                tvContractProcess = (TextView) itemView.findViewById(R.id.tv_contract_process);
                tvContractAmount = (TextView) itemView.findViewById(R.id.tv_contract_amount);
            }
        }
    }
}
