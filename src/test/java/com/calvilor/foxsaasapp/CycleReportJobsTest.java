/*
 * Runs the older cycle-report screens end to end under Robolectric against the API served by
 * StandIn. Each test signs up a fresh account with its own mobile number, seeds reports,
 * colleagues or a second login through blocking Retrofit calls, and then opens a screen by intent
 * with StandIn.start. It drives the screen with the click, type, pickDate and chooseColleague
 * helpers, each of which idles the main looper afterwards. Results are checked twice: once on the
 * views and once by reading back through the same API that the screens call. The API helpers build
 * their maps with ApiParams.buildParamsWithUserId, so signUp or logInAs must run before any data
 * is seeded or read.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.model.ReportDetailBean;
import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AllReportActivity;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectEmailActivity;
import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;
import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.ui.listener2.ReportLoadingListener;
import app.ui.listener2.VisitListRefreshListener;
import app.util.ApiParams;
import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older cycle reports, started by their intents as the old workbench started them: AllReportActivity with its
 * daily, weekly, monthly and visit lists; AddReportsActivity in cycle mode (write, draft, edit);
 * CycleReportDetailActivity with ReportDetailFragment (review, delete) and its comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CycleReportJobsTest {

    /**
     * Runs before every test. signUp and logInAs call the same reload after they change the stored
     * account, so every test starts by reloading the session.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    // ---- jobs ----

    @Test
    public void allReportsListsEachKindInItsTabAndOpensADailyReport() {
        // Each test uses a different mobile number, so the account, its reports and its colleagues
        // belong to that test alone.
        signUp("13920100001");
        // The id returned for the daily report is kept so the intent that opens its detail can be
        // compared with it.
        String daily = write("DAY", "周一日报", "2024-05-06", "", "");
        write("WEEK", "第十九周周报", "2024-05-06", "2024-05-10", "");
        write("MONTH", "五月月报", "2024-05-01", "2024-05-31", "");
        // The visit report is seeded with addVisitReport, because write only posts cycle reports
        // (/notes/add).
        RetrofitClient.getApi().addVisitReport(params("theme", "拜访甲公司", "content", "谈了价格", "commType", "电话",
                "commTime", "2024-05-06")).toBlocking().first();
        AllReportActivity all = (AllReportActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(),
                AllReportActivity.class));
        // The fragments are read by index: 0 daily, 1 weekly, 2 monthly and 3 visit. If the order
        // changes, these casts throw ClassCastException.
        DailyListFragment days = (DailyListFragment) all.mFragments.get(0);
        WeeklyListFragment weeks = (WeeklyListFragment) all.mFragments.get(1);
        MonthlyListFragment months = (MonthlyListFragment) all.mFragments.get(2);
        VisitListFragment visits = (VisitListFragment) all.mFragments.get(3);
        // Waiting for all four adapters proves that every list loaded on its own, before any tab
        // was selected.
        StandIn.waitUntil(() -> days.mAdapter != null && weeks.mAdapter != null && months.mAdapter != null
                && visits.mAdapter != null);
        // Lets the RecyclerView lay out its rows so texts() can find the title and the author
        // name.
        idle();
        assertEquals(1, days.mList.size());
        assertTrue(texts(days.mRecyclerView).containsAll(Arrays.asList("周一日报", "张三")));
        // Taps the tab titles 1 to 3 in turn and checks that the pager follows each tap to the
        // same index.
        for (int tab = 1; tab < 4; tab++) {
            click(all.mTabLayout.getTitleView(tab));
            assertEquals(tab, all.mViewpager.getCurrentItem());
        }
        assertEquals(Arrays.asList("第十九周周报", "五月月报", "拜访甲公司"), Arrays.asList(weeks.mList.get(0).getTitle(),
                months.mList.get(0).getTitle(), visits.mList.get(0).getTheme()));
        // The sizes are non-negative ints, so the product is 1 only when every list holds exactly
        // one report. For example, sizes 1, 2 and 1 give 2 and fail.
        assertEquals(1, weeks.mList.size() * months.mList.size() * visits.mList.size());
        assertTrue(texts(visits.mRecyclerView).contains("拜访甲公司"));

        click(all.mTabLayout.getTitleView(0));
        // Position 0 is the first report. row() adds one to skip the list's header.
        click(row(days.mRecyclerView, 0));
        // peekNextStartedActivity reads the intent without removing it from Robolectric's queue,
        // so it is still there for the StandIn.follow call below.
        Intent open = shadowOf(all).peekNextStartedActivity();
        assertEquals(CycleReportDetailActivity.DAILY, open.getAction());
        assertEquals(daily, open.getStringExtra(CycleReportDetailActivity.REPORT_ID));
        CycleReportDetailActivity detail = (CycleReportDetailActivity) StandIn.follow(all);
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        assertEquals("周一日报", detail.mTvTitle.getText().toString());
    }

    @Test
    public void loadingMoreWeeklyAndVisitReportsKeepsTheRowsAlreadyShown() {
        signUp("13920100010");
        // Writes 21 weekly and 21 visit reports, one more than the 20 rows the first page shows.
        for (int i = 1; i <= 21; i++) {
            RetrofitClient.getApi().addCycleReport(params("type", "WEEK", "title", "第" + i + "周周报", "startTime",
                    "2024-05-06", "endTime", "2024-05-10", "summary", "本周总结", "auditIds", "")).toBlocking().first();
            RetrofitClient.getApi().addVisitReport(params("theme", "拜访" + i, "content", "谈了价格", "commType", "电话",
                    "commTime", "2024-05-06")).toBlocking().first();
        }
        AllReportActivity all = (AllReportActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(),
                AllReportActivity.class));
        WeeklyListFragment weeks = (WeeklyListFragment) all.mFragments.get(1);
        VisitListFragment visits = (VisitListFragment) all.mFragments.get(3);
        // Waits for exactly 20 rows in each list, which is a full first page with one report left
        // on the server.
        StandIn.waitUntil(() -> weeks.mList.size() == 20 && visits.mList.size() == 20);
        // the user scrolls each list to its end
        new ReportLoadingListener(weeks).onLoadMore();
        new VisitListRefreshListener(visits).onLoadMore();
        // The wait ends once both lists have changed size, whatever the new size is. The next line
        // then pins the size down.
        StandIn.waitUntil(() -> weeks.mList.size() != 20 && visits.mList.size() != 20);
        // 21 means the second page's single row was appended to the first 20. If the load replaced
        // the list, each adapter would report 1.
        assertEquals(Arrays.asList(21, 21), Arrays.asList(weeks.mAdapter.getItemCount(), visits.mAdapter.getItemCount()));
    }

    @Test
    public void writeADailyReportWithAColleagueAsRecipient() {
        signUp("13920100002");
        String colleague = addColleague("李四", "13920600002");
        AddReportsActivity add = openForm(AddReportsActivity.DAILY);
        // A daily report has one date, so the form shows mLlContainer instead of the start and end
        // date row used by the weekly test.
        assertEquals(View.VISIBLE, add.mLlContainer.getVisibility());
        type(add.mEtTitle, "周一日报");
        // Tapping the single date row opens the date-picker dialog that pickDate then fills and
        // confirms.
        click(add.mSingleRlDate);
        pickDate(2024, 5, 6);
        type(add.mEtWorkSummary, "拜访了两家客户");
        type(add.mEtWorkPlan, "明天报价");
        type(add.mEtWorkExperience, "先约再访");
        // Picks the recipient through SelectEmailActivity, the same way a user would, rather than
        // setting a field on the form.
        chooseColleague(add, add.findViewById(R.id.add_reports_rlRecipient_x), "李四");
        assertEquals("李四", add.mRecipientX.getText().toString());
        // The toolbar's right text is the commit button. It first shows a confirmation dialog, and
        // the report is saved only once its positive button is clicked.
        click(add.findViewById(R.id.white_toolbar_tvRight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        // The form finishes itself after the save call returns, so finishing marks the moment the
        // report exists on the server.
        StandIn.waitUntil(add::isFinishing);

        // The account was new, so get(0) is the only report it holds.
        ReportDetailBean saved = detail(reports().get(0).getId());
        assertEquals(Arrays.asList("周一日报", "2024-05-06", "拜访了两家客户", "明天报价", "先约再访"), Arrays.asList(
                saved.getTitle(), saved.getStartTime(), saved.getSummary(), saved.getNextPlan(), saved.getExperience()));
        assertEquals("DAY", reports().get(0).getType());
        // The recipient is not part of ReportDetailBean. It is checked through the audit list of
        // getWorkSummaryDetail, whose first entry must be the colleague's id.
        assertEquals(colleague, RetrofitClient.getApi().getWorkSummaryDetail(params("noteId", saved.getId()))
                .toBlocking().first().data.getAuditList().get(0).getUserId());
    }

    @Test
    public void closingAWeeklyReportSavesItAsADraft() {
        signUp("13920100003");
        addColleague("李四", "13920600003");
        AddReportsActivity add = openForm(AddReportsActivity.WEEKLY);
        // The weekly form shows the start and end date row instead of the single date.
        assertEquals(View.VISIBLE, add.mMultipleRlDate.getVisibility());
        type(add.mEtTitle, "第十九周周报");
        click(add.mStartDate);
        pickDate(2024, 5, 6);
        click(add.mEndDate);
        pickDate(2024, 5, 10);
        type(add.mEtWorkSummary, "本周五家");
        chooseColleague(add, add.findViewById(R.id.add_reports_rlRecipient_x), "李四");
        // Going back with unsaved content opens a dialog that offers to save a draft.
        add.onBackPressed();
        idle();
        // The draft choice is found by its shown text, inside the latest dialog's decor view.
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存草稿");
        StandIn.waitUntil(add::isFinishing);

        WorkSummaryListBean.ListBean draft = reports().get(0);
        assertEquals(Arrays.asList("第十九周周报", "WEEK"), Arrays.asList(draft.getTitle(), draft.getType()));
        // Closing through the draft choice stores the report with its draft flag set, not as a
        // sent report.
        assertTrue(draft.isIsDraft());
        // The list bean has no end date, so it is read from the detail call.
        assertEquals("2024-05-10", detail(draft.getId()).getEndTime());
    }

    @Test
    public void theColleagueAskedReadsTheReportAndReviewsIt() {
        signUp("13920100004");
        String colleague = addColleague("李四", "13920600004");
        // The colleague's id goes in as auditIds, which asks that colleague to review the report.
        String id = write("WEEK", "请李四审阅的周报", "2024-05-06", "2024-05-10", colleague);
        // From here on, the API calls and the screens act as the colleague, not as the author 张三.
        logInAs("13920600004");

        CycleReportDetailActivity detail = openDetail(CycleReportDetailActivity.WEEKLY, id);
        ReportDetailFragment report = detail.mDetailFragment;
        // The date line joins start and end with a hyphen, so 2024-05-06 and 2024-05-10 show as
        // 2024-05-06-2024-05-10.
        assertEquals(Arrays.asList("张三", "请李四审阅的周报", "2024-05-06-2024-05-10", detail.getString(R.string.the_weekly)),
                Arrays.asList(detail.mTvName.getText().toString(), detail.mTvTitle.getText().toString(),
                        detail.mTvDate.getText().toString(), detail.mTvReportType.getText().toString()));
        // write sets the summary to the title followed by 的总结, so this text comes from the seeded
        // data.
        assertEquals("请李四审阅的周报的总结", report.mTvSummary.getText().toString());

        click(report.mTvReview);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        // A successful review disables the button, which marks the end of the request.
        StandIn.waitUntil(() -> !report.mTvReview.isEnabled());
        assertEquals(detail.getString(R.string.already_review), report.mTvReview.getText().toString());
        assertEquals("审阅成功", ShadowToast.getTextOfLatestToast());
        // The server's read flag confirms that the review was stored, not just shown on screen.
        assertTrue(RetrofitClient.getApi().getWorkSummaryDetail(params("noteId", id)).toBlocking().first().data.isIsRead());
    }

    @Test
    public void editFromTheMenuUpdatesTheReport() {
        signUp("13920100005");
        addColleague("李四", "13920600005");
        String id = write("MONTH", "五月月报", "2024-05-01", "2024-05-31", "");
        CycleReportDetailActivity detail = openDetail(CycleReportDetailActivity.MONTHLY, id);
        // The toolbar's right icon opens mQuickPop, and the edit and delete entries live in its
        // content view.
        click(detail.findViewById(R.id.white_toolbar_ivRight));
        click(detail.mQuickPop.getContentView().findViewById(R.id.menu_edit));
        // The edit entry starts AddReportsActivity filled from the report, as the next assertion
        // checks field by field.
        AddReportsActivity edit = (AddReportsActivity) StandIn.follow(detail);
        assertEquals(Arrays.asList("五月月报", "2024-05-01", "2024-05-31", "五月月报的总结"), Arrays.asList(
                edit.mEtTitle.getText().toString(), edit.mStartDate.getText().toString(),
                edit.mEndDate.getText().toString(), edit.mEtWorkSummary.getText().toString()));

        type(edit.mEtTitle, "五月月报（修订）");
        chooseColleague(edit, edit.findViewById(R.id.add_reports_rlRecipient_x), "李四");
        click(edit.findViewById(R.id.white_toolbar_tvRight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(edit::isFinishing);
        // The detail screen shows the new title after the edit screen finishes, without being
        // reopened.
        StandIn.waitUntil(() -> detail.mTvTitle.getText().toString().equals("五月月报（修订）"));
        // Still one report, so saving from the edit form updated the existing report rather than
        // adding a second one.
        assertEquals(1, reports().size());
        assertEquals("MONTH", reports().get(0).getType());
        assertEquals("五月月报（修订）", detail(id).getTitle());
    }

    @Test
    public void deleteFromTheMenuRemovesTheReport() {
        signUp("13920100006");
        String id = write("DAY", "要删除的日报", "2024-05-06", "", "");
        CycleReportDetailActivity detail = openDetail(CycleReportDetailActivity.DAILY, id);
        click(detail.findViewById(R.id.white_toolbar_ivRight));
        click(detail.mQuickPop.getContentView().findViewById(R.id.menu_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The report was opened with the DAILY action, so the confirmation must show the daily
        // wording of the delete prompt.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(detail.getString(R.string.is_delete_daily)));
        click(confirm.findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reports().isEmpty());
    }

    @Test
    public void commentsAreListedAddedAndDeleted() {
        signUp("13920100007");
        String id = write("DAY", "有评论的日报", "2024-05-06", "", "");
        CycleReportDetailActivity detail = openDetail(CycleReportDetailActivity.DAILY, id);
        // Tab 1 holds the comments fragment.
        click(detail.mTabLayout.getTitleView(1));
        assertEquals(1, detail.mViewpager.getCurrentItem());
        ReportCommentFragment comments = detail.mCommentFragment;
        // mList stays null until the first comment request returns. After that it is a list,
        // possibly empty.
        StandIn.waitUntil(() -> comments.mList != null);

        type(comments.mEtInput, "写得很清楚");
        click(comments.getView().findViewById(R.id.report_comment_publish));
        // Waits for the fragment to reload its list after publishing, which makes exactly one
        // comment.
        StandIn.waitUntil(() -> comments.mList.size() == 1);
        idle();
        assertTrue(texts(comments.getView()).containsAll(Arrays.asList("写得很清楚", "张三")));
        assertEquals("写得很清楚", comments(id).get(0).getComment());

        // Row 0 is the new comment. Its delete icon opens a confirmation dialog before anything is
        // removed.
        click(row(comments.mRecyclerView, 0).findViewById(R.id.comment_item_ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments(id).isEmpty());
    }

    // ---- rules and refusals ----

    @Test
    public void aReportWithoutDateContentOrRecipientIsRefusedWithTheScreensMessage() {
        signUp("13920100008");
        addColleague("李四", "13920600008");
        // The checks below follow the form's order: title, then date, then summary, then
        // recipient. Each commit is refused with the first rule still unmet.
        AddReportsActivity add = openForm(AddReportsActivity.MONTHLY);
        View commit = add.findViewById(R.id.white_toolbar_tvRight);
        click(commit);
        assertEquals(add.getString(R.string.please_input_title), ShadowToast.getTextOfLatestToast());
        type(add.mEtTitle, "没有内容的月报");
        click(add.mStartDate);
        pickDate(2024, 5, 1);
        // Only the start date is set, so a monthly report without an end date still fails the date
        // rule.
        click(commit);
        assertEquals(add.getString(R.string.please_select_date), ShadowToast.getTextOfLatestToast());
        click(add.mEndDate);
        pickDate(2024, 5, 31);
        click(commit);
        assertEquals(add.getString(R.string.please_input_work_summary), ShadowToast.getTextOfLatestToast());
        type(add.mEtWorkSummary, "有内容");
        click(commit);
        assertEquals(add.getString(R.string.please_select_recipient), ShadowToast.getTextOfLatestToast());
        // Even after the last refusal the form stays open and nothing reaches the server.
        assertFalse(add.isFinishing());
        assertTrue(reports().isEmpty());
    }

    @Test
    public void aReviewBySomeoneNotAskedAndAnEmptyCommentAreRefusedWithTheServersMessages() {
        signUp("13920100009");
        String colleague = addColleague("李四", "13920600009");
        String id = write("DAY", "请李四审阅的日报", "2024-05-06", "", colleague);
        CycleReportDetailActivity detail = openDetail(CycleReportDetailActivity.DAILY, id);
        ReportDetailFragment report = detail.mDetailFragment;
        // The author is signed in here, not the colleague the report names, so the server refuses
        // the review with its own message.
        click(report.mTvReview);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(() -> "您不是该工作总结的审阅人".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled after a refusal, unlike the disabled state after a successful
        // review.
        assertTrue(report.mTvReview.isEnabled());

        click(detail.mTabLayout.getTitleView(1));
        ReportCommentFragment comments = detail.mCommentFragment;
        StandIn.waitUntil(() -> comments.mList != null);
        // Publishing with the input left empty. The refusal text is the server's message, shown as
        // a toast.
        click(comments.getView().findViewById(R.id.report_comment_publish));
        StandIn.waitUntil(() -> "请填写评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments(id).isEmpty());
        // Neither the refused review nor the empty comment changed the report: the read flag stays
        // false.
        assertFalse(RetrofitClient.getApi().getWorkSummaryDetail(params("noteId", id)).toBlocking().first().data.isIsRead());
    }

    // ---- helpers ----

    /** A new signed-in account named 张三 (its own company), made through the app's own API. */
    static void signUp(String mobile) {
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        // Naming the account 张三 through the API is what makes the author rows and the detail
        // header show that name.
        RetrofitClient.getApi().getUserInfoUpdate(params("name", "张三")).toBlocking().first();
    }

    /** Adds a colleague to the signed-in user's company as the team screens do (/user/addStaffInfo); returns its id. */
    static String addColleague(String name, String mobile) {
        // The server answers code "200" on success. Any other code fails here, before the lookup.
        assertEquals("200", RetrofitClient.getApi().addTeamMember(params("name", name, "mobile", mobile, "code", "+86",
                "source", "APP")).toBlocking().first().code);
        // Finds the colleague by name in the company list and returns the first match. If no name
        // matches, the AssertionError below ends the test.
        for (FindCompanyUserBean user : RetrofitClient.getApi().findCompanyUser(params()).toBlocking().first().data) {
            if (name.equals(user.getName())) {
                return user.getUserId();
            }
        }
        throw new AssertionError(name);
    }

    /** Logs in with an SMS code as the app's login does and stores what it stores. */
    static void logInAs(String mobile) {
        // The user is not logged in yet, so both calls use the no-token parameters. The SMS code
        // is read back from StandIn.server.
        RetrofitClient.getApi().getSms(ApiParams.buildParamsNoToken("code", "+86", "mobile", mobile)).toBlocking().first();
        LoginBean login = RetrofitClient.getApi().getVerificationLogin(ApiParams.buildParamsNoToken(
                "authenticode", StandIn.server.lastSmsCode(mobile), "code", "+86", "mobile", mobile)).toBlocking().first().data;
        // Stores the first entry of the login's user list as userId, then saves the login result
        // the way the app does.
        AppUtils.saveString("userId", login.getUserList().get(0).getUserId());
        AppUtils.saveLoginResult(MyApplication.mContext, login.getLoginResult());
        StandIn.reloadSession();
    }

    /**
     * Builds a map from alternating keys and values and passes it to buildParamsWithUserId. For
     * example, params("noteId", "7") gives {noteId=7} before that call. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException on kv[i + 1]. A repeated key keeps its last value.
     */
    static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return ApiParams.buildParamsWithUserId(map);
    }

    /** Writes a report through the app's API (/notes/add with the fields the form sends) and returns its id. */
    private static String write(String type, String title, String start, String end, String auditIds) {
        // Sends experience and nextPlan as empty strings. The summary is derived from the title,
        // so tests can predict it.
        RetrofitClient.getApi().addCycleReport(params("type", type, "title", title, "startTime", start, "endTime", end,
                "summary", title + "的总结", "experience", "", "nextPlan", "", "auditIds", auditIds)).toBlocking().first();
        // Looks the new report up by title among the first page of 20. If two reports share a
        // title, the first one listed is returned.
        for (WorkSummaryListBean.ListBean item : reports()) {
            if (title.equals(item.getTitle())) {
                return item.getId();
            }
        }
        throw new AssertionError(title);
    }

    /** The caller's reports, read back through the app's work-summary list call (the two share the store). */
    private static List<WorkSummaryListBean.ListBean> reports() {
        // Reads only page 1 with 20 rows, which is enough for any test here. A report beyond the
        // twentieth would not be seen.
        return RetrofitClient.getApi().getWorkSummaryList(params("pageNo", "1", "pageSize", "20")).toBlocking().first()
                .data.getList();
    }

    private static ReportDetailBean detail(String id) {
        return RetrofitClient.getApi().getReportDetail(params("noteId", id)).toBlocking().first().data;
    }

    static List<ReportCommentBean> comments(String id) {
        return RetrofitClient.getApi().getReportComment(params("noteId", id)).toBlocking().first().data;
    }

    private static AddReportsActivity openForm(String action) {
        // The "Action" extra set to ADD opens the form empty for a new report. The intent's action
        // chooses daily, weekly or monthly.
        return (AddReportsActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), AddReportsActivity.class)
                .setAction(action).putExtra("Action", AddReportsActivity.ADD));
    }

    private static CycleReportDetailActivity openDetail(String action, String id) {
        CycleReportDetailActivity detail = (CycleReportDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), CycleReportDetailActivity.class).setAction(action)
                .putExtra(CycleReportDetailActivity.REPORT_ID, id));
        // The wait covers both the bean and the summary text, because the detail fragment fills
        // its views after the bean arrives.
        StandIn.waitUntil(() -> detail.mDetailBean != null && detail.mDetailFragment.mTvSummary.length() > 0);
        idle();
        return detail;
    }

    /** Opens SelectEmailActivity behind a row, taps the colleague of that name and confirms. */
    static void chooseColleague(Activity caller, View row, String name) {
        click(row);
        SelectEmailActivity picker = (SelectEmailActivity) StandIn.follow(caller);
        // The picker's list loads asynchronously, so the helper waits for a non-empty list before
        // laying it out.
        StandIn.waitUntil(() -> picker.mAdapter != null && !picker.mList.isEmpty());
        // Without a measure and layout pass the RecyclerView has no child views to search.
        layOut(picker.mRecyclerView);
        boolean found = false;
        for (int i = 0; i < picker.mRecyclerView.getChildCount(); i++) {
            View child = picker.mRecyclerView.getChildAt(i);
            TextView label = child.findViewById(R.id.email_item_tvName);
            // The label must start with the name followed by a space. That way 李四 does not match a
            // label that starts 李四五.
            if (label != null && label.getText().toString().startsWith(name + " ")) {
                click(child);
                found = true;
                break;
            }
        }
        assertTrue(name, found);
        click(picker.findViewById(R.id.select_email_determine));
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the caller with receiveResult, because this
        // code delivers the result between the two activities by hand.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), StandIn.parcelled(shadowOf(picker).getResultIntent()));
        idle();
    }

    static void layOut(View view) {
        // Exact sizes give the list a fixed 1000 by 2000 area, so it creates rows for everything
        // that fits.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 2000);
    }

    /** The row at an adapter position (under the list's header), after a layout pass. */
    static View row(RecyclerView rows, int position) {
        layOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Adapter position 0 is the list's header, so row(list, 0) returns the child at
            // adapter position 1. If no child has that position, the AssertionError below is
            // thrown.
            if (rows.getChildAdapterPosition(rows.getChildAt(i)) == position + 1) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no rows");
    }

    /** The texts a view tree shows after a layout pass. */
    private static List<String> texts(View view) {
        // The view is laid out first, so texts inside lists that have not yet drawn are included.
        layOut(view);
        List<String> out = new ArrayList<>();
        HomeJobsTest.collect(view, out);
        return out;
    }

    private static void type(EditText field, String text) {
        field.requestFocus();
        // Robolectric's activity keeps its own record of the focused view, which a device reads from the window.
        Context context = field.getContext();
        // Follows getBaseContext through the wrappers until an Activity is reached. A context that
        // is neither an Activity nor a ContextWrapper would throw ClassCastException.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        shadowOf((Activity) context).setCurrentFocus(field);
        field.setText(text);
        // Idles after setting the text, so any text watchers' posted work runs before the next
        // step.
        idle();
    }

    static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap that nothing
        // handles fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** Sets year, month and day on the open date picker and confirms. */
    static void pickDate(int year, int month, int day) {
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker);
        // The wheels are set in the order wheels() finds them. For example, pickDate(2024, 5, 6)
        // sets the first three to 2024, 5 and 6.
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // Confirms through the button whose text is exactly 确定.
        clickText(picker, "确定");
    }

    /**
     * A depth-first walk, so NumberPickers come back in layout order.
     */
    static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static void clickText(ViewGroup group, String text) {
        ArrayList<View> found = new ArrayList<>();
        // AT_MOST lets the dialog size itself to its content within 1000 by 2000 before the text
        // search.
        group.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());
        // findViewsWithText matches any text that contains the query, ignoring case. The loop
        // below therefore clicks only a view whose text is exactly equal.
        group.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Runs what the main looper has due, the next frames (layout) included. */
    static void idle() {
        // Advances the main looper's clock by 100 ms, so posted work and frames due within that
        // time run, not just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
