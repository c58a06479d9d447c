/*
 * Robolectric tests drive membership purchase, ticket top-ups and their record screens through the
 * real activities, against a test server whose orders are read back through TestBilling. Each test
 * signs in a fresh mobile number, reaches a screen from the Me tab or by intent, and taps through
 * it. Private helpers then check both sides: the UI through views, toasts and dialogs, and the
 * server through blocking API calls. The meTab, membership and topUp helpers set the main and
 * userId fields, so the order and server helpers work only after one of them or signIn has run.
 */
package com.calvilor.foxsaasapp;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.MemberRecordsActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;
import stubs.server.TestBilling;

import static com.calvilor.foxsaasapp.CustomerJobsTest.await;
import static com.calvilor.foxsaasapp.CustomerJobsTest.signIn;
import static com.calvilor.foxsaasapp.CustomerJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Membership (personal, or a team with a seat count), ticket top-ups, their payment and their records,
 * from the Me tab and by their intents. Payment ends unpaid here: the Alipay stand-in answers "not
 * paid", WeChat has no client, and the server records orders and finds none paid. Only the WeChat case
 * marks an order paid, by test code alone (TestBilling), to show what the app does once the server says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MembershipJobsTest {

    /**
     * Main activity holding the Me tab, set by meTab; meView and StandIn.follow(main) depend on
     * it.
     */
    private MainActivity main;
    /**
     * Id returned by signIn, used as the userId parameter of every server query, so those queries
     * see only this test's account.
     */
    private String userId;

    @Before
    public void freshProcess() throws Exception {
        // Static fields on the fragment and activities outlive a single test, so they are cleared
        // here along with the process reset. Otherwise a card, invite URL or order number from an
        // earlier test could satisfy this test's awaits.
        CustomerJobsTest.newProcess();
        MeFragment.mInfoDetailBean = null;
        MeFragment.mInviteUrl = null;
        JoinMemberActivity.mOrderStr = null;
        RechargeActivity.mOrderStr = null;
    }

    // ---- steps ----

    /** A new account on Main's Me tab, its card loaded. */
    private MeFragment meTab(String mobile) {
        // Signing in first sets userId before any screen loads, so the Me card is fetched for this
        // account.
        userId = signIn(mobile);
        // One-slot array used as an out-parameter: AccountJobsTest.meTab fills it with the
        // MainActivity it builds and returns the fragment.
        MainActivity[] holder = new MainActivity[1];
        MeFragment me = AccountJobsTest.meTab(holder);
        main = holder[0];
        return me;
    }

    /** Me → personal (rl_menber) or team (rl_group_member) membership, its packages loaded. */
    private JoinMemberActivity membership(String mobile, int entry) {
        MeFragment me = meTab(mobile);
        // The entry id picks the flavour: personal and team membership open the same
        // JoinMemberActivity, and the screen's texts show which one was chosen.
        tap(me.getView().findViewById(entry));
        JoinMemberActivity join = (JoinMemberActivity) StandIn.follow(main);
        // The adapter is assigned only once the packages have arrived from the server, so waiting
        // on it means the price list exists; settle then lets the rows bind.
        await(() -> join.mAdapter != null);
        settle();
        return join;
    }

    /** Me → ticket balance: the top-up screen with its prices loaded. */
    private RechargeActivity topUp(String mobile) {
        MeFragment me = meTab(mobile);
        tap(me.getView().findViewById(R.id.me_rlTicketBalance));
        RechargeActivity recharge = (RechargeActivity) StandIn.follow(main);
        // Same pattern as membership: a non-null adapter means the ticket prices came back.
        await(() -> recharge.mAdapter != null);
        settle();
        return recharge;
    }

    private static void settle() {
        // Runs main-looper work posted within the next 300 ms, such as adapter layout and
        // total-price updates, which taps leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The device has this app (the payers' apps are checked for before paying). */
    private static void installed(String packageName) {
        // Registers a minimal package with the shadow package manager. Without this, the pay
        // buttons stop at the not-installed toasts, as payingNeedsAnAmountAndThePayersApp checks.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(MyApplication.mContext.getPackageManager()).installPackage(info);
    }

    /** The list row whose view of that id shows the text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only children the RecyclerView has laid out are searched. The class's tall h1000dp
        // screen leaves room for the short lists here.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            // contentEquals compares a CharSequence label, which may be styled, by its characters.
            if (label != null && text.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        // Fails the test with the missing text rather than returning null.
        throw new AssertionError("no row " + text);
    }

    /**
     * Texts of the given view in child order, skipping children that lack it. Tests compare the
     * result with an exact list, so row order matters.
     */
    private static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null) {
                out.add(label.getText().toString());
            }
        }
        return out;
    }

    private List<Map<String, Object>> orders() {
        // The tests expect get(0) to be the newest order. In the ticket test, the WeChat order
        // placed after the Alipay one is read back at index 0.
        return TestBilling.orders(StandIn.server, userId);
    }

    private int serverVipStatus() {
        // Blocking call to the same API the app uses, so the check reflects the server and not the
        // app's cached state. The tests expect 0 for a new account and 1 after a paid order.
        return RetrofitClient.getApi().getUserInfoDetail(ApiParams.buildParams("userId", userId)).toBlocking().first()
                .data.getVipStatus();
    }

    private int serverTickets() {
        return RetrofitClient.getApi().getUserTicket(ApiParams.buildParams("userId", userId)).toBlocking().first()
                .data.getUsefulTicket();
    }

    /** The success dialog of a paid membership, if one shows. */
    private static boolean successShown() {
        // Earlier dialogs stay in the shown list after closing, so each is checked for isShowing
        // as well as for the success layout.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.join_successful) != null) {
                return true;
            }
        }
        return false;
    }

    /** WeChat's client returns to the app with the pay result, as the SDK hands it to its entry screen. */
    private static void weChatAnswers(int errCode) {
        // A fresh entry activity per answer, as the client would launch it; onResp then receives
        // the result code directly.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // The tests use 0 for a payment the client reports done and -2 for one cancelled in the
        // client.
        resp.errCode = errCode;
        entry.onResp(resp);
        // The entry screen must close itself after handing on the result, or it would stay over
        // the payment screen.
        assertTrue(entry.isFinishing());
    }

    // ---- jobs ----

    @Test
    public void personalMembershipIsOrderedWithAlipayAndStaysUnpaid() {
        JoinMemberActivity join = membership("13922000001", R.id.rl_menber);
        List<String> shown = StandIn.texts(join);
        assertTrue(shown.contains("升级会员"));
        assertTrue(shown.contains("个人会员"));
        assertTrue(shown.contains("免费用户"));
        RecyclerView packages = join.mRv_member_level_container;
        // Three packages in server order. The starting total of 499 matches the preselected
        // package, and the order in the WeChat test is for that same 499.00.
        assertEquals(List.of("入门会员 1个月", "基础会员 6个月", "超级会员 12个月"), column(packages, R.id.tv_member_item_name));
        assertEquals("合计：499元", join.mMember_payment_amount.getText().toString());

        // the benefits, from the toolbar
        tap(join.findViewById(R.id.white_toolbar_tvRight));
        // The benefits open in a PopupWindow, so they are found through the application shadow
        // rather than the activity.
        PopupWindow benefits = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(benefits.isShowing());
        WebView page = benefits.getContentView().findViewById(R.id.wv_member_privilege);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("查看潜在客户联系人手机号"));
        tap(benefits.getContentView().findViewById(R.id.tv_member_privilege_ok));
        assertFalse(benefits.isShowing());

        tap(row(packages, R.id.tv_member_item_name, "超级会员 12个月"));
        settle();
        // Picking the 12-month package replaces the total, 499 becoming 899, rather than adding to
        // it.
        assertEquals("合计：899元", join.mMember_payment_amount.getText().toString());

        installed("com.eg.android.AlipayGphone");
        tap(join.mMemberAliPay);
        tap(join.mMemberPayBtn);
        // The failure toast is the only sign that the Alipay step ended; the order is inspected
        // only after it appears.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> order = orders().get(0);
        assertEquals("SUPER_MEMBER", order.get("goodsType"));
        assertEquals("899.00", order.get("totalAmount"));
        assertEquals("ALIPAY", order.get("payType"));
        // A personal order carries an empty seat count, not a missing one.
        assertEquals("", order.get("teamPersonNum"));
        assertEquals("WAIT_PAY", order.get("status"));
        assertFalse(successShown());
        // An unpaid order changes nothing: no success dialog, no local member flag, server status
        // 0 and the upgrade title still shown.
        assertFalse(AppUtils.isMember());
        assertEquals(0, serverVipStatus());
        assertTrue(StandIn.texts(join).contains("升级会员"));
    }

    @Test
    public void teamMembershipIsPricedBySeatsAndOrderedForThem() {
        JoinMemberActivity join = membership("13922000002", R.id.rl_group_member);
        assertTrue(StandIn.texts(join).contains("团队会员"));
        assertEquals("团队会员名额由管理员分配", join.mTv_member_introduction.getText().toString());
        View team = row(join.mRv_member_level_container, R.id.tv_member_item_name, "团队会员 12个月（5人）");
        TextView seats = team.findViewById(R.id.tv_member_item_count);
        assertEquals("5人", seats.getText().toString());
        // The team package starts at five seats, and 6000 for 5 gives 1200 per seat, the unit the
        // later totals follow.
        assertEquals("合计：6000元", join.mMember_payment_amount.getText().toString());

        tap(team.findViewById(R.id.btn_member_item_plus));
        tap(team.findViewById(R.id.btn_member_item_plus));
        assertEquals("7人", seats.getText().toString());
        // Two extra seats give 7 × 1200 = 8400.
        assertEquals("合计：8400元", join.mMember_payment_amount.getText().toString());
        // never fewer than five seats
        for (int i = 0; i < 3; i++) {
            // Three taps from seven would reach four. The count stops at five, so the third tap
            // leaves 5 and 6000.
            tap(team.findViewById(R.id.btn_member_item_less));
        }
        assertEquals("5人", seats.getText().toString());
        assertEquals("合计：6000元", join.mMember_payment_amount.getText().toString());
        // One more seat before paying, so the order should carry 6 seats and 6 × 1200 = 7200.00.
        tap(team.findViewById(R.id.btn_member_item_plus));

        installed("com.eg.android.AlipayGphone");
        // Team membership uses its own Alipay radio button, mMemberAliPayRadioButton, where the
        // personal test taps mMemberAliPay.
        tap(join.mMemberAliPayRadioButton);
        tap(join.mMemberPayBtn);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = orders().get(0);
        assertEquals("TEAM_MEMBER", order.get("goodsType"));
        assertEquals("6", order.get("teamPersonNum"));
        assertEquals("7200.00", order.get("totalAmount"));
        assertEquals("WAIT_PAY", order.get("status"));
    }

    @Test
    public void weChatPaymentIsCheckedWithTheServerAndOnlyAPaidOrderMakesAMember() {
        installed("com.tencent.mm");
        JoinMemberActivity join = membership("13922000003", R.id.rl_menber);

        // WeChat is the default; its client reports the payment done, but the server has no payment
        tap(join.mMemberPayBtn);
        // The order number is set only once the server has answered the WeChat order request. The
        // test reads it back as the order's outTradeNo.
        await(() -> JoinMemberActivity.getOrderStr() != null);
        Map<String, Object> order = orders().get(0);
        assertEquals(order.get("outTradeNo"), JoinMemberActivity.getOrderStr());
        assertEquals("WEIXIN", order.get("payType"));
        assertEquals("499.00", order.get("totalAmount"));
        // A success code from the client alone is not enough. The app asks the server, which has
        // no payment, so no dialog and no membership follow.
        weChatAnswers(0);
        StandIn.settle();
        assertFalse(successShown());
        assertFalse(AppUtils.isMember());

        // cancelled in WeChat
        tap(join.mMemberPayBtn);
        await(() -> JoinMemberActivity.getOrderStr() != null);
        weChatAnswers(-2);
        // A cancel code shows the failure toast straight away, with no need to settle.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(successShown());

        // once the order is paid (test code plays the provider's notice), the server says so and the app shows it
        tap(join.mMemberPayBtn);
        await(() -> JoinMemberActivity.getOrderStr() != null);
        // Marking this third order paid on the server before the client answers lets the app's
        // check find it paid.
        TestBilling.pay(StandIn.server, JoinMemberActivity.getOrderStr());
        weChatAnswers(0);
        await(MembershipJobsTest::successShown);
        assertTrue(AppUtils.isMember());
        assertEquals(1, serverVipStatus());
        // Each tap of the pay button placed a new order, so the two unpaid ones remain beside the
        // paid one.
        assertEquals(3, orders().size());

        // closing the success dialog leaves the screen; Me reloads and now offers renewal
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Closing the success dialog finishes JoinMemberActivity.
        assertTrue(join.isFinishing());
        // Page 4 of the home pager is the Me tab. After membership it reloads its card, and the
        // status text switches to the renewal label.
        MeFragment me = (MeFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).getItem(4);
        await(() -> "续费".contentEquals(me.mTvMenberStatus.getText()));
        tap(meView(R.id.rl_menber));
        JoinMemberActivity renew = (JoinMemberActivity) StandIn.follow(main);
        // The same membership entry now opens the screen with the renewal title.
        assertTrue(StandIn.texts(renew).contains("续费会员"));
    }

    @Test
    public void payingNeedsAnAmountAndThePayersApp() {
        RechargeActivity recharge = topUp("13922000004");
        // the preselected amount tapped again is let go
        tap(row(recharge.mRecyclerView, R.id.ticket_item_tvAmount, "120点券"));
        tap(recharge.findViewById(R.id.recharge_tvPayBtn));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        tap(row(recharge.mRecyclerView, R.id.ticket_item_tvAmount, "55点券"));
        tap(recharge.findViewById(R.id.recharge_tvPayBtn));
        // WeChat is checked first because it is the default payer. No client is installed in this
        // test, so each payer stops at its not-installed toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        tap(recharge.mRlAliPay);
        tap(recharge.findViewById(R.id.recharge_tvPayBtn));
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        // Finishing the top-up screen returns to Main, whose Me tab opens membership without a
        // second sign-in.
        recharge.finish();

        tap(meView(R.id.rl_menber));
        JoinMemberActivity join = (JoinMemberActivity) StandIn.follow(main);
        await(() -> join.mAdapter != null);
        settle();
        tap(join.mMemberPayBtn);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        tap(join.mMemberAliPay);
        tap(join.mMemberPayBtn);
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        // No order reaches the server when the payer's app is missing, since the check comes
        // before the order request.
        assertTrue(orders().isEmpty());
    }

    private View meView(int id) {
        // Looks up the view on page 4, the Me tab, of the home pager held by main.
        return ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).getItem(4).getView().findViewById(id);
    }

    @Test
    public void theJoinDialogOfAMemberOnlyFeatureLeadsToMembership() {
        signIn("13922000005");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 3 of the bottom navigation and page 3 of the pager are the customer-finding tab.
        main.mMainBottomNavigation.setCurrentItem(3);
        FindCustomersFragment find = (FindCustomersFragment) ((MainActivity.HomePagerAdapter) main.mMainViewPager.getAdapter()).getItem(3);
        settle();
        find.mIv_commend_menu.performClick();
        // Menu item 2 is the save-to-contacts action, which the app blocks for non-members with a
        // join dialog.
        shadowOf(find.mDropPopMenu.listView).performItemClick(2);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("开通会员后即可使用保存到通讯录功能",
                ((TextView) dialog.findViewById(R.id.has_no_free_call)).getText().toString());

        tap(dialog.findViewById(R.id.btn_join));
        // Tapping join closes the dialog and starts JoinMemberActivity with the source extra set
        // to home.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinMemberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("source"));
        // The recorded intent is only captured, not run, so it is started explicitly here.
        JoinMemberActivity join = (JoinMemberActivity) StandIn.start(next);
        await(() -> join.mAdapter != null);
        // Reaching membership from the dialog shows the same three packages as the Me route.
        assertEquals(3, join.mAdapter.getItemCount());
    }

    @Test
    public void ticketTopUpIsOrderedWithAlipayAndStaysUnpaid() {
        RechargeActivity recharge = topUp("13922000006");
        assertEquals("0点券", recharge.mMyBalance.getText().toString());
        // Ticket amounts and prices differ: 55 tickets cost 50 and 120 cost 100. The goods type
        // follows the price, so TICKET_50 buys 55.
        assertEquals(List.of("10点券", "55点券", "120点券"), column(recharge.mRecyclerView, R.id.ticket_item_tvAmount));
        assertEquals(List.of("￥10", "￥50", "￥100"), column(recharge.mRecyclerView, R.id.ticket_item_tvPrice));
        assertEquals("TICKET_100", recharge.mTicketType);

        tap(row(recharge.mRecyclerView, R.id.ticket_item_tvAmount, "55点券"));
        assertEquals("TICKET_50", recharge.mTicketType);
        installed("com.eg.android.AlipayGphone");
        tap(recharge.mRlAliPay);
        tap(recharge.findViewById(R.id.recharge_tvPayBtn));
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> order = orders().get(0);
        assertEquals("TICKET_50", order.get("goodsType"));
        assertEquals("50.00", order.get("totalAmount"));
        assertEquals("WAIT_PAY", order.get("status"));
        // The Alipay order stays WAIT_PAY, so the balance stays 0.
        assertEquals("0点券", recharge.mMyBalance.getText().toString());

        // by WeChat: its client reports the payment done, the server has none
        installed("com.tencent.mm");
        tap(recharge.mRlWeChat);
        tap(recharge.findViewById(R.id.recharge_tvPayBtn));
        await(() -> RechargeActivity.getOrderStr() != null);
        assertEquals("WEIXIN", orders().get(0).get("payType"));
        weChatAnswers(0);
        StandIn.settle();
        assertEquals("0点券", recharge.mMyBalance.getText().toString());
        // The client's success code does not change the balance, locally or on the server.
        assertEquals(0, serverTickets());
    }

    @Test
    public void topUpHistoryIsEmptyAtFirstThenPagesThroughTheRecords() {
        RechargeActivity recharge = topUp("13922000007");
        tap(recharge.findViewById(R.id.recharge_record));
        RechargeRecordActivity records = (RechargeRecordActivity) StandIn.follow(recharge);
        await(() -> records.mAdapter != null);
        // A new account has no records, so the empty view and its message show.
        assertTrue(records.mEmptyView.isShown());
        assertEquals("暂无点券记录", records.mEmptyTv.getText().toString());

        // 21 top-ups, paid (by test code, as the provider's notice would)
        for (int i = 0; i < 21; i++) {
            // Orders are placed through the API directly, not the UI. Each is paid at once, so
            // orders().get(0) is always the order just placed.
            String tradeNo = RetrofitClient.getApi().getAliPayOrder(ApiParams.buildParams("userId", userId,
                    "goodsType", "TICKET_10")).toBlocking().first().data;
            TestBilling.pay(StandIn.server, orders().get(0).get("outTradeNo").toString());
            // The value returned for the Alipay order contains the server's trade number.
            assertTrue(tradeNo.contains(orders().get(0).get("outTradeNo").toString()));
        }
        records.finish();
        // Reopening the record screen reloads it; the earlier instance has been finished.
        tap(recharge.findViewById(R.id.recharge_record));
        RechargeRecordActivity history = (RechargeRecordActivity) StandIn.follow(recharge);
        await(() -> history.mAdapter != null);
        settle();
        // The first load holds 20 of the 21 records, so the list is paged.
        assertEquals(20, history.mList.size());
        assertFalse(history.mEmptyView.isShown());
        View first = history.mRecyclerView.getChildAt(1);
        assertEquals("点券充值", ((TextView) first.findViewById(R.id.record_item_tvContent)).getText().toString());
        // Each TICKET_10 top-up is recorded as +10.
        assertEquals("+10", ((TextView) first.findViewById(R.id.record_item_tvCount)).getText().toString());

        history.mRecyclerView.smoothScrollToPosition(history.mRecyclerView.getAdapter().getItemCount() - 1);
        // Scrolling to the last row lets the list ask for the next page. Three seconds of looper
        // time lets the scroll and the request run before the await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> history.mList.size() == 21);
        // 21 paid top-ups of 10 give 210 tickets on the server.
        assertEquals(210, serverTickets());
    }

    @Test
    public void membershipRecordsShowTheBenefitsAndWhatWasPaid() {
        userId = signIn("13922000008");
        MemberRecordsActivity records = (MemberRecordsActivity) StandIn.start(
                new Intent(MyApplication.mContext, MemberRecordsActivity.class));
        await(() -> records.mQuickListAdapter != null);
        assertTrue(StandIn.texts(records).contains("会员记录"));
        assertTrue(shadowOf(records.mWvMenberRecords).getLastLoadData().data.contains("查看潜在客户联系人手机号"));
        // With no paid membership, the expiry text is empty and the paid list has no rows.
        assertEquals("", records.mTvVipExpirationDate.getText().toString());
        assertEquals(0, records.mLvPaidRecords.getAdapter().getCount());

        tap(records.findViewById(R.id.btn_join_member));
        Intent join = shadowOf(records).getNextStartedActivity();
        assertEquals(JoinMemberActivity.class.getName(), join.getComponent().getClassName());
        // From the records screen, join starts membership with the source extra set to me.
        assertEquals("me", join.getStringExtra("source"));

        // a membership paid (test code plays the provider's notice): its record and expiry show
        RetrofitClient.getApi().getAliPayOrder(ApiParams.buildParams("userId", userId, "goodsType", "BASE_MEMBER"))
                .toBlocking().first();
        // A BASE_MEMBER order is placed through the API and marked paid, and the records screen is
        // then opened afresh to load it.
        TestBilling.pay(StandIn.server, orders().get(0).get("outTradeNo").toString());
        MemberRecordsActivity again = (MemberRecordsActivity) StandIn.start(
                new Intent(MyApplication.mContext, MemberRecordsActivity.class));
        await(() -> again.mQuickListAdapter != null);
        // The expiry now shows as a year-month-day date, and the paid list has one row.
        assertTrue(again.mTvVipExpirationDate.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(1, again.mLvPaidRecords.getAdapter().getCount());
    }
}
