/*
 * Robolectric tests exercise a lead's detail screen: they sign up accounts, open
 * CustomerDetailActivity with a customerId extra, and tap the header's views, the title bar's menu
 * and the remark popups. The shared helpers for dialogs, popups, rows and the server's history
 * come from FindCustomersJobsTest, and the view search comes from ContactJobsTest. Server state is
 * read back with blocking Retrofit calls: remarks through loadMoreRemark, tagging and call records
 * through history(). Between member-only actions the tests close the open dialogs before starting
 * the next action.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.CustomerRemarkBean;
import com.calvilor.foxsaasapp.model.LoadMoreRemarkBean;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitClient;
import app.ui.listener.CustomerMoreMenuClickListener;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.FindCustomersJobsTest.closeDialogs;
import static com.calvilor.foxsaasapp.FindCustomersJobsTest.history;
import static com.calvilor.foxsaasapp.FindCustomersJobsTest.joinMemberDialog;
import static com.calvilor.foxsaasapp.FindCustomersJobsTest.popup;
import static com.calvilor.foxsaasapp.FindCustomersJobsTest.row;
import static com.calvilor.foxsaasapp.FindCustomersJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A potential customer's detail (CustomerDetailActivity, /resource/detail, jobs.md §B3): call, copy, tags,
 * save to contacts and the remarks (add, edit, delete in AddRemarkActivity and the remark's popup, load more).
 * The account is not a member: a lead's numbers stay masked unless it is recommended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CustomerDetailJobsTest {

    @Before
    public void freshProcess() {
        // Runs before every test, so each one starts from a freshly reloaded StandIn session.
        StandIn.reloadSession();
    }

    private static CustomerDetailActivity open(String mobile, String leadId) {
        // The sign-up and the session reload come before show(), so the detail screen loads as the
        // new account.
        StandIn.signUp(mobile);
        StandIn.reloadSession();
        return show(leadId);
    }

    private static CustomerDetailActivity show(String leadId) {
        CustomerDetailActivity detail = (CustomerDetailActivity) StandIn.start(
                new Intent(MyApplication.mContext, CustomerDetailActivity.class).putExtra("customerId", leadId));
        // Waits until the lead's data has arrived, because the header and the remark list are
        // filled from mData.
        StandIn.waitUntil(() -> detail.mData != null);
        return detail;
    }

    private static String text(View parent, int id) {
        // The cast throws if the id is not a TextView, and a missing id gives a
        // NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The view of a screen that carries the given kind of click listener (the title bar's icons have no id). */
    private static View withListener(Activity screen, Class<?> listener) {
        // Walks the whole decor view tree and keeps the view whose click listener is an instance
        // of the given class.
        return ContactJobsTest.find(screen.getWindow().getDecorView(), v -> listener.isInstance(shadowOf(v).getOnClickListener()));
    }

    private static List<CustomerRemarkBean> serverRemarks(String leadId) {
        // Reads page 1 with a page size of 20, which is more than any test here stores (at most 4
        // remarks).
        LoadMoreRemarkBean page = RetrofitClient.getApi().loadMoreRemark(ApiParams.buildParams("userId", AppUtils.getUserId(),
                "customerId", leadId, "pageNo", "1", "pageSize", "20")).toBlocking().first().data;
        return page.getList();
    }

    @Test
    public void aLeadsNumbersStayMaskedAndItsMemberOnlyActionsShowTheJoinDialog() {
        // R2002 is not a recommended lead, so a non-member sees its numbers with the middle digits
        // masked, for example "021 **** 0002".
        CustomerDetailActivity detail = open("13914000101", "R2002");
        View header = detail.mHeaderHolder.rootView;
        assertEquals("上海澄川电子商务有限公司", text(header, R.id.tv_company));
        assertEquals("李静", text(header, R.id.tv_name));
        assertEquals("021 **** 0002", text(header, R.id.tv_phone));
        assertEquals("138 **** 0002", text(header, R.id.tv_contact_phone));
        assertTrue(detail.mJoinMemberRl.isShown());

        // call: the server answers that the number is for members
        header.findViewById(R.id.tv_phone).performClick();
        // The call first asks the server, so the member-only dialog appears only after that
        // answer.
        StandIn.waitUntil(() -> joinMemberDialog() != null);
        assertEquals(detail.getString(R.string.has_no_free_call), joinMemberDialog());
        // No dialing activity was started for the refused call.
        assertNull(shadowOf(detail).getNextStartedActivity());
        closeDialogs();

        // copy
        header.findViewById(R.id.iv_copy).performClick();
        StandIn.waitUntil(() -> joinMemberDialog() != null);
        assertEquals("开通会员后即可使用复制号码功能", joinMemberDialog());
        // The refused copy leaves the clipboard empty.
        assertFalse(((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
        closeDialogs();

        // tag
        header.findViewById(R.id.ll_next).performClick();
        // Checked at once without a wait; only the dialog's opening words are compared.
        assertTrue(joinMemberDialog().startsWith("开通会员后即可使用"));
        closeDialogs();

        // save to the address book, from the title bar's menu
        withListener(detail, CustomerMoreMenuClickListener.class).performClick();
        popup().findViewById(R.id.save_to_address_book).performClick();
        assertEquals("开通会员后即可使用保存到通讯录功能", joinMemberDialog());
        closeDialogs();

        // the bar at the bottom leads to membership
        detail.mJoinMember.performClick();
        Intent join = shadowOf(detail).getNextStartedActivity();
        assertEquals(JoinMemberActivity.class.getName(), join.getComponent().getClassName());
        // The membership screen is told it was opened from the customer detail.
        assertEquals("customerDetail", join.getStringExtra("source"));
        // None of the refused actions left an entry in the server's history.
        assertTrue(history("", "").isEmpty());
    }

    @Test
    public void aMemberSeesTheNumbersCopiesTagsAndSavesTheLeadToTheAddressBook() {
        StandIn.signUp("13914000106");
        StandIn.reloadSession();
        // Membership is granted on the server, but the app only learns of it when the
        // find-customers tab's list loads.
        FindCustomersJobsTest.becomeMember();
        // the find-customers tab's list brings the membership to the app, as it does before a detail opens
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mMainBottomNavigation.setCurrentItem(3);
        StandIn.waitUntil(AppUtils::isMember);
        CustomerDetailActivity detail = show("R2002");
        View header = detail.mHeaderHolder.rootView;
        // As a member, the same lead's numbers are shown in full.
        assertEquals("021 6000 0002", text(header, R.id.tv_phone));
        assertEquals("138 0000 0002", text(header, R.id.tv_contact_phone));
        assertFalse(detail.mJoinMemberRl.isShown());

        // copy
        header.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        StandIn.waitUntil(clipboard::hasPrimaryClip);
        // The copied text drops the spaces shown on screen: "021 6000 0002" becomes "02160000002".
        assertEquals("02160000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // tag "intended", then change it to "follow up"
        header.findViewById(R.id.ll_intention).performClick();
        StandIn.waitUntil(() -> "已标记为有意向".equals(ShadowToast.getTextOfLatestToast()));
        // Once the intention tag has been set, its button is disabled so the same tag cannot be
        // sent twice.
        assertFalse(header.findViewById(R.id.ll_intention).isEnabled());
        header.findViewById(R.id.ll_next).performClick();
        StandIn.waitUntil(() -> "已标记为待跟进".equals(ShadowToast.getTextOfLatestToast()));
        // The history filtered by "531" must list R2002 first after the change to follow up.
        assertEquals("R2002", history("531", "").get(0).getResCustomerId());

        // save to the address book, from the title bar's menu
        ShadowContentResolver contacts = shadowOf(detail.getContentResolver());
        // Every query on the resolver now returns an empty RoboCursor, so any lookup the save
        // makes finds no existing contact.
        contacts.setCursor(new RoboCursor());
        withListener(detail, CustomerMoreMenuClickListener.class).performClick();
        popup().findViewById(R.id.save_to_address_book).performClick();
        assertEquals("已保存到通讯录", ShadowToast.getTextOfLatestToast());
        List<String> written = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : contacts.getInsertStatements()) {
            // Each insert is reduced to "mimetype data1" so the name, phone and organization rows
            // can be matched as strings.
            written.add(insert.getContentValues().getAsString("mimetype") + " " + insert.getContentValues().getAsString("data1"));
        }
        assertTrue(written.toString(), written.contains("vnd.android.cursor.item/name 李静"));
        // The stored phone number uses a dash in place of the space: "021 6000 0002" is saved as
        // "021-60000002".
        assertTrue(written.toString(), written.contains("vnd.android.cursor.item/phone_v2 021-60000002"));
        assertTrue(written.toString(), written.contains("vnd.android.cursor.item/organization 上海澄川电子商务有限公司"));
        // The history filtered with "true" in its fourth argument must hold exactly the one saved
        // lead.
        StandIn.waitUntil(() -> history("", "", "", "true").size() == 1);
    }

    @Test
    public void callARecommendedLeadFromItsDetail() {
        CustomerDetailActivity detail = open("13914000102", "R2001");
        View header = detail.mHeaderHolder.rootView;
        // R2001 is a recommended lead, so a non-member sees its number in full.
        assertEquals("010 6000 0001", text(header, R.id.tv_phone));
        header.findViewById(R.id.tv_phone).performClick();
        // peekNextStartedActivity only looks at the queue; the intent is taken off it on the next
        // line once it has arrived.
        StandIn.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The dial intent uses the number with a dash in place of the space: "010 6000 0001"
        // becomes "tel:010-60000001".
        assertEquals("tel:010-60000001", dial.getDataString());
        // The call is recorded in the history filtered by "true" in its second argument.
        assertEquals("R2001", history("", "true").get(0).getResCustomerId());
    }

    @Test
    public void addEditAndDeleteARemark() {
        CustomerDetailActivity detail = open("13914000103", "R2005");
        View header = detail.mHeaderHolder.rootView;
        header.findViewById(R.id.tv_add_remark).performClick();
        AddRemarkActivity add = (AddRemarkActivity) StandIn.follow(detail);
        assertEquals(detail.getString(R.string.str_add_remark), add.mTitle.getText().toString());

        add.mEtRemark.setText("约下周二上门演示");
        add.findViewById(R.id.white_toolbar_tvRight).performClick();
        // Saving finishes the add screen, and the detail then shows the new remark.
        StandIn.waitUntil(add::isFinishing);
        RecyclerView remarks = detail.mHeaderHolder.mRv_remark_list;
        // Waits for a second child, since the first remark sits at row 1.
        StandIn.waitUntil(() -> remarks.getChildCount() > 1);
        StandIn.settle();
        assertEquals("约下周二上门演示", text(row(remarks, 1), R.id.remark_content));
        // The server's first remark must match what the row shows.
        assertEquals("约下周二上门演示", serverRemarks("R2005").get(0).content);

        // edit, from the remark's popup
        tap(remarks, row(remarks, 1));
        popup().findViewById(R.id.tv_editor).performClick();
        AddRemarkActivity edit = (AddRemarkActivity) StandIn.follow(detail);
        // The edit screen opens with the remark's current text already filled in.
        assertEquals("约下周二上门演示", edit.mEtRemark.getText().toString());
        edit.mEtRemark.setText("改为下周三上门演示");
        edit.findViewById(R.id.white_toolbar_tvRight).performClick();
        StandIn.waitUntil(edit::isFinishing);
        StandIn.settle();
        // the row's change animation runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("改为下周三上门演示", text(row(remarks, 1), R.id.remark_content));
        assertEquals("改为下周三上门演示", serverRemarks("R2005").get(0).content);

        // delete
        tap(remarks, row(remarks, 1));
        popup().findViewById(R.id.tv_delete).performClick();
        // Waits until the remark has gone from the local data, then checks that the list is hidden
        // and the server holds no remarks.
        StandIn.waitUntil(() -> detail.mData.getRemarks().isEmpty());
        StandIn.settle();
        assertFalse(remarks.isShown());
        assertTrue(serverRemarks("R2005").isEmpty());
    }

    @Test
    public void aRemarkNeedsTwoCharactersAndARemarkGoneElsewhereIsRefused() {
        StandIn.signUp("13914000105");
        StandIn.reloadSession();
        // The remark is created through the API before the detail opens, so the screen starts with
        // one remark; its id is kept for deleting it below.
        CustomerRemarkBean gone = RetrofitClient.getApi().addCustomerRemark(ApiParams.buildParams("customerId", "R2006",
                "userId", AppUtils.getUserId(), "content", "已电话沟通")).toBlocking().first().data;
        CustomerDetailActivity detail = show("R2006");

        // empty, then one character
        detail.mHeaderHolder.rootView.findViewById(R.id.tv_add_remark).performClick();
        AddRemarkActivity add = (AddRemarkActivity) StandIn.follow(detail);
        add.findViewById(R.id.white_toolbar_tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty remark is refused with the hint text as a toast.
        assertEquals(add.getString(R.string.str_hint_remark), ShadowToast.getTextOfLatestToast());
        add.mEtRemark.setText("好");
        add.findViewById(R.id.white_toolbar_tvRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最少填写2个字", ShadowToast.getTextOfLatestToast());
        // A single character is refused as well: the add screen stays open and the server still
        // holds only the one remark.
        assertFalse(add.isFinishing());
        assertEquals(1, serverRemarks("R2006").size());

        // the remark is deleted on another device; deleting it here is refused with the server's message
        RetrofitClient.getApi().deleteCustomerRemark(ApiParams.buildParams("remarksId", gone.remarksId, "userId", AppUtils.getUserId()))
                .toBlocking().first();
        RecyclerView remarks = detail.mHeaderHolder.mRv_remark_list;
        tap(remarks, row(remarks, 1));
        popup().findViewById(R.id.tv_delete).performClick();
        StandIn.waitUntil(() -> "备注不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused delete the screen still lists the one remark.
        assertEquals(1, detail.mData.getRemarks().size());
    }

    @Test
    public void remarksBeyondTheFirstThreeLoadAtTheEndOfTheList() {
        StandIn.signUp("13914000104");
        StandIn.reloadSession();
        for (int i = 1; i <= 4; i++) {
            // Four remarks are stored through the API before the detail opens.
            RetrofitClient.getApi().addCustomerRemark(ApiParams.buildParams("customerId", "R2003", "userId", AppUtils.getUserId(),
                    "content", "第" + i + "次联系")).toBlocking().first();
        }
        CustomerDetailActivity detail = show("R2003");
        RecyclerView remarks = detail.mHeaderHolder.mRv_remark_list;
        // The detail first loads 3 remarks; scrolling to the end of the list asks for the rest.
        assertEquals(3, detail.mData.getRemarks().size());
        remarks.smoothScrollToPosition(remarks.getAdapter().getItemCount() - 1);
        StandIn.waitUntil(() -> detail.mData.getRemarks().size() == 4);
        // A short idle lets the scroll and the list update settle before the order is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // newest first: the oldest comes last
        assertEquals("第1次联系", detail.mData.getRemarks().get(3).content);
        assertEquals("第4次联系", detail.mData.getRemarks().get(0).content);
    }
}
