/*
 * Exercises work summaries through the real screens. Most tests seed a summary with write, open
 * the list or the detail by intent, and act through taps, pickers and dialogs. They then read the
 * stored summary back with detail or summaries to check what the server kept. Screens load
 * asynchronously, so each step waits with StandIn.waitUntil on a field the screen sets when its
 * data arrives, and idle lets rows be bound before their text is read. type, pickOption and the
 * imported pickers drive the inputs, while shown reports the list's row count only once the list
 * itself is visible.
 */
package com.calvilor.foxsaasapp;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;

import static com.calvilor.foxsaasapp.CycleReportJobsTest.addColleague;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.chooseColleague;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.click;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.clickText;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.comments;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.idle;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.logInAs;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.params;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.pickDate;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.row;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.signUp;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Work summaries (daily, weekly, monthly): the list with its search and filter, writing one with the type and date
 * pickers and a colleague as reviewer, the draft, the detail with edit, the colleague's review, delete and
 * comments; through the real screens, the app's network layer and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WorkSummaryJobsTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    // ---- jobs ----

    @Test
    public void listShowsSummariesAndSearchAndFilterNarrowThem() {
        signUp("13920000001");
        write("DAY", "周一日报", "2024-05-06", "", "");
        // One daily and one weekly summary; the daily one is written with no end date.
        write("WEEK", "第十九周周报", "2024-05-06", "2024-05-10", "");
        WorkSummaryFragment list = openList();
        StandIn.waitUntil(() -> shown(list) == 2);
        idle();
        // Each row shows its title, type label and period, with a weekly period written as start 至
        // end, plus the writer's name.
        assertTrue(StandIn.texts(list.getActivity()).containsAll(Arrays.asList(
                "第十九周周报", "周报", "2024-05-06 至 2024-05-10", "周一日报", "日报", "2024-05-06", "张三")));

        type(list.mEtSearch, "周报");
        // Search runs on the Enter key, not while typing, and 周报 matches only the weekly title.
        list.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        StandIn.waitUntil(() -> shown(list) == 1);
        assertEquals("第十九周周报", list.mListData.get(0).getTitle());

        type(list.mEtSearch, "");
        click(list.getView().findViewById(R.id.tv_filter));
        clickText(list.mWorkSummaryFilterPopup.typeList, "日报");
        click(list.mWorkSummaryFilterPopup.determineView);
        // With the search cleared, filtering on the daily type leaves only the daily summary.
        StandIn.waitUntil(() -> shown(list) == 1 && "周一日报".equals(list.mListData.get(0).getTitle()));
    }

    @Test
    public void writeAWeeklySummaryWithItsPeriodAndAColleagueAsReviewer() {
        signUp("13920000002");
        String colleague = addColleague("李四", "13920500002");
        WorkSummaryFragment list = openList();
        // The empty view must show first, so the list's initial load is done before the add screen
        // is opened from its button.
        StandIn.waitUntil(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
        click(list.mFabAddBtn);
        AddWorkSummaryActivity add = (AddWorkSummaryActivity) StandIn.follow(list.getActivity());
        assertEquals("日报", add.mTvType.getText().toString());
        // A new summary starts as daily, with the end-date row hidden.
        assertEquals(View.GONE, add.mRlEndDate.getVisibility());

        type(add.mEtTitle, "第十九周周报");
        click(add.mTvType);
        // Option 1 on the type picker is the weekly type, which brings the end-date row in.
        pickOption(1);
        assertEquals(View.VISIBLE, add.mRlEndDate.getVisibility());
        click(add.mTvStartDate);
        pickDate(2024, 5, 6);
        click(add.mTvEndDate);
        pickDate(2024, 5, 10);
        type(add.mEtWorkSummary, "拜访了五家客户");
        type(add.mEtExperience, "先约再访");
        type(add.mEtActionPlan, "下周报价");
        chooseColleague(add, add.mTvReviewer, "李四");
        assertEquals("李四", add.mTvReviewer.getText().toString());
        click(add.findViewById(R.id.tv_release));
        StandIn.waitUntil(add::isFinishing);
        // Releasing closes the form, and the list reloads to show the new summary.
        StandIn.waitUntil(() -> shown(list) == 1);

        WorkSummaryDetailBean saved = detail(list.mListData.get(0).getId());
        assertEquals(Arrays.asList("WEEK", "第十九周周报", "2024-05-06", "2024-05-10", "拜访了五家客户", "先约再访", "下周报价"),
                Arrays.asList(saved.getType(), saved.getTitle(), saved.getStartValue(), saved.getEndValue(),
                        saved.getSummaryValue(), saved.getExperienceValue(), saved.getNextPlanValue()));
        // The chosen colleague is the first reviewer, and the summary is not a draft.
        assertEquals(colleague, saved.getAuditList().get(0).getUserId());
        assertFalse(saved.isIsDraft());
    }

    @Test
    public void saveADraftThenFinishItFromTheDetail() {
        signUp("13920000003");
        addColleague("李四", "13920500003");
        WorkSummaryFragment list = openList();
        StandIn.waitUntil(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
        click(list.mFabAddBtn);
        AddWorkSummaryActivity add = (AddWorkSummaryActivity) StandIn.follow(list.getActivity());
        fillDaily(add, "草稿日报");
        // Saving as a draft also closes the form, and the list marks the row with the draft label.
        click(add.mTvSaveDraft);
        StandIn.waitUntil(add::isFinishing);
        StandIn.waitUntil(() -> shown(list) == 1);
        idle();
        assertTrue(StandIn.texts(list.getActivity()).contains(add.getString(R.string.draft)));
        String id = list.mListData.get(0).getId();
        assertTrue(detail(id).isIsDraft());

        WorkSummaryDetailActivity detail = openDetail(id);
        // The writer's own draft shows the edit controls on the detail.
        assertEquals(View.VISIBLE, detail.mLlEditContainer.getVisibility());
        click(detail.findViewById(R.id.tv_edit));
        AddWorkSummaryActivity edit = (AddWorkSummaryActivity) StandIn.follow(detail);
        // Editing an existing summary hides the save-draft control, so it can only be released.
        assertEquals(View.GONE, edit.mTvSaveDraft.getVisibility());
        assertEquals("草稿日报", edit.mEtTitle.getText().toString());
        click(edit.findViewById(R.id.tv_release));
        StandIn.waitUntil(edit::isFinishing);
        // Releasing turns the draft into a summary awaiting review, which the detail shows once it
        // reloads.
        StandIn.waitUntil(() -> detail.mTvStatus.getText().toString().equals(detail.getString(R.string.not_review)));
        assertFalse(detail(id).isIsDraft());
    }

    @Test
    public void editFromTheMoreMenuUpdatesTheSummaryAndKeepsItsType() {
        signUp("13920000004");
        String colleague = addColleague("李四", "13920500004");
        String other = addColleague("王五", "13920510004");
        // Two reviewers joined with a comma; the edit form shows their names joined the same way.
        String id = write("MONTH", "五月月报", "2024-05-01", "2024-05-31", colleague + "," + other);
        WorkSummaryDetailActivity detail = openDetail(id);
        click(detail.mTvMoreOperate);
        // Option 0 of the more menu is edit; option 1, used in the delete test, deletes.
        pickOption(0);
        AddWorkSummaryActivity edit = (AddWorkSummaryActivity) StandIn.follow(detail);
        assertEquals(Arrays.asList("五月月报", "月报", "2024-05-01", "2024-05-31", "五月月报的总结", "李四,王五"),
                Arrays.asList(edit.mEtTitle.getText().toString(), edit.mTvType.getText().toString(),
                        edit.mTvStartDate.getText().toString(), edit.mTvEndDate.getText().toString(),
                        edit.mEtWorkSummary.getText().toString(), edit.mTvReviewer.getText().toString()));

        type(edit.mEtTitle, "五月月报（修订）");
        click(edit.findViewById(R.id.tv_release));
        StandIn.waitUntil(edit::isFinishing);
        StandIn.waitUntil(() -> detail.mTvTitle.getText().toString().equals("五月月报（修订）"));
        // Both the detail header and its info fragment must pick up the new title after the edit.
        assertEquals("五月月报（修订）", detail.mDetailFragment.mTvTitle.getText().toString());
        WorkSummaryDetailBean saved = detail(id);
        assertEquals("MONTH", saved.getType());
        assertEquals("2024-05-31", saved.getEndValue());
        assertEquals(colleague, saved.getAuditList().get(0).getUserId());
        // Changing only the title keeps the type, end date and first reviewer. The copymail value
        // must not contain the text null, and the assertion prints that value if it does.
        assertFalse(saved.getCopymail(), saved.getCopymail().contains("null"));
    }

    @Test
    public void theColleagueAskedSeesTheSummaryAndReviewsIt() {
        signUp("13920000005");
        String colleague = addColleague("李四", "13920500005");
        String id = write("DAY", "请李四审阅", "2024-05-06", "", colleague);
        // From here the colleague is signed in, so the detail is seen as the reviewer sees it.
        logInAs("13920500005");

        WorkSummaryDetailActivity detail = openDetail(id);
        WorkSummaryDetailFragment info = detail.mDetailFragment;
        assertEquals("请李四审阅", detail.mTvTitle.getText().toString());
        // The creator line is the founder label, a full-width colon and the writer's name.
        assertEquals(detail.getString(R.string.founder) + "：张三", detail.mTvCreator.getText().toString());
        assertEquals(Arrays.asList("日报", "2024-05-06", "请李四审阅的总结", "李四"),
                Arrays.asList(info.mTvSummaryType.getText().toString(), info.mTvSummaryDate.getText().toString(),
                        info.mTvWorkSummary.getText().toString(), info.mTvReviewer.getText().toString()));
        // The reviewer gets the review controls and not the edit ones.
        assertEquals(View.VISIBLE, detail.mLlReviewContainer.getVisibility());
        assertEquals(View.GONE, detail.mLlEditContainer.getVisibility());

        click(detail.mTvReview);
        // Reviewing sets the status to reviewed, hides the operation bar and marks the summary
        // read on the server.
        StandIn.waitUntil(() -> detail.mTvStatus.getText().toString().equals(detail.getString(R.string.is_review)));
        assertEquals(View.GONE, detail.mRlOperateContainer.getVisibility());
        assertTrue(detail(id).isIsRead());
    }

    @Test
    public void deleteFromTheMoreMenuRemovesTheSummary() {
        signUp("13920000006");
        String id = write("DAY", "要删除的日报", "2024-05-06", "", "");
        WorkSummaryDetailActivity detail = openDetail(id);
        click(detail.mTvMoreOperate);
        pickOption(1);
        // The detail closes with a toast without any dialog being confirmed, and the list comes
        // back empty.
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(summaries().isEmpty());
    }

    @Test
    public void commentsAreListedAddedAndDeleted() {
        signUp("13920000007");
        String id = write("DAY", "有评论的日报", "2024-05-06", "", "");
        WorkSummaryDetailActivity detail = openDetail(id);
        click(detail.mTabLayout.getTitleView(1));
        // The second tab is the comment page, held at index 1 of mFragments. Its list is non-null
        // once loaded, even when empty.
        ReportCommentFragment comments = (ReportCommentFragment) detail.mFragments.get(1);
        assertTrue(comments.isVisible());
        StandIn.waitUntil(() -> comments.mList != null);

        type(comments.mEtInput, "写得很清楚");
        click(comments.getView().findViewById(R.id.report_comment_publish));
        StandIn.waitUntil(() -> comments.mList.size() == 1);
        // Publishing clears the input once the comment has been added.
        assertEquals("", comments.mEtInput.getText().toString());
        idle();
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("写得很清楚", "张三")));
        assertEquals(1, comments(id).size());

        click(row(comments.mRecyclerView, 0).findViewById(R.id.comment_item_ivDelete));
        // Deleting a comment goes through a confirmation dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments(id).isEmpty());
    }

    // ---- rules and refusals ----

    @Test
    public void aSummaryWithoutContentPeriodOrReviewerIsRefusedWithTheScreensMessage() {
        signUp("13920000008");
        addColleague("李四", "13920500008");
        // Started directly, without the list, since only the form's checks are tested.
        AddWorkSummaryActivity add = (AddWorkSummaryActivity) StandIn.start(
                new Intent(RuntimeEnvironment.getApplication(), AddWorkSummaryActivity.class));
        View release = add.findViewById(R.id.tv_release);

        // The release button checks fields in order and reports the first missing one: title,
        // start date, end date, work summary, then reviewer.
        click(release);
        assertEquals(add.getString(R.string.please_input_title), ShadowToast.getTextOfLatestToast());
        type(add.mEtTitle, "没有内容");
        click(release);
        assertEquals(add.getString(R.string.please_select_start_date), ShadowToast.getTextOfLatestToast());
        click(add.mTvType);
        // Switching to weekly makes the end date required; a daily summary skips that check.
        pickOption(1);
        click(add.mTvStartDate);
        pickDate(2024, 5, 6);
        click(release);
        assertEquals(add.getString(R.string.please_select_end_date), ShadowToast.getTextOfLatestToast());
        click(add.mTvEndDate);
        pickDate(2024, 5, 10);
        click(release);
        assertEquals(add.getString(R.string.please_input_work_summary), ShadowToast.getTextOfLatestToast());
        type(add.mEtWorkSummary, "有内容");
        click(add.mTvSaveDraft);
        // Saving a draft still requires a reviewer.
        assertEquals(add.getString(R.string.please_select_reviewer), ShadowToast.getTextOfLatestToast());

        idle();
        // After pending work has run, the form is still open and nothing has been stored.
        assertFalse(add.isFinishing());
        assertTrue(summaries().isEmpty());
    }

    @Test
    public void onlyTheReviewerAskedMayReviewAndAnEmptyCommentIsRefusedWithTheServersMessage() {
        signUp("13920000009");
        String colleague = addColleague("李四", "13920500009");
        String id = write("DAY", "请李四审阅的日报", "2024-05-06", "", colleague);
        WorkSummaryDetailActivity detail = openDetail(id);
        // The writer is not the reviewer asked, so the detail shows the edit controls and hides
        // the review ones, and the server reports canAudit as false.
        assertEquals(View.VISIBLE, detail.mLlEditContainer.getVisibility());
        assertEquals(View.GONE, detail.mLlReviewContainer.getVisibility());
        assertFalse(detail(id).isCanAudit());

        click(detail.mTabLayout.getTitleView(1));
        ReportCommentFragment comments = (ReportCommentFragment) detail.mFragments.get(1);
        StandIn.waitUntil(() -> comments.mList != null);
        click(comments.getView().findViewById(R.id.report_comment_publish));
        // The empty comment passes the screen but is refused by the server, whose message arrives
        // as a toast.
        StandIn.waitUntil(() -> "请填写评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments.mList.isEmpty());
        assertTrue(comments(id).isEmpty());
        // The summary stays unread, since no review took place.
        assertFalse(detail(id).isIsRead());
    }

    // ---- helpers ----

    /** Writes a summary through the app's API (the fields the form sends) and returns its id. */
    private static String write(String type, String title, String start, String end, String auditIds) {
        // The summary text is the title plus 的总结, which the edit and review tests check. The id is
        // then found by matching titles, so titles must be unique within an account.
        RetrofitClient.getApi().addWorkSummary(params("type", type, "title", title, "startTime", start, "endTime", end,
                "summary", title + "的总结", "experience", "", "nextPlan", "", "auditIds", auditIds, "sendIds", ""))
                .toBlocking().first();
        for (WorkSummaryListBean.ListBean item : summaries()) {
            if (title.equals(item.getTitle())) {
                return item.getId();
            }
        }
        throw new AssertionError(title);
    }

    private static List<WorkSummaryListBean.ListBean> summaries() {
        // Only the first page of 20 is read; no test writes more than three summaries.
        return RetrofitClient.getApi().getWorkSummaryList(params("pageNo", "1", "pageSize", "20")).toBlocking().first()
                .data.getList();
    }

    private static WorkSummaryDetailBean detail(String id) {
        return RetrofitClient.getApi().getWorkSummaryDetail(params("noteId", id)).toBlocking().first().data;
    }

    private static WorkSummaryFragment openList() {
        // CustomerActivity started with the WORK_SUMMARY type hosts the summary list in its
        // content container.
        CustomerActivity activity = (CustomerActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(),
                CustomerActivity.class).setType(CustomerActivity.WORK_SUMMARY));
        return (WorkSummaryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_container);
    }

    private static WorkSummaryDetailActivity openDetail(String id) {
        WorkSummaryDetailActivity detail = (WorkSummaryDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), WorkSummaryDetailActivity.class).putExtra("noteId", id));
        // mDetailBean is set once the detail has loaded; idle then lets the tabs and fragments
        // bind it.
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        idle();
        return detail;
    }

    /** Rows the list shows, -1 while it shows none. */
    private static int shown(WorkSummaryFragment list) {
        // Gives -1 while the list is hidden or has no adapter, so a wait on a count cannot pass
        // early. For example, a list still showing its empty view reads -1, not 0.
        return list.mRvList.getVisibility() == View.VISIBLE && list.mAdapter != null ? list.mListData.size() : -1;
    }

    /** Title, today as the day, content and 李四 as reviewer: what a daily summary needs. */
    private static void fillDaily(AddWorkSummaryActivity add, String title) {
        type(add.mEtTitle, title);
        click(add.mTvStartDate);
        // A daily summary needs only the start date.
        pickDate(2024, 5, 6);
        type(add.mEtWorkSummary, title + "的总结");
        chooseColleague(add, add.mTvReviewer, "李四");
    }

    private static void type(EditText field, String text) {
        // The field is focused before the text is set, as when a user types, and idle lets queued
        // work run before the next step.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Picks an option on the open options picker and confirms. */
    private static void pickOption(int option) {
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The options picker is the latest dialog: its first wheel is set to the index, and 确定
        // confirms. For example, 1 picks weekly on the type picker and delete on the more menu.
        wheels(picker).get(0).setValue(option);
        clickText(picker, "确定");
    }
}
