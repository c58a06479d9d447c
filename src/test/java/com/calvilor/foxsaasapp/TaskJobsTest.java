package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.AfterSalesJobsTest.choose;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.customer;
import static com.calvilor.foxsaasapp.OpportunityJobsTest.find;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.root;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.signIn;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.tap;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.tapRow;
import static com.calvilor.foxsaasapp.AfterSalesJobsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task schedule (Main tab 1): marked days and a day's tasks, create, finish, cancel and postpone; a customer's tasks. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Read once at class load, so each task the tests seed and each check they make use the same
     * day, even if a run crosses midnight.
     */
    static final Calendar TODAY = Calendar.getInstance();
    /** Another day of this month: the 1st, or the 2nd when today is the 1st. */
    static final int OTHER_DAY = TODAY.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /**
     * Clones TODAY so that set() does not change the shared calendar. For example, day(1) gives
     * this month's first day as yyyy-MM-01.
     */
    static String day(int dayOfMonth) {
        Calendar c = (Calendar) TODAY.clone();
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The same yyyy-MM-dd form is sent as "time" by task and as "taskTime" by tasks, and it is
        // looked for on screen as today's date.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String today() {
        return day(TODAY.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Seeds an open task at 09:00 with the customer as its linked record, and blocks until the
     * server answers. It needs a signed-in user, since it sends AppUtils.getUserId().
     */
    static void task(String name, String customerId, String customerName, String date) {
        RetrofitClient.getApi().addTaskSchedule(ApiParams.buildParams("userId", AppUtils.getUserId(), "task", name,
                "modularType", "0", "modularIds", customerId, "modularNames", customerName, "startTime", "09:00", "time", date))
                .toBlocking().first();
    }

    /**
     * Asks the server for one day's tasks. The tests check saved state here, not only on screen.
     */
    static List<TaskListBean.ListBean> tasks(String date) {
        return RetrofitClient.getApi().getTasksFormDate(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "taskTime", date)).toBlocking().first().data.getList();
    }

    /** Main, with the schedule tab tapped. */
    static TaskScheduleFragment openSchedule() {
        MainActivity main = (MainActivity) StandIn.start(new Intent(MyApplication.mContext, MainActivity.class));
        main.mMainBottomNavigation.setCurrentItem(1);
        // A condition that holds at once, used only to idle the main looper once so the tab switch
        // takes effect.
        StandIn.waitUntil(() -> true);
        // The adapter's fragment list is indexed like the bottom tabs, so index 1 is the schedule
        // tab just selected.
        return (TaskScheduleFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).fragments.get(1);
    }

    /** In the date picker shown last: turns the day wheel to dayOfMonth (this month) and confirms. */
    static void pickDay(int dayOfMonth) {
        // The latest dialog is the date picker that the last tap opened.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        // The third NumberPicker found in depth-first order is taken as the day wheel. Only the
        // day changes; the year and month stay this month's.
        wheels.get(2).setValue(dayOfMonth);
        tap(find(root, "确定"));
    }

    /**
     * A NumberPicker is itself a ViewGroup, but the first branch stops there, so its inner views
     * are never walked. Unlike StandIn's walk, hidden views are collected too.
     */
    static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static AddEditTaskScheduleFragment fields(Activity form) {
        // The form screen holds the task fields as its first fragment; the cast fails if the form
        // was opened for another type.
        return (AddEditTaskScheduleFragment) ((AddEditCustomerDataActivity) form).getSupportFragmentManager().getFragments().get(0);
    }

    // ---- the jobs ----

    @Test
    public void scheduleListsTodaysTasksMarksTaskDaysAndShowsATappedDay() {
        signIn("13919100001");
        String customer = customer("甲公司");
        task("电话回访", customer, "甲公司", today());
        // OTHER_DAY is in this month but never today, so this task must be missing from today's
        // list and appear only once that day is chosen.
        task("寄送合同", customer, "甲公司", day(OTHER_DAY));

        TaskScheduleFragment schedule = openSchedule();
        StandIn.waitUntil(() -> find(schedule.mRecyclerView, "电话回访") != null);
        assertNotNull(find(schedule.mRecyclerView, "甲公司"));
        assertNotNull(find(schedule.mRecyclerView, "未完成"));
        assertNull(find(schedule.mRecyclerView, "寄送合同"));

        tap(schedule.mIvCalendar);
        // A day with tasks is marked by "●" on a new line under its number. The test waits because
        // the marks come from a server answer.
        StandIn.waitUntil(() -> find(schedule.mCalendarView, OTHER_DAY + "\n●") != null);
        tapRow(schedule.mCalendarView, OTHER_DAY + "\n●");
        // The icon is tapped a second time before the list for the chosen day is checked.
        tap(schedule.mIvCalendar);
        StandIn.waitUntil(() -> find(schedule.mRecyclerView, "寄送合同") != null);
        assertNull(find(schedule.mRecyclerView, "电话回访"));
    }

    @Test
    public void createTaskWithCustomerAndDeadline() {
        signIn("13919100002");
        customer("乙公司");
        TaskScheduleFragment schedule = openSchedule();
        // The empty view confirms that the first load came back with no tasks before the add
        // button is used.
        StandIn.waitUntil(() -> schedule.mEmptyView.getVisibility() == View.VISIBLE);

        tap(schedule.mFabAddBtn);
        // follow starts the form screen the add button asked for, as the system would.
        Activity form = StandIn.follow(schedule.getActivity());
        AddEditTaskScheduleFragment fields = fields(form);
        fields.mEtTaskName.setText("准备报价单");
        tap(fields.mTvCustomerName);
        tapRow(fields.mSelectCustomerPopup.getContentView(), "乙公司");
        tap(fields.mTvDeadlineDate);
        pickDay(TODAY.get(Calendar.DAY_OF_MONTH));
        tap(fields.mTvDeadlineTime);
        choose("09:30");
        tap(form.findViewById(R.id.tv_release));

        // The form finishing is the sign that the save was accepted; after that, the schedule's
        // list must show the new task.
        StandIn.waitUntil(form::isFinishing);
        StandIn.waitUntil(() -> find(schedule.mRecyclerView, "准备报价单") != null);
        // It is the account's only task today, so index 0 is the one just saved.
        TaskListBean.ListBean saved = tasks(today()).get(0);
        assertEquals("乙公司", saved.getModularName());
        assertEquals("09:30", saved.getStartTime());
    }

    @Test
    public void finishTaskFromTheSchedule() {
        signIn("13919100003");
        task("确认需求", customer("丙公司"), "丙公司", today());
        TaskScheduleFragment schedule = openSchedule();

        // Tapping the row's "未完成" status opens the choice that choose() then answers.
        tapRow(schedule.mRecyclerView, "未完成");
        choose("完成");

        waitForToast("操作成功");
        StandIn.waitUntil(() -> find(schedule.mRecyclerView, "已完成") != null);
        // On the server, isFinish is "1" after finishing, "3" after postponing and "2" after
        // cancelling, and it stays "0" while a task is open (see the other tests).
        assertEquals("1", tasks(today()).get(0).getIsFinish());
    }

    @Test
    public void postponeMovesTheDeadline() {
        signIn("13919100004");
        task("发送样品", customer("丁公司"), "丁公司", today());
        TaskScheduleFragment schedule = openSchedule();

        tapRow(schedule.mRecyclerView, "未完成");
        choose("延期");
        Activity form = StandIn.follow(schedule.getActivity());
        AddEditTaskScheduleFragment fields = fields(form);
        // The postpone form hides the task-name row, so only the date and time can change.
        assertEquals(View.GONE, fields.mRl_task_name.getVisibility());
        tap(fields.mTvDeadlineDate);
        pickDay(OTHER_DAY);
        tap(fields.mTvDeadlineTime);
        choose("14:00");
        tap(form.findViewById(R.id.tv_release));

        StandIn.waitUntil(form::isFinishing);
        // Moving the only task of today to OTHER_DAY leaves today's list empty.
        StandIn.waitUntil(() -> schedule.mEmptyView.getVisibility() == View.VISIBLE);
        TaskListBean.ListBean moved = tasks(day(OTHER_DAY)).get(0);
        assertEquals("发送样品", moved.getTask());
        assertEquals("3", moved.getIsFinish());
        assertEquals("14:00", moved.getStartTime());
    }

    @Test
    public void postponeFormTurnedMidwayStillMovesTheDeadline() {
        signIn("13919100009");
        task("回访报价", customer("癸公司"), "癸公司", today());
        TaskScheduleFragment schedule = openSchedule();

        tapRow(schedule.mRecyclerView, "未完成");
        choose("延期");
        // Built by hand from the intent the schedule started, parcelled as the system would.
        // recreate() then rebuilds the form from its saved state before anything has settled.
        ActivityController<AddEditCustomerDataActivity> controller = Robolectric.buildActivity(AddEditCustomerDataActivity.class,
                StandIn.parcelled(shadowOf(schedule.getActivity()).getNextStartedActivity())).setup();
        // the user turns the phone
        controller.recreate();
        StandIn.settle();
        Activity form = controller.get();
        AddEditTaskScheduleFragment fields = fields(form);
        assertEquals(View.GONE, fields.mRl_task_name.getVisibility());
        tap(fields.mTvDeadlineDate);
        pickDay(OTHER_DAY);
        tap(fields.mTvDeadlineTime);
        choose("15:30");
        tap(form.findViewById(R.id.tv_release));

        StandIn.waitUntil(form::isFinishing);
        // Today empty and exactly one task on OTHER_DAY: the turned form still moved the same task
        // and did not add a new one.
        assertTrue(tasks(today()).isEmpty());
        List<TaskListBean.ListBean> moved = tasks(day(OTHER_DAY));
        assertEquals(1, moved.size());
        assertEquals("回访报价", moved.get(0).getTask());
        assertEquals("15:30", moved.get(0).getStartTime());
    }

    @Test
    public void aTaskRowOpensItsCustomer() {
        signIn("13919100005");
        String customer = customer("戊公司");
        task("上门拜访", customer, "戊公司", today());
        TaskScheduleFragment schedule = openSchedule();

        tapRow(schedule.mRecyclerView, "戊公司");
        // Only the intent is read; the detail screen is not started.
        Intent opened = shadowOf(schedule.getActivity()).getNextStartedActivity();
        assertEquals(AllCustomerDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(customer, opened.getStringExtra("customerId"));
        assertEquals("我的客户", opened.getStringExtra("clientType"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void customerTasksTabListsTheCustomersTasksAndCancelsOne() {
        signIn("13919100006");
        String customer = customer("己公司");
        task("演示产品", customer, "己公司", today());
        task("别家的任务", customer("庚公司"), "庚公司", today());
        Activity detail = StandIn.start(new Intent(MyApplication.mContext, AllCustomerDetailActivity.class)
                .putExtra("clientType", "我的客户").putExtra("customerId", customer));

        // The tabs are filled after the detail's answer arrives, so the "任务日程" tab can be tapped
        // only once there is at least one.
        StandIn.waitUntil(() -> ((AllCustomerDetailActivity) detail).mTabLayout.getTabCount() > 0);
        tapRow(((AllCustomerDetailActivity) detail).mTabLayout, "任务日程");
        StandIn.waitUntil(() -> find(root(detail), "演示产品") != null);
        // The row shows the task's date in the same yyyy-MM-dd form that day() builds.
        assertNotNull(find(root(detail), today()));
        assertNull(find(root(detail), "别家的任务"));
        tapRow(root(detail), "未完成");
        choose("取消");

        StandIn.waitUntil(() -> find(root(detail), "已取消") != null);
        for (TaskListBean.ListBean task : tasks(today())) {
            // Covers both tasks of the day: only the cancelled one changes to "2", and the other
            // customer's task stays "0".
            assertEquals(task.getTask().equals("演示产品") ? "2" : "0", task.getIsFinish());
        }
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void formAsksForNameCustomerDateAndTimeInTurn() {
        signIn("13919100007");
        customer("辛公司");
        Activity form = StandIn.start(new Intent(MyApplication.mContext, AddEditCustomerDataActivity.class)
                .setAction("新建").putExtra("type", "任务日程"));
        AddEditTaskScheduleFragment fields = fields(form);

        // Each release checks the fields in turn and toasts the first one missing, so each step
        // fills one more field and expects the next message.
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        fields.mEtTaskName.setText("整理资料");
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请输入关联客户", ShadowToast.getTextOfLatestToast());
        tap(fields.mTvCustomerName);
        tapRow(fields.mSelectCustomerPopup.getContentView(), "辛公司");
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择截止日期", ShadowToast.getTextOfLatestToast());
        tap(fields.mTvDeadlineDate);
        pickDay(TODAY.get(Calendar.DAY_OF_MONTH));
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        // None of the four refusals closes the form or saves a task on the server.
        assertFalse(form.isFinishing());
        assertTrue(tasks(today()).isEmpty());
    }

    @Test
    public void aCustomerGoneMeanwhileIsRefusedWithTheServersMessage() {
        signIn("13919100008");
        String customer = customer("壬公司");
        Activity form = StandIn.start(new Intent(MyApplication.mContext, AddEditCustomerDataActivity.class)
                .setAction("新建").putExtra("type", "任务日程"));
        AddEditTaskScheduleFragment fields = fields(form);
        fields.mEtTaskName.setText("催收尾款");
        tap(fields.mTvCustomerName);
        tapRow(fields.mSelectCustomerPopup.getContentView(), "壬公司");
        tap(fields.mTvDeadlineDate);
        pickDay(TODAY.get(Calendar.DAY_OF_MONTH));
        tap(fields.mTvDeadlineTime);
        choose("16:00");
        // The customer is deleted on the server after it was picked in the form, so the form still
        // sends its id.
        RetrofitClient.getApi().deleteCustomers(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "customerIds", customer)).toBlocking().first();

        tap(form.findViewById(R.id.tv_release));

        // The server's refusal reaches the user as a toast, and the form stays open.
        waitForToast("关联的记录不存在");
        assertFalse(form.isFinishing());
    }
}
