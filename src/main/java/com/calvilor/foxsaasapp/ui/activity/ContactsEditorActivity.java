/*
 * Shows an editable form for one contact, which arrives as a serialized ContactsBean extra, and
 * sends the edited values to ContactsUpdatePresenter. initData must run before initView, because
 * initView reads mBean to fill the name, email, position and memo fields and to build one list
 * adapter for mobiles and one for phones. A list with no entries gets no adapter, and its label is
 * hidden. save() reads the fields back, checks the name and the phone lists, joins the non-empty
 * numbers into comma-separated strings and posts a ContactsEditorData request with a
 * RemarkSaveObserver. The title-bar and memo clicks reach cancel, save() and choseMemoInfo()
 * through listener objects that hold this activity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.ui.adapter.BaseListAdapter;
import app.presenter.ContactsUpdatePresenter;
import app.ui.popup2.MemoPicker;
import app.ui.listener.ContactsEditorCancelClick;
import app.ui.listener.ContactsEditorListener;
import app.ui.listener.ContactsEditorPhoneAdapter;
import app.ui.listener.ContactsEditorPhoneAdapterB;
import app.ui.listener.ContactsEditorSaveClick;
import app.ui.listener.RemarkSaveObserver;
import app.titlebar.TitleBar;
import app.util.StatsReporter;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.ContactsEditorData;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.MyListView;

import java.util.List;

public class ContactsEditorActivity extends AppActivity {
    public EditText mEtName;
    public MyListView mListViewMobiles;
    public MyListView mListViewPhones;
    public EditText mEtEmail;
    public EditText mEtPosition;
    public TextView mEtMemoInfo;
    public TextView mTvPhone;
    public TextView mTvMobile;
    /**
     * Each adapter stays null when the bean has no entries of that kind. save() reads a null
     * adapter as "none of these numbers are edited" and skips both its check and its join.
     */
    public BaseListAdapter<String> mMoobilesAdapter;
    public BaseListAdapter<String> mPhonesAdapter;
    public ContactsBean mBean;
    /**
     * Memo value sent as memoInfo. It is seeded from mBean.memoInfo, while the text view shows
     * mBean.getMemoInfo(), so the kept value and the shown text are separate.
     */
    public String mMemoInfo;

    public ContactsUpdatePresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_contacts_editor;
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, getString(R.string.contacts_detail));
        TextView tv = titleBar.addLeftText();
        tv.setText(R.string.str_cancel);
        tv.setOnClickListener(new ContactsEditorCancelClick(this));
        titleBar.setViewText(R.id.m_bar_tv_right, getString(R.string.str_save));
        titleBar.setViewClickListener(R.id.m_bar_tv_right, new ContactsEditorSaveClick(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null when the extra is absent. initView then hides both labels, and save() sends an
        // empty contactsId.
        mBean = (ContactsBean) intent.getSerializableExtra("ContactsBean");
        mPresenter = new ContactsUpdatePresenter();
    }

    @Override
    public void initView(View content, Bundle savedInstanceState) {
        StatsReporter.reportOperation("enterEditContact", null);
        if (mBean != null) {
            setText( mEtName, mBean.name);
            setText(mEtEmail, mBean.email);
            setText(mEtPosition, mBean.position);
            setText(mEtMemoInfo, mBean.getMemoInfo());
            mMemoInfo = mBean.memoInfo;
            if (mBean.mobiles != null && mBean.mobiles.size() > 0) {
                // From here on, save() reads the numbers back from the adapter's items, not from
                // mBean.
                mMoobilesAdapter = new ContactsEditorPhoneAdapter(this,getAppActivity(),mBean.mobiles, R.layout.item_editor_phone);
                mListViewMobiles.setAdapter(mMoobilesAdapter);
            }else {
                mTvPhone.setVisibility(View.GONE);
            }

            if (mBean.phones!=null&&mBean.phones.size()>0){
                mPhonesAdapter = new ContactsEditorPhoneAdapterB(this,getAppActivity(),mBean.phones, R.layout.item_editor_phone);
                mListViewPhones.setAdapter(mPhonesAdapter);
            }else {
                mTvMobile.setVisibility(View.GONE);
            }
        }else {
            mTvPhone.setVisibility(View.GONE);
            mTvMobile.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first non-empty entry. For example, ["", "x"] gives true, while null, []
     * or ["", ""] give false.
     */
    private boolean checkPhone(List<String> phones) {
        if (phones != null) {
            for (String phone : phones) {
                if (!TextUtils.isEmpty(phone)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        String name = getEtString(mEtName);
        String email = getEtString(mEtEmail);
        String memoInfoStr = getEtString(mEtMemoInfo);
        String memoInfo = mMemoInfo;
        String position = getEtString(mEtPosition);
        // Only the two-character lower bound is checked here. An empty or one-character name shows
        // the toast, puts focus on the name field and stops the save.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            ToastUtil.showToast("联系人姓名在2-50字以内", Toast.LENGTH_SHORT);
            mEtName.requestFocus();
            return;
        }
        // With both adapters present, one number in either list is enough. With only one present,
        // that list must hold a number. With neither present, no phone check runs at all.
        if (mPhonesAdapter!=null&& mMoobilesAdapter!=null){
            if (!checkPhone(mPhonesAdapter.items)&&!checkPhone(mMoobilesAdapter.items)) {
                ToastUtil.showToast("至少填写一个联系人电话或手机", Toast.LENGTH_SHORT);
                return;
            }
        }else {
            if (mPhonesAdapter != null && !checkPhone(mPhonesAdapter.items)) {
                ToastUtil.showToast("至少填写一个联系人电话", Toast.LENGTH_SHORT);
                return;
            }
            if (mMoobilesAdapter !=null  && !checkPhone(mMoobilesAdapter.items)) {
                ToastUtil.showToast("至少填写一个联系人手机", Toast.LENGTH_SHORT);
                return;
            }
        }
        ContactsEditorData request = new ContactsEditorData();
        request.email = email;
        request.name = name;
        // The shown memo text goes to lastOperateTypeName, while the separately kept mMemoInfo
        // goes to memoInfo.
        request.lastOperateTypeName = memoInfoStr;
        request.memoInfo = memoInfo;
        request.userId = AppUtils.getUserId();
        request.contactsId = mBean != null ? mBean.contactsId : "";
        if (!TextUtils.isEmpty(position)) {
            request.position = position;
        }
        if (mMoobilesAdapter!=null) {
            List<String> mobiles = mMoobilesAdapter.items;
            if (mobiles.size() > 0) {
                // Empty entries are skipped, so the joined string has no empty slots. For example,
                // ["a", "", "b"] becomes "a,b".
                for (String value : mobiles) {
                    if (!TextUtils.isEmpty(value)) {
                        if (TextUtils.isEmpty(request.mobiles)) {
                            request.mobiles = value;
                        } else {
                            request.mobiles = request.mobiles + "," + value;
                        }
                    }
                }
            }
        }

        if (mPhonesAdapter!=null){
            List<String> phones = mPhonesAdapter.items;
            if (phones.size()>0){
                for (String phone:phones){
                    if (!TextUtils.isEmpty(phone)){
                        if (TextUtils.isEmpty(request.phones)){
                            request.phones = phone;
                        }else {
                            request.phones = request.phones+","+phone;
                        }
                    }
                }
            }
        }
        // Fields left unset or empty by the steps above are sent as empty strings rather than
        // null.
        if (TextUtils.isEmpty(request.phones)){
            request.phones="";
        }
        if (TextUtils.isEmpty(request.mobiles)){
            request.mobiles="";
        }
        if (TextUtils.isEmpty(request.position)){
            request.position="";
        }
        // The server update runs through the presenter, and RemarkSaveObserver receives its result
        // together with this activity.
        mPresenter.updateContacts(new RemarkSaveObserver(this,getAppActivity(),""), request);
    }

    /**
     * Opens a MemoPicker. Its selection is handed to a ContactsEditorListener that holds this
     * activity.
     */
    public void choseMemoInfo() {
        MemoPicker picker = new MemoPicker(getAppActivity());
        picker.setOnSelectedListener(new ContactsEditorListener(this));
        picker.show();
    }
}
