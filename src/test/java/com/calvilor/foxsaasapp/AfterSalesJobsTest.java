/*
 * Drives the after-sales record screens under Robolectric against the server that RetrofitClient
 * reaches. Each test first builds its data with blocking API calls (signIn, then customers,
 * contracts, records and members), then opens the list, the detail or the add/edit form and acts
 * through taps, picker wheels and popups. Finally it checks both what the views show and what the
 * API now returns. signIn must come first, because every later helper sends AppUtils.getUserId()
 * with its request. Each test signs up with a different mobile number, so it starts from a new,
 * empty company.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsListBean;
import com.calvilor.foxsaasapp.model.FindCompanyUserBean;
import com.calvilor.foxsaasapp.model.SalesRecordDetailBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.JsonFileUtils;

import static com.calvilor.foxsaasapp.OpportunityJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sales records: list and filter, add and edit, the detail with its participants, transfer, delete and tasks. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest {

    /**
     * Runs before every test. signIn reloads the session again right after signing up, so the
     * session the app reads is the one that test just created.
     */
    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    // ---- what the tests set up through the app's own API ----

    /**
     * A new account and company, signed in: the stored session, and the userId the app's login observers
     * store (the new company's only user).
     */
    static void signIn(String mobile) {
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        // No userId is sent yet, and entry 0 is taken because the new company's only user is the
        // one who signed up; the id goes under "userId" before any helper below reads
        // AppUtils.getUserId().
        AppUtils.saveString("userId", RetrofitClient.getApi().findCompanyUser(ApiParams.buildParams())
                .toBlocking().first().data.get(0).getUserId());
    }

    /**
     * Returns the new customer's id from the add response; contract and record take it as their
     * customerId.
     */
    static String customer(String name) {
        return RetrofitClient.getApi().addMyCustomer(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "customerName", name)).toBlocking().first().getData().getCustomerId();
    }

    static void contract(String customerId, String name) {
        // The response is not kept: toBlocking().first() only waits for the call to finish, and it
        // throws if the call emits an error, which fails the test.
        RetrofitClient.getApi().addContractOrder(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "saleName", name, "customerId", customerId)).toBlocking().first();
    }

    static void record(String title, String customerId, String status, String participants) {
        // participants is the raw toUserIds value; these tests pass "" for none, or the single id
        // that member returned.
        RetrofitClient.getApi().addAfterSalesRecord(ApiParams.buildParams("userId", AppUtils.getUserId(), "title", title,
                "customerId", customerId, "status", status, "toUserIds", participants)).toBlocking().first();
    }

    static List<AfterSalesRecordsListBean.ListBean> records() {
        // Only page 1, at most 20 rows, is read; each test adds at most two records, so the whole
        // list fits.
        return RetrofitClient.getApi().getAfterSalesRecordsList(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "pageNo", "1", "pageSize", "20")).toBlocking().first().data.getList();
    }

    static SalesRecordDetailBean detail(String serviceId) {
        // serviceId comes either from a list row (records()) or from the detail screen's
        // mServiceId.
        return RetrofitClient.getApi().getSalesRecordDetail(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "serviceId", serviceId)).toBlocking().first().data;
    }

    /** A second member of the signed-up user's company; returns the member's userId. */
    static String member(String name, String mobile) {
        // The add response carries no id, so the member is found afterwards by listing the
        // company's users and matching on the name.
        RetrofitClient.getApi().addTeamMember(ApiParams.buildParams("userId", AppUtils.getUserId(), "name", name,
                "mobile", mobile, "code", "+86")).toBlocking().first();
        for (FindCompanyUserBean user : RetrofitClient.getApi().findCompanyUser(ApiParams.buildParams("userId",
                AppUtils.getUserId())).toBlocking().first().data) {
            // The first user whose name equals name wins, so the names passed in within one test
            // must differ from each other and from the owner's name.
            if (name.equals(user.getName())) {
                return user.getUserId();
            }
        }
        // Reached only when no listed user has that name, for example when the add did not take
        // effect.
        throw new AssertionError("no member " + name);
    }

    // ---- finding and tapping what the screen shows ----

    static View root(Activity activity) {
        // The decor view covers the whole window: toolbar, fragments and views added to the
        // window, not only the content view.
        return activity.getWindow().getDecorView();
    }

    /** Waits for a text under root, then taps the nearest clickable view that holds it (a list row, a chip, a tab). */
    static void tapRow(View root, String text) {
        StandIn.waitUntil(() -> find(root, text) != null);
        // The lookup runs again because the lambda's result is not kept; after the wait it is
        // known to be non-null.
        View row = find(root, text);
        // Climbs until it reaches a clickable ancestor. When none is clickable, the loop stops at
        // the top view, whose parent is not a View, and tap then fails on performClick.
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** A tap, and the main looper run after it (ButterKnife lets the next click through only then). */
    static void tap(View view) {
        // performClick returns false when no click listener ran, so a view with no handler fails
        // the test here instead of hanging later.
        assertTrue(view.performClick());
        StandIn.waitUntil(() -> true);
    }

    /** In the picker dialog shown last: turns the wheel holding label to it and confirms. */
    static void choose(String label) {
        // Picks the dialog shown most recently, so it must be called right after the tap that
        // opened the picker.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = wheel(root, label);
        // Treats a label's index in the displayed values as the wheel's value, which holds only
        // when the wheel's minimum is 0: a label at index 2 sets the value 2.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        // When no wheel holds label, wheel is null and this method throws before the tap.
        tap(find(root, "确定"));
    }

    /**
     * A depth-first search that returns the first NumberPicker whose displayed values contain
     * label. Numeric wheels with no displayed values are passed over, and the result is null when
     * no wheel matches.
     */
    static NumberPicker wheel(View root, String label) {
        if (root instanceof NumberPicker && ((NumberPicker) root).getDisplayedValues() != null
                && Arrays.asList(((NumberPicker) root).getDisplayedValues()).contains(label)) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the member picker the screen opened last: picks the named people, confirms, and hands the answer back. */
    static void pickMembers(Activity from, String... names) {
        // Reads the started intent before follow opens that screen, because receiveResult needs
        // the same intent to route the answer back to from.
        Intent asked = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = StandIn.follow(from);
        for (String name : names) {
            // Each name is tapped in the order given, each after its own wait for the row to
            // appear.
            tapRow(root(picker), name);
        }
        tap(picker.findViewById(R.id.add_member_determine));
        // The picker's result code and result intent are handed to from; the intent goes through
        // StandIn.parcelled first.
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), StandIn.parcelled(shadowOf(picker).getResultIntent()));
        StandIn.waitUntil(() -> true);
    }

    /**
     * JsonFileUtils reads through the context it kept when first loaded (in an earlier test of this JVM, whose
     * files dir is another): the file the app cached goes there too, as one process has one files dir.
     */
    static void shareCachedFile(String name) {
        try {
            // REPLACE_EXISTING matters because the target dir can still hold the same file from an
            // earlier test in this JVM; Files.copy would otherwise throw.
            Files.copy(new File(MyApplication.mContext.getFilesDir(), name).toPath(),
                    new File(JsonFileUtils.context.getFilesDir(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // Rethrown unchecked so that tests calling this need no throws clause; a missing
            // source file also ends up here.
            throw new IllegalStateException(e);
        }
    }

    static void waitForToast(String text) {
        // showedToast matches any toast shown since the last reset, not only the latest, so a
        // later toast does not hide this one.
        StandIn.waitUntil(() -> ShadowToast.showedToast(text));
    }

    static CustomerActivity openList() {
        // The type AFTER_SALES_RECORDS selects which list CustomerActivity shows; fragment 0 of
        // that screen is the AfterSalesRecordsFragment the tests cast.
        return (CustomerActivity) StandIn.start(new Intent(MyApplication.mContext, CustomerActivity.class)
                .setType(CustomerActivity.AFTER_SALES_RECORDS));
    }

    static SalesRecordDetailActivity openDetail(String title) {
        CustomerActivity list = openList();
        tapRow(root(list), title);
        SalesRecordDetailActivity detail = (SalesRecordDetailActivity) StandIn.follow(list);
        // The detail bean arrives asynchronously. Tests read the header views right after this
        // returns, so the wait lets them see filled text instead of the layout's defaults.
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        return detail;
    }

    // ---- the jobs ----

    @Test
    @Config(qualifiers = "h1000dp")
    public void listShowsRecordsSearchesAndFiltersByStatus() {
        signIn("13919000001");
        String customer = customer("甲公司");
        record("安装调试", customer, "未服务", "");
        record("上门维修", customer, "服务中", "");
        CustomerActivity screen = openList();
        // Both rows must be on screen before searching; otherwise the later wait for one row's
        // absence would pass at once on an unloaded list.
        StandIn.waitUntil(() -> find(root(screen), "安装调试") != null && find(root(screen), "上门维修") != null);
        AfterSalesRecordsFragment list = (AfterSalesRecordsFragment) screen.getSupportFragmentManager().getFragments().get(0);

        list.mEtSearch.setText("维修");
        // Only an ENTER key-up event is sent here; the search runs on that event, with no down
        // event needed.
        list.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The record that does not match has to disappear, and the matching one must stay.
        StandIn.waitUntil(() -> find(root(screen), "安装调试") == null);
        assertNotNull(find(root(screen), "上门维修"));

        list.mEtSearch.setText("");
        // An empty key followed by ENTER restores the full list, which the next wait checks by the
        // other record's return.
        list.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandIn.waitUntil(() -> find(root(screen), "安装调试") != null);
        // The filter's options load separately from the list. The popup opened below lists them
        // only once mAfterSalesRecordsFilterBean is set and the cached file is where JsonFileUtils
        // reads.
        StandIn.waitUntil(() -> list.mAfterSalesRecordsFilterBean != null);
        shareCachedFile("AFTER_SALES_RECORDS_FILTER_FILE");
        tap(screen.findViewById(R.id.tv_filter));
        View popup = list.mAfterSalesRecordsFilterPopup.getContentView();
        // tapRow on the popup's content view selects the status chip; tv_determine then applies it
        // to the list.
        tapRow(popup, "服务中");
        tap(popup.findViewById(R.id.tv_determine));
        StandIn.waitUntil(() -> find(root(screen), "安装调试") == null);
        assertNotNull(find(root(screen), "上门维修"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void filterClearsAndConfirmsBeforeItsOptionsAreCached() {
        signIn("13919000012");
        String customer = customer("丑公司");
        record("安装调试", customer, "未服务", "");
        CustomerActivity screen = openList();
        AfterSalesRecordsFragment list = (AfterSalesRecordsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil(() -> find(root(screen), "安装调试") != null);
        // This is the same path shareCachedFile writes to. Deleting it makes the popup open with
        // no cached options, and assertFalse confirms the delete took effect.
        File cached = new File(JsonFileUtils.context.getFilesDir(), "AFTER_SALES_RECORDS_FILTER_FILE");
        cached.delete();
        assertFalse(cached.exists());
        // Added after the list has loaded, so this record appearing later proves that confirming
        // the cleared filter reloaded the list from the server.
        record("上门维修", customer, "服务中", "");

        // the user opens the filter before its options have come, clears it and confirms
        tap(screen.findViewById(R.id.tv_filter));
        View popup = list.mAfterSalesRecordsFilterPopup.getContentView();
        tap(popup.findViewById(R.id.tv_clear_option));
        tap(popup.findViewById(R.id.tv_determine));
        StandIn.waitUntil(() -> find(root(screen), "上门维修") != null);
        // The earlier record is still listed, so the cleared filter let every status through.
        assertNotNull(find(root(screen), "安装调试"));
        // Confirming also closes the popup even though no options were ever shown.
        assertFalse(list.mAfterSalesRecordsFilterPopup.isShowing());
    }

    @Test
    public void addRecordWithCustomerContractAndStatus() {
        signIn("13919000002");
        contract(customer("乙公司"), "年度维保合同");
        CustomerActivity screen = openList();
        AfterSalesRecordsFragment list = (AfterSalesRecordsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The empty view is shown only once the first load has returned with no records; tapping
        // before then could race that load.
        StandIn.waitUntil(() -> list.mEmptyView.getVisibility() == View.VISIBLE);

        tap(list.mFabAddBtn);
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.follow(screen);
        AddEditAfterSalesRecordFragment fields = (AddEditAfterSalesRecordFragment) form.getSupportFragmentManager().getFragments().get(0);
        fields.mEtTheme.setText("更换配件");
        // The customer is chosen before the contract, because the contract popup lists that
        // customer's contracts and refuses to open without one (see formAsksForTheme…).
        tap(fields.mTvCustomerName);
        tapRow(fields.mSelectCustomerPopup.getContentView(), "乙公司");
        tap(fields.mTvRelatedContract);
        tapRow(fields.mSelectContractPopup.getContentView(), "年度维保合同");
        tap(fields.mTvStatus);
        choose("服务中");
        tap(fields.mTvImportance);
        choose("重要");
        fields.mEtServiceContent.setText("更换主板");
        // tv_release saves the record. The form finishes on success, and the list behind it
        // reloads.
        tap(form.findViewById(R.id.tv_release));

        StandIn.waitUntil(form::isFinishing);
        StandIn.waitUntil(() -> find(root(screen), "更换配件") != null);
        assertNotNull(find(root(screen), "服务中"));
        // The only record in this company is at index 0; its detail is read straight from the API
        // to check the fields the list row does not show.
        SalesRecordDetailBean saved = detail(records().get(0).getServiceId());
        assertEquals("乙公司", saved.getCustomerName());
        assertEquals("年度维保合同", saved.getSaleName());
        assertEquals("重要", saved.getImportant());
        assertEquals("更换主板", saved.getContent());
    }

    @Test
    public void detailShowsTheRecordAndItsParticipants() {
        signIn("13919000003");
        String helper = member("王小二", "13919000103");
        // Called directly instead of through record(), because record() sends no "important"
        // value.
        RetrofitClient.getApi().addAfterSalesRecord(ApiParams.buildParams("userId", AppUtils.getUserId(), "title", "远程培训",
                "customerId", customer("丙公司"), "status", "已服务", "important", "非常重要", "toUserIds", helper))
                .toBlocking().first();

        SalesRecordDetailActivity detail = openDetail("远程培训");
        assertEquals("远程培训", detail.mTvSalesRecordName.getText().toString());
        assertEquals("已服务", detail.mTvTag.getText().toString());
        assertEquals("非常重要", detail.mTvImportance.getText().toString());
        // Only the prefix is checked, because the leader's name after it comes from the server's
        // copy of the signed-up user.
        assertTrue(detail.mTvLeader.getText().toString().startsWith("负责人: "));
        // Participants are filled in later than the header, so the test waits for them instead of
        // reading them at once.
        StandIn.waitUntil(() -> "王小二".equals(detail.mSalesRecordDetailFragment.mTvParticipant.getText().toString()));
        assertEquals("丙公司", detail.mSalesRecordDetailFragment.mTvCustomerName.getText().toString());
    }

    @Test
    public void editFromTheDetailChangesTitleAndParticipants() {
        signIn("13919000004");
        String helper = member("赵六", "13919000104");
        record("首次回访", customer("丁公司"), "未服务", helper);
        SalesRecordDetailActivity detail = openDetail("首次回访");

        // tv_more_operate opens a wheel picker whose labels are the actions; choose turns it to
        // the edit action and confirms.
        tap(detail.findViewById(R.id.tv_more_operate));
        choose("编辑售后");
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.follow(detail);
        AddEditAfterSalesRecordFragment fields = (AddEditAfterSalesRecordFragment) form.getSupportFragmentManager().getFragments().get(0);
        assertEquals("首次回访", fields.mEtTheme.getText().toString());
        // In edit mode the customer can no longer be changed, so its field is disabled.
        assertFalse(fields.mTvCustomerName.isEnabled());
        fields.mEtTheme.setText("二次回访");
        tap(fields.mTvStatus);
        choose("已服务");
        tap(form.findViewById(R.id.tv_release));

        StandIn.waitUntil(form::isFinishing);
        // The detail refreshes after the form finishes; waiting on the theme shows that the
        // refresh has reached the fragment.
        StandIn.waitUntil(() -> "二次回访".equals(detail.mSalesRecordDetailFragment.mTvTheme.getText().toString()));
        assertEquals("已服务", detail.mSalesRecordDetailFragment.mTvStatus.getText().toString());
        SalesRecordDetailBean saved = detail(detail.mServiceId);
        assertEquals("二次回访", saved.getTitle());
        // The participant set at creation survives an edit that never touched it.
        assertEquals(helper, saved.getParticipants().get(0).getUserId());
    }

    @Test
    public void participantsChangeFromTheDetail() {
        signIn("13919000005");
        member("钱七", "13919000105");
        record("设备保养", customer("戊公司"), "服务中", "");
        SalesRecordDetailActivity detail = openDetail("设备保养");

        tap(detail.findViewById(R.id.rl_title_card));
        RecyclerView tiles = detail.mSalesRecordDetailFragment.mChangeParticipantPopup.getContentView().findViewById(R.id.rv_participants);
        // With no participants, the popup's grid holds a single tile, which is tapped next to open
        // the member picker.
        StandIn.waitUntil(() -> tiles.getChildCount() == 1);
        tap(tiles.getChildAt(0));
        pickMembers(detail, "钱七");
        // tv_commit sends the new participants; until then, the change exists only in the popup.
        tap(detail.mSalesRecordDetailFragment.mChangeParticipantPopup.getContentView().findViewById(R.id.tv_commit));

        StandIn.waitUntil(() -> "钱七".equals(detail.mSalesRecordDetailFragment.mTvParticipant.getText().toString()));
        // The server is polled because the commit's request may finish after the view has updated.
        StandIn.waitUntil(() -> !detail(detail.mServiceId).getParticipants().isEmpty());
        assertEquals("钱七", detail(detail.mServiceId).getParticipants().get(0).getUserName());
    }

    @Test
    public void transferHandsTheRecordToAnotherMember() {
        signIn("13919000006");
        member("孙八", "13919000106");
        record("故障排查", customer("己公司"), "未服务", "");
        SalesRecordDetailActivity detail = openDetail("故障排查");

        // tv_transfer opens the member picker directly; the one name chosen becomes the new person
        // in charge.
        tap(detail.findViewById(R.id.tv_transfer));
        pickMembers(detail, "孙八");

        waitForToast("转移成功");
        // A successful transfer closes the detail, and the toast is checked first because it
        // appears before the finish.
        StandIn.waitUntil(detail::isFinishing);
        assertEquals("孙八", detail(detail.mServiceId).getChargeUserName());
    }

    @Test
    public void deleteRemovesTheRecord() {
        signIn("13919000007");
        record("退换货", customer("庚公司"), "未服务", "");
        SalesRecordDetailActivity detail = openDetail("退换货");

        tap(detail.findViewById(R.id.tv_more_operate));
        // The delete runs straight from the wheel choice, and success is reported by the toast,
        // then by the screen finishing.
        choose("删除售后");

        waitForToast("删除成功");
        StandIn.waitUntil(detail::isFinishing);
        assertTrue(records().isEmpty());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void customersAfterSalesTabOpensTheRecord() {
        signIn("13919000010");
        String customer = customer("癸公司");
        record("质保维修", customer, "服务中", "");
        // clientType and customerId are the extras the customer detail reads to load this
        // customer.
        Activity customerDetail = StandIn.start(new Intent(MyApplication.mContext, AllCustomerDetailActivity.class)
                .putExtra("clientType", "我的客户").putExtra("customerId", customer));

        // The tabs are added only after loading, so tapping at once could find no "售后记录" tab.
        StandIn.waitUntil(() -> ((AllCustomerDetailActivity) customerDetail).mTabLayout.getTabCount() > 0);
        tapRow(((AllCustomerDetailActivity) customerDetail).mTabLayout, "售后记录");
        tapRow(root(customerDetail), "质保维修");
        // The row in the customer's tab opens the same SalesRecordDetailActivity that the
        // after-sales list opens.
        SalesRecordDetailActivity detail = (SalesRecordDetailActivity) StandIn.follow(customerDetail);
        StandIn.waitUntil(() -> "质保维修".equals(detail.mTvSalesRecordName.getText().toString()));
        assertEquals("癸公司", detail.mSalesRecordDetailFragment.mTvCustomerName.getText().toString());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void taskAddedFromTheRecordShowsInItsTasksTab() {
        signIn("13919000011");
        record("季度巡检", customer("子公司"), "未服务", "");
        SalesRecordDetailActivity detail = openDetail("季度巡检");

        tap(detail.findViewById(R.id.fab_add_btn));
        // The fab's picker offers what can be attached to the record; this choice opens the task
        // form.
        choose("任务日程");
        Activity form = StandIn.follow(detail);
        // The form arrives already linked to the record: its title and the link label are shown
        // before any input.
        assertNotNull(find(root(form), "季度巡检"));
        assertNotNull(find(root(form), "关联售后记录"));
        ((EditText) form.findViewById(R.id.et_task_name)).setText("安排工程师");
        tap(form.findViewById(R.id.tv_deadline_date));
        // Confirms the date dialog as it opens, keeping its preset date; only the time is picked
        // on a wheel.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(form.findViewById(R.id.tv_deadline_time));
        choose("10:30");
        tap(form.findViewById(R.id.tv_release));

        StandIn.waitUntil(form::isFinishing);
        // The new task is checked in the detail's own tab, not through the API.
        tapRow(detail.mTabLayout, "任务日程");
        StandIn.waitUntil(() -> find(root(detail), "安排工程师") != null);
        assertNotNull(find(root(detail), "10:30"));
    }

    // ---- the rules these jobs rest on ----

    @Test
    public void formAsksForThemeAndCustomerFirstAndTheContractNeedsTheCustomer() {
        signIn("13919000008");
        customer("辛公司");
        AddEditCustomerDataActivity form = (AddEditCustomerDataActivity) StandIn.start(new Intent(MyApplication.mContext,
                AddEditCustomerDataActivity.class).setAction("新建").putExtra("type", "售后记录").putExtra("modularType", "4"));
        AddEditAfterSalesRecordFragment fields = (AddEditAfterSalesRecordFragment) form.getSupportFragmentManager().getFragments().get(0);

        // With every field empty, the theme is reported first; each later tap fixes one field and
        // exposes the next check.
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        fields.mEtTheme.setText("上门安装");
        tap(form.findViewById(R.id.tv_release));
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());
        tap(fields.mTvRelatedContract);
        // The contract picker checks for a customer before opening, so its popup is never created
        // (asserted next).
        assertEquals("请先选择客户", ShadowToast.getTextOfLatestToast());
        assertNull(fields.mSelectContractPopup);
        assertFalse(form.isFinishing());
        // Failed checks leave the form open and save nothing on the server.
        assertTrue(records().isEmpty());
    }

    @Test
    public void aRecordGoneMeanwhileIsRefusedWithTheServersMessage() {
        signIn("13919000009");
        record("系统升级", customer("壬公司"), "未服务", "");
        SalesRecordDetailActivity detail = openDetail("系统升级");
        // Deletes the record behind the open screen's back, so the detail still holds a record the
        // server no longer has.
        RetrofitClient.getApi().deleteSalesRecord(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "serviceIds", detail.mServiceId)).toBlocking().first();

        tap(detail.findViewById(R.id.tv_more_operate));
        choose("删除售后");

        // The toast carries the server's refusal, and the detail stays open instead of finishing
        // as it does after a successful delete.
        waitForToast("售后记录不存在");
        assertFalse(detail.isFinishing());
    }
}
