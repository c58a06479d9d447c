/*
 * Shows a paged, searchable, filterable list of sales opportunities inside a CustomerActivity.
 * onCreateView binds the views, registers with EventBus and calls initView, which fills the type
 * picker from a cached filter file and attaches the search listeners. initView then asks
 * FragmentListPresenter for the filter options and page 1. Pull-to-refresh, load-more, a matching
 * EventBus event and the filter popup's onCommit each build a request map for the presenter, and
 * showListData and updateFilter accept loaded results. mPage, mKeyword, mOpportunityType and
 * mFilterMap are the shared request state; mListData is the list the adapter draws and goToDetail
 * indexes into.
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
import app.ui.listener2.SalesOpportunitySearchKeyListener;
import app.ui.listener2.SalesOpportunitySearchWatcher;
import app.ui.listener2.SalesOpportunityTypeSelectListener;
import app.ui.popup2.SalesOpportunityFilterPopup;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;
import app.util.AppUtils;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 销售机会列表
 */
@SuppressLint("ValidFragment")
public class SalesOpportunityFragment extends Fragment implements XRecyclerView.LoadingListener,
        SalesOpportunityFilterPopup.CommitListener, View.OnClickListener {
    /**
     * These eight views are set by the generated binding and nulled by its unbind, so they are
     * usable only between onCreateView and onDestroyView.
     */
    public TextView mTvSearchType;
    public RelativeLayout mRlSearchType;
    public LinearLayout mLlFilterContainer;
    public EditText mEtSearch;
    public ImageView mIvClearInput;
    public XRecyclerView mRvList;
    public FloatingActionButton mFabAddBtn;
    public RelativeLayout mEmptyView;

    /**
     * The activity from the constructor, or the host activity after re-creation, is the context
     * for inflating, dialogs, colors and intents.
     */
    public CustomerActivity mContext;
    public SalesOpportunityFilterPopup mSalesOpportunityFilterPopup;
    public Unbinder unbinder;
    /**
     * The 1-based page to request; onRefresh, refreshList and onCommit reset it to 1, and
     * onLoadMore raises it only when the last bean is not the last page.
     */
    public int mPage = 1;
    /**
     * Sent as pageSize with every request.
     */
    public int mPageSize = 20;
    /**
     * Sent as opportunityName with every request; starts empty.
     */
    public String mKeyword = "";
    public FragmentListPresenter mPresenter;
    public List<SalesOpportunityFilterBean.CreateOpportunityTypeBean> mOpportunityTypes = new ArrayList<>();
    public OptionsPickerView<SalesOpportunityFilterBean.CreateOpportunityTypeBean> mOpportunityTypesPV;
    /**
     * Sent as createOpportunityType with every request; starts empty.
     */
    public String mOpportunityType = "";
    /**
     * After each showListData this and the adapter's items are the same list object, so appending
     * here changes what the adapter draws.
     */
    public List<SalesOpportunityListBean.ListBean> mListData = new ArrayList<>();
    public SalesOpportunityAdapter mAdapter;
    /**
     * The most recent page bean; onLoadMore reads its last-page flag.
     */
    public SalesOpportunityListBean mListBean;
    public SalesOpportunityFilterBean mSalesOpportunityFilterBean;
    /**
     * The map from the last onCommit; getListData reads the popup keys from it, so an empty map
     * sends empty filter values.
     */
    public Map<String, String> mFilterMap = new HashMap<>();

    /**
     * The framework re-creates fragments through a public no-argument constructor; mContext is
     * then filled in onCreateView.
     */
    public SalesOpportunityFragment() {
    }

    public SalesOpportunityFragment(CustomerActivity context) {
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // After re-creation mContext is null, so the host activity is used; the cast throws
        // ClassCastException if the host is not a CustomerActivity.
        if (mContext == null) mContext = (CustomerActivity) getActivity();
        // With a null parent, layout_ attributes on the layout's root are not applied against any
        // parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_sales_opportunity, null, false);
        unbinder = ButterKnife.bind(this, view);
        // Needed for refreshList to receive events; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
        // Runs after binding because it uses mEtSearch.
        initView();
        return view;
    }

    private void initView() {
        mPresenter = new FragmentListPresenter(this);
        // Cached filter options let the picker be built before the presenter's load returns;
        // initFilter skips a null result.
        mSalesOpportunityFilterBean = JsonFileUtils.readObject("SALES_OPPORTUNITY_FILTER_FILE",
                SalesOpportunityFilterBean.class);
        initFilter();
        mEtSearch.setOnKeyListener(new SalesOpportunitySearchKeyListener(this));
        mEtSearch.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearch.addTextChangedListener(new SalesOpportunitySearchWatcher(this));

        // Requests the filter options, then page 1 as a refresh, not a load-more.
        mPresenter.loadSalesOpportunityFilter();
        getListData(true, false);
    }

    private void initFilter() {
        // Without filter data the picker stays null, and tapping the search type does nothing.
        if (mSalesOpportunityFilterBean != null) {
            mOpportunityTypes = mSalesOpportunityFilterBean.getCreateOpportunityType();
            // The picker is built once and reused; later calls only replace its items.
            if (mOpportunityTypesPV == null) {
                SalesOpportunityTypeSelectListener selectListener = new SalesOpportunityTypeSelectListener(this);
                PickerOptions options = new PickerOptions(1);
                options.context = mContext;
                options.optionsSelectListener = selectListener;
                mOpportunityTypesPV = new OptionsPickerView<>(options);
            }
            // Only the first option level is used; the second and third are null.
            mOpportunityTypesPV.setPicker(mOpportunityTypes, null, null);
        }
    }

    /**
     * Every key is always present. Page, page size, type, keyword and the last committed
     * filter-popup values carry values. refreshing and
     * loadMore are passed through to the presenter.
     */
    public final void getListData(boolean refreshing, boolean loadMore) {
        Map<String, String> map = new HashMap<>();
        map.put("opportunityCreateTimeEnd", StringUtils.valueOrEmpty(mFilterMap, "opportunityCreateTimeEnd"));
        map.put("importantTypes", StringUtils.valueOrEmpty(mFilterMap, "importantTypes"));
        map.put("pageNo", String.valueOf(mPage));
        map.put("progresses", StringUtils.valueOrEmpty(mFilterMap, "progresses"));
        map.put("personCharge", StringUtils.valueOrEmpty(mFilterMap, "personCharge"));
        map.put("pageSize", String.valueOf(mPageSize));
        // createTimeType is sent empty, here and in onCommit.
        map.put("createTimeType", "");
        map.put("createOpportunityType", mOpportunityType);
        map.put("opportunityCreateTimeStart", StringUtils.valueOrEmpty(mFilterMap, "opportunityCreateTimeStart"));
        map.put("participant", StringUtils.valueOrEmpty(mFilterMap, "participant"));
        map.put("opportunityName", mKeyword);

        mPresenter.loadSalesOpportunities(map, refreshing, loadMore);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 3 shows and its bean is not the last page, mPage becomes 4 and page
        // 4 is appended; on the last page setNoMore stops loading and mPage stays 3.
        if (!mListBean.isLastPage()) {
            mPage++;
            getListData(false, true);
        } else {
            mRvList.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        // Reset so a refresh asks for page 1, not the page reached by scrolling.
        mPage = 1;
        getListData(true, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String event) {
        // Only this exact string reloads the list. mPage is reset, so the first page is
        // requested.
        if (TextUtils.equals(event, "refreshSalesOpportunity")) {
            mPage = 1;
            getListData(true, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_type:
                // The picker is null until filter data arrives, so the tap is ignored until then.
                if (mOpportunityTypesPV != null) mOpportunityTypesPV.show();
                break;
            case R.id.tv_filter:
                // The popup is created on the first tap and reused, with this fragment receiving
                // its onCommit.
                if (mSalesOpportunityFilterPopup == null) {
                    mSalesOpportunityFilterPopup = new SalesOpportunityFilterPopup(mContext);
                    mSalesOpportunityFilterPopup.setOnCommitListener(this);
                }
                // Tapping again while the popup is open does nothing.
                if (!mSalesOpportunityFilterPopup.isShowing())
                    mSalesOpportunityFilterPopup.showPopup(mLlFilterContainer);
                break;
            case R.id.iv_clear_input:
                mEtSearch.setText("");
                break;
            case R.id.fab_add_btn:
                Intent intent = new Intent(mContext, AddEditCustomerDataActivity.class);
                intent.setAction("新建");
                intent.putExtra("type", "销售商机");
                intent.putExtra("modularType", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only the first selection of each list is sent, and an empty list sends "". The lists must be
     * non-null. The request always counts as a refresh and starts again at page 1. The values are
     * kept for later pages and refreshes, until a search starts unfiltered.
     */
    @Override
    public void onCommit(List<SalesOpportunityFilterBean.ProgressesBean> progressesList,
                         List<SalesOpportunityFilterBean.ImportantTypesBean> importantTypesList,
                         List<SalesOpportunityFilterBean.PersonChargeBean> personChargeList,
                         List<SalesOpportunityFilterBean.ParticipantBean> participantList,
                         String startDate, String endDate) {
        // Reset first so pageNo in the map below is 1.
        mPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("opportunityCreateTimeEnd", endDate);
        map.put("importantTypes", importantTypesList.size() > 0 ? importantTypesList.get(0).getValue() : "");
        map.put("pageNo", String.valueOf(mPage));
        map.put("progresses", progressesList.size() > 0 ? progressesList.get(0).getValue() : "");
        map.put("personCharge", personChargeList.size() > 0 ? personChargeList.get(0).getChargeUserId() : "");
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("createTimeType", "");
        // The type and keyword are copied from the fields, but getListData reads those two from
        // the fields again, so only the popup keys of mFilterMap matter later.
        map.put("createOpportunityType", mOpportunityType);
        map.put("opportunityCreateTimeStart", startDate);
        map.put("participant", participantList.size() > 0 ? participantList.get(0).getUserId() : "");
        map.put("opportunityName", mKeyword);

        // Stored before the request, so later load-more and refresh calls reuse these filter
        // values.
        mFilterMap = map;
        mPresenter.loadSalesOpportunities(map, true, false);
    }

    /**
     * Keeps the bean for onLoadMore's last-page check. A non-empty page is appended when loadMore
     * is true and replaces the data otherwise. An empty or null page on refresh hides the list and
     * shows mEmptyView; when appending it only completes loading.
     */
    public void showListData(SalesOpportunityListBean bean, boolean loadMore) {
        mListBean = bean;
        List<SalesOpportunityListBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            mRvList.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            if (loadMore) {
                mListData.addAll(list);
                mAdapter.items = mListData;
                mAdapter.notifyDataSetChanged();
                mRvList.loadMoreComplete();
            } else {
                // Ends the pull-to-refresh indicator for the request that just returned.
                mRvList.refreshComplete();
                mRvList.setLimitNumberToCallLoadMore(2);
                // The listener and a new layout manager are set on every refresh that returns
                // data, not only the first.
                mRvList.setLoadingListener(this);
                mRvList.setLayoutManager(new LinearLayoutManager(mContext));

                // The presenter's list is kept itself, so later load-more pages are appended into
                // it.
                mListData = list;
                // The adapter is created on the first non-empty refresh; after that the items are
                // swapped and the whole list is redrawn.
                if (mAdapter == null) {
                    mAdapter = new SalesOpportunityAdapter(mListData);
                    mRvList.setAdapter(mAdapter);
                } else {
                    mAdapter.items = mListData;
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (loadMore) {
            // An empty load-more page leaves the rows and mPage as they are and only ends the
            // loading indicator.
            mRvList.loadMoreComplete();
        } else {
            // Example: a filter with no matches on refresh shows mEmptyView; the next non-empty
            // refresh makes the list visible again.
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转销售商机详情页
     *
     * @param position 列表位置
     */
    private void goToDetail(int position) {
        // position comes from the row tag set in onBindViewHolder, and the detail screen receives
        // only the opportunity id.
        String opportunityId = mListData.get(position).getOpportunityId();
        Intent intent = new Intent(mContext, SalesOpportunityDetailActivity.class);
        intent.putExtra("opportunityId", opportunityId);
        startActivity(intent);
    }

    /**
     * Fresh filter data replaces the picker's items; an existing picker object is kept.
     */
    public void updateFilter(SalesOpportunityFilterBean bean) {
        mSalesOpportunityFilterBean = bean;
        initFilter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    /**
     * 销售商机列表Adapter
     */
    class SalesOpportunityAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public List<SalesOpportunityListBean.ListBean> items;

        public SalesOpportunityAdapter(List<SalesOpportunityListBean.ListBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // items must be non-null; showListData only assigns non-empty lists here.
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OpportunityViewHolder viewHolder = (OpportunityViewHolder) holder;
            SalesOpportunityListBean.ListBean bean = items.get(position);
            // The tag is reset on every bind, so a recycled row carries its current position for
            // onClick.
            viewHolder.itemView.setTag(position);
            viewHolder.nameView.setText(bean.getOpportunityName());
            viewHolder.creatorView.setText(bean.getCreateByUser());
            viewHolder.customerView.setText(bean.getCustomerName());
            viewHolder.dateView.setText(AppUtils.formatDate(bean.getCreateTime(), ""));
            // Example: an amount of 1200 is shown as "¥ 1200"; the value is concatenated as
            // returned, with no formatting.
            String amount = "¥ " + bean.getTransactionAmount();
            viewHolder.amountView.setText(amount);
            String progress = bean.getProgress() == null ? "" : bean.getProgress();

            ColorStateList backgroundTintList;
            int textColor;
            // Visible by default; only an unknown progress hides the label.
            int visibility = View.VISIBLE;
            // A missing progress is taken as "", because a switch on a null String throws
            // NullPointerException. Each of the five known stages has its own tint and text color.
            switch (progress) {
                case "洽谈":
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.EDF0FE));
                    textColor = ContextCompat.getColor(mContext, R.color._506DFA);
                    break;
                case "方案/报价":
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.FEF0E7));
                    textColor = ContextCompat.getColor(mContext, R.color.F66A12);
                    break;
                case "招投标":
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.EAF4FE));
                    textColor = ContextCompat.getColor(mContext, R.color._3594F8);
                    break;
                case "赢单/合同":
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.E9F8F2));
                    textColor = ContextCompat.getColor(mContext, R.color._28B783);
                    break;
                case "输单":
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.FDE9EB));
                    textColor = ContextCompat.getColor(mContext, R.color.ED263F);
                    break;
                default:
                    // Unknown progress: hide the label
                    visibility = View.GONE;
                    // Cleared so the hidden label holds no leftover text.
                    progress = "";
                    backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.EDF0FE));
                    textColor = ContextCompat.getColor(mContext, R.color._506DFA);
                    break;
            }
            // All four properties are set on every bind, because recycled rows would otherwise
            // keep the previous item's label.
            viewHolder.processView.setVisibility(visibility);
            viewHolder.processView.setText(progress);
            viewHolder.processView.setBackgroundTintList(backgroundTintList);
            viewHolder.processView.setTextColor(textColor);
            // The adapter handles clicks for every row and reads the position from the tag.
            viewHolder.itemView.setOnClickListener(this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row's layout_ attributes apply
            // and the RecyclerView adds the row itself.
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.customer_opportunity_list_item_view, parent, false);
            return new OpportunityViewHolder(view);
        }

        @Override
        public void onClick(View v) {
            // The tag is the Integer position stored in onBindViewHolder.
            goToDetail((Integer) v.getTag());
        }

        /**
         * Looks up the six row views once per holder, so binding does no view lookups.
         */
        class OpportunityViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView creatorView;
            public final TextView customerView;
            public final TextView dateView;
            public final TextView amountView;
            public final TextView processView;

            public OpportunityViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_opportunity_name);
                creatorView = view.findViewById(R.id.tv_opportunity_creator);
                customerView = view.findViewById(R.id.tv_opportunity_customer);
                dateView = view.findViewById(R.id.tv_opportunity_date);
                amountView = view.findViewById(R.id.tv_opportunity_amount);
                processView = view.findViewById(R.id.tv_opportunity_process);
            }
        }
    }
}
