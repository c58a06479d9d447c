/*
 * Implements the contact-list view contract as a fragment that only inflates a layout and stores
 * the presenter it is given. Every list, refresh, load-more, decorator and tag callback is
 * accepted and ignored, so presenter calls reach it without effect.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.mvp.view.ContactListView;
import app.presenter.ContactsPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactListBean;

import java.util.List;

public class ContactNoIntentFragment extends Fragment implements ContactListView {
  public ContactsPresenter mPresenter;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated without attaching to the container, as a Fragment view must be, because the
    // framework adds it.
    return inflater.inflate(R.layout.contact_hasintent_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void setPresenter(ContactsPresenter presenter) {
    // Stored only; nothing in this fragment calls back into the presenter.
    mPresenter = presenter;
  }

  @Override
  public void showContactList(ContactListBean data) {
  }

  @Override
  public void showDecoratorOfData(List<String> pitchList) {
  }

  @Override
  public void onContactListRefresh(ContactListBean bean) {

  }

  @Override
  public void onContactListLoadMore(ContactListBean bean) {

  }

  @Override
  public void closeTagWindow(String tag) {
  }
}
