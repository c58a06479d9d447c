/*
 * Robolectric tests that run the collected-contacts screens end to end. Each test signs in under a
 * phone number of its own and builds its data through the app's own Retrofit calls, using the
 * ContactJobsTest helpers and the local tag helper. It then starts or follows activities through
 * StandIn and checks visible texts, toasts, dialogs and what the server has stored. The @Before
 * hook reloads the session, so each test begins from a fresh state. The save-to-phone menu item is
 * shown twice: a non-member gets a dialog, while a member's chosen rows are written as contact
 * inserts.
 */
package com.calvilor.foxsaasapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.model.LinkmanDetailBean;
import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreResultActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;
import com.calvilor.foxsaasapp.ui.fragment.ContactFollowUpFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactNoIntentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.util.ApiParams;
import app.util.AppUtils;

import static com.calvilor.foxsaasapp.ContactJobsTest.addContact;
import static com.calvilor.foxsaasapp.ContactJobsTest.find;
import static com.calvilor.foxsaasapp.ContactJobsTest.signIn;
import static com.calvilor.foxsaasapp.ContactJobsTest.tap;
import static com.calvilor.foxsaasapp.ContactJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Collected resources: the contacts by intent tag and day, their detail and tags, remarks, search; behind the membership checks. */
@RunWith(RobolectricTestRunner.class)
public class CollectedContactsJobsTest {

    @Before
    public void freshProcess() {
        // Runs before every test, so the sign-in and data of one test do not carry into the next.
        StandIn.reloadSession();
    }

    static void tag(String contactsId, String memoInfo) {
        // Blocks on the first emission, so the operate type is stored on the server before the
        // caller's next step runs. The value is the same one names() filters by as memoInfo.
        // cardShowsTheContactAndTagsIt shows that the card's intention button writes "529".
        RetrofitClient.getApi().updateOperateType(ApiParams.buildParams("userId", AppUtils.getUserId(), "contactsId", contactsId,
                "operateType", memoInfo)).toBlocking().first();
    }

    static List<String> names(String memoInfo) {
        List<String> out = new ArrayList<>();
        // Reads only the list of the page info the server returns for this memoInfo. Names come
        // back in server order.
        for (ContactListBean.PageInfoBean.ListBean bean : RetrofitClient.getApi().getContactList(ApiParams.buildParams("userId",
                AppUtils.getUserId(), "memoInfo", memoInfo)).toBlocking().first().data.getPageInfo().getList()) {
            out.add(bean.getName());
        }
        return out;
    }

    @Test
    public void workbenchOpensCollectedResourcesByTagWithTheirDaysMarked() {
        signIn("13916100001");
        // Sets up three contacts: one tagged 529, one tagged 530 and one untagged. This lets the
        // test check both tabs and that the untagged contact is left out of both.
        tag(addContact("有意向甲", "13916100101", "甲公司").getContactsId(), "529");
        tag(addContact("无意向乙", "13916100102", "乙公司").getContactsId(), "530");
        addContact("未标记丙", "13916100103", "丙公司");
        MainActivity main = (MainActivity) StandIn.start(new Intent(MyApplication.mContext, MainActivity.class));
        // Bottom item 2 is where tv_crm is found. The wait on an already-true condition gives
        // queued work one pass before the tap.
        main.mMainBottomNavigation.setCurrentItem(2);
        StandIn.waitUntil(() -> true);
        tap(main.findViewById(R.id.tv_crm));
        StandIn.waitUntil(() -> find(main.getWindow().getDecorView(), "收藏资源") != null);
        tapRow(main, "收藏资源");
        ContactsActivity screen = (ContactsActivity) StandIn.follow(main);
        ContactHasIntentFragment list = screen.mHasIntentFragment;
        // The screen opens on the has-intent fragment, which shows the 529 contact but not the 530
        // one.
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("有意向甲"));
        assertFalse(StandIn.texts(screen).contains("无意向乙"));
        // The tab switch waits until the fragment's event decorator exists, which is the day
        // marking the test name refers to.
        StandIn.waitUntil(() -> list.mEventDecorator != null);

        // Tab title 0 replaces the 529 contact with the 530 one. The untagged contact appears in
        // neither list.
        tap(screen.mContactTabLayout.getTitleView(0));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("无意向乙") && !StandIn.texts(screen).contains("有意向甲"));
        assertFalse(StandIn.texts(screen).contains("未标记丙"));
    }

    @Test
    public void aRowOpensTheContactsDetail() {
        signIn("13916100002");
        MyCustomerListBean.ListBean added = addContact("跟进丁", "13916100104", "丁公司");
        tag(added.getContactsId(), "529");
        ContactsActivity screen = (ContactsActivity) StandIn.start(new Intent(MyApplication.mContext, ContactsActivity.class));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("跟进丁"));
        // findViewById returns the first contact_item_content, which is the only tagged row here.
        // It must open MyContactsDetailActivity for the same contactsId.
        tap(screen.findViewById(R.id.contact_item_content));
        MyContactsDetailActivity detail = (MyContactsDetailActivity) StandIn.follow(screen);
        StandIn.waitUntil(() -> detail.mDetailBean != null);
        assertEquals(added.getContactsId(), detail.mDetailBean.getDetail().getContactsId());
    }

    @Test
    public void savingToThePhoneNeedsMembership() {
        signIn("13916100003");
        tag(addContact("戊", "13916100105", "戊公司").getContactsId(), "529");
        ContactsActivity screen = (ContactsActivity) StandIn.start(new Intent(MyApplication.mContext, ContactsActivity.class));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("戊"));
        tap(screen.mToolBar.mMenu);
        // The toolbar menu is a popup window. Its actions are found as the ListView inside the
        // latest popup's content.
        ListView menu = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof ListView);
        // Position 2 is the save-to-phone action. It is clicked through performItemClick with the
        // same position and id.
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        StandIn.waitUntil(() -> true);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A non-member gets the membership dialog instead, and select mode stays off, so no row
        // becomes choosable.
        assertNotNull(find(dialog, "开通会员后即可使用保存到通讯录功能"));
        assertFalse(screen.mSelectMode);
    }

    @Test
    public void aMemberSavesTheChosenContactsToThePhone() {
        signIn("13916100010");
        FindCustomersJobsTest.becomeMember();
        tag(addContact("己", "13916100106", "己公司").getContactsId(), "529");
        // the leads' tab tells the app its membership
        MainActivity main = (MainActivity) StandIn.start(new Intent(MyApplication.mContext, MainActivity.class));
        main.mMainBottomNavigation.setCurrentItem(3);
        // Lets the leads tab finish its loading before ContactsActivity opens, so the contacts
        // screen sees the membership.
        StandIn.settle();
        ContactsActivity screen = (ContactsActivity) StandIn.start(new Intent(MyApplication.mContext, ContactsActivity.class));
        StandIn.waitUntil(() -> StandIn.texts(screen).contains("己"));
        tap(screen.mToolBar.mMenu);
        ListView menu = (ListView) find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                v -> v instanceof ListView);
        menu.performItemClick(menu.getChildAt(2), 2, 2);
        // For a member, the same menu item turns select mode on at once, with no dialog.
        assertTrue(screen.mSelectMode);
        RecyclerView list = screen.mHasIntentFragment.mContactRecyclerView;
        // Waits until the row at adapter position 1 is bound, because the tap below goes to a view
        // inside it.
        StandIn.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // in choosing, a row's dot is its check box
        tap(FindCustomersJobsTest.row(list, 1).findViewById(R.id.contact_item_time_dot));
        // mContactList holds the chosen contacts, so one tap on one dot gives a size of 1.
        assertEquals(1, screen.mContactList.size());

        // The shadow resolver records every insert the save makes. An empty RoboCursor is set so
        // that any query during the save returns no rows.
        ShadowContentResolver phone = shadowOf(screen.getContentResolver());
        phone.setCursor(new RoboCursor());
        tap(screen.findViewById(R.id.toolbar_tv_save));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FindCustomersJobsTest.allowContacts(screen);
        // The success toast carries the number of contacts saved, which is 1 here.
        StandIn.waitUntil(() -> "已成功保存1个联系人".equals(ShadowToast.getTextOfLatestToast()));
        List<String> written = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : phone.getInsertStatements()) {
            // Each insert is reduced to "mimetype data1". For the ContactsContract name, phone and
            // organization rows, data1 holds the display name, the number and the company.
            written.add(insert.getContentValues().getAsString("mimetype") + " " + insert.getContentValues().getAsString("data1"));
        }
        // containsAll ignores order and any further inserts, such as the raw contact row. The list
        // is printed if the check fails.
        assertTrue(written.toString(), written.containsAll(Arrays.asList("vnd.android.cursor.item/name 己",
                "vnd.android.cursor.item/phone_v2 13916100106", "vnd.android.cursor.item/organization 己公司")));
        // A finished save also turns select mode off.
        assertFalse(screen.mSelectMode);
    }

    @Test
    public void searchFindsCollectedContactsByName() {
        signIn("13916100004");
        addContact("己六", "13916100106", "己公司");
        addContact("庚七", "13916100107", "庚公司");
        ContactsActivity screen = (ContactsActivity) StandIn.start(new Intent(MyApplication.mContext, ContactsActivity.class));
        tap(screen.mToolBar.mIvRight);
        SearchContactActivity search = (SearchContactActivity) StandIn.follow(screen);
        tap(search.findViewById(R.id.iv_search));
        // Tapping search with an empty box only shows the prompt toast and starts no search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        search.mEtSearchInput.setText("庚");
        // The search is started through the keyboard search action on the edit text. The result
        // must hold the matching contact with its company, and not the other contact.
        search.mEtSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitUntil(() -> StandIn.texts(search).contains("庚七"));
        assertFalse(StandIn.texts(search).contains("己六"));
        assertTrue(StandIn.texts(search).contains("庚公司"));
    }

    // ---- the contact's card (ContactsDetailActivity), its editor and remarks: screens started by their intents ----

    @Test
    public void cardShowsTheContactAndTagsIt() {
        signIn("13916100005");
        MyCustomerListBean.ListBean added = addContact("辛八", "13916100108", "辛公司");
        addContact("辛九", "13916100109", "辛公司");
        ContactsDetailActivity card = (ContactsDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                ContactsDetailActivity.class).putExtra(ContactsDetailActivity.CONTACTS_ID, added.getContactsId()));
        StandIn.waitUntil(() -> card.mData != null);
        assertTrue(StandIn.texts(card).contains("辛八"));
        assertTrue(StandIn.texts(card).contains("辛公司"));
        // The card for one contact also lists the other contact added with the same company.
        assertTrue(StandIn.texts(card).contains("辛九"));
        // Tapping intention tags the contact, shows the toast and disables the button.
        // names("529") then returns exactly this contact.
        tap(card.mHeaderHolder.mLlIntention);
        StandIn.waitUntil(() -> "已标记为有意向，前往［联系人］可查看".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.mHeaderHolder.mLlIntention.isEnabled());
        assertEquals(java.util.Collections.singletonList("辛八"), names("529"));
    }

    @Test
    public void editorSavesTheContactAndRefusesAShortName() {
        signIn("13916100006");
        MyCustomerListBean.ListBean added = addContact("壬十", "13916100110", "壬公司");
        ContactsDetailActivity card = (ContactsDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                ContactsDetailActivity.class).putExtra(ContactsDetailActivity.CONTACTS_ID, added.getContactsId()));
        StandIn.waitUntil(() -> card.mData != null);
        // On this card, tv_add_remark opens ContactsEditorActivity, prefilled with the stored
        // name.
        tap(card.findViewById(R.id.tv_add_remark));
        ContactsEditorActivity editor = (ContactsEditorActivity) StandIn.follow(card);
        assertEquals("壬十", editor.mEtName.getText().toString());
        // A one-character name is refused with the 2-50 length toast, and the editor stays open.
        editor.mEtName.setText("壬");
        tap(editor.findViewById(R.id.m_bar_tv_right));
        assertEquals("联系人姓名在2-50字以内", ShadowToast.getTextOfLatestToast());
        editor.mEtName.setText("壬十一");
        editor.mEtPosition.setText("厂长");
        tap(editor.findViewById(R.id.m_bar_tv_right));
        StandIn.waitUntil(editor::isFinishing);
        // Both edited fields are read back from the server, not from the screen.
        assertEquals("厂长", ContactJobsTest.contact(added.getContactsId()).getDetail().getPosition());
        assertEquals("壬十一", ContactJobsTest.contact(added.getContactsId()).getDetail().getName());
    }

    @Test
    public void editorKeepsEachOfTwoMobilesAndTwoPhones() {
        signIn("13916100011");
        // The contact starts with two comma-separated mobiles, and linkmanUpdate adds two phones.
        // After saving a change to the position only, both lists must come back as two separate
        // entries each.
        String id = addContact("壬二", "13916100114,13916100115", "壬公司").getContactsId();
        RetrofitClient.getApi().linkmanUpdate(ApiParams.buildParams("userId", AppUtils.getUserId(), "contactsId", id,
                "phones", "02155550001,02155550002")).toBlocking().first();
        ContactsDetailActivity card = (ContactsDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                ContactsDetailActivity.class).putExtra(ContactsDetailActivity.CONTACTS_ID, id));
        StandIn.waitUntil(() -> card.mData != null);
        tap(card.findViewById(R.id.tv_add_remark));
        ContactsEditorActivity editor = (ContactsEditorActivity) StandIn.follow(card);
        editor.mEtPosition.setText("会计");
        tap(editor.findViewById(R.id.m_bar_tv_right));
        StandIn.waitUntil(editor::isFinishing);
        LinkmanDetailBean.DetailBean saved = ContactJobsTest.contact(id).getDetail();
        assertEquals(Arrays.asList("13916100114", "13916100115"), saved.getMobiles());
        assertEquals(Arrays.asList("02155550001", "02155550002"), saved.getPhones());
    }

    @Test
    public void remarksOnAContactAreAddedEditedAndDeleted() {
        signIn("13916100007");
        MyCustomerListBean.ListBean added = addContact("癸一", "13916100111", "癸公司");
        AddRemarkActivity add = (AddRemarkActivity) StandIn.start(new Intent(MyApplication.mContext, AddRemarkActivity.class)
                .putExtra("contactsId", added.getContactsId()));
        // A one-character remark is refused with the minimum-of-two toast. The longer text saves
        // and closes the screen.
        add.mEtRemark.setText("a");
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        assertEquals("最少填写2个字", ShadowToast.getTextOfLatestToast());
        add.mEtRemark.setText("周三下午有空");
        tap(add.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(add::isFinishing);

        ContactsDetailActivity card = (ContactsDetailActivity) StandIn.start(new Intent(MyApplication.mContext,
                ContactsDetailActivity.class).putExtra(ContactsDetailActivity.CONTACTS_ID, added.getContactsId()));
        StandIn.waitUntil(() -> StandIn.texts(card).contains("周三下午有空"));
        ListView remarks = card.mHeaderHolder.mRemarksListView;
        // The long-click listener is called directly with the first child row. This opens a popup
        // holding edit and delete.
        remarks.getOnItemLongClickListener().onItemLongClick(remarks, remarks.getChildAt(0), 0, 0);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.tv_editor));
        // Edit follows to AddRemarkActivity prefilled with the old text. Saving replaces that
        // text.
        AddRemarkActivity edit = (AddRemarkActivity) StandIn.follow(card);
        assertEquals("周三下午有空", edit.mEtRemark.getText().toString());
        edit.mEtRemark.setText("周四上午有空");
        tap(edit.findViewById(R.id.white_toolbar_tvRight));
        StandIn.waitUntil(edit::isFinishing);

        // A new card is started from the same intent, so the edited remark is fetched again.
        ContactsDetailActivity again = (ContactsDetailActivity) StandIn.start(card.getIntent());
        StandIn.waitUntil(() -> StandIn.texts(again).contains("周四上午有空"));
        remarks = again.mHeaderHolder.mRemarksListView;
        remarks.getOnItemLongClickListener().onItemLongClick(remarks, remarks.getChildAt(0), 0, 0);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        // Delete removes the remark from the card.
        StandIn.waitUntil(() -> !StandIn.texts(again).contains("周四上午有空"));
    }

    @Test
    public void scoringAContactOpensTheResultAndNeedsARatingFirst() throws Exception {
        signIn("13916100008");
        MyCustomerListBean.ListBean added = addContact("甲二", "13916100112", "子公司");
        // ContactsScoreActivity takes its contact as a ContactsBean extra, not as an id, so the
        // bean is filled from the added contact's fields.
        ContactsBean contact = new ContactsBean();
        contact.contactsId = added.getContactsId();
        contact.name = added.getName();
        contact.customerId = added.getCustomerId();
        contact.customerName = added.getCustomerName();
        contact.mobile = added.getMobile();
        ContactsScoreActivity score = (ContactsScoreActivity) StandIn.start(new Intent(MyApplication.mContext,
                ContactsScoreActivity.class).putExtra("ContactsBean", contact));
        StandIn.waitUntil(() -> score.mAdapter != null);
        assertTrue(StandIn.texts(score).contains("甲二"));
        tap(score.findViewById(R.id.tv_commit));
        // A commit before any rating is refused with the rate-first toast.
        assertEquals("请先评分", ShadowToast.getTextOfLatestToast());
        // Two reason rows are chosen and the rating set to 4. The commit then sends one feedback
        // record whose feedbackResult joins the two reason codes with a comma.
        tapRow(score, "电话是空号");
        tapRow(score, "电话不是本人");
        score.mRatingBar.setRating(4);
        tap(score.findViewById(R.id.tv_commit));
        StandIn.waitUntil(score::isFinishing);
        List<Object> reasons = new ArrayList<>();
        // Keeps only the stored feedback records for this contact. There must be exactly one,
        // carrying "601,602".
        for (Map<String, Object> sent : FindCustomersJobsTest.serverHolds("feedback")) {
            if (contact.contactsId.equals(sent.get("contactsId"))) {
                reasons.add(sent.get("feedbackResult"));
            }
        }
        assertEquals(Arrays.asList("601,602"), reasons);
        // A successful commit starts ContactsScoreResultActivity and finishes the score screen.
        assertEquals(ContactsScoreResultActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOlderCollectedScreensWorkWhenHosted() {
        signIn("13916100009");
        tag(addContact("乙三", "13916100113", "丑公司").getContactsId(), "529");
        MainActivity main = (MainActivity) StandIn.start(new Intent(MyApplication.mContext, MainActivity.class));
        ContactFragment older = new ContactFragment();
        // commitNow attaches the fragment to the content view at once, so its view exists for the
        // wait on the tagged contact.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        StandIn.waitUntil(() -> find(older.getView(), "乙三") != null);
        tap(older.getView().findViewById(R.id.toolbar_iv_search));
        // The older fragment's search icon starts SearchContactActivity.
        assertEquals(SearchContactActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ContactNoIntentFragment noIntent = new ContactNoIntentFragment();
        ContactFollowUpFragment followUp = new ContactFollowUpFragment();
        // The no-intent and follow-up fragments are only checked for building their calendar view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, noIntent).add(android.R.id.content, followUp)
                .commitNow();
        assertNotNull(noIntent.getView().findViewById(R.id.contact_calendarView));
        assertNotNull(followUp.getView().findViewById(R.id.contact_calendarView));
    }
}
