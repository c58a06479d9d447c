/*
 * Shows a collapsible calendar with a header label that follows the selected year and month, marks
 * days that have tasks, and lists one day's tasks below it. Setup in onViewCreated reads the
 * view's current year and month into mYear and mMonth. Those two fields drive both the header text
 * and the request for marked dates, and selecting a day overwrites them and requests that day's
 * tasks. Results come back through the public setTasksDate and setTasks, which rebuild the
 * calendar marks and the list, and a String event posted on EventBus reloads both. Views are
 * injected by TaskScheduleFragment_ViewBinding, so the view fields hold views only between binding
 * in onCreateView and the release in onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.StringUtils;
import app.util.AppUtils;
import app.ui.listener2.TaskStatusClickListener;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历面板页面
 */
public class TaskScheduleFragment extends MainBaseFragment implements
        CalendarView.OnYearViewChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and handed to StringUtils.release when the view
     * is destroyed.
     */
    public Unbinder unbinder;
    public TextView mTvDate;
    public ImageView mIvCalendar;
    public CalendarView mCalendarView;
    public RecyclerView mRecyclerView;
    public CalendarLayout mCalendarLayout;
    public FloatingActionButton mFabAddBtn;
    public View mEmptyView;

    public Activity mContext;
    /**
     * Year and 1-based month shown in the header, in the same 1-based form that setTasksDate
     * builds by adding one to java.util.Calendar.MONTH.
     */
    public int mYear;
    public int mMonth;
    /**
     * Created on the first non-empty task list and reused for every later list.
     */
    public TaskAdapter mMyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus matches subscribers by parameter type, so every posted String reaches refresh
        // from here on.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StringUtils.release(unbinder, this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // mContext is set before initData because setTasksDate and the adapter read colors and
        // inflaters through it.
        mContext = this.getActivity();
        initData();
    }

    /**
     * Collapses the calendar, seeds mYear and mMonth from the view's current date, shows them in
     * the header and scrolls to the current date. It attaches the three listeners only after that
     * and finally asks for the month's marked dates.
     */
    private void initData() {
        mCalendarLayout.shrink();

        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        String time = StringUtils.append(
                new StringBuilder().append(mYear).append("年"), mMonth, "月");
        mTvDate.setText(time);
        mCalendarView.scrollToCurrent();

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnYearViewChangeListener(this);

        getHasTaskDate();
    }

    /**
     * Sends the year and month as decimal strings under the keys year and month, so month 3 is
     * sent as "3", and passes the fragment itself to the presenter.
     */
    public void getHasTaskDate() {
        Map<String, String> map = new HashMap<>();
        map.put("year", String.valueOf(mYear));
        map.put("month", String.valueOf(mMonth));
        mPresenter.loadHasTaskDate(map, this);
    }

    /**
     * Always asks for today's tasks, formatted with the yyyy-MM-dd pattern, whichever day is
     * selected on the calendar.
     */
    public void getTasks() {
        Map<String, String> map = new HashMap<>();
        map.put("taskTime", AppUtils.formatDate(new Date(), "yyyy-MM-dd"));
        mPresenter.loadTasksByDate(map);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // mYear and mMonth are updated first, so the header and the getHasTaskDate call below both
        // use the chosen month.
        mYear = calendar.getYear();
        mMonth = calendar.getMonth();
        int mDay = calendar.getDay();

        String time = StringUtils.append(new StringBuilder().append(mYear).append("年"), mMonth, "月");
        mTvDate.setText(time);

        Map<String, String> dateMap = new HashMap<>();
        // The key is plain concatenation without zero padding: month 3, day 5 gives year-3-5,
        // unlike the padded yyyy-MM-dd text that getTasks sends.
        dateMap.put("taskTime", mYear + "-" + mMonth + "-" + mDay);

        mPresenter.loadTasksByDate(dateMap);

        // Reloading the marks on each selection keeps them matched to the month when the selection
        // moves into another month.
        getHasTaskDate();
    }

    @Override
    public void onYearChange(int year) {
        // Only the year with the 年 suffix is shown; mYear is not changed, so the year-month label
        // comes back on the next selection.
        String text = year + "年";
        mTvDate.setText(text);
    }

    public void onClick(View view) {
        // Dispatches on the view id; any id other than the three below is ignored.
        switch (view.getId()) {
            case R.id.tv_date:
                if (!mCalendarView.isYearSelectLayoutVisible()) {
                    // Opens the year picker positioned at mYear.
                    mCalendarView.showYearSelectLayout(mYear);
                } else {
                    mCalendarView.closeYearSelectLayout();
                }
                break;
            case R.id.iv_calendar:
                // The calendar icon toggles the layout between its expanded and shrunk states.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
                break;
            case R.id.fab_add_btn:

                Intent intent = new Intent(mContext, AddEditCustomerDataActivity.class);
                intent.setAction("新建");
                intent.putExtra("type", "任务日程");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onYearViewChange(boolean isYearView) {
        String text;
        // When isYearView is true, the year-month label comes back and the add button is shown;
        // otherwise only the year is shown and the button is hidden.
        if (isYearView) {
            text = StringUtils.append(new StringBuilder().append(mYear).append("年"), mMonth, "月");
            mFabAddBtn.setVisibility(View.VISIBLE);
        } else {
            text = StringUtils.append(new StringBuilder(), mYear, "年");
            mFabAddBtn.setVisibility(View.GONE);
        }
        mTvDate.setText(text);
    }

    /**
     * Builds a fresh map of marks keyed by each Calendar's toString, so a date listed twice yields
     * one entry. The whole map is passed to the view in one call.
     */
    public void setTasksDate(List<String> dateList) {
        Map<String, com.haibin.calendarview.Calendar> schemeDate = new HashMap<>();
        int curDay = mCalendarView.getCurDay();
        // The first mark is the view's current day of month placed inside mYear and mMonth, and it
        // is added even when dateList is empty.
        com.haibin.calendarview.Calendar spanCalendar = getSchemeCalendar(
                mYear,
                mMonth,
                curDay,
                ContextCompat.getColor(mContext, R.color._3594F8),
                ""
        );
        schemeDate.put(spanCalendar.toString(), spanCalendar);
        // A single java.util.Calendar serves every entry; setTime overwrites it on each pass.
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < dateList.size(); i++) {
            String dateStr = dateList.get(i);
            DateFormat simpleDateFormat = new SimpleDateFormat(TextUtils.isEmpty("") ? "yyyy-MM-dd" : "");

            Date date = null;
            try {
                date = simpleDateFormat.parse(dateStr);
            } catch (Exception e) {
                e.printStackTrace();
            }

            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // java.util.Calendar counts months from 0, so one is added: text ending in -03-05
            // parses to month 2 and becomes month 3, day 5.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            com.haibin.calendarview.Calendar otherCalendar = getSchemeCalendar(
                    year,
                    month,
                    day,
                    ContextCompat.getColor(mContext, R.color._3594F8),
                    ""
            );
            // A date with the same key as an earlier mark replaces it.
            schemeDate.put(otherCalendar.toString(), otherCalendar);
        }
        mCalendarView.setSchemeDate(schemeDate);
    }

    /**
     * Builds a marker Calendar for one day with the given scheme color and text; both callers pass
     * the _3594F8 color.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * A null or empty list shows mEmptyView and hides the list, leaving any existing adapter
     * contents as they were.
     */
    public void setTasks(TaskListBean d_msg) {
        if (d_msg.getList() != null && d_msg.getList().size() > 0) {
            // The first non-empty result attaches the layout manager and the adapter once; later
            // results swap the adapter's list and redraw every row.
            if (mMyAdapter == null) {
                mMyAdapter = new TaskAdapter(d_msg.getList());
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mMyAdapter);
            } else {
                mMyAdapter.mTasks = d_msg.getList();
                mMyAdapter.notifyDataSetChanged();
            }
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for any posted String but acts only on refreshTaskSchedule,
     * reloading today's tasks and the marks for mYear and mMonth.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        if (TextUtils.equals(msg, "refreshTaskSchedule")) {
            getTasks();
            getHasTaskDate();
        }
    }

    /**
     * Fills each task row from mTasks and routes two kinds of click: the customer name opens the
     * customer detail screen, and the status label goes to the shared TaskStatusClickListener.
     */
    public class TaskAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public final TaskScheduleFragment fragment = TaskScheduleFragment.this;

        /**
         * setTasks replaces this list directly and then calls notifyDataSetChanged.
         */
        public List<TaskListBean.ListBean> mTasks;

        public TaskAdapter(List<TaskListBean.ListBean> mTasks) {
            this.mTasks = mTasks;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.task_schedule_item_view, parent, false);
            return new TaskViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return mTasks.size();
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            TaskListBean.ListBean bean = mTasks.get(position);
            taskViewHolder.getTaskTimeView().setText(bean.getStartTime());
            taskViewHolder.getTaskNameView().setText(bean.getTask());
            taskViewHolder.getTaskCustomerNameView().setText(bean.getModularName());
            // The tag carries the modular id that onClick reads back for this row.
            taskViewHolder.getTaskCustomerNameView().setTag(bean.getModularId());
            taskViewHolder.getTaskCustomerNameView().setOnClickListener(this);

            String status = bean.getIsFinish();
            String text = "";
            boolean enable = true;
            ColorStateList tintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._506DFA));
            // Status "0" through "3" chooses the label, the tint and clickability, and only "1"
            // turns clicks off. Any other value keeps the empty label, the _506DFA tint and
            // clickability.
            switch (status) {
                case "0":
                    text = "未完成";
                    break;
                case "1":
                    text = "已完成";
                    tintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._626475));
                    enable = false;
                    break;
                case "2":
                    text = "已取消";
                    tintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.ED263F));
                    break;
                case "3":
                    text = "已延期";
                    tintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color._3BCA8C));

                    break;
            }
            // The tint is applied to the whole row layout, not just the status label.
            taskViewHolder.getItemLayout().setBackgroundTintList(tintColor);
            taskViewHolder.getTaskStatusView().setText(text);
            taskViewHolder.getTaskStatusView().setClickable(enable);
            // Only clickable rows get the bean as the tag and the shared status listener.
            if (enable) {
                taskViewHolder.getTaskStatusView().setTag(bean);
                taskViewHolder.getTaskStatusView().setOnClickListener(mItemClickListener);
            }
        }

        @Override
        public void onClick(View view) {
            // The tag was set from getModularId in onBindViewHolder and is cast back to String
            // here.
            String id = (String) view.getTag();
            Intent intent = new Intent(mContext, AllCustomerDetailActivity.class);
            intent.putExtra("clientType", "我的客户");
            intent.putExtra("customerId", id);
            mContext.startActivity(intent);

        }

        /**
         * One listener instance, built with this adapter when the adapter is constructed, serves
         * every row; each row's bean reaches it through the view tag.
         */
        public View.OnClickListener mItemClickListener = new TaskStatusClickListener(this);

        /**
         * Looks up the five row views once per inflated item, so binding a row needs no
         * findViewById calls.
         */
        class TaskViewHolder extends RecyclerView.ViewHolder {
            public final RelativeLayout rlTaskItem;
            public final TextView tvTaskTime;
            public final TextView tvTaskName;
            public final TextView tvTaskCustomerName;
            public final TextView tvTaskStatus;

            TaskViewHolder(View itemView) {
                super(itemView);
                rlTaskItem = itemView.findViewById(R.id.rl_task_item);
                tvTaskTime = itemView.findViewById(R.id.tv_task_time);
                tvTaskName = itemView.findViewById(R.id.tv_task_name);
                tvTaskCustomerName = itemView.findViewById(R.id.tv_task_customer_name);
                tvTaskStatus = itemView.findViewById(R.id.tv_task_status);
            }

            TextView getTaskTimeView() {
                return tvTaskTime;
            }

            TextView getTaskNameView() {
                return tvTaskName;
            }

            TextView getTaskCustomerNameView() {
                return tvTaskCustomerName;
            }

            RelativeLayout getItemLayout() {
                return rlTaskItem;
            }

            TextView getTaskStatusView() {
                return tvTaskStatus;
            }
        }
    }
}
