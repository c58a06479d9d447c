/*
 * Shows the user's contacts as a paged list that grows as the user scrolls. The presenter must be
 * injected through setPresenter before the view is created, because onViewCreated registers the
 * fragment with it. onReView restarts from page 1 and asks the presenter for contacts. Each
 * response arrives in showContacts, which appends the page to mList, updates mPage and the
 * load-more state, and creates or refreshes the adapter.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.mvp.view.InformationView;
import app.presenter.CustomerManagementPresenter;
import app.ui.listener2.ContactsCallListener;
import app.ui.listener2.ContactsItemClickListener;
import app.ui.listener2.ContactsLoadMoreListener;
import app.ui.listener2.PhoneCallPermissionHelper;
import app.util.LoadingViewHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindMyContactsBean;
import com.calvilor.foxsaasapp.model.FindMyContactsBean.PageInfoBean.ListBean;
import com.calvilor.foxsaasapp.model.FindMyCustomersBean;
import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment implements InformationView {

  public CustomerManagementPresenter mPresenter;
  public XRecyclerView mRecyclerView;
  public RelativeLayout mContainer;

  public Unbinder unbinder;

  /**
   * Holds every page loaded since the last onReView; the adapter reads it directly, so each change
   * must be followed by a notify call.
   */
  public ArrayList<ListBean> mList = new ArrayList<>();
  /**
   * Page number the next contacts request uses: onReView resets it to 1, and showContacts advances
   * it to the server's next page.
   */
  public int mPage = 1;
  public ContactsAdapter mAdapter;
  public String mSearchKey = "";

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_contacts, container, false);
    // ButterKnife.bind finds ContactsFragment_ViewBinding, which fills mRecyclerView and
    // mContainer and wires the search click; the returned Unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // Dereferences mPresenter, so setPresenter must have run before the view is created; the
    // presenter's activity also supplies the no-more hint string below.
    mPresenter.contactsFragment = this;
    LoadingViewHelper.showLoading(mContainer);
    // Only bottom load-more paging is used; a full reload goes through onReView.
    mRecyclerView.setPullRefreshEnabled(false);
    mRecyclerView.setLimitNumberToCallLoadMore(2);
    mRecyclerView.setLayoutManager(
        new LinearLayoutManager(MyApplication.mContext));
    mRecyclerView.getDefaultFootView().setNoMoreHint(mPresenter.activity.getString(R.string.loading_no_more));
    mRecyclerView.setLoadingListener(new ContactsLoadMoreListener(this));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void onReView() {
    // onReView can be called while the view is not bound, for example after unbind has nulled
    // mContainer, so the loading overlay is shown only when the container exists.
    if (mContainer != null) {
      LoadingViewHelper.showLoading(mContainer);
    }
    mList.clear();
    mPage = 1;
    if (mAdapter != null) {
      // Notifying right after the clear empties the visible list at once, so no stale rows remain
      // on screen while page 1 loads.
      mAdapter.notifyDataSetChanged();
    }
    mPresenter.loadContacts(String.valueOf(mPage), mSearchKey);
  }

  @Override
  public void setPresenter(CustomerManagementPresenter presenter) {
    mPresenter = presenter;
  }

  public void showCompanies(FindMyCustomersBean bean) {
  }

  public void showContacts(FindMyContactsBean bean) {
    LoadingViewHelper.removeLoading(mContainer);
    FindMyContactsBean.PageInfoBean pageInfoBean = bean.getPageInfo();
    // The flag holds hasNextPage. When it is true, mPage moves to the server's next page (after
    // page 1 it becomes 2) and load-more stays on. When it is false, load-more is switched off and
    // the footer shows the no-more hint.
    boolean isLastPage = pageInfoBean.isHasNextPage();
    if (isLastPage) {
      mPage = pageInfoBean.getNextPage();
      mRecyclerView.setLoadingMoreEnabled(true);
      mRecyclerView.setNoMore(false);
    } else {
      mRecyclerView.setLoadingMoreEnabled(false);
      mRecyclerView.setNoMore(true);
    }
    mRecyclerView.loadMoreComplete();

    List<ListBean> list = pageInfoBean.getList();
    mList.addAll(list);
    // The adapter is created on the first response and reused afterwards; later pages only notify
    // it, because it reads mList by reference.
    if (mAdapter == null) {
      mAdapter = new ContactsAdapter();
      mRecyclerView.setAdapter(mAdapter);
    } else {
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Adapter over the outer mList; each row shows the name, the company, an optional position, a
   * phone number with a call button, and the remark.
   */
  public class ContactsAdapter extends RecyclerView.Adapter {
    public final ContactsFragment fragment = ContactsFragment.this;

    @Override
    public int getItemCount() {
      return mList != null ? mList.size() : 0;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(MyApplication.mContext)
          .inflate(R.layout.fragment_contacts_item, parent, false);
      return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
      ContactViewHolder h = (ContactViewHolder) holder;
      final ListBean bean = mList.get(position);
      ContactViewHolder.getNameView(h).setText(bean.getName());
      ContactViewHolder.getCompanyView(h).setText(bean.getCustomerName());
      // Visibility is set in both branches because recycled holders keep the state of the row they
      // last showed. getPosition, getMobile, getPhone and getRemark must not return null here.
      if (bean.getPosition().isEmpty()) {
        ContactViewHolder.getPositionView(h).setVisibility(View.GONE);
      } else {
        ContactViewHolder.getPositionView(h).setVisibility(View.VISIBLE);
        ContactViewHolder.getPositionView(h).setText(bean.getPosition());
      }
      // The mobile number is preferred over the landline: with mobile "" and phone "0101" the row
      // shows "0101". If both are empty, the number and the call button are hidden.
      String phone = bean.getMobile().isEmpty() ? bean.getPhone() : bean.getMobile();
      if (phone.isEmpty()) {
        ContactViewHolder.getMobileView(h).setVisibility(View.GONE);
        ContactViewHolder.getCallView(h).setVisibility(View.GONE);
      } else {
        ContactViewHolder.getMobileView(h).setVisibility(View.VISIBLE);
        ContactViewHolder.getMobileView(h).setText(phone);
        ContactViewHolder.getCallView(h).setVisibility(View.VISIBLE);
        // The listener is replaced on every bind, so a recycled row never dials the previous
        // contact's number.
        ContactViewHolder.getCallView(h).setOnClickListener(new ContactsCallListener(this, phone));
      }
      if (bean.getRemark().isEmpty()) {
        ContactViewHolder.getRemarkView(h).setText("-");
      } else {
        ContactViewHolder.getRemarkView(h).setText(bean.getRemark());
      }
      h.itemView.setOnClickListener(new ContactsItemClickListener(this, position, bean));
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

      public final TextView nameView;
      public final TextView companyView;
      public final TextView mobileView;
      public final TextView callView;
      public final TextView remarkView;
      public final TextView mPosition;

      public ContactViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.contacts_item_name);
        companyView = itemView.findViewById(R.id.contacts_item_company);
        mobileView = itemView.findViewById(R.id.contacts_item_mobile);
        callView = itemView.findViewById(R.id.contacts_item_call);
        remarkView = itemView.findViewById(R.id.contacts_item_remark);
        mPosition = itemView.findViewById(R.id.contacts_item_position);
        ImageView profilePhotoView = itemView.findViewById(R.id.contacts_item_profile_photo);
      }

      public static TextView getNameView(ContactViewHolder h) {
        return h.nameView;
      }

      public static TextView getCompanyView(ContactViewHolder h) {
        return h.companyView;
      }

      public static TextView getPositionView(ContactViewHolder h) {
        return h.mPosition;
      }

      public static TextView getMobileView(ContactViewHolder h) {
        return h.mobileView;
      }

      public static TextView getCallView(ContactViewHolder h) {
        return h.callView;
      }

      public static TextView getRemarkView(ContactViewHolder h) {
        return h.remarkView;
      }
    }
  }

  public void callPhone(String tel) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_CALL);
    // ACTION_CALL dials directly with no confirmation screen and needs the CALL_PHONE permission;
    // for example, tel "123" gives the URI "tel:123".
    intent.setData(Uri.parse("tel:" + tel));
    startActivity(intent);
  }

  public static final int DETAIL = 0;
  public int mPosition;

  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.contracts_search) {
      Intent intent = new Intent(mPresenter.activity, SearchActivity.class);
      intent.putExtra("SOURCE", "CONTACTS");
      startActivity(intent);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull
      String[] permissions, @NonNull int[] grantResults) {
    // Permission results are handed to PhoneCallPermissionHelper together with this fragment and
    // the grant results.
    PhoneCallPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  public void showDeniedForCallPhone() {
    // The denied and never-ask outcomes show the same permission message, with the same label, on
    // the presenter's activity.
    AppUtils.showPermissionDenied(mPresenter.activity, "拨打电话");
  }

  public void showNeverAskForCallPhone() {
    AppUtils.showPermissionDenied(mPresenter.activity, "拨打电话");
  }
}
