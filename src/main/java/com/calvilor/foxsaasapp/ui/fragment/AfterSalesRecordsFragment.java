/*
 * Hosts the after-sales record list inside CustomerActivity. It builds a query from the search
 * keyword, the service-type picker and the filter popup, asks FragmentListPresenter for a page,
 * and shows the result in an XRecyclerView with pull-to-refresh and paged load-more. The filter
 * fields (mImportantTypes, mStartTime, mChargeUsers, mStatus, mEndTime, mCreateServiceType,
 * mKeyword) are shared state that getListData reads, so every later page repeats the last
 * committed filter. Callers set mPage before calling getListData. showListData renders a page,
 * either replacing the rows or appending to them. ButterKnife binds the views in onCreateView
 * before initView uses them.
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

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.presenter.FragmentListPresenter;
import app.ui.listener2.AfterSalesRecordsFilterListener;
import app.ui.listener2.AfterSalesRecordsKeyListener;
import app.ui.listener2.AfterSalesRecordsSearchWatcher;
import app.ui.popup2.AfterSalesFilterPopup;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;

import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsFilterBean;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment takes its activity through a constructor, so the lint check for fragment
 * constructors is suppressed here.
 */
@SuppressLint("ValidFragment")
public class AfterSalesRecordsFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener, AfterSalesFilterPopup.OnFilterCommitListener {

    public TextView mTvSearchType;
    public RelativeLayout mRlSearchType;
    public LinearLayout mLlFilterContainer;
    public EditText mEtSearch;
    public ImageView mIvClearInput;
    public XRecyclerView mRvList;
    public FloatingActionButton mFabAddBtn;
    public RelativeLayout mEmptyView;

    /**
     * One-based page number sent as pageNo. Every full reload resets it to 1, and only onLoadMore
     * advances it.
     */
    public int mPage = 1;
    /**
     * Sent as pageSize, so each request asks for up to 20 rows.
     */
    public int mPageSize = 20;
    public String mKeyword = "";
    /**
     * Options for the service-type picker, taken from the filter bean in initFilter.
     */
    public List<AfterSalesRecordsFilterBean.CreateServiceTypeBean> mCreateServiceTypes = new ArrayList<>();
    public String mCreateServiceType = "";
    public String mImportantTypes = "";
    public String mStartTime = "";
    public String mChargeUsers = "";
    public String mStatus = "";
    public String mEndTime = "";
    /**
     * After a first-page load this is the very list from the response, and load-more pages are
     * appended to it. The adapter's items point at the same list.
     */
    public List<AfterSalesRecordsListBean.ListBean> mListData = new ArrayList<>();
    /**
     * Built once, from the first non-null filter bean; later beans only replace its options.
     */
    public OptionsPickerView<AfterSalesRecordsFilterBean.CreateServiceTypeBean> mRecordsPV;
    public AfterSalesFilterPopup mAfterSalesRecordsFilterPopup;
    /**
     * The last response; onLoadMore reads its last-page flag.
     */
    public AfterSalesRecordsListBean mListBean;
    public AfterSalesRecordsFilterBean mAfterSalesRecordsFilterBean;
    /**
     * Set by the constructor, or from getActivity in onCreateView when the no-argument constructor
     * was used.
     */
    public CustomerActivity mContext;
    public FragmentListPresenter mPresenter;
    public Unbinder unbinder;
    public AfterSalesAdapter mAdapter;

    public AfterSalesRecordsFragment(CustomerActivity context) {
        this.mContext = context;
    }

    /**
     * Needed when the system recreates the fragment; mContext is then filled in onCreateView.
     */
    public AfterSalesRecordsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not a CustomerActivity.
        if (mContext == null) {
            mContext = (CustomerActivity) getActivity();
        }
        final View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_after_sales_records, null, false);
        unbinder = ButterKnife.bind(this, view);
        // This runs on every onCreateView, and EventBus throws if the same subscriber registers
        // twice. The fragment must therefore be unregistered before its view is created again.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Receives String events on the main thread. Any message other than "refreshSalesRecord" is
     * ignored; a match reloads page 1 with the progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String msg) {
        if (TextUtils.equals(msg, "refreshSalesRecord")) {
            mPage = 1;
            getListData(true, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    private void initView() {
        mPresenter = new FragmentListPresenter(this);
        // Reads the cached filter bean so the service-type picker can be built before any network
        // result arrives.
        mAfterSalesRecordsFilterBean = JsonFileUtils.readObject("AFTER_SALES_RECORDS_FILTER_FILE", AfterSalesRecordsFilterBean.class);
        initFilter();
        mEtSearch.setOnKeyListener(new AfterSalesRecordsKeyListener(this));
        mEtSearch.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearch.addTextChangedListener(new AfterSalesRecordsSearchWatcher(this));
        mPresenter.loadAfterSalesFilter();
        // The first load is a page-1 request with the progress bar, using the empty defaults of
        // every filter field.
        getListData(true, false);
    }

    public void showListData(AfterSalesRecordsListBean recordsListBean, boolean isLoadMore) {
        mListBean = recordsListBean;
        List<AfterSalesRecordsListBean.ListBean> list = recordsListBean.getList();

        // A null or empty first page hides the list and shows the empty view; an empty load-more
        // page keeps the rows already shown.
        if (list != null && list.size() > 0) {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // Load-more appends to the existing list and returns early, leaving the listener and
            // layout manager as they were.
            if (isLoadMore) {
                mListData.addAll(list);
                mAdapter.items = mListData;
                mAdapter.notifyDataSetChanged();
                mRvList.loadMoreComplete();
                return;
            }
            // A first page sets up the list. The loading listener is attached only once a
            // non-empty page has arrived, and 2 is passed as XRecyclerView's threshold for
            // starting load-more.
            mRvList.refreshComplete();
            mRvList.setLimitNumberToCallLoadMore(2);
            mRvList.setLoadingListener(this);
            // A new LinearLayoutManager is set on every non-empty first page.
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mListData = list;
            // The adapter is created once; after that it is only given the new list.
            if (mAdapter == null) {
                mAdapter = new AfterSalesAdapter(mListData);
                mRvList.setAdapter(mAdapter);
            } else {
                mAdapter.items = mListData;
                mAdapter.notifyDataSetChanged();
            }
        } else if (isLoadMore) {
            // An empty load-more page ends the loading indicator without touching the rows or
            // mPage.
            mRvList.loadMoreComplete();
        } else {
            mRvList.refreshComplete();
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the filter bean and rebuilds the picker options. A null bean leaves the picker and
     * the types unchanged.
     */
    public void updateFilter(AfterSalesRecordsFilterBean filterBean) {
        this.mAfterSalesRecordsFilterBean = filterBean;
        initFilter();
    }

    private void initFilter() {
        if (mAfterSalesRecordsFilterBean != null) {
            mCreateServiceTypes = mAfterSalesRecordsFilterBean.getCreateServiceType();

            if (mRecordsPV == null) {
                AfterSalesRecordsFilterListener filterListener = new AfterSalesRecordsFilterListener(this);
                // The picker's selection goes to AfterSalesRecordsFilterListener, which receives
                // this fragment.
                PickerOptions pickerOptions = new PickerOptions(1);
                pickerOptions.context = mContext;
                pickerOptions.optionsSelectListener = filterListener;
                mRecordsPV = new OptionsPickerView<>(pickerOptions);
            }
            // Only the first level of options is used; the second and third levels are null.
            mRecordsPV.setPicker(mCreateServiceTypes, null, null);
        }
    }

    /**
     * Builds the query from the current fields; saleName, createTimeType and customerName are
     * always sent empty. Example: after onLoadMore advances mPage from 1 to 2, pageNo is "2" with
     * pageSize "20" and the same filter values.
     */
    public final void getListData(boolean isShowProgressBar, boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("saleName", "");
        params.put("importantTypes", mImportantTypes);
        params.put("pageNo", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("createTimeType", "");
        params.put("serviceCreateTimeStart", mStartTime);
        params.put("searchKey", mKeyword);
        params.put("createServiceType", mCreateServiceType);
        params.put("chargeUsers", mChargeUsers);
        params.put("customerName", "");
        params.put("status", mStatus);
        params.put("serviceCreateTimeEnd", mEndTime);

        mPresenter.loadAfterSalesRecords(params, isShowProgressBar, isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1 with the progress bar and keeps the filter fields.
        mPage = 1;
        getListData(true, false);
    }

    @Override
    public void onLoadMore() {
        // Uses the flag from the last response. On the last page mPage is not advanced and the
        // list is marked as having no more rows.
        if (!mListBean.isLastPage()) {
            mPage++;
            getListData(false, true);
        } else {
            mRvList.setNoMore(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_filter:
                // The popup is created on the first tap and reused, with this fragment as its
                // commit listener.
                if (null == mAfterSalesRecordsFilterPopup) {
                    mAfterSalesRecordsFilterPopup = new AfterSalesFilterPopup(mContext);
                    mAfterSalesRecordsFilterPopup.setOnCommitListener(this);
                }
                if (!mAfterSalesRecordsFilterPopup.isShowing()) {
                    // Shown anchored to the filter container, and only when it is not already
                    // open.
                    mAfterSalesRecordsFilterPopup.showPopup(mLlFilterContainer);
                }
                break;
            case R.id.fab_add_btn:
                // Opens the add/edit screen with the action and the type and modularType extras
                // set below.
                Intent intent = new Intent(mContext, AddEditCustomerDataActivity.class);
                intent.setAction("新建");
                intent.putExtra("type", "售后记录");
                intent.putExtra("modularType", "4");
                startActivity(intent);
                break;
            case R.id.iv_clear_input:
                // Setting empty text notifies the text watcher added in initView.
                mEtSearch.setText("");
                break;
            case R.id.tv_search_type:
                // The picker stays null until a filter bean has been read or received.
                if (mRecordsPV != null) {
                    mRecordsPV.show();
                }
                break;
            default:
        }
    }

    /**
     * Uses only the first selected entry of each list, and an empty list sends "". Keyword and
     * service type are kept, and the page starts again at the first. The result is always shown as
     * a first-page load with a progress bar.
     */
    @Override
    public void onCommit(List<AfterSalesRecordsFilterBean.StatusBean> status, List<AfterSalesRecordsFilterBean.ImportantTypesBean> importantTypesBeans, List<AfterSalesRecordsFilterBean.ChargeUsersBean> chargeUsersBeans, String startTime, String endTime) {
        // The fields are written only after the map is built, so later pages from getListData
        // repeat this filter. Example: an empty status list puts "" into both the map and mStatus.
        mPage = 1;
        Map<String, String> params = new HashMap<>();
        params.put("saleName", "");
        params.put("importantTypes", importantTypesBeans.size() > 0 ? importantTypesBeans.get(0).getValue() : "");
        params.put("pageNo", String.valueOf(mPage));
        params.put("pageSize", String.valueOf(mPageSize));
        params.put("createTimeType", "");
        params.put("serviceCreateTimeStart", startTime);
        params.put("searchKey", mKeyword);
        params.put("createServiceType", mCreateServiceType);
        params.put("chargeUsers", chargeUsersBeans.size() > 0 ? chargeUsersBeans.get(0).getChargeUserId() : "");
        params.put("customerName", "");
        params.put("status", status.size() > 0 ? status.get(0).getValue() : "");
        params.put("serviceCreateTimeEnd", endTime);
        mImportantTypes = params.get("importantTypes");
        mStartTime = startTime;
        mChargeUsers = params.get("chargeUsers");
        mStatus = params.get("status");
        mEndTime = endTime;
        mPresenter.loadAfterSalesRecords(params, true, false);
    }

    /**
     * Binds each record to a row. items is replaced on every reload and is the same list that
     * mListData holds.
     */
    class AfterSalesAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List<AfterSalesRecordsListBean.ListBean> items;

        public AfterSalesAdapter(List<AfterSalesRecordsListBean.ListBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AfterSalesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.customer_after_sale_list_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AfterSalesViewHolder afterSalesViewHolder = (AfterSalesViewHolder) holder;
            AfterSalesRecordsListBean.ListBean listBean = items.get(position);
            // The position tag is read back in onClick to find the record.
            afterSalesViewHolder.itemView.setTag(position);
            afterSalesViewHolder.nameView.setText(listBean.getTitle());
            // Example: a post date "A" and a finish date "B" give "A 至 B". The time is hidden only
            // when both parts are empty strings, which leaves just the separator.
            String time = listBean.getPostDate() + " 至 " + listBean.getFinishDate();
            afterSalesViewHolder.timeView.setVisibility(TextUtils.equals(" 至 ", time) ? View.GONE : View.VISIBLE);
            afterSalesViewHolder.timeView.setText(time);
            afterSalesViewHolder.customerView.setText(listBean.getCustomerName());
            String status = "";
            // Defaults for the default branch, matching the first state's colours.
            ColorStateList backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
            int textColor = ContextCompat.getColor(mContext, R.color.ED263F);
            // Status badge colours per service state; unknown states hide the badge
            switch (listBean.getStatus()) {
                case "未服务":
                    status = "未服务";
                    backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    afterSalesViewHolder.processView.setVisibility(View.VISIBLE);
                    afterSalesViewHolder.processView.setText(status);
                    afterSalesViewHolder.processView.setBackgroundTintList(backgroundTint);
                    afterSalesViewHolder.processView.setTextColor(textColor);
                    afterSalesViewHolder.itemView.setOnClickListener(this);
                    break;
                case "服务中":
                    status = "服务中";
                    backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    afterSalesViewHolder.processView.setVisibility(View.VISIBLE);
                    afterSalesViewHolder.processView.setText(status);
                    afterSalesViewHolder.processView.setBackgroundTintList(backgroundTint);
                    afterSalesViewHolder.processView.setTextColor(textColor);
                    afterSalesViewHolder.itemView.setOnClickListener(this);
                    break;
                case "已服务":
                    status = "已服务";
                    backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
                    textColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                    afterSalesViewHolder.processView.setVisibility(View.VISIBLE);
                    afterSalesViewHolder.processView.setText(status);
                    afterSalesViewHolder.processView.setBackgroundTintList(backgroundTint);
                    afterSalesViewHolder.processView.setTextColor(textColor);
                    afterSalesViewHolder.itemView.setOnClickListener(this);
                    break;
                default:
                    // Unknown states still get the click listener, so every row opens the detail
                    // screen.
                    afterSalesViewHolder.processView.setVisibility(View.GONE);
                    afterSalesViewHolder.processView.setText(status);
                    afterSalesViewHolder.processView.setBackgroundTintList(backgroundTint);
                    afterSalesViewHolder.processView.setTextColor(textColor);
                    afterSalesViewHolder.itemView.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onClick(View v) {
            // Looks the record up in mListData rather than items; both refer to the same list
            // after each update.
            int position = (int) v.getTag();
            String serviceId = mListData.get(position).getServiceId();
            Intent intent = new Intent(mContext, SalesRecordDetailActivity.class);
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
        }

        /**
         * Holds the four text views, looked up once for each inflated row.
         */
        class AfterSalesViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView timeView;
            public final TextView customerView;
            public final TextView processView;

            public AfterSalesViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_after_sale_name);
                timeView = itemView.findViewById(R.id.tv_after_sale_time);
                customerView = itemView.findViewById(R.id.tv_after_sale_customer);
                processView = itemView.findViewById(R.id.tv_after_sale_process);
            }
        }
    }
}
