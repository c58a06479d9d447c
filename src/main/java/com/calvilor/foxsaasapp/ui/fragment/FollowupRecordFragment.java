/*
 * Shows a paged list of follow-up records that can be searched and filtered. onCreateView binds
 * the views, registers on EventBus and calls initView. initView builds the query-type picker from
 * a filter bean read from a JSON file, hooks up the search field, and asks FragmentListPresenter
 * for filter options and for page 1. Results come back through showListData and updateFilter.
 * mPage, mListBean, mFilterMap and mCommType are shared state: onCommit, onRefresh, onLoadMore and
 * the EventBus handler all change the page or the filter, and getListData turns the current state
 * into the request map.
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.configure.PickerOptions;
import app.util.AppUtils;
import app.util.StringUtils;

import app.presenter.FragmentListPresenter;
import app.ui.listener2.SearchKeyListener;
import app.ui.listener2.FollowupSearchWatcher;
import app.ui.listener2.FollowupFilterPickerListener;
import app.ui.listener2.FollowupItemClickListener;
import app.ui.dialog2.FollowupFilterPopup;
import app.util.EmojiInputFilter;
import app.util.JsonFileUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.FollowupFilterBean;
import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint warning is suppressed because the fragment has a constructor that takes arguments. When
 * the system recreates it, only the no-argument constructor runs.
 */
@SuppressLint("ValidFragment")
public class FollowupRecordFragment extends Fragment implements
    XRecyclerView.LoadingListener, View.OnClickListener, FollowupFilterPopup.OnCommitListener {

  public RelativeLayout mRlSearchType;
  public LinearLayout mLlFilterContainer;
  public EditText mEtSearch;
  public ImageView mIvClearInput;
  public XRecyclerView mRvList;
  public FloatingActionButton mFabAddBtn;
  public RelativeLayout mEmptyView;
  public FollowupFilterPopup mFollowupFilterPopup;

  /**
   * Page number sent as pageNo. Refresh, filter commit and the refresh event reset it to 1, and
   * load-more adds one to it.
   */
  public int mPage = 1;
  public int mPageSize = 20;
  /**
   * Sent as searchKey on each request. It is never assigned in this class, so it stays empty
   * unless set from outside.
   */
  public String mKeyword = "";
  public String mQueryType = "";
  public String mModule = "";
  /**
   * Rows on screen. After a fresh load it is the very list object from the response, and the
   * adapter's data field points to the same list.
   */
  public List<FollowupListBean.ListBean> mListData = new ArrayList<>();
  public FollowupListAdapter mAdapter;
  public TextView mTvSearchType;
  public Activity mContext;
  public Unbinder unbinder;

  public List<FollowupFilterBean.QueryTypesBean> mQueryTypes;
  public FollowupFilterBean mFollowupFilterBean;
  public OptionsPickerView<FollowupFilterBean.QueryTypesBean> mQueryTypesPV;
  public FragmentListPresenter mPresenter;

  /**
   * Read by initFilter when the view is created, so this and the action-button flag must be set
   * through the builder setters before onCreateView runs.
   */
  public boolean mIsShowFilter = true;
  public boolean mIsShowActionButton = true;
  /**
   * First selected communication type from the last filter commit. It is a field because
   * getListData sends it directly rather than reading it from mFilterMap.
   */
  public String mCommType = "";
  public FollowupListBean mListBean;
  /**
   * The request map from the last onCommit. getListData reads the date range, creator and status
   * from it, so paging and refresh keep the committed filter.
   */
  public Map<String, String> mFilterMap = new HashMap<>();

  public FollowupRecordFragment(Activity context) {
    // An Activity passed here takes precedence. The no-argument constructor leaves the field null,
    // and onCreateView then falls back to getActivity().
    this.mContext = context;
  }

  public FollowupRecordFragment() {
  }

  public FollowupRecordFragment setModule(String module) {
    this.mModule = module;
    return this;
  }

  public FollowupRecordFragment setQueryType(String queryType) {
    this.mQueryType = queryType;
    return this;
  }

  public FollowupRecordFragment isShowFilter(boolean isShowFilter) {
    this.mIsShowFilter = isShowFilter;
    return this;
  }

  public FollowupRecordFragment isShowActionButton(boolean isShowActionButton) {
    this.mIsShowActionButton = isShowActionButton;
    return this;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (mContext == null) {
      mContext = getActivity();
    }
    View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_followup_record, null, false);
    // Binding must come before initView, which uses mEtSearch, mLlFilterContainer and mFabAddBtn.
    unbinder = ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    initView();
    return view;
  }

  private void initView() {
    // Cached filter options are read first so the picker can be filled before the presenter's load
    // finishes. initFilter skips the picker when this is null.
    mFollowupFilterBean = JsonFileUtils.readObject("FOLLOWUP_FILTER_FILE", FollowupFilterBean.class);
    initFilter();

    mPresenter = new FragmentListPresenter(this);
    // Besides the key and text-change listeners, an input filter keeps emoji out of the search
    // text.
    mEtSearch.setOnKeyListener(new SearchKeyListener(this));
    mEtSearch.setFilters(new InputFilter[]{new EmojiInputFilter()});
    mEtSearch.addTextChangedListener(new FollowupSearchWatcher(this));
    mPresenter.loadFollowupFilter();
    getListData(true, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    StringUtils.unbind(unbinder, this);
  }

  /**
   * With the filter enabled, the picker is filled from the current filter bean, and nothing
   * happens when the bean is null. With it disabled, the whole filter bar is hidden. The add
   * button's visibility is set in both cases.
   */
  private void initFilter() {
    if (mIsShowFilter) {
      if (null != mFollowupFilterBean) {
        mQueryTypes = mFollowupFilterBean.getQueryTypes();
        // The picker is built only once. Later calls, such as from updateFilter, just replace its
        // items with the new query types.
        if (mQueryTypesPV == null) {
          // picker for choosing the query type
          FollowupFilterPickerListener listener = new FollowupFilterPickerListener(this);
          PickerOptions options = new PickerOptions(1);
          options.context = mContext;
          options.optionsSelectListener = listener;
          mQueryTypesPV = new OptionsPickerView<>(options);
        }
        mQueryTypesPV.setPicker(mQueryTypes, null, null);
      }
    } else {
      mLlFilterContainer.setVisibility(View.GONE);
    }
    mFabAddBtn.setVisibility(mIsShowActionButton ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onLoadMore() {
    // mListBean is the last page the presenter delivered. If that page was the last one, no
    // request is made and the list shows its no-more state instead.
    if (!mListBean.isLastPage()) {
      mPage++;
      getListData(false, true);
    } else {
      mRvList.setNoMore(true);
    }
  }

  @Override
  public void onRefresh() {
    // A pull-to-refresh starts again from page 1 with the stored keyword, query type and filter
    // values.
    mPage = 1;
    getListData(true, false);
  }

  @Override
  public void onClick(View v) {
    // The binding's click listeners call this method, and the switch chooses the action by the
    // view id that was clicked.
    switch (v.getId()) {
      case R.id.iv_clear_input:
        mEtSearch.setText("");
        break;
      case R.id.tv_search_type:
        if (null != mQueryTypesPV) {
          mQueryTypesPV.show();
        }
        break;
      case R.id.tv_filter:
        // The popup is created lazily and then reused, so selections made in it stay between
        // openings. It is only shown when it is not already visible.
        if (null == mFollowupFilterPopup) {
          mFollowupFilterPopup = new FollowupFilterPopup(mContext);
          mFollowupFilterPopup.setOnCommitListener(this);
        }
        if (!mFollowupFilterPopup.isShowing()) {
          mFollowupFilterPopup.show(mLlFilterContainer);
        }
        break;
      case R.id.fab_add_btn:
        Intent intent = new Intent(mContext, AddReportsActivity.class);
        intent.setAction("VISIT_REPORT");
        startActivity(intent);
        break;
    }
  }

  /**
   * Builds a fresh page-1 request from the popup's choices, using the same keys as getListData.
   * Each list contributes only its first element, and an empty list becomes an empty value. For
   * example, with no type chosen and one status chosen, commType is empty and status is that
   * status's value. The map is stored in mFilterMap so later pages and refreshes send the same
   * dates, creator and status.
   */
  @Override
  public void onCommit(List<FollowupFilterBean.CreateUsersBean> createUsers,
                       List<FollowupFilterBean.CommTypeBean> typeIds, List<FollowupFilterBean.StatusBean> status,
                       String followCreateStartTime, String followCreateEndTime) {

    mPage = 1;
    Map<String, String> params = new HashMap<>();
    params.put("queryTypes", mQueryType);
    params.put("followCreateStartTime", followCreateStartTime);
    params.put("pageNo", String.valueOf(mPage));
    mCommType = "";
    if (typeIds.size() > 0) {
      mCommType = typeIds.get(0).getValue();
    }
    params.put("commType", mCommType);
    params.put("followCreateEndTime", followCreateEndTime);
    params.put("pageSize", String.valueOf(mPageSize));
    params.put("moudle", mModule);
    params.put("createUsers", createUsers.size() > 0 ? createUsers.get(0).getCreateById() : "");
    params.put("searchKey", mKeyword);
    params.put("status", status.size() > 0 ? status.get(0).getValue() : "");
    mFilterMap = params;
    // The request shows a loading indicator and replaces the list; it does not append to it.
    mPresenter.loadFollowupRecords(params, true, false);
  }

  /**
   * Replaces the cached filter bean and refills the picker from it.
   */
  public void updateFilter(FollowupFilterBean filterBean) {
    mFollowupFilterBean = filterBean;
    initFilter();
  }

  /**
   * Handles four cases. Rows on a load-more are appended. Rows on a fresh load replace the list.
   * No rows on a load-more only end the loading footer and keep the existing rows. No rows on a
   * fresh load show the empty view. mListBean is updated first, so onLoadMore tests the last-page
   * flag of the latest response.
   */
  public void showListData(FollowupListBean listBean, boolean isLoadMore) {
    mListBean = listBean;
    List<FollowupListBean.ListBean> listData = listBean.getList();
    if (null != listData && listData.size() > 0) {
      mRvList.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
      if (isLoadMore) {
        mListData.addAll(listData);
        mAdapter.data = mListData;
        mAdapter.notifyDataSetChanged();
        mRvList.loadMoreComplete();
      } else {
        mRvList.refreshComplete();
        // On each fresh load that has rows, the list is configured again: the load-more threshold
        // is set to 2, this fragment is the loading listener, and a new layout manager is set. The
        // adapter is created only on the first such load and is updated after that.
        mRvList.setLimitNumberToCallLoadMore(2);
        mRvList.setLoadingListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mListData = listData;
        if (mAdapter == null) {
          mAdapter = new FollowupListAdapter(mListData);
          mRvList.setAdapter(mAdapter);
        } else {
          mAdapter.data = mListData;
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

  /**
   * Inner adapter that reads the fragment's context for inflation and colours. Its data field is
   * reassigned by showListData and is not copied.
   */
  public class FollowupListAdapter extends RecyclerView.Adapter {
    public final FollowupRecordFragment fragment = FollowupRecordFragment.this;

    public List<FollowupListBean.ListBean> data;

    public FollowupListAdapter(List<FollowupListBean.ListBean> data) {
      this.data = data;
    }

    @Override
    public int getItemCount() {
      return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      FollowupItemViewHolder followupItemViewHolder = (FollowupItemViewHolder) holder;
      final FollowupListBean.ListBean listBean = data.get(position);
      // The 1 dp vertical timeline line is centred. The first row gets a 35 dp top margin so its
      // line starts lower, and other rows get 0. Both branches set the margin because views are
      // recycled between positions.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPx(1), RelativeLayout.LayoutParams.MATCH_PARENT);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      if (position == 0) {
        params.topMargin = AppUtils.dpToPx(35);
        followupItemViewHolder.processLine.setLayoutParams(params);
      } else {
        params.topMargin = AppUtils.dpToPx(0);
        followupItemViewHolder.processLine.setLayoutParams(params);
      }
      String commTime = listBean.getCommTime();

      // commTime is parsed as epoch milliseconds and shown as a date, followed by start and end
      // times joined by a dash. A value that is not numeric makes Long.parseLong throw. A null
      // commTime clears the text so no recycled value is left behind.
      if (commTime != null) {
        String followUpDate = AppUtils.formatDate(new Date(Long.parseLong(commTime)), "yyyy-MM-dd");
        String followUpTime = AppUtils.formatTime(listBean.getCommstartTime(), "", "");
        String followUpEndtime = AppUtils.formatTime(listBean.getCommEndTime(), "", "");
        String datetime = followUpDate + " " + followUpTime + "-" + followUpEndtime;
        followupItemViewHolder.tvDatetime.setText(datetime);
      } else {
        followupItemViewHolder.tvDatetime.setText("");
      }

      String commType = listBean.getCommType();
      String mode = "";
      // map the comm type to one of the three known modes, -1 for none
      int modeIndex = -1;
      int hashCode = commType.hashCode();
      if (hashCode != 965960) {
        if (hashCode != 1168392) {
          if (hashCode == 1237222 && commType.equals("")) {
            modeIndex = 2;
          }
        } else if (commType.equals("")) {
          modeIndex = 1;
        }
      } else if (commType.equals("")) {
        modeIndex = 0;
      }
      // Each known mode shows the dot and tints the dot and the text with its own colour. For -1
      // the dot is hidden and mode stays empty, so the text is cleared.
      switch (modeIndex) {
        case 0:
          mode = StringUtils.concat(commType, "");
          followupItemViewHolder.ivModeDot.setVisibility(View.VISIBLE);
          followupItemViewHolder.ivModeDot.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._3594F8)));
          followupItemViewHolder.tvMode.setTextColor(ContextCompat.getColor(mContext, R.color._3594F8));
          break;
        case 1:
          mode = StringUtils.concat(commType, "");
          followupItemViewHolder.ivModeDot.setVisibility(View.VISIBLE);
          followupItemViewHolder.ivModeDot.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.ED263F)));
          followupItemViewHolder.tvMode.setTextColor(ContextCompat.getColor(mContext, R.color.ED263F));
          break;
        case 2:
          mode = StringUtils.concat(commType, "");
          followupItemViewHolder.ivModeDot.setVisibility(View.VISIBLE);
          followupItemViewHolder.ivModeDot.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._19B883)));
          followupItemViewHolder.tvMode.setTextColor(ContextCompat.getColor(mContext, R.color._19B883));
          break;
        default:
          followupItemViewHolder.ivModeDot.setVisibility(View.GONE);
          break;
      }
      followupItemViewHolder.tvMode.setText(mode);

      // Status 0 and status 1 each get their own background tint and text colour, and every other
      // value shares a third style.
      switch (listBean.getCommStatus()) {
        case 0:
          followupItemViewHolder.tvStatus.setText("");
          followupItemViewHolder.tvStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE)));
          followupItemViewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color._506DFA));
          break;
        case 1:
          followupItemViewHolder.tvStatus.setText("");
          followupItemViewHolder.tvStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7)));
          followupItemViewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.F66A12));
          break;
        default:
          followupItemViewHolder.tvStatus.setText("");
          followupItemViewHolder.tvStatus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3)));
          followupItemViewHolder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color._4A4F86));
          break;
      }

      followupItemViewHolder.tvName.setText(listBean.getTheme());
      followupItemViewHolder.tvCreator.setText(listBean.getCreateByName());
      followupItemViewHolder.tvCustomer.setText(listBean.getCustomerName());


      // A new listener is made on each bind so it holds the record now at this position, not the
      // one from a recycled row.
      followupItemViewHolder.itemView.setOnClickListener(new FollowupItemClickListener(this, listBean));

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Inflated against the parent so the layout params apply, but not attached, because
      // RecyclerView attaches the view itself.
      View view = LayoutInflater.from(mContext).inflate(R.layout.follow_up_list_item_view, parent, false);
      return new FollowupItemViewHolder(view);
    }

    class FollowupItemViewHolder extends RecyclerView.ViewHolder {
      public final View processLine;
      public final TextView tvDatetime;
      public final ImageView ivModeDot;
      public final TextView tvMode;
      public final TextView tvStatus;
      public final TextView tvName;
      public final TextView tvCreator;
      public final TextView tvCustomer;


      /**
       * Each row view is looked up once, when the holder is made, and reused on every later bind.
       */
      public FollowupItemViewHolder(View itemView) {
        super(itemView);
        processLine = itemView.findViewById(R.id.item_process_line);
        tvDatetime = itemView.findViewById(R.id.tv_follow_up_datetime);
        ivModeDot = itemView.findViewById(R.id.iv_mode_dot);
        tvMode = itemView.findViewById(R.id.tv_follow_up_mode);
        tvStatus = itemView.findViewById(R.id.tv_follow_up_status);
        tvName = itemView.findViewById(R.id.tv_follow_up_name);
        tvCreator = itemView.findViewById(R.id.tv_follow_up_creator);
        tvCustomer = itemView.findViewById(R.id.tv_follow_up_customer);
      }
    }
  }

  /**
   * EventBus delivers every posted String here on the main thread. Only the refreshFollowUp
   * message reloads the list from page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshList(String msg) {
    if (TextUtils.equals(msg, "refreshFollowUp")) {
      mPage = 1;
      getListData(true, false);
    }
  }

  /**
   * The request map is rebuilt from the current fields on each call. Keyword, query type, module,
   * page and comm type come from fields, and the date range, creator and status come from the map
   * stored by onCommit. The keys must match the ones onCommit writes.
   */
  public final void getListData(boolean isShowLoading, boolean isLoadMore) {
    Map<String, String> params = new HashMap<>();
    params.put("queryTypes", mQueryType);
    params.put("followCreateStartTime", StringUtils.valueOrEmpty(mFilterMap, "followCreateStartTime"));
    params.put("pageNo", String.valueOf(mPage));
    params.put("commType", mCommType);
    params.put("followCreateEndTime", StringUtils.valueOrEmpty(mFilterMap, "followCreateEndTime"));
    params.put("pageSize", String.valueOf(mPageSize));
    params.put("moudle", mModule);
    params.put("createUsers", StringUtils.valueOrEmpty(mFilterMap, "createUsers"));
    params.put("searchKey", mKeyword);
    params.put("status", StringUtils.valueOrEmpty(mFilterMap, "status"));
    mPresenter.loadFollowupRecords(params, isShowLoading, isLoadMore);
  }
}
