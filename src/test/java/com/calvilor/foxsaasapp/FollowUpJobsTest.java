/*
 * Drives the follow-up record screens end to end under Robolectric: each test signs up a fresh
 * account through RetrofitClient, seeds data with the same API calls the screens use, opens real
 * activities and fragments, and taps their views. It then checks the result twice, once on screen
 * and once by reading the record back through the API. The private helpers at the bottom do this
 * work: opening the list or detail, filling the form, driving dialog wheels and list pickers, and
 * handing a finished picker's result back to the caller. Shared tap, idle and parameter helpers
 * come from CycleReportJobsTest.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.CycleReportJobsTest.click;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.clickText;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.idle;
import static com.calvilor.foxsaasapp.CycleReportJobsTest.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follow-up records (visit reports): the list and its search and filter, the workbench box, writing one with
 * every picker, the draft, the detail with review, participants, edit, delete and comments; through the real screens, the
 * app's network layer and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowUpJobsTest {

    @Before
    public void freshProcess() {
        // Runs before every test. Each test signs up its own account with a mobile number no other
        // test uses, and assertions such as followUps().isEmpty() depend on that account seeing
        // only its own records.
        StandIn.reloadSession();
    }

    // ---- jobs ----

    @Test
    public void listShowsFollowUpsAndSearchAndFilterNarrowThem() {
        String customerId = signUpWithCustomer("13917000001", "甲公司");
        // older ones, so that the list has a second page
        for (int i = 0; i < 19; i++) {
            writeFollowUp("周会" + i, "邮件", customerId, "");
        }
        writeFollowUp("拜访甲公司", "电话", customerId, "");
        writeFollowUp("邮件跟进乙方", "邮件", customerId, "");
        FollowupRecordFragment list = openList();
        // Twenty is the first page, so the 21st record is not yet shown.
        StandIn.waitUntil(() -> shown(list) == 20);
        idle();
        // The customer name and the time range shown come from the customerId, commTime, startTime
        // and endTime that writeFollowUp sends.
        assertTrue(StandIn.texts(list.getActivity()).containsAll(Arrays.asList("邮件跟进乙方", "甲公司", "2024-05-06 09:00-10:00")));

        list.mEtSearch.setText("乙方");
        // The search runs on an Enter key press. Setting the text alone only changes the field.
        list.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Only one of the 21 themes contains the search text.
        StandIn.waitUntil(() -> shown(list) == 1);
        assertEquals("邮件跟进乙方", list.mListData.get(0).getTheme());

        // The search text is cleared before the refresh so the reload is not narrowed by it.
        list.mEtSearch.setText("");
        // down to the second page, then the filter: it starts again from the first
        list.onRefresh();
        StandIn.waitUntil(() -> shown(list) == 20);
        list.onLoadMore();
        // The second page adds exactly one row, 20 + 1 = 21.
        StandIn.waitUntil(() -> shown(list) == 21);
        click(list.getView().findViewById(R.id.tv_filter));
        // Only the record written with this type matches, so the filter brings the list back to
        // one row from the first page, not 21.
        clickText(list.mFollowupFilterPopup.followupTypeList, "电话");
        click(list.mFollowupFilterPopup.getContentView().findViewById(R.id.tv_determine));
        // Both the count and the theme are waited on, because a single row could briefly be
        // something other than the filtered match.
        StandIn.waitUntil(() -> shown(list) == 1 && "拜访甲公司".equals(list.mListData.get(0).getTheme()));
        // drafts only: there are none, and a refresh keeps the filter
        click(list.getView().findViewById(R.id.tv_filter));
        clickText(list.mFollowupFilterPopup.reviewStatusList, "草稿");
        click(list.mFollowupFilterPopup.getContentView().findViewById(R.id.tv_determine));
        // -1 means the RecyclerView is hidden (see shown), which is how the list looks with no
        // results.
        StandIn.waitUntil(() -> shown(list) == -1);
        list.onRefresh();
        StandIn.settle();
        idle();
        // Still -1 after a refresh and a settle, so the refresh reused the draft filter instead of
        // reloading everything.
        assertEquals(-1, shown(list));
    }

    @Test
    public void workbenchBoxListsTheFollowUpsAwaitingMyReview() {
        String customerId = signUpWithCustomer("13917000002", "丙公司");
        // auditIds is the signed-in user, so this record waits for this user's review. The next
        // one names no reviewer and must not appear in the box.
        writeFollowUp("待我点评的跟进", "电话", customerId, AppUtils.getUserId());
        writeFollowUp("无人点评的跟进", "电话", customerId, "");
        MainActivity main = (MainActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Bottom navigation item 2 is the tab that holds tv_awaiting_review.
        main.mMainBottomNavigation.setCurrentItem(2);
        idle();
        click(main.findViewById(R.id.tv_awaiting_review));
        WorkBenchActivity bench = (WorkBenchActivity) StandIn.follow(main);
        // The workbench's first fragment is the follow-up list used for this box.
        FollowupRecordFragment list = (FollowupRecordFragment) bench.mFragments.get(0);
        StandIn.waitUntil(() -> shown(list) == 1);
        assertEquals("待我点评的跟进", list.mListData.get(0).getTheme());
    }

    @Test
    public void writeAFollowUpFromTheListWithEveryPickerAndTwoPlans() {
        String customerId = signUpWithCustomer("13917000003", "丁公司");
        FollowupRecordFragment list = openList();
        // The new account has no records, so the list ends on its empty view.
        StandIn.waitUntil(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
        click(list.mFabAddBtn);
        AddReportsActivity add = (AddReportsActivity) StandIn.follow(list.getActivity());

        type(add.mEtTitle, "拜访丁公司");
        pick(add, R.id.add_reports_single_rl_date, 0);
        // Option 0 of the visit-mode wheel is the type later read back as commType.
        pick(add, R.id.add_reports_rlVisitMode, 0);
        chooseCustomer(add, "丁");
        chooseFirstRow(add, R.id.add_reports_rlCustomerContact);
        chooseFirstRow(add, R.id.add_reports_rlVisitPartner);
        chooseFirstRow(add, R.id.add_reports_rlRecipient);
        chooseFirstRow(add, R.id.add_reports_rlCarbonCopy);
        type(add.mEtVisitContent, "谈了合同");
        type(add.mEtActionPlan, "下周报价");
        // This partner row feeds the first next plan's assistant, checked below through
        // getAssistantName.
        chooseFirstRow(add, R.id.add_reports_rlPartner);
        // Adds a second plan view. Its action-plan field is mPlanViews.get(0), while the first
        // plan uses mEtActionPlan, which gives the two plans asserted later.
        click(add.findViewById(R.id.add_reports_add_plan));
        type((EditText) add.mPlanViews.get(0).findViewById(R.id.add_reports_next_todo_etActionPlan), "月底签约");
        click(add.findViewById(R.id.white_toolbar_tvRight));
        // Saving goes through a confirmation dialog. Its positive button sends the report and then
        // finishes the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(add::isFinishing);
        StandIn.waitUntil(() -> shown(list) == 1);

        VisitReportDetailBean saved = detail(list.mListData.get(0).getId());
        VisitReportDetailBean.ClickCommBean comm = saved.getClickComm();
        // The contact name is the one signUpWithCustomer created for this customer and chose here
        // as the first contact row.
        assertEquals(Arrays.asList("拜访丁公司", "电话", customerId, "王经理", "谈了合同"),
                Arrays.asList(comm.getTheme(), comm.getCommType(), comm.getCustomerId(), comm.getContactsName(), comm.getContent()));
        assertEquals("张三", saved.getShareList().get(0).getUserName());
        assertEquals("张三", saved.getAuditList().get(0).getUserName());
        assertEquals("张三", saved.getSendList().get(0).getUserName());
        assertEquals(2, comm.getCommNextPlan().size());
        assertEquals("下周报价", comm.getCommNextPlan().get(0).getNextPlan());
        assertEquals("张三", comm.getCommNextPlan().get(0).getAssistantName());
        assertEquals("月底签约", comm.getCommNextPlan().get(1).getNextPlan());
        // A report sent through the toolbar button is stored as a regular report, not a draft.
        assertFalse(comm.isIsDraft());
    }

    @Test
    public void closingTheFormFromACustomerSavesADraft() {
        String customerId = signUpWithCustomer("13917000004", "戊公司");
        AllCustomerDetailActivity customer = (AllCustomerDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), AllCustomerDetailActivity.class)
                .putExtra("clientType", "我的客户").putExtra("customerId", customerId));
        StandIn.waitUntil(() -> customer.mDetailBean != null);
        click(customer.findViewById(R.id.fab_add_customer));
        // The add button opens an options dialog. Option 0 leads to the follow-up form with the
        // customer already filled in, as the next assertion checks.
        pickIndex(0);
        AddReportsActivity add = (AddReportsActivity) StandIn.follow(customer);
        assertEquals("戊公司", add.mVisitCustomer.getText().toString());

        fillRequired(add, "草稿跟进");
        add.onBackPressed();
        // Going back from a filled form asks what to do. The "保存草稿" button stores the form as a
        // draft before the screen closes.
        clickText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存草稿");
        StandIn.waitUntil(add::isFinishing);

        FollowupListBean.ListBean draft = followUps().get(0);
        assertEquals("草稿跟进", draft.getTheme());
        // In the list, a draft carries commStatus 0, and the detail reports isDraft for the same
        // record.
        assertEquals(0, draft.getCommStatus());
        VisitReportDetailBean.ClickCommBean comm = detail(draft.getId()).getClickComm();
        assertTrue(comm.isIsDraft());
        assertEquals(customerId, comm.getCustomerId());
    }

    @Test
    public void detailShowsTheRecordAndReviewMarksItReviewed() {
        String customerId = signUpWithCustomer("13917000005", "己公司");
        // The signed-in user is named as reviewer, so the detail shows the review controls checked
        // below.
        String id = writeFollowUp("请点评", "面谈", customerId, AppUtils.getUserId());
        FollowupRecordDetailActivity detail = openDetail(id);
        assertEquals("请点评", detail.mTvTitle.getText().toString());
        // The status line is the commType with "跟进" appended, here "面谈" becoming "面谈跟进".
        assertEquals("面谈跟进", detail.mTvFollowUpStatus.getText().toString());
        assertEquals(detail.getString(R.string.not_review), detail.mTvStatus.getText().toString());
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("己公司", "2024-05-06 09:00-10:00", "请点评的内容", "张三")));
        assertEquals(View.VISIBLE, detail.mLlReviewContainer.getVisibility());

        click(detail.mTvReview);
        StandIn.waitUntil(() -> detail.mTvStatus.getText().toString().equals(detail.getString(R.string.is_review)));
        assertTrue(detail(id).getClickComm().isIsRead());
        // Once reviewed, the operate row is hidden, so the review cannot be repeated from this
        // screen.
        assertEquals(View.GONE, detail.mRlOperateContainer.getVisibility());
        // turned, the screen builds its pages anew
        FollowupRecordDetailActivity turned = (FollowupRecordDetailActivity) StandIn.turned(detail.getIntent());
        StandIn.waitUntil(() -> StandIn.texts(turned).containsAll(Arrays.asList("己公司", "请点评的内容")));
    }

    @Test
    public void editFromTheDetailUpdatesTheRecord() {
        String customerId = signUpWithCustomer("13917000006", "庚公司");
        String id = writeFollowUp("旧标题", "电话", customerId, "");
        FollowupRecordDetailActivity detail = openDetail(id);
        // The edit action opens AddReportsActivity filled with the stored record, as the next two
        // assertions check.
        click(detail.findViewById(R.id.tv_edit));
        AddReportsActivity edit = (AddReportsActivity) StandIn.follow(detail);
        assertEquals("旧标题", edit.mEtTitle.getText().toString());
        assertEquals("庚公司", edit.mVisitCustomer.getText().toString());

        type(edit.mEtTitle, "新标题");
        // The record was written with no reviewer and the form requires one, so one is chosen
        // before saving.
        chooseFirstRow(edit, R.id.add_reports_rlRecipient);
        click(edit.findViewById(R.id.white_toolbar_tvRight));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(edit::isFinishing);
        StandIn.waitUntil(() -> detail.mTvTitle.getText().toString().equals("新标题"));
        assertEquals("新标题", detail(id).getClickComm().getTheme());
        // Editing changed the existing record instead of adding a second one.
        assertEquals(1, followUps().size());
    }

    @Test
    public void participantsChangedOnTheDetailAreSaved() {
        String customerId = signUpWithCustomer("13917000011", "丑公司");
        // The signed-in user is the only recipient (sendIds) and there is no reviewer. The
        // assertions below check that changing participants leaves the recipient alone.
        String id = writeFollowUp("改参与人", "电话", customerId, "", AppUtils.getUserId());
        FollowupRecordDetailActivity detail = openDetail(id);
        FollowupRecordDetailFragment info = detail.mDetailFragment;
        click(info.mRlPrincipalCard);
        View popup = info.mChangeParticipantPopup.getContentView();
        RecyclerView tiles = (RecyclerView) popup.findViewById(R.id.rv_participants);
        // The popup's RecyclerView has not been laid out, so it has no child views until it is
        // measured and laid out. Without this, getChildAt(0) returns null.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1000, 1000);
        // The first tile opens AddMemberActivity to pick participants.
        click(tiles.getChildAt(0));
        AddMemberActivity picker = (AddMemberActivity) StandIn.follow(detail);
        RecyclerView rows = picker.mUnclassifiedRecyclerView;
        StandIn.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        click(firstRow(rows));
        click(picker.findViewById(R.id.add_member_determine));
        handBack(detail, picker);
        // tv_commit sends the changed participants. Success is shown by the "修改成功" toast waited on
        // below.
        click(popup.findViewById(R.id.tv_commit));

        StandIn.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("张三", info.mTvParticipate.getText().toString());
        assertEquals("张三", detail(id).getShareList().get(0).getUserName());
        // The theme and the recipient list must come back unchanged, so only the share list was
        // rewritten.
        assertEquals("改参与人", detail(id).getClickComm().getTheme());
        assertEquals(1, detail(id).getSendList().size());
        assertEquals("张三", detail(id).getSendList().get(0).getUserName());
    }

    @Test
    public void deleteFromTheMoreMenuRemovesTheRecord() {
        String customerId = signUpWithCustomer("13917000007", "辛公司");
        String id = writeFollowUp("要删除的跟进", "电话", customerId, "");
        FollowupRecordDetailActivity detail = openDetail(id);
        click(detail.findViewById(R.id.tv_more_operate));
        // Option 1 of the more-operate menu deletes the record. The screen then shows "删除成功" and
        // finishes.
        pickIndex(1);
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(followUps().isEmpty());
    }

    @Test
    public void commentsAreListedAddedAndDeleted() {
        String customerId = signUpWithCustomer("13917000008", "壬公司");
        String id = writeFollowUp("有评论的跟进", "电话", customerId, "");
        FollowupRecordDetailActivity detail = openDetail(id);
        // Tab 1 holds the comment fragment, which is mFragments.get(1).
        click(detail.mTabLayout.getTitleView(1));
        VisitReportCommentFragment comments = (VisitReportCommentFragment) detail.mFragments.get(1);
        assertTrue(comments.isVisible());
        // one writes when the (empty) list has come
        StandIn.waitUntil(() -> comments.mList != null);

        type(comments.mEtInput, "跟得很好");
        click(comments.getView().findViewById(R.id.report_comment_publish));
        StandIn.waitUntil(() -> comments.mList != null && comments.mList.size() == 1);
        // The input is emptied after a successful publish.
        assertEquals("", comments.mEtInput.getText().toString());
        idle();
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("跟得很好", "张三")));
        assertEquals(1, comments(id).size());

        // Each comment row has its own delete icon. Deleting asks for confirmation first.
        click(firstRow(comments.mRecyclerView).findViewById(R.id.comment_item_ivDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.center_dialog_positive));
        StandIn.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments(id).isEmpty());
    }

    // ---- rules and refusals ----

    @Test
    public void aReportWithoutContentOrReviewerIsRefusedWithTheScreensMessage() {
        String customerId = signUpWithCustomer("13917000009", "癸公司");
        // The contact created by signUpWithCustomer is the first one returned for its customer.
        String contactsId = RetrofitClient.getApi().findByCustomer(params("customerId", customerId)).toBlocking().first()
                .data.get(0).getContactsId();
        MyContactsDetailActivity contact = (MyContactsDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), MyContactsDetailActivity.class).putExtra("contactsId", contactsId));
        StandIn.waitUntil(() -> contact.mDetailBean != null);
        click(contact.findViewById(R.id.fab_add_contact));
        // Option 0 of the contact screen's add dialog opens the follow-up form with both customer
        // and contact filled in.
        pickIndex(0);
        AddReportsActivity add = (AddReportsActivity) StandIn.follow(contact);
        assertEquals(Arrays.asList("癸公司", "王经理"),
                Arrays.asList(add.mVisitCustomer.getText().toString(), add.mCustomerContact.getText().toString()));

        fillRequired(add, "没有内容");
        // fillRequired filled the content, so clearing it leaves content as the only missing
        // field.
        type(add.mEtVisitContent, "");
        click(add.findViewById(R.id.white_toolbar_tvRight));
        // The refusal is the form's own string resource, shown as a toast. The form stays open and
        // sends nothing, as the final assertions confirm.
        assertEquals(add.getString(R.string.please_input_visit_content), ShadowToast.getTextOfLatestToast());

        type(add.mEtVisitContent, "有内容");
        // fillRequired already chose this first row, so tapping it a second time leaves no
        // recipient, and the row's text goes back to the please_select_ prompt.
        chooseFirstRow(add, R.id.add_reports_rlRecipient);
        assertEquals(add.getString(R.string.please_select_), add.mRecipient.getText().toString());
        click(add.findViewById(R.id.white_toolbar_tvRight));
        assertEquals(add.getString(R.string.please_select_review), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither attempt reached the server, so the account still has no follow-ups.
        assertTrue(followUps().isEmpty());
    }

    @Test
    public void anEmptyCommentIsRefusedWithTheServersMessage() {
        String customerId = signUpWithCustomer("13917000010", "子公司");
        String id = writeFollowUp("空评论", "电话", customerId, "");
        FollowupRecordDetailActivity detail = openDetail(id);
        click(detail.mTabLayout.getTitleView(1));
        VisitReportCommentFragment comments = (VisitReportCommentFragment) detail.mFragments.get(1);
        StandIn.waitUntil(() -> comments.mList != null);
        // The input is left empty. The message awaited below comes from the server's reply, not
        // from a check on the screen.
        click(comments.getView().findViewById(R.id.report_comment_publish));
        StandIn.waitUntil(() -> "请填写评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comments.mList.isEmpty());
        assertTrue(comments(id).isEmpty());
    }

    // ---- helpers ----

    /**
     * A new signed-in account named 张三 with one customer and its contact 王经理, made through the app's own API;
     * returns the customer's id.
     */
    private static String signUpWithCustomer(String mobile, String company) {
        // The session is reloaded after signing up and before the first API call made as the new
        // account.
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        RetrofitClient.getApi().getUserInfoUpdate(params("name", "张三")).toBlocking().first();
        // linkmanAdd creates the contact and the named customer together. The customer id is read
        // from the contact in the response.
        return RetrofitClient.getApi().linkmanAdd(params("name", "王经理", "mobile", mobile, "customerName", company))
                .toBlocking().first().data.getContacts().getCustomerId();
    }

    private static String writeFollowUp(String theme, String commType, String customerId, String auditIds) {
        // Four-argument form: the record has no recipients.
        return writeFollowUp(theme, commType, customerId, auditIds, "");
    }

    /** Writes a follow-up through the app's API (the fields the form sends) and returns its id. */
    private static String writeFollowUp(String theme, String commType, String customerId, String auditIds, String sendIds) {
        // Every record gets the same day and time range, and its content is the theme plus "的内容".
        // For example, "请点评" becomes "请点评的内容", which the detail test looks for.
        RetrofitClient.getApi().addVisitReport(params("theme", theme, "commType", commType, "commTime", "2024-05-06",
                "startTime", "09:00", "endTime", "10:00", "customerId", customerId, "content", theme + "的内容",
                "auditIds", auditIds, "sendIds", sendIds, "shareArray", "")).toBlocking().first();
        // The add call's response is not used for the id. The record is found again by theme in
        // the first 20 list rows, so themes must be unique and the record must be among those
        // rows; with a repeated theme the first match wins.
        for (FollowupListBean.ListBean item : followUps()) {
            if (theme.equals(item.getTheme())) {
                return item.getId();
            }
        }
        // No row with this theme was found in the first page.
        throw new AssertionError(theme);
    }

    private static List<FollowupListBean.ListBean> followUps() {
        // Reads only the first page of 20 rows; later pages are never fetched here.
        return RetrofitClient.getApi().getFollowupList(params("pageNo", "1", "pageSize", "20")).toBlocking().first().data.getList();
    }

    private static VisitReportDetailBean detail(String id) {
        return RetrofitClient.getApi().getVisitReportDetail(params("communicationId", id)).toBlocking().first().data;
    }

    private static List<?> comments(String id) {
        return RetrofitClient.getApi().getVisitReportComment(params("commId", id)).toBlocking().first().data;
    }

    private static FollowupRecordFragment openList() {
        // The FOLLOWUP_RECORD type makes CustomerActivity show the follow-up list in
        // fl_content_container.
        CustomerActivity activity = (CustomerActivity) StandIn.start(new Intent(RuntimeEnvironment.getApplication(),
                CustomerActivity.class).setType(CustomerActivity.FOLLOWUP_RECORD));
        return (FollowupRecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content_container);
    }

    private static FollowupRecordDetailActivity openDetail(String id) {
        FollowupRecordDetailActivity detail = (FollowupRecordDetailActivity) StandIn.start(new Intent(
                RuntimeEnvironment.getApplication(), FollowupRecordDetailActivity.class).putExtra("communicationId", id));
        // The detail has loaded once mDetailBean is set. The idle lets the views it fills catch up
        // before the caller asserts on them.
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        idle();
        return detail;
    }

    /** Rows the list shows, -1 while it shows none. */
    private static int shown(FollowupRecordFragment list) {
        // An empty result hides the RecyclerView, so this returns -1 rather than 0. A visible list
        // with no adapter also counts as -1.
        return list.mRvList.getVisibility() == View.VISIBLE && list.mAdapter != null ? list.mAdapter.getItemCount() : -1;
    }

    /** Title, today's date, the first visit mode, content and a reviewer: what the screen requires. */
    private static void fillRequired(AddReportsActivity add, String title) {
        type(add.mEtTitle, title);
        pick(add, R.id.add_reports_single_rl_date, 0);
        pick(add, R.id.add_reports_rlVisitMode, 0);
        type(add.mEtVisitContent, title + "的内容");
        // The first recipient row is the reviewer the form asks for. Without it, submitting shows
        // please_select_review.
        chooseFirstRow(add, R.id.add_reports_rlRecipient);
    }

    private static void type(EditText field, String text) {
        // Focus comes before the text, so any listener that acts on the focused field sees the
        // change. idle then runs what the change posted.
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Opens the picker behind a row and confirms an option (the date pickers start at today). */
    private static void pick(Activity activity, int row, int option) {
        // The row opens a dialog, which pickIndex then drives.
        click(activity.findViewById(row));
        pickIndex(option);
    }

    private static void pickIndex(int option) {
        // The dialog just opened by the caller's tap is the latest one.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheel(picker);
        // The option is applied only to wheels with fewer than 100 values. Larger wheels keep
        // their current value, which is how the date stays at today whatever option is passed.
        if (wheel.getMaxValue() < 100) {
            wheel.setValue(option);
        }
        // Confirms by the button whose text is "确定".
        clickText((ViewGroup) picker, "确定");
    }

    private static NumberPicker wheel(View view) {
        // Depth-first search in child order: returns the first NumberPicker found, or null if the
        // subtree has none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks the customer in SelectCompanyActivity by typing part of its name and tapping the match. */
    private static void chooseCustomer(AddReportsActivity add, String key) {
        click(add.findViewById(R.id.add_reports_rlVisitCustomer));
        SelectCompanyActivity picker = (SelectCompanyActivity) StandIn.follow(add);
        type(picker.mEtInput, key);
        // Advances the main looper past the screen's INTERVAL so the search for the typed text
        // goes out. INTERVAL is in milliseconds and divides as an integer: for example, 1500 /
        // 1000 + 1 = 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SelectCompanyActivity.INTERVAL / 1000 + 1));
        StandIn.waitUntil(() -> picker.mAdapter != null && picker.mAdapter.getItemCount() > 0);
        click(firstRow(picker.mRecyclerView));
        handBack(add, picker);
    }

    /** Opens the list picker behind a row (contacts, members or colleagues), taps its first row and confirms. */
    private static void chooseFirstRow(AddReportsActivity add, int row) {
        click(add.findViewById(row));
        Activity picker = StandIn.follow(add);
        // The picker that opens depends on the row. Contacts and members pickers share the
        // add_member_determine button but use different list ids, and any other picker uses the
        // select_email ids.
        boolean contacts = picker instanceof SelectContactsActivity;
        boolean members = picker instanceof AddMemberActivity;
        RecyclerView rows = (RecyclerView) picker.findViewById(contacts ? R.id.select_contact_other_contact_recyclerView
                : members ? R.id.add_member_unclassifiedRecyclerView : R.id.select_email_RecyclerView);
        StandIn.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        click(firstRow(rows));
        click(picker.findViewById(contacts || members ? R.id.add_member_determine : R.id.select_email_determine));
        handBack(add, picker);
    }

    /** The first row under the list's header, after a layout pass. */
    private static View firstRow(RecyclerView rows) {
        // Measuring at an exact 1000 by 2000 and laying out makes the RecyclerView create child
        // views, which it has none of until laid out.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Adapter position 0 is the list's header, so the first child at position 1 or higher
            // is returned.
            if (rows.getChildAdapterPosition(rows.getChildAt(i)) >= 1) {
                return rows.getChildAt(i);
            }
        }
        // Thrown when no data row was laid out, for example when the list holds only its header.
        throw new AssertionError("no rows");
    }

    /** Hands the finished picker's result back to the screen that asked for it, as the system does. */
    private static void handBack(Activity caller, Activity picker) {
        // The picker must have finished itself, since only then is its result code and result
        // intent final.
        assertTrue(picker.isFinishing());
        // Passes the picker's own intent, its result code and a parcelled copy of its result
        // intent to the caller. idle then runs what the caller does with the result.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), StandIn.parcelled(shadowOf(picker).getResultIntent()));
        idle();
    }
}
