/*
 * Shows a host screen's follow-up records in a list and opens the visit-report form from its add
 * button. getInstance stores the host presenter and a source tag in static fields. Once the view
 * exists, initView registers the fragment with that presenter and takes its activity.
 * onViewCreated then asks that activity to load data, which comes back through setFollowUpData.
 * FollowUpAdapter reads the outer mFollowUpList on every bind and count, so the list field and the
 * adapter change together only through setFollowUpData.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.mvp.view.FragmentHost;
import app.ui.listener2.FollowUpItemClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FollowUpBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Lists follow-up records for a host screen; mSource decides which activity type mActivity is cast
 * to when loading data, and adding a report goes by mActivity's own type.
 */
public class FollowUpFragment extends Fragment {
    /**
     * View fields are filled by ButterKnife in onCreateView and nulled by unbind, so they are
     * usable only between onCreateView and onDestroyView.
     */
    public XRecyclerView mRecyclerView;
    //空视图
    public View mEmptyView;
    public TextView mTvEmptyMsg;
    /**
     * Taken from mPresenter in initView; stays null when no presenter was given.
     */
    public Activity mActivity;
    public static FragmentHost mPresenter;
    public static String mSource;
    public Unbinder unbinder;
    /**
     * Null until setFollowUpData runs, which getItemCount treats as zero rows.
     */
    public List<FollowUpBean> mFollowUpList;
    public FollowUpAdapter mFollowUpAdapter;

    /**
     * Sets the static presenter and source before building the fragment, so both are in place when
     * its view is created; the fragment itself carries no arguments.
     */
    public static FollowUpFragment getInstance(FragmentHost presenter, String source) {
        mPresenter = presenter;
        mSource = source;
        return new FollowUpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_up, container, false);
        // ButterKnife.bind finds FollowUpFragment_ViewBinding by name and fills mRecyclerView,
        // mEmptyView and mTvEmptyMsg, which initView uses right after.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because it sets mActivity, which the casts below use; a source
        // matching neither tag loads nothing.
        initView();
        if (TextUtils.equals(mSource, "LINKMANDETAILACTIVITY")) {
            ((LinkmanDetailActivity) mActivity).getFollowUpData();
        } else if (TextUtils.equals(mSource, "COMPANYACTIVITY")) {
            ((CompanyActivity) mActivity).getFollowUpData();
        }
    }

    private void initView() {
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        // Pull-to-refresh and load-more are off, so the list changes only when setFollowUpData is
        // called.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        // The empty view, with the message below, shows whenever the adapter reports zero items,
        // including before any data arrives.
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setFocusableInTouchMode(false);
        mTvEmptyMsg.setText("当前没有动态");
        // Hands this fragment to the presenter through attachFollowUp and takes the host activity
        // from it.
        if (mPresenter != null) {
            mPresenter.attachFollowUp(this);
            mActivity = mPresenter.getActivity();
        }
    }

    /**
     * 设置跟进记录数据
     */
    public void setFollowUpData(List<FollowUpBean> data) {
        // Replaces the list reference. The adapter reads this field, so after the first call
        // notifyDataSetChanged is enough. mRecyclerView must already be bound.
        mFollowUpList = data;
        if (mFollowUpAdapter == null) {
            mFollowUpAdapter = new FollowUpAdapter();
            mRecyclerView.setAdapter(mFollowUpAdapter);
        } else {
            mFollowUpAdapter.notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.followUp_add_visit_report:
                // The host is this fragment's own activity: the static mPresenter and mSource name
                // whichever screen called getInstance last.
                Intent intent = new Intent(mActivity, AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                // Customer name and id are added only when the host has loaded its detail bean;
                // otherwise, or for any other host type, the form opens with just the VISIT_REPORT
                // action.
                if (mActivity instanceof LinkmanDetailActivity) {
                    LinkmanDetailActivity activity = (LinkmanDetailActivity) mActivity;
                    if (activity.getDetailBean() != null) {
                        intent.putExtra("CustomerName", activity.getDetailBean().getDetail().getCustomerName());
                        intent.putExtra("CustomerId", activity.getDetailBean().getDetail().getCustomerId());
                    }
                } else if (mActivity instanceof CompanyActivity) {
                    CompanyActivity activity = (CompanyActivity) mActivity;
                    if (activity.getDetailBean() != null) {
                        intent.putExtra("CustomerName", activity.getDetailBean().getDetail().getCustomerName());
                        intent.putExtra("CustomerId", activity.getDetailBean().getDetail().getCustomerId());
                    }
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    public class FollowUpAdapter extends RecyclerView.Adapter {
        public final FollowUpFragment fragment = FollowUpFragment.this;
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against parent without attaching gives the row the layout params of a
            // RecyclerView item.
            View view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.follow_up_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Position indexes mFollowUpList directly, so getItemCount must reflect the list last
            // passed to setFollowUpData.
            FollowUpBean bean = mFollowUpList.get(position);
            viewHolder.nameView.setText(bean.getCreateByName());
            viewHolder.timeView.setText(AppUtils.formatTime(bean.getCreateTime()));
            viewHolder.titleView.setText(bean.getTheme());
            viewHolder.infoView.setText(bean.getContent());
            // A new listener on each bind ties the click to this row's current record, since
            // holders are reused for other positions.
            viewHolder.itemView.setOnClickListener(new FollowUpItemClickListener(this, bean));
        }

        @Override
        public int getItemCount() {
            return mFollowUpList != null ? mFollowUpList.size() : 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView timeView;
            private final TextView titleView;
            private final TextView infoView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ImageView profilePhotoIv = (ImageView) itemView.findViewById(R.id.followUp_item_profile_photo);
                // Caches the text views onBindViewHolder fills, so rebinding a reused row does no
                // lookups.
                nameView = (TextView) itemView.findViewById(R.id.followUp_item_name);
                timeView = (TextView) itemView.findViewById(R.id.followUp_item_time);
                titleView = (TextView) itemView.findViewById(R.id.followUp_item_title);
                infoView = (TextView) itemView.findViewById(R.id.followUp_item_info);
                TextView seeMoreTv = (TextView) itemView.findViewById(R.id.followUp_item_see_more);
            }
        }
    }

}
