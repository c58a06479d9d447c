/*
 * Shows a paged, searchable list of work summaries with a filter popup and an add button.
 * onCreateView binds the views, and initView then creates the presenter, reads the cached filter
 * and requests the first page. getListData packs the shared paging, keyword, query-type and filter
 * state into a map for FragmentListPresenter, and showListData renders a response. Refresh, a
 * filter commit and the "refreshWorkSummary" event each reset mPage to 1 and reload, while
 * onLoadMore moves forward one page until the last response reports isLastPage. The chained
 * setters must be called before onCreateView to affect the first load.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import app.util.StringUtils;
import app.util.AppUtils;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.listener2.WorkSummarySearchKeyListener;
import app.ui.listener2.WorkSummarySearchWatcher;
import app.ui.popup2.PopupContentHolder;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;
import app.presenter.FragmentListPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.WorkSummaryFilterBean;
import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint's ValidFragment check is suppressed because the class has a constructor that takes an
 * Activity alongside the no-argument one.
 */
@SuppressLint("ValidFragment")
public class WorkSummaryFragment extends Fragment implements XRecyclerView.LoadingListener, View.OnClickListener, PopupContentHolder.OnCommitListener {

    /**
     * 页码
     */
    public int mPage = 1;
    /**
     * Every request asks for this many rows.
     */
    public int mPageSize = 20;

    /**
     * 搜索的关键字
     */
    public String mKeyword = "";

    /**
     * 查询日志的参数
     */
    public String mQueryType = "";

    /**
     * These hold the value of the first type and the first source chosen in the filter popup, and
     * both stay "" until the first commit.
     */
    private String mNotesType = "";
    private String mNotesSource = "";

    /**
     * Set either by the one-argument constructor or, failing that, from getActivity in
     * onCreateView.
     */
    public Activity mContext;
    public PopupContentHolder mWorkSummaryFilterPopup;
    public WorkSummaryAdapter mAdapter;
    public LinearLayout mLlFilterContainer;
    public EditText mEtSearch;
    public ImageView mIvClearInput;
    public XRecyclerView mRvList;
    public FloatingActionButton mFabAddBtn;
    public RelativeLayout mEmptyView;

    public FragmentListPresenter mPresenter;
    /**
     * After a first page loads, this refers to the response's own list, and load-more pages are
     * appended into it.
     */
    public List<WorkSummaryListBean.ListBean> mListData = new ArrayList<>();
    public WorkSummaryFilterBean mWorkSummaryFilterBean;
    public OptionsPickerView<String> mFab_add_btnPV;
    public Unbinder unbinder;

    /**
     * Both flags are read by initFilter, so they only take effect when initView or updateFilter
     * runs.
     */
    public boolean mIsShowFilter = true;
    public boolean mIsShowActionButton = true;
    /**
     * The last response passed to showListData, which onLoadMore reads to decide whether another
     * page exists.
     */
    public WorkSummaryListBean mListBean;

    /**
     * Uses the given Activity as context for inflating views and starting activities.
     */
    public WorkSummaryFragment(Activity context) {
        mContext = context;
    }

    public WorkSummaryFragment() {
    }

    /**
     * Builds a request from the current page, query type and keyword. notesType and notesSource
     * come from the last committed filter. Example: mPage 2 and keyword "abc" give pageNo "2", pageSize
     * "20", searchKey "abc".
     */
    public final void getListData(boolean showLoading, boolean isLoadMore) {
        Map<String, String> options = new HashMap<>();
        options.put("pageNo", String.valueOf(mPage));
        options.put("notesType", mNotesType);
        // A null from setQueryType(null) becomes "" here, so the map never holds a null query
        // type.
        if (mQueryType == null) {
            mQueryType = "";
        }
        options.put("queryTypes", mQueryType);
        options.put("pageSize", String.valueOf(mPageSize));
        options.put("notesSource", mNotesSource);
        options.put("searchKey", mKeyword);
        // showLoading is true for a first load or refresh and false for load-more. isLoadMore
        // tells the result whether to append or replace.
        mPresenter.loadWorkSummaries(options, showLoading, isLoadMore);
    }

    /**
     * The filter container is only ever hidden here and is never made visible again. The add
     * button is set visible or gone on every call.
     */
    private void initFilter() {
        if (!mIsShowFilter) {
            mLlFilterContainer.setVisibility(View.GONE);
        }
        mFabAddBtn.setVisibility(mIsShowActionButton?View.VISIBLE:View.GONE);

    }

    private void initView() {
        // The presenter must exist before any getListData call, because that method passes the
        // request straight to it.
        mPresenter = new FragmentListPresenter(this);
        // The last saved filter is read from the "WORK_SUMMARY_FILTER_FILE" JSON file before a
        // fresh copy is requested below.
        mWorkSummaryFilterBean = JsonFileUtils.readObject("WORK_SUMMARY_FILTER_FILE", WorkSummaryFilterBean.class);
        initFilter();
        // The key listener and the text watcher both receive this fragment, and input first passes
        // through EmojiInputFilter.
        mEtSearch.setOnKeyListener(new WorkSummarySearchKeyListener(this));
        mEtSearch.setFilters(new InputFilter[]{new EmojiInputFilter()});
        mEtSearch.addTextChangedListener(new WorkSummarySearchWatcher(this));

        // A filter request and the first list page (with the loading indicator) are both sent when
        // the view is created.
        mPresenter.loadWorkSummaryFilter();
        getListData(true, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Falls back to the host activity when the no-argument constructor was used.
        if (mContext == null) {
            mContext = getActivity();
        }
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_work_summary, null, false);
        // Binding must happen before initView, which uses mEtSearch, mLlFilterContainer and
        // mFabAddBtn.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets refreshList receive "refreshWorkSummary" events on the main thread.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                // The popup is created on the first tap and reused afterwards. A tap while it is
                // already showing does nothing.
                if (mWorkSummaryFilterPopup == null) {
                    mWorkSummaryFilterPopup = new PopupContentHolder(mContext);
                    mWorkSummaryFilterPopup.setOnCommitListener(this);
                }
                if (!mWorkSummaryFilterPopup.isShowing()) {
                    // The popup is anchored to the filter container.
                    mWorkSummaryFilterPopup.show(mLlFilterContainer);
                }
                break;
            case R.id.iv_clear_input:
                mEtSearch.setText("");
                break;
            case  R.id.fab_add_btn:
                // Opens AddWorkSummaryActivity with no extras.
                Intent intent = new Intent();
                intent.setClass(mContext, AddWorkSummaryActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Only the first selected type and the first selected source are sent, and an empty selection
     * sends "". The selection is kept for later pages and the list reloads from page 1.
     */
    @Override
    public void onCommit(List<WorkSummaryFilterBean.NotesTypeBean> noteType, List<WorkSummaryFilterBean.NotesSourceBean> noteSource) {
        mNotesType = noteType.size() > 0 ? noteType.get(0).getValue() : "";
        mNotesSource = noteSource.size() > 0 ? noteSource.get(0).getValue() : "";
        mPage = 1;
        getListData(true, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hands the ButterKnife unbinder and this fragment to StringUtils.unbindViews once the
        // view is gone.
        StringUtils.unbindViews(unbinder, this);
    }


    @Override
    public void onLoadMore() {
        // The decision uses the page last passed to showListData. For example, if page 3 is not
        // the last, mPage becomes 4 and page 4 is requested without the loading indicator.
        if (!mListBean.isLastPage()) {
            mPage++;
            getListData(false, true);
        } else {
            // Marks the list as having no more data instead of sending another request.
            mRvList.setNoMore(true);
        }
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getListData(true, false);
    }

    /**
     * Keeps the latest response so that onLoadMore can check isLastPage. A null or empty first page
     * switches to the empty view and returns, leaving the adapter's items as they were. An empty
     * load-more page only ends the loading state.
     */
    public void showListData(WorkSummaryListBean listBean, boolean isLoadMore) {

        mListBean = listBean;
        // listBean itself must not be null, since getList is called on it directly.
        List<WorkSummaryListBean.ListBean> list = listBean.getList();

        if(list == null || list.size() <= 0){
            if (isLoadMore) {
                mRvList.loadMoreComplete();
                return;
            }
            mRvList.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        mRvList.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);

        if (isLoadMore) {
            // New rows are appended to the existing data, and the adapter is refreshed as a whole
            // rather than by inserted range.
            mListData.addAll(list);
            mAdapter.items = (mListData);
            mAdapter.notifyDataSetChanged();
            mRvList.loadMoreComplete();
        } else {
            // Each first page or refresh resets the RecyclerView's state: a new
            // LinearLayoutManager, this fragment as the loading listener, and a load-more
            // threshold of 2.
            mRvList.refreshComplete();

            mRvList.setLimitNumberToCallLoadMore(2);
            mRvList.setLoadingListener(this);
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            // The list is replaced rather than appended, so rows from earlier pages are dropped.
            mListData = list;
            // The adapter is created on the first non-empty page and attached once. Later pages
            // swap its items and notify.
            if (mAdapter == null) {
                mAdapter = new WorkSummaryAdapter(mListData);
                mRvList.setAdapter(mAdapter);
            } else {
                mAdapter.items = (mListData);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Binds each work summary row and opens the detail screen when a row is tapped. It reads items
     * directly, so the fragment must assign items and notify after any change.
     */
    class WorkSummaryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public List<WorkSummaryListBean.ListBean> items;

        public WorkSummaryAdapter(List<WorkSummaryListBean.ListBean> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            WorkSummaryViewHolder holder = (WorkSummaryViewHolder) viewHolder;
            WorkSummaryListBean.ListBean itemData = items.get(i);
            // The row position is stored as the tag so the single shared onClick can find the
            // matching item.
            holder.itemView.setTag(i);
            holder.nameView.setText(itemData.getTitle());
            holder.creatorView.setText(itemData.getCreateByName());
            holder.typeView.setText(itemData.getTypeValue());

            String startTime = AppUtils.formatTime(itemData.getStartTime(), "");
            // Types other than "DAY" that have an end time show the start time, then " 至 ", then
            // the end time. A "DAY" item shows only its start time even when an end time is
            // present.
            if (!TextUtils.equals(itemData.getType(), "DAY") && !TextUtils.isEmpty(itemData.getEndTime())) {
                startTime = StringUtils.newBuilder(startTime, " 至 ").append(AppUtils.formatTime(itemData.getEndTime(), "")).toString();
            }

            // The date text is set only for a non-null result, so a recycled row could keep its
            // previous date if formatting returns null.
            if (startTime != null) {
                holder.dateView.setText(startTime);
            }

            // The draft check comes first, so a draft that is also read shows as a draft. Drafts
            // keep these initial colors, while read and unread rows each replace both the
            // background tint and the text color.
            ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
            int textColor = ContextCompat.getColor(mContext, R.color._506DFA);
            String statusText;
            if (itemData.isIsDraft()) {
                statusText = getString(R.string.draft);
            } else if (itemData.isIsRead()) {
                statusText = getString(R.string.is_review);
                textColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
            } else {
                statusText = getString(R.string.not_review);
                colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                textColor = ContextCompat.getColor(mContext, R.color.F66A12);
            }

            holder.processView.setText(statusText);
            holder.processView.setBackgroundTintList(colorStateList);
            holder.processView.setTextColor(textColor);

            // The adapter itself handles clicks for every row and uses the tag set above to tell
            // rows apart.
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the position as it was at bind time.
            int position = (int) v.getTag();
            WorkSummaryListBean.ListBean itemData = items.get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, WorkSummaryDetailActivity.class);
            // The item's id goes to WorkSummaryDetailActivity under the "noteId" extra.
            intent.putExtra("noteId", itemData.getId());
            startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for layout params but not attached, as RecyclerView
            // requires.
            return new WorkSummaryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.work_summary_item_view, viewGroup, false));
        }

        class WorkSummaryViewHolder extends RecyclerView.ViewHolder {

            public final TextView nameView;
            public final TextView creatorView;
            public final TextView typeView;
            public final TextView dateView;
            public final TextView processView;

            public WorkSummaryViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_work_summary_name);
                creatorView = itemView.findViewById(R.id.tv_work_summary_creator);
                typeView = itemView.findViewById(R.id.tv_work_summary_type);
                dateView = itemView.findViewById(R.id.tv_work_summary_date);
                processView = itemView.findViewById(R.id.tv_work_summary_process);
            }
        }
    }

    /**
     * Stores the new filter data and reapplies the visibility rules for the filter container and
     * the add button.
     */
    public void updateFilter(WorkSummaryFilterBean mWorkSummaryFilterBean) {
        this.mWorkSummaryFilterBean = mWorkSummaryFilterBean;
        initFilter();
    }

    /**
     * Returns this so the setters can be chained when the fragment is built.
     */
    public WorkSummaryFragment isShowActionButton(boolean isShow){
        mIsShowActionButton = isShow;
        return this;
    }

    /**
     * The query type is read on every getListData call, so changing it takes effect from the next
     * request.
     */
    public WorkSummaryFragment setQueryType(String queryType) {
        mQueryType = queryType;
        return this;
    }

    public WorkSummaryFragment isShowFilter(boolean isShowFilter) {
        mIsShowFilter = isShowFilter;
        return this;
    }

    /**
     * Delivered on the main thread. Only the "refreshWorkSummary" key reloads, starting from
     * page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String EventKey) {
        // Any other string event is ignored.
        if (TextUtils.equals(EventKey, "refreshWorkSummary")) {
            mPage = 1;
            getListData(true, false);
        }
    }
}
