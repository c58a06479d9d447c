/*
 * Hosts two tabbed child fragments, a potential-client list and a history-contact list, each wired
 * to its own CustomerListPresenter, plus a drop-down menu, a search box and a select mode for
 * saving contacts to the address book. Views are bound in onCreateView, where the fragment also
 * registers on EventBus; onViewCreated must then build the tabs before it uses mCommendPresenter.
 * In select mode the visible child fills the shared mContactList. Save asks for confirmation and
 * hands off to FindCustomersSaveConfirmListener, and saveToContact requests contact permissions.
 * saveDone posts the result back onto the UI thread. mWhich picks the labels used in StatsReporter
 * events.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.PermissionHelper;
import app.util.StringUtils;
import app.ui.listener2.FindCustomersSaveContactsTask;
import app.ui.listener2.FindCustomersFocusListener;
import app.ui.listener2.FindCustomersSaveConfirmListener;
import app.ui.listener2.FindCustomersTabListener;
import app.ui.listener2.ContactPermissionCallback;
import app.mobile.client.ui.listener.FindCustomersSearchWatcher;
import app.ui.dialog2.loading.LoadingDialog;
import com.calvilor.foxsaasapp.ui.view.popmenu.DropPopMenu;
import com.calvilor.foxsaasapp.ui.view.popmenu.MenuItem;
import app.ui.dialog2.JoinMemberDialog;
import app.util.StatsReporter;

import app.mvp.view.PotentialClientView;
import app.presenter.CustomerListPresenter;

import com.flyco.tablayout.SegmentTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.RefreshReCommendList;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.model.TipsBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.view.AutoScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindCustomersFragment extends MainBaseFragment implements View.OnClickListener, DropPopMenu.MenuItemClickListener {
    public SegmentTabLayout mCommendTabLayout;
    public RelativeLayout mCommendTips;
    public AutoScrollTextView mCommendTipsText;
    public ImageView mIv_commend_menu;
    public TextView mTv_commend_cancel;
    public TextView mTv_commend_save;
    public EditText mEt_commend_search;
    public CustomerListPresenter mCommendPresenter;
    public Unbinder unbinder;
    public ArrayList<Fragment> mFragments;
    public DropPopMenu mDropPopMenu;
    public CommendClientFragment mClientFragment;
    public CommendContactFragment mContactFragment;
    /**
     * True between openSelectMode and cancelSelectMode.
     */
    public boolean mSelectMode;
    /**
     * Created fresh by openSelectMode and handed to the visible child, which fills it; its size
     * drives the save dialog.
     */
    public ArrayList<SaveContactBean> mContactList;
    public LoadingDialog mLoadingDialog;
    /**
     * Compared against the two tab labels when reporting stats; a value matching neither skips the
     * tab-specific report.
     */
    public String mWhich = "switchTab_Commend";
    public DialogInterface mDialogInterface;

    public static FindCustomersFragment newInstance() {

        Bundle args = new Bundle();

        FindCustomersFragment fragment = new FindCustomersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_customers, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must come first, because initTabLayout creates mCommendPresenter, which the next two
        // calls use.
        initTabLayout();
        mCommendPresenter.loadIndustries();
        mCommendPresenter.loadAreas();
        mEt_commend_search.setOnFocusChangeListener(new FindCustomersFocusListener(this));
        mEt_commend_search.addTextChangedListener(new FindCustomersSearchWatcher(this));
    }

    private void initTabLayout() {
        // mPresenter comes from MainBaseFragment; its main activity supplies the strings, the
        // presenters' context and the tab host.
        String[] tabs = {mPresenter.getMainActivity().getString(R.string.potential_client), mPresenter.getMainActivity().getString(R.string.history_contact)};
        mFragments = new ArrayList<>();
        mCommendPresenter = new CustomerListPresenter(mPresenter.getMainActivity());
        mClientFragment = new CommendClientFragment();
        // Only the client tab's presenter is kept in a field; the history presenter lives only
        // through the view it is set on.
        mCommendPresenter.setView(mClientFragment);
        mContactFragment = new CommendContactFragment();
        CustomerListPresenter mHistoryPresenter = new CustomerListPresenter(mPresenter.getMainActivity());
        mHistoryPresenter.setView(mContactFragment);
        mFragments.add(mClientFragment);
        mFragments.add(mContactFragment);
        // The list order fixes the tab indexes, and refreshReCommendList relies on index 0 being
        // the client fragment.
        mCommendTabLayout.setTabData(tabs, mPresenter.getMainActivity(), R.id.commend_frameLayout, mFragments);

        mCommendTabLayout.setOnTabSelectListener(new FindCustomersTabListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    @Override
    public void setTitle() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_commend_menu:
                // The menu is built once, so the membership-dependent label in getIconMenuList is
                // chosen at the first click only.
                if (mDropPopMenu == null) {
                    mDropPopMenu = new DropPopMenu(mPresenter.getMainActivity());
                    mDropPopMenu.setIndicatorColor(Color.WHITE);
                    mDropPopMenu.setMenuBackground(R.drawable.bg_drop_pop_menu_white_shap);
                    mDropPopMenu.setItemTextColor(ContextCompat.getColor(mPresenter.getMainActivity(), R.color.client_contact_popupFont));
                    mDropPopMenu.setShowIcon(true);
                    mDropPopMenu.setOnItemClickListener(this);
                    mDropPopMenu.setMenuList(getIconMenuList());
                }
                mDropPopMenu.show(view, 10);
                switch (mWhich) {
                    case "switchTab_Commend":
                        StatsReporter.reportOperation("clickMenu_Commend", null);
                        break;
                    case "switchTab_History":
                        StatsReporter.reportOperation("clickMenu_History", null);
                        break;
                }
                break;
            case R.id.tv_commend_cancel:
                cancelSelectMode();
                break;
            case R.id.tv_commend_save:
                // Saving needs at least one selected contact; with none, only a toast is shown.
                if (mContactList.size() < 1) {
                    AppUtils.showToast(R.string.please_select_contact);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mPresenter.getMainActivity());
                builder.setTitle(R.string.save_to_address_book);
                // Every capital N in the template becomes the count; for example, 3 selected
                // contacts turn each N into "3".
                String msg = mPresenter.getMainActivity().getString(R.string.save_to_address_book_msg).replace("N", mContactList.size() + "");
                builder.setMessage(msg);
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(R.string.save_to_address_book_cancel, null);
                builder.setPositiveButton(R.string.save_to_address_book_confirm, new FindCustomersSaveConfirmListener(this));
                builder.show();
                // The source entry depends on the current tab; if mWhich matches neither case the
                // map is sent empty.
                HashMap<String, String> map = new HashMap<>();
                switch (mWhich) {
                    case "switchTab_Commend":
                        map.put("source", "commendList");
                        break;
                    case "switchTab_History":
                        map.put("source", "historyList");
                        break;
                }
                StatsReporter.reportOperation("clickSaveContact_Commend", map);
                break;
            case R.id.tv_commend_search:
                String query = mEt_commend_search.getText().toString();
                // The search text always goes to the client fragment, whichever tab is showing.
                mClientFragment.searchResource(query);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
        // The cases match the ids assigned in getIconMenuList.
        switch (item.id) {
            case 1:
                Intent intent = new Intent(getActivity(), WhatNeedsActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent join = new Intent(mPresenter.getMainActivity(), JoinMemberActivity.class);
                join.putExtra("source", "home");
                mPresenter.getMainActivity().startActivity(join);
                break;
            case 3:
                // Only member level 1 may enter select mode; any other level gets the join dialog,
                // with the template's marker replaced by a fixed feature label.
                if (AppUtils.getMemberLevel() == 1) {
                    openSelectMode();
                    StatsReporter.reportOperation("openSelectMode_Commend", null);
                } else {
                    String msg = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", "保存到通讯录");
                    JoinMemberDialog joinMemberDialog = new JoinMemberDialog(mPresenter.getMainActivity(), "home");
                    joinMemberDialog.textSize = 15;
                    joinMemberDialog.text = msg;
                    joinMemberDialog.show();
                }
                break;
            case 4:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.what_data_is_needed, 1,
                mPresenter.getMainActivity().getString(R.string.what_data_is_needed)));
        // The second item's label depends on whether the user already has a membership.
        int textId = AppUtils.hasMembership() ? R.string.renew_membership : R.string.upgrade_membership;
        menuItems.add(new MenuItem(R.drawable.upgrade_membership, 2,
                mPresenter.getMainActivity().getString(textId)));
        menuItems.add(new MenuItem(R.drawable.save_to_address_book, 3,
                mPresenter.getMainActivity().getString(R.string.save_to_address_book)));
        menuItems.add(new MenuItem(R.drawable.want_to_feedback, 4,
                mPresenter.getMainActivity().getString(R.string.want_to_feedback)));
        return menuItems;
    }

    /**
     * Counts paid or trial members as members; for anyone else it shows the join dialog with the
     * feature name put into the message, then returns false.
     */
    public final boolean isMember(String feature) {
        boolean member = AppUtils.isPaidMember() || AppUtils.isTrialMember();
        if (!member) {
            String msg = MyApplication.mContext.getString(R.string.join_member_dialog_msg).replace("标记X", feature);
            JoinMemberDialog joinMemberDialog = new JoinMemberDialog(mPresenter.getMainActivity(), "home");
            joinMemberDialog.textSize = 15;
            joinMemberDialog.text = msg;
            joinMemberDialog.show();
        }
        return member;
    }

    /**
     * Swaps the menu icon for the cancel and save buttons and locks the tabs so that selection
     * stays within one child. Only the child that is visible at that moment gets the new list.
     */
    private void openSelectMode() {
        mSelectMode = true;
        mIv_commend_menu.setVisibility(View.GONE);
        mTv_commend_cancel.setVisibility(View.VISIBLE);
        mTv_commend_save.setVisibility(View.VISIBLE);
        //禁止tab点击
        mCommendTabLayout.setTabClickable(false);
        mContactList = new ArrayList<>();
        if (mClientFragment.isVisible()) {
            mClientFragment.openSelectMode(mContactList);
        } else if (mContactFragment.isVisible()) {
            mContactFragment.openSelectMode(mContactList);
        }
    }

    /**
     * Reverses openSelectMode, tells the visible child to leave select mode, then empties the
     * shared list.
     */
    public final void cancelSelectMode() {
        mSelectMode = false;
        mIv_commend_menu.setVisibility(View.VISIBLE);
        mTv_commend_cancel.setVisibility(View.GONE);
        mTv_commend_save.setVisibility(View.GONE);
        //恢复tab点击
        mCommendTabLayout.setTabClickable(true);
        if (mClientFragment.isVisible()) {
            mClientFragment.cancelSelectMode();
        } else if (mContactFragment.isVisible()) {
            mContactFragment.cancelSelectMode();
        }
        mContactList.clear();
    }

    public final void saveToContact() {
        // Asks for both read and write contact permissions under the CONTACT request code, and
        // hands the fragment to the callback.
        PermissionHelper.requestPermissions(mPresenter.getMainActivity(), Config.RequestCode.CONTACT,
                new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new ContactPermissionCallback(this));
    }

    public void updateClientFragment() {
        mClientFragment.refreshData();
    }

    public void setTips(TipsBean tips) {
        mCommendTips.setVisibility(View.VISIBLE);
        mCommendTipsText.setText(tips.getTips());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshReCommendList(RefreshReCommendList refreshReCommendList) {
        // Switches to the first tab before refreshing, so the refreshed list is the one on screen.
        if (mCommendTabLayout.getCurrentTab() != 0) {
            mCommendTabLayout.setCurrentTab(0);
        }
        // The cast requires the fragment at index 0 to implement PotentialClientView.
        PotentialClientView list = (PotentialClientView) mFragments.get(0);
        list.refreshData();
    }

    public void saveDone(int count, final List<SaveContactBean> contactList) {
        // Runs the result task on the UI thread through the presenter's activity, so saveDone may
        // be called from a background thread.
        mCommendPresenter.activity.runOnUiThread(new FindCustomersSaveContactsTask(this, count, contactList));


    }

}
