/*
 * Shows the contacts screen: a toolbar with back, search and a drop-down menu sits above a tab
 * layout whose pages are hosted in a frame layout, with one fragment paired to a presenter.
 * Toolbar clicks are dispatched by view id in onClick, and drop-down choices by item id in
 * onItemClick. Menu item 3 can enter a selection mode. In that mode the fragment is handed the
 * shared mContactList, the toolbar shows cancel and save, and tabs stop responding to clicks until
 * cancelSelectMode reverses each step. Permission requests and the save confirmation are passed to
 * listener objects built with this activity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.PermissionHelper;
import app.presenter.ContactsPresenter;
import app.ui.listener.ContactTabSelectListener;
import app.ui.listener.SaveContactConfirmListener;
import app.ui.listener.ContactPermissionCallback;
import app.ui.listener.PhonePermissionCallback;
import app.ui.dialog2.JoinMemberDialog;
import com.calvilor.foxsaasapp.ui.view.popmenu.DropPopMenu;
import com.calvilor.foxsaasapp.ui.view.popmenu.MenuItem;
import app.util.StatsReporter;

import com.flyco.tablayout.SinglePageTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SaveContactBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;
import com.calvilor.foxsaasapp.ui.view.MyToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人Activity
 */

public class ContactsActivity extends BaseActivity implements View.OnClickListener, DropPopMenu.MenuItemClickListener {

    /**
     * Filled by the generated binding class from the layout ids and set back to null when it
     * unbinds.
     */
    public MyToolBar mToolBar;
    public SinglePageTabLayout mContactTabLayout;
    public FrameLayout mContactFrameLayout;

    public Unbinder unbinder;

    /**
     * Self reference used wherever a Context or the owning activity is passed; it always equals
     * this.
     */
    public ContactsActivity mActivity = this;

    /**
     * Created in initTabLayout, and its view is the same fragment held in mHasIntentFragment.
     */
    public ContactsPresenter mContactListPresenter;
    public ContactHasIntentFragment mHasIntentFragment;//提交意向fragment
    /**
     * True only between a successful openSelectMode and the next cancelSelectMode.
     */
    public boolean mSelectMode;

    //存储选中的联系人
    public ArrayList<SaveContactBean> mContactList;
    @Override
    public Object getLayout() {
        // The activity inflates the fragment_contact layout, which supplies the toolbar, tab
        // layout and frame container ids.
        return R.layout.fragment_contact;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Builds the fragment and presenter that later menu, select and save actions rely on.
        initTabLayout();//初始化TabLayout
        mToolBar.setTitle(R.string.collection_resources);
        // Menu, search and back clicks all come back to onClick, which tells them apart by view
        // id.
        mToolBar.setMenuClickListener(this);//设置 menu 点击事件
        mToolBar.showRightSearch(this);//设置搜索键并点击
        mToolBar.showBack(this);
    }

    /**
     * 查看权限，保存联系人到通讯录
     */
    public final void saveToContact() {
        // Read and write contact permissions are requested together under the CONTACT request
        // code, and the callback receives this activity to continue.
        PermissionHelper.requestPermissions(mActivity, Config.RequestCode.CONTACT, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new ContactPermissionCallback(this));
    }

    /**
     * 直接拨打电话
     */
    public void callPhone(String phoneNum) {
        // The number is carried inside the callback rather than stored on the activity.
        PermissionHelper.requestPermissions(this, Config.RequestCode.PHONE, new String[]{}, new PhonePermissionCallback(this, phoneNum));
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        //标题
        String[] mTitles;
            // Titles are listed in tab order, so index 1 used below refers to the second one.
            mTitles = new String[]{
                    mActivity.getString(R.string.contact_noIntent), mActivity.getString(R.string.contact_hasIntent)
                    , mActivity.getString(R.string.contact_followUp),};
        //填充Fragment
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The presenter and fragment are wired both ways: the presenter's view is the fragment,
        // and the fragment gets the presenter back.
        mHasIntentFragment = new ContactHasIntentFragment();
        mContactListPresenter = new ContactsPresenter(mActivity);
        mContactListPresenter.view = mHasIntentFragment;
        mContactListPresenter.view.setPresenter(mContactListPresenter);

        // Only this fragment goes into the list handed to the tab layout.
        mFragments.add(mHasIntentFragment);

        // Tab index 1 is selected before setTabData supplies titles and fragments.
        mContactTabLayout.setCurrentTab(1);

        // Fragments are placed into the contact_frameLayout container of this activity.
        mContactTabLayout.setTabData(mTitles, mActivity, R.id.contact_frameLayout, mFragments);
        // Tab changes go to a listener that holds this activity.
        mContactTabLayout.setOnTabSelectListener(new ContactTabSelectListener(this));
    }

    /**
     * 开启选择模式方法
     * {@link #onItemClick(AdapterView, View, int, long, MenuItem) onItemClick}
     */
    private void openSelectMode() {
        // With nothing to select, a toast is shown and the method returns before any mode state or
        // toolbar button changes.
        if (!mHasIntentFragment.hasContactData()) {
            AppUtils.showToast(R.string.contact_no_data_msg);
            return;
        }
        //开启选择模式状态
        mSelectMode = true;
        //顶部Menu
        mToolBar.showCancel(this);
        // A new list is created on each entry and that same instance goes to the fragment, so the
        // save button later counts what the fragment adds.
        mToolBar.showSave(this);
        //TabLayout
        mContactTabLayout.setTabClickable(false);
        //联系人列表
        mContactList = new ArrayList<>();

        //fragment 中 adapter 显示选择框
        mHasIntentFragment.openSelectMode(mContactList);
    }

    /**
     * 关闭选择模式方法
     */
    public final void cancelSelectMode() {
        //关闭选择模式状态
        mSelectMode = false;
        //顶部Menu
        mToolBar.hideCancel();
        mToolBar.hideSave();
        mToolBar.showBack(this);
        // After the toolbar is restored, clear() below empties the very list instance that was
        // given to the fragment in openSelectMode.
        mToolBar.showMenu(this);
        //TabLayout
        mContactTabLayout.setTabClickable(true);

        //fragment 中 adapter 隐藏选择框
        mHasIntentFragment.cancelSelectMode();

        //清除联系人
        mContactList.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_back://返回
                finish();
                break;
            case R.id.toolbar_iv_menu:
                // A new menu is built on every click; item clicks are routed to onItemClick.
                DropPopMenu dropPopMenu = new DropPopMenu(mActivity);
                dropPopMenu.setWidth(-1);
                dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
                dropPopMenu.setTextColor(ContextCompat.getColor(mActivity, R.color.client_contact_popupFont));
                dropPopMenu.setOutsideTouchable(true);
                dropPopMenu.setOnItemClickListener(this);

                List<MenuItem> list = getIconMenuList();
                dropPopMenu.setItems(list);
                dropPopMenu.showAsDropDown(v, 10);
                break;
            case R.id.toolbar_ivRight://开启搜索
                // The search screen opens first, then a stats event is picked from the fragment's
                // static mMemoInfo; a value matching none of the cases reports nothing.
                startActivity(new Intent(mActivity, SearchContactActivity.class));

                switch(ContactHasIntentFragment.mMemoInfo) {
                    case "530":
                        StatsReporter.reportOperation("clSearch_NoIntent", null);
                        break;
                    case "529":
                        StatsReporter.reportOperation("clSearch_HasIntent", null);
                        break;
                    case "531":
                        StatsReporter.reportOperation("clSearch_FollowUp", null);
                        break;
                }
                break;
            case R.id.toolbar_tv_save:
                // An empty selection shows a toast and returns with no dialog and no stats event.
                if (mContactList.size()<1){
                    AppUtils.showToast(R.string.please_select_contact);
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(R.string.save_to_address_book);
                // Every "N" in the message becomes the count, e.g. 3 selected contacts turn each
                // "N" into "3".
                builder.setMessage(mActivity.getString(R.string.save_to_address_book_msg).replace("N", "" + mContactList.size()));
                // A null listener means the negative button only dismisses the dialog.
                builder.setNegativeButton(R.string.save_to_address_book_cancel, null);
                builder.setPositiveButton(R.string.save_to_address_book_confirm, new SaveContactConfirmListener(this));
                // The stats event below is sent when the dialog opens, whether or not the user
                // confirms.
                builder.show();

                //埋点
                StatsReporter.reportOperation("clickSaveContact_Contact", null);

                break;
            case R.id.toolbar_tv_cancel:
                cancelSelectMode();
                break;
        }
    }

    /**
     * 获取 menu 列表
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<>();
        // The ids 1 to 4 given here are the values onItemClick switches on, so both must stay in
        // step.
        list.add(new MenuItem(R.drawable.what_data_is_needed, 1, mActivity.getString(R.string.what_data_is_needed)));
        int memberRenewId = R.string.upgrade_membership;
        // Members see the renew label and others the upgrade label; either way the item keeps id
        // 2.
        if (AppUtils.isMember()) {
            memberRenewId = R.string.renew_membership;
        }
        list.add(new MenuItem(R.drawable.upgrade_membership, 2, mActivity.getString(memberRenewId)));
        list.add(new MenuItem(R.drawable.save_to_address_book, 3, mActivity.getString(R.string.save_to_address_book)));
        list.add(new MenuItem(R.drawable.want_to_feedback, 4, mActivity.getString(R.string.want_to_feedback)));

        return list;
    }

    /**
     * menu item 点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l, MenuItem item) {
        // item.id is the number assigned in getIconMenuList.
        switch (item.id) {
            case 1://联系人资源是什么
                startActivity(new Intent(mActivity, WhatNeedsActivity.class));
                break;
            case 2://升级会员
                Intent intent = new Intent(mActivity, JoinMemberActivity.class);
                // Tells the membership screen the request came from the contacts screen.
                intent.putExtra("source", "contact");
                mActivity.startActivity(intent);
                break;
            case 3://保存到通讯录
                // When the feature is not allowed, a join-member dialog is shown instead of
                // entering selection mode.
                if (AppUtils.isContactFeatureAllowed()) {
                    openSelectMode();
                    StatsReporter.reportOperation("openSelectMode_Contact", null);
                } else {
                    // The placeholder "标记X" in the dialog text is replaced with a fixed feature
                    // name.
                    String msg = MyApplication.mContext.getString(R.string.join_member_dialog_msg)
                            .replace("标记X", "\u4fdd\u5b58\u5230\u901a\u8baf\u5f55");
                    JoinMemberDialog dialog = new JoinMemberDialog(mActivity, "home");
                    dialog.textSize = 15;
                    dialog.text = msg;
                    dialog.show();
                }
                break;
            case 4://我要反馈
                startActivity(new Intent(mActivity, FeedbackActivity.class));
                break;
        }
    }
}
