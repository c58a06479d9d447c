/*
 * Runs the find-customers tab of MainActivity and the CRM potential-customer list under
 * Robolectric, against the API served by StandIn. openFindCustomers signs up, optionally buys
 * membership with becomeMember, builds MainActivity, selects tab 3 and stores the activity and the
 * tab's fragment in the two fields that tests then use. Lists are driven by MotionEvents sent
 * through tap and longPress, so the lists' touch listeners handle them. Outcomes are read from
 * Robolectric shadows (started intents, toasts, dialogs, popups, clipboard, content resolver),
 * from the history and filter API calls, and by reflection into StandIn.server's stores for call
 * logs.
 */
package com.calvilor.foxsaasapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendContactFragment;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;
import stubs.server.TestBilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main's "find customers" tab (jobs.md §B3): browse, filter and search the potential customers, call one,
 * report a data error, the contact history by tag, the tips, and the old CRM list of the same leads. A new
 * account is not a member: numbers stay masked except on recommended leads, and the member-only actions
 * show the join-membership dialog. The member cases buy the membership through the app's API and let test
 * code alone (TestBilling) play the payment provider's notice; the device's clipboard, dialer and contacts
 * provider are Robolectric's, and the tests check what the app hands them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FindCustomersJobsTest {

    /**
     * Set by openFindCustomers and null until it runs. Tests that read started intents or system
     * services need it to have run first.
     */
    private MainActivity main;
    /**
     * The tab's fragment, also set by openFindCustomers. It holds the search box, the menu, the
     * tips and the contact history used by the tests.
     */
    private FindCustomersFragment find;

    @Before
    public void freshProcess() {
        StandIn.reloadSession();
    }

    /** A new account opens Main's tab 3; the potential customers arrive. */
    private CommendClientFragment openFindCustomers(String mobile) {
        // Opens the tab as a non-member account.
        return openFindCustomers(mobile, false);
    }

    private CommendClientFragment openFindCustomers(String mobile, boolean member) {
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        // Membership is bought before MainActivity is built, so the tab's first load happens after
        // the purchase.
        if (member) {
            becomeMember();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mMainBottomNavigation.setCurrentItem(3);
        // Reads the tab's fragment from the pager adapter at the same index 3 that the navigation
        // selected.
        find = (FindCustomersFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).fragments.get(3);
        // Waits for more than one child in the client list, so rows exist beyond a single view,
        // and then lets pending work settle.
        StandIn.waitUntil(() -> find.mClientFragment.mCommendListAdapter != null && find.mClientFragment.mRecyclerView.getChildCount() > 1);
        StandIn.settle();
        return find.mClientFragment;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // ends the test with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger's tap on a view inside a list: the list's touch listeners see it first, as on a device. */
    static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        int[] in = new int[2];
        list.getLocationInWindow(at);
        target.getLocationInWindow(in);
        // Makes the target's centre relative to the list. For example, a list at (0, 100) and a 40
        // by 20 target at (20, 300) give x = 20 + 20 = 40 and y = 200 + 10 = 210.
        float x = in[0] - at[0] + target.getWidth() / 2f;
        float y = in[1] - at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap, which the list's item touch
        // listeners handle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A long press on a list row. */
    static void longPress(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        // getLeft and getTop are relative to the list, so the point lies inside the row, 10 pixels
        // below its top.
        float y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The looper clock advances a full second between DOWN and UP, so the long-press timeout
        // fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        // the row's change animation runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the join-membership dialog on screen, or null when none shows. */
    static String joinMemberDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are still showing count. The join-membership dialog is recognised
            // by its has_no_free_call view.
            TextView hint = d.isShowing() ? (TextView) d.findViewById(R.id.has_no_free_call) : null;
            if (hint != null) {
                return hint.getText().toString();
            }
        }
        return null;
    }

    static void closeDialogs() {
        // Dismisses every dialog shown so far, then idles so the dismissals take effect before the
        // next check.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        // Takes the latest popup window and fails if it is no longer showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** What the stand-in holds in one of its stores (read only; the app has no call to list call logs). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> serverHolds(String store) throws Exception {
        // Reads the server's private "stores" map and then the store's "rows" map by reflection.
        Field stores = StandIn.server.getClass().getDeclaredField("stores");
        stores.setAccessible(true);
        Object st = ((Map<String, Object>) stores.get(StandIn.server)).get(store);
        Field rows = st.getClass().getDeclaredField("rows");
        rows.setAccessible(true);
        // Copies the rows while holding the server's monitor, so callers get a snapshot list
        // rather than the live map.
        synchronized (StandIn.server) {
            return new ArrayList<>(((Map<String, Map<String, Object>>) rows.get(st)).values());
        }
    }

    /** The calls the stand-in has logged for the lead R2001 at 13800000001, with a start and an end. */
    static int callLogs() {
        int n = 0;
        try {
            for (Map<String, Object> log : serverHolds("log")) {
                // Counts only logs for lead R2001 at 13800000001 whose callTime and endTime are
                // not empty strings.
                if ("R2001".equals(log.get("resourceCustomerId")) && "13800000001".equals(log.get("contactInfo"))
                        && !"".equals(log.get("callTime")) && !"".equals(log.get("endTime"))) {
                    n++;
                }
            }
        } catch (Exception e) {
            // Wraps the reflection's checked exceptions, so callLogs can be used inside the
            // lambdas passed to waitUntil.
            throw new IllegalStateException(e);
        }
        return n;
    }

    /** The user's contact history as the server holds it, read through the app's API (a tag, called, copied, saved). */
    static List<HistoryContactBean.PageInfoBean.ListBean> history(String flags, String isCall, String isCopy, String isSave) {
        // Empty strings leave a filter unset. For example, history("", "true") asks only for
        // called leads, and history("", "", "true", "") only for copied ones.
        return RetrofitClient.getApi().getHistoryContact(ApiParams.buildParams("userId", AppUtils.getUserId(), "flags", flags,
                "isCall", isCall, "isCopy", isCopy, "isSave", isSave, "pageNo", "1", "pageSize", "20"))
                .toBlocking().first().data.getPageInfo().getList();
    }

    static List<HistoryContactBean.PageInfoBean.ListBean> history(String flags, String isCall) {
        return history(flags, isCall, "", "");
    }

    /** Buys the basic membership through the app's API; test code plays the payment provider's notice. */
    /** The address book is written once the user allows the app to read and write it. */
    static void allowContacts(Activity activity) {
        // Idles so the permission request posted by the save runs. Then it checks that exactly the
        // read and write contacts permissions were asked for, in that order.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                Arrays.asList(asked.requestedPermissions));
        // Grants both permissions and calls onRequestPermissionsResult directly with both granted,
        // which lets the contact writing go on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    static void becomeMember() {
        // Creates an order for BASE_MEMBER through the app's API. The first order held for the
        // user is then paid by TestBilling with its outTradeNo.
        RetrofitClient.getApi().getAliPayOrder(ApiParams.buildParams("userId", AppUtils.getUserId(), "goodsType", "BASE_MEMBER"))
                .toBlocking().first();
        TestBilling.pay(StandIn.server, TestBilling.orders(StandIn.server, AppUtils.getUserId()).get(0).get("outTradeNo").toString());
    }

    @Test
    public void browseShowsTheLeadsWithNumbersMaskedUnlessRecommended() {
        CommendClientFragment client = openFindCustomers("13914000001");
        // A new account sees all 8 leads.
        assertEquals("为您找到 8 条资源", client.mTv_find_resource.getText().toString());
        View recommended = row(client.mRecyclerView, 1);
        assertEquals("北京青禾软件有限公司", text(recommended, R.id.client_company));
        // The recommended first lead shows its full number and a call button.
        assertEquals("13800000001", text(recommended, R.id.client_phone));
        assertTrue(recommended.findViewById(R.id.client_call).isShown());
        View other = row(client.mRecyclerView, 2);
        assertEquals("上海澄川电子商务有限公司", text(other, R.id.client_company));
        // Other leads show a masked number and no call button.
        assertEquals("138****0002", text(other, R.id.client_phone));
        assertFalse(other.findViewById(R.id.client_call).isShown());

        // the unlock button in place of the call leads to membership
        tap(client.mRecyclerView, other.findViewById(R.id.client_unLock_btn));
        // getNextStartedActivity removes the intent from the queue and confirms that the unlock
        // button started JoinMemberActivity.
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinMemberActivity.class.getName(), join.getComponent().getClassName());
    }

    @Test
    public void filterByIndustryNarrowsTheListAndIsKeptOnTheServer() {
        CommendClientFragment client = openFindCustomers("13914000002");
        client.mTv_commend_industry.performClick();
        // The 200 ms gives the filter window time to show before its panel is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View panel = client.mFilterWindow.industryPanel;
        RecyclerView industries = panel.findViewById(R.id.filter_first_menu);
        RecyclerView details = panel.findViewById(R.id.filter_second_menu);
        View manufacturing = row(industries, 2);
        assertEquals("制造业", text(manufacturing, R.id.first_menu_item_tv));
        // Picking an industry fills the second menu, and the first detail row is then chosen
        // before confirming.
        tap(industries, manufacturing);
        tap(details, row(details, 0));
        panel.findViewById(R.id.filter_determine).performClick();
        // The manufacturing filter leaves 2 leads, and the count text changes once they arrive.
        StandIn.waitUntil(() -> client.mTv_find_resource.getText().toString().equals("为您找到 2 条资源"));
        StandIn.settle();
        assertEquals("机械制造", text(row(client.mRecyclerView, 1), R.id.client_industry));
        assertEquals("电子设备", text(row(client.mRecyclerView, 2), R.id.client_industry));
        // The server keeps the chosen industry as the first of the user's filter industry types.
        assertEquals("制造业", RetrofitClient.getApi().getFilter(ApiParams.buildParams("userId", AppUtils.getUserId()))
                .toBlocking().first().data.getIndustryTypes().get(0));
    }

    @Test
    public void searchSaveToContactsTagsAndMoreFiltersNeedMembership() {
        CommendClientFragment client = openFindCustomers("13914000003");
        // search
        find.mEt_commend_search.setText("青禾");
        // The search is refused with the membership dialog, and the count stays at 8, so no search
        // was sent.
        main.findViewById(R.id.tv_commend_search).performClick();
        assertEquals("开通会员后即可使用该功能", joinMemberDialog());
        closeDialogs();
        assertEquals("为您找到 8 条资源", client.mTv_find_resource.getText().toString());

        // save to the address book, from the menu
        find.mIv_commend_menu.performClick();
        // Item 2 of the drop menu is save-to-contacts. For a non-member it opens the dialog, and
        // the save bar stays hidden.
        shadowOf(find.mDropPopMenu.listView).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开通会员后即可使用保存到通讯录功能", joinMemberDialog());
        closeDialogs();
        assertFalse(find.mTv_commend_save.isShown());

        // the "more" filters
        client.mTv_commend_more.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("开通会员后即可使用该功能", joinMemberDialog());
        closeDialogs();

        // tag a lead from the long-press popup; copying the number is not offered
        View first = row(client.mRecyclerView, 1);
        longPress(client.mRecyclerView, first);
        // The row is looked up again after the long press instead of reusing the reference taken
        // before it.
        first = row(client.mRecyclerView, 1);
        assertTrue(first.findViewById(R.id.client_Popup).isShown());
        assertFalse(first.findViewById(R.id.client_popup_copyPhone).isShown());
        tap(client.mRecyclerView, first.findViewById(R.id.client_popup_followUp));
        assertEquals("开通会员后即可使用标记下次跟进功能", joinMemberDialog());
        // The refused tag left no contact history at all.
        assertTrue(history("", "").isEmpty());
    }

    @Test
    public void callARecommendedLeadDialsAndLogsTheCallAfterHangUp() throws Exception {
        CommendClientFragment client = openFindCustomers("13914000004");
        View first = row(client.mRecyclerView, 1);
        tap(client.mRecyclerView, first.findViewById(R.id.client_call));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The app dials directly with ACTION_CALL and the lead's full number.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        // The call is recorded in the user's history, as called, for lead R2001.
        StandIn.waitUntil(() -> history("", "true").size() == 1);
        assertEquals("R2001", history("", "true").get(0).getResCustomerId());

        // The log count before hang-up is kept, so only the log written by this call is counted.
        int logged = callLogs();
        TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        // Going off-hook and then idle is the hang-up that makes the app log the call with a start
        // and an end.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        StandIn.waitUntil(() -> callLogs() == logged + 1);

        // a later incoming call is not logged as another call to the lead
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "02088889999");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        StandIn.settle();
        assertEquals(logged + 1, callLogs());
    }

    @Test
    public void reportADataErrorOnALead() {
        CommendClientFragment client = openFindCustomers("13914000005");
        View second = row(client.mRecyclerView, 2);
        // The delete icon on the second lead opens the popup of data-error reasons.
        tap(client.mRecyclerView, second.findViewById(R.id.client_delete));
        View content = popup();
        RecyclerView reasons = content.findViewById(R.id.commend_item_popup_recyclerView);
        assertEquals("电话是空号", text(row(reasons, 0), R.id.feedback_item));
        View commit = content.findViewById(R.id.commend_item_popup_commit);

        // the first reason comes chosen; unchoosing it leaves nothing to send
        tap(reasons, row(reasons, 0).findViewById(R.id.feedback_item));
        assertFalse(commit.isEnabled());
        tap(reasons, row(reasons, 2).findViewById(R.id.feedback_item));
        assertTrue(commit.isEnabled());
        commit.performClick();
        // The server accepts the report and the app thanks the user with a toast.
        StandIn.waitUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void contactHistoryListsTheCalledLeadsByTag() {
        CommendClientFragment client = openFindCustomers("13914000006");
        // Calling the recommended lead first puts one entry into the contact history.
        tap(client.mRecyclerView, row(client.mRecyclerView, 1).findViewById(R.id.client_call));
        StandIn.waitUntil(() -> history("", "true").size() == 1);

        // Tab 1 of the find fragment is the contact history.
        find.mCommendTabLayout.getTitleView(1).performClick();
        CommendContactFragment contacts = find.mContactFragment;
        StandIn.waitUntil(() -> contacts.mCommendContactAdapter != null && contacts.mRecyclerView.getChildCount() > 1);
        StandIn.settle();
        assertEquals(1, contacts.mCommendContactAdapter.getItemCount());
        assertEquals("北京青禾软件有限公司", text(row(contacts.mRecyclerView, 1), R.id.client_company));

        // tagged "intended": none; not tagged and called: the one
        contacts.mFilter.performClick();
        View filter = popup();
        // Filtering by the intended tag shows the empty state, because nothing was tagged.
        filter.findViewById(R.id.filter_more_hasIntent).performClick();
        filter.findViewById(R.id.filter_determine).performClick();
        StandIn.waitUntil(() -> contacts.mHistoryContactNoData.isShown());
        contacts.mFilter.performClick();
        filter = popup();
        // Filtering for no tag and called brings back the one called lead.
        filter.findViewById(R.id.filter_more_no).performClick();
        filter.findViewById(R.id.filter_more_isCall).performClick();
        filter.findViewById(R.id.filter_determine).performClick();
        StandIn.waitUntil(() -> contacts.mRecyclerView.isShown() && contacts.mRecyclerView.getChildCount() > 1);
        StandIn.settle();
        assertEquals(1, contacts.mCommendContactAdapter.getItemCount());

        // a row opens the lead's detail
        tap(contacts.mRecyclerView, row(contacts.mRecyclerView, 1).findViewById(R.id.client_item_view));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R2001", detail.getStringExtra("customerId"));
    }

    @Test
    public void scrollingToTheEndShowsTheServersTips() {
        CommendClientFragment client = openFindCustomers("13914000007");
        assertFalse(find.mCommendTips.isShown());
        // The target position equals the item count, one past the last index, so the list scrolls
        // to its very end.
        client.mRecyclerView.smoothScrollToPosition(client.mCommendListAdapter.getItemCount());
        StandIn.waitUntil(() -> find.mCommendTips.isShown());
        assertEquals("设置筛选条件，发现更精准的客户", find.mCommendTipsText.getText().toString());
    }

    @Test
    public void aMemberSeesTheNumbersCopiesTagsAndSavesLeadsToTheAddressBook() {
        // Runs as a member, so numbers show in full and the member-only actions work.
        CommendClientFragment client = openFindCustomers("13914000009", true);
        RecyclerView list = client.mRecyclerView;
        View second = row(list, 2);
        assertEquals("13800000002", text(second, R.id.client_phone));
        assertTrue(second.findViewById(R.id.client_call).isShown());

        // copy the number, from the long-press popup
        longPress(list, second);
        // Copying puts the full number on the system clipboard, shows a toast and records a copied
        // history entry.
        tap(list, row(list, 2).findViewById(R.id.client_popup_copyPhone));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("号码已复制", ShadowToast.getTextOfLatestToast());
        StandIn.waitUntil(() -> history("", "", "true", "").size() == 1);

        // mark it "intended", then again
        longPress(list, row(list, 2));
        // The first intended tag is stored for R2002 under the tag value the history call is
        // given.
        tap(list, row(list, 2).findViewById(R.id.client_popup_hasIntent));
        StandIn.waitUntil(() -> "已标记为有意向".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("R2002", history("529", "").get(0).getResCustomerId());
        longPress(list, row(list, 2));
        // Tagging the same lead twice is refused with the duplicate-operation toast.
        tap(list, row(list, 2).findViewById(R.id.client_popup_hasIntent));
        StandIn.waitUntil(() -> "已经标记为\"有意向\"，请勿重复操作".equals(ShadowToast.getTextOfLatestToast()));

        // choose two and save them to the phone's address book
        find.mIv_commend_menu.performClick();
        shadowOf(find.mDropPopMenu.listView).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find.mTv_commend_save.isShown());
        // Each checkbox tap adds that lead to mContactList, so two taps give 2.
        tap(list, row(list, 1).findViewById(R.id.rl_client_check));
        tap(list, row(list, 2).findViewById(R.id.rl_client_check));
        assertEquals(2, find.mContactList.size());
        ShadowContentResolver contacts = shadowOf(main.getContentResolver());
        // An empty RoboCursor becomes the answer to every query on the resolver during the save.
        contacts.setCursor(new RoboCursor());
        find.mTv_commend_save.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定将选中的2个联系人保存到通讯录吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming asks for the contacts permissions, and allowContacts grants them.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        allowContacts(main);
        StandIn.waitUntil(() -> "已成功保存2个联系人".equals(ShadowToast.getTextOfLatestToast()));
        List<String> written = new ArrayList<>();
        // Each insert is recorded as URI, mimetype and data1, so the name, phone and organisation
        // rows can be checked.
        for (ShadowContentResolver.InsertStatement insert : contacts.getInsertStatements()) {
            written.add(insert.getUri() + " " + insert.getContentValues().getAsString("mimetype") + " " + insert.getContentValues().getAsString("data1"));
        }
        assertTrue(written.toString(), written.contains("content://com.android.contacts/data vnd.android.cursor.item/name 王明"));
        assertTrue(written.toString(), written.contains("content://com.android.contacts/data vnd.android.cursor.item/phone_v2 13800000002"));
        assertTrue(written.toString(), written.contains("content://com.android.contacts/data vnd.android.cursor.item/organization 上海澄川电子商务有限公司"));
        assertFalse(find.mTv_commend_save.isShown());
        // Both saved leads are recorded as saved in the history.
        StandIn.waitUntil(() -> history("", "", "", "true").size() == 2);
    }

    @Test
    public void aMemberFiltersByCapitalAndEmail() {
        CommendClientFragment client = openFindCustomers("13914000010", true);
        client.mTv_commend_more.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View more = client.mFilterWindow.morePanel;
        ViewGroup capitals = more.findViewById(R.id.filter_more_capitalList_flowLayout);
        // The fourth capital chip is 1000万以上. Choosing it together with has-email leaves 2 leads.
        assertEquals("1000万以上", ((TextView) capitals.getChildAt(3)).getText().toString());
        capitals.getChildAt(3).performClick();
        more.findViewById(R.id.filter_hasEmail).performClick();
        more.findViewById(R.id.filter_determine).performClick();
        StandIn.waitUntil(() -> client.mTv_find_resource.getText().toString().equals("为您找到 2 条资源"));
        StandIn.settle();
        assertEquals("上海澄川电子商务有限公司", text(row(client.mRecyclerView, 1), R.id.client_company));
        assertEquals("杭州素禾食品有限公司", text(row(client.mRecyclerView, 2), R.id.client_company));
    }

    @Test
    public void theCrmListOfPotentialCustomersShowsTheSameLeads() {
        StandIn.signUp("13914000008");
        StandIn.reloadSession();
        // The intent's type asks CustomerActivity for the potential-customer list.
        Intent intent = new Intent(MyApplication.mContext, CustomerActivity.class).setType(CustomerActivity.POTENTIAL_CUSTOMERS);
        CustomerActivity screen = (CustomerActivity) StandIn.start(intent);
        PotentialCustomersFragment list = (PotentialCustomersFragment) screen.getSupportFragmentManager().getFragments().get(0);
        StandIn.waitUntil(() -> list.mCustomerListAdapter != null);
        assertEquals("为您找到 8 条资源", list.mTv_find_resource.getText().toString());
        StandIn.settle();
        // The CRM list shows the same leads as the find tab. The second lead's full number
        // 13800000002 does not appear, so it stays masked for a non-member.
        List<String> texts = StandIn.texts(screen);
        assertTrue(texts.toString(), texts.contains("北京青禾软件有限公司") && texts.contains("上海澄川电子商务有限公司"));
        assertFalse(texts.toString(), texts.contains("13800000002"));
    }
}
