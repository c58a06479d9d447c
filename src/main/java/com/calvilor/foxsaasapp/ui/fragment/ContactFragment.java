/*
 * Runs the contacts screen, with a toolbar and a three-tab strip over one child list fragment that
 * reloads with a different code for each tab. The toolbar search opens a search screen, and the
 * menu icon opens a four-item drop-down. The save item enters a select mode, in which the child
 * fragment fills the shared mContactList. Confirming a save requests contact permissions, writes
 * each selected contact whose number is not already stored into the system contacts provider,
 * reports the newly saved ids through a presenter and then leaves select mode. onCreateView must
 * bind the views before onViewCreated uses them.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SinglePageTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.model.TipsBean;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.activity.WhatNeedsActivity;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;
import com.calvilor.foxsaasapp.ui.view.popmenu.DropPopMenu;
import com.calvilor.foxsaasapp.ui.view.popmenu.MenuItem;

import app.presenter.CommendPresenter;
import app.presenter.ContactsPresenter;
import app.ui.dialog2.JoinMemberDialog;
import app.util.AppUtils;
import app.util.Logger;
import app.util.StatsReporter;

import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends MainBaseFragment implements View.OnClickListener, DropPopMenu.MenuItemClickListener {

    @BindView(R.id.contact_toolbar)
    MyToolBar mToolBar;

    @BindView(R.id.contact_tabLayout)
    SinglePageTabLayout mContactTabLayout;

    @BindView(R.id.contact_frameLayout)
    FrameLayout mContactFrameLayout;

    /**
     * Set to true on entering select mode and false on leaving it.
     */
    private boolean mSelectMode;

    private Unbinder unbinder;

    /**
     * The only child fragment: every tab reuses this instance and only changes the code it loads.
     */
    private ContactHasIntentFragment mHasIntentFragment;
    /**
     * Created fresh in openSelectMode and handed to the child fragment, which adds the selected
     * beans to this same list. It stays null until select mode is first opened, and
     * cancelSelectMode empties it in place.
     */
    private ArrayList<SaveContactBean> mContactList;

    public ContactFragment() {

    }

    /**
     * Attaches an empty arguments bundle, so getArguments() is non-null later.
     */
    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setTitle() {
        mToolBar.setTitle(R.string.contact);
    }

    public void setTips(TipsBean bean) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabLayout();
        mToolBar.setMenuClickListener(this);
        mToolBar.showSearch(this);
    }

    /**
     * Three tab titles are set but only one fragment is registered, so a tab switch reloads the
     * shared fragment through onTabSelect instead of swapping fragments.
     */
    private void initTabLayout() {
        String[] tabs = new String[]{ CommendPresenter.mainActivity.getString(R.string.contact_noIntent),
                CommendPresenter.mainActivity.getString(R.string.contact_hasIntent), CommendPresenter.mainActivity.getString(R.string.contact_followUp) };
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mHasIntentFragment = new ContactHasIntentFragment();
        // The presenter and the fragment are linked both ways: the presenter holds the view, and
        // the view is given the presenter.
        ContactsPresenter ePresenter = new ContactsPresenter(CommendPresenter.mainActivity);
        ePresenter.view = mHasIntentFragment;
        ePresenter.view.setPresenter(ePresenter);
        mFragments.add(mHasIntentFragment);

        // Selects the middle tab before the fragment manager and tab data are installed.
        mContactTabLayout.setCurrentTab(1);
        mContactTabLayout.mFragmentChangeManager = new com.flyco.tablayout.utils.FragmentChangeManager(CommendPresenter.mainActivity.getSupportFragmentManager(), R.id.contact_frameLayout,
                mFragments);
        mContactTabLayout.setTabData(tabs);
        mContactTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                // Each position passes its own code and sends its own stats event; for example,
                // position 2 loads "531". Reselecting a tab does nothing.
                switch (position) {
                    case 0:
                        mHasIntentFragment.loadCurrentDateData("530");
                        StatsReporter.reportOperation("switchTab_HasIntent", null);
                        break;
                    case 1:
                        mHasIntentFragment.loadCurrentDateData("529");
                        StatsReporter.reportOperation("switchTab_NoIntent", null);
                        break;
                    case 2:
                        mHasIntentFragment.loadCurrentDateData("531");
                        StatsReporter.reportOperation("switchTab_FollowUp", null);
                        break;
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // The returned Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so no view method may touch them until
        // the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_search:
                Intent intent = new Intent(getActivity(), SearchContactActivity.class);
                startActivity(intent);
                // Sends a search stats event chosen by the child fragment's current code; any code
                // other than the three listed sends none.
                switch (ContactHasIntentFragment.getMemoInfo()) {
                    case "529":
                        StatsReporter.reportOperation("clSearch_HasIntent", null);
                        break;
                    case "530":
                        StatsReporter.reportOperation("clSearch_NoIntent", null);
                        break;
                    case "531":
                        StatsReporter.reportOperation("clSearch_FollowUp", null);
                        break;
                }
                break;
            case R.id.toolbar_iv_menu:
                initPopupMenu(v);
                break;
            case R.id.toolbar_tv_cancel:
                // Leaving select mode brings the search icon back.
                cancelSelectMode();
                mToolBar.showSearch(this);
                break;
            case R.id.toolbar_tv_save:
                // The save button is only shown in select mode, where mContactList exists; with
                // nothing selected it shows a toast and opens no dialog.
                if (mContactList.size() < 1) {
                    AppUtils.showToast(R.string.please_select_contact);
                    return;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(CommendPresenter.mainActivity);
                dialog.setTitle(R.string.save_to_address_book);
                // Every "N" in the message becomes the selection count; with 3 selected contacts,
                // "N" turns into "3".
                dialog.setMessage(CommendPresenter.mainActivity.getString(R.string.save_to_address_book_msg).replace("N", mContactList.size() + ""));
                dialog.setNegativeButton(R.string.save_to_address_book_cancel, null);
                dialog.setPositiveButton(R.string.save_to_address_book_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Permissions are requested and contacts written only after the user
                        // confirms.
                        saveToContact();
                    }
                });
                dialog.show();
                StatsReporter.reportOperation("clickSaveContact_Contact", null);
                break;
        }
    }

    private void initPopupMenu(View v) {
        // A new menu is built on each click, so the membership label from getIconMenuList reflects
        // the current membership state.
        DropPopMenu mPopupMenu = new DropPopMenu(CommendPresenter.mainActivity);
        mPopupMenu.setWidth(-1);
        mPopupMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        mPopupMenu.setTextColor(ContextCompat.getColor(CommendPresenter.mainActivity, R.color.client_contact_popupFont));
        mPopupMenu.setOutsideTouchable(true);
        mPopupMenu.setOnItemClickListener(this);
        mPopupMenu.setItems(getIconMenuList());
        mPopupMenu.showAsDropDown(v, 10);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem iconMenuItem) {
        // The ids match those given in getIconMenuList: 1 what data is needed, 2 membership, 3
        // save to address book, 4 feedback.
        switch (iconMenuItem.id) {
            case 1:
                Intent intent1 = new Intent(getActivity(), WhatNeedsActivity.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent = new Intent(CommendPresenter.mainActivity, JoinMemberActivity.class);
                intent.putExtra("source", "contact");
                CommendPresenter.mainActivity.startActivity(intent);
                break;
            case 3:
                // When the contact feature is not allowed, a membership dialog with the
                // placeholder replaced in its text is shown instead, and select mode is not
                // entered.
                if (!AppUtils.isContactFeatureAllowed()) {
                    String msg = MyApplication.getContext().getString(R.string.join_member_dialog_msg).replace("标记X", "保存到通讯录");
                    JoinMemberDialog dialog = new JoinMemberDialog(CommendPresenter.mainActivity, "home");
                    dialog.textSize = 15;
                    dialog.text = msg;
                    dialog.show();
                    return;
                }
                openSelectMode();
                StatsReporter.reportOperation("openSelectMode_Contact", null);
                break;
            case 4:
                Intent intent2 = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent2);
                break;
        }
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> mTempList = new ArrayList<>();
        mTempList.add(new MenuItem(R.drawable.what_data_is_needed, 1, CommendPresenter.mainActivity.getString(R.string.what_data_is_needed)));

        // Members see a renew label and others an upgrade label; both open the same membership
        // screen.
        int title = AppUtils.isMember() ? R.string.renew_membership : R.string.upgrade_membership;
        mTempList.add(new MenuItem(R.drawable.upgrade_membership, 2, CommendPresenter.mainActivity.getString(title)));
        mTempList.add(new MenuItem(R.drawable.save_to_address_book, 3, CommendPresenter.mainActivity.getString(R.string.save_to_address_book)));
        mTempList.add(new MenuItem(R.drawable.want_to_feedback, 4, CommendPresenter.mainActivity.getString(R.string.want_to_feedback)));
        return mTempList;
    }

    private void openSelectMode() {
        // Select mode needs data in the child list; without it only a toast is shown and the
        // toolbar stays as it was.
        if (!mHasIntentFragment.hasContactData()) {
            AppUtils.showToast(R.string.contact_no_data_msg);
            return;
        }
        mSelectMode = true;
        mToolBar.showCancel(this);
        mToolBar.showSave(this);
        // Tab clicks are blocked, so the list being selected from cannot be reloaded
        // mid-selection.
        mContactTabLayout.setTabClickable(false);
        mContactList = new ArrayList<>();
        // Passing the same list reference lets the child fragment's selections appear in
        // mContactList.
        mHasIntentFragment.openSelectMode(mContactList);
    }

    /**
     * Restores the menu icon and tab clicks, tells the child fragment to leave select mode, and
     * empties the shared list.
     */
    private void cancelSelectMode() {
        mSelectMode = false;
        mToolBar.hideCancel();
        mToolBar.hideSave();
        mToolBar.showMenu(this);
        mContactTabLayout.setTabClickable(true);
        mHasIntentFragment.cancelSelectMode();
        mContactList.clear();
    }

    private void saveToContact() {
        // Both read and write contact permissions are requested together; the contact writes run
        // only in onPermissionGranted.
        com.andsync.xpermission.XPermissionUtils.requestPermissions(CommendPresenter.mainActivity, Config.RequestCode.CONTACT, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                new com.andsync.xpermission.XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Counts selected numbers that are already in the address book; targetList
                        // gets only the beans that are inserted.
                        int existingCount = 0;
                        List<SaveContactBean> targetList = new ArrayList<>();
                        for (int i = 0; i < mContactList.size(); i++) {
                            SaveContactBean bean = mContactList.get(i);
                            String name = bean.getName();
                            String phoneNumber = bean.getNumber();
                            String email = bean.getEmail();
                            String company = bean.getCompany();
                            String position = bean.getPosition();
                            // Looks up contacts by phone number through the provider's phone
                            // filter path; any match counts the contact as existing, and nothing
                            // is written for it.
                            Uri phoneUri = Uri.parse("content://com.android.contacts/data/phones/filter/" +
                                    phoneNumber);
                            ContentResolver resolver = CommendPresenter.mainActivity.getContentResolver();
                            Cursor phoneCursor = resolver.query(phoneUri, new String[]{ "display_name" }, null,
                                    null, null);
                            // Numbers already in the address book are skipped and only counted
                            if (phoneCursor.moveToFirst()) {
                                Logger.log("name=" + phoneCursor.getString(0));
                                existingCount++;
                            } else {
                                // Inserting an empty raw contact yields a URI whose trailing id
                                // ties the following data rows to it.
                                Uri insertUri = Uri.parse("content://com.android.contacts/raw_contacts");
                                ContentValues values = new ContentValues();
                                long rawContactId = ContentUris.parseId(resolver.insert(insertUri,
                                        values));
                                Uri dataUri = Uri.parse("content://com.android.contacts/data");
                                values.put("raw_contact_id", rawContactId);
                                // Name row: data1 holds the display name and data2 the given name,
                                // and both get the full name.
                                values.put("mimetype", "vnd.android.cursor.item/name");
                                values.put("data2", name);
                                values.put("data1", name);
                                resolver.insert(dataUri, values);
                                // The values are cleared between rows so that columns from one row
                                // do not carry into the next.
                                values.clear();
                                values.put("raw_contact_id", rawContactId);
                                values.put("mimetype", "vnd" + ".android.cursor.item" + "/phone_v2");
                                // Phone row with type 2, the contacts API's mobile type.
                                values.put("data2", "2");
                                values.put("data1", phoneNumber);
                                resolver.insert(dataUri, values);
                                values.clear();
                                values.put("raw_contact_id", rawContactId);
                                values.put("mimetype", "vnd" + ".android.cursor.item" + "/email_v2");
                                // Email row with type 1, the contacts API's home type.
                                values.put("data2", "1");
                                values.put("data1", email);
                                resolver.insert(dataUri, values);
                                values.clear();
                                values.put("raw_contact_id", rawContactId);
                                values.put("mimetype", "vnd" + ".android.cursor.item" + "/organization");
                                // Organization row: data1 holds the company and data4 the job
                                // title.
                                values.put("data4", position);
                                values.put("data1", company);
                                resolver.insert(dataUri, values);
                                values.clear();

                                targetList.add(bean);
                            }
                            phoneCursor.close();
                        }
                        // With 5 selected and 2 already present, the partial-success message gets
                        // N=3 and X=2. With none present, the all-success message shows N=5.
                        if (existingCount == 0) {
                            AppUtils.showToast(MyApplication.getContext().getString(R.string.save_to_address_book_success_all).replace("N", mContactList.size() + ""));
                        } else {
                            String msg = MyApplication.getContext().getString(R.string.save_to_address_book_success);
                            msg = msg.replace("N", (mContactList.size() - existingCount) + "");
                            msg = msg.replace("X", existingCount + "");
                            AppUtils.showToast(msg);
                        }
                        // Runs after the counts above, because it empties mContactList; targetList
                        // survives because it is a separate list.
                        cancelSelectMode();
                        // Joins the ids of the newly inserted contacts with commas and drops the
                        // trailing comma: ids 7 and 9 give "7,9". With no inserts the string stays
                        // empty and is still sent.
                        StringBuffer idSb = new StringBuffer();
                        for (int i = 0; i < targetList.size(); i++) {
                            idSb.append(targetList.get(i).getId()).append(",");
                        }
                        if (idSb.length() > 0) {
                            idSb.deleteCharAt(idSb.length() - 1);
                        }

                        ContactsPresenter dPresenter = new ContactsPresenter(CommendPresenter.mainActivity);
                        dPresenter.saveToContacts(idSb.toString());
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean neverAskAgain) {
                        Toast.makeText(CommendPresenter.mainActivity, "", Toast.LENGTH_SHORT).show();
                        if (neverAskAgain) {
                            AppUtils.showPermissionTip(CommendPresenter.mainActivity, "");
                        }
                    }
                });
    }
}
