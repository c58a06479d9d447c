/*
 * Lets the user pick contacts from the company user list and sends the picks back to the caller.
 * initView starts the user request and reads an optional selection limit and any prior picks from
 * the intent. When the list arrives, setCompanyUserEmail marks the users whose userId matches a
 * prior pick, then installs or refreshes the adapter. Row taps in EmailItemHolder toggle a user in
 * mSelectEmails, a list shared with the counter label and with onClick. The confirm button returns
 * that list as a Serializable extra with result code SELECT_COMPLETE.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.presenter.SelectEmailPresenter;
import app.presenter.CompanyUserEmailSubscriber;
import app.util.ApiParams;
import app.util.StringUtils;
import app.util.StatusBarUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相关人
 */
public class SelectEmailActivity extends BaseActivity {
    /**
     * Intent extra key for the maximum number of picks; a missing or zero value means there is no
     * limit.
     */
    public static String LIMIT = "LIMIT";
    /**
     * Extra key used both for the incoming prior picks and for the outgoing result list.
     */
    public static String SELECT_EMAILS = "SELECT_EMAILS";
    public static int SELECT_COMPLETE = 100;
    public XRecyclerView mRecyclerView;
    public ImageView mDetermine;
    public TextView mSelectNum;
    public View mEmptyView;
    public TextView mTvEmptyMsg;

    /**
     * Maximum number of picks; the row click handler skips the check when this is 0 or less.
     */
    public int mLimit;
    /**
     * User list shown by the adapter; it stays null until setCompanyUserEmail runs, and
     * getItemCount treats null as zero rows.
     */
    public List<FindCompanyUserBean> mList;
    public SelectEmailAdapter mAdapter;
    /**
     * Picked users; starts empty, is replaced by the intent list when the caller passes one, then
     * is rebuilt from mList entries once the data arrives.
     */
    public List<FindCompanyUserBean> mSelectEmails = new ArrayList<>();

    @Override
    public Object getLayout() {
        return R.layout.activity_select_email;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        //获取提供人列表
        SelectEmailPresenter presenter = new SelectEmailPresenter(this);
        // The request carries the current user id, wrapped with the auth parameters that ApiParams
        // builds.
        String userId = AppUtils.getUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        Map<String, String> params = ApiParams.buildAuthParams(map);
        presenter.addSubscription(StringUtils.wrapRequest(presenter, presenter.apiService.findCompanyUser(params)),
                new CompanyUserEmailSubscriber(presenter, presenter.activity));

        Intent intent = getIntent();
        mLimit = intent.getIntExtra(LIMIT, 0);
        // Unchecked cast; the caller must pass a List of FindCompanyUserBean under SELECT_EMAILS.
        List<FindCompanyUserBean> selectEmails = (List<FindCompanyUserBean>) intent.getSerializableExtra(SELECT_EMAILS);
        if (selectEmails != null) {
            mSelectEmails = selectEmails;
        }
        // Shows the count of prior picks at once, before the user list has loaded.
        mSelectNum.setText(String.valueOf(mSelectEmails.size()));

        // Paging and pull-to-refresh are off because the whole list comes from one request.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setEmptyView(mEmptyView);
        mTvEmptyMsg.setText("没有找到其他联系人");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_email_determine: {
                Intent intent = new Intent();
                // The cast needs mSelectEmails to be a Serializable list; the field starts as an
                // ArrayList.
                intent.putExtra(SELECT_EMAILS, (Serializable) mSelectEmails);
                setResult(SELECT_COMPLETE, intent);
                finish();
                break;
            }
            // Closing from the toolbar finishes without setResult, so the caller gets the platform
            // default RESULT_CANCELED and no data.
            case R.id.white_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置提供人列表
     *
     * @param findCompanyUserBeans list
     */
    public void setCompanyUserEmail(List<FindCompanyUserBean> findCompanyUserBeans) {
        // Matching users from the fresh list are gathered here so the prior picks are replaced by
        // the same objects the adapter shows; a later row click calls remove with those very
        // instances.
        List<FindCompanyUserBean> selectList = new ArrayList<>();
        mList = findCompanyUserBeans;
        //将原本选中的联系人设置为选中
        for (int i = 0; i < mList.size(); i++) {
            FindCompanyUserBean user = mList.get(i);
            for (int j = 0; j < mSelectEmails.size(); j++) {
                FindCompanyUserBean selectUser = mSelectEmails.get(j);
                // Matches by userId through TextUtils.equals, so two null ids also count as a
                // match.
                if (TextUtils.equals(user.getUserId(), selectUser.getUserId())) {
                    user.setSelect(true);
                    selectList.add(user);
                }
            }
        }
        // Prior picks whose userId is missing from the new list are dropped here; for example,
        // picks A and B against a list holding only A leave one pick.
        mSelectEmails.clear();
        mSelectEmails.addAll(selectList);

        // The adapter is created on the first delivery, and later deliveries only refresh it,
        // since it reads mList directly.
        if (mAdapter == null) {
            mAdapter = new SelectEmailAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    class SelectEmailAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.select_email_item, viewGroup, false);
            return new EmailItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            EmailItemHolder holder = (EmailItemHolder) viewHolder;
            FindCompanyUserBean info = mList.get(i);
            // Row text fills the email_item_name format string with the user's name and email.
            String itemName = String.format(getString(R.string.email_item_name), info.getName(), info.getEmail());
            holder.nameView.setText(itemName);
            // The icon comes only from the bean's select flag, which setCompanyUserEmail and the
            // row click keep in step with mSelectEmails.
            holder.selectIcon.setImageResource(info.isSelect() ? R.drawable.icon_item_select : R.drawable.icon_item_unselect);
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        class EmailItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final ImageView selectIcon;
            public final TextView nameView;

            public EmailItemHolder(View itemView) {
                super(itemView);
                selectIcon = itemView.findViewById(R.id.email_item_ivSelect);
                nameView = itemView.findViewById(R.id.email_item_tvName);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // XRecyclerView 的头部占一个位置
                int position = getLayoutPosition() - 1;
                FindCompanyUserBean info = mList.get(position);
                if (info.isSelect()) {
                    mSelectEmails.remove(info);
                } else {
                    // Adding is refused once the list already holds mLimit users; with a limit of
                    // 3 and 3 picks, a fourth tap shows the message with N replaced by 3 and
                    // changes nothing.
                    if (mLimit > 0 && mSelectEmails.size() >= mLimit) {
                        AppUtils.showMessage(getString(R.string.can_not_exceeded).replace("N", "" + mLimit));
                        return;
                    }
                    mSelectEmails.add(info);
                }

                mSelectNum.setText(String.valueOf(mSelectEmails.size()));
                // The flag flips only after the list changes, because the branch above reads it to
                // choose between remove and add.
                info.setSelect(!info.isSelect());
                notifyItemChanged(getLayoutPosition());
            }
        }
    }

}
