/*
 * Inflates the contact_hasintent_fragment layout and stores the presenter handed in through
 * setPresenter. Every list, refresh, load-more, tag-window and calendar-decorator callback of
 * ContactListView has an empty body, so nothing here reacts to the data the presenter sends.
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

public class ContactFollowUpFragment extends Fragment implements ContactListView {
    /**
     * Set only through setPresenter; nothing in this class reads it.
     */
    public ContactsPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.contact_hasintent_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setPresenter(ContactsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void closeTagWindow(String contactId) {

    }

    @Override
    public void showContactList(ContactListBean contactListBean) {

    }

    @Override
    public void onContactListRefresh(ContactListBean contactListBean) {

    }

    @Override
    public void onContactListLoadMore(ContactListBean contactListBean) {

    }

    @Override
    public void showDecoratorOfData(List<String> res) {

    }
}
