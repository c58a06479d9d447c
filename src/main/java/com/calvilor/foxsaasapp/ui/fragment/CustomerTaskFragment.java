/*
 * Shows a customer's task schedule as date groups, each listing that day's tasks with their time,
 * name, customer and status. onViewCreated builds a presenter and loads tasks by the "modularId"
 * in mParams, and a "refreshTaskSchedule" EventBus string repeats that load. setTask receives the
 * grouped result and fills or refreshes the adapter. Each group row builds one swipeable task view
 * per task; tapping a task's customer name opens that customer's detail screen. Tapping a status
 * that is not finished goes to TaskFinishClickListener, and the presenter's changeTaskStatus sends
 * a status change whose response goes to CustomerTaskRefreshSubscriber.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.util.StringUtils;

import app.presenter.BasePresenter;
import app.ui.listener2.CustomerTaskRefreshSubscriber;
import app.ui.listener2.CustomerTaskSubscriber;
import app.ui.listener2.TaskFinishClickListener;
import app.util.ApiParams;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.CustomerTaskBean;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.view.EasySwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As in the argument constructor below, the activity and params are kept in plain fields, so an
 * instance made through the empty constructor has both null.
 */
@SuppressLint("ValidFragment")
public class CustomerTaskFragment extends Fragment {

    public RecyclerView mRvList;
    public TaskAdapter mMyAdapter;
    public Activity mContext;
    public TaskPresenter mPresenter;
    public Unbinder unbinder;
    /**
     * Must map "modularId" to a String or null; onViewCreated and refresh cast it.
     */
    public Map<String, Object> mParams;

    public CustomerTaskFragment(Activity context, Map<String, Object> params) {
        mContext = context;
        mParams = params;
    }

    /**
     * For the system's restore only: the detail screen removes a restored page before its view is
     * built and adds its own once the detail has loaded.
     */
    public CustomerTaskFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the stored activity without a parent, not through the supplied inflater
        // and container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_customer_detail_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter is assigned before EventBus registration, so a refresh event can never
        // reach a null presenter.
        mPresenter = new TaskPresenter();
        Map<String, String> params = new HashMap<>();
        params.put("modularId", (String) mParams.get("modularId"));
        mPresenter.loadTasks(params);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String action) {
        // Only this action string reloads; every other String posted on the default EventBus is
        // ignored on the main thread.
        if (TextUtils.equals(action, "refreshTaskSchedule")) {
            Map<String, String> params = new HashMap<>();
            params.put("modularId", (String) mParams.get("modularId"));
            mPresenter.loadTasks(params);
        }
    }

    public void setTask(CustomerTaskBean result) {
        // Requires a non-null result; a null or empty list returns early and leaves the current
        // groups displayed.
        if (result.getList() == null || result.getList().size() <= 0)
            return;
        // The first non-empty result installs the layout manager and adapter; later ones swap
        // items and redraw every group.
        if (mMyAdapter == null) {
            mMyAdapter = new TaskAdapter(result.getList());
            mRvList.setLayoutManager(new LinearLayoutManager(mContext));
            mRvList.setAdapter(mMyAdapter);
        } else {
            mMyAdapter.items = result.getList();
            mMyAdapter.notifyDataSetChanged();
        }
    }

    public class TaskAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        /**
         * Gives TaskFinishClickListener, which is built with this adapter, a way back to the
         * fragment and its presenter.
         */
        public final CustomerTaskFragment fragment = CustomerTaskFragment.this;

        /**
         * One listener instance is shared by all status views; each view's tag tells which task
         * row was tapped.
         */
        public View.OnClickListener statusClickListener = new TaskFinishClickListener(this);
        public List<CustomerTaskBean.ListBean> items;

        public TaskAdapter(List<CustomerTaskBean.ListBean> benefitList) {
            items = benefitList;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TaskViewHolder viewHolder = (TaskViewHolder) holder;
            CustomerTaskBean.ListBean item = items.get(position);
            String date = item.getTaskTime();
            // taskTime must be a decimal count of epoch milliseconds; Long.parseLong throws
            // NumberFormatException otherwise. The result is a year-month-day string in the
            // device's default time zone.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(date)));
            viewHolder.dateView.setText(dateStr);
            List<CustomerTaskBean.ListBean.ResultListBean> tasks = item.getResultList();
            // Holders are recycled, so the previous group's task views must be removed first or
            // tasks from an earlier binding would pile up under this date.
            viewHolder.taskContainer.removeAllViews();
            for (int i = 0; i < tasks.size(); i++) {
                CustomerTaskBean.ListBean.ResultListBean task = tasks.get(i);
                // A fresh task view is inflated for each task on each bind; a group with three
                // tasks adds three views.
                EasySwipeMenuLayout itemLayout = (EasySwipeMenuLayout) LayoutInflater.from(mContext).
                        inflate(R.layout.task_schedule_item_view, null, false);
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Spaces the task views 10 dp apart, converted to pixels by AppUtils.dpToPx.
                params.bottomMargin = AppUtils.dpToPx(10);
                // The row carries its task so a click handler that reaches the row can read the
                // task.
                itemLayout.setTag(task);
                RelativeLayout taskLayout = itemLayout.findViewById(R.id.rl_task_item);
                TextView timeView = itemLayout.findViewById(R.id.tv_task_time);
                TextView taskView = itemLayout.findViewById(R.id.tv_task_name);
                TextView customerNameView = itemLayout.findViewById(R.id.tv_task_customer_name);
                TextView statusView = itemLayout.findViewById(R.id.tv_task_status);
                timeView.setText(task.getStartTime());
                taskView.setText(task.getTask());
                customerNameView.setText(task.getModularName());
                // The customer id rides on the name view's tag for onClick below.
                customerNameView.setTag(task.getModularId());
                customerNameView.setOnClickListener(this);
                String status = task.getIsFinish();
                String statusName = "";
                ColorStateList bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._506DFA));
                boolean clickable = true;
                // isFinish must not be null, since a switch on a null String throws
                // NullPointerException. Any value outside 0 to 3 leaves an empty label, the first
                // tint, and a clickable status.
                switch (status) {
                    case "0":
                        statusName = "未完成";
                        break;
                    case "1":
                        statusName = "已完成";
                        bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._626475));
                        // Only finished tasks ("1") lose their status click; the other three known
                        // states keep it.
                        clickable = false;
                        break;
                    case "2":
                        statusName = "已取消";
                        bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.ED263F));
                        break;
                    case "3":
                        statusName = "已延期";
                        bgColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._3BCA8C));
                        break;
                }
                taskLayout.setBackgroundTintList(bgColor);
                statusView.setText(statusName);
                statusView.setClickable(clickable);
                if (clickable) {
                    // The status view carries its row, and the row carries its task, so the shared
                    // listener can reach both from the clicked view.
                    statusView.setTag(itemLayout);
                    statusView.setOnClickListener(statusClickListener);
                }
                viewHolder.taskContainer.addView(itemLayout, params);
            }
        }

        @Override
        public void onClick(View v) {
            // The tag set on the customer name view must be a String; the activity gets a fixed
            // client type label plus this id.
            String customerId = (String) v.getTag();
            Intent intent = new Intent(mContext, AllCustomerDetailActivity.class);
            intent.putExtra("clientType", "我的客户");
            intent.putExtra("customerId", customerId);
            // Launched through the stored activity rather than the fragment.
            mContext.startActivity(intent);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, so the RecyclerView attaches the group row itself.
            return new TaskViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.customer_task_schedule_list_item_view, parent, false));
        }

        class TaskViewHolder extends RecyclerView.ViewHolder {
            public final TextView dateView;
            public final LinearLayout taskContainer;

            public TaskViewHolder(View itemView) {
                super(itemView);
                dateView = itemView.findViewById(R.id.tv_task_list_date);
                taskContainer = itemView.findViewById(R.id.ll_task_container);
            }
        }
    }

    /**
     * An inner class, so each presenter is bound to its fragment; the fragment field exposes it to
     * subscribers built with this presenter.
     */
    public class TaskPresenter extends BasePresenter {
        public final CustomerTaskFragment fragment = CustomerTaskFragment.this;
        public void loadTasks(Map<String, String> params) {
            // Loading builds the request through ApiParams.buildUserParams, while a status change
            // goes through StringUtils.putParam with "userId".
            params = ApiParams.buildUserParams(params);
            // The load response goes to CustomerTaskSubscriber, which also gets the fragment's
            // activity.
            subscribe(StringUtils.wrapRequest(this, apiService.getCustomerTask(params)),
                    new CustomerTaskSubscriber(this, CustomerTaskFragment.this.mContext));
        }

        public void changeTaskStatus(Map<String, String> params) {
            params = StringUtils.putParam(params, "userId", params);
            // Unlike loadTasks, this call is passed to subscribe without StringUtils.wrapRequest.
            subscribe(apiService.changeTask(params), new CustomerTaskRefreshSubscriber(this));
        }
    }
}
