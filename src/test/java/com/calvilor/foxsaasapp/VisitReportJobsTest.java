/*
 * Opens the visit-report detail by intent for a report seeded through the API, then checks what it
 * shows, the review round trip and the comments tab. signUpAndWrite creates the account and the
 * report, followUp reads the account's follow-up back from the server, and open waits until the
 * detail fragment has its title. The review status is always read from the server: 1 before a
 * review, 2 after.
 */
package com.calvilor.foxsaasapp;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.network.RetrofitClient;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.CycleReportJobsTest.click;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.idle;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older visit-report detail (VisitReportDetailActivity with VisitReportDetailFragment and VisitReportPresenter),
 * started by its intent as the old follow-up lists do: it shows the report and its reviewer reviews it.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitReportJobsTest {

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    @Test
    public void theReviewerSeesTheReportAndReviewsIt() {
        // true makes the writer its own reviewer, so the review is accepted.
        String id = signUpAndWrite("13917000101", true);
        VisitReportDetailActivity detail = open(id);
        VisitReportDetailFragment report = detail.mVisitReportDetailFragment;
        assertEquals("拜访报告", report.mTvTitle.getText().toString());
        assertEquals("面谈", report.mCommType.getText().toString());
        assertEquals("2024-05-06", report.mTvDate.getText().toString());
        assertEquals("谈了价格", report.mTvContent.getText().toString());
        assertEquals("张三", detail.mTvName.getText().toString());
        assertEquals(View.VISIBLE, report.mRlReview.getVisibility());

        click(report.mTvReview);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        // Review asks for confirmation in a dialog. Success disables the button, which is what the
        // wait watches.
        StandIn.waitUntil(() -> !report.mTvReview.isEnabled());
        assertEquals(detail.getString(R.string.already_review), report.mTvReview.getText().toString());
        assertEquals("审阅成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, followUp().getCommStatus());
    }

    @Test
    public void aReviewBySomeoneNotAskedIsRefusedWithTheServersMessage() {
        // false leaves the report with no reviewer, so the server refuses the review with its own
        // message.
        String id = signUpAndWrite("13917000102", false);
        VisitReportDetailActivity detail = open(id);
        VisitReportDetailFragment report = detail.mVisitReportDetailFragment;

        click(report.mTvReview);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(() -> "您不是该跟进记录的审阅人".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the button enabled and the status at 1.
        assertTrue(report.mTvReview.isEnabled());
        assertEquals(1, followUp().getCommStatus());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theCommentsTabListsTheReportsCommentsAndPublishesOne() {
        String id = signUpAndWrite("13917000103", false);
        // A comment is seeded before opening, so the tab has one row to load.
        RetrofitClient.getApi().addVisitReportComment(params("commId", id, "comment", "价格再谈")).toBlocking().first();
        VisitReportDetailActivity detail = open(id);
        click(detail.mTabLayout.getTitleView(1));
        assertEquals(1, detail.mViewpager.getCurrentItem());
        VisitReportCommentFragment comments = detail.mVisitReportCommentFragment;
        StandIn.waitUntil(() -> comments.mList != null && comments.mList.size() == 1);
        // The list arrives before its rows are bound; idle lets them be laid out before the texts
        // are read.
        idle();
        assertTrue(StandIn.texts(detail).contains("价格再谈"));

        // the user writes a comment and publishes it
        comments.mEtInput.setText("下周回访");
        click(comments.getView().findViewById(R.id.report_comment_publish));
        StandIn.waitUntil(() -> comments.mList.size() == 2);
        assertEquals(2, RetrofitClient.getApi().getVisitReportComment(params("commId", id)).toBlocking().first().data.size());
        // turned, the pager builds its pages anew
        VisitReportDetailActivity turned = (VisitReportDetailActivity) StandIn.turned(detail.getIntent());
        StandIn.waitUntil(() -> turned.mVisitReportCommentFragment.mList != null && turned.mVisitReportCommentFragment.mList.size() == 2);
    }

    // ---- helpers ----

    /**
     * A new signed-in account named 张三 with one visit report, written through the app's API with the writer as its
     * reviewer or with none; returns the report's id.
     */
    private static String signUpAndWrite(String mobile, boolean reviewedByMe) {
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        String me = AppUtils.getUserId();
        // The account is named so the detail can show the writer's name.
        RetrofitClient.getApi().getUserInfoUpdate(params("name", "张三")).toBlocking().first();
        String customerId = RetrofitClient.getApi().linkmanAdd(params("name", "王经理", "mobile", mobile,
                "customerName", "报告公司")).toBlocking().first().data.getContacts().getCustomerId();
        RetrofitClient.getApi().addVisitReport(params("theme", "拜访报告", "commType", "面谈", "commTime", "2024-05-06",
                "startTime", "09:00", "endTime", "10:00", "customerId", customerId, "content", "谈了价格",
                "auditIds", reviewedByMe ? me : "", "sendIds", "", "shareArray", "")).toBlocking().first();
        // The account is new, so its only follow-up is the report just written.
        return followUp().getId();
    }

    private static FollowupListBean.ListBean followUp() {
        return RetrofitClient.getApi().getFollowupList(params("pageNo", "1", "pageSize", "20")).toBlocking().first()
                .data.getList().get(0);
    }

    private static VisitReportDetailActivity open(String id) {
        VisitReportDetailActivity detail = (VisitReportDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), VisitReportDetailActivity.class).putExtra(VisitReportDetailActivity.REPORT_ID, id));
        // The activity and, once its view exists, the fragment each ask for the report: wait for the fragment's.
        StandIn.waitUntil(() -> detail.mVisitReportDetailFragment.mTvTitle != null
                && detail.mVisitReportDetailFragment.mTvTitle.length() > 0);
        // idle runs pending main-looper work so the rest of the page is bound before the test
        // reads it.
        idle();
        return detail;
    }
}
