/*
 * Searches either contacts or companies, chosen by the "SOURCE" intent extra, and shows the
 * results in one paged XRecyclerView. Search requests reach handleMessage as MESSAGE_SEARCH
 * messages through ActivityHandler. handleMessage clears the matching list and asks
 * SearchPresenter for page mPage of mSearchKey. Results come back through showContacts or
 * showCompanies, which update mPage and the load-more footer, append the rows and create the
 * matching adapter on first use. Both adapters bind rows straight from the activity's lists and
 * hand row clicks and call buttons to listener classes that receive the adapter and the item.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.presenter.SearchPresenter;
import app.ui.listener.CallPhonePermissionHelper;
import app.ui.listener.SearchCallPhoneClick;
import app.ui.listener.SearchCompanyClick;
import app.ui.listener.SearchKeyListener;
import com.module.app.ui.listener.SearchLoadingListener;
import app.ui.listener.SearchResultClickListener;
import app.ui.listener.SearchTextWatcher;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
  /**
   * CONTACTS and COMPANIES are the SOURCE values that handleMessage switches on; any other value
   * makes a search do nothing.
   */
  public static final String CONTACTS = "CONTACTS";
  public static final String COMPANIES = "COMPANIES";
  public static final String CLIENT = "'CLIENT'";
  public static final String PROVIDER = "'PROVIDER'";
  public static final int MESSAGE_SEARCH = 1;
  public static long INTERVAL = 1000;
  /**
   * Created with the activity, so it exists before initView runs; it keeps only a weak reference
   * back to this activity.
   */
  public ActivityHandler mHandler = new ActivityHandler(this);
  public String mSource;
  public ArrayList<FindMyContactsBean.PageInfoBean.ListBean> mContactsList = new ArrayList<>();
  public ArrayList<FindMyCustomersBean.PageInfoBean.ListBean> mCustomersList = new ArrayList<>();

  public EditText mEditText;
  public XRecyclerView mRecyclerView;
  public ContactsAdapter mContactsAdapter;
  public CompaniesAdapter mCompaniesAdapter;
  public View mEmptyView;
  public TextView mEmptyTv;

  public SearchPresenter mPresenter;
  public SearchActivity mActivity = this;

  /**
   * Page number sent with the next request: it starts at 1 and is replaced by the server's next
   * page number in showContacts and showCompanies.
   */
  public int mPage = 1;
  /**
   * The text to search for; handleMessage skips the search while it is empty.
   */
  public String mSearchKey = "";

  /**
   * Maps a raw role type to a localized label: "CLIENT" gives the customer string, "PROVIDER" the
   * supplier string, and anything else an empty string, which leaves the type view visible but
   * blank.
   */
  private String getRoleType(String type) {
    String roleType = "";
    if (TextUtils.equals(type, "CLIENT")) {
      roleType = getString(R.string.customer);
    } else if (TextUtils.equals(type, "PROVIDER")) {
      roleType = getString(R.string.supplier);
    }
    return roleType;
  }

  /**
   * Runs a search for mSearchKey in the list chosen by mSource. The empty-view text is set first
   * so that a search with no hits shows the message matching the source. Old rows are cleared and
   * the adapter is notified before the request, so stale results disappear at once and the reply
   * is appended to an empty list.
   */
  private void handleMessage(Message msg) {
    if (msg.what == MESSAGE_SEARCH) {
      if (this.mSearchKey.isEmpty()) {
        return;
      }
      switch (this.mSource) {
        case CONTACTS:
          mEmptyTv.setText(R.string.contact_was_not_found);
          this.mContactsList.clear();
          // The adapter is only created when the first result arrives, so it can still be null
          // here.
          if (this.mContactsAdapter != null) {
            this.mContactsAdapter.notifyDataSetChanged();
          }
          mPresenter.loadContacts(String.valueOf(mPage), mSearchKey);
          break;
        case COMPANIES:
          mEmptyTv.setText(R.string.company_was_not_found);
          this.mCustomersList.clear();
          if (this.mCompaniesAdapter != null) {
            this.mCompaniesAdapter.notifyDataSetChanged();
          }
          mPresenter.loadCustomers(String.valueOf(mPage), mSearchKey, "", "");
          break;
        default:
          break;
      }
    }
  }

  /**
   * ACTION_CALL places the call directly instead of opening the dialer, so it needs the CALL_PHONE
   * permission; permission results come back through onRequestPermissionsResult.
   */
  public void callPhone(String mobile) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + mobile));
    startActivity(intent);
  }

  @Override
  public Object getLayout() {
    return R.layout.activity_search_contacts;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    com.jaeger.library.StatusBarUtil.setLightMode(this);
    // -1 is the color int 0xFFFFFFFF, opaque white, and light mode turns the status bar icons dark
    // so they stay visible on it.
    com.jaeger.library.StatusBarUtil.setColor(this, -1, 0);
    mSource = getIntent().getStringExtra("SOURCE");
    mPresenter = new SearchPresenter(this);
    //禁用刷新
    mRecyclerView.setPullRefreshEnabled(false);
    // Load-more is triggered when the list is within two items of its end.
    mRecyclerView.setLimitNumberToCallLoadMore(2);
    // The empty view appears while the adapter has no rows, and handleMessage sets its text for
    // each source.
    mRecyclerView.setEmptyView(mEmptyView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
    mRecyclerView.getDefaultFootView().setNoMoreHint(mActivity.getString(R.string.loading_no_more));
    // Scrolling near the end goes to SearchLoadingListener, and typing and key presses go to the
    // two listeners below; each of them receives this activity.
    mRecyclerView.setLoadingListener(new SearchLoadingListener(this));
    mEditText.addTextChangedListener(new SearchTextWatcher(this));
    mEditText.setOnKeyListener(new SearchKeyListener(this));
  }

  /**
   * Only the cancel button is handled here, and it closes the screen; SearchActivity_ViewBinding
   * wires the click.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.contacts_search_cancel:
        finish();
        break;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    CallPhonePermissionHelper.onCallPhonePermissionResult(this, requestCode, grantResults);
  }

  /**
   * Takes one page of customers from the presenter. For example, a reply with hasNextPage true and
   * nextPage 3 sets mPage to 3 and keeps load-more on, while a last page turns load-more off and
   * shows the no-more hint. loadMoreComplete ends the footer's loading state in both cases. Rows
   * are appended so earlier pages stay. The first reply creates and attaches the adapter, and
   * later replies only notify it.
   */
  public void showCompanies(FindMyCustomersBean data) {
    FindMyCustomersBean.PageInfoBean pageInfo = data.getPageInfo();
    if (pageInfo.isHasNextPage()) {
      mPage = pageInfo.getNextPage();
      mRecyclerView.setLoadingMoreEnabled(true);
      mRecyclerView.setNoMore(false);
    } else {
      mRecyclerView.setLoadingMoreEnabled(false);
      mRecyclerView.setNoMore(true);
    }
    mRecyclerView.loadMoreComplete();

    List<FindMyCustomersBean.PageInfoBean.ListBean> list = pageInfo.getList();
    this.mCustomersList.addAll(list);

    if (this.mCompaniesAdapter == null) {
      this.mCompaniesAdapter = new CompaniesAdapter();
      mRecyclerView.setAdapter(this.mCompaniesAdapter);
    } else {
      this.mCompaniesAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Uses the same paging, append and lazy-adapter steps as showCompanies, applied to mContactsList
   * and ContactsAdapter.
   */
  public void showContacts(FindMyContactsBean data) {
    FindMyContactsBean.PageInfoBean pageInfo = data.getPageInfo();
    if (pageInfo.isHasNextPage()) {
      mPage = pageInfo.getNextPage();
      mRecyclerView.setLoadingMoreEnabled(true);
      mRecyclerView.setNoMore(false);
    } else {
      mRecyclerView.setLoadingMoreEnabled(false);
      mRecyclerView.setNoMore(true);
    }
    mRecyclerView.loadMoreComplete();

    List<FindMyContactsBean.PageInfoBean.ListBean> list = pageInfo.getList();
    this.mContactsList.addAll(list);

    if (this.mContactsAdapter == null) {
      this.mContactsAdapter = new ContactsAdapter();
      mRecyclerView.setAdapter(this.mContactsAdapter);
    } else {
      this.mContactsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * The denied case and the never-ask case show the same permission tip for placing calls.
   */
  public void showDeniedForCallPhone() {
    AppUtils.showPermissionTip(mActivity, "拨打电话");
  }

  public void showNeverAskForCallPhone() {
    AppUtils.showPermissionTip(mActivity, "拨打电话");
  }

  /**
   * Static and holding only a WeakReference, so a queued search message does not keep a finished
   * activity alive; a message that arrives after the activity is collected is dropped.
   */
  public static class ActivityHandler extends Handler {
    public WeakReference<SearchActivity> activityRef;

    public ActivityHandler(SearchActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      SearchActivity activity = this.activityRef.get();
      if (activity != null) {
        activity.handleMessage(msg);
      }
    }
  }

  /**
   * Binds contact rows by reading mContactsList of the enclosing activity on each bind, so it
   * always shows the list's current contents.
   */
  public class ContactsAdapter extends RecyclerView.Adapter {
    public final SearchActivity activity = SearchActivity.this;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ContactViewHolder(
          LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_contacts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

      ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
      FindMyContactsBean.PageInfoBean.ListBean item = mContactsList.get(position);
      contactViewHolder.nameView.setText(item.getName());
      contactViewHolder.companyView.setText(item.getCustomerName());
      // An empty position hides its view, and the else branch makes it visible again because a
      // recycled holder may still be GONE from an earlier row.
      if (item.getPosition().isEmpty()) {
        contactViewHolder.mPosition.setVisibility(View.GONE);
      } else {
        contactViewHolder.mPosition.setVisibility(View.VISIBLE);
        contactViewHolder.mPosition.setText(item.getPosition());
      }
      contactViewHolder.mobileView.setText(item.getMobile());
      contactViewHolder.remarkView.setText(item.getRemark());
      // The listeners are recreated on each bind so they capture this row's item and not the item
      // from a holder's earlier use.
      contactViewHolder.callView.setOnClickListener(new SearchCallPhoneClick(this, item));
      contactViewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, item));
    }

    @Override
    public int getItemCount() {
      // Returns zero rows if the list field is null.
      return mContactsList != null ? mContactsList.size() : 0;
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
        ImageView imageV = view.findViewById(R.id.contacts_item_profile_photo);
        nameView = view.findViewById(R.id.contacts_item_name);
        mPosition = view.findViewById(R.id.contacts_item_position);
        mobileView = view.findViewById(R.id.contacts_item_mobile);
        companyView = view.findViewById(R.id.contacts_item_company);
        callView = view.findViewById(R.id.contacts_item_call);
        remarkView = view.findViewById(R.id.contacts_item_remark);
      }
    }
  }

  /**
   * Binds company rows from mCustomersList. The level, leader and type views are each hidden when
   * their value is empty and shown again otherwise, so recycled rows never keep a stale
   * visibility.
   */
  public class CompaniesAdapter extends RecyclerView.Adapter {
    public final SearchActivity activity = SearchActivity.this;
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new CompanyViewHolder(
          LayoutInflater.from(MyApplication.mContext).inflate(R.layout.fragment_companies_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;

      FindMyCustomersBean.PageInfoBean.ListBean item = mCustomersList.get(position);
      companyViewHolder.nameView.setText(item.getCustomerName());
      if (item.getCustomerType().isEmpty()) {
        companyViewHolder.levelView.setVisibility(View.GONE);
      } else {
        companyViewHolder.levelView.setText(item.getCustomerType());
        companyViewHolder.levelView.setVisibility(View.VISIBLE);
      }
      if (item.getChargeUserName().isEmpty()) {
        companyViewHolder.leaderView.setVisibility(View.GONE);
      } else {
        companyViewHolder.leaderView.setText(item.getChargeUserName());
        companyViewHolder.leaderView.setVisibility(View.VISIBLE);
      }
      if (item.getRoleType().isEmpty()) {
        companyViewHolder.typeView.setVisibility(View.GONE);
      } else {
        // The raw role type is shown through getRoleType as a customer or supplier label.
        companyViewHolder.typeView.setText(getRoleType(item.getRoleType()));
        companyViewHolder.typeView.setVisibility(View.VISIBLE);
      }
      companyViewHolder.itemView.setOnClickListener(new SearchCompanyClick(this, item));
    }

    @Override
    public int getItemCount() {
      return mCustomersList != null ? mCustomersList.size() : 0;
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {
      public final TextView nameView;
      public final TextView levelView;
      public final TextView leaderView;
      public final TextView typeView;

      public CompanyViewHolder(View view) {
        super(view);
        ImageView logo = view.findViewById(R.id.companies_item_logo);
        nameView = view.findViewById(R.id.companies_item_name);
        levelView = view.findViewById(R.id.companies_item_level);
        ImageView profilePhoto = view.findViewById(R.id.companies_item_profile_photo);
        leaderView = view.findViewById(R.id.companies_item_leader);
        typeView = view.findViewById(R.id.companies_item_type);
      }
    }
  }
}
