/*
 * Lets the user rate a contact, which arrives as a serialized ContactsBean extra, with a star
 * rating and a set of selectable feedback items. initData creates the presenter, initView shows
 * the contact's name, company, position and mobile, and initNet asks ContactsScorePresenter for
 * the feedback list through a ContactsScoreObserver. commit() does nothing while mAdapter is null.
 * Otherwise it builds a ContactsFeedbackBean from the contact, the rating and the comma-joined
 * codes of the selected items, submits it, and reports statistics events.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.ui.adapter.BaseListAdapter;
import app.presenter.ContactsScorePresenter;
import app.ui.listener.ContactsScoreCommitListener;
import app.ui.listener.ContactsScoreObserver;
import app.ui.listener.ContactsScoreSubscriber;
import app.ui.listener.FinishClickListener;
import app.titlebar.TitleBar;
import app.util.StatsReporter;
import app.util.ToastUtil;
import app.util.StringUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.ContactsFeedbackBean;
import com.calvilor.foxsaasapp.model.FeedbackListBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.MyGridView;

import java.util.HashMap;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ContactsScoreActivity extends AppActivity {
    public TextView mTvName;
    public TextView mTvPosition;
    public TextView mTvCompany;
    public TextView mTvPhone;
    public MyGridView mGridView;
    public MaterialRatingBar mRatingBar;
    public ContactsScorePresenter mPresenter;
    public ContactsBean mContacts;
    /**
     * Holds the feedback items. Both getSelectedCount and getFeedbackResult read its items and
     * depend on it being non-null.
     */
    public BaseListAdapter<FeedbackListBean> mAdapter;

    @Override
    public Object getLayout() {
        return R.layout.activity_contacts_score;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mContacts = (ContactsBean) intent.getSerializableExtra("ContactsBean");
        mPresenter = new ContactsScorePresenter();
    }

    @Override
    public void initView(View content, Bundle savedInstanceState) {
        StatsReporter.reportOperation("enterScorePage", null);
        if (mContacts != null) {
            setText(mTvName, mContacts.name);
            setText(mTvCompany, mContacts.customerName);
            setText(mTvPosition, mContacts.position);
            setText(mTvPhone, mContacts.mobile);
        }
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, getString(R.string.str_contacts_score));
        TextView tv = titleBar.addLeftText();
        tv.setText(R.string.str_cancel);
        tv.setOnClickListener(new FinishClickListener(this));
        titleBar.setViewText(R.id.m_bar_tv_right, getString(R.string.str_save));
        titleBar.setViewClickListener(R.id.m_bar_tv_right, new ContactsScoreCommitListener(this));
    }

    public void commit() {
        // Both helpers below read mAdapter.items, so this early return keeps them from running
        // without an adapter.
        if (mAdapter == null) return;
        float rating = mRatingBar.getRating();
        // Either a positive rating or at least one selected item is enough. For example, rating 0
        // with two selected items passes, but rating 0 with none selected shows the message.
        if (rating <= 0 && getSelectedCount() <= 0) {
            ToastUtil.showToast(getString(R.string.str_score_msg), Toast.LENGTH_SHORT);
            return;
        }
        ContactsFeedbackBean request = new ContactsFeedbackBean();
        request.contactsId = mContacts.contactsId;
        request.contactsName = mContacts.name;
        request.customerId = mContacts.customerId;
        request.customerName = mContacts.customerName;
        // Float-to-string concatenation gives text such as "4.5" or "0.0".
        request.score = rating + "";
        request.userId = AppUtils.getUserId();
        request.feedbackResult = getFeedbackResult();
        mPresenter.submitFeedback(new ContactsScoreSubscriber(this,getAppActivity(),""), request);
        StatsReporter.reportOperation("clCommit_ScorePage", null);
        // The same joined codes are reported under the feedBackId key after the submit call.
        HashMap<String, String> map = new HashMap<>();
        map.put("feedBackId", request.feedbackResult);
        StatsReporter.reportOperation("feedBackId", map);
    }

    public final int getSelectedCount() {
        int count = 0;
        List<FeedbackListBean> items = mAdapter.items;
        for (FeedbackListBean item : items) {
            if (item.isSelected) count++;
        }
        return count;
    }

    /**
     * Joins the codes of the selected items in list order. For example, with A and C selected out
     * of A, B, C the result is "A,C", and with nothing selected it stays empty.
     */
    public String getFeedbackResult() {
        String result = "";
        List<FeedbackListBean> items = mAdapter.items;
        for (FeedbackListBean bean : items) {
            if (bean.isSelected) {
                if (TextUtils.isEmpty(result)) result = bean.code;
                else result = StringUtils.newBuilder(result, ",").append(bean.code).toString();
            }
        }
        return result;
    }

    @Override
    public void initNet() {
        // loadFeedbackList receives the current user's id. The observer gets this activity and
        // mLoadingLayout from the base activity.
        String customerId = AppUtils.getUserId();
        mPresenter.loadFeedbackList(new ContactsScoreObserver(this,getAppActivity(),mLoadingLayout), customerId);
    }
}
