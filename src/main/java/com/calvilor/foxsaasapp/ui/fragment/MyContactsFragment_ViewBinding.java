/*
 * Connects MyContactsFragment to its layout with ButterKnife. The constructor finds the search
 * box, its top bar, the contact list and the empty view. It attaches click listeners to the clear
 * button, the add button and the filter label, each built with this binding and the fragment. The
 * clickable views are also kept in fields, so that unbind, which may run only once, can detach
 * their listeners after clearing the fragment's fields.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.MyContactsClickListener;
import app.ui.listener2.MyContactsRefreshListener;
import app.ui.listener2.MyContactsNavListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 我的联系人碎片fragment
 */
public class MyContactsFragment_ViewBinding implements Unbinder {
  public MyContactsFragment target;

  public View clearInputView;

  public View addContactView;

  public View filterView;

  @UiThread
  public MyContactsFragment_ViewBinding(final MyContactsFragment target, View source) {
    this.target = target;

    View view;
    // The clear button is both a fragment field and a click target, so it is looked up as a View,
    // then cast, and kept in clearInputView.
    view = Utils.findRequiredView(source, R.id.iv_clear_input, "field 'mIvClearInput' and method 'onClick'");
    target.mIvClearInput = Utils.castView(view, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    clearInputView = view;
    view.setOnClickListener(new MyContactsClickListener(this, target));
    target.mEtSearchContact = Utils.findRequiredViewAsType(source, R.id.et_search_contact, "field 'mEtSearchContact'", EditText.class);
    target.mLl_contact_top = Utils.findRequiredViewAsType(source, R.id.ll_contact_top, "field 'mLl_contact_top'", LinearLayout.class);
    target.mRvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRvContactList'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
    View view1;
    // The add button and the filter label get no fragment field; the binding's fields are the only
    // references unbind can use to detach them.
    view1 = Utils.findRequiredView(source, R.id.fab_add_my_contact, "method 'onClick'");
    addContactView = view1;
    view1.setOnClickListener(new MyContactsRefreshListener(this, target));
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_contact_filter, "method 'onClick'");
    filterView = view2;
    view2.setOnClickListener(new MyContactsNavListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException.
    MyContactsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvClearInput = null;
    target.mEtSearchContact = null;
    target.mLl_contact_top = null;
    target.mRvContactList = null;
    target.mEmptyView = null;

    clearInputView.setOnClickListener(null);
    clearInputView = null;

    addContactView.setOnClickListener(null);
    addContactView = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
